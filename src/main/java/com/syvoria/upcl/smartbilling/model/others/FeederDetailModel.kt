/*
 * Gson fills this from a feeder list response: FeederX entries plus status fields.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class FeederDetailModel(
    @SerializedName("feederList")
    val feederList: List<FeederX>,
    @SerializedName(value = "status", alternate = ["STATUS"])
    val status: String,
    @SerializedName(value = "statusMessage", alternate = ["STATUSMSG"])
    val statusMessage: String
)
