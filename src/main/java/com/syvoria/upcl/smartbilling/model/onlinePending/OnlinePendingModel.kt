package com.syvoria.upcl.smartbilling.model.onlinePending

import com.google.gson.annotations.SerializedName

/**
 * Carries the same status and statusmsg pair as ObservationResponse, plus the list.
 */
data class OnlinePendingModel(
    @SerializedName("pendingUnbilledList")
    val pendingUnbilledList: List<PendingUnbilled>,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusmsg")
    val statusmsg: String
)
