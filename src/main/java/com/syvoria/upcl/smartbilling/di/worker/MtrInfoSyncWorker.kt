/*
 * Uploads each locally pending additional meter-info record to the server. It marks a record
 * "Uploaded" when the server accepts it or reports it as a duplicate. doWork reads the pending
 * list from userDao and posts the records one at a time in list order. It hands each response to
 * handleResponse, which is the only code here that changes a record's status.
 */
package com.syvoria.upcl.smartbilling.di.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.network.ApiClientFactory
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import org.json.JSONObject
import retrofit2.Response

class MtrInfoSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    private val userDao = RoomDB.myroomDb(context).userDao()

    override suspend fun doWork(): Result {
        try {
            val list = userDao.getPendingInfo()
            // A rejected response leaves that record's status unchanged and the loop moves on, so
            // the work still reports success.
            for (item in list) {
                val apiService = ApiClientFactory.createApiWithInterceptor()

                val response = apiService.saveMtrAdditionalInfo(Constants.saveAdditionalMtrURL, item)
                handleResponse(response,item)
            }
            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }

    private suspend fun handleResponse(response: Response<*>,item:MtrAdditionalInfoEntity) {
        if (response.isSuccessful) {
            userDao.updateStatus(item.accountNo,"Uploaded")
        } else {
            // Read Error Body
            val errorBody = response.errorBody()?.string()

            // Parse the error JSON; null when the body is not valid JSON
            val errorResponse: JSONObject? = try {
                JSONObject(errorBody ?: "")
            } catch (e: Exception) {
                null
            }

            // A duplicate upload means the record is already on the server
            if (errorResponse?.optInt("status") == 400 &&
                errorResponse.optString("statusmsg").contains("Duplicate", ignoreCase = true)
            ) {

                userDao.updateStatus(item.accountNo,"Uploaded")

            }
        }
    }
}
