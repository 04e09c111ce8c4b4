package com.syvoria.upcl.smartbilling.model.observations

import com.google.gson.annotations.SerializedName

/**
 * Status and message are plain strings, not typed codes or enums.
 */
data class ObservationResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("statusmsg")
    val statusmsg: String
)
