/*
 * Uploads an observation as a multipart request. Each text value becomes a text/plain body: the
 * chosen autvPremise text, appUserName, pendingRemarks (which UserSearchResult fills with the
 * service number), the etRemarks text, the fragment's two coordinate fields and imeiNumber. These
 * go with the caller's saveObservation string and image part to uploadObservation, which is
 * enqueued with a BillingCallback.
 */
package com.syvoria.upcl.smartbilling.fragments

import app.network.ApiClientFactory
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingCallback
import com.syvoria.upcl.smartbilling.model.observations.ObservationResponse
import retrofit2.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * binding must be non-null when this runs, or the !! reads throw.
 */
internal fun AbnormalActivitiesFragment.sendObservation(saveObservation: String, mpBodyFile: MultipartBody.Part) {
    val webClient = ApiClientFactory.createApiWithInterceptor()

    val mpBodyObservation = binding!!.autvPremise.text.toString()
        .toRequestBody("text/plain".toMediaTypeOrNull())

    val mpReqUserName = appUserName
        .toRequestBody("text/plain".toMediaTypeOrNull())

    val mpBodyRemarks = pendingRemarks
        .toRequestBody("text/plain".toMediaTypeOrNull())

    val mpBodyGeneralRemarks = binding!!.etRemarks.text.toString()
        .toRequestBody("text/plain".toMediaTypeOrNull())


    val mpBodyLatitude = longitude.toString()
        .toRequestBody("text/plain".toMediaTypeOrNull())

    val mpBodyLongitude = latitude.toString()
        .toRequestBody("text/plain".toMediaTypeOrNull())

    val mpBodyImeiNo = imeiNumber
        .toRequestBody("text/plain".toMediaTypeOrNull())

    // Parts are passed by position, so their order must match the parameter list of
    // uploadObservation.
    webClient.uploadObservation(
        saveObservation,
        mpBodyObservation,
        mpReqUserName,
        mpBodyRemarks,
        mpBodyGeneralRemarks,
        mpBodyLatitude,
        mpBodyLongitude,
        mpBodyImeiNo,
        mpBodyFile



    )
        .enqueue(BillingCallback(this, 2) as Callback<ObservationResponse>)
}
