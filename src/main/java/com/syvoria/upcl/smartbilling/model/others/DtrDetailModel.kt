package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * status and statusMessage are each tagged with two key spellings: lowercase as value, uppercase
 * as alternate.
 */
data class DtrDetailModel(
    @SerializedName("dtrList")
    val dtrList: List<DtrX>,
    @SerializedName(value = "status", alternate = ["STATUS"])
    val status: String,
    @SerializedName(value = "statusMessage", alternate = ["STATUSMSG"])
    val statusMessage: String
)
