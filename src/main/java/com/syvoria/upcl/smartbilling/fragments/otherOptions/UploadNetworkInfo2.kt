/*
 * Handles an upload error message: for a non-empty one it hides the loading dialog, shows an alert
 * and resets the message to null.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import com.billing.billingapp.Network.BillingVMOffline
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

internal class UploadNetworkInfo2(
    private val fragment: NetworkInformationFragment,
    private val viewModelDownload: BillingVMOffline,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            ProgressDialog.hideLoading()
            // An error containing this parser text is shown as a no-data message, and any other
            // text is shown as it is.
            if (errorMessage.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")) {
                Alerts.showAlertMessage("NO DATA AVAILABLE FOR GIVEN INPUT DATA.", fragment.requireContext())
        } else {
            Alerts.showAlertMessage(errorMessage, fragment.requireContext())
        }

        viewModelDownload.messageLiveData.value = null
        }
    }
}
