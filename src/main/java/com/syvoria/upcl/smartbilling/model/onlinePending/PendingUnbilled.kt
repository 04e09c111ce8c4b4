/*
 * Describes one pending unbilled group as read from JSON, with its billed count, its total number
 * of services and a percentage held as a Double.
 */
package com.syvoria.upcl.smartbilling.model.onlinePending

import com.google.gson.annotations.SerializedName as b

data class PendingUnbilled(
    @b("billGrp")
    val billGrp: Int,
    @b("billPercentage")
    val billPercentage: Double,
    @b("billedServices")
    val billedServices: Int,
    @b("noOfService")
    val noOfService: Int,
    @b("ucode")
    val ucode: String
)
