/*
 * Gson maps one JSON object onto a list of Subdivision entries, a nested UserDetails object and
 * six strings; even maxBilledUnit and uploadFlag arrive as strings, so callers must parse them.
 */
package com.syvoria.upcl.smartbilling.model.login

import com.google.gson.annotations.SerializedName

data class LoginNewModel(
    @SerializedName("subdivisions")
    val subdivisions: List<Subdivision>,
    @SerializedName("userDetails")
    val userDetails: UserDetails,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusmsg")
    val statusmsg: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("uploadFlag")
    val uploadFlag: String,
    @SerializedName("maxBilledUnit")
    val maxBilledUnit: String,
    @SerializedName("billBasisValidation")
    val billBasisValidation: String

)
