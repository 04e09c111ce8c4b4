/*
 * Maps one entry of DtrDetailModel's list: the DTR code, ID and name.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

data class DtrX(
    @b("dtrCode")
    val dtrCode: String,
    @b("dtrId")
    val dtrId: String,
    @b("dtrName")
    val dtrName: String
)
