package com.syvoria.upcl.smartbilling.download_data

import android.widget.ArrayAdapter

import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.model.bookData.BookDataModel

/**
 * Fills the book dropdown from the book-list response and resets any earlier book choice.
 */
class BookListCallback(private val fragment: DownloadRefreshFragment) :
    Function1<BookDataModel?, Unit> {

    override fun invoke(response: BookDataModel?) {
        // Runs first, so the buttons come back whatever the outcome.
        fragment.setLoadingState(false)

        // BillingVMOffline.getBookList posts the body only. A null body makes the left side null, which is not equal, so it falls to the
        // error branch. "SUCCESS" is accepted too.
        if (response?.status.equals("success", ignoreCase = true)) {
            val bookListData = response?.bookList

            if (bookListData != null) {
                fragment.bookList.clear()

                // Handle empty vs. populated lists
                if (bookListData.isNotEmpty()) {
                    fragment.bookList.addAll(bookListData)
                } else {
                    // If the JSON has an empty array, reset the local list
                    fragment.bookList.clear()
                }

                // Update UI (single source of truth for both cases)
                val adapter = ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, fragment.bookList)
                // The adapter wraps fragment.bookList itself, so later changes to that list show
                // through this adapter.
                fragment.autv_book.setAdapter(adapter)
                fragment.autv_book.setText("") // Reset selection
                fragment.selectedBook = ""     // Reset variable

                // Selector 2 marks the book dropdown for DownloadItemClickListener.
                fragment.autv_book.setOnItemClickListener(DownloadItemClickListener(fragment, 2))

                // Clear the adapter if no books were found
                if (fragment.bookList.isEmpty()) {
                    // With no books, the adapter is removed so the dropdown offers nothing.
                    fragment.autv_book.setAdapter(null)
                }
            } else {
                DownloadRefreshFragment.resetBookSelection(fragment, "No book list data received")
            }
        } else {
            // API call failed or status was not "success"
            val errorMessage = response?.statusMessage
            // A null statusMessage is shown as "No Data found." by resetBookSelection.
            DownloadRefreshFragment.resetBookSelection(fragment, errorMessage)
        }
    }
}
