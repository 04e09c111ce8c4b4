/*
 * Keeps a saved photo as the reading or MD file and previews it, then hands both files to a
 * TaskRunnable on a throwaway single-thread executor once both exist.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.net.Uri
import android.view.View
import androidx.camera.camera2.internal.TaskRunnable
import java.io.File
import java.util.concurrent.Executors

fun OfflineBillingFragmentNew.handlePhotoSaved(photoType: String, photoFile: File) {
    if (binding == null) return
    // Any other photoType sets neither file but is still previewed below.
    if (photoType == "Reading") {
        cropFile = photoFile
    } else if (photoType == "MD") {
        thumbnailFile = photoFile
    }
    val uri = Uri.fromFile(photoFile)

    binding!!.panelIcon.setImageURI(uri)
    binding!!.buttonRow.visibility = View.VISIBLE
    binding!!.bottomBar.visibility = View.GONE

    // Once both photos are present, hand them to a background worker
    val p = cropFile
    val q = thumbnailFile
    if (p != null && q != null) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(
            TaskRunnable(p, q, this, 5)

        )
        // Shutdown still runs the queued task, then ends the thread.
        executor.shutdown()
    }
}
