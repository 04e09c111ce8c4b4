/*
 * Loads the observation list from its URL in ApiUrls with no parameters, switching to the IO
 * dispatcher so the caller's thread is not blocked.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.observations.GetObservationsListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  getObservationList(commonApiRepo: ApiUrls) : retrofit2.Response<GetObservationsListModel> {
    return withContext(Dispatchers.IO) {
        commonApiRepo.apiService.getObservationsList(commonApiRepo.observationListUrl)
    }
}
