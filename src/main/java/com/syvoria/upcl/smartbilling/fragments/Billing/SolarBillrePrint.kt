/*
 * Fetches solar bill details for a reprint from the solar bill details URL, passing the query map
 * on and running the call on the IO dispatcher.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.Solar.Model.SolarRePrintResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  solarBillrePrint(commonApiRepo: ApiUrls,
                         dtrMap: Map<String, String?>) : retrofit2.Response<SolarRePrintResponse> {
    return withContext(Dispatchers.IO) {
        commonApiRepo.apiService.getSolarRePrint(commonApiRepo.solarBillDetailsUrl,dtrMap as Map<String, String>)
    }
}
