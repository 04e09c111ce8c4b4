/*
 * Runs the print action, returning early if the fragment isn't ready, a print is already running,
 * or the view or context is gone; any exception becomes a toast on the main thread.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OfflineBillPrintFragment.printFromClick() {
    if (!isFragmentReady()) return
    if (printInProgress) return

    val binding = this.binding
    val localContext = context
    if (binding == null || localContext == null) return

    try {
        if ((binding.billImageCheckBox as android.widget.CheckBox).isChecked) {
            // With the image box checked, logoBitmap must be set before printing.
            if (logoBitmap != null) {
                printTextOnly()
            } else {
                withContext(Dispatchers.Main) {
                    showClickImageFirst(localContext)
                }
            }
        } else {
            printTextOnly()
        }
    } catch (e: Exception) {
        e.message
        withContext(Dispatchers.Main) {
            showPrintFailed(localContext, e)
        }
    }
}
