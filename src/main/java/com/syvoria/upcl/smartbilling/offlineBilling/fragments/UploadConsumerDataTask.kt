/*
 * Marks the uploaded row's account as "DataUploaded" in Room, then opens UploadResponseDialog on
 * the main thread with the server response and the same row.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class UploadConsumerDataTask(
    private val fragment: UploadStatusFragment,
    private val response: Response<UploadDataResponseModel>,
    private val entity: UploadConDetailEntity
) {

    /**
     * The status is written before the dialog is opened. If the DAO call throws, the exception
     * goes to the caller and no dialog appears.
     */
    suspend fun run() {

        // room db
        val dbRoom =
            RoomDB.myroomDb(fragment.requireContext())

        val userDao =
            dbRoom.userDao()

        // update uploaded status
        userDao.updateUploadedStatus(
            "DataUploaded",
            entity.accountNo
        )

        // switch to UI thread
        withContext(Dispatchers.Main) {

            // open dialog

            UploadResponseDialog(
                fragment,
                response,
                entity
            ).run()
        }
    }
}
