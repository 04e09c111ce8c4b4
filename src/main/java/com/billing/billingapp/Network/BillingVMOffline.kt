/*
 * Wraps calls on a NetworkInfos repository for the billing screens and turns their outcomes into
 * LiveData. Most public methods create a fresh MutableLiveData, launch the call in viewModelScope
 * and return that LiveData at once. On success the Response or its body is posted to it.
 * IOExceptions and unsuccessful responses are routed through postMessage to the one shared
 * messageLiveData, and handleApiError with parseErrorMessage turns an unsuccessful Response into
 * user-facing text. Screens therefore observe both the returned LiveData and messageLiveData to
 * see every outcome.
 */
package com.billing.billingapp.Network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * All network methods below share this one repository and post their failures to the same
 * messageLiveData, so messages from concurrent calls arrive on one stream.
 */
class BillingVMOffline(val repository: NetworkInfos) : ViewModel() {

    /**
     * Receives every error text from postMessage; because postValue is used, two messages posted
     * before the main thread runs can collapse into only the last one.
     */
    val messageLiveData = MutableLiveData<String>()


    /**
     * Chooses a message by HTTP status: 401 and any code other than 404 or 500 prefer the server's
     * own text, while 404 and 500 use fixed texts that ignore the body, e.g. operation "Feeder
     * info" with 404 gives "Feeder info service not found. Please try again later."
     */
    fun handleApiError(error: Response<*>, operation: String) {
        try {
            // The error body can be read only once, so it is read here before the status is
            // examined; a failure while reading lands in the catch below and yields the generic
            // text.
            val errorBody = error.errorBody()?.string()
            val message = when (error.code()) {
                // The session-expired fallback appears only for a null or empty body, because
                // parseErrorMessage returns a non-null string for any other body, e.g. a 401 with
                // body {"message":"Token invalid"} posts "Token invalid".
                401 -> parseErrorMessage(errorBody) ?: "Session expired. Please login again."
                404 -> "$operation service not found. Please try again later."
                500 -> "Server error. Please try again later."
                else -> parseErrorMessage(errorBody) ?: "$operation failed. Please try again."
            }
            postMessage(message)
        } catch (e: Exception) {
            e.message
            postMessage("$operation failed. Please try again.")
        }
    }

    companion object {
        /**
         * Returns null only for a null or empty body; a JSON object whose statusmsg, statusMsg and
         * message fields are all missing or empty gives "Unknown error occurred", and text that is
         * not a JSON object gives "Failed to process error response".
         */
        fun parseErrorMessage(errorBody: String?): String? {
            if (errorBody.isNullOrEmpty()) return null

            return try {
                val errorJson = JSONObject(errorBody)
                // Try different possible error message fields
                errorJson.optString("statusmsg").takeIf { it.isNotEmpty() } ?:
                errorJson.optString("statusMsg").takeIf { it.isNotEmpty() } ?:
                errorJson.optString("message").takeIf { it.isNotEmpty() } ?:
                "Unknown error occurred"
            } catch (e: Exception) {
                "Failed to process error response"
            }
        }
    }


    val dataLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()

    /** Values read by the offline barcode scanner (MyImageAnalyzerOffline). */
    val barcodeData = MutableLiveData<String>()

    /**
     * A null scan is stored as an empty string so observers never receive null; setValue is used,
     * so this must run on the main thread.
     */
    fun submitQrCodeValue(value: String?) {
        barcodeData.value = value ?: ""
    }



    fun postMessage(message: String) {
        messageLiveData.postValue(message)
    }



    /**
     * The returned LiveData receives the response body only on success and stays empty on failure,
     * because the error goes to messageLiveData instead.
     */
    fun uploadBilledData(
        params: java.util.HashMap<String, Any>?,
        files: JsonObject?
    ): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            uploadBilledDataAsync(params, files, liveData)
        }
        return liveData
    }

    // Upload Billed Data
    private suspend fun uploadBilledDataAsync(
        params: java.util.HashMap<String, Any>?,
        files: JsonObject?,
        liveData: MutableLiveData<Any>,
    ) {

        // Only IOException, such as lost connectivity, is turned into a message here; the early
        // return leaves liveData without a value.
        val response = try {
            repository.uploadConData(params, files)
        } catch (e: java.io.IOException) {
            postMessage("Consumer data failed. Please try again.")
            return
        }
        if (response.isSuccessful) {
            try {
                val responseBody = response.body()
                liveData.postValue(responseBody)
            } catch (e: Exception) {
                postMessage("Error processing consumer data")
            }
        } else {
            handleApiError(response, "Consumer data")
        }
    }

   /**
    * Lets the caller await the upload directly: any exception becomes null, and an unsuccessful
    * Response is returned as it is without posting a message, so the caller must check both null
    * and isSuccessful.
    */
   suspend fun uploadBilledDataSuspend(
        params: LinkedHashMap<String, Any>?,
        files: JsonObject?
    ): Response<Any?>? {
        return try {
            repository.uploadConData(params, files)
        } catch (e: Exception) {
            null
        } as Response<Any?>?
    }


    fun billCountInfo(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.billCountInfo(params)
            } catch (e: java.io.IOException) {
                postMessage("Bill count info failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                // Posts the whole Response, as uploadConsumerData, getOnlinePendingList,
                // feederInfo, dtrInfo, poleInfo and networkInfo also do, while the download and
                // book-list methods post only the body, so observers must unwrap accordingly.
                result.postValue(response)
            } else {
                handleApiError(response, "Bill count info")
            }
        }
        return result
    }

    // Upload Consumer Data
    fun uploadConsumerData(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.uploadConsumerData(params)
            } catch (e: java.io.IOException) {
                postMessage("Consumer data upload failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                result.postValue(response)
            } else {
                handleApiError(response, "Consumer data upload")
            }
        }
        return result
    }

    // Fetch Online Pending List
    fun getOnlinePendingList(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.getOnlinePendingList(params)
            } catch (e: java.io.IOException) {
                postMessage("Online pending list failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                result.postValue(response)
            } else {
                handleApiError(response, "Online pending list")
            }
        }
        return result
    }

    fun feederInfo(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.feederInfo(params)
            } catch (e: java.io.IOException) {
                postMessage("Feeder info failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                result.postValue(response)
            } else {
                handleApiError(response, "Feeder info")
            }
        }
        return result
    }

    fun dtrInfo(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.dtrInfo(params)
            } catch (e: java.io.IOException) {
                postMessage("DTR info failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                result.postValue(response)
            } else {
                handleApiError(response, "DTR info")
            }
        }
        return result
    }

    fun poleInfo(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {

        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.poleInfo(params)
            } catch (e: java.io.IOException) {
                postMessage("Pole info failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                result.postValue(response)
            } else {
                handleApiError(response, "Pole info")
            }
        }
        return result
    }



    fun networkInfo(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.networkInfo(params)
            } catch (e: java.io.IOException) {
                postMessage("Network info failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                result.postValue(response)
            } else {
                handleApiError(response, "Network info")
            }
        }
        return result
    }


    /**
     * Returns nothing: a successful response is discarded, and only an IOException or an
     * unsuccessful status produces output, through messageLiveData.
     */
    fun qrCodeValue(qrCodeValue: String?) {
        viewModelScope.launch {
            val response = try {
                repository.qrCodeValue(qrCodeValue)
            } catch (e: java.io.IOException) {
                postMessage("QR code failed. Please try again.")
                return@launch
            }
            if (!response.isSuccessful) {
                handleApiError(response, "QR code")
            }
        }
    }



    // Download Consumer Data
    fun downloadConsumerData(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.getOfflineData(params)
            } catch (e: java.io.IOException) {
                postMessage("Data download failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                // Posts only the body, so a successful response without a body posts null to
                // observers.
                liveData.postValue(response.body())
            } else {
                handleApiError(response, "Data download")
            }
        }
        return liveData
    }

    // Download Consumer Online Data
    fun downloadConsumerOnlineData(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.getOnlineData(params)
            } catch (e: java.io.IOException) {
                postMessage("Data download failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                liveData.postValue(response.body())
            } else {
                // Uses the same "Data download" operation name as downloadConsumerData, so the
                // messages of the two methods read identically.
                handleApiError(response, "Data download")
            }
        }
        return liveData
    }

    // Fetch Book List
    fun getBookList(params: java.util.HashMap<String, Any>?): MutableLiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch {
            val response = try {
                repository.getBookList(params)
            } catch (e: java.io.IOException) {
                postMessage("Book list failed. Please try again.")
                return@launch
            }
            if (response.isSuccessful) {
                result.postValue(response.body())
            } else {
                handleApiError(response, "Book list")
            }
        }
        return result
    }


}
