/*
 * Sends login requests straight to the server through Device.serverLogin, resetting the back end
 * before each test. A good login must return an OK response with a SUCCESS status, a token, the
 * first subdivision and the BOTH access flag. A wrong password and an unknown device IMEI must
 * each come back FAILED with a reason. The last test uses the intercepting API client to show that
 * logout answers 401 without a stored token and 200 once the token from login is stored.
 */
package com.syvoria.upcl.smartbilling

import app.network.ApiClientFactory
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The login request that online login sends through the app's LoginEndpoint, ApiClientFactory
 * and the keys stand-in's URLs, and the token that AuthInterceptor then carries on later calls.
 */
// the same sandbox as the other tests: Constants' native library loads once per JVM
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginRequestTest {
    @Before
    fun backend() {
        Backend.fresh()
    }

    /**
     * The default IMEI is the one reader1 can log in with, as the first test shows; the refusal
     * test varies it.
     */
    private fun login(user: String, password: String, imei: String = "000000000000000") = Device.serverLogin(user, password, imei)

    @Test
    fun readerLogsInAndGetsTokenWindowAndSubdivisions() {
        val response = login("reader1", "Read@1234")
        assertEquals("OK", response.message())
        val body = response.body()!!
        assertEquals("SUCCESS", body.userDetails.status)
        assertTrue(body.token.isNotEmpty())
        assertEquals("2101", body.subdivisions[0].subdivisionId)
        assertEquals("BOTH", body.userDetails.accessto)
    }

    @Test
    fun wrongPasswordOrAnotherDeviceIsRefusedWithTheReason() {
        // Both logins run before the loop starts. Each still returns a body, which Retrofit gives
        // only for a successful HTTP code, so the refusal is carried in userDetails rather than in
        // the status code.
        for (refused in listOf(login("reader1", "wrong"), login("reader1", "Read@1234", imei = "111111111111111"))) {
            val details = refused.body()!!.userDetails
            assertEquals("FAILED", details.status)
            assertTrue(details.statusmsg.isNotEmpty())
        }
    }

    @Test
    fun laterCallsNeedTheTokenThatLoginIssued() {
        val api = ApiClientFactory.createApiWithInterceptor()
        // commit writes synchronously, so the token is already gone when the interceptor reads
        // preferences on the next call.
        AppPreferences.preferences.edit().remove("token").commit()
        // runBlocking bridges the test thread to the suspending logout call.
        assertEquals(401, runBlocking { api.logout(Constants.INSTANCE.logout) }.code())

        // The token from a fresh login is stored before the second call, which then succeeds with
        // 200.
        AppPreferences.preferences.edit().putString("token", login("reader1", "Read@1234").body()!!.token).commit()
        val logout = runBlocking { api.logout(Constants.INSTANCE.logout) }
        assertEquals(200, logout.code())
        assertEquals("success", logout.body()!!.status)
    }
}
