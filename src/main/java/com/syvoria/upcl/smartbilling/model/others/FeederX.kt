/*
 * One feeder entry read by Gson, with its code, id and name all kept as strings.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class FeederX(
    @SerializedName("feederCode")
    val feederCode: String,
    @SerializedName("feederId")
    val feederId: String,
    @SerializedName("feederName")
    val feederName: String
)
