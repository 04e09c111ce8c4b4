/*
 * Records the details of a bill reprint by sending the request model to the save-reprint endpoint
 * on the IO dispatcher. The raw Response is returned for the caller to inspect.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.BillRePrint.BillPrintDetailResponse
import com.syvoria.upcl.smartbilling.model.BillRePrint.SaveReprintDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  saveBillPrintDetails(commonApiRepo: ApiUrls,
                         saveReprintDetailsModel : SaveReprintDetailsModel) : retrofit2.Response<BillPrintDetailResponse> {
    return withContext(Dispatchers.IO) {
        // withContext returns the value of its lambda, so this Response is the function's result.
        commonApiRepo.apiService.saveReprintDetails(commonApiRepo.saveBillReprintUrl,saveReprintDetailsModel)
    }
}
