/*
 * Submits a password change by sending the request model to the change-password URL from ApiUrls
 * on the IO dispatcher, then returns the raw Response to the suspended caller.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordModel
import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordReqModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  changePassword(commonApiRepo: ApiUrls,
                         dtrMap : ChangePasswordReqModel) : retrofit2.Response<ChangePasswordModel> {
    return withContext(Dispatchers.IO) {
        // Unlike the map-based calls in this package, the request model is passed straight through
        // with no cast.
        commonApiRepo.apiService.changePassword(commonApiRepo.changePasswordUrl,dtrMap)
    }
}
