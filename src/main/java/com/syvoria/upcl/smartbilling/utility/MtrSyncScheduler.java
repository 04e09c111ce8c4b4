/*
 * Enqueues one run of MtrInfoSyncWorker under a fixed unique name, to start once a network
 * connection exists.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import com.syvoria.upcl.smartbilling.di.worker.MtrInfoSyncWorker;

import androidx.work.WorkManager;

import java.util.Collections;

public final class MtrSyncScheduler {
    public static final MtrSyncScheduler INSTANCE = new MtrSyncScheduler();

    private MtrSyncScheduler() {}

    /**
     * Every call shares this name, which lets WorkManager treat them as one job.
     */
    private static final String UNIQUE_WORK_NAME = "MtrAddInfoSyncWork";

    public static void scheduleMtrSync(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest syncWork = new OneTimeWorkRequest.Builder(MtrInfoSyncWorker.class)
                .setConstraints(constraints)
                .build();

        // With KEEP, a call made while a run is still enqueued or running does nothing, so
        // repeated triggers do not stack. After that run ends, the next call schedules a fresh
        // one.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(
                        UNIQUE_WORK_NAME,
                        ExistingWorkPolicy.KEEP,   // Keep existing job if already scheduled
                        Collections.singletonList(syncWork)
                );
    }
}
