/*
 * Carries the status and message Gson parses from a logout response.
 */
package com.syvoria.upcl.smartbilling.model.logout

import com.google.gson.annotations.SerializedName as b

data class LogoutModel(
    @b("status")
    val status: String,
    @b("statusMessage")
    val statusMessage: String
)
