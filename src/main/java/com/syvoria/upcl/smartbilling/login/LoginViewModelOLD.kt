/*
 * Sends a login request off the main thread and reports the outcome. A successful response is
 * posted to a LiveData returned to the caller, and any failure becomes a text posted to message.
 * The call runs in its own IO coroutine with BillingExceptionHandler attached, then switches to
 * Main to choose which result to post.
 */
package com.syvoria.upcl.smartbilling.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingExceptionHandler
import com.syvoria.upcl.smartbilling.model.login.LoginNewModel
import com.syvoria.upcl.smartbilling.model.login.LoginRequestModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class LoginViewModelOLD(private val repo: LoginEndpoint) : ViewModel() {

    val message = MutableLiveData<String>()

    /** message under the name BillingExceptionHandler posts to. */
    @JvmField
    val messageLiveData: MutableLiveData<String> = message
    /**
     * Receives uncaught exceptions from the login coroutine, such as a failed call or a missing
     * statusmsg key.
     */
    private val errorHandler: CoroutineExceptionHandler =
        BillingExceptionHandler(this as LoginViewModelOLD)

    /**
     * The login coroutine runs in its own scope, so it is not among the work cancelled here.
     */
    override fun onCleared() {
        viewModelScope.cancel()
    }

    fun loginRequest(loginRequestModel: LoginRequestModel?, context: Context): MutableLiveData<Response<LoginNewModel>> {


        // A new LiveData is made for each call, and it gets a value only on success.
        var loginReso: MutableLiveData<Response<LoginNewModel>> = MutableLiveData()

        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            // Receive data:
            var response: Response<LoginNewModel> = repo.loginRepo(loginRequestModel)
            // A null body, userDetails or status does not equal SUCCESS, so that response goes to
            // the error branch.
            withContext(Dispatchers.Main)
            {
                // Set values on main thread:
                if (response.body()?.userDetails?.status.equals("SUCCESS", true)) {
                    loginReso!!.postValue(response!!)

                } else {

                    response.toString()
                    val u = response.raw().code
                    // For codes 401, 417 and 423 the message comes straight from the error body.
                    // Other codes, such as 500, first check for a body status of ERROR.
                    if (u != 417 && u != 401 && u != 423) {
                        if (response.body()?.status?.equals(
                                "ERROR",
                                true
                            ) == true
                        ) {
                            val s = "Error : " + response.body()?.statusmsg + " "
                            message!!.postValue(s)
                        } else {
                            val jsonObj = response.errorBody()?.string()
                                ?.let { JSONObject(it) }
                            // With no error body this gives "Error : null " when statusmsg is also
                            // null.
                            val s = jsonObj?.getString("statusmsg")
                                ?: ("Error : " + response.body()?.statusmsg + " ")
                            message!!.postValue(s)
                        }

                    } else {

                        val jsonObj = response.errorBody()!!.string()
                            ?.let { JSONObject(it) }
                        val s = jsonObj!!.getString("statusmsg").toString()
                        message!!.postValue(s)
                    }
                }

            }
        }
        // Returned at once, before the request completes.
        return loginReso
    }
}
