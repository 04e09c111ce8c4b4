/*
 * Examines a login Response, first by its HTTP success flag and then by whether the body's
 * userDetails status equals SUCCESS ignoring case; a null body or userDetails gives a null status,
 * which never matches.
 */
package com.syvoria.upcl.smartbilling.login

import com.syvoria.upcl.smartbilling.model.login.LoginNewModel
import retrofit2.Response

class LoginViewModelHandleLoginResponse(
    private val response: Response<LoginNewModel>) {

    suspend fun call() {
        if (response.isSuccessful) {
            val loginResponse = response.body()

            if (loginResponse?.userDetails?.status.equals("SUCCESS", ignoreCase = true)) {
               throw NullPointerException()
            } else {
                throw NullPointerException()
            }
        } else {
            throw NullPointerException()
        }
    }


}
