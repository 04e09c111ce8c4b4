package com.syvoria.upcl.smartbilling

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.syvoria.upcl.smartbilling.login.LoginActivity
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs 2 and 3, online and offline login from the launcher, and the login form's own check. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val today = SimpleDateFormat("dd-MM-yyyy").format(Date())

    @Before
    fun device() {
        Backend.fresh()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("000000000000000")
    }

    private fun launch(): ActivityController<Activity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        // the reader allows what the app asks for at start
        val asked = shadowOf(controller.get()).lastRequestedPermission
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(controller.get()).clearNextStartedActivities()
        return controller
    }

    private fun login(activity: Activity, user: String, password: String) {
        activity.findViewById<EditText>(R.id.username).setText(user)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<TextView>(R.id.btn_login).performClick()
    }

    /** The screens the activity opened. */
    private fun opened(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()


    private fun onWifi() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
    }

    @Test
    fun onlineLoginTakesThePhotoUploadsItAndOpensWelcome() {
        onWifi()
        val camera = ComponentName("camera.app", "camera.app.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = launch().get()
        login(activity, "reader1", "Read@1234")

        Backend.waitFor("the camera") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals("2101", SecurePreferences.getStringSubDiv("selectedSubDivision", ""))
        assertEquals("BOTH", SecurePreferences.getStringShared("accessto", ""))
        val capture = shadowOf(activity).nextStartedActivityForResult
        // the camera app writes its picture where it was asked to
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        app.contentResolver.openOutputStream(output)!!.use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)

        Backend.waitFor("the photo dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_upload).performClick()
        val screens = mutableListOf<String>()
        Backend.waitFor("Welcome") { screens.addAll(opened(activity)); screens.isNotEmpty() }
        assertEquals(listOf(Welcome::class.java.name), screens)
        assertEquals(1, Backend.server.stored("mrImages").size)
    }

    @Test
    fun wrongPasswordShowsTheServersReasonAndStays() {
        onWifi()
        val activity = launch().get()
        login(activity, "reader1", "wrong")
        Backend.waitFor("the answer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val shown = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(shown, shown.contains("Invalid user name or password"))
        assertTrue(opened(activity).isEmpty())
    }

    @Test
    fun emptyPasswordIsRefusedByTheForm() {
        val activity = launch().get()
        login(activity, "reader1", "")
        assertEquals("Password  Required", activity.findViewById<EditText>(R.id.password).error)
        assertTrue(opened(activity).isEmpty())
    }

    /** What an earlier online login on this device left behind. */
    private fun earlierLogin(date: String, loginTime: String, logoutTime: String) {
        mapOf("loginId" to "reader1", "userPassword" to "Read@1234", "imeiNumber" to "000000000000000",
            "appVersion" to "1.0.60", "loginDate" to date, "loginTime" to loginTime, "logoutTime" to logoutTime)
            .forEach { (k, v) -> SecurePreferences.putStringShared(k, v) }
        AppPreferences.preferences.edit().putString("exportBillData", "N").commit()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    @Test
    fun offlineLoginOpensWelcomeWithTheStoredUser() {
        earlierLogin(today, "00:00", "23:59")
        val activity = launch().get()
        login(activity, "reader1", "Read@1234")
        assertEquals(listOf(Welcome::class.java.name), opened(activity))
    }

    @Test
    fun offlineLoginIsRefusedOnAnotherDayAndOutsideTheWindow() {
        earlierLogin("01-01-2020", "00:00", "23:59")
        var activity = launch().get()
        login(activity, "reader1", "Read@1234")
        assertTrue(opened(activity).isEmpty())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val now = java.util.Calendar.getInstance()
        val h = (now.get(java.util.Calendar.HOUR_OF_DAY) + 2) % 24
        earlierLogin(today, "%02d:00".format(h), "%02d:30".format(h))
        activity = launch().get()
        login(activity, "reader1", "Read@1234")
        assertTrue(opened(activity).isEmpty())
    }
}
