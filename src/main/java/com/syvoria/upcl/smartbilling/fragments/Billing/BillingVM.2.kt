package com.syvoria.upcl.smartbilling.fragments.Billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillingReqModel
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingReqModel
import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordReqModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Each request method returns a new LiveData that gets one posted value. Callers must observe that
 * returned object, not billingResult.
 */
class BillingVM(private val repo: ApiRepository) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    private val billingResult = MutableLiveData<Any?>()
    private val consumerResult = MutableLiveData<Any?>()
    private val solarResult = MutableLiveData<Any?>()

    private val messageLiveData = MutableLiveData<Any?>()

    private val errorHandler = BillingExceptionHandler(this)

    /**
     * Cancels only viewModelScope jobs. Jobs started on the separate IO scopes below keep running.
     */
    override fun onCleared() {
        viewModelScope.cancel()
    }

    fun getBillingResult(): MutableLiveData<Any?> {
        return billingResult
    }

    fun getBillingData(
        headerJson: Welcome?,
        lang: HashMap<String, String?>?,
        value: BillingReqModel?
    ): MutableLiveData<Any?> {

        // Created fresh per call. postValue is used because the value is set from inside the
        // coroutine.
        var resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            try {
                val response =
                    repo.getBillingData(headerJson, lang, value)

                // A 401 logs the session out, but the response is still handled and posted below.
                if (response.responseCode().toString() == "401") {
                    repo.logout(headerJson)
                }

                val loginResult = handleApiResponse(response)
                resultLiveData.postValue(loginResult)

            } catch (e: Exception) {

                // Any exception becomes a SessionError with an empty error field. A null message
                // falls back to Constants.general_error.
                resultLiveData.postValue(
                    SessionError(
                        message = e.message ?: Constants.general_error,
                        error = "",
                        exception = e
                    )
                )
            }
        }

        return resultLiveData
    }

    fun getSolarBillingData(
        headerJson: Welcome?,
        lang: HashMap<String, String?>?,
        value: SolarBillingReqModel?
    ): MutableLiveData<Any?> {

        var resultLiveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            try {
                val response =
                    repo.getSolarBillingData(headerJson, lang, value)

                // Same 401 logout as getBillingData before the result is posted.
                if (response.responseCode().toString() == "401") {
                    repo.logout(headerJson)
                }

                val loginResult = handleSolarBillApiResponse(response)
                resultLiveData.postValue(loginResult)

            } catch (e: Exception) {

                resultLiveData.postValue(
                    SessionError(
                        message = e.message ?: Constants.general_error,
                        error = "",
                        exception = e
                    )
                )
            }
        }

        return resultLiveData
    }

    fun getSolarBillData(headerJson: Welcome?, lang: HashMap<String, String?>?) {
        viewModelScope.launch {
            try {
                val response = repo.getSolarBillData(headerJson, lang)

                // No 401 check here. The result goes to solarResult rather than to a returned
                // LiveData.
                val result = handleSolarBillDataApiResponse(response)
                solarResult.postValue(result)

            } catch (e: Exception) {

                // On failure only loadingState becomes false, and solarResult keeps its old value.
                loadingState.postValue(false)
            }
        }
    }

    fun showMessage(message: String) {

        messageLiveData.postValue(message)
    }

    fun getSolarConsumerData(lang: HashMap<String, String?>?): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()

        // Uses its own IO scope rather than viewModelScope. An exception skips the postValue and
        // goes to errorHandler.
        CoroutineScope(Dispatchers.IO + errorHandler).launch {

            val response = BillingResponseException() {
                repo.getSolarConsumerInfo(lang = lang)
            }

            val result_ = handleApiResponse(response)
            data.postValue(result_)
        }

        return data
    }

    fun getObservationList(): MutableLiveData<Any?> {
        var data = MutableLiveData<Any?>()

        CoroutineScope(Dispatchers.IO + errorHandler).launch {

            val response = BillingResponseException() {
                repo.getObservationList()
            }

            // The body is wrapped in Success directly, without handleApiResponse.
            data.postValue(NetworkResult.Success(response.body()))
        }

        return data
    }

    fun getConsumerDetail(lang: HashMap<String, String?>?): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()

        CoroutineScope(Dispatchers.IO + errorHandler).launch {

            val response = BillingResponseException() {
                repo.getConsumerInfo(lang = lang)
            }

            val result_ = handleApiResponse(response)
            data.postValue(result_)
        }

        return data
    }

    fun qrCodeValue(qrCodeValue: String?) {
        viewModelScope.launch {
            try {
            } catch (e: Exception) {
            }
        }
    }

    fun changePassword(value: ChangePasswordReqModel?): MutableLiveData<Any?> {
        var data = MutableLiveData<Any?>()

        CoroutineScope(Dispatchers.IO + errorHandler).launch {

            val response = BillingResponseException{
                repo.changePassword(value)
            }

            val result_ = handleApiResponse(response)
            data.postValue(result_)
        }

        return data
    }

    fun mobileNumberUpdate(header_: HashMap<String, String?>?): MutableLiveData<Any?> {
        var data = MutableLiveData<Any?>()

        CoroutineScope(Dispatchers.IO + errorHandler).launch {

            val response = BillingResponseException{
                repo.mobileNumberUpdate(header_)
            }

            val result_ = handleApiResponse(response)
            data.postValue(result_)
        }

        return data
    }

    fun logout(): MutableLiveData<Any?> {
        var data = MutableLiveData<Any?>()

        CoroutineScope(Dispatchers.IO + errorHandler).launch {

            val response = BillingResponseException{
                repo.logoutAPI()
            }

            val result_ = handleApiResponse(response)
            data.postValue(result_)
        }

        return data
    }

}
