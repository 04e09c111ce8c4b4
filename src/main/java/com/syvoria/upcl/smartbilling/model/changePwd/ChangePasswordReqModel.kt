/*
 * Groups four strings; without @SerializedName, Gson would key them by property name.
 */
package com.syvoria.upcl.smartbilling.model.changePwd

data class ChangePasswordReqModel(
    val ChangeValue:String,
    val employeeId:String,
    val userimei:String,
    val username:String
)
