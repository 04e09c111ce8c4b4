/*
 * Logs in through Device.welcome, then logs out in one of two ways. One presses back on Welcome
 * and confirms; the other opens the Settings card, taps its logout button and confirms. Both tests
 * wait for Welcome to finish, then check that the token is gone from SecurePreferences and that
 * the server rejects the issued token. The Settings path must also have started the login
 * activity.
 */
package com.syvoria.upcl.smartbilling

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.network.ApiClientFactory
import com.syvoria.upcl.smartbilling.login.LoginActivity
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Logout from Welcome's exit dialog and from Settings. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoutTest {
    @Before
    fun device() = Device.prepare()

    /**
     * Waits for the confirmation dialog, then clicks its positive button. The cast fails if the
     * newest dialog is not an AlertDialog.
     */
    private fun confirm() {
        Backend.waitFor("the question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The server no longer takes the token that login issued. */
    private fun tokenRevoked() = runBlocking {
        // Builds a new intercepting client and calls logout; the result is true only if the server
        // answers 401.
        ApiClientFactory.createApiWithInterceptor().logout(Constants.INSTANCE.logout).code() == 401
    }

    @Test
    fun exitFromWelcomeLogsOutAndClosesTheApp() {
        val welcome = Device.welcome()
        // onBackPressed is deprecated but is the call that brings up Welcome's exit question here.
        @Suppress("DEPRECATION")
        welcome.onBackPressed()
        confirm()
        Backend.waitFor("the logout") { welcome.isFinishing }
        assertNull(SecurePreferences.getStringShared("token", null))
        assertTrue(tokenRevoked())
    }

    @Test
    fun logoutFromSettingsShowsLoginAgain() {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.setting_CV)
        Device.tap(welcome, R.id.button_logout)
        confirm()
        Backend.waitFor("the logout") { welcome.isFinishing }
        assertEquals(listOf(LoginActivity::class.java.name), Device.opened(welcome))
        assertNull(SecurePreferences.getStringShared("token", null))
        assertTrue(tokenRevoked())
    }
}
