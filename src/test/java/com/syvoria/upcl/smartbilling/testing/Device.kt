package com.syvoria.upcl.smartbilling.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.telephony.TelephonyManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.network.ApiClientFactory
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.login.LoginEndpoint
import com.syvoria.upcl.smartbilling.login.loginRepo
import com.syvoria.upcl.smartbilling.model.login.LoginRequestModel
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The reader's phone as the app meets it: permissions allowed, its IMEI, GPS on, and the back end fresh. */
object Device {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val today: String get() = SimpleDateFormat("dd-MM-yyyy").format(Date())

    fun prepare(imei: String = "000000000000000") {
        Backend.fresh()
        // each test has its own files directory, while FileProvider keeps the roots of the first it saw
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei(imei)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    fun onWifi() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
    }

    /** Starts the manifest's launcher activity; the reader allows what it asks for. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    /** Taps a view of the activity and lets the main thread run what the tap started. */
    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The login request as LoginViewModelOLD sends it, straight to the back end. */
    fun serverLogin(user: String, password: String, imei: String = "000000000000000") = runBlocking {
        LoginEndpoint(ApiClientFactory.api).loginRepo(LoginRequestModel(Constants.INSTANCE.releaseId, imei, user, password))
    }

    fun login(activity: Activity, user: String, password: String) {
        activity.findViewById<EditText>(R.id.username).setText(user)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<TextView>(R.id.btn_login).performClick()
    }

    /** The screens the activity opened since last asked. */
    fun opened(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** Logs in online from the launcher on a day whose photo is taken, and opens the Welcome it starts. */
    fun welcome(user: String = "reader1", password: String = "Read@1234"): Welcome {
        onWifi()
        SecurePreferences.putStringShared("loginImageDate", today)
        val login = launch()
        login(login, user, password)
        var started: Intent? = null
        Backend.waitFor("Welcome") { started = shadowOf(login).nextStartedActivity; started != null }
        return Robolectric.buildActivity(Welcome::class.java, started).setup().get()
    }

    /** Taps [id], which asks the camera app for a photo; the camera app writes a grey picture where it was asked to. */
    fun photo(activity: Activity, id: Int) {
        val camera = ComponentName("camera.app", "camera.app.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        tap(activity, id)
        val capture = shadowOf(activity).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        app.contentResolver.openOutputStream(output)!!.use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
    }
}
