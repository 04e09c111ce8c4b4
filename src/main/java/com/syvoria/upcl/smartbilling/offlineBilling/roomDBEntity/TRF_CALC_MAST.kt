/*
 * Defines a Room table row keyed by a caller-supplied integer id, with every other column stored
 * as a String.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after the class, since no tableName is given.
 */
@Entity
data class TRF_CALC_MAST(
    @PrimaryKey
    var id: Int,

    val tRF_CD: String,

    val cHARGE_CD: String,

    val pERIOD_FROM: String,

    val pERIOD_TO: String,

    val uNIT_START: String,

    val uNIT_END: String,

    val sL_START: String,

    val sL_END: String,

    val uNIT_TYPE: String,

    val sL_UNIT_TYPE: String,

    val uNIT_APP_CD: String,

    val mULTIFACTOR: String,

    val rATE: String,

    val rATE_UNIT: String,

    val aPPLICABLE_DAYS: String,

    val iS_FIXED: String,

    val cALC_PER: String,

    val tEMP_CHG: String,
)
