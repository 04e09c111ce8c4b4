/*
 * Queues a single background run of ImageUploadWorker, which WorkManager starts only once a
 * network connection is available.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import java.util.Collections;

public final class ImageWorkManagerUtil {

    public static final ImageWorkManagerUtil INSTANCE = new ImageWorkManagerUtil();

    private ImageWorkManagerUtil() {
    }
    
    public final void scheduleImageUpload(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ImageUploadWorker.class)
                .setConstraints(constraints)
                .build();

        // REPLACE under the fixed name ImageUploadWork means each call cancels any pending or
        // running work of that name and enqueues the new request, so only the latest one is kept.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("ImageUploadWork", ExistingWorkPolicy.REPLACE, Collections.singletonList(workRequest));
    }

}
