/*
 * Loads the book list through the repository with the given map. A successful response is posted
 * to the caller's LiveData, an HTTP error goes to handleApiError as "Book list", and a thrown
 * Exception posts a load-failure message.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

suspend fun BillingVMOffline.getBookList(dtrMap: Map<String, String>, responseLiveData: MutableLiveData<Response<*>>) {
    try {
        val response = repository.getBookList(dtrMap)
        response.isSuccessful
        if (response.isSuccessful) {
            responseLiveData.postValue(response)
        } else {
            handleApiError(response, "Book list")
        }
    } catch (e: Exception) {
        e.message
        postMessage("Failed to load book list: ${e.message ?: "Please check your connection"}")
    }
}
