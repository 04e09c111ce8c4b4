/*
 * Keeps a context and message so showMessage can display them later as a short toast.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

import android.content.Context
import android.widget.Toast

class ExportConsumerAllDataShowToast(private val context: Context, private val message: String) {
    fun showMessage() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    }
}
