/*
 * Holds the STATUS and STATUSMSG values of a mobile-number update response.
 */
package com.syvoria.upcl.smartbilling.model.updatemNo

import com.google.gson.annotations.SerializedName as JsonKey

data class MobileUpdateModel (

	@JsonKey("STATUS") val sTATUS : String,
	@JsonKey("STATUSMSG") val sTATUSMSG : String
)
