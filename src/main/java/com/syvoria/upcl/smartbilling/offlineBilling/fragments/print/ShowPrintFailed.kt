/*
 * Shows a short toast with the exception's message, skipped when the fragment isn't ready.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.content.Context
import android.widget.Toast

internal fun OfflineBillPrintFragment.showPrintFailed(localContext: Context, e: Exception) {
    if (isFragmentReady()) {
        Toast.makeText(localContext, "Print failed: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
