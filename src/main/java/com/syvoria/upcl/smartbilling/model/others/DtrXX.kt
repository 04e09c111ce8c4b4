package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * Pairs a pole id with its pole number, both as non-null strings.
 */
data class DtrXX(
    @SerializedName("poleId")
    val poleId: String,
    @SerializedName("poleNumber")
    val poleNumber: String
)
