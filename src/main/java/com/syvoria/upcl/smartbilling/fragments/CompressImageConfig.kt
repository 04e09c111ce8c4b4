/*
 * Configures the Compressor run that stampImage starts: a 320 by 320 resolution constraint, JPEG
 * output at quality 90, and the result written to the fragment's imageToUpload, the same file it
 * reads from.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

internal class CompressImageConfig(private val fragment: AbnormalActivitiesFragment) :
    (Compression) -> Unit {
    override operator fun invoke(it: Compression) {
        it.resolution(320, 320)
        it.format(Bitmap.CompressFormat.JPEG)
        it.destination(fragment.imageToUpload)
        it.quality(90)
    }
}
