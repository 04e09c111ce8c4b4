/*
 * Four strings bundled as a value; data class equality compares all four.
 */
package com.syvoria.upcl.smartbilling.model.login

data class LoginRequestModel(
    val releaseId:String,
    val userimei:String,
    val username:String,
    val uservalue:String
)
