/*
 * Error callback for the report request: it always hides the progress dialog, and only for a
 * non-empty message clears the reports and sets the view model's message LiveData to null.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import com.syvoria.upcl.smartbilling.utility.ProgressDialog

internal class ConsumerDetailErrorHandler(private val fragment: ReportsFragment) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        ProgressDialog.hideLoading()

        if (!p1.isNullOrEmpty()) {

            fragment.clearReports()

            fragment.viewModel.messageLiveData.value = null
        }
    }
}
