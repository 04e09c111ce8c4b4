/*
 * Inserts the given consumer detail entities through the DAO in one call, then confirms success
 * with a short toast.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

import android.content.Context
import android.widget.Toast
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertDataIntoDatabase(
    private val dao: Bill_DAO,
    private val dataList: List<UploadConDetailEntity>,
    private val activity: Context
) {
    suspend fun run() {
        dao.insertAllDownData(dataList)
        // The toast is created on the main dispatcher, and only after insertAllDownData returns;
        // if the insert throws, no toast appears.
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, "Data inserted successfully!", Toast.LENGTH_SHORT).show()
        }
    }
}
