/*
 * Shows each non-empty message from the view model as an alert, then sets messageLiveData to null,
 * which this callback ignores.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

internal class UserSearchMessageCallback(
    private val fragment: UpdateMobileNumberFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrEmpty()) {
            ProgressDialog.hideLoading()
            Alerts.showAlertMessage(message, fragment.requireContext())
            fragment.viewModel.messageLiveData.value = null
        }
    }
}
