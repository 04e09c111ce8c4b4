/*
 * After the server accepts an upload, marks the uploaded record as "DataUploaded" by account
 * number in Room, then on the main thread hides the loading dialog and shows the server's status
 * message.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.app.AlertDialog
import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun BilledData.updateUploadStatus(
    response: Response<UploadDataResponseModel>,
    data: UploadConDetailEntity
) {
    val database = RoomDB.myroomDb(requireContext())
    val userDao = database.userDao()

    // This write runs on the caller's dispatcher, which is IO in PerformSearch, and must finish
    // before the dialog opens.
    userDao.updateUploadedStatus("DataUploaded", data.accountNo)

    withContext(Dispatchers.Main) {
        ProgressDialog.hideLoading()

        // A null body or message shows as the text "null"; the dialog cannot be cancelled, only
        // closed with OK.
        AlertDialog.Builder(requireContext())
            .setMessage(response.body()?.statusmsg.toString())
            .setCancelable(false)
            .setTitle("Alert..!!")
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
