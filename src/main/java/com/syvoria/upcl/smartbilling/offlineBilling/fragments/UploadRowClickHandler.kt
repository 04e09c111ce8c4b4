/*
 * Handles a row's upload button. When the device is online, it shows a non-cancelable "Uploading"
 * dialog and runs UploadRowUploadTask in the fragment's lifecycleScope. When offline, it only
 * shows the no-internet alert.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import androidx.lifecycle.lifecycleScope
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.isOnline
import kotlinx.coroutines.launch

internal class UploadRowClickHandler(
    private val fragment: UploadStatusFragment
) : (UploadConDetailEntity) -> Unit {

    override fun invoke(entity: UploadConDetailEntity) {

        if (isOnline(fragment.requireContext())) {

            ProgressDialog.displayUploading(
                fragment.requireContext(),
                false,
                "Uploading....."
            )

            // The coroutine belongs to the fragment's lifecycle, so destroying the fragment
            // cancels it.
            fragment.lifecycleScope.launch {

                try {
                UploadRowUploadTask(fragment, entity).run()
                } catch (e: Exception) {
                    // Any exception thrown while building or sending the request ends up here, for
                    // example a row field that cannot be parsed as a number. The progress dialog
                    // is then replaced by an error alert.
                    UploadErrorAlert(fragment, e).run()
                }
            }

        } else {

            NoInternetAlert.showFailedAlert(
                fragment.requireContext()
            )
        }
    }
}
