package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality

/**
 * A lambda function that defines the image compression configuration.
 * <p>
 * This object configures the Compressor library when the captured image is compressed.
 *
 */
object CompressSettings : (Compression) -> Unit {
    /**
     * Passed as compressionPatch to Compressor.compress, so each compression applies these three
     * settings, in this order, to the options it is given.
     */
    override fun invoke(compress: Compression) {
        // 1. Constraint with a value of 240
        compress.default(width = 240)

        // 2. Output format: JPEG
        compress.format(Bitmap.CompressFormat.JPEG)

        // 3. Constraint with a value of 90
        compress.quality(90)
    }
}
