/*
 * Carries the status and message that Gson reads back from an observation reply.
 */
package com.syvoria.upcl.smartbilling.model.observations

import com.google.gson.annotations.SerializedName as b

data class ObservationResponse(
    @b("status")
    val status: String,
    @b("statusmsg")
    val statusmsg: String
)
