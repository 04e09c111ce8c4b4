package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Runs each pending master-data sync in turn, waiting for one to finish before the next.
internal suspend fun OfflineDashboardFragment.syncMasterData(
    isCalMastSynced: Boolean,
    isMasSynced: Boolean,
    isSwitchSynced: Boolean,
    isTypeSynced: Boolean
) {
    // A true flag skips that table. With all four true, this returns at once.
    if (!isCalMastSynced) {
        val deferredDocList = lifecycleScope.launch { syncTrfcalcmastDetail() }
        // join waits for the job to end but does not rethrow its failure, so the next sync still
        // starts.
        deferredDocList.join()
    }

    if (!isMasSynced) {
        val deferredDocList = lifecycleScope.launch { syncTrfmasDetail() }
        deferredDocList.join()
    }

    if (!isSwitchSynced) {
        val deferredDocList = lifecycleScope.launch { synctrfswitchDetail() }
        deferredDocList.join()
    }

    if (!isTypeSynced) {
        val deferredDocList = lifecycleScope.launch { syncTrfTypeDetail() }
        deferredDocList.join()
    }
}
