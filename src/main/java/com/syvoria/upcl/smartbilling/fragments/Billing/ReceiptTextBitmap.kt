/*
 * Draws bill text as a 400 px wide bitmap: each line wider than that is split into pieces that
 * fit, and the canvas is sized to hold exactly the resulting lines on white.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

// Renders one block of bill text into a white 400 px wide bitmap at 26 px, wrapping lines wider
// than the paper (the same routine as BillRePrintFragment and BillPreviewFragment.textToBitmap).
fun createReceiptBitmap(text: String): Bitmap {
    val paint = Paint().apply {
        color = Color.BLACK
        textSize = 26f
        isAntiAlias = true
        style = Paint.Style.FILL
        textAlign = Paint.Align.LEFT
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
    val maxWidth = 400
    val lineHeight = paint.fontMetrics.run { bottom - top }
    val wrappedLines = mutableListOf<String>()
    for (line in text.split("\n")) {
        if (paint.measureText(line) > maxWidth) {
            var start = 0
            while (start < line.length) {
                // breakText gives how many characters from start fit in 400 px, so start plus that
                // count is the exclusive end of this piece.
                val end = start + paint.breakText(line, start, line.length, true, maxWidth.toFloat(), null)
                wrappedLines.add(line.substring(start, end))
                start = end
            }
        } else {
            wrappedLines.add(line)
        }
    }
    // Empty text still yields one blank line, as splitting an empty string returns one element, so
    // the height is one line, not zero.
    val bitmap = Bitmap.createBitmap(maxWidth, (lineHeight * wrappedLines.size).toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    // Minus top sets the first baseline so the tallest glyph meets the top edge.
    var y = -paint.fontMetrics.top
    for (line in wrappedLines) {
        canvas.drawText(line, 0f, y, paint)
        y += lineHeight
    }
    return bitmap
}

fun renderTextToBitmap(text: String): Bitmap = createReceiptBitmap(text)
