package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import androidx.lifecycle.lifecycleScope
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MasterSyncEntity
import com.syvoria.upcl.smartbilling.utility.RoomDB
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// One master_sync row per tariff master and category, written as the master's rows are stored; the
// dashboard marks the rows not yet synced as synced.
internal suspend fun OfflineDashboardFragment.noteMasterRow(master: String, category: String) {
    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
    val dao = RoomDB.myroomDb(requireContext()).userDao()
    withContext(Dispatchers.IO) { dao.insertMasterSync(MasterSyncEntity(master, category, "Downloaded", month)) }
}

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
