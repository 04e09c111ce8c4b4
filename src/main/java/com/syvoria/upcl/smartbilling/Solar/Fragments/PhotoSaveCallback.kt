/*
 * Handles CameraX image-save results for a hosting fragment; for kind 0 it puts the saved file
 * into one of two photo slots on SolarBillingFragment, chosen by that fragment's pendingString3
 * mode. "Reading" fills firstPhotoFile, while "MD" and any other mode fill secondPhotoFile. When
 * only one slot holds a file, the camera executor is shut down, the billing content is shown and
 * the meter image shows that photo. Once both slots hold files, the fragment's saveCombinedImage
 * merges them. Every kind 0 save ends by hiding the camera layout, and a capture error shows a
 * toast while the fragment still has a context.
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

// kind 0 = solar billing; the billing and testing screens' cases are BillingPhotoSaveCallback and
// TestingPhotoSaveCallback
class PhotoSaveCallback(
    val host: Fragment,
    val payload: Serializable,
    val kind: Int
) : ImageCapture.OnImageSavedCallback {

    /**
     * Manages the onImageSaved interface method call whenever a photo is
     * taken of the meter, including appropriate processing and state changes.
     */
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // The payload is the saved photo's File. A payload of another type fails with a
        // ClassCastException at the cast
        // below.
        when (kind) {
            // Only kind 0 is handled; any other kind takes no action on a save.
            0 -> {
                val outputDirectory = payload as File
                val f = host as SolarBillingFragment
                // The match ignores case, so "reading" or "READING" also take this branch.
                if (f.pendingString3.equals("Reading", ignoreCase = true)) {
                    // Both slots empty means this is the first photo of the pair; if either slot
                    // already holds a file, the else branch runs and replaces firstPhotoFile.
                    if (f.firstPhotoFile == null && f.secondPhotoFile == null) {
                        // First photo
                        f.firstPhotoFile = outputDirectory

                            val density = f.requireContext().resources.displayMetrics.density
                            // Converts 100 dp to pixels, rounded to the nearest pixel: at density
                            // 2.0, 100*2+0.5 = 200.5, which truncates to 200 px.
                            val newHeight = (100 * density + 0.5f).toInt()
                            val layoutParams = f.binding.meterIv.layoutParams
                            layoutParams.height = newHeight
                            // Assigning layoutParams back makes the view request a new layout;
                            // changing the height field alone would not.
                            f.binding.meterIv.layoutParams = layoutParams

                        // After shutdown the executor accepts no new tasks, so capture cannot
                        // continue without a new executor.
                        f.cameraExecutor.shutdown()
                        f.binding.billingContentLayout.setVisibility(View.VISIBLE)
                        f.binding.meterIv.setImageURI(Uri.fromFile(f.firstPhotoFile))
                    } else {
                        f.firstPhotoFile = outputDirectory

                            val density = f.requireContext().resources.displayMetrics.density
                            // Same rounding as above for 200 dp, for example 400.5 truncates to
                            // 400 px at density 2.0.
                            val newHeight = (200 * density + 0.5f).toInt()
                            val layoutParams = f.binding.meterIv.layoutParams
                            layoutParams.height = newHeight
                            f.binding.meterIv.layoutParams = layoutParams

                        try {
                            // firstPhotoFile was just set, so only secondPhotoFile decides between
                            // showing this photo alone and combining the pair.
                            if (f.firstPhotoFile != null && f.secondPhotoFile == null) {
                                f.cameraExecutor.shutdown()
                                f.binding.billingContentLayout.setVisibility(View.VISIBLE)
                                f.binding.meterIv.setImageURI(Uri.fromFile(f.firstPhotoFile))
                            } else if (f.firstPhotoFile != null && f.secondPhotoFile != null) {
                                // Both files were null-checked in the condition, and any exception
                                // from combining is caught below and shown as a toast.
                                f.saveCombinedImage(f.firstPhotoFile!!, f.secondPhotoFile!!)
                            }
                        } catch (e: Exception) {
                            Toast.makeText(f.requireContext(), "Could not save combined image: " + e.message, Toast.LENGTH_LONG).show()
                        }
                    }
                } else if (f.pendingString3.equals("MD", ignoreCase = true)) {
                    // MD mirrors Reading but fills secondPhotoFile, and its first photo leaves the
                    // image height unchanged.
                    if (f.secondPhotoFile == null && f.firstPhotoFile == null) {
                        f.secondPhotoFile = outputDirectory
                        f.cameraExecutor.shutdown()
                        f.binding.billingContentLayout.setVisibility(View.VISIBLE)
                        f.binding.meterIv.setImageURI(Uri.fromFile(f.secondPhotoFile))
                    } else {
                        f.secondPhotoFile = outputDirectory

                            val density = f.requireContext().resources.displayMetrics.density
                            val newHeight = (200 * density + 0.5f).toInt()
                            val layoutParams = f.binding.meterIv.layoutParams
                            layoutParams.height = newHeight
                            f.binding.meterIv.layoutParams = layoutParams

                        try {
                            // A null firstPhotoFile here means only the MD photo exists, so it is
                            // shown on its own.
                            if (f.firstPhotoFile == null && f.secondPhotoFile != null) {
                                f.cameraExecutor.shutdown()
                                f.binding.billingContentLayout.setVisibility(View.VISIBLE)
                                f.binding.meterIv.setImageURI(Uri.fromFile(f.secondPhotoFile))
                            } else if (f.firstPhotoFile != null && f.secondPhotoFile != null) {
                                f.saveCombinedImage(f.firstPhotoFile!!, f.secondPhotoFile!!)
                            }
                        } catch (e: Exception) {
                            Toast.makeText(f.requireContext(), "Could not save combined image: " + e.message, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    // In any other mode, nothing is shown and the executor keeps running unless a
                    // first photo already exists.
                    f.secondPhotoFile = outputDirectory
                    try {
                        if (f.firstPhotoFile != null && f.secondPhotoFile != null) {
                            f.saveCombinedImage(f.firstPhotoFile!!, f.secondPhotoFile!!)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(f.requireContext(), "Could not save combined image: " + e.message, Toast.LENGTH_LONG).show()
                    }
                }

                // Runs after every kind 0 branch, whether a single photo, a combined image or
                // nothing was shown.
                f.cameraCL.setVisibility(View.GONE)
            }
        }
    }

    override fun onError(exception: ImageCaptureException) {
        when (kind) {
            0 -> {
                // context is null once the fragment is detached, and the toast is then skipped
                // instead of throwing as requireContext would.
                host.context?.let { Toast.makeText(it, "Photo capture failed: " + exception.message, Toast.LENGTH_LONG).show() }
            }
        }
    }
}
