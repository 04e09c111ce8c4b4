/*
 * Provides small form-input checks that report problems through an EditText error, a Snackbar or a
 * Toast. Each check returns a Boolean for the caller to act on.
 */
package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import java.util.regex.Pattern

object ValidationUtil {
    /**
     * Returns true when the field is empty, which is the failing case, and shows s as the field's
     * error. A non-empty field has its error cleared. A view that is not an EditText makes the
     * cast throw ClassCastException.
     */
    fun nullCheck(view: View, s: String?): Boolean {
        var result = false
        if ((view as EditText).text.isEmpty()) {
            (view).error = s
            result = true
        } else {
            (view).error = null
        }
        return result
    }

    /**
     * Runs the same emptiness test as nullCheck but leaves the field's error untouched.
     */
    fun formNullCheck(view: View): Boolean {
        var result = false
        if ((view as EditText).text.isEmpty())
        {
            result = true
        }
        return result
    }

    /**
     * Returns true only for a non-empty string that matches Android's EMAIL_ADDRESS pattern. Each
     * failure case shows its own long Snackbar on the given view.
     */
    fun isValidEmail(
        view: View ,
        email: String?
    ): Boolean {
        if (isNullOrEmpty(email)) {
            showSnackbar(
                view,
                "Please enter Email first."
            )
        } else {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) return true
            showSnackbar(view, "Please enter a valid Email address.")
        }
        return false
    }

    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    fun showToast(
        context: Context,
        message: String
    ) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The default regex must match the whole string and allows 3 to 20 letters, digits, dots,
     * underscores or hyphens. For example, "ab" fails on length while "john.doe" passes.
     */
    fun isValidUsername(
        context: Context,
        username: String?,
        regex: String = "^[a-zA-Z0-9._-]{3,20}$"
    ): Boolean {
        if (isNullOrEmpty(username)) {
            showToast(context, "Please enter User name first.")
        } else {
            if (Pattern.matches(regex, username)) return true
            showToast(context, "Please enter a valid User name.")
        }
        return false
    }

    fun isNullOrEmpty(s: String?): Boolean {
        return s == null || s.isEmpty()
    }

}
