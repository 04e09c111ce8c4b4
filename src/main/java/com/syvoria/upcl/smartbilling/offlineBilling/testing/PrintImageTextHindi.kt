/*
 * Hands the four bitmaps, in order, to printInBackground and swallows any exception, so callers
 * never see a print failure.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.graphics.Bitmap

private suspend fun OfflineBillPrintFragmentTesting.printImageTextHindi(
    bitmapFinalPart1: Bitmap,
    bitmapFinalPart2: Bitmap,
    bitmapFinalPart3: Bitmap,
    bitmapPart2WithQR: Bitmap
) {
        try {

            printInBackground(bitmapFinalPart1,bitmapFinalPart2,bitmapFinalPart3,bitmapPart2WithQR)

        } catch (e: Exception) {

            // print errors are ignored here

    }
}
