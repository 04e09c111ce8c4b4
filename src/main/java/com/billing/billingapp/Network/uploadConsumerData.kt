/*
 * Uploads consumer data through repository.uploadConsumerData with the given map. A successful
 * response is posted to the caller's LiveData, an HTTP error goes to handleApiError labelled
 * "Upload consumer data", and a thrown Exception posts an upload-failure message.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

suspend fun BillingVMOffline.uploadConsumerData(dtrMap: Map<String, String>, responseLiveData: MutableLiveData<Response<*>>) {
    try {
        val response = repository.uploadConsumerData(dtrMap)
        response.isSuccessful
        if (response.isSuccessful) {
            responseLiveData.postValue(response)
        } else {
            handleApiError(response, "Upload consumer data")
        }
    } catch (e: Exception) {
        e.message
        postMessage("Upload failed: ${e.message ?: "Please check your connection"}")
    }
}
