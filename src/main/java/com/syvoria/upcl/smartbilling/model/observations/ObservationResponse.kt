package com.syvoria.upcl.smartbilling.model.observations

import h7.b

/**
 * Status and message are plain strings, not typed codes or enums.
 */
data class ObservationResponse(
    @b("status")
    val status: String,
    @b("statusmsg")
    val statusmsg: String
)
