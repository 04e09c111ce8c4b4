package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.utils.futures.i_2
import e2.l_2
import i.f_2
import kotlinx.coroutines.suspendCancellableCoroutine
import o2.d_2
import o2.j_2
import o2.k_2
import w0.h_2
import java.util.Collections

object BillUploadManager {

    /**
     * The upload request and the status query find the same work through this shared unique name.
     */
    private const val UNIQUE_WORK_NAME = "BillUploadWorker"
    val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun enqueueBillUpload(context: Context) {
        val billUploadRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setConstraints(constraints)
            .addTag("BillUploadWork")
            .build()
        // REPLACE cancels any pending or running upload under this name and queues the new one. It
        // only runs while a network is connected.
        l_2.d(context)
            .c(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, Collections.singletonList(billUploadRequest))
    }

    /**
     * Returns true only if some work under the name is RUNNING. An empty list, enqueued or blocked
     * work, and any error all give false.
     */
    suspend fun isUploadInProgress(context: Context): Boolean =
        suspendCancellableCoroutine { continuation ->
            // queries the work infos of the unique upload work on the work manager's task executor
            val workManager = l_2.d(context)
            val statusRunnable: d_2 = k_2(workManager, UNIQUE_WORK_NAME, 0)
            ((workManager.v as f_2).e as j_2).execute(statusRunnable)
            (statusRunnable.e as i_2<*>).a(Runnable {
                    try {
                        // After the first query completes, a fresh query is run and read with
                        // get(), and that result decides the answer.
                        val lw = l_2.d(context)
                        val infosRunnable: d_2 = k_2(lw, UNIQUE_WORK_NAME, 0)
                        ((lw.v as f_2).e as j_2).execute(infosRunnable)
                        val workInfos = (infosRunnable.e as i_2<*>).get() as List<WorkInfo>
                        var isUploading = false
                        if (workInfos.isNotEmpty()) {
                            isUploading = workInfos.any { it.state == WorkInfo.State.RUNNING }
                        }
                        continuation.resume(isUploading, onCancellation = {})
                    } catch (e: Exception) {
                        // Any failure is reported as not uploading rather than passed to the
                        // caller.
                        continuation.resume(false, onCancellation = {})
                    }
                }, h_2.b(context))
        }


}
