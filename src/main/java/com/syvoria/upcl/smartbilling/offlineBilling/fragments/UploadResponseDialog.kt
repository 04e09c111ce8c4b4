/*
 * Closes the progress dialog and shows a non-cancelable alert with the upload response's
 * statusmsg. Pressing OK passes the row's account number to DialogClickHandler.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.app.AlertDialog
import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

internal class UploadResponseDialog(
    private val fragment: UploadStatusFragment,

    private val response: Response<UploadDataResponseModel>,

    private val entity: UploadConDetailEntity
) {

    /**
     * Because the dialog cannot be cancelled, OK is the only button that closes it. So
     * DialogClickHandler runs on every dismissal by the user.
     */
    fun run() {

        // hide progress
        ProgressDialog.hideLoading()

        // A missing body becomes the text "null" rather than an empty message.
        val message =
            response.body()?.statusmsg.toString()

        val accountNumber =
            entity.accountNo

        // show alert
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setTitle("Alert..!!")
            .setPositiveButton(
                "OK",
                DialogClickHandler(
                    fragment,
                    accountNumber,
                    1
                )
            )
            .show()
    }
}
