/*
 * Turns an error message from the consumer-data download into an alert on the fragment's screen.
 * It hides the loading dialog, swaps some known message patterns for fixed user texts and shows
 * any other message as is. Then it clears the view model's message so the same text is not kept.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.billing.billingapp.Network.BillingVMOffline
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import kotlin.jvm.internal.Ref

class DownloadConsumerDataErrorHandler(private val fragment:DownloadConsumerDataFragment,val viewModelDownload: Ref.ObjectRef<BillingVMOffline>):(String?) -> Unit{
    override fun invoke(message: String?) {
        // Null or empty messages do nothing, which also makes the null written back at the end
        // harmless.
        if(!message.isNullOrEmpty()) {
            ProgressDialog.hideLoading()
            if (message.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {
                Alerts.showAlertMessage(
                    "NO DATA AVAILABLE FOR GIVEN INPUT DATA.",
                    fragment.requireContext()
                )
            }
            else if (message.contains("appservices")){
                Alerts.showAlertMessage("Failed to connect to the server",fragment.requireContext())
            }
            else if (message.contains("upcl")){
                Alerts.showAlertMessage("Failed to connect to the server.",fragment.requireContext())
            }
            else{
                Alerts.showAlertMessage(message,fragment.requireContext());
            }
            viewModelDownload.element.messageLiveData.value=null
        }
    }
}
