package com.syvoria.upcl.smartbilling.testing

import android.os.Looper
import java.nio.file.Paths
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stubs/server back end, started once for the test JVM and reset to its data file per test; it reads the same
 *  settings as the keys stand-in ($KEYS_SETTINGS when set). */
object Backend {
    private var running: StubServer? = null
    val server: StubServer
        get() = running ?: run {
            retrofitCallsBackOnTheMainThread()
            StubServer.start(Paths.get(System.getenv("KEYS_SETTINGS") ?: "stubs/keys/keys.properties"), Paths.get("stubs/server/data.json"))
        }.also { running = it }

    /** Runs [block] with the back end down (its port refuses), then starts it again with the same data. */
    fun down(block: () -> Unit) {
        server.stop()
        running = null
        try {
            block()
        } finally {
            server.reset()
        }
    }

    /** As on a device: Retrofit picks its callback thread by the VM's name, which is not Dalvik here. */
    private fun retrofitCallsBackOnTheMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    fun fresh(): StubServer = server.also { it.reset() }

    /** Runs the main looper until [done] holds: network calls answer on other threads. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
