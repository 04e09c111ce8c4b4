/*
 * Suspends the caller while consumer data for the office, book and group of the first downloaded
 * entity is downloaded again, then resumes with true on success or false on failure. The work runs
 * through a BillingVMOffline scoped to the fragment and built over a new ApiService. The request
 * result arrives through the LiveData returned by fetchConsumerData, while error text arrives
 * through dataLiveData. Both observers resume the same continuation and check isActive first, so
 * whichever reports first sets the result. A non-empty body is stored on the IO dispatcher before
 * the coroutine resumes.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import com.syvoria.upcl.smartbilling.download_data.CallbackObserver
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date

// The continuation resumes with the outcome; messages are shown through the LiveData observers below.
@SuppressLint("SimpleDateFormat")
suspend fun OfflineBillingFragmentNew.refreshConsumerDataCoroutine() = suspendCancellableCoroutine<Boolean> { continuation ->
    ProgressDialog.displayLoading(requireContext(), false, "Processing...")
    val apiService = ApiService.createApiWithInterceptor()
    val networkInfos = NetworkInfos(apiService)
    val viewModelDownload = ViewModelProvider(this, ViewModelFactory(networkInfos)).get(BillingVMOffline::class.java)
    // The error observer below ignores null or empty values, so setting "" here keeps an earlier
    // message from being handled again as the result of this request.
    viewModelDownload.dataLiveData.value = ""

    val params: HashMap<String, Any> = HashMap()
    params["appReleaseId"] = Constants.releaseId
    params["appServiceKey"] = keyValue
    params["appUserName"] = loginId
    params["userimei"] = imeiNumber
    params["appUserValue"] = userPassword
    params["accountNumber"] = ""
    // Office, book and group all come from index 0, so downloadedEntities must hold at least one
    // entity before this is called, or the lookup throws.
    params["officeId"] = downloadedEntities[0].officeID
    params["bookId"] = downloadedEntities[0].bookNo
    params["group"] = downloadedEntities[0].groupCode
    params["reSubmitFlag"] = Constants.downloadINC
    // The date uses the same dd-MM-yyyy pattern as the today string that searchConsumerDetail
    // compares with syncInDate.
    val date =
        SimpleDateFormat("dd-MM-yyyy").format(Date())
    viewModelDownload.fetchConsumerData(params).observe(this, CallbackObserver(1) { response: Response<DownloadConDataModel>? ->
        if (response!!.isSuccessful) {
            // A successful but empty body means there is nothing new to store, so the loader is
            // closed here and the refresh counts as a success.
            if (response.body()!!.isEmpty()) {
                ProgressDialog.hideLoading()
                lifecycleScope.launch {
                    showRefreshSuccess()
                }
                if (continuation.isActive) continuation.resume(true)
            } else {
                // Storing runs on the IO dispatcher, and the continuation resumes only after
                // storeConsumerData returns, so the caller does not continue before the data is
                // written.
                lifecycleScope.launch(Dispatchers.IO) {
                    storeConsumerData(response, date)
                    if (continuation.isActive) continuation.resume(true)
                }
            }
        } else {
            ProgressDialog.hideLoading()
            Alerts.showAlertMessage("No Data Found !!", requireContext())
            if (continuation.isActive) continuation.resume(false)
        }
    })

    // This observer turns error text into a user message. The Gson text "Expected BEGIN_ARRAY but
    // was BEGIN_OBJECT" counts as a finished refresh, marks the book as refreshed and resumes with
    // true. Every other message resumes with false.
    viewModelDownload.dataLiveData.observe(this, CallbackObserver(1) { data: String? ->
        if (!data.isNullOrEmpty()) {
            if (data.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {
                updateBookRefreshStatus()
                ProgressDialog.hideLoading()
                Alerts.showAlertMessage("Data has been refreshed successfully.", requireContext())
            } else if (data.contains("appservices") || data.contains("upcl")) {
                ProgressDialog.hideLoading()
                Alerts.showAlertMessage("Failed to connect to the server.", requireContext())
            } else if (data.contains("token", ignoreCase = true)) {
                ProgressDialog.hideLoading()
                Alerts.showAlertMessage("Session Expired. Please login again.", requireContext())
            } else {
                ProgressDialog.hideLoading()
                Alerts.showAlertMessage("Something went wrong. Please try again.", requireContext())
            }
            // The value is cleared after handling, so a later observer of the same view model does
            // not show this message again.
            viewModelDownload.dataLiveData.value = null
            // The isActive check is needed because the response observer may already have resumed,
            // and resuming a continuation twice throws.
            if (continuation.isActive) continuation.resume(data.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT"))
        }
    })
}
