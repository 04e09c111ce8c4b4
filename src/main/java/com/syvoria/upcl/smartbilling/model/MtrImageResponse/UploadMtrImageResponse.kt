/*
 * Gson fills both string fields from the reply's "statusmsg" and "status" keys.
 */
package com.syvoria.upcl.smartbilling.model.MtrImageResponse

import com.google.gson.annotations.SerializedName

data class UploadMtrImageResponse(
    @SerializedName("statusmsg")
    val statusmsg: String,
    @SerializedName("status")
    val status: String
)
