/*
 * Calls the logout endpoint from ApiUrls on the IO dispatcher and hands the raw Response back to
 * the suspended caller.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.logout.LogoutModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  logout(commonApiRepo: ApiUrls) : retrofit2.Response<LogoutModel> {
    return withContext(Dispatchers.IO) {
        commonApiRepo.apiService.logout(commonApiRepo.logoutUrl)
    }
}
