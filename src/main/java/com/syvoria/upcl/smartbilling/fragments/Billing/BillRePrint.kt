/*
 * Fetches bill details for a reprint from the reprint endpoint in ApiUrls, sending the request on
 * the IO dispatcher.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.BillRePrint.BillDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  billrePrint(commonApiRepo: ApiUrls,
                         dtrMap: Map<String, String?>) : retrofit2.Response<BillDetailModel> {
    return withContext(Dispatchers.IO) {
        // The map cast is not checked at run time because of type erasure, so any null values pass
        // through unchanged.
        commonApiRepo.apiService.getBillDetail(commonApiRepo.billReprintUrl,dtrMap as Map<String, String>)
    }
}
