/*
 * A substation entry read by Gson, holding its id and name as strings.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class Substation(
    @SerializedName("substationId")
    val substationId: String,
    @SerializedName("substationName")
    val substationName: String
)
