/*
 * Sets the stored record whose account number matches the consumer-detail response to
 * "DataUploaded"; a null body makes the key the text "null".
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.utility.RoomDB
import retrofit2.Response

suspend fun BilledData.markConsumerUploaded(response: Response<ConsumerDetailModel>) {
    val database = RoomDB.myroomDb(requireContext())
    val userDao = database.userDao()
    userDao.updateUploadedStatus("DataUploaded", response.body()?.accounno.toString())
}
