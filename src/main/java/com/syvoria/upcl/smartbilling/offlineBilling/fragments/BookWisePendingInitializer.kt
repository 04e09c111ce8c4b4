/*
 * Fills the book selector of the book-wise pending fragment with the downloaded book numbers,
 * which are read from Room on the IO dispatcher, or shows a "No Data Found." alert when there are
 * none. Picking a book stores it as the fragment's search text and clears the selector error. It
 * then reads that book's total connection count on IO, shows it, hides the content layout and asks
 * the fragment to load the pending list for that book. The selection job is held in the companion
 * object, so it is shared across every initializer and fragment instance, and each new pick
 * cancels the one before it.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookWisePendingInitializer(private val fragment: BookWisePendingBillFragment) {

    suspend fun init() {

        val context = fragment.requireContext()

        val dao = RoomDB.myroomDb(context).userDao()

        val bookNoList = withContext(Dispatchers.IO) {
            dao.getDownloadedBookCList()
        }
        // The check comes after the IO read because the fragment's view can change while the read
        // is suspended; returning here leaves displayedItems as it was.
        if (fragment.binding == null) return

        // The list is emptied first so that a repeat init shows only the current database result
        // instead of appending duplicates. The adapter wraps this same list, so a click position
        // indexes straight into it.
        fragment.displayedItems.clear()
        fragment.displayedItems.addAll(bookNoList)

        fragment.displayedItems.toString()

        if (fragment.displayedItems.isNotEmpty()) {

            val adapter = ArrayAdapter(
                context,
                R.layout.support_simple_spinner_dropdown_item,
                fragment.displayedItems
            )

            fragment.binding.bookSelector.setAdapter(adapter)

            fragment.binding.bookSelector.setOnItemClickListener { parent, view, position, id ->
                onBookItemSelected(fragment, dao, parent, view, position, id)
            }

        } else {

            Alerts.showAlertMessage("No Data Found.", context)
        }
    }

    companion object {

        /**
         * A single job slot for all instances; it is null until the first pick and afterwards
         * holds the most recent selection's coroutine.
         */
        private var selectionJob: Job? = null

        fun onBookItemSelected(
            fragment: BookWisePendingBillFragment,
            dao: Bill_DAO,
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
        ) {
            // The count query and the pending list load use this local copy, so a later selection
            // cannot change the book they read.
            val bookNo = fragment.displayedItems[position]
            fragment.searchText = bookNo

            fragment.binding.bookSelector.error = null

            // Cancelling here means an earlier pick that is still waiting on its count query stops
            // at that suspension point instead of going on to update the views.
            selectionJob?.cancel()
            selectionJob = fragment.lifecycleScope.launch {

                val totalCount = withContext(Dispatchers.IO) {
                    dao.getBookWiseTotalCount(bookNo)
                }
                // The view may have changed during the IO count query, so the binding is checked
                // again before it is touched.
                if (fragment.binding == null) return@launch

                fragment.binding.totalConnectionText.text = "Total Connection: $totalCount"

                // The content is hidden before the pending list loads, so rows from the previously
                // chosen book are not left on screen.
                fragment.binding.contentLayout.visibility = View.GONE

                fragment.loadPendingList(bookNo)
            }
        }
    }
}
