/*
 * Searches for a solar consumer's details by passing the query map to the solar consumer search
 * URL on the IO dispatcher.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.Solar.Model.SolarConDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  solarConsumer(commonApiRepo: ApiUrls,
                         dtrMap: Map<String, String?>) : retrofit2.Response<SolarConDetailModel> {
    return withContext(Dispatchers.IO) {
        commonApiRepo.apiService.getSolarConDetail(commonApiRepo.solarConSearchUrl,dtrMap as Map<String, String>)
    }
}
