/*
 * Uploads billed data by passing the query map and JSON body to repository.uploadConData. A
 * successful response is posted to the caller's LiveData, a non-2xx response goes to
 * handleApiError labelled "Upload billed data", and a thrown Exception posts an upload-failure
 * message.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import retrofit2.Response

suspend fun BillingVMOffline.uploadBilledData(map: Map<String, String>, downloadReq: JsonObject, responseLiveData: MutableLiveData<Response<*>>){
    try {
        val response = repository.uploadConData(map, downloadReq)
        response.toString()
        if (response.isSuccessful) {
            responseLiveData.postValue(response)
        } else {
            handleApiError(response, "Upload billed data")
        }
    } catch (e: Exception) {
        e.message
        postMessage("Upload failed: ${e.message ?: "Please check your connection"}")
    }
}
