/*
 * One element of LoginNewModel.subdivisions; Gson fills both strings from its JSON keys.
 */
package com.syvoria.upcl.smartbilling.model.login

import com.google.gson.annotations.SerializedName

data class Subdivision(
    @SerializedName("subdivName")
    val subdivName: String,
    @SerializedName("subdivisionId")
    val subdivisionId: String
)
