/*
 * Drives solar billing from the dashboard's solar card. search looks up an account in
 * SolarBillingFragment, and bill picks the meter status, types four readings, photographs the
 * meter through the camera set up in device(), submits and waits for the bill screen. The tests
 * then read fields from whichever fragment frag_container holds. Setup also makes the iPOS printer
 * service unbindable and gives a GPS fix, which the first test finds in the stored bill. The cases
 * cover import less export, a changed meter, the reprint offered on a second search, the
 * additional-info save and an unknown account.
 */
package com.syvoria.upcl.smartbilling

import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment2
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarBillingFragment
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Camera
import com.syvoria.upcl.smartbilling.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Solar billing from the dashboard's solar card, and the reprint of a solar bill. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SolarBillingTest {
    @Before
    fun device() {
        Device.prepare()
        // The camera is installed before each test, replacing any CameraX provider an earlier test
        // configured.
        Camera.install()
        // a phone without the built-in iPOS printer service
        shadowOf(Device.app).declareActionUnbindable("com.iposprinter.iposprinterservice.IPosPrintService")
        val gps = Device.app.getSystemService(LocationManager::class.java)
        // This fix is the latitude and longitude the first test expects in the stored bill.
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.3165; longitude = 78.0322 })
    }

    /**
     * The fragment now in frag_container, or null if there is none.
     */
    private fun Welcome.shown() = supportFragmentManager.findFragmentById(R.id.frag_container)

    /**
     * Reads from the shown fragment's view, so it throws if nothing is shown.
     */
    private fun Welcome.text(id: Int) = shown()!!.requireView().findViewById<TextView>(id).text.toString()

    private fun dialog() = ShadowDialog.getLatestDialog()

    /** From the launcher through the solar card to the form, [account] searched by its account number. */
    private fun search(account: String, welcome: Welcome = Device.welcome().also { Device.tap(it, R.id.solarBilling_cv) }):
            Pair<Welcome, SolarBillingFragment> {
        // The cast fails if the solar card did not open the billing form.
        val form = welcome.shown() as SolarBillingFragment
        welcome.findViewById<RadioButton>(R.id.rbSolarAccountNo).isChecked = true
        welcome.findViewById<EditText>(R.id.etAccNum).setText(account)
        form.binding.etAccNumTL.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // The spinner is hidden once the lookup finishes, whether the account is found or refused;
        // the last test relies on this.
        Backend.waitFor("the consumer's details") { form.binding.spinKit.visibility == View.GONE }
        return welcome to form
    }

    /** Picks [status], the one choice the list offers, types the import and export readings, photographs the meter
     *  (reading and MD), submits, and waits for the bill screen. */
    private fun bill(welcome: Welcome, form: SolarBillingFragment, status: String, vararg readings: Pair<Int, String>) {
        val box = form.autoTv_meterStatus
        // The account decides the status list, and it must hold exactly the one expected choice.
        assertEquals(listOf(status), (0 until box.adapter.count).map { box.adapter.getItem(it) })
        box.setText(status, false)
        // setText with filtering off shows no dropdown, so the item-click listener is called by
        // hand at position 0 with a ListView that carries the box's adapter.
        box.onItemClickListener.onItemClick(ListView(welcome).apply { adapter = box.adapter }, null, 0, 0)
        readings.forEach { (field, value) -> welcome.findViewById<EditText>(field).setText(value) }
        for (button in listOf(R.id.btnKwhClick, R.id.btnMdClick)) {
            val before = form.imageCapture
            Device.tap(welcome, button)
            // Waits for an ImageCapture other than the previous one, so the second photo does not
            // reuse the first button's capture.
            Backend.waitFor("the camera") { form.imageCapture.let { it != null && it !== before } }
            Device.tap(welcome, R.id.cameraCaptureButton)
            Backend.waitFor("the photo") { form.cameraCL.visibility == View.GONE }
        }
        Device.tap(welcome, R.id.btnSubmit)
        // The amount is filled after the fragment appears, so the test waits for both.
        Backend.waitFor("the bill") { welcome.shown() is BillPrintFragment2 && welcome.text(R.id.billAmountView).isNotEmpty() }
    }

    @Test
    fun solarBillFromTheSolarCardIsComputedFromBothRegisters() {
        val (welcome, form) = search("2101000101")
        assertEquals("Deepak Rana", form.binding.tvConsumerName.text.toString())
        assertEquals("2300", form.binding.etImportKwhTL.helperText)
        assertEquals("900", form.binding.etExportKwhTL.helperText)
        // import 150 kWh, export 60 kWh: 90 units net at the domestic rate, 4 kW fixed charge, duty
        bill(welcome, form, "MU", R.id.etImportKwh to "2450", R.id.etImportKvah to "2570",
            R.id.etExportKwh to "960", R.id.etExportKvah to "1015")
        assertEquals("Deepak Rana", welcome.text(R.id.consumerNameView))
        // Each reading shows as kWh/kVAh with one decimal.
        assertEquals("2450.0/2570.0", welcome.text(R.id.importPrstRdgView))
        assertEquals("960.0/1015.0", welcome.text(R.id.exportPrstRdgView))
        assertEquals("90.0", welcome.text(R.id.connectionNoView))
        // 340 + 328.5 + 9 = 677.5, compared as the Double's toString "677.5".
        assertEquals((340 + 90 * 3.65 + 9).toString(), welcome.text(R.id.billAmountView))
        // the bill the stand-in keeps carries the place the GPS gave
        val kept = Backend.server.stored("bills").single()
        // single() fails unless exactly one bill was stored.
        assertEquals("30.3165" to "78.0322", kept["latitude"].asString to kept["longitude"].asString)
    }

    @Test
    fun meterChangedSinceTheLastBillIsBilledAsMC() {
        val (welcome, form) = search("2101000102")
        // the new meter's readings, plus the removed meter's 85 units, less 5 exported
        bill(welcome, form, "MC", R.id.etImportKwh to "40", R.id.etImportKvah to "45",
            R.id.etExportKwh to "5", R.id.etExportKvah to "6")
        assertEquals("110.0", welcome.text(R.id.connectionNoView))
        // The 110 net units are charged as 100 at 3.65 and 10 at 5.25: 170 + 365 + 52.5 + 11 =
        // 598.5.
        assertEquals((170 + 100 * 3.65 + 10 * 5.25 + 11).toString(), welcome.text(R.id.billAmountView))
    }

    @Test
    fun reprintFetchesTheLastSolarBillFromTheServer() {
        val (first, form) = search("2101000101")
        bill(first, form, "MU", R.id.etImportKwh to "2450", R.id.etImportKvah to "2570",
            R.id.etExportKwh to "960", R.id.etExportKvah to "1015")

        // back from the bill to a new form, the reader searches the account again: the app offers the reprint
        first.onBackPressed()
        // Lets the back navigation finish before the form is searched again.
        shadowOf(Looper.getMainLooper()).idle()
        // Passes the same activity so search does not relaunch it and tap the card again.
        val (welcome, _) = search("2101000101", first)
        val prompt = dialog() as AlertDialog
        assertTrue(prompt.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Bill has been generated recently"))
        // Accepting the prompt fetches the last bill from the server into BillPrintFragment.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.waitFor("the reprint") { welcome.shown() is BillPrintFragment && welcome.text(R.id.tvBillAmount).isNotEmpty() }
        // The reprint carries the 677.5 amount and export readings of the bill submitted above.
        assertEquals((340 + 90 * 3.65 + 9).toString(), welcome.text(R.id.tvBillAmount))
        assertEquals("960.0/1015.0", welcome.text(R.id.tvPresentExportkwhkvah))
        assertEquals("2101000101", welcome.text(R.id.tvAccountNumber))
    }

    @Test
    fun additionalMeterInfoIsSavedOnceAMonth() {
        val (welcome, _) = search("2101000101")
        // The first save is accepted, and the second for the same account is refused with the
        // second message.
        for (answer in listOf("Meter information saved for 2101000101", "Data Already Submitted.")) {
            Device.tap(welcome, R.id.btnSaveAdditionalInfo)
            dialog().findViewById<View>(R.id.btn_submit).performClick()
            Backend.waitFor(answer) { ShadowToast.getTextOfLatestToast() == answer }
        }
    }

    @Test
    fun anAccountTheServerDoesNotHoldIsRefused() {
        val (_, form) = search("2101999999")
        assertEquals("No solar consumer found for the given details",
            dialog().findViewById<TextView>(android.R.id.message).text.toString())
        // After the refusal, layout3 stays hidden.
        assertEquals(View.GONE, form.binding.layout3.visibility)
    }
}
