/*
 * Error callback for the pending-list request: a null or empty message is ignored, and any other
 * hides the progress dialog, shows an alert, and sets the view model's message LiveData to null.
 * The view model is read from the ObjectRef only when the callback runs.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import com.billing.billingapp.Network.BillingVMOffline
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

import kotlin.jvm.internal.Ref

internal class GetPendingListCallback(private val fragment: OnlinePendingFragment,
                                      private val viewModelDownload: Ref.ObjectRef<BillingVMOffline>
) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (!p1.isNullOrEmpty()) {
            ProgressDialog.hideLoading()

            // A message containing this JSON parser text (an object arrived where an array was
            // expected) is shown as a no-data notice instead of the raw text.
            if(p1.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {

                Alerts.showAlertMessage(
                    "NO DATA AVAILABLE FOR GIVEN INPUT DATA.",
                    fragment.requireContext()
                )
            } else {
                Alerts.showAlertMessage(
                    p1,
                    fragment.requireContext()
                )
            }

            viewModelDownload.element.messageLiveData.value = null
        }
    }
}
