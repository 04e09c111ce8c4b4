/*
 * Holds a context and message so showMessage can later display them as a short toast.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

import android.content.Context
import android.widget.Toast

class ExportDataShowToast(private val context: Context, private val message: String) {
    fun showMessage() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
