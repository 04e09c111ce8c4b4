/*
 * Sends the same multipart upload as submitMeterDetailsAll, but leaves the three reading values
 * empty. Only the consumer number, the user name, the status, the date, the remarks, the location,
 * the office id, the IMEI and the three image parts carry data. The response goes to
 * BillingCallback with the flag 1 instead of 0.
 */
package com.syvoria.upcl.smartbilling.fragments

import com.syvoria.upcl.smartbilling.fragments.Billing.BillingCallback
import com.syvoria.upcl.smartbilling.model.MtrImageResponse.UploadMtrImageResponse
import retrofit2.Callback
import app.network.ApiClientFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Upload the meter details with the three reading fields sent empty
internal fun MeterDetailFragment.submitMeterDetailsBlankFields(
    uploadMtrDetailsEndpoint: String,
    userName: String,
    currentDate: String,
    officeId: String,
    imeiNumber: String,
    mpBodyFile: MultipartBody.Part,
    mpBodyFile2: MultipartBody.Part,
    mpBodyFile3: MultipartBody.Part
) {
    // The three empty strings fill the KWH, KVAH and KW positions used by submitMeterDetailsAll.
    // They still become request parts, so the server receives empty fields rather than missing
    // ones. Status and remarks are read through binding!!, so the view must still exist when this
    // is called.
    ApiClientFactory.createApiWithInterceptor().uploadMeterReading(
        uploadMtrDetailsEndpoint,
        placeholderText.toRequestBody("text/plain".toMediaTypeOrNull()),
        userName.toRequestBody("text/plain".toMediaTypeOrNull()),
        "".toRequestBody("text/plain".toMediaTypeOrNull()),
        "".toRequestBody("text/plain".toMediaTypeOrNull()),
        "".toRequestBody("text/plain".toMediaTypeOrNull()),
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
        mpBodyFile2,
        mpBodyFile3
    ).enqueue(BillingCallback(this, 1) as Callback<UploadMtrImageResponse>)
}
