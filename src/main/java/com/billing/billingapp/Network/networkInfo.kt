/*
 * Fetches network info from the repository with the given map. A successful response is posted to
 * the caller's LiveData, an HTTP error goes to handleApiError as "Network info", and a thrown
 * Exception goes to postMessage.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

suspend fun BillingVMOffline.networkInfo(dtrMap: Map<String, String>, responseLiveData: MutableLiveData<Response<*>>) {
    try {
        val response = repository.networkInfo(dtrMap)
        response.toString()
        if (response.isSuccessful) {
            responseLiveData.postValue(response)
        } else {
            handleApiError(response, "Network info")
        }
    } catch (e: Exception) {
        e.message
        postMessage("Network error: ${e.message ?: "Please check your connection"}")
    }
}
