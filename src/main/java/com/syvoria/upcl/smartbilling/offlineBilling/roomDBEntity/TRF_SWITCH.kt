/*
 * Defines a Room table row with a caller-supplied integer key and five String columns.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TRF_SWITCH(
    @PrimaryKey
    var id: Int,

    val tRF_CD: String,

    val uNIT: String,

    val uNIT_TYPE: String,

    val lOAD: String,

    val sWITCH_TRF: String,
)
