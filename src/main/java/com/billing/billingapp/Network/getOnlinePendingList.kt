/*
 * Loads the online pending list through repository.onlinePending. A successful response is posted
 * to the caller's LiveData, an HTTP error goes to handleApiError as "Online pending list", and a
 * thrown Exception posts a load-failure message.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

suspend fun BillingVMOffline.getOnlinePendingList(dtrMap: Map<String, String>, responseLiveData: MutableLiveData<Response<*>>) {
    try {
        val response = repository.onlinePending(dtrMap)
        response.isSuccessful
        if (response.isSuccessful) {
            responseLiveData.postValue(response)
        } else {
            handleApiError(response, "Online pending list")
        }
    } catch (e: Exception) {
        e.message
        postMessage("Failed to load pending list: ${e.message ?: "Please check your connection"}")
    }
}
