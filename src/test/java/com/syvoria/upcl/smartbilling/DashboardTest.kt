/*
 * Drives the Welcome activity that Device.welcome leaves after an online login. The first test
 * checks the toolbar greeting and that exactly one bill-upload and one meter-info unique work were
 * queued. It then checks that picking the second subdivision writes its id into both preference
 * stores. The second test taps each dashboard card, checks which fragment class fills
 * frag_container, and pops back. It then switches the accessto flag to OF and then ON, and checks
 * that the refused billing cards leave the dashboard in place with an explanatory alert.
 */
package com.syvoria.upcl.smartbilling

import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.work.WorkManager
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarBillingFragment
import com.syvoria.upcl.smartbilling.fragments.SettingsFragment
import com.syvoria.upcl.smartbilling.fragments.SyncFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.OtherOptionsFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.ReportsFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineDashboardFragment
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Welcome and its dashboard after an online login, and the access flag on the billing cards. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardTest {
    @Before
    fun device() = Device.prepare()

    /**
     * Returns the fragment currently in Welcome's container, which may be null. Callers that need
     * one add !!.
     */
    private fun Welcome.shown() = supportFragmentManager.findFragmentById(R.id.frag_container)

    /**
     * Reads the message of the newest dialog only while it is showing. Otherwise the ?. chain
     * yields null, and toString turns that into the text null, so a comparison fails instead of
     * throwing.
     */
    private fun alert(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun welcomeNamesTheReaderStartsTheSyncAndTheChosenSubdivisionReachesRequests() {
        val welcome = Device.welcome()
        assertEquals("Welcome : Kiran Rawat", welcome.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // reader1's upload flag is Y and the phone is online: bill upload and meter-info sync are queued
        val work = WorkManager.getInstance(Device.app)
        // get blocks on WorkManager's future. A size of 1 shows the unique work was enqueued once,
        // not duplicated.
        assertEquals(1, work.getWorkInfosForUniqueWork("BillUploadWorker").get().size)
        assertEquals(1, work.getWorkInfosForUniqueWork("MtrAddInfoSyncWork").get().size)

        val dropdown = welcome.findViewById<AutoCompleteTextView>(R.id.autv_subdivision)
        assertEquals("Canal Road Subdivision", dropdown.text.toString())
        // the reader picks the second subdivision from the list
        dropdown.onItemClickListener.onItemClick(ListView(welcome).apply { adapter = dropdown.adapter }, null, 1, 1)
        assertEquals("2102", AppPreferences.preferences.getString("selectedSubDivision", null))
        assertEquals("2102", SecurePreferences.getStringSubDiv("selectedSubDivision", ""))
    }

    @Test
    fun cardsOpenTheirScreensAsTheAccessFlagAllows() {
        val welcome = Device.welcome()
        mapOf(R.id.regularBilling_cv to BillingFragment::class, R.id.solarBilling_cv to SolarBillingFragment::class,
            R.id.offline_CL to OfflineDashboardFragment::class, R.id.setting_CV to SettingsFragment::class,
            R.id.imageSync_CV to SyncFragment::class, R.id.otherOptionDashboard_CV to OtherOptionsFragment::class,
            R.id.billingReport_CV to ReportsFragment::class).forEach { (card, screen) ->
            Device.tap(welcome, card)
            // The !! fails if a card leaves the container empty. Comparing KClass values demands
            // the exact screen class, not a subclass.
            assertEquals(screen, welcome.shown()!!::class)
            // Pops synchronously so the next card is tapped from the dashboard again.
            welcome.supportFragmentManager.popBackStackImmediate()
        }

        // With access OF, both online billing cards must keep the dashboard showing and raise the
        // online refusal.
        SecurePreferences.putStringShared("accessto", "OF")
        for (card in listOf(R.id.regularBilling_cv, R.id.solarBilling_cv)) {
            Device.tap(welcome, card)
            assertTrue(welcome.shown() is DashboardFragment)
            assertEquals("Currently you don't have online billing permission.", alert())
            // Dismissing the dialog makes the next alert() call read the following card's dialog
            // rather than this one.
            ShadowDialog.getLatestDialog().dismiss()
        }
        // With access ON, only the offline card is refused.
        SecurePreferences.putStringShared("accessto", "ON")
        Device.tap(welcome, R.id.offline_CL)
        assertTrue(welcome.shown() is DashboardFragment)
        assertEquals("Currently you don't have offline billing permission.", alert())
    }
}
