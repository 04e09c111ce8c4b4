package com.syvoria.upcl.smartbilling.model.token

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenResponseModel (

	@SerializedName("status") val status : String,
	@SerializedName("statusMessage") val statusMessage : String,
	@SerializedName("token") val token : String
)
