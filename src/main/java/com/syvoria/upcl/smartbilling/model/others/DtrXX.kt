/*
 * Maps one pole entry, pairing a pole ID with its pole number.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

data class DtrXX(
    @b("poleId")
    val poleId: String,
    @b("poleNumber")
    val poleNumber: String
)
