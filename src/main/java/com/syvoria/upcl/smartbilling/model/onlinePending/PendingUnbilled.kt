package com.syvoria.upcl.smartbilling.model.onlinePending

import com.google.gson.annotations.SerializedName

/**
 * The service counts are whole numbers, but billPercentage is a Double and may be fractional.
 */
data class PendingUnbilled(
    @SerializedName("billGrp")
    val billGrp: Int,
    @SerializedName("billPercentage")
    val billPercentage: Double,
    @SerializedName("billedServices")
    val billedServices: Int,
    @SerializedName("noOfService")
    val noOfService: Int,
    @SerializedName("ucode")
    val ucode: String
)
