/*
 * Marks the Room row whose account number comes from a consumer-detail response as "DataUploaded".
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.utility.RoomDB
import retrofit2.Response

internal class UpdateUploadedStatusTask(
    private val fragment: UploadStatusFragment,
    private val response: Response<ConsumerDetailModel>
) {

    suspend fun run() {

        // room db
        val dbRoom = RoomDB.myroomDb(fragment.requireContext())
        val userDao = dbRoom.userDao()

        val data = response.body()

        // If the body is null, toString() gives the text "null", and the update then targets
        // account number "null".
        val toString = data?.accounno.toString()

        // update uploaded status
        userDao.updateUploadedStatus(
            "DataUploaded",
            toString
        )
    }
}
