package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap

import com.google.android.gms.internal.mlkit_vision_barcode.h8
import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.google.android.gms.internal.mlkit_vision_common.s_2

import compression.CompressionOptions

/**
 * A lambda function that defines the image compression configuration.
 * <p>
 * This object configures the Compressor library when the captured image is compressed.
 *
 */
object CompressSettings : (CompressionOptions) -> Unit {
    /**
     * Passed as compressionPatch to Compressor.compress, so each compression applies these three
     * settings, in this order, to the options it is given.
     */
    override fun invoke(compress: CompressionOptions) {
        // 1. Constraint with a value of 240
        s_2.k(compress, 240)

        // 2. Output format: JPEG
        m6_2.c(compress, Bitmap.CompressFormat.JPEG)

        // 3. Constraint with a value of 90
        h8.b(compress, 90)
    }
}
