/*
 * Schedules the bill upload worker as one unique job that needs a network connection, and lets
 * callers watch or check its state. enqueueBillUpload builds and queues the request. startUpload
 * queues the same work and returns LiveData under the same unique name. isUploadInProgress turns a
 * one-off work-info query into a suspending Boolean.
 */
package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections

object BillUploadManager {

    private const val UNIQUE_WORK_NAME = "BillUploadWorker"
    /**
     * Work waits in the queue until the device has a connected network, so an upload requested
     * offline starts later instead of failing.
     */
    val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun enqueueBillUpload(context: Context) {
        val billUploadRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setConstraints(constraints)
            .addTag("BillUploadWork")
            .build()
        // REPLACE cancels any pending or running work under the same name, so repeated calls leave
        // only the newest request.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, Collections.singletonList(billUploadRequest))
    }

    /**
     * Queues the upload as enqueueBillUpload does and returns the unique work's infos, so the
     * caller can observe when it finishes.
     */
    fun startUpload(context: Context): LiveData<List<WorkInfo>> {
        enqueueBillUpload(context)
        return WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(UNIQUE_WORK_NAME)
    }

    suspend fun isUploadInProgress(context: Context): Boolean =
        suspendCancellableCoroutine { continuation ->
            // queries the work infos of the unique upload work on the work manager's task executor
            val workManager = WorkManager.getInstance(context)
            val statusFuture = workManager.getWorkInfosForUniqueWork(UNIQUE_WORK_NAME)
            statusFuture.addListener(Runnable {
                    try {
                        val lw = WorkManager.getInstance(context)
                        val workInfos = lw.getWorkInfosForUniqueWork(UNIQUE_WORK_NAME).get() as List<WorkInfo>
                        var isUploading = false
                        if (workInfos.isNotEmpty()) {
                            // Only RUNNING counts, so work still ENQUEUED while waiting for
                            // network, or already finished, gives false. For example, states
                            // ENQUEUED and SUCCEEDED give false, while one RUNNING entry among
                            // them gives true.
                            isUploading = workInfos.any { it.state == WorkInfo.State.RUNNING }
                        }
                        continuation.resume(isUploading, onCancellation = {})
                    } catch (e: Exception) {
                        // Any failure of the query reports false rather than throwing into the
                        // suspended caller.
                        continuation.resume(false, onCancellation = {})
                    }
                }, ContextCompat.getMainExecutor(context))
        }


}
