/*
 * Holds a Gson-parsed status reply with four string fields.
 */
package com.syvoria.upcl.smartbilling.model

import com.google.gson.annotations.SerializedName

/**
 * Upper-case MESSAGE/STATUS and lower-case statusmsg/status are distinct JSON keys, so each maps
 * to its own property.
 */
data class UploadImageResponse(
    @SerializedName("MESSAGE")
    val mESSAGE: String,
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("statusmsg")
    val statusmsg: String,
    @SerializedName("status")
    val status: String
)
