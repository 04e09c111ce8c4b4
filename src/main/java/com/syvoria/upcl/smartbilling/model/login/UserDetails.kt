/*
 * Holds the user record that Gson builds from a login response, binding each property to the JSON
 * key of the same name through the SerializedName annotation imported as b.
 */
package com.syvoria.upcl.smartbilling.model.login

import com.google.gson.annotations.SerializedName as b

/**
 * Properties typed Any accept whatever JSON value arrives, which Gson turns into a string, number,
 * boolean, list or map.
 */
data class UserDetails(
    @b("commonMessageInBillPrint")
    val commonMessageInBillPrint: String,
    @b("dviolenceMsg")
    val dviolenceMsg: String,
    @b("keyValue")
    val keyValue: String,
    @b("mobileNumber")
    val mobileNumber: Any,
    @b("name")
    val name: String,
    @b("officeDetails")
    val officeDetails: Any,
    @b("releaseId")
    val releaseId: String,
    @b("role")
    val role: Any,
    @b("roleid")
    val roleid: String,
    @b("status")
    val status: String,
    @b("statusmsg")
    val statusmsg: String,
    @b("userCode")
    val userCode: String,
    @b("username")
    val username: Any,
    @b("loginTime")
    val loginTime: Any,
    @b("logoutTime")
    val logoutTime: Any,
    @b("accessto")
    val accessto: String,
    @b("exportBillData")
    val exportBillData: String
)
