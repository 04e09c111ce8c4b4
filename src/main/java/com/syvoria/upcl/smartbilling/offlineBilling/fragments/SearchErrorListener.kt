/*
 * Wraps BilledData to show a non-empty message once in an alert, after hiding the loading dialog.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

// Shows a pending error message once, then clears it
internal class SearchErrorListener(private val fragment: BilledData) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ProgressDialog.hideLoading()
            Alerts.showAlertMessage(msg, fragment.requireContext())
            // Clearing the LiveData afterwards means the same message cannot be shown twice.
            fragment.networkViewModel.messageLiveData.value = null
        }
    }
}
