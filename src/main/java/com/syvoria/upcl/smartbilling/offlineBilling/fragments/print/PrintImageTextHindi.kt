/*
 * Passes four bill bitmaps, any of which may be null, to printInBackground and swallows any
 * exception, so callers get no failure signal.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.graphics.Bitmap

internal suspend fun OfflineBillPrintFragment.printImageTextHindi(
    bitmapFinalPart1: Bitmap?,
    bitmapFinalPart2: Bitmap?,
    bitmapFinalPart3: Bitmap?,
    bitmapPart2WithQR: Bitmap?
) {
    try {
        printInBackground(bitmapFinalPart1, bitmapFinalPart2, bitmapFinalPart3, bitmapPart2WithQR)
    } catch (e: Exception) {
        // Print errors are ignored here
    }
}
