/*
 * Fills the reprint bill from the first Room record found for the account, or stops the progress
 * bar and alerts when none exist.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.view.View
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.RoomDB

internal suspend fun OfflineBillPrintFragmentTesting.loadDataFromRoomDB(accountNo: String) {


    val userDao = RoomDB.myroomDb(requireActivity()).userDao()
    val printData = userDao.getRePrintData(accountNo)
    printData.toString()
    // Null and empty results both take the alert branch.
    if (!printData.isNullOrEmpty()) {

           fillBillFromEntity(printData[0])

    } else {

        binding!!.reprintProgressBar.visibility = View.GONE
        Alerts.showAlertMessage("No Data Found.", requireActivity())
    }
}
