/*
 * Closes the progress dialog and shows the statusmsg of an upload response in an alert.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

internal class UploadResponseAlert(
    private val fragment: UploadStatusFragment,
    private val response: Response<UploadDataResponseModel>?
) {

    /**
     * If the response or its body is null, the alert shows the literal text "null", because
     * toString() is called on the null result.
     */
    fun run() {

        // hide progress
        ProgressDialog.hideLoading()

        // show alert
        Alerts.showAlertMessage(
            response?.body()?.statusmsg.toString(),
            fragment.requireContext()
        )
    }
}
