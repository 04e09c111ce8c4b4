/*
 * Turns upload outcomes into user alerts: a server status, a possibly absent response, or an
 * exception. Each function first hides the loading dialog. A status or message containing
 * "appservices" or "upcl", in any case, is replaced by a generic connection failure; otherwise the
 * server's message or the exception's own text is shown, with fallbacks only in the null-aware
 * versions.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

fun BilledData.showUploadResult(response: Response<UploadDataResponseModel>) {

    ProgressDialog.hideLoading()

    // With a null body the status becomes the text "null", which matches neither word, so the else
    // branch shows the message text, which is "null" as well.
    if (response.body()?.status.toString().contains("appservices", ignoreCase = true) ||
        response.body()?.status.toString().contains("upcl", ignoreCase = true)
    ) {
        Alerts.showAlertMessage(
            "Failed to connect to the server.",
            requireContext()
        )
    } else {
        Alerts.showAlertMessage(
            response.body()?.statusmsg.toString(),
            requireContext()
        )
    }
}
/**
 * Handles unsuccessful or bodiless responses. Retrofit gives a null body for error responses, so
 * the status reads as "null" and the else branch shows a generic message.
 */
fun BilledData.showUploadResultNullSafe(response: Response<UploadDataResponseModel>?) {

    ProgressDialog.hideLoading()

    if (response?.body()?.status.toString().contains("appservices", ignoreCase = true) ||
        response?.body()?.status.toString().contains("upcl", ignoreCase = true)
    ) {
        Alerts.showAlertMessage(
            "Failed to connect to the server.",
            requireContext()
        )
    } else {
        Alerts.showAlertMessage(
            response?.body()?.statusmsg?.toString() ?: "Something went wrong. Please try again",
            requireContext()
        )
    }
}
fun BilledData.showUploadException(e: Exception) {

    ProgressDialog.hideLoading()

    // A null exception message becomes "null" here, fails both checks, and falls through to the
    // fallback text below.
    if (e.message.toString().contains("appservices", ignoreCase = true) ||
        e.message.toString().contains("upcl", ignoreCase = true)
    ) {
        Alerts.showAlertMessage(
            "Failed to connect to the server.",
            requireContext()
        )
    } else {
        Alerts.showAlertMessage(
            e.message ?: "Something went wrong. Please try again",
            requireContext()
        )
    }
}
