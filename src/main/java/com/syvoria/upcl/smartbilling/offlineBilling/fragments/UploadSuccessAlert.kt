/*
 * Closes the progress dialog and shows the upload response's statusmsg in an alert. These are the
 * same two steps that UploadResponseAlert takes, except that this response cannot be null.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

internal class UploadSuccessAlert(

    private val fragment: UploadStatusFragment,

    private val response: Response<UploadDataResponseModel>

) {

    /**
     * A null body shows the text "null", because toString() is called on the null statusmsg.
     */
    fun run() {

        // hide progress
        ProgressDialog.hideLoading()

        // show success / failure message
        Alerts.showAlertMessage(
            response.body()?.statusmsg.toString(),
            fragment.requireContext()
        )
    }
}
