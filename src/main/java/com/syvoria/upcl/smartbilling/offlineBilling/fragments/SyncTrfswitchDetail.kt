/*
 * Reads trfswitch.csv from the app assets and stores the first six columns of each row as a
 * TRF_SWITCH through the DAO's inserttrfSwich. Column 1 is then reported to noteMasterRow under
 * tariff_switching. "tariffSwitch" is marked "Synced" only after the last row succeeds.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_SWITCH
import com.syvoria.upcl.smartbilling.roomdb.offlineBilling.RoomDBBilling
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.opencsv.CSVReader
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

suspend fun OfflineDashboardFragment.synctrfswitchDetail() {
    // Variables
    val streamReader = InputStreamReader(requireContext().assets.open("trfswitch.csv"))
    val reader = BufferedReader(streamReader)
    val csv = CSVReader(reader)
    try {
        var row: Array<String>? = null
        while (csv.readNext().also { row = it } != null) {
            val data = TRF_SWITCH(
                row!![0].toInt(),
                row!![1],
                row!![2],
                row!![3],
                row!![4],
                row!![5]
            )
            RoomDBBilling.myroomDb(requireContext()).userDao().inserttrfSwich(data)
            noteMasterRow(Constants.tariff_switching, row!![1])

        }
        SecurePreferences.putStringShared("tariffSwitch", "Synced")
    } catch (ex: java.lang.Exception) {
        ex.printStackTrace()
    } finally {
        // Closes the CSV wrapper, then the buffered and stream readers, whether or not parsing
        // failed; an IOException here is only logged.
        try {
            csv.close()
            reader.close()
            streamReader.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
}
