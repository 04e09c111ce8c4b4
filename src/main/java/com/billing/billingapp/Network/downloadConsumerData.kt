/*
 * Downloads consumer details from the repository and posts a successful response to the caller's
 * LiveData. Unlike its sibling calls, every failure becomes a user-facing string on dataLiveData
 * rather than going through handleApiError. The wording depends on the HTTP status, and the
 * server's own message is used where one can be parsed.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import retrofit2.Response
import com.billing.billingapp.Network.BillingVMOffline.Companion.parseErrorMessage

suspend fun BillingVMOffline.downloadConsumerData(
    dtrMap: Map<String, String>,
    responseLiveData: MutableLiveData<Response<*>>
) {
    try {
        val response = repository.conDownloadDetail(dtrMap)

        val code = response.code()
        val success = response.isSuccessful

        if (success) {
            responseLiveData.postValue(response)
        } else {
            val code = response.code()
            try {
                // The error body is read once here as a string; when there is no error body, null
                // is passed to parseErrorMessage.
                val errorBody = response.errorBody()?.string()
                // For example, 404 and 500 get fixed texts without looking at the body. A 401, or
                // a code such as 403, uses parseErrorMessage's result and only falls back to the
                // fixed text when that result is null.
                val errorMsg = when (code) {
                    401 -> parseErrorMessage(errorBody) ?: "Session expired. Please login again."
                    404 -> {
                        "Download service not found. Please try again later."
                    }
                    500 -> {
                        "Server error. Please try again later."
                    }
                    else -> parseErrorMessage(errorBody) ?: "Download failed. Please try again."
                }
                dataLiveData.postValue(errorMsg)
            } catch (e: Exception) {
                e.message
                dataLiveData.postValue("Download failed. Please try again.")
            }
        }
    } catch (e: Exception) {
        e.message
        dataLiveData.postValue("Download failed: ${e.message ?: "Please check your connection"}")
    }
}
