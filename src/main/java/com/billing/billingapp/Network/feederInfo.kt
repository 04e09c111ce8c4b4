/*
 * Fetches feeder info from the repository with the given map. A successful response is posted to
 * the caller's LiveData, an HTTP error goes to handleApiError as "Feeder info", and a thrown
 * Exception goes to postMessage.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

suspend fun BillingVMOffline.feederInfo(dtrMap: Map<String, String>, responseLiveData: MutableLiveData<Response<*>>) {
    try {
        val response = repository.feederInfo(dtrMap)
        response.toString()
        if (response.isSuccessful) {
            responseLiveData.postValue(response)
        } else {
            handleApiError(response, "Feeder info")
        }
    } catch (e: Exception) {
        e.message
        postMessage("Network error: ${e.message ?: "Please check your connection"}")
    }
}
