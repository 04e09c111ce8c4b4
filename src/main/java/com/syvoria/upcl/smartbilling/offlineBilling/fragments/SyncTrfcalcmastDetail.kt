/*
 * Loads the bundled trfcalcmast.csv asset into the local Room database one row at a time. Each
 * line's first 19 columns become a TRF_CALC_MAST, with column 0 parsed as an Int, which is
 * inserted through the DAO and then reported to noteMasterRow with column 1. The "tariffCalMas"
 * preference is set to "Synced" only when the whole file is read without an exception.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_CALC_MAST
import com.syvoria.upcl.smartbilling.roomdb.offlineBilling.RoomDBBilling
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.opencsv.CSVReader
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

suspend fun OfflineDashboardFragment.syncTrfcalcmastDetail() {
    // Variables
    val streamReader = InputStreamReader(requireContext().assets.open("trfcalcmast.csv"))
    val reader = BufferedReader(streamReader)
    val csv = CSVReader(reader)
    try {
        var row: Array<String>? = null
        // readNext returns null at end of file, and also stores each result in row so the !! reads
        // below see the current line; every line, the first included, is treated as data.
        while (csv.readNext().also { row = it } != null) {
            val data = TRF_CALC_MAST(
                row!![0].toInt(),
                row!![1],
                row!![2],
                row!![3],
                row!![4],
                row!![5],
                row!![6],
                row!![7],
                row!![8],
                row!![9],
                row!![10],
                row!![11],
                row!![12],
                row!![13],
                row!![14],
                row!![15],
                row!![16],
                row!![17],
                row!![18],
            )
            RoomDBBilling.myroomDb(requireContext()).userDao().insertCalcMast(data)
            noteMasterRow(Constants.tariff_cal_mas, row!![1])

        }
        SecurePreferences.putStringShared("tariffCalMas", "Synced")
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
