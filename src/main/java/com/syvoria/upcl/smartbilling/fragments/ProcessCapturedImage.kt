package com.syvoria.upcl.smartbilling.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import id.zelory.compressor.Compressor
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

//Process the image captured from the camera app
suspend fun MeterDetailFragment.processCapturedImage() {
    // Resize and compress the image using the Compressor library
    val compressedImageFile = Compressor.compress(requireContext(), imageToUpload, compressionPatch = CompressedImageConfig(this))
    //get the compressed image
    val originalBitmap = BitmapFactory.decodeFile(compressedImageFile.toString())
    //copy the original image to add watermark
    //get current date and time
    val currentDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(java.util.Date())
    // A mutable ARGB_8888 copy is drawn on because Canvas needs a mutable bitmap, and the decoded
    // bitmap is not guaranteed to be one.
    val watermarkedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
    //create canvas and initialize it with watermarkedBitmap
    val canvas = Canvas(watermarkedBitmap)
    //Paint object to set values to the texts
    val paint = Paint()
    paint.color = Color.RED // Text color
    paint.textSize = 28f // Text size
    //text to be watermarked.
    val currDateWatermark = currentDate.toString()
    //length of the text.
    val serviceNumberLength = paint.measureText(consumerAccountNo)
    //calculating x coordinate of the text, center alignment accounting for text length.
    val x = (watermarkedBitmap.width - serviceNumberLength) / 2f
    // The account number's baseline sits 50 px above the bottom edge, and the date goes one text
    // size (28 px) lower. For example, with a height of 960 the baselines are 910 and 938.
    val y = watermarkedBitmap.height - 50f
    //Add consumer account number as a watermark
    canvas.drawText(consumerAccountNo, x, y, paint)
    //same calculations as above, now for date time
    val currDateLength = paint.measureText(currDateWatermark)
    // The date is centred the same way. With a width of 720 and a measured text width of 200, x =
    // (720 - 200) / 2 = 260.
    val currDatex = (watermarkedBitmap.width - currDateLength) / 2f
    val currDatey = y + paint.textSize
    //add date to bitmap previously watermarked with account number.
    canvas.drawText(currDateWatermark, currDatex, currDatey, paint)
    // This overwrites imageToUpload with the watermarked image at JPEG quality 100, so the file
    // later sent carries the watermark. An IOException is printed, and the view updates below
    // are skipped.
    try {
        //create an output stream to return the watermarked
        //to the file object
        FileOutputStream(imageToUpload).use { fOut ->
            //return the watermarked box to the fout output stream
            watermarkedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            // Flush and close the output stream
            fOut.flush()
        }

    } catch (e: IOException) {
        e.printStackTrace()
        return
    }

        //check if the image name contains KWH string.
    if(imageToUpload.name.contains("KWH", ignoreCase = true)){
        //yes, then assign imageToUpload to imageToUploadKwh
        imageToUpload_KWH = imageToUpload
        // KWH is tested before KW because any name containing KWH also contains KW. With the
        // checks swapped, kWh images would land in the kW slot. Names matching none of the three
        // go to the average slot.
        binding!!.meterDetailsIv.setImageBitmap(watermarkedBitmap)
        KWHImageCaptured = true
    }
    else if (imageToUpload.name.contains("KW", ignoreCase = true)) {
        //yes, then assign imageToUpload to imageToUploadKw
        imageToUpload_KW = imageToUpload
        binding!!.meterDetailsKwIv.setImageBitmap(watermarkedBitmap)
        KWImageCaptured = true
    }
    else if (imageToUpload.name.contains("KVAH", ignoreCase = true)) {
        //yes, then assign imageToUpload to imageToUploadKvah
        imageToUpload_KVAH = imageToUpload
        binding!!.meterDetailsKvahIv.setImageBitmap(watermarkedBitmap)
        KVAHImageCaptured = true
    } else {
        //else assign imageToUpload to imageToUploadAvg and set it to image view
        imageToUpload_AVG = imageToUpload
        binding!!.meterDetailsAvg.setImageBitmap(watermarkedBitmap)
        AVGImageCaptured = true
    }
}
