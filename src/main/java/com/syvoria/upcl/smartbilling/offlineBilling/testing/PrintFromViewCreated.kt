package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun OfflineBillPrintFragmentTesting.printFromViewCreated() {

    // Stop before touching views once the view is gone or the fragment has stopped.
    if (!isViewAlive()) return

    if (isStopped) return

    val localBinding = binding
    val localContext = currentContext()

    if (localBinding == null || localContext == null) return // Exit if either is null

    try {
        // With the image box ticked, printing waits for logoBitmap; otherwise the user is
        // prompted.
        if (localBinding.billImageCheckBox.isChecked) {
            if (logoBitmap != null) {
                printBill() // Call the main print operation
            } else {
                withContext(Dispatchers.Main) {
                    if (isViewAlive()) {
                        Toast.makeText(localContext, "Please click Image First.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            printBill()
        }
    } catch (e: Exception) {
        e.message
        // Toasts run on the main thread, and only while the view exists.
        withContext(Dispatchers.Main) {
            if (isViewAlive()) {
                Toast.makeText(localContext, "Print failed: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }


}
