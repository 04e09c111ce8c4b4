package com.syvoria.upcl.smartbilling.model.others

import h7.b

/**
 * Carries only the uppercase STATUS and STATUSMSG pair, both as non-null strings.
 */
data class DataX(
    @b("STATUS")
    val sTATUS: String,
    @b("STATUSMSG")
    val sTATUSMSG: String
)
