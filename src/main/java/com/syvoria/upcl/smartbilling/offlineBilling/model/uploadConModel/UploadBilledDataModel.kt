/*
 * Wraps a list of UploadConDetailEntity rows so that Gson writes them under the JSON key "Data".
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.google.gson.annotations.SerializedName

data class UploadBilledDataModel(
    @SerializedName(value = "Data")
    val data: ArrayList<UploadConDetailEntity>,
)
