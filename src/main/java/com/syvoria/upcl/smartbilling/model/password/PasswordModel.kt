package com.syvoria.upcl.smartbilling.model.password

import com.google.gson.annotations.SerializedName

/**
 * Response keys are upper case; both fields are non-null Strings.
 */
data class PasswordModel (

	@SerializedName("STATUS") val sTATUS : String,
	@SerializedName("STATUSMSG") val sTATUSMSG : String
)
