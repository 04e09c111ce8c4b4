/*
 * Uploads each image still pending in the Room database to the server one at a time, then marks
 * the record as uploaded and deletes its local file. The DAO returns the pending list
 * synchronously and execute() blocks, so the caller has to run this off the main thread. A failure
 * for one record is caught so that the loop moves on to the next record.
 */
package com.syvoria.upcl.smartbilling.fragments

import app.network.ApiClientFactory
import com.syvoria.upcl.smartbilling.model.UploadImageResponse
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import com.syvoria.upcl.smartbilling.utility.Constants
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun SyncFragment.uploadImageIfOnline(dao: Bill_DAO){
    val pendingImages = dao.getAllPendingImageListSync()
    for (billData in pendingImages) {
        try {
            // imageBitmap holds a file path, and records whose file no longer exists are skipped
            // with their status unchanged.
            val imagePath = billData.imageBitmap
            val file = File(imagePath)
            if (!file.exists()) {
                continue
            }
            val compressedFile = file
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), compressedFile)
            val imagePart = MultipartBody.Part.createFormData(
                "file",
                compressedFile.name,
                requestFile
            )
            val api = ApiClientFactory.getCachedAuthApi()
            // The form fields go in this order: the uploadMtrImage constant, keyValue, the account
            // number, loginId, the release id, userCode, then the image part.
            val response = api.uploadAppImageAlt(
                Constants.INSTANCE.uploadMtrImage,
                keyValue.toRequestBody("text/plain".toMediaTypeOrNull()),
                billData.accountNumber.toRequestBody("text/plain".toMediaTypeOrNull()),
                loginId.toRequestBody("text/plain".toMediaTypeOrNull()),
                Constants.INSTANCE.releaseId.toRequestBody("text/plain".toMediaTypeOrNull()),
                userCode.toRequestBody("text/plain".toMediaTypeOrNull()),
                imagePart
            ).execute()
            if (response.isSuccessful) {
                val uploadResponse = response.body() as UploadImageResponse?
                if (uploadResponse?.status.equals("success", ignoreCase = true)) {
                    // ✅ Update status
                    dao.picStatusUpdateNew("Uploaded",billData.accountNumber)
                    // Status is written twice, once keyed by the account number and once by this
                    // record's id.
                    dao.picStatusUpdate("Uploaded", billData.id)
                    // ✅ Delete the uploaded image file
                    try {
                        // The file is deleted only after a success status, so a rejected upload
                        // keeps its file for the next run.
                        compressedFile.delete()
                    } catch (e: Exception) {
                        // a failed delete does not stop the loop
                    }
                }
            } else {
                // The error body is closed to free the connection, and the record keeps its status
                // so it is tried again on the next run.
                response.errorBody()?.close()
            }
        } catch (ex: java.lang.Exception) {
            // a failed upload is skipped; the next image is tried
        }
    }

}
