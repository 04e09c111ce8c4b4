/*
 * Handles a finished CameraX capture for the offline testing billing screen. The saved file,
 * passed in as payload, goes into the fragment's first or second image slot depending on its
 * remarks. The meter preview is then resized, and either the single photo is shown or
 * saveCombinedImage joins both slots. The slots stay on the fragment between captures, so each
 * outcome depends on which slots earlier captures filled. A failed capture only shows a toast.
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
import com.syvoria.upcl.smartbilling.offlineBilling.testing.OfflineBillingFragmentTesting

// PhotoSaveCallback's case for the offline testing billing screen (its other kinds), in a class of its own
class TestingPhotoSaveCallback(
    val host: Fragment,
    val payload: Serializable
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val outputDirectory = payload as File
        // The cast throws ClassCastException if this callback is attached to any other fragment
        // type.
        val f = host as OfflineBillingFragmentTesting
        // This follows the same slot rules as the solar host, using firstImageFile and
        // secondImageFile. Here the "Reading" photo shows the print button rather than a
        // row layout.
        if (f.remarks.equals("Reading", ignoreCase = true)){
            // The single-image path needs both slots empty. A Reading retake after an earlier
            // capture therefore goes to the else branch.
            if(f.firstImageFile == null && f.secondImageFile == null){
                // First photo
                f.firstImageFile = outputDirectory


                // 100 dp converted to pixels with rounding, the same as for the solar
                // host.
                val density = f.requireContext().resources.displayMetrics.density
                // For example, density 2.0 gives 100 * 2 + 0.5 = 200.5, which truncates to 200 px.
                // The added 0.5 rounds to the nearest pixel.
                val newHeight = (100 * density + 0.5f).toInt()
                val layoutParams = f.getMeterImageView().layoutParams
                layoutParams.height = newHeight
                f.getMeterImageView().layoutParams = layoutParams
                // In this method, shutdown is called only on the single-image paths. No shutdown
                // call appears on the combine path.
                f.cameraExecutor.shutdown()
                f.binding.printButton.setVisibility(View.VISIBLE)
                f.getMeterImageView().setImageURI(Uri.fromFile(f.firstImageFile))
            } else {
                // The new photo replaces the first slot even when it was already filled. The check
                // below therefore always sees firstImageFile set and branches only on
                // secondImageFile.
                f.firstImageFile = outputDirectory

                    val density = f.requireContext().resources.displayMetrics.density
                    // For example, density 3.0 gives 600 px. The height is set before the branch,
                    // so a retaken Reading photo with no MD photo also shows alone at 200 dp.
                    val newHeight = (200 * density + 0.5f).toInt()
                    val layoutParams = f.getMeterImageView().layoutParams
                    layoutParams.height = newHeight
                    f.getMeterImageView().layoutParams = layoutParams

                try {
                    if (f.firstImageFile != null && f.secondImageFile == null) {
                        f.cameraExecutor.shutdown()
                        f.binding.printButton.setVisibility(View.VISIBLE)
                        f.getMeterImageView().setImageURI(Uri.fromFile(f.firstImageFile))
                    } else if (f.firstImageFile != null && f.secondImageFile != null) {
                        // Combining runs only when both image files are set. Otherwise the
                        // single first image is shown.
                        f.saveCombinedImage(f.firstImageFile!!,f.secondImageFile!!)
                    }
                } catch (e: Exception) {
                    // Any exception from the single-image display or the combine lands here. The
                    // slot keeps the new file either way.
                    Toast.makeText(f.requireContext(), "Unable to combine images", Toast.LENGTH_SHORT).show()
                }
            }
        }  else if (f.remarks.equals("MD", ignoreCase = true)) {
            // Unlike the first Reading photo, a first MD photo leaves the preview height
            // unchanged.
            if (f.secondImageFile == null && f.firstImageFile == null) {
                f.secondImageFile = outputDirectory
                f.cameraExecutor.shutdown()
                f.binding.printButton.setVisibility(View.VISIBLE)
                f.getMeterImageView().setImageURI(Uri.fromFile(f.secondImageFile))
            } else {
                // A retaken MD photo overwrites the second slot. The first slot then decides
                // between showing the new photo alone and combining.
                f.secondImageFile = outputDirectory

                    val density = f.requireContext().resources.displayMetrics.density
                    val newHeight = (200 * density + 0.5f).toInt()
                    val layoutParams = f.getMeterImageView().layoutParams
                    layoutParams.height = newHeight
                    f.getMeterImageView().layoutParams = layoutParams

                try {
                    if (f.firstImageFile == null && f.secondImageFile != null) {
                        f.cameraExecutor.shutdown()
                        f.binding.printButton.setVisibility(View.VISIBLE)
                        f.getMeterImageView().setImageURI(Uri.fromFile(f.secondImageFile))
                    } else if (f.firstImageFile != null && f.secondImageFile != null) {
                        f.saveCombinedImage(f.firstImageFile!!,f.secondImageFile!!)
                    }
                } catch (e: Exception) {
                    Toast.makeText(f.requireContext(), "Unable to combine images", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Statuses other than "Reading" and "MD" go to the second slot, as on the
            // solar host.
            f.secondImageFile = outputDirectory
            // With only the second slot set, this method makes no image view update and no combine
            // call.
            try {
                if (f.firstImageFile != null && f.secondImageFile != null) {
                    f.saveCombinedImage(f.firstImageFile!!,f.secondImageFile!!)
                }
            } catch (e: Exception) {
                Toast.makeText(f.requireContext(), "Unable to combine images", Toast.LENGTH_SHORT).show()
            }
        }

        // This runs after every branch, including after a caught combine failure.
        f.cameraLayout.setVisibility(View.GONE)
    }

    override fun onError(exception: ImageCaptureException) {
        exception.message
        // Nothing is shown when the fragment has no activity. runOnUiThread posts the toast to the
        // main thread, whichever thread delivers the error.
        host.activity?.let { a ->
            a.runOnUiThread {
                Toast.makeText(a, "Unable to capture image", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
