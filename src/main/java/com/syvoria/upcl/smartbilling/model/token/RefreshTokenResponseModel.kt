/*
 * Carries a response's status, status message and token, mapped from JSON; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.syvoria.upcl.smartbilling.model.token

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RefreshTokenResponseModel (

	@JsonKey("status") val status : String,
	@JsonKey("statusMessage") val statusMessage : String,
	@JsonKey("token") val token : String
)
