/*
 * Hands a list of downloaded consumer records to the DAO's insertAllConData on an IO coroutine and
 * shows a success toast on the main thread afterwards. The method returns at once, so the caller
 * learns neither when the insert completes nor whether it fails.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

import android.content.Context
import android.widget.Toast
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportDownloadedData(private val context: Context) {

    fun insertDataIntoDatabase(yourDao: Bill_DAO, dataList: List<DownloadConDataEntity>) {
        // Each call builds a new scope tied to no lifecycle, so the insert keeps running after the
        // caller is gone. The toast appears only if insertAllConData returns without throwing.
        CoroutineScope(Dispatchers.IO).launch {
            yourDao.insertAllConData(dataList)
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Data inserted successfully!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
