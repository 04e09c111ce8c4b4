/*
 * Builds and enqueues the full meter-reading upload as multipart text and file parts. The text
 * parts are the consumer number from placeholderText, the user name, the KWH, KVAH and KW
 * readings, the status from the form, the date, the remarks, the stored latitude and longitude,
 * the office id and the IMEI. Three image parts follow. The response is handled by BillingCallback
 * with the flag 0.
 */
package com.syvoria.upcl.smartbilling.fragments

import com.syvoria.upcl.smartbilling.fragments.Billing.BillingCallback
import com.syvoria.upcl.smartbilling.model.MtrImageResponse.UploadMtrImageResponse
import retrofit2.Callback
import app.network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Upload the meter readings together with the captured images and location
internal fun MeterDetailFragment.submitMeterDetailsAll(
    uploadMtrDetailsEndpoint: String,
    userName: String,
    currentDate: String,
    officeId: String,
    imeiNumber: String,
    mpBodyFile: MultipartBody.Part,
    mpBodyFileKw: MultipartBody.Part,
    mpBodyFileKvah: MultipartBody.Part
) {
    // uploadMeterReading matches these arguments by position, so moving any of them changes which
    // field receives the value. Empty form fields are sent as empty strings, because nothing here
    // checks them. binding!! throws if the view is gone, and then no request is made. enqueue
    // returns at once, and the result arrives later in the callback.
    ApiClientFactory.createApiWithInterceptor().uploadMeterReading(
        uploadMtrDetailsEndpoint,
        placeholderText.toRequestBody("text/plain".toMediaTypeOrNull()),
        userName.toRequestBody("text/plain".toMediaTypeOrNull()),
        binding!!.meterDetailsEtKwh.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        binding!!.meterDetailsEtKvah.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        binding!!.meterDetailsEtKw.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        binding!!.meterDetailsStatus.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        currentDate.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        binding!!.etRemarks.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        latitude.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        longitude.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        officeId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        imeiNumber.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        mpBodyFile,
        mpBodyFileKw,
        mpBodyFileKvah
    ).enqueue(BillingCallback(this, 0) as Callback<UploadMtrImageResponse>)
}
