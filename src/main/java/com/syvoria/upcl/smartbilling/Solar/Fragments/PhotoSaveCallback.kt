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
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment
import com.syvoria.upcl.smartbilling.offlineBilling.testing.OfflineBillingFragmentTesting
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

// kind selects the host: 0 = solar billing, 1 = billing, otherwise offline billing (testing)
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
        // The payload's type depends on kind: a File for 0 and for the offline host, and a
        // Ref.ObjectRef<File> for 1. A mismatched pair fails with a ClassCastException at the cast
        // below.
        when (kind) {
            0 -> {
                val outputDirectory = payload as File
                val f = host as SolarBillingFragment
                if (f.pendingString3.equals("Reading", ignoreCase = true)) {
                    // Both files null means this is the first capture. A "Reading" capture always
                    // fills firstPhotoFile and an "MD" capture fills secondPhotoFile. The combined
                    // image is built only once both are set.
                    if (f.firstPhotoFile == null && f.secondPhotoFile == null) {
                        // First photo
                        f.firstPhotoFile = outputDirectory

                            val density = f.requireContext().resources.displayMetrics.density
                            // Converts dp to pixels, and the +0.5f rounds to the nearest pixel. At
                            // density 2.0, 100 * 2.0 + 0.5 = 200.5, which truncates to 200 px. A
                            // single photo gets 100 dp.
                            val newHeight = (100 * density + 0.5f).toInt()
                            val layoutParams = f.binding.meterIv.layoutParams
                            layoutParams.height = newHeight
                            f.binding.meterIv.layoutParams = layoutParams

                        f.cameraExecutor.shutdown()
                        f.binding.billingContentLayout.setVisibility(View.VISIBLE)
                        f.binding.meterIv.setImageURI(Uri.fromFile(f.firstPhotoFile))
                    } else {
                        f.firstPhotoFile = outputDirectory

                            val density = f.requireContext().resources.displayMetrics.density
                            // This branch runs when a photo already exists, so the preview is made
                            // 200 dp tall instead of 100.
                            val newHeight = (200 * density + 0.5f).toInt()
                            val layoutParams = f.binding.meterIv.layoutParams
                            layoutParams.height = newHeight
                            f.binding.meterIv.layoutParams = layoutParams

                        try {
                            // Only firstPhotoFile is set here, so the single photo is shown. When
                            // both are set, the two files are merged instead.
                            if (f.firstPhotoFile != null && f.secondPhotoFile == null) {
                                f.cameraExecutor.shutdown()
                                f.binding.billingContentLayout.setVisibility(View.VISIBLE)
                                f.binding.meterIv.setImageURI(Uri.fromFile(f.firstPhotoFile))
                            } else if (f.firstPhotoFile != null && f.secondPhotoFile != null) {
                                f.saveCombinedImage(f.firstPhotoFile!!, f.secondPhotoFile!!)
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                } else if (f.pendingString3.equals("MD", ignoreCase = true)) {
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
                            if (f.firstPhotoFile != null && f.secondPhotoFile != null) {
                                f.saveCombinedImage(f.firstPhotoFile!!, f.secondPhotoFile!!)
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                } else {
                    // Any status other than "Reading" or "MD" stores into the second slot. A merge
                    // follows only if a first photo is already present.
                    f.secondPhotoFile = outputDirectory
                    try {
                        if (f.firstPhotoFile != null && f.secondPhotoFile != null) {
                            f.saveCombinedImage(f.firstPhotoFile!!, f.secondPhotoFile!!)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                // The camera container is hidden after every branch, whether or not a merge ran.
                f.cameraCL.setVisibility(View.GONE)
            }
            1 -> {
                // The ObjectRef's element is read when the save completes, so the file used is
                // whatever the ref holds at that moment.
                @Suppress("UNCHECKED_CAST")
                val savedUri: File = (payload as Ref.ObjectRef<File>).element
                val f = host as BillingFragment
                if (f.pendingStatus.equals("Reading", ignoreCase = true)) {
                    f.firstPhotoFile = savedUri
                    // If an MD photo already exists, the two photos are merged and shown at 200
                    // dp. If the merge throws, the new photo is shown alone. Without an MD photo,
                    // only this photo is shown, at 100 dp.
                    if(f.secondPhotoFile != null) {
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
                    // This mirrors the "Reading" case with the slots swapped. The MD photo goes to
                    // secondPhotoFile and is merged only when firstPhotoFile is present.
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
                    // decodeFile gives null for a file it cannot decode. The non-null assertion
                    // below therefore requires a decodable image. The copy is made mutable.
                    f.mergedBitmap = BitmapFactory.decodeFile(savedUri.toString())
                    val copied = f.mergedBitmap?.let { it.copy(it.config, true) }
                    val ei = ExifInterface(savedUri.absolutePath)
                    val orientation = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    var bmp = copied!!
                    val matrix = Matrix()
                    // Rotates the pixels upright according to the EXIF tag. Any other orientation,
                    // including flips and normal, leaves the bitmap as decoded.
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
                    // Canvas needs a mutable bitmap, and the result of createBitmap may not be
                    // mutable. So the bitmap is copied as mutable ARGB_8888 before drawing.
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
                    // This centers the text horizontally. For example, a 1080 px wide bitmap and a
                    // 300 px text give x = 390. The y value is the text baseline, 20 px above the
                    // bottom edge.
                    val xPosition = (mutableBitmap.width - textWidth ) / 2 // Center the text horizontally
                    val yPosition = mutableBitmap.height - 20f // 20px padding from bottom

                    // Draw text watermark on the bitmap
                    canvas.drawText(text, xPosition, yPosition, paint)

                    // Here the preview height is set directly to 200 dp rather than through
                    // setMeterImageHeight.
                    val density = f.requireContext().resources.displayMetrics.density
                    val newHeight = (200 * density + 0.5f).toInt()
                    val layoutParams = f.binding.photoImage.layoutParams
                    layoutParams.height = newHeight
                    f.binding.photoImage.layoutParams = layoutParams

                    f.binding.footerLayout.setVisibility(View.VISIBLE)
                    f.binding.retryButton.setVisibility(View.VISIBLE)
                    f.binding.photoImage.setImageBitmap(mutableBitmap)

                    // The camera executor is shut down after this capture. A later capture
                    // therefore needs a new executor.
                    f.cameraExecutor.shutdown()
                    f.photoFile = savedUri
                    // This overwrites the captured file in place with the watermarked image, as
                    // WEBP at quality 50. The file keeps its original name whatever its extension.
                    // FileOutputStream truncates the old contents first.
                    val fos = FileOutputStream(savedUri)
                    mutableBitmap.compress(Bitmap.CompressFormat.WEBP, 50, fos)
                    fos.close()
                }else {
                    // For other statuses, the first capture fills the first slot and is shown
                    // alone. Every later capture replaces the second slot and triggers a merge.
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
                        }
                    }
                }
                // The camera layout is hidden after every status branch.
                f.binding.cameraLayout.setVisibility(View.GONE)
            }
            else -> {
                val outputDirectory = payload as File
                val f = host as OfflineBillingFragmentTesting
                // This follows the same slot rules as the solar host, using firstImageFile and
                // secondImageFile. Here the "Reading" photo shows the print button rather than a
                // row layout.
                if (f.remarks.equals("Reading", ignoreCase = true)){
                    if(f.firstImageFile == null && f.secondImageFile == null){
                        // First photo
                        f.firstImageFile = outputDirectory


                        // 100 dp converted to pixels with rounding, the same as for the solar
                        // host.
                        val density = f.requireContext().resources.displayMetrics.density
                        val newHeight = (100 * density + 0.5f).toInt()
                        val layoutParams = f.getMeterImageView().layoutParams
                        layoutParams.height = newHeight
                        f.getMeterImageView().layoutParams = layoutParams
                        f.cameraExecutor.shutdown()
                        f.binding.printButton.setVisibility(View.VISIBLE)
                        f.getMeterImageView().setImageURI(Uri.fromFile(f.firstImageFile))
                    } else {
                        f.firstImageFile = outputDirectory

                            val density = f.requireContext().resources.displayMetrics.density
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
                                OfflineBillingFragmentTesting.saveCombinedImage(f,f.firstImageFile!!,f.secondImageFile!!)
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                }  else if (f.remarks.equals("MD", ignoreCase = true)) {
                    if (f.secondImageFile == null && f.firstImageFile == null) {
                        f.secondImageFile = outputDirectory
                        f.cameraExecutor.shutdown()
                        f.binding.printButton.setVisibility(View.VISIBLE)
                        f.getMeterImageView().setImageURI(Uri.fromFile(f.secondImageFile))
                    } else {
                        f.secondImageFile = outputDirectory

                            val density = f.requireContext().resources.displayMetrics.density
                            val newHeight = (200 * density + 0.5f).toInt()
                            val layoutParams = f.getMeterImageView().layoutParams
                            layoutParams.height = newHeight
                            f.getMeterImageView().layoutParams = layoutParams

                        try {
                            if (f.firstImageFile != null && f.secondImageFile != null) {
                                OfflineBillingFragmentTesting.saveCombinedImage(f,f.firstImageFile!!,f.secondImageFile!!)
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                } else {
                    // Statuses other than "Reading" and "MD" go to the second slot, as on the
                    // solar host.
                    f.secondImageFile = outputDirectory
                    try {
                        if (f.firstImageFile != null && f.secondImageFile != null) {
                            OfflineBillingFragmentTesting.saveCombinedImage(f,f.firstImageFile!!,f.secondImageFile!!)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                f.cameraLayout.setVisibility(View.GONE)
            }
        }
    }

    override fun onError(exception: ImageCaptureException) {
        when (kind) {
            0 -> {
                exception.message
            }
            1 -> {
                exception.message
            }
            else -> {
                exception.message
            }
        }
    }
}
