/*
 * Error callback for the book-list load: for a non-empty message it hides both the fragment's
 * progress bar and the progress dialog, shows an alert, and clears the view model's message
 * LiveData.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.view.View

import com.billing.billingapp.Network.BillingVMOffline
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

import kotlin.jvm.internal.Ref

internal class LoadBookListCallback(private val fragment: OnlinePendingFragment,
                                    private val viewModel: Ref.ObjectRef<BillingVMOffline>
) :
    (String?) -> Unit {

    override fun invoke(p1: String?) {
        if (!p1.isNullOrEmpty()) {

            // binding!! throws NullPointerException if the fragment's binding is null when the
            // callback fires.
            fragment.binding!!.progressBar.visibility = View.GONE

            ProgressDialog.hideLoading()

            // The same parser text maps to a shorter no-data notice than the pending-list callback
            // uses; any other message is shown unchanged.
            if(p1.toString().contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {

                Alerts.showAlertMessage(
                    "NO DATA AVAILABLE.",
                    fragment.requireContext()
                )
            } else {
                Alerts.showAlertMessage(
                    p1,
                    fragment.requireContext()
                )
            }

            viewModel.element.messageLiveData.value = null
        }
    }
}
