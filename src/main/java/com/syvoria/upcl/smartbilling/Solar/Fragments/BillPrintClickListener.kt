package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.Manifest
import android.view.View
import com.syvoria.upcl.smartbilling.utility.SecurePreferences

/**
 * Buttons of the solar reprint screen: 0 (print text) takes the saved printer address, saves the reprint details and then prints,
 * any other value (click image) asks for the camera permission through printLauncher.
 */
class BillPrintClickListener(
    private val fragment: BillPrintFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The Bluetooth printer chosen in settings, as the other print screens read it on their print click.
                fragment.printerAddress = SecurePreferences.getStringShared("BtAddress", null)
                fragment.printer = fragment.printerAddress
                fragment.rePrintCountSubmit()
            }
            else -> fragment.printLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
