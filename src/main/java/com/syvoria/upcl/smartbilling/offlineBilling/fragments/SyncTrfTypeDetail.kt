/*
 * Streams the bundled trftype.csv asset through opencsv, inserts each row into Room as a TRF_TYPE
 * and passes its second column to noteMasterRow. The "tariffType" preference is set to "Synced"
 * only when the loop finishes without an exception. Any exception is printed, and the three
 * readers are closed in finally.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_TYPE
import com.syvoria.upcl.smartbilling.roomdb.offlineBilling.RoomDBBilling
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

// Loads the bundled tariff type CSV into the offline database, one row per TRF_TYPE.
suspend fun OfflineDashboardFragment.syncTrfTypeDetail() {
    val inputStreamReader: InputStreamReader
    val bufferedReader: BufferedReader
    val csvReader: com.opencsv.CSVReader
    // Opened outside the try, so a failure here goes to the caller instead of the catch below.
    inputStreamReader = InputStreamReader(requireActivity().assets.open("trftype.csv"))
    bufferedReader = BufferedReader(inputStreamReader)
    csvReader = com.opencsv.CSVReader(bufferedReader)
    var nextLine: Array<String>?
    try {
        // readNext() returns null at end of file; each row needs nine columns, the first an integer.
        while (csvReader.readNext().also { nextLine = it } != null) {
            // A bad row throws here and ends the loop, leaving earlier rows already inserted.
            val trf_Type=RoomDBBilling.myroomDb(requireContext()).userDao().inserttrfType(TRF_TYPE(nextLine!![0].toInt(),nextLine!![1],nextLine!![2],nextLine!![3],nextLine!![4],nextLine!![5],nextLine!![6],nextLine!![7],nextLine!![8]))
            noteMasterRow(Constants.tariff_type, nextLine!![1])
        }
        SecurePreferences.putStringShared("tariffType", "Synced")
    }
    catch (ex: Exception) {
        ex.printStackTrace()
    }
    finally {
        try {
            csvReader.close()
            bufferedReader.close()
            inputStreamReader.close()
        }
        catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
}
