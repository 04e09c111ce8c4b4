/*
 * Uploads locally stored image files in the background: each pending row from the Room DAO becomes
 * a multipart request carrying credentials from SecurePreferences and is sent synchronously on the
 * IO dispatcher. When the server answers with a "success" status, both status columns are marked
 * "Uploaded" and the local file is deleted. A failure for one entry is swallowed so the others
 * still go out, and only a failure outside the loop asks WorkManager to retry.
 */
package com.syvoria.upcl.smartbilling.utility

import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClientFactory
import app.network.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ImageUploadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val dao: Bill_DAO = RoomDB.myroomDb(appContext).userDao()
    private val api: ApiService = ApiClientFactory.getCachedAuthApi()

    /**
     * These four values are read once, when the worker is constructed, so a change in
     * SecurePreferences affects only later runs; a missing key yields the default.
     */
    var username = SecurePreferences.getStringShared("userName", "").toString()
    var keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
    var userCode = SecurePreferences.getStringShared("userCode", "").toString()
    var loginId = SecurePreferences.getStringShared("loginId", "").toString()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // If reading the pending rows throws, the outer catch returns retry and WorkManager
            // schedules another run.
            val pending = dao.getAllPendingImageListSync()
            pending.forEach { entity ->
                try {
                    val file = File(entity.imageBitmap)
                    // A row whose file is gone is skipped without a status change, so it stays
                    // pending and is queried again on every run.
                    if (!file.exists()) return@forEach

                    val reqBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    val part = MultipartBody.Part.createFormData("file", file.name, reqBody)

                    // synchronous upload call
                    val response = api.uploadAppImageAlt(
                        Constants.uploadMtrImage,
                        keyValue.toRequestBody("text/plain".toMediaTypeOrNull()),
                        entity.accountNumber.toRequestBody("text/plain".toMediaTypeOrNull()),
                        loginId.toRequestBody("text/plain".toMediaTypeOrNull()),
                        Constants.releaseId.toRequestBody("text/plain".toMediaTypeOrNull()),
                        userCode.toRequestBody("text/plain".toMediaTypeOrNull()),
                        part
                    ).execute()

                    // A 2xx reply with a null body or a status other than "success" leaves the row
                    // pending and keeps the file, so it is sent again on the next run.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.status.equals("success", ignoreCase = true)) {
                            // Marks uploaded by account number first and then by row id, so every
                            // row for the account and this exact row both leave the pending list.
                            dao.picStatusUpdateNew("Uploaded", entity.accountNumber)
                            dao.picStatusUpdate("Uploaded", entity.id)
                            // delete local file after successful upload
                            file.delete()
                        }
                    } else {
                        // read and discard the error body
                        response.errorBody()?.string()
                    }
                } catch (e: Exception) {
                    // skip this entry and continue with the next one
                }
            }
            // Success is returned even if every upload failed, because each entry's exceptions are
            // caught inside the loop.
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
