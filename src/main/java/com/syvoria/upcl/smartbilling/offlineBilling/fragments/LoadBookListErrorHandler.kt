/*
 * Handles errors from loading the book list the same way as the download handler. It also hides
 * the fragment's inline progress bar and uses a shorter text when no data came back.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.view.View
import android.widget.ProgressBar
import com.billing.billingapp.Network.BillingVMOffline
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import kotlin.jvm.internal.Ref

class LoadBookListErrorHandler(private val fragment:DownloadConsumerDataFragment, val viewModel: Ref.ObjectRef<BillingVMOffline>):(String?) -> Unit{
    override fun invoke(message: String?) {
        // The fragment's binding must be non-null here, so this has to run while its view exists.
        if(!message.isNullOrEmpty()) {
            (fragment.binding!!.progressBar as ProgressBar).visibility=View.GONE
            ProgressDialog.hideLoading()
            // A parse error saying a list was expected but an object arrived is shown to the user
            // as an empty result.
            if (message.toString().contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {
                Alerts.showAlertMessage("NO DATA AVAILABLE.", fragment.requireContext());
            } else if (message.contains("appservices")) {
                Alerts.showAlertMessage(
                    "Failed to connect to the server.",
                    fragment.requireContext()
                )
            } else if (message.contains("upcl")) {
                Alerts.showAlertMessage(
                    "Failed to connect to the server.",
                    fragment.requireContext()
                )
            } else {
                Alerts.showAlertMessage(message, fragment.requireContext())
            }
            // Clearing the message after the alert leaves no stale error in the shared view model.
            viewModel.element.messageLiveData.value = null
        }
    }
}
