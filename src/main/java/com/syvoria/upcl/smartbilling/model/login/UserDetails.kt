package com.syvoria.upcl.smartbilling.model.login

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any declare no shape, so callers must check the runtime type before use. The rest
 * are non-null Strings, and equality compares every field.
 */
data class UserDetails(
    @SerializedName("commonMessageInBillPrint")
    val commonMessageInBillPrint: String,
    @SerializedName("dviolenceMsg")
    val dviolenceMsg: String,
    @SerializedName("keyValue")
    val keyValue: String,
    @SerializedName("mobileNumber")
    val mobileNumber: Any,
    @SerializedName("name")
    val name: String,
    @SerializedName("officeDetails")
    val officeDetails: Any,
    @SerializedName("releaseId")
    val releaseId: String,
    @SerializedName("role")
    val role: Any,
    @SerializedName("roleid")
    val roleid: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusmsg")
    val statusmsg: String,
    @SerializedName("userCode")
    val userCode: String,
    @SerializedName("username")
    val username: Any,
    @SerializedName("loginTime")
    val loginTime: Any,
    @SerializedName("logoutTime")
    val logoutTime: Any,
    @SerializedName("accessto")
    val accessto: String,
    @SerializedName("exportBillData")
    val exportBillData: String
)
