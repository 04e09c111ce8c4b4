package com.syvoria.upcl.smartbilling.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.lifecycle.lifecycleScope
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import id.zelory.compressor.Compressor
import kotlinx.coroutines.launch

/**
 * Compresses imageToUpload in place, stamps the account number and current time in red near the
 * bottom, shows the result, and writes it back to the same file.
 */
@SuppressLint("SimpleDateFormat")
internal fun AbnormalActivitiesFragment.stampImage() = lifecycleScope.launch{
    val imageFile = imageToUpload

    val imgCompress = Compressor.compress(
        requireContext(),
        imageFile,
        compressionPatch = CompressImageConfig(this@stampImage)
    )

    // Load the image file
    val photoBitmap: Bitmap = BitmapFactory.decodeFile(imgCompress.toString())

    val consumerAccountNo = consumerAccountNo
    val dateTime = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time)

    // Create a mutable bitmap to apply stamps
    val mutableBitmap = photoBitmap?.copy(Bitmap.Config.ARGB_8888, true)

    // Create a canvas to draw on the bitmap
    val canvas = mutableBitmap?.let { Canvas(it) }
    // Create a paint object for text styling
    val paint = Paint()
    paint.color = Color.RED
    paint.textSize = 24f // Adjust the text size as needed

    val consumerAccountNoText = consumerAccountNo
    val dateTimeText = dateTime.toString()
// Calculate the position to place the account number at the bottom center of the image
    val consumerAccountNoTextWidth = paint.measureText(consumerAccountNoText)
    // Centres the text horizontally. For a 320 px wide image and 120 px of text, x = (320 - 120) /
    // 2 = 100.
    val consumerAccountNoTextX = (canvas?.width?.minus(consumerAccountNoTextWidth))?.div(2)?.toFloat()
    // The baseline sits 50 px above the bottom edge.
    val consumerAccountNoTextY = canvas?.height?.minus(50)?.toFloat() // Adjust the position as needed

    if (consumerAccountNoTextX != null) {
        if (consumerAccountNoTextY != null) {
            canvas?.drawText(consumerAccountNoText, consumerAccountNoTextX, consumerAccountNoTextY, paint)
        }
    }

    // Calculate the position to place the datetime just below the account number at the bottom center of the image
    val dateTimeTextWidth = paint.measureText(dateTimeText)
    val dateTimeTextX = (canvas?.width?.minus(dateTimeTextWidth))?.div(2)?.toFloat()
    // One text size (24 px) lower, so the date baseline sits 26 px above the bottom edge.
    val dateTimeTextY = (consumerAccountNoTextY ?: 0f) + paint.textSize// One text line below the account number

    if (dateTimeTextX != null) {
        canvas?.drawText(dateTimeText, dateTimeTextX, dateTimeTextY, paint)
    }

    // Set the modified bitmap to the ImageView
    binding!!.abnormalActivitiesIV.setImageBitmap(mutableBitmap)


    // Save the modified bitmap back to the file (overwrite the original file)
    val imageOut = imageToUpload
    try {
        val out = FileOutputStream(imageOut)
        out.use {
        // Quality 100 adds little further loss after the earlier quality-90 pass.
        mutableBitmap?.compress(
            Bitmap.CompressFormat.JPEG,
            100,
            out
        ) // You can change the format as needed
        out.flush()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
