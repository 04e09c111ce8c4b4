/*
 * Gson reads the uppercase "STATUS" and "STATUSMSG" keys into these two string properties.
 */
package com.syvoria.upcl.smartbilling.model.changePwd

import com.google.gson.annotations.SerializedName

data class ChangePasswordModel(
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("STATUSMSG")
    val sTATUSMSG: String
)
