/*
 * Maps one entry of Data's DTR list: its code, ID and name.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

data class Dtr(
    @b("dtrCode")
    val dtrCode: String,
    @b("dtrId")
    val dtrId: String,
    @b("dtrName")
    val dtrName: String
)
