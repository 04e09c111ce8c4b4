/*
 * Handles the consumer-data reply for one group code. A non-empty reply is saved off the main
 * thread through DownloadRefreshFragment.processDownloadedData. A null or empty reply, or a
 * failure while saving, hides the progress dialog and shows an alert.
 */
package com.syvoria.upcl.smartbilling.download_data

import androidx.lifecycle.lifecycleScope

import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


class DownloadConsumerCallback(
    private val fragment: DownloadRefreshFragment,
    private val groupCode: String
) : Function1<DownloadConDataModel?, Unit> {

    override fun invoke(response: DownloadConDataModel?) {
        // BillingVMOffline.downloadConsumerData posts the body of a successful reply only.
        if (response != null) {
            val conData = response
            if (conData.isNotEmpty()) {
                // Saving runs on Dispatchers.IO in the fragment's lifecycleScope. On success,
                // processDownloadedData hides the dialog itself, so this branch does not.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        DownloadRefreshFragment.processDownloadedData(
                            fragment,
                            conData,
                            groupCode
                        )
                    } catch (e: Exception) {
                        // Any exception from the database work is caught here on the IO thread.
                        // The dialog and alert touch views, so they are moved to Dispatchers.Main
                        // first.
                        withContext(Dispatchers.Main) {
                            ProgressDialog.hideLoading()
                            Alerts.showAlertMessage(
                                "Error saving data to local database",
                                fragment.requireContext()
                            )
                        }
                    }
                }
            } else {
                ProgressDialog.hideLoading()
                Alerts.showAlertMessage("No Data Found !!", fragment.requireContext())
            }
        } else {
            ProgressDialog.hideLoading()
            Alerts.showAlertMessage("No Data Found !!", fragment.requireContext())
        }
    }
}
