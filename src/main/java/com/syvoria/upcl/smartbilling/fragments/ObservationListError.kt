/*
 * Handles a failed observation list load: the loading dialog and the observation progress bar are
 * hidden for every message, even a null one.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.view.View
import android.widget.Toast
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

internal class ObservationListError(private val fragment: AbnormalActivitiesFragment) :
    (String?) -> Unit {
    override operator fun invoke(message: String?) {
        ProgressDialog.hideLoading()
        fragment.binding!!.progressBarObservation.visibility = View.GONE

        if (message != null) {
            if (message.length != 0) {
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                // Resetting to null leaves a value that this handler's null check ignores, so no
                // toast follows.
                fragment.viewModel.messageLiveData.value = null
            }
        }
    }
}
