/*
 * Sends the stored login request to the endpoint's login URL through its service, returning the
 * raw Retrofit Response so callers can inspect status and body.
 */
package com.syvoria.upcl.smartbilling.login

import com.syvoria.upcl.smartbilling.model.login.LoginNewModel
import com.syvoria.upcl.smartbilling.model.login.LoginRequestModel
import retrofit2.Response

class LoginRequestCall(private val endpoint: LoginEndpoint, private val loginRequestModel: LoginRequestModel) {

    suspend fun call(): Response<LoginNewModel> {
        return endpoint.service.login(endpoint.loginUrl, loginRequestModel)
    }
}
