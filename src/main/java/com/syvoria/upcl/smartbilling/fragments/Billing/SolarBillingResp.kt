/*
 * Generates a solar bill by sending the query map and the solar billing request model to the solar
 * generate-bill endpoint, with the call run on the IO dispatcher.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillResponseModel
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillingReqModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  solarBillingResp(commonApiRepo: ApiUrls,
                              dtrMap: Map<String, String?>,
                              billingReqModel: SolarBillingReqModel) : retrofit2.Response<SolarBillResponseModel> {
    return withContext(Dispatchers.IO) {
        // Same shape as billingResp, but with the solar URL, request and response types. The map
        // cast is likewise unchecked at run time.
        commonApiRepo.apiService.generateSolarBill(commonApiRepo.solarGenerateBillUrl,dtrMap as Map<String, String>,billingReqModel)
    }
}
