/*
 * Holds a login request model and an Android Context for a suspending login call.
 */
package com.syvoria.upcl.smartbilling.login

import android.content.Context
import com.syvoria.upcl.smartbilling.model.login.LoginRequestModel

class LoginViewModelLogin(
    private val loginReq: LoginRequestModel,
    private val context: Context
) {
    
   suspend fun call(){
        throw NullPointerException()
    }

}
