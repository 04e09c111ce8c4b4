package com.syvoria.upcl.smartbilling

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.R as MaterialR
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Camera
import com.syvoria.upcl.smartbilling.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 8 up to the meter photos, and job 11 online, from the dashboard's billing card (testing/Camera is the phone's camera). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineBillingTest {
    @Before
    fun device() {
        Device.prepare()
        Camera.install()
    }

    /** Opens the billing card and searches [account] as the reader types it. */
    private fun search(account: String): BillingFragment {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.regularBilling_cv)
        val screen = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as BillingFragment
        screen.binding.nameInput.setText(account)
        screen.binding.nameLayout.findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
        return screen
    }

    private fun alert(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun chooseStatus(screen: BillingFragment, status: String) {
        val selector = screen.binding.languageSelector
        val position = (0 until selector.adapter.count).first { selector.adapter.getItem(it) == status }
        selector.setText(status, false)
        selector.onItemClickListener.onItemClick(null, null, position, 0)
    }

    /** Opens the camera with [button] and presses the shutter once the preview is bound. */
    private fun photograph(screen: BillingFragment, button: View, saved: () -> Boolean) {
        screen.imageCapture = null
        button.performClick()
        Backend.waitFor("the camera") { screen.imageCapture != null }
        screen.binding.shutterFab.performClick()
        Backend.waitFor("the photo") { saved() }
    }

    @Test
    fun searchShowsTheConsumerAndTheMeterIsPhotographedForTheBill() {
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        assertEquals("Meena Joshi", screen.binding.titleText.text.toString())
        assertEquals("MTR10201", screen.binding.labelText.text.toString())
        assertEquals("KWH 500 / KVAH 530", screen.binding.valueText.text.toString())
        val statuses = (0 until screen.binding.languageSelector.adapter.count).map { screen.binding.languageSelector.adapter.getItem(it) }
        assertEquals(listOf("MU", "MC", "IDF", "RDF", "NA", "NR"), statuses)

        chooseStatus(screen, "MU")
        screen.binding.etKwh.setText("620")
        screen.binding.etKw.setText("1.5")
        screen.binding.etKvah.setText("650")
        photograph(screen, screen.binding.leftIcon) { screen.firstPhotoFile != null }
        photograph(screen, screen.binding.logoImage) { screen.mergedBitmap != null }
        assertEquals(2, Camera.taken)
        assertTrue(screen.firstPhotoFile!!.length() > 0 && screen.secondPhotoFile!!.length() > 0)
        assertEquals(View.GONE, screen.binding.cameraLayout.visibility)
        assertNotNull(screen.binding.photoImage.drawable)
        assertTrue(screen.photoFile!!.exists())
    }

    @Test
    fun anAccountTheServerDoesNotHoldIsReportedAndAConsumerWithoutMeterChangeHasNoMc() {
        val screen = search("21019999999")
        Backend.waitFor("the answer") { alert() != null }
        assertEquals("No consumer found for the given details", alert())
        ShadowDialog.getLatestDialog().dismiss()

        screen.binding.rbMeterNo.performClick()
        screen.binding.nameInput.setText("MTR10001")
        screen.binding.nameLayout.findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        assertEquals("Asha Verma", screen.binding.titleText.text.toString())
        val statuses = (0 until screen.binding.languageSelector.adapter.count).map { screen.binding.languageSelector.adapter.getItem(it) }
        assertEquals(listOf("MU", "IDF", "RDF", "NA", "NR"), statuses)
    }

    @Test
    fun submitWithoutAReadingAsksForItAndSendsNothing() {
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        chooseStatus(screen, "MU")
        screen.binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter KWH", screen.binding.etKwh.error?.toString())
        assertTrue(Backend.server.stored("bills").isEmpty())
    }

    @Test
    fun additionalMeterInfoIsSavedOnTheServer() {
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        screen.binding.retryButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_remarks).text = "Meter box cracked"
        for (option in listOf(R.id.option1, R.id.mt_op1, R.id.ms_op1, R.id.md_op1, R.id.opart_op1, R.id.mgd_op2,
                R.id.msb_op2, R.id.mloc_op1, R.id.mlen_op2, R.id.suspeciousactivity_op2, R.id.mcab_op2)) {
            dialog.findViewById<RadioButton>(option).isChecked = true
        }
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        Backend.waitFor("the server") { Backend.server.stored("additionalInfo").isNotEmpty() }
        val saved = Backend.server.stored("additionalInfo").single()
        assertEquals("21010000201", saved.get("accountNo").asString)
        assertEquals("Meter box cracked", saved.get("remarks").asString)
        Backend.waitFor("the dialog to close") { !dialog.isShowing }
    }
}
