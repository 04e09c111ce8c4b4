/*
 * Copies every pending bill row from the Room database into fragment.pendingList, then switches to
 * the main thread to run LoadDataUiUpdate, or LoadDataErrorUpdate if any step throws.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDataByDateTask(
    private val fragment: UploadStatusFragment
) {

    suspend fun run() {

        // A failure anywhere in the block goes to the error path. This includes requireContext()
        // when the fragment is no longer attached, and any DAO exception.
        try {

            val database = RoomDB.myroomDb(fragment.requireContext())

            val userDao = database.userDao()

            // fetch data
            fragment.pendingList = ArrayList(
                userDao.getAllPendingBillList()
            )

            // switch to UI thread
            withContext(Dispatchers.Main) {

                LoadDataUiUpdate(fragment).run()
            }

        } catch (e: Exception) {

            withContext(Dispatchers.Main) {

                LoadDataErrorUpdate(fragment, e).run()
            }
        }
    }
}
