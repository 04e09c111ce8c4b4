/*
 * Room entity for the TRF_TYPE table: an integer primary key and eight string columns.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TRF_TYPE")
data class TRF_TYPE(
    @PrimaryKey var id: Int,
    val tRF_CD: String,
    val cHARGE_CD: String,
    val tYPE: String,
    val pERIODICITY: String,
    val eFF_DT: String,
    val eND_DT: String,
    val uNIT_TYPE: String,
    val sL_UNIT_TYPE: String

)
