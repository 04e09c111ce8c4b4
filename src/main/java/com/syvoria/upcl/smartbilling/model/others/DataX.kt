/*
 * Maps a reply holding only the upper-case STATUS and STATUSMSG keys.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

data class DataX(
    @b("STATUS")
    val sTATUS: String,
    @b("STATUSMSG")
    val sTATUSMSG: String
)
