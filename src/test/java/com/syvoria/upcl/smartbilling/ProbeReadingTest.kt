/*
 * Drives the probe-reading path of the regular billing screen, with MeterConnection installed as a
 * Robolectric shadow so the app reads from a StubMeter. Each test plugs a StubMeter with its own
 * register values into the app, and readProbe then walks from the launcher to the consumer found
 * by meter number and confirms a meter type in the chooser. The tests check either the rounded
 * values in the kWh, kW and kVAh fields or the toast shown when the meter refuses.
 */
package com.syvoria.upcl.smartbilling

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubmeter.MeterConnection
import stubmeter.StubMeter

/** The billing screen reads kWh, kW and kVAh from the meter through the USB optical probe (stubs/meter). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MeterConnection::class])
class ProbeReadingTest {
    @Before
    fun device() = Device.prepare()

    /** From the launcher to a consumer found by meter number, then the probe reading with the meter type chosen. */
    private fun readProbe(meterType: Int): Welcome {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.regularBilling_cv)
        Device.tap(welcome, R.id.rbMeterNo)
        welcome.findViewById<EditText>(R.id.etAccNum).setText("MTR10001")
        // The search starts from the end icon of the text input layout around etAccNum, found by
        // the Material library's own id, just as a user taps the search icon.
        welcome.findViewById<View>(R.id.etAccNumL).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // The lookup answers off the main thread, so the main looper is idled until the title
        // shows the consumer's name.
        Backend.waitFor("the consumer") { welcome.findViewById<TextView>(R.id.titleText).text.toString() == "Asha Verma" }
        Device.tap(welcome, R.id.rbProbeReading)
        // Tapping the probe-reading option opens the meter-type chooser, which is then the latest
        // dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Selects list position meterType, using the same number as the item id, before the
        // positive button confirms it.
        dialog.listView.performItemClick(null, meterType, meterType.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return welcome
    }

    private fun Welcome.text(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun theProbeFillsKwhKwAndKvahFromTheMetersRegisters() {
        StubMeter("lnt1", 12345.6, 4.2, 13000.4, 5.1).plugIn(Device.app)
        val welcome = readProbe(1) // L & T
        // The reading arrives asynchronously, so the test waits until the kWh field is filled
        // before it reads all three fields.
        Backend.waitFor("the reading") { welcome.text(R.id.etKwh).isNotEmpty() }
        // Registers 12345.6, 4.2 and 13000.4 show as 12346, 4 and 13000, so each is rounded to a
        // whole number; the fifth value, 5.1, is in no checked field.
        assertEquals(listOf("12346", "4", "13000"), listOf(welcome.text(R.id.etKwh), welcome.text(R.id.etKw), welcome.text(R.id.etKvah)))
    }

    @Test
    fun aMeterThatRefusesThePasswordShowsAuthenticationFailure() {
        StubMeter("1A2B3C4D", 12345.6, 4.2, 13000.4, 5.1).plugIn(Device.app)
        readProbe(1) // L & T's password on a Genus meter
        // Waits only for the toast's prefix, then compares the full two-line text.
        Backend.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.startsWith("AUTHENTICATION") == true }
        assertEquals("AUTHENTICATION FAILURE.\nPLEASE CHECK THE SELECTED METER.", ShadowToast.getTextOfLatestToast())
    }
}
