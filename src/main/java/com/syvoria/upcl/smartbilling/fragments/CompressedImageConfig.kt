/*
 * Supplies the Compressor library's compression settings as a function object: the captured image
 * is scaled toward 320 by 320, encoded as JPEG at quality 90, and written to the fragment's
 * imageToUpload file.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

// Compression settings for the captured image; the result is written to imageToUpload
class CompressedImageConfig(private val fragment: MeterDetailFragment) : (Compression) -> Unit {
    override operator fun invoke(compression: Compression) {
        compression.resolution(320, 320)
        compression.format(Bitmap.CompressFormat.JPEG)
        // processCapturedImage also passes imageToUpload as the source file, so the compressed
        // output is written to the same path as the input.
        compression.destination(fragment.imageToUpload)
        compression.quality(90)
    }
}
