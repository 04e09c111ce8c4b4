/*
 * Looks up a consumer's details by sending the query map to the consumer search URL on the IO
 * dispatcher, returning the raw Response.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  userDetailSearch(commonApiRepo: ApiUrls,
                         dtrMap: Map<String, String?>) : retrofit2.Response<ConsumerDetailModel> {
    return withContext(Dispatchers.IO) {
        // Null map values are not filtered out here, because the unchecked cast passes them on.
        commonApiRepo.apiService.getConsumerDetail(commonApiRepo.consumerSearchUrl,dtrMap as Map<String, String>)
    }
}
