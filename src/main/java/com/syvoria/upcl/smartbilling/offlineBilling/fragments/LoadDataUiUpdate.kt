/*
 * This is the main-thread success path for loading pending bills. It binds a new
 * UploadPendingAdapter over fragment.pendingList and wires each row's upload and status buttons to
 * their handlers. The list is shown only when it has rows.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.view.View
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.UploadPendingAdapter
import com.syvoria.upcl.smartbilling.utility.Alerts

internal class LoadDataUiUpdate(
    private val fragment: UploadStatusFragment
) {

    fun run() {

        // hide progress bar
        fragment.progressBar.visibility = View.GONE

        // initialize adapter
        fragment.uploadPendingAdapter =
            UploadPendingAdapter(fragment.requireContext(), fragment.pendingList)

        // The fragment's adapter field is nullable, which is why the ?. calls below are needed.
        // They act on the adapter that was just assigned.
        fragment.recyclerView.adapter = fragment.uploadPendingAdapter

        // upload button click
        fragment.uploadPendingAdapter?.setOnItemUploadClick(
            UploadRowClickHandler(fragment)
        )

        // status button click
        fragment.uploadPendingAdapter?.setOnItemStatusClick(
            UploadRowStatusHandler(fragment)
        )

        // show / hide recycler view
        fragment.recyclerView.visibility =
            if (fragment.pendingList.isNotEmpty()) View.VISIBLE else View.GONE

        // no data alert
        if (fragment.pendingList.isEmpty()) {

            // An empty list both hides the RecyclerView and raises this alert, so the user gets a
            // message instead of a blank screen.
            Alerts.showAlertMessage(
                "No data found for selected date.",
                fragment.requireContext()
            )
        }
    }
}
