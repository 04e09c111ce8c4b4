package com.syvoria.upcl.smartbilling.fragments

import android.graphics.Bitmap
import com.google.android.gms.internal.mlkit_vision_barcode.h8
import com.google.android.gms.internal.mlkit_vision_barcode.k7_2
import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.google.android.gms.internal.mlkit_vision_common.s_2
import i8.a

// Compression settings for the captured image; the result is written to imageToUpload
class CompressedImageConfig(private val fragment: MeterDetailFragment) : (a) -> Unit {
    /**
     * Receives the compression object from the Compressor call in processCapturedImage and applies
     * four settings to it. imageToUpload is read when this runs, not when the config is built.
     */
    override operator fun invoke(compression: a) {
        s_2.k(compression, 320)
        m6_2.c(compression, Bitmap.CompressFormat.JPEG)
        k7_2.d(compression, fragment.imageToUpload)
        h8.b(compression, 90)
    }
}
