/*
 * Writes currentDate as the refresh date for the first downloaded entity's book and group through
 * the Room DAO.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import com.syvoria.upcl.smartbilling.utility.RoomDB

suspend fun OfflineBillingFragmentNew.updateBookRefreshStatus(currentDate: String) {
    val roomDb: Bill_DAO = RoomDB.myroomDb(requireContext()).userDao()

    // An empty downloadedEntities throws here, before any write.
    roomDb.updateBookRefreshDate(
        currentDate,
        downloadedEntities[0].bookNo,
        downloadedEntities[0].groupCode
    )
}
