/*
 * Maps a DTR list reply; status and message each accept either a camel-case or an upper-case JSON
 * key.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

data class DtrDetailModel(
    @b("dtrList")
    val dtrList: List<DtrX>,
    @b(value = "status", alternate = ["STATUS"])
    val status: String,
    @b(value = "statusMessage", alternate = ["STATUSMSG"])
    val statusMessage: String
)
