/*
 * Shows each non-empty view model message as an alert after hiding the loader; a null or empty
 * value does nothing, which includes the null it writes back afterwards.
 */
package com.syvoria.upcl.smartbilling.fragments

import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

class SearchMessageCallback(private val fragment: MeterDetailFragment) : (String?) -> Unit {
    override operator fun invoke(s: String?) {
        if (!s.isNullOrEmpty()) {
            ProgressDialog.hideLoading()
            Alerts.showAlertMessage(s, fragment.requireContext())
            //The alerts state from VM is reset
            fragment.viewModel.messageLiveData.setValue(null)
        }
    }
}
