package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * Two instances are equal only when both the id and the name match.
 */
data class Feeder(
    @SerializedName("feederId")
    val feederId: String,
    @SerializedName("feederName")
    val feederName: String
)
