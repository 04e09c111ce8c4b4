package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * Carries only the uppercase STATUS and STATUSMSG pair, both as non-null strings.
 */
data class DataX(
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("STATUSMSG")
    val sTATUSMSG: String
)
