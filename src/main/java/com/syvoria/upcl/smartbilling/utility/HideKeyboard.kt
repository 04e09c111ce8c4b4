/*
 * Asks the input method service to hide the soft keyboard for a view's window, and returns false
 * when that service isn't available.
 */
package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for view's window.
 */
object HideKeyboard {
    fun hideKeyboard(view: View, context: Context): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return imm?.hideSoftInputFromWindow(view.windowToken, 0) ?: false
    }
}
