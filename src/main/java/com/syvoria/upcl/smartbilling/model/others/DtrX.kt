package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * Fields match Dtr, yet a DtrX never equals a Dtr with identical values.
 */
data class DtrX(
    @SerializedName("dtrCode")
    val dtrCode: String,
    @SerializedName("dtrId")
    val dtrId: String,
    @SerializedName("dtrName")
    val dtrName: String
)
