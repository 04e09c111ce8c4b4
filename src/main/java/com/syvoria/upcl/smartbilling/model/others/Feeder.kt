package com.syvoria.upcl.smartbilling.model.others

import h7.b

/**
 * Two instances are equal only when both the id and the name match.
 */
data class Feeder(
    @b("feederId")
    val feederId: String,
    @b("feederName")
    val feederName: String
)
