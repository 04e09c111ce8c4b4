/*
 * Gson maps the "downloadUrl", "status" and "statusmsg" JSON keys onto three strings; the URL
 * stays unparsed.
 */
package com.syvoria.upcl.smartbilling.model.login

import com.google.gson.annotations.SerializedName

data class UploadMrImageModel(
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusmsg")
    val statusmsg: String
)
