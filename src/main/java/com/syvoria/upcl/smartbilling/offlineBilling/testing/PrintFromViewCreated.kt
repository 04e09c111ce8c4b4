/*
 * Runs a bill print only while the fragment has a view, is at least STARTED, and has a binding and
 * context. If the image checkbox is ticked, a logo bitmap must already exist, or the user gets a
 * toast instead. Any exception from printing is caught and shown as a toast.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.widget.CheckBox
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun OfflineBillPrintFragmentTesting.printFromViewCreated() {

    if (view == null) return

    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

    // Copying into locals lets one null check cover the whole function, even if the fragment's
    // fields change during suspension.
    val localBinding = binding
    val localContext = context

    if (localBinding == null || localContext == null) return // Exit if either is null

    try {
        if ((localBinding.billImageCheckBox as CheckBox).isChecked) {
            if (logoBitmap != null) {
                printBill() // Call the main print operation
            } else {
                // Toasts are shown on the main thread, and only if the view still exists after
                // switching.
                withContext(Dispatchers.Main) {
                    if (view != null) {
                        Toast.makeText(localContext, "Please click Image First.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            printBill()
        }
    } catch (e: Exception) {
        e.message
        withContext(Dispatchers.Main) {
            if (view != null) {
                Toast.makeText(localContext, "Print failed: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }


}
