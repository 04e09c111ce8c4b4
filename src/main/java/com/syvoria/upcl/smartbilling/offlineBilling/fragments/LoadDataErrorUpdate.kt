/*
 * This is the main-thread failure path for loading pending bills. It hides the fragment's progress
 * bar, shows the exception message in an alert, and logs the stack trace under the "DateFilter"
 * tag.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.util.Log
import android.view.View
import com.syvoria.upcl.smartbilling.utility.Alerts

internal class LoadDataErrorUpdate(
    private val fragment: UploadStatusFragment,
    private val e: Exception
) {

    fun run() {

        // hide progress bar
        fragment.progressBar.visibility = View.GONE

        // show error alert
        Alerts.showAlertMessage(
            "Error loading data: ${e.message}",
            fragment.requireContext()
        )

        Log.e("DateFilter", "Error loading data by date", e)
    }
}
