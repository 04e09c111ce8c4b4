/*
 * Builds an upload request that sends five request bodies and one multipart file part to the image
 * upload URL held in ApiUrls.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.model.UploadImageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadImage(
    commonApiRepo: ApiUrls,
    reqBod1: okhttp3.RequestBody,
    reqBod2: okhttp3.RequestBody,
    reqBod3: okhttp3.RequestBody,
    reqBod4: okhttp3.RequestBody,
    reqBod5: okhttp3.RequestBody,
    file: okhttp3.MultipartBody.Part
): retrofit2.Call<UploadImageResponse> {
    // Unlike the other calls here, the result is a retrofit2.Call. Retrofit sends nothing until
    // the caller executes or enqueues it, so only the Call's creation runs on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        commonApiRepo.apiService.uploadAppImageAlt(
            commonApiRepo.uploadMeterImageUrl,
                reqBod1,
            reqBod2,
            reqBod3,
            reqBod4,
            reqBod5,
            file
        )
    }
}
