/*
 * Wraps the billing screen's network calls in coroutines and hands results to the UI through
 * LiveData. Each public method launches a coroutine and calls a function of the same or a related
 * name, passing repo. A successful response is posted to a LiveData, and a failure becomes a
 * message. Many methods create and return a new LiveData on each call. Others post into a LiveData
 * the caller supplies, or into a shared field such as loadingState or consumerResult. Error text
 * goes through showMessage into messageLiveData, and a few methods instead show a Toast using the
 * Welcome context they receive.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillingReqModel
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.model.BillRePrint.SaveReprintDetailsModel
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingReqModel
import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordReqModel
import com.syvoria.upcl.smartbilling.model.logout.LogoutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Every network call goes through repo. Calls such as changePassword(repo, dtrMap) or logout(repo)
 * take different parameters from the members of the same name, so they resolve to those other
 * functions and not to the members themselves.
 */
class BillingViewModel(private val repo: ApiUrls) : ViewModel() {
    /**
     * getBillData sets this to the reprint response, or to null when the call throws, so observers
     * must handle null as the failure case.
     */
    val loadingState = MutableLiveData<Any?>()
    val billingResult = MutableLiveData<Any>()
    val consumerResult = MutableLiveData<Any>()
    @JvmField val scannedCodeLiveData = MutableLiveData<String>()
    /**
     * This is where every message raised by showMessage ends up. saveBillReprintDetails also posts
     * here directly.
     */
    @JvmField val messageLiveData = MutableLiveData<String>()
    val meterReaderResponse = MutableLiveData<Any?>()
    val logoutResponse = MutableLiveData<Any?>()

    /**
     * Only the two lang-keyed lookups attach this handler, to their own IO scopes. Exceptions from
     * those coroutines land here instead of in a local try/catch.
     */
    private val errorHandler = BillingExceptionHandler(this)

    /**
     * Cancelling viewModelScope stops the coroutines launched in it. The two
     * CoroutineScope(Dispatchers.IO + errorHandler) scopes below are separate objects, so this
     * cancel does not reach them.
     */
    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * postValue can be called from any thread. If several messages are posted before the main
     * thread runs, observers may see only the last one.
     */
    fun showMessage(message: String) {
        messageLiveData.postValue(message)
    }


    fun changePassword(
        dtrMap: ChangePasswordReqModel
    ): MutableLiveData<Any?> {
        // Each call returns its own LiveData, so the caller must observe the instance returned by
        // this call. It receives a value only on success.
        var chgPassResponse = MutableLiveData<Any?>()
        viewModelScope.launch {

            // Only IOException is caught here. On that path a message is shown and the coroutine
            // ends without posting anything.
            val result = try {
                changePassword(repo, dtrMap)
            } catch (e: java.io.IOException) {
                showMessage("Change password failed. Please try again.")
                return@launch
            }
            result.toString()
            if (result.isSuccessful) {
                chgPassResponse.postValue(result)
            } else {

                val response = result.raw().code
                val error = result.errorBody()

                // A 401 body is parsed as JSON, and its statusMsg value becomes the message. Any
                // other failure code is reported through the error body's toString().
                if (response == 401) {
                    val errorObject = error!!.string()
                    val errorJsonObject = JSONObject(errorObject)
                    showMessage(errorJsonObject.getString("statusMsg").toString())
                } else {
                    showMessage(error.toString())
                }
            }
        }
        return chgPassResponse
    }

    fun getBillData(dtrMap: Map<String, String>) {
        viewModelScope.launch {
            try {
                val response = billrePrint(repo, dtrMap)
                // Posts the raw response whether or not it was successful. Only a thrown exception
                // produces null.
                loadingState.postValue(response)
            } catch (e: Exception) {
                // Post null to indicate an error
                loadingState.postValue(null)
                e.message
            }
        }
    }

    fun getBillingData(
        context: Welcome,
        dtrMap: Map<String, String>,
        billingReqModel: BillingReqModel,
    ): MutableLiveData<Any?> {
        var billingResp = MutableLiveData<Any?>()
        viewModelScope.launch {

            try {

                // This catches every Exception, not just IO ones. On failure it posts null and
                // shows a timeout Toast with the given Welcome context.
                val result = billingResp(repo, dtrMap, billingReqModel)

                // setValue is allowed here because viewModelScope runs on the main dispatcher. The
                // catch branch uses postValue for the same LiveData.
                billingResp.setValue(result)


            } catch (e: Exception) {
                // Post null to indicate an error
                billingResp.postValue(null)
                // Show one Toast when an exception occurs
                Toast.makeText(context, "Timeout please try again", Toast.LENGTH_LONG).show()
                e.message
                e.printStackTrace()
            }
        }
        return billingResp
    }

    fun getBillingDataNew(
        context: Welcome,
        dtrMap: Map<String, String>,
        billingReqModel: BillingReqModel
    ): MutableLiveData<Any?> {
        var billingResponse = MutableLiveData<Any?>()
        viewModelScope.launch {

            // Unlike getBillingData, this variant catches only IOException. It also reports HTTP
            // failures as a message instead of posting null.
            val result = try {
                billingResp(repo, dtrMap, billingReqModel)
            } catch (e: java.io.IOException) {
                showMessage("Billing failed. Please try again.")
                return@launch
            }

            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    billingResponse.postValue(result)
                } else {
                    // On this path the error JSON key is read as upper-case STATUSMSG. The !!
                    // means an absent error body throws.
                    val errort = JSONObject(result.errorBody()!!.string()).getString("STATUSMSG")
                    showMessage(errort.toString())
                }
            }
        }
        return billingResponse
    }

    //get consumer data api
    fun getConsumerData(
        dtrMap: Map<String, String>,
        context: Welcome
    ): MutableLiveData<Any?> {
        var loginReso = MutableLiveData<Any?>()
        viewModelScope.launch {

            try {
                // Posts the response as-is, including unsuccessful ones. Null is posted only when
                // the call throws, and a Toast is shown in that case.
                val response = userDetailSearch(repo, dtrMap)
                loginReso.postValue(response)
            } catch (e: Exception) {
                // Post null to indicate an error
                loginReso.postValue(null)
                // Show one Toast when an exception occurs
                Toast.makeText(context, "Timeout please try again", Toast.LENGTH_LONG).show()
                e.message
            }
        }
        return loginReso
    }

    fun getConsumerDetail(
        dtrMap: Map<String, String>,
        consumerDetailResponse: MutableLiveData<Any>
    ) {
        viewModelScope.launch {
            try {
                // Results go into the caller's consumerDetailResponse, and only successful
                // responses are posted there. Every failure becomes a message instead.
                val response = userDetailSearch(repo, dtrMap)

                if (response.isSuccessful) {
                    consumerDetailResponse.postValue(response)
                } else {
                    val raw = response.raw()

                    // This default stays in place when the error body is null or empty.
                    var errorMessage = "Something went wrong."

                    try {
                        val errorBody = response.errorBody()?.string()
                        if (!errorBody.isNullOrEmpty()) {
                            val jsonObject = JSONObject(errorBody)
                            val status = jsonObject.optString("status")
                            val msg = jsonObject.optString("statusMsg", "Something went wrong.")

                            // Example: the body {"status":"ERROR","statusMsg":"Invalid Token"}
                            // gives "Session expired. Please login again.". The body
                            // {"status":"ERROR","statusMsg":"Bad meter"} gives "Bad meter".
                            // Without a statusMsg key, optString falls back to "Something went
                            // wrong.".
                            if (status.equals("ERROR", ignoreCase = true)) {
                                // Check for specific token-related error
                                if (msg.contains("Invalid Token", ignoreCase = true) ||
                                    msg.contains("Session Expired", ignoreCase = true)) {
                                    errorMessage = "Session expired. Please login again."
                                } else {
                                    errorMessage = msg
                                }
                            } else {
                                errorMessage = msg
                            }
                        }
                    } catch (e: Exception) {
                        // A body that is not valid JSON ends up here. The message then carries the
                        // HTTP reason phrase from the raw response.
                        errorMessage = "Something went wrong. (${raw.message})"
                    }

                    showMessage(errorMessage)
                }
            } catch (e: Exception) {
                e.message
                showMessage("Something went wrong. Please try again.")
            }
        }
    }


    fun getConsumerDetail(lang: Map<String, String?>): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()

        // Runs on the IO dispatcher in a new scope, so postValue is required. Whatever the call
        // returns is posted, and exceptions go to errorHandler.
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            data.postValue(userDetailSearch(repo, lang))
        }

        return data
    }

    fun getSolarConsumerData(lang: Map<String, String?>): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()

        // Uses the same pattern as getConsumerDetail(lang): an IO scope, postValue, and
        // errorHandler for failures.
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            data.postValue(solarConsumer(repo, lang))
        }

        return data
    }

    fun getObservationList(): MutableLiveData<Any?> {
        var consumerDatailList = MutableLiveData<Any?>()
        viewModelScope.launch {

            val result = try {
                getObservationList(repo)
            } catch (e: java.io.IOException) {
                showMessage("Observation list failed. Please try again.")
                return@launch
            }

            withContext(Dispatchers.Main) {

                // A 401 error body is read with the key statusMsg, and other failures with
                // lower-case statusmsg. getString requires the chosen key to be present.
                if (result.isSuccessful) {
                    consumerDatailList.postValue(result)
                } else if (result.raw().code == 401) {
                    val errort = JSONObject(result.errorBody()!!.string())
                    showMessage(errort.getString("statusMsg").toString())

                } else {
                    val errort = JSONObject(result.errorBody()!!.string())
                    showMessage(errort.getString("statusmsg").toString())

                }
            }
        }
        return consumerDatailList
    }


    //solar data
    fun getSolarBillData(
        context: Welcome,
        dtrMap: Map<String, String>,
    ) {
        viewModelScope.launch {
            try {
                // Posts into the shared consumerResult field, with null meaning the call threw. A
                // Toast is shown in that case too.
                val response = solarBillrePrint(repo, dtrMap)
                consumerResult.postValue(response)
            } catch (e: Exception) {
                // Post null to indicate an error
                consumerResult.postValue(null)
                // Show one Toast when an exception occurs
                Toast.makeText(context, "Timeout please try again", Toast.LENGTH_LONG).show()
                e.message
            }
        }
    }

    fun getSolarBillingData(
        context: Welcome,
        dtrMap: Map<String, String>,
        billingReqModel: SolarBillingReqModel,
    ): MutableLiveData<Any?> {
        var solarbillingResp = MutableLiveData<Any?>()
        viewModelScope.launch {

            try {

                val result = solarBillingResp(repo, dtrMap, billingReqModel)
                // Mirrors getBillingData for solar requests. It posts on success, posts null and
                // shows a Toast on any exception.
                solarbillingResp.setValue(result)
            } catch (e: Exception) {
                // Post null to indicate an error
                solarbillingResp.postValue(null)
                // Show one Toast when an exception occurs
                Toast.makeText(context, "Timeout please try again", Toast.LENGTH_LONG).show()
                e.message
                e.printStackTrace()
            }
        }
        return solarbillingResp
    }

    /**
     * This overload fills the caller's solarDataList only on success. An unsuccessful response or
     * an exception becomes a message.
     */
    fun getSolarConsumerData(
        dtrMap: Map<String, String>,
        solarDataList: MutableLiveData<Any>
    ) {
        viewModelScope.launch {
            try {
                val response = solarConsumer(repo, dtrMap)
                withContext(Dispatchers.Main) {
                    response.toString()
                    if (response.isSuccessful) {
                        solarDataList.setValue(response)
                    } else {
                        val errorObject = response.errorBody()?.string()
                        // When there is no error body, jsonObject is null and both optString calls
                        // give null. The message then falls through to "Some thing went wrong.".
                        val jsonObject = if (errorObject != null) JSONObject(errorObject) else null

                        val message = jsonObject?.optString("statusMsg")
                            ?: jsonObject?.optString("statusmsg")
                            ?: "Some thing went wrong."

                        showMessage(message)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showMessage("Exception: ${e.localizedMessage}")
                }
            }
        }
    }


    fun logout(): MutableLiveData<Any?> {
        // This local shadows the logoutResponse field, so the field is not written by this method.
        var logoutResponse = MutableLiveData<Any?>()
        viewModelScope.launch {

            val response = try {
                logout(repo)
            } catch (e: java.io.IOException) {
                showMessage("Logout failed. Please try again.")
                return@launch
            }

            response.toString()
            if (response.isSuccessful) {
                logoutResponse.postValue(response)
            } else {
                response.toString()
                // body() is read even on a failed response. If it is null, resBody?.status is null
                // and the case-insensitive equals returns false, so control moves on to the
                // status-code checks.
                val resBody = response.body() as LogoutModel?

                if (resBody?.status.equals(
                        "ERROR",
                        ignoreCase = true
                    )
                ) {
                    showMessage("Error : ${resBody?.statusMessage} ")
                } else {
                    val errorResponse = response.raw()
                    // For a 404 the message is the HTTP reason phrase. Any other failure parses
                    // the error body for lower-case statusmsg.
                    if (errorResponse.code == 404) {
                        showMessage(errorResponse.message)
                    } else {
                        val errort = JSONObject(response.errorBody()!!.string())
                        showMessage(errort.getString("statusmsg").toString())
                    }
                }
            }
        }
        return logoutResponse
    }

    fun mobileNumberUpdate(
        dtrMap: Map<String, String>
    ): MutableLiveData<Any?> {
        var consumerDatailList = MutableLiveData<Any?>()
        viewModelScope.launch {

            val result = try {
                mobileNumberUpdate(repo, dtrMap)
            } catch (e: java.io.IOException) {
                showMessage("Mobile number update failed. Please try again.")
                return@launch
            }
            // Success posts the response to the returned LiveData. A failure shows the error
            // body's statusmsg, and !! requires that body to exist.
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    consumerDatailList.postValue(result)
                } else {
                    val errort = JSONObject(result.errorBody()!!.string())
                    showMessage(errort.getString("statusmsg").toString())
                }
            }
        }
        return consumerDatailList
    }

    fun submitQrCode(qrCodeValue: String?) {
        viewModelScope.launch {
            // Both setValue calls run in order on the main thread. Observers therefore receive an
            // empty string first and then the scanned value. qrCodeValue must not be null, because
            // !! throws inside the coroutine.
            scannedCodeLiveData.setValue("")
            scannedCodeLiveData.setValue(qrCodeValue!!)
        }
    }

    fun saveBillReprintDetails(
        saveReprintDetailsModel: SaveReprintDetailsModel,
        saveDetailResponse: MutableLiveData<Any>
    ) {
        viewModelScope.launch {
            try {

                val result = saveBillPrintDetails(repo, saveReprintDetailsModel)

                result.toString()
                val response = result.raw().code
                // Only status 201 counts as success here. Any other code, 200 for example, is
                // posted as the text "200" to messageLiveData.
                if (response == 201) {
                    saveDetailResponse.postValue(result)
                } else {
                    messageLiveData.postValue(response.toString())
                }
            } catch (e: Exception) {
                e.toString()
                messageLiveData.postValue("Exception: ${e.localizedMessage}")
            }
        }
    }

    /**
     * This is lateinit, so reading it before uploadImageVM's coroutine has assigned it throws
     * UninitializedPropertyAccessException. A failed upload call leaves it unassigned.
     */
    lateinit var uploadResult: retrofit2.Call<com.syvoria.upcl.smartbilling.model.UploadImageResponse>

    fun uploadImageVM(
        reqBod1: RequestBody,
        reqBod2: RequestBody,
        reqBod3: RequestBody,
        reqBod4: RequestBody,
        reqBod5: RequestBody,
        file: MultipartBody.Part
    ) {
        viewModelScope.launch {
            try {
                // Stores the returned call object in uploadResult. The method itself neither
                // executes it nor posts any result.
                uploadResult = uploadImage(repo, reqBod1, reqBod2, reqBod3, reqBod4, reqBod5, file)
            } catch (e: Exception) {
                e.message
                e.printStackTrace()
            }
        }
    }

}
