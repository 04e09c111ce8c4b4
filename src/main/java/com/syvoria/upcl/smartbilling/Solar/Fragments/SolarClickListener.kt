package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.view.View

/**
 * Click handler of the solar billing form: 0 opens the additional-info dialog, 1 and 2 open the
 * camera for the "Reading" and "MD" photos, 3 takes the photo and any other value closes the camera.
 */
class SolarClickListener(
    private val fragment: SolarBillingFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.saveAdditionalInfoAlert()
            1 -> {
                fragment.pendingString3 = "Reading"
                fragment.cameraPermissions()
            }
            2 -> {
                fragment.pendingString3 = "MD"
                fragment.cameraPermissions()
            }
            3 -> fragment.takePhoto(fragment.pendingString3)
            else -> {
                fragment.cameraCL.visibility = View.GONE
                fragment.binding.billingContentLayout.visibility = View.VISIBLE
            }
        }
    }
}
