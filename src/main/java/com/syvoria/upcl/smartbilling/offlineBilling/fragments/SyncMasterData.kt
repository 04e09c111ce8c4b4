package com.syvoria.upcl.smartbilling.offlineBilling.fragments

// Runs each pending master-data sync in turn, waiting for one to finish before the next.
internal suspend fun OfflineDashboardFragment.syncMasterData(
    isCalMastSynced: Boolean,
    isMasSynced: Boolean,
    isSwitchSynced: Boolean,
    isTypeSynced: Boolean
) {
    // A true flag skips that table. With all four true, this returns at once.
    if (!isCalMastSynced) {
        val deferredDocList = syncTrfcalcmastDetail()
        // join waits for the job to end but does not rethrow its failure, so the next sync still
        // starts.
        deferredDocList.join()
    }

    if (!isMasSynced) {
        val deferredDocList = syncTrfmasDetail()
        deferredDocList.join()
    }

    if (!isSwitchSynced) {
        val deferredDocList = synctrfswitchDetail()
        deferredDocList.join()
    }

    if (!isTypeSynced) {
        val deferredDocList = synctrftypeDetail()
        deferredDocList.join()
    }
}
