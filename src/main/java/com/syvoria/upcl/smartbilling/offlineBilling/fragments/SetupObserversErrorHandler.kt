/*
 * Observer callback for the network view model's message LiveData. A non-empty message closes the
 * progress dialog and is shown in an alert.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

internal class SetupObserversErrorHandler(
    private val fragment: UploadStatusFragment
) : (String?) -> Unit {

    override fun invoke(message: String?) {

        if (!message.isNullOrEmpty()) {

            ProgressDialog.hideLoading()

            Alerts.showAlertMessage(
                message,
                fragment.requireContext()
            )

            // Resetting the value to null after showing it stops the same message from being shown
            // again.
            fragment.networkViewModel.messageLiveData.value = null
        }
    }
}
