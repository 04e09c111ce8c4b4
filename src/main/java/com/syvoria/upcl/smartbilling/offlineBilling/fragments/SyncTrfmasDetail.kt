/*
 * Imports trfmas.csv from the app assets into Room, turning the first four columns of each row
 * into a TRF_MAS and inserting it. Column 1 is then passed to noteMasterRow under the
 * tariff_master constant. "tariffMas" is set to "Synced" once the loop ends.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_MAS
import com.syvoria.upcl.smartbilling.roomdb.offlineBilling.RoomDBBilling
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.opencsv.CSVReader
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

suspend fun OfflineDashboardFragment.syncTrfmasDetail() {
    // Variables
    val streamReader = InputStreamReader(requireContext().assets.open("trfmas.csv"))
    val reader = BufferedReader(streamReader)
    val csv = CSVReader(reader)
    try {
        var row: Array<String>? = null
        while (csv.readNext().also { row = it } != null) {
            val data =
                TRF_MAS(row!![0].toInt(), row!![1], row!![2], row!![3])
            RoomDBBilling.myroomDb(requireContext()).userDao().inserttrfMas(data)
            noteMasterRow(Constants.tariff_master, row!![1])
        }

        // Reached only if every row parsed and inserted; any failure jumps to the catch, so the
        // flag stays unset while earlier rows remain stored.
        SecurePreferences.putStringShared("tariffMas", "Synced")
    } catch (ex: java.lang.Exception) {
        ex.printStackTrace()
    } finally {
        try {
            csv.close()
            reader.close()
            streamReader.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
}
