package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * Same three fields as DtrX; equality and hashing compare all three values.
 */
data class Dtr(
    @SerializedName("dtrCode")
    val dtrCode: String,
    @SerializedName("dtrId")
    val dtrId: String,
    @SerializedName("dtrName")
    val dtrName: String
)
