package com.syvoria.upcl.smartbilling.model.updatemNo

import com.google.gson.annotations.SerializedName

/**
 * Same STATUS/STATUSMSG shape as PasswordModel, kept as a separate type.
 */
data class MobileUpdateModel (

	@SerializedName("STATUS") val sTATUS : String,
	@SerializedName("STATUSMSG") val sTATUSMSG : String
)
