package com.syvoria.upcl.smartbilling.testing

import android.view.View
import com.google.android.material.R as MaterialR
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment

/** The reader's steps on the dashboard's billing card (testing/Camera is the phone's camera). */
object OnlineBilling {
    /** Opens the billing card and searches [account] (an SC number with [bySc]) as the reader types it. */
    fun search(account: String, bySc: Boolean = false): BillingFragment {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.regularBilling_cv)
        val screen = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as BillingFragment
        if (bySc) screen.binding.rbScNo.performClick()
        screen.binding.nameInput.setText(account)
        screen.binding.nameLayout.findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
        return screen
    }

    fun chooseStatus(screen: BillingFragment, status: String) {
        val selector = screen.binding.languageSelector
        val position = (0 until selector.adapter.count).first { selector.adapter.getItem(it) == status }
        selector.setText(status, false)
        selector.onItemClickListener.onItemClick(null, null, position, 0)
    }

    /** Opens the camera with [button] and presses the shutter once the preview is bound. */
    fun photograph(screen: BillingFragment, button: View, saved: () -> Boolean) {
        screen.imageCapture = null
        button.performClick()
        Backend.waitFor("the camera") { screen.imageCapture != null }
        screen.binding.shutterFab.performClick()
        Backend.waitFor("the photo") { saved() }
    }

    /** Reads the meter of the consumer [screen] shows (MU, 620 kWh, 1.5 kW, 650 kVAh, two photos) and submits. */
    fun readAndSubmit(screen: BillingFragment) {
        chooseStatus(screen, "MU")
        screen.binding.etKwh.setText("620")
        screen.binding.etKw.setText("1.5")
        screen.binding.etKvah.setText("650")
        photograph(screen, screen.binding.leftIcon) { screen.firstPhotoFile != null }
        photograph(screen, screen.binding.logoImage) { screen.mergedBitmap != null }
        screen.binding.btnSubmit.performClick()
    }
}
