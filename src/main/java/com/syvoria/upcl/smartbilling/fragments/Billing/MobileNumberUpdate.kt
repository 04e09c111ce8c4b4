/*
 * Sends a mobile-number update to its endpoint, passing the query map through and running the call
 * on the IO dispatcher.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.updatemNo.MobileUpdateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  mobileNumberUpdate(commonApiRepo: ApiUrls,
                         dtrMap: Map<String, String?>) : retrofit2.Response<MobileUpdateModel> {
    return withContext(Dispatchers.IO) {
        // Because of type erasure the cast checks nothing, so any null value in the map reaches
        // apiService.
        commonApiRepo.apiService.getMobileUpdate(commonApiRepo.mobileNoUpdateUrl,dtrMap as Map<String, String>)
    }
}
