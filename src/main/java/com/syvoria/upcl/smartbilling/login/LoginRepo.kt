package com.syvoria.upcl.smartbilling.login

import com.syvoria.upcl.smartbilling.model.login.LoginRequestModel
import retrofit2.Response
import com.syvoria.upcl.smartbilling.model.login.LoginNewModel

/**
 * The login call of the login repository (LoginEndpoint).
 */
suspend fun LoginEndpoint.loginRepo(loginRequestModel: LoginRequestModel?): Response<LoginNewModel> =
    LoginRequestCall(this, loginRequestModel!!).call()
