/*
 * Closes the shared progress dialog, then shows an alert confirming the data refresh using the
 * fragment's context.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

suspend fun OfflineBillingFragmentNew.showRefreshSuccess() {
    ProgressDialog.hideLoading()
    Alerts.showAlertMessage("Data has been refreshed successfully.", requireContext())
}
