package com.syvoria.upcl.smartbilling.model.password

import json.JsonKey

/**
 * Response keys are upper case; both fields are non-null Strings.
 */
data class PasswordModel (

	@JsonKey("STATUS") val sTATUS : String,
	@JsonKey("STATUSMSG") val sTATUSMSG : String
)
