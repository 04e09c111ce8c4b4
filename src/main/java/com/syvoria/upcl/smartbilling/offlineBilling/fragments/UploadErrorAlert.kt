/*
 * Reports a failed upload. It closes the progress dialog and shows the exception message, or
 * "Unknown error" when the message is null.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

internal class UploadErrorAlert(
    private val fragment: UploadStatusFragment,

    private val e: Exception
) {

    fun run() {

        // hide progress
        ProgressDialog.hideLoading()

        // show error alert
        Alerts.showAlertMessage(
            e.message ?: "Unknown error",
            fragment.requireContext()
        )
    }
}
