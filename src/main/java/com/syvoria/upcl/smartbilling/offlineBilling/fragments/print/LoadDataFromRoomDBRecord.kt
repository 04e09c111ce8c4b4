/*
 * Loads the reprint record for an account from the Room database and fills the fragment from it,
 * or stops loading and shows an alert.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.view.View
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.RoomDB

internal suspend fun OfflineBillPrintFragment.loadDataFromRoomDBRecord(accountNo: String) {
    val userDao = RoomDB.myroomDb(requireContext()).userDao()
    userDao.getRePrintDetailByAcNo(accountNo).let { value ->
        value.toString()
        if (value.isNotEmpty()) {
            // Only the first row is used when several rows match the account.
            populateFields(value[0])
        } else {
            binding!!.reprintProgressBar.visibility = View.GONE
            Alerts.showAlertMessage(
                "No Data Found.",
                requireContext()
            )
        }
    }
}
