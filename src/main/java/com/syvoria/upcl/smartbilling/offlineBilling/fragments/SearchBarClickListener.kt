/*
 * Handles taps on the BilledData search bar, choosing its behaviour from the action code fixed at
 * construction: 1 runs a search, 0 clears the search, and any other value goes back.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.syvoria.upcl.smartbilling.utility.Alerts

class SearchBarClickListener(private val fragment: BilledData,private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            1->{
                // Search button clicked
                val searchTerm = fragment.binding.searchEditText.text.toString().trim()
                // The term is trimmed first, so input of only spaces counts as empty and shows the
                // alert instead of searching.
                if (searchTerm.isNotEmpty()) {
                    fragment.searchBilledData(searchTerm)
                } else {
                    Alerts.showAlertMessage("Please enter search term",fragment.requireContext())
                }
            }
            0->{
                // Clear button clicked
                fragment.binding.searchEditText.setText("")
                // Clearing allItems, hiding the results and showing the prompt text returns the
                // screen to its empty state; then the keyboard is dismissed.
                fragment.allItems.clear()
                fragment.binding.searchResults.visibility = View.GONE
                fragment.binding.messageText.text = "Enter search term to find billed data"
                fragment.binding.messageText.visibility = View.VISIBLE

                // Hide keyboard
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.binding.searchEditText.windowToken, 0)
            }
            else->{
                // Any code other than 0 or 1, such as 2, hands off to the activity's back
                // handling.
                fragment.requireActivity().onBackPressed()
            }
        }

    }


}
