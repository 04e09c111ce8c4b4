/*
 * Checks the settings screen opened from the dashboard card. Print options tapped there must be
 * written to SecurePreferences and shown again when the screen is rebuilt. The change-password
 * page must reject a wrong old password and a mismatched confirmation on the form, and a valid
 * change must take effect on the server. settings() returns the same Welcome so calls chain, and
 * checked() reads four radio groups in a fixed order that every expected list follows.
 */
package com.syvoria.upcl.smartbilling

import android.widget.EditText
import android.widget.RadioGroup
import com.syvoria.upcl.smartbilling.fragments.SettingsFragment
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import pages.SettingsPageFragment

/** The settings screen from the dashboard, and the password change behind it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @Before
    fun device() = Device.prepare()

    /**
     * also returns the activity itself, so Device.welcome().settings() can be used as the screen.
     */
    private fun Welcome.settings() = also { Device.tap(it, R.id.setting_CV) }

    /**
     * The group order here (print format, printer, print option, firmware) is the order of every
     * expected list below.
     */
    private fun Welcome.checked() = listOf(R.id.rg_select_print_format, R.id.rg_printer_select, R.id.rg_select_prt_option,
        R.id.rg_select_firmware_option).map { findViewById<RadioGroup>(it).checkedRadioButtonId }

    @Test
    fun printSettingsAreStoredAndReadBack() {
        val welcome = Device.welcome().settings()
        // what login set as defaults
        assertEquals(listOf(R.id.rb_hindi, R.id.rb_printer, R.id.rb_extraLineNo, R.id.rb_version2), welcome.checked())
        // Taps one button in each of the four groups, changing every default.
        listOf(R.id.rb_new, R.id.rb_pos, R.id.rb_extraLineYes, R.id.rb_version1).forEach { Device.tap(welcome, it) }
        // Only three keys are read back directly; the extra-line choice is checked only through
        // its radio group after the screen is reopened.
        assertEquals(listOf("New", "Amigos_POS", "V1"), listOf("selectedBillPrintType", "selectedPrinterType", "selectFirmware")
            .map { SecurePreferences.getStringShared(it, null) })

        // Leaving the settings fragment means the second tap builds it afresh, so the check below
        // reads choices restored on reopening rather than the views just tapped.
        welcome.supportFragmentManager.popBackStackImmediate()
        welcome.settings()
        assertEquals(listOf(R.id.rb_new, R.id.rb_pos, R.id.rb_extraLineYes, R.id.rb_version1), welcome.checked())
    }

    /**
     * Logs in against the server without the UI and returns its status string; !! fails the test
     * if the body is null.
     */
    private fun login(password: String) = Device.serverLogin("reader1", password).body()!!.userDetails.status

    @Test
    fun changePasswordChangesItOnTheServer() {
        val welcome = Device.welcome().settings()
        Device.tap(welcome, R.id.button_changePassword)
        val page = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as SettingsPageFragment

        // Every call overwrites all three fields, then submits.
        fun fill(old: String, new: String, confirm: String) {
            listOf(R.id.et_old_password to old, R.id.et_new_password to new, R.id.et_confirm_password to confirm)
                .forEach { (id, text) -> page.requireView().findViewById<EditText>(id).setText(text) }
            Device.tap(welcome, R.id.btn_change_password)
        }
        // A wrong old password sets the error on the old-password field.
        fill("wrong", "Fresh@2026", "Fresh@2026")
        assertEquals(welcome.getString(R.string.wrong_old_password), page.requireView().findViewById<EditText>(R.id.et_old_password).error)
        // The new password and its confirmation differ by one character, so the error lands on the
        // confirmation field.
        fill("Read@1234", "Fresh@2026", "Fresh@2027")
        assertEquals(welcome.getString(R.string.password_mismatch), page.requireView().findViewById<EditText>(R.id.et_confirm_password).error)

        fill("Read@1234", "Fresh@2026", "Fresh@2026")
        // The server call answers asynchronously; returning to SettingsFragment marks a successful
        // change.
        Backend.waitFor("the change") { welcome.supportFragmentManager.findFragmentById(R.id.frag_container) is SettingsFragment }
        assertEquals("Fresh@2026", SecurePreferences.getStringShared("userPassword", null))
        // After the change, the server refuses the old password and accepts the new one.
        assertEquals("FAILED", login("Read@1234"))
        assertEquals("SUCCESS", login("Fresh@2026"))
    }
}
