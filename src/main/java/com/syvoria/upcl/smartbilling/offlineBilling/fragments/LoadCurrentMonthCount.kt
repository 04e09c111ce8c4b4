/*
 * Shows the dashboard's fifth card only when the stored row count for the given month is positive;
 * the count is read in the caller's context, and only the view change switches to Main.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OfflineDashboardFragment.loadCurrentMonthCount(currentMonth: Int) {
    val billDao = RoomDB.myroomDb(requireContext()).userDao()
    val rawMonth = currentMonth.toString()
    val currentMonthDataCount = billDao.getCurrentMonthDataCount(rawMonth)
    currentMonthDataCount.toString()
    // A null count is treated as zero, so the card stays hidden.
    if ((currentMonthDataCount ?: 0L) > 0L) {
        withContext(Dispatchers.Main) {
            showFifthCard()
        }
    }
}
