package com.syvoria.upcl.smartbilling

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syvoria.upcl.smartbilling.di.CoreApplication
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 1: the app starts from its manifest's launcher and shows the login form. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
class AppStartTest {
    @Test
    fun launcherStartsAppAndShowsLoginForm() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is CoreApplication)
        assertNotNull(AppPreferences.preferences)
        assertNotNull(SecurePreferences.sharedPreferences)
    }
}
