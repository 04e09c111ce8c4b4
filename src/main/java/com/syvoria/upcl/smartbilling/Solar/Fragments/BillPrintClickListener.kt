package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.Manifest
import android.view.View

/**
 * Buttons of the solar reprint screen: 0 (print text) saves the reprint details and then prints,
 * any other value (click image) asks for the camera permission through printLauncher.
 */
class BillPrintClickListener(
    private val fragment: BillPrintFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.rePrintCountSubmit()
            else -> fragment.printLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
