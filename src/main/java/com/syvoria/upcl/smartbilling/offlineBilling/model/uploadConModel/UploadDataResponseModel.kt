/*
 * Gson maps the lowercase JSON keys status and statusmsg onto two string fields.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel

import com.google.gson.annotations.SerializedName

data class UploadDataResponseModel(
    @SerializedName(value = "status") val status: String,
    @SerializedName(value = "statusmsg") val statusmsg: String
)
