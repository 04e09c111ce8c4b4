package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.view.View
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.RoomDB

private suspend fun OfflineBillPrintFragmentTesting.loadDataFromRoomDB(accountNo: String) {


    val userDao = RoomDB.myroomDb(requireActivityContext()).userDao()
    val printData = userDao.getRePrintData(accountNo)
    printData.toString()
    // Only the first matching row fills the bill. An empty result stops the spinner and alerts the
    // user instead.
    if (printData.isNotEmpty()) {

           fillBillFromEntity(printData[0])

    } else {

        binding!!.reprintProgressBar.visibility = View.GONE
        Alerts.showAlertMessage("No Data Found.", requireActivityContext())
    }
}
