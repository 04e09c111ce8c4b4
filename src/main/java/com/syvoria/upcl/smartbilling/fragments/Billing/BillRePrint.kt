package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.BillRePrint.BillDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  billrePrint(commonApiRepo: BillingRepo,
                         dtrMap: Map<String, String?>) : retrofit2.Response<BillDetailModel> {
    // Runs on the IO pool so that callers on the main thread are not blocked.
    return withContext(Dispatchers.IO) {
        commonApiRepo.apiService.getBillRePrint(commonApiRepo.billReprintUrl,dtrMap)
    }
}
