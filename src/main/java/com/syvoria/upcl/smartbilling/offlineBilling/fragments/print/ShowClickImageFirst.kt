/*
 * Shows a short toast asking for an image first, and only while the fragment is ready.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.content.Context
import android.widget.Toast

internal fun OfflineBillPrintFragment.showClickImageFirst(localContext: Context) {
    if (isFragmentReady()) {
        Toast.makeText(localContext, "Please click Image First.", Toast.LENGTH_SHORT).show()
    }
}
