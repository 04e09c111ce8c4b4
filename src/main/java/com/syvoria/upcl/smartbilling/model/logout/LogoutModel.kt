package com.syvoria.upcl.smartbilling.model.logout

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null Strings, and equality compares both.
 */
data class LogoutModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("statusMessage")
    val statusMessage: String
)
