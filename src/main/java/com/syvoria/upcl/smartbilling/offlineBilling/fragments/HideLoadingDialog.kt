/*
 * Suspending extension that closes the shared progress dialog for the offline billing fragment.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.ProgressDialog

suspend fun OfflineBillingFragmentNew.hideLoadingDialog() {
    ProgressDialog.hideLoading()
}
