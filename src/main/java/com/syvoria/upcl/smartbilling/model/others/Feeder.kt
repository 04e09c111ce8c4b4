/*
 * Maps one entry of Data's feeder list: its ID and name.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

data class Feeder(
    @b("feederId")
    val feederId: String,
    @b("feederName")
    val feederName: String
)
