/*
 * Handles a finished CameraX capture for BillingFragment, and uses the fragment's pendingStatus to
 * decide where the saved file goes. For "Reading" and "MD" it stores the first or second meter
 * photo and, once both exist, calls BillingFragment.mergeMeterPhotos, showing the new single photo
 * if merging throws. For "NA" it rotates the photo by its EXIF orientation, stamps the time on it,
 * shows it and writes it back over the saved file. Any other status fills the first slot, then the
 * second.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment

// PhotoSaveCallback's case for the online billing screen (its kind 1), in a class of its own beside the solar one
class BillingPhotoSaveCallback(
    val host: Fragment,
    val payload: Serializable
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        @Suppress("UNCHECKED_CAST")
        val savedUri: File = (payload as Ref.ObjectRef<File>).element
        // The host must be a BillingFragment, because this callback has no path for other
        // fragments.
        val f = host as BillingFragment
        // Case is ignored, so "reading" also takes this branch.
        if (f.pendingStatus.equals("Reading", ignoreCase = true)) {
            f.firstPhotoFile = savedUri
            if(f.secondPhotoFile != null) {
                // On every branch, the photo view is sized with 200 once both photos exist and
                // with 100 while there is only one.
                BillingFragment.setMeterImageHeight(f, 200)
                try {
                    BillingFragment.mergeMeterPhotos(f, f.firstPhotoFile!!, f.secondPhotoFile!!)
                }catch (e:Exception){
                    e.message
                    f.binding.footerLayout.setVisibility(View.VISIBLE)
                    f.binding.photoImage.setImageURI(android.net.Uri.fromFile(f.firstPhotoFile))
                }
            } else {
                BillingFragment.setMeterImageHeight(f, 100)
                f.binding.footerLayout.setVisibility(View.VISIBLE)
                f.binding.photoImage.setImageURI(android.net.Uri.fromFile(f.firstPhotoFile))
            }
        } else if (f.pendingStatus.equals("MD", ignoreCase = true)) {
            f.secondPhotoFile = savedUri
            if(f.firstPhotoFile != null) {
                BillingFragment.setMeterImageHeight(f, 200)
                try {
                    BillingFragment.mergeMeterPhotos(f, f.firstPhotoFile!!, f.secondPhotoFile!!)
                }catch (e:Exception){
                    e.message
                    f.binding.footerLayout.setVisibility(View.VISIBLE)
                    f.binding.photoImage.setImageURI(android.net.Uri.fromFile(f.secondPhotoFile))
                }

            }else {
                BillingFragment.setMeterImageHeight(f, 100)
                f.binding.footerLayout.setVisibility(View.VISIBLE)
                f.binding.photoImage.setImageURI(android.net.Uri.fromFile(f.secondPhotoFile))
            }
        } else if (f.pendingStatus.equals("NA", ignoreCase = true)) {
            f.photoFile = savedUri
            // File.toString() gives its path, so this decodes the full-size photo without any
            // sampling.
            f.mergedBitmap = BitmapFactory.decodeFile(savedUri.toString())
            val copied = f.mergedBitmap?.let { it.copy(it.config, true) }
            val ei = ExifInterface(savedUri.absolutePath)
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            var bmp = copied!!
            val matrix = Matrix()
            // Only the 90, 180 and 270 degree tags are handled; any other value, including
            // mirrored orientations and the NORMAL default, leaves the bitmap as it was.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                }
            }
            // Canvas drawing needs a mutable bitmap, so the possibly rotated image is copied as
            // ARGB_8888 first.
            val mutableBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(mutableBitmap)

            // Create Paint object for watermarking text
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.textSize = 24f // Text size in pixels
            paint.color = Color.RED
            paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            paint.setShadowLayer(4f, 2f, 2f, Color.BLACK)

            // Calculate text position (centered horizontally, bottom)
            val text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            val textWidth = paint.measureText(text) // Get the width of the text
            // For example, a 1000 px wide photo and a 200 px wide timestamp put the text's left
            // edge at x = 400.
            val xPosition = (mutableBitmap.width - textWidth ) / 2 // Center the text horizontally
            val yPosition = mutableBitmap.height - 20f // 20px padding from bottom

            // Draw text watermark on the bitmap
            canvas.drawText(text, xPosition, yPosition, paint)

            val density = f.requireContext().resources.displayMetrics.density
            // Converts 200 dp to pixels with rounding: at density 2.0 this gives 400.5, which
            // toInt() truncates to 400.
            val newHeight = (200 * density + 0.5f).toInt()
            val layoutParams = f.binding.photoImage.layoutParams
            layoutParams.height = newHeight
            f.binding.photoImage.layoutParams = layoutParams

            f.binding.footerLayout.setVisibility(View.VISIBLE)
            f.binding.retryButton.setVisibility(View.VISIBLE)
            f.binding.photoImage.setImageBitmap(mutableBitmap)

            // After shutdown the executor accepts no new tasks, although tasks already queued
            // still finish.
            f.cameraExecutor.shutdown()
            f.photoFile = savedUri
            // Overwrites the captured file with the rotated, stamped image at WEBP quality 50, so
            // the file keeps its name but not its original encoding; use() closes the stream even
            // if compress throws.
            val fos = FileOutputStream(savedUri)
            fos.use {
            mutableBitmap.compress(Bitmap.CompressFormat.WEBP, 50, fos)
            }
        }else {
            if (f.firstPhotoFile == null) {
                f.firstPhotoFile = savedUri
                BillingFragment.setMeterImageHeight(f, 100)
                f.binding.footerLayout.setVisibility(View.VISIBLE)
                f.binding.photoImage.setImageURI(android.net.Uri.fromFile(f.firstPhotoFile))
            } else {
                f.secondPhotoFile = savedUri
                BillingFragment.setMeterImageHeight(f, 200)
                try {
                    BillingFragment.mergeMeterPhotos(f, f.firstPhotoFile!!, f.secondPhotoFile!!)
                }catch (e:Exception){
                    e.message
                    f.binding.footerLayout.setVisibility(View.VISIBLE)
                    f.binding.photoImage.setImageURI(android.net.Uri.fromFile(f.secondPhotoFile))
                }
            }
        }
        // Reached after every branch unless that branch throws, so the camera layout is hidden
        // once the result is on screen.
        f.binding.cameraLayout.setVisibility(View.GONE)
    }

    override fun onError(exception: ImageCaptureException) {
        // A failed capture only shows a long toast with the exception message, and only while the
        // fragment still has a context; no photo fields change.
        exception.message
        host.context?.let { Toast.makeText(it, "Photo capture failed: " + exception.message, Toast.LENGTH_LONG).show() }
    }
}
