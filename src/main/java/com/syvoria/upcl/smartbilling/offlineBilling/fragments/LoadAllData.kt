/*
 * Reads every stored upload row through the Room user DAO into searchResults, replacing any
 * earlier cache, then hides the progress bar on the main thread. A query of four or more
 * characters goes on to searchBilledData. A shorter or missing query only raises an alert when the
 * database holds no rows. Any exception hides the progress bar, shows its message and logs it.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.util.Log
import android.view.View
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BilledData.loadAllData(searchQuery: String?) {
    try {
        val database = RoomDB.myroomDb(requireContext())
        val userDao = database.userDao()

        // Load all data without search filter
        val entitlist = userDao.getAllUploadData()
        searchResults = ArrayList(entitlist)

        withContext(Dispatchers.Main) {
            binding!!.progressBar.visibility = View.GONE

            // The null check also smart-casts searchQuery for the length test; "abc" (3
            // characters) skips the search and shows nothing new.
            if (!searchQuery.isNullOrEmpty() && searchQuery.length >= 4) {
                // Perform search immediately
                searchBilledData(searchQuery)
            } else {
                if (searchResults.isEmpty()) {
                    Alerts.showAlertMessage("No billed data found in database.", requireContext())
                }
            }
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            binding!!.progressBar.visibility = View.GONE
            Alerts.showAlertMessage("Error loading data: ${e.message}", requireContext())
            Log.e("SearchData", "Error loading all data", e)
        }
    }
}
