/*
 * A pole entry as Gson reads it, with id and number both strings.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class Pole(
    @SerializedName("poleId")
    val poleId: String,
    @SerializedName("poleNum")
    val poleNum: String
)
