package com.syvoria.upcl.smartbilling.model.others

import h7.b

/**
 * Fields match Dtr, yet a DtrX never equals a Dtr with identical values.
 */
data class DtrX(
    @b("dtrCode")
    val dtrCode: String,
    @b("dtrId")
    val dtrId: String,
    @b("dtrName")
    val dtrName: String
)
