/*
 * Runs a BilledData search when the keyboard's search key is pressed. It alerts on an empty
 * trimmed term, as the search button does, and it also hides the keyboard after a successful
 * search.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.syvoria.upcl.smartbilling.utility.Alerts

class SearchEditorActionListener(private val fragment: BilledData) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Handle search action
            val searchTerm = fragment.binding.searchEditText.text.toString().trim()
            if (searchTerm.isNotEmpty()) {
                fragment.searchBilledData(searchTerm)

                // Hide keyboard
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.binding.searchEditText.windowToken, 0)
            }else{
                Alerts.showAlertMessage("Please enter search term",fragment.requireContext())
            }
            // Returns true to consume the search action even when the term was empty; other
            // actions return false so their default handling still runs.
            return true
        }
        return false
    }
}
