/*
 * Gson-mapped reply to a bill reprint request, pairing a numeric status with its message text.
 */
package com.syvoria.upcl.smartbilling.model.BillRePrint

import com.google.gson.annotations.SerializedName

data class BillPrintDetailResponse(

    @SerializedName("statusmsg")
    val statusmsg: String,

    @SerializedName("status")
    val status: Int
)
