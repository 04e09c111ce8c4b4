/*
 * Boots the application under Robolectric against a freshly reset back end. It first checks that
 * the application object is CoreApplication and that both preference stores are set. It then
 * launches whatever activity the package's launcher intent names and checks that the username,
 * password and login views are shown. The laid-out window is drawn into a bitmap for inspection.
 */
package com.syvoria.upcl.smartbilling

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syvoria.upcl.smartbilling.di.CoreApplication
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * With the back end stand-in up, the app starts from its manifest's launcher and shows the
 * login form (the README's start command: it leaves target/login-screen.png).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
class AppStartTest {
    @Test
    fun launcherStartsAppAndShowsLoginForm() {
        Backend.fresh()
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is CoreApplication)
        assertNotNull(AppPreferences.preferences)
        assertNotNull(SecurePreferences.sharedPreferences)

        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // the !! then fails the test at once.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(activity.findViewById<EditText>(R.id.username).isShown)
                assertTrue(activity.findViewById<EditText>(R.id.password).isShown)
                assertTrue(activity.findViewById<android.widget.TextView>(R.id.btn_login).isShown)
                val root = activity.window.decorView
                // onActivity runs after layout, so the decor view's size comes from the
                // w400dp-h760dp qualifier; a zero width or height would make createBitmap throw.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The relative path resolves against the test's working directory. The target
                // folder must already exist, or opening the stream fails. The quality value 100
                // has no effect on lossless PNG output.
                File("target/login-screen.png").outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
    }
}
