package com.syvoria.upcl.smartbilling.model.others

import h7.b

/**
 * Pairs a pole id with its pole number, both as non-null strings.
 */
data class DtrXX(
    @b("poleId")
    val poleId: String,
    @b("poleNumber")
    val poleNumber: String
)
