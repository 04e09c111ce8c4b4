/*
 * Wraps a status and message around the list of pending unbilled groups that Gson parses from one
 * response.
 */
package com.syvoria.upcl.smartbilling.model.onlinePending

import com.google.gson.annotations.SerializedName as b

data class OnlinePendingModel(
    @b("pendingUnbilledList")
    val pendingUnbilledList: List<PendingUnbilled>,
    @b("status")
    val status: String,
    @b("statusmsg")
    val statusmsg: String
)
