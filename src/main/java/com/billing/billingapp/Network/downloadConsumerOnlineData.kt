/*
 * Requests the online consumer download through the repository. A successful response goes to the
 * caller's LiveData, a non-2xx response goes to handleApiError labelled "Online download", and a
 * thrown Exception posts a prefixed message.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import retrofit2.Response

suspend fun BillingVMOffline.downloadConsumerOnlineData(
    dtrMap: Map<String, String>,
    responseLiveData: MutableLiveData<Response<*>>
) {
    try {
        val response = repository.conDownloadOnlineDetail(dtrMap)
        response.isSuccessful
        if (response.isSuccessful) {
            responseLiveData.postValue(response)
        } else {
            handleApiError(response, "Online download")
        }
    } catch (e: Exception) {
        e.message
        postMessage("Online download failed: ${e.message ?: "Please check your connection"}")
    }
}
