/*
 * Reads the downloaded count and the refresh count for a date from the Room DAO, then hands both
 * to updatePendingCounts on the main thread.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OfflineDashboardFragment.loadPendingCounts(currentDate: String) {
    val count: Long
    val billDao = RoomDB.myroomDb(requireContext()).userDao()
    count = billDao.getDownloadedCount().toLong()
    val refreshDao = RoomDB.myroomDb(requireContext()).userDao()
    // A null refresh count becomes 0, so the view always gets a number.
    val refreshcount = (refreshDao.getRefreshCount(currentDate.toString()) ?: 0L).toLong()
    withContext(Dispatchers.Main) {
        updatePendingCounts(count, refreshcount)
    }
}
