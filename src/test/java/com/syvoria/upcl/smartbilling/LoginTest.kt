/*
 * Covers login from the launcher. On wifi, an online login must open the camera; the test then
 * writes a grey JPEG to the URI the app asked for, returns RESULT_OK and clicks upload, and
 * expects Welcome to open and the server to hold one image. A wrong password must show the
 * server's reason and open nothing, and an empty password must be stopped by the form. For offline
 * login, earlierLogin seeds SecurePreferences with a previous session's credentials, date and time
 * window and cuts the network. The last tests check that only today's date and a window containing
 * the current time let Welcome open.
 */
package com.syvoria.upcl.smartbilling

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.testing.Device.app
import com.syvoria.upcl.smartbilling.testing.Device.launch
import com.syvoria.upcl.smartbilling.testing.Device.login
import com.syvoria.upcl.smartbilling.testing.Device.opened
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Online and offline login from the launcher, and the login form's own check. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    @Before
    fun device() = Device.prepare()

    @Test
    fun onlineLoginTakesThePhotoUploadsItAndOpensWelcome() {
        Device.onWifi()
        val camera = ComponentName("camera.app", "camera.app.Capture")
        // Registers an activity for ACTION_IMAGE_CAPTURE in the default category, so the app's
        // capture intent resolves and is recorded for the test to answer.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = launch()
        login(activity, "reader1", "Read@1234")

        // Polls until the app starts the camera for a result, which follows an accepted login; the
        // subdivision and access checks below depend on that having happened.
        Backend.waitFor("the camera") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals("2101", SecurePreferences.getStringSubDiv("selectedSubDivision", ""))
        assertEquals("BOTH", SecurePreferences.getStringShared("accessto", ""))
        val capture = shadowOf(activity).nextStartedActivityForResult
        // the camera app writes its picture where it was asked to
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Any picture works here. A 640 by 480 grey bitmap is compressed to JPEG into the output
        // URI the app put in the capture intent.
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        app.contentResolver.openOutputStream(output)!!.use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Answers that same intent with RESULT_OK, so the app's result handler reads the file just
        // written.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)

        Backend.waitFor("the photo dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_upload).performClick()
        val screens = mutableListOf<String>()
        // Collects what opened reports on each poll until something has started, then expects that
        // to be Welcome alone.
        Backend.waitFor("Welcome") { screens.addAll(opened(activity)); screens.isNotEmpty() }
        assertEquals(listOf(Welcome::class.java.name), screens)
        // Exactly one record under mrImages shows the photo upload reached the server once.
        assertEquals(1, Backend.server.stored("mrImages").size)
    }

    @Test
    fun wrongPasswordShowsTheServersReasonAndStays() {
        Device.onWifi()
        val activity = launch()
        login(activity, "reader1", "wrong")
        // The safe cast keeps polling until an AlertDialog specifically is showing; any other
        // dialog does not end the wait.
        Backend.waitFor("the answer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val shown = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(shown, shown.contains("Invalid user name or password"))
        assertTrue(opened(activity).isEmpty())
    }

    @Test
    fun emptyPasswordIsRefusedByTheForm() {
        val activity = launch()
        login(activity, "reader1", "")
        // The double space is part of the error text the form sets.
        assertEquals("Password  Required", activity.findViewById<EditText>(R.id.password).error)
        assertTrue(opened(activity).isEmpty())
    }

    /** What an earlier online login on this device left behind. */
    private fun earlierLogin(date: String, loginTime: String, logoutTime: String) {
        // Writes each session value into SecurePreferences separately, with the login date and the
        // allowed time window taken from the parameters.
        mapOf("loginId" to "reader1", "userPassword" to "Read@1234", "imeiNumber" to "000000000000000",
            "appVersion" to "1.0.60", "loginDate" to date, "loginTime" to loginTime, "logoutTime" to logoutTime)
            .forEach { (k, v) -> SecurePreferences.putStringShared(k, v) }
        AppPreferences.preferences.edit().putString("exportBillData", "N").commit()
        // Clears both the default-network flag and the active network info, so every connectivity
        // check sees the phone as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    @Test
    fun offlineLoginOpensWelcomeWithTheStoredUser() {
        // A window covering the whole day, so only the date decides.
        earlierLogin(Device.today, "00:00", "23:59")
        val activity = launch()
        login(activity, "reader1", "Read@1234")
        assertEquals(listOf(Welcome::class.java.name), opened(activity))

        // a window across midnight, from a minute ago to two minutes ago the next day
        val minute = { ago: Int -> java.text.SimpleDateFormat("HH:mm").format(java.util.Date(System.currentTimeMillis() - ago * 60_000L)) }
        earlierLogin(Device.today, minute(1), minute(2))
        val again = launch()
        login(again, "reader1", "Read@1234")
        assertEquals(listOf(Welcome::class.java.name), opened(again))
    }

    @Test
    fun offlineLoginIsRefusedOnAnotherDayAndOutsideTheWindow() {
        // An old date is refused even with an all-day window, and a dialog reports it.
        earlierLogin("01-01-2020", "00:00", "23:59")
        var activity = launch()
        login(activity, "reader1", "Read@1234")
        assertTrue(opened(activity).isEmpty())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val now = java.util.Calendar.getInstance()
        // The window starts two hours from now, wrapping with % 24. At 23:10, for example, h is 1,
        // so the window 01:00 to 01:30 still excludes the current time.
        val h = (now.get(java.util.Calendar.HOUR_OF_DAY) + 2) % 24
        earlierLogin(Device.today, "%02d:00".format(h), "%02d:30".format(h))
        activity = launch()
        login(activity, "reader1", "Read@1234")
        assertTrue(opened(activity).isEmpty())
    }
}
