/*
 * Holds a status code and status message mapped from the STATUS and STATUSMSG JSON keys.
 */
package com.syvoria.upcl.smartbilling.model.password

import com.google.gson.annotations.SerializedName as JsonKey

data class PasswordModel (

	@JsonKey("STATUS") val sTATUS : String,
	@JsonKey("STATUSMSG") val sTATUSMSG : String
)
