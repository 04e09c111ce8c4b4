/*
 * Exercises online billing from the dashboard's billing card against the test server, with the
 * phone's camera replaced by testing/Camera. Each test opens the form through search (by account,
 * SC or meter number), waits for the consumer's details, then enters readings and photos or
 * submits through readAndSubmit, and checks the preview, the reprint or the dialogs against the
 * records the server stored. Setup prepares the device, installs the camera, and clears RoomDB's
 * static database so each test builds its own.
 */
package com.syvoria.upcl.smartbilling

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.R as MaterialR
import com.syvoria.upcl.smartbilling.fragments.Billing.BillPreviewFragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillPrintFragment
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Camera
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.testing.OnlineBilling.chooseStatus
import com.syvoria.upcl.smartbilling.testing.OnlineBilling.photograph
import com.syvoria.upcl.smartbilling.testing.OnlineBilling.readAndSubmit
import com.syvoria.upcl.smartbilling.testing.OnlineBilling.search
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.RoomDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Online billing to the bill's preview, its photo uploaded by image sync, the reprint and the additional meter info, from the dashboard's billing card (testing/Camera is the phone's camera). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineBillingTest {
    @Before
    fun device() {
        Device.prepare()
        // Installed after Device.prepare so photo taking in these tests goes to the test camera.
        Camera.install()
        // each test is a fresh phone: RoomDB keeps its database for the process, which here outlives one test
        RoomDB::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Unlike the offline test, returns null when no dialog shows, so a wait can test for any
     * dialog at all.
     */
    private fun alert(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun searchShowsTheConsumerAndTheMeterIsPhotographedForTheBill() {
        // An 11-digit account number, the form the search field expects for accounts.
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        assertEquals("Meena Joshi", screen.binding.titleText.text.toString())
        assertEquals("MTR10201", screen.binding.labelText.text.toString())
        // The previous readings shown on the form; the later 620 kWh reading against 500 gives the
        // 120 units the other tests expect.
        assertEquals("KWH 500 / KVAH 530", screen.binding.valueText.text.toString())
        val statuses = (0 until screen.binding.languageSelector.adapter.count).map { screen.binding.languageSelector.adapter.getItem(it) }
        // The meter statuses offered for this consumer include MC; a consumer without a meter
        // change gets the list without it.
        assertEquals(listOf("MU", "MC", "IDF", "RDF", "NA", "NR"), statuses)

        chooseStatus(screen, "MU")
        screen.binding.etKwh.setText("620")
        screen.binding.etKw.setText("1.5")
        screen.binding.etKvah.setText("650")
        // Each photograph call waits on its condition: the first photo fills firstPhotoFile, the
        // second yields the merged bitmap.
        photograph(screen, screen.binding.leftIcon) { screen.firstPhotoFile != null }
        photograph(screen, screen.binding.logoImage) { screen.mergedBitmap != null }
        assertEquals(2, Camera.taken)
        assertTrue(screen.firstPhotoFile!!.length() > 0 && screen.secondPhotoFile!!.length() > 0)
        // Once both photos are taken the camera section hides and the merged image is shown and
        // kept in a file.
        assertEquals(View.GONE, screen.binding.cameraLayout.visibility)
        assertNotNull(screen.binding.photoImage.drawable)
        assertTrue(screen.photoFile!!.exists())
    }

    @Test
    fun theServersBillIsPreviewedAndItsPhotoIsUploadedBySync() {
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        readAndSubmit(screen)

        val welcome = screen.requireActivity() as Welcome
        Backend.waitFor("the preview") { welcome.supportFragmentManager.findFragmentById(R.id.frag_container) is BillPreviewFragment }
        // The server stored exactly one bill; 620 − 500 kWh gives its 120 units.
        val bill = Backend.server.stored("bills").single()
        assertEquals(120.0, bill.get("billUnits").asDouble, 0.0)
        val preview = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as BillPreviewFragment
        assertEquals("Meena Joshi", preview.binding.tvConsumerName.text.toString())
        assertEquals("21010000201", preview.binding.tvAccountNumber.text.toString())
        assertEquals("620.0/650.0", preview.binding.tvCurrentReading.text.toString())
        assertEquals(120.0, preview.binding.tvBillUnits.text.toString().toDouble(), 0.0)
        // Charges are compared with what the server computed, not worked out here.
        assertEquals(bill.get("energyCharge").asDouble, preview.binding.tvEnergyCharge.text.toString().toDouble(), 0.0)
        assertEquals(bill.get("totalPayableAmount").asDouble, preview.binding.tvTotalPayableAmount.text.toString().toDouble(), 0.0)

        // the bill's meter photo waits in Room until the sync screen uploads it (for a reader whose upload
        // flag leaves it to that screen, not to the dashboard's start-up sync)
        AppPreferences.getPreferences().edit().putString("billUploadFlag", "N").commit()
        // Two pops leave the preview and then the billing form, back on the dashboard.
        welcome.supportFragmentManager.popBackStackImmediate()
        welcome.supportFragmentManager.popBackStackImmediate()
        Device.tap(welcome, R.id.imageSync_CV)
        val count = welcome.findViewById<TextView>(R.id.pen_image_count)
        // The photo of the one bill is the single image waiting in Room.
        Backend.waitFor("one pending photo") { count.text.toString() == "1" }
        Device.tap(welcome, R.id.btn_syncout)
        Backend.waitFor("the upload") { count.text.toString() == "0" }
        assertEquals("21010000201", Backend.server.stored("images").single().get("accno").asString)
    }

    @Test
    fun aReadingTheServerRefusesCanBeCorrectedAndSubmittedAgain() {
        // 2101000002 by its SC number (the form wants 11-digit account numbers): previous readings 5400 kWh, 5620 kVAh
        val screen = search("CR00000002", bySc = true)
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        readAndSubmit(screen)
        // readAndSubmit's readings are below this consumer's previous 5400 kWh, so the server
        // refuses them.
        Backend.waitFor("the refusal") { alert() == "Present reading can not be less than the previous reading" }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // After dismissing the refusal the form is ready again: submit visible, progress hidden.
        assertEquals(View.VISIBLE, screen.binding.btnSubmit.visibility)
        assertEquals(View.GONE, screen.binding.savespinningwheel.visibility)

        // 5520 − 5400 = 120 kWh, the units the preview shows below.
        screen.binding.etKwh.setText("5520")
        screen.binding.etKvah.setText("5740")
        screen.binding.btnSubmit.performClick()
        val welcome = screen.requireActivity() as Welcome
        Backend.waitFor("the preview") { welcome.supportFragmentManager.findFragmentById(R.id.frag_container) is BillPreviewFragment }
        val preview = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as BillPreviewFragment
        assertEquals("Vikram Negi", preview.binding.tvConsumerName.text.toString())
        assertEquals(120.0, preview.binding.tvBillUnits.text.toString().toDouble(), 0.0)
    }

    @Test
    fun aBillOfThisMonthIsOfferedForReprintAndFetchedFromTheServer() {
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        readAndSubmit(screen)
        val welcome = screen.requireActivity() as Welcome
        Backend.waitFor("the preview") { welcome.supportFragmentManager.findFragmentById(R.id.frag_container) is BillPreviewFragment }
        // One pop returns from the preview to the billing form for a second search.
        welcome.supportFragmentManager.popBackStackImmediate()

        screen.binding.nameInput.setText("21010000201")
        // The field's end icon is what runs the search.
        screen.binding.nameLayout.findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        readAndSubmit(screen)
        // A second submission for the same consumer this month asks whether to reprint the
        // existing bill.
        Backend.waitFor("the reprint question") { alert()?.startsWith("Bill has been generated recently") == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.waitFor("the reprint") { welcome.supportFragmentManager.findFragmentById(R.id.frag_container) is BillPrintFragment }
        val reprint = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as BillPrintFragment
        Backend.waitFor("the bill") { reprint.receiptBinding.tvAccountNumber.text.isNotEmpty() }
        // The server still holds one bill, so the reprint fetched it and created none; its number
        // must match.
        val bill = Backend.server.stored("bills").single()
        assertEquals("21010000201", reprint.receiptBinding.tvAccountNumber.text.toString())
        assertEquals(bill.get("billNumber").asString, reprint.receiptBinding.tvBillNumber.text.toString())
    }

    @Test
    fun anAccountTheServerDoesNotHoldIsReportedAndAConsumerWithoutMeterChangeHasNoMc() {
        // An account the server holds no consumer for.
        val screen = search("21019999999")
        Backend.waitFor("the answer") { alert() != null }
        assertEquals("No consumer found for the given details", alert())
        ShadowDialog.getLatestDialog().dismiss()

        // Switches the search to meter number before searching again.
        screen.binding.rbMeterNo.performClick()
        screen.binding.nameInput.setText("MTR10001")
        screen.binding.nameLayout.findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        assertEquals("Asha Verma", screen.binding.titleText.text.toString())
        val statuses = (0 until screen.binding.languageSelector.adapter.count).map { screen.binding.languageSelector.adapter.getItem(it) }
        // This consumer's list lacks MC, unlike the list shown for 21010000201.
        assertEquals(listOf("MU", "IDF", "RDF", "NA", "NR"), statuses)
    }

    @Test
    fun submitWithoutAReadingAsksForItAndSendsNothing() {
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        chooseStatus(screen, "MU")
        screen.binding.btnSubmit.performClick()
        // Lets the submit handler's validation finish on the main thread before the field's error
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter KWH", screen.binding.etKwh.error?.toString())
        // No bill reached the server when the reading was missing.
        assertTrue(Backend.server.stored("bills").isEmpty())
    }

    @Test
    fun additionalMeterInfoIsSavedOnTheServer() {
        val screen = search("21010000201")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        // Opens the additional meter-info dialog.
        screen.binding.retryButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_remarks).text = "Meter box cracked"
        // Checks one radio option per question in the dialog.
        for (option in listOf(R.id.option1, R.id.mt_op1, R.id.ms_op1, R.id.md_op1, R.id.opart_op1, R.id.mgd_op2,
                R.id.msb_op2, R.id.mloc_op1, R.id.mlen_op2, R.id.suspeciousactivity_op2, R.id.mcab_op2)) {
            dialog.findViewById<RadioButton>(option).isChecked = true
        }
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        Backend.waitFor("the server") { Backend.server.stored("additionalInfo").isNotEmpty() }
        val saved = Backend.server.stored("additionalInfo").single()
        assertEquals("21010000201", saved.get("accountNo").asString)
        assertEquals("Meter box cracked", saved.get("remarks").asString)
        // The dialog closes once the server has saved the info.
        Backend.waitFor("the dialog to close") { !dialog.isShowing }
    }
}
