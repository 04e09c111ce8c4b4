package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * Each selected id sits beside its option list; only STATUS and STATUSMSG use uppercase keys.
 */
data class Data(
    @SerializedName("dtrId")
    val dtrId: String,
    @SerializedName("dtrList")
    val dtrList: List<Dtr>,
    @SerializedName("feederId")
    val feederId: String,
    @SerializedName("feederList")
    val feederList: List<Feeder>,
    @SerializedName("officeId")
    val officeId: String,
    @SerializedName("poleId")
    val poleId: String,
    @SerializedName("poleList")
    val poleList: List<Pole>,
    @SerializedName("STATUS")
    val sTATUS: String,
    @SerializedName("STATUSMSG")
    val sTATUSMSG: String,
    @SerializedName("substationId")
    val substationId: String,
    @SerializedName("substationList")
    val substationList: List<Substation>
)
