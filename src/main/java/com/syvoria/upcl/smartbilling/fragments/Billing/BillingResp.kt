/*
 * Generates a bill by sending the query map and the billing request model to the generate-bill
 * endpoint. The caller suspends while the request runs on the IO dispatcher.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.BillingResp.BillingReqModel
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  billingResp(commonApiRepo: ApiUrls,
                         dtrMap: Map<String, String?>,
                         billingReqModel: BillingReqModel) : retrofit2.Response<BillingResponseModel> {
    return withContext(Dispatchers.IO) {
        // The raw Response comes back as-is, so the caller must check its status and body.
        // Anything the call throws propagates out of withContext.
        commonApiRepo.apiService.generateBill(commonApiRepo.generateBillUrl,dtrMap as Map<String, String>,billingReqModel)
    }
}
