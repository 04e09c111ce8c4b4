/*
 * Gson fills this from a DtrXX list response, and the status fields also accept upper-case keys.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class PoleDetailModel(
    @SerializedName("dtrList")
    val dtrList: List<DtrXX>,
    @SerializedName(value = "status", alternate = ["STATUS"])
    val status: String,
    @SerializedName(value = "statusMessage", alternate = ["STATUSMSG"])
    val statusMessage: String
)
