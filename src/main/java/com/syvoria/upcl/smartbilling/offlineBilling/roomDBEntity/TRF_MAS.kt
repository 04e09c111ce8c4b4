/*
 * Defines a Room table row with a caller-supplied integer key and three String columns.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TRF_MAS(
    @PrimaryKey
    var id: Int,

    val tRF_CD: String,

    val tRF_NM: String,

    val tRF_TYPE: String,
)
