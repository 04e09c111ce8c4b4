package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.CompoundButton
import com.syvoria.upcl.smartbilling.fragments.Billing.BillPreviewFragment

/**
 * The bill screens' checked-change listener, by kind; kind 3 is BillPreviewFragment's rotation switch: while it is
 * checked the bill photo (logoBitmap2) stands a quarter turn from the photo as taken (originalBitmap).
 */
class SolarCheckedChangeListener(private val owner: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind != 3) return
        val fragment = owner as BillPreviewFragment
        val photo = fragment.originalBitmap ?: fragment.logoBitmap2 ?: return
        fragment.originalBitmap = photo
        fragment.logoBitmap2 = if (!isChecked) photo
            else Bitmap.createBitmap(photo, 0, 0, photo.width, photo.height, Matrix().apply { postRotate(90f) }, true)
        fragment.binding.imagePreview.setImageBitmap(fragment.logoBitmap2)
    }
}
