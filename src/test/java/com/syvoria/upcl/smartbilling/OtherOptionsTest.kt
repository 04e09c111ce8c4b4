/*
 * Drives Welcome's dashboard under Robolectric, the way a meter reader would use it. Each test
 * opens a card with option, fills fields and dropdowns through the helpers, and waits with
 * Backend.waitFor for the asynchronous answer. It then checks the dialog, toast or field error
 * that appears, and the records Backend.server keeps under a named collection. The dialog and
 * toast helpers read the latest ones Robolectric saw, so a test dismisses or replaces one before
 * it reads the next.
 */
package com.syvoria.upcl.smartbilling

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClientFactory
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.fragments.otherOptions.OtherOptionsFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.ReportsFragment
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingReqModel
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The other options and the reports card of Welcome's dashboard, against the back end stand-in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherOptionsTest {
    /**
     * Runs before every test; each test then gets its own Welcome from Device.welcome.
     */
    @Before
    fun device() = Device.prepare()

    /**
     * Taps the other-options card first and then the given card on the screen that opens; also
     * returns the same Welcome so calls can chain.
     */
    private fun Welcome.option(card: Int) = also { Device.tap(it, R.id.otherOptionDashboard_CV); Device.tap(it, card) }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * A dismissed dialog can still be the latest one, so the isShowing filter makes this null once
     * the dialog is closed, not just before one opens.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /**
     * Null while no dialog shows, which lets waitFor poll with != null until the answer dialog
     * appears.
     */
    private fun dialogText(id: Int) = dialog()?.findViewById<TextView>(id)?.text?.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * The fragment now in frag_container, used to check which screen the reader ended on.
     */
    private fun Welcome.shown() = supportFragmentManager.findFragmentById(R.id.frag_container)

    /** Closes the result dialog with [button]: the reader is back on the other options. */
    private fun Welcome.closeResult(button: View) {
        // The click's follow-up work is posted to the main looper, so the looper is idled before
        // the screen type is asserted.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is OtherOptionsFragment)
    }

    /** Searches by meter number through the search field's end icon, as the reader does. */
    private fun Welcome.searchMeter(meter: String, field: Int = R.id.et_accNum, layout: Int = R.id.et_accNumL) {
        // Selects the meter-number radio button before typing, so the field is searched as a meter
        // number.
        Device.tap(this, R.id.rb_mtrNo)
        type(field, meter)
        // Clicking the TextInputLayout's end icon, found by the Material library's id, starts the
        // search as the reader's tap on it does.
        findViewById<TextInputLayout>(layout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
    }

    private fun Welcome.pick(id: Int, position: Int) {
        val list = findViewById<AutoCompleteTextView>(id)
        // setText with filtering off puts the item's text in the field without opening the
        // dropdown. The item-click listener is then called directly, with a throwaway ListView on
        // the same adapter, so the screen reacts as to a real pick. For example, pick(id, 1) shows
        // adapter item 1 and reports position 1.
        list.setText(list.adapter.getItem(position).toString(), false)
        list.onItemClickListener.onItemClick(ListView(this).apply { adapter = list.adapter }, null, position, position.toLong())
    }

    private fun Welcome.rows(id: Int, vararg texts: Int): List<List<String>> {
        // Measures and lays out the list at 1080 by 4000 pixels so its rows get view holders.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // below would then throw.
        val list = findViewById<RecyclerView>(id).apply { measure(1080, 4000); layout(0, 0, 1080, 4000) }
        // Gives one list per adapter row, holding the texts of the given view ids in the order
        // passed; two ids over one row give [[first, second]].
        return (0 until list.adapter!!.itemCount).map { row ->
            texts.map { list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(it).text.toString() }
        }
    }

    private fun Welcome.photo(id: Int) {
        // The photo counts as taken only once its ImageView shows a BitmapDrawable.
        Device.photo(this, id)
        Backend.waitFor("the photo") { findViewById<ImageView>(id).drawable is BitmapDrawable }
    }

    @Test
    fun meterDetailsAreUploadedWithTheirThreePhotos() {
        val welcome = Device.welcome().option(R.id.meterDetail_CV)
        // MTR10001 resolves to consumer CR00000001, which the saved record and the result message
        // both carry.
        welcome.searchMeter("MTR10001")
        Backend.waitFor("the consumer") { welcome.text(R.id.tv_consumerName).isNotEmpty() }
        assertEquals("Asha Verma", welcome.text(R.id.tv_consumerName))
        // Position 0 of the status list is stored as mtrStatus "MU", as the last assertion checks.
        welcome.pick(R.id.meterDetails_status, 0)
        // This status is submitted with all three readings and their three photos.
        listOf(R.id.meterDetails_IV, R.id.meterDetails_KW_IV, R.id.meterDetails_KVAH_IV).forEach { welcome.photo(it) }
        welcome.type(R.id.meterDetails_et_kwh, "1350")
        welcome.type(R.id.meterDetails_et_kw, "1.5")
        welcome.type(R.id.meterDetails_et_kvah, "1420")
        welcome.type(R.id.et_remarks, "Meter display faded")
        Device.tap(welcome, R.id.btn_submitDetailsMtrDetails)
        Backend.waitFor("the answer") { dialogText(R.id.message) != null }
        // The custom result dialog uses the app's R.id.message, not android.R.id.message as the
        // AlertDialogs below do.
        assertEquals("Meter details saved for CR00000001", dialogText(R.id.message))
        welcome.closeResult(dialog()!!.findViewById(R.id.button))
        // single() fails on zero or several records, so this also checks that one submit stores
        // exactly one upload.
        val stored = Backend.server.stored("meterDetails").single()
        // The kW field's "1.5" is stored as cmd, and the kWh and kVAh readings as prstKwh and
        // prstKvah.
        assertEquals(listOf("CR00000001", "1350", "1420", "1.5", "MU", "Meter display faded"),
            listOf("consId", "prstKwh", "prstKvah", "cmd", "mtrStatus", "remarks").map { stored.get(it)?.asString })
    }

    @Test
    fun meterDetailsRefuseAnUnknownMeterAndABlankRemarkAndSendOnlyTheAveragePhotoOtherwise() {
        val welcome = Device.welcome().option(R.id.meterDetail_CV)
        welcome.searchMeter("MTR99999")
        // An unknown meter is reported by a toast, not a dialog.
        Backend.waitFor("the answer") { toast() != null }
        assertEquals("No consumer found for the given details", toast())

        welcome.searchMeter("MTR10002")
        Backend.waitFor("the consumer") { welcome.text(R.id.tv_consumerName).isNotEmpty() }
        // Position 1 of the status list is stored as "NA"; with it only the average photo is taken
        // and the readings stay blank.
        welcome.pick(R.id.meterDetails_status, 1)
        welcome.photo(R.id.meterDetails_AVG)
        Device.tap(welcome, R.id.btn_submitDetailsMtrDetails)
        // With this status a blank remark is caught on the field before anything is sent.
        assertEquals("Please enter remarks", welcome.findViewById<EditText>(R.id.et_remarks).error)
        assertTrue(Backend.server.stored("meterDetails").isEmpty())

        welcome.type(R.id.et_remarks, "Meter not accessible")
        Device.tap(welcome, R.id.btn_submitDetailsMtrDetails)
        Backend.waitFor("the answer") { dialogText(R.id.message) != null }
        val stored = Backend.server.stored("meterDetails").single()
        // The blank kWh field is stored as an empty string.
        assertEquals(listOf("CR00000002", "", "NA"), listOf("consId", "prstKwh", "mtrStatus").map { stored.get(it)?.asString })
    }

    @Test
    fun anObservationIsPickedFromTheServersListAndUploadedWithItsPhoto() {
        val welcome = Device.welcome().option(R.id.abnormalAct_CV)
        // The four observation types must have loaded before the search, or pick would find a
        // shorter adapter.
        Backend.waitFor("the observations") { welcome.findViewById<AutoCompleteTextView>(R.id.autv_premise).adapter?.count == 4 }
        welcome.searchMeter("MTR10003")
        Backend.waitFor("the consumer") { welcome.text(R.id.tv_consumerName).isNotEmpty() }
        assertEquals("Sunrise Tailors", welcome.text(R.id.tv_consumerName))
        // Position 1 of the loaded list is "Meter seal broken", the observationType stored below.
        welcome.pick(R.id.autv_premise, 1)
        welcome.photo(R.id.abnormalActivities_IV)
        welcome.type(R.id.et_remarks, "Seal missing on terminal cover")
        Device.tap(welcome, R.id.btn_submitDetails)
        Backend.waitFor("the answer") { dialogText(R.id.message) != null }
        assertEquals("Observation saved for consumer CR00000003", dialogText(R.id.message))
        welcome.closeResult(dialog()!!.findViewById(R.id.button))
        val stored = Backend.server.stored("observationUploads").single()
        assertEquals(listOf("CR00000003", "Meter seal broken", "Seal missing on terminal cover"),
            listOf("consumerNo", "observationType", "remarks").map { stored.get(it)?.asString })
    }

    @Test
    fun anObservationNeedsAConsumerBeforeItsPhotoAndARemark() {
        val welcome = Device.welcome().option(R.id.abnormalAct_CV)
        Backend.waitFor("the observations") { welcome.findViewById<AutoCompleteTextView>(R.id.autv_premise).adapter?.count == 4 }
        // Tapping the photo before any consumer is found only shows a toast.
        Device.tap(welcome, R.id.abnormalActivities_IV)
        assertEquals("Please search consumer details first.", toast())
        welcome.searchMeter("MTR10003")
        Backend.waitFor("the consumer") { welcome.text(R.id.tv_consumerName).isNotEmpty() }
        welcome.pick(R.id.autv_premise, 0)
        welcome.photo(R.id.abnormalActivities_IV)
        Device.tap(welcome, R.id.btn_submitDetails)
        // A blank remark sets the field error and also shows the enter_all_entries toast, and
        // nothing is uploaded.
        assertEquals("Please enter remark", welcome.findViewById<EditText>(R.id.et_remarks).error)
        assertEquals(welcome.getString(R.string.enter_all_entries), toast())
        assertTrue(Backend.server.stored("observationUploads").isEmpty())
    }

    @Test
    fun networkInformationOfAConsumerIsMovedToAnotherPole() {
        val welcome = Device.welcome().option(R.id.networkInfo_cv)
        welcome.type(R.id.et_scNo, "CR00000002")
        welcome.findViewById<TextInputLayout>(R.id.et_scNoL).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        Backend.waitFor("the network details") { welcome.text(R.id.autv_pole).isNotEmpty() }
        // The search fills all four dropdowns from the consumer's current substation, feeder,
        // transformer and pole.
        assertEquals(listOf("Canal Road 33/11 kV", "Canal Road Town", "Mill Lane 63 kVA", "CR-112-01"),
            listOf(R.id.autv_substation, R.id.autv_feeder, R.id.autv_dtr, R.id.autv_pole).map { welcome.text(it) })
        // A local helper that waits until a dropdown's list holds the given number of entries,
        // since each list loads after the pick above it.
        fun Welcome.choices(id: Int, count: Int) = Backend.waitFor("the list") { findViewById<AutoCompleteTextView>(id).adapter?.count == count }
        // feeders of the project area only: one of the substation's two
        Device.tap(welcome, R.id.rb_projectAreaYes)
        welcome.pick(R.id.autv_substation, 0)
        welcome.choices(R.id.autv_feeder, 1)
        welcome.pick(R.id.autv_feeder, 0)
        welcome.choices(R.id.autv_dtr, 2)
        welcome.pick(R.id.autv_dtr, 0)
        welcome.choices(R.id.autv_pole, 2)
        // Picking pole 1 of the two moves the consumer to pole P-1112, stored below with feeder
        // F-11 and transformer D-111.
        welcome.pick(R.id.autv_pole, 1)
        Device.tap(welcome, R.id.button_uploadNetworkInfo)
        // This result is a plain AlertDialog, so its text sits under android.R.id.message.
        Backend.waitFor("the answer") { dialogText(android.R.id.message) != null }
        // The message names the account number 2101000002, not the CR00000002 typed in the search.
        assertEquals("Network information updated for 2101000002", dialogText(android.R.id.message))
        welcome.closeResult((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val stored = Backend.server.stored("networkUpdates").single()
        assertEquals(listOf("CR00000002", "F-11", "D-111", "P-1112"), listOf("consumerNo", "feederId", "dtrId", "poleId").map { stored.get(it)?.asString })
    }

    @Test
    fun networkInformationOfAnUnknownConsumerAndABlankPoleAreRefused() {
        val welcome = Device.welcome().option(R.id.networkInfo_cv)
        welcome.type(R.id.et_scNo, "CR00099999")
        welcome.findViewById<TextInputLayout>(R.id.et_scNoL).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // The search field being enabled again is taken as the sign that the search has finished.
        Backend.waitFor("the answer") { welcome.findViewById<EditText>(R.id.et_scNo).isEnabled }
        assertEquals("", welcome.text(R.id.autv_substation))
        Device.tap(welcome, R.id.button_uploadNetworkInfo)
        // The first blank dropdown, the substation, gets the "Can't be empty" error, and no update
        // is sent.
        assertEquals("Can't be empty", welcome.findViewById<EditText>(R.id.autv_substation).error)
        assertTrue(Backend.server.stored("networkUpdates").isEmpty())
    }

    @Test
    fun aMobileNumberIsUpdatedOnlyForAConsumerWithoutOneAndOnlyWithTenDigits() {
        val welcome = Device.welcome().option(R.id.mobileNoUpdate_CV)
        welcome.searchMeter("MTR10001")
        Backend.waitFor("the consumer") { welcome.text(R.id.tv_consumerName).isNotEmpty() }
        // MTR10001 already has a mobile number, so submit stays disabled and tv_info explains why.
        assertFalse(welcome.findViewById<View>(R.id.btn_submitDetailsMtrDetails).isEnabled)
        assertEquals(welcome.getString(R.string.mob_already_exist), welcome.text(R.id.tv_info))

        welcome.searchMeter("MTR20201")
        Backend.waitFor("the consumer") { welcome.text(R.id.tv_consumerName) == "Gopal Thapa" }
        // Nine digits are refused in a dialog before anything is sent.
        welcome.type(R.id.et_mobileNo, "987654321")
        Device.tap(welcome, R.id.btn_submitDetailsMtrDetails)
        assertEquals("Mobile Number length should not be less than 10 digit", dialogText(android.R.id.message))
        // Dismissed so that dialog() returns null and the next read finds the confirmation dialog.
        dialog()!!.dismiss()

        welcome.type(R.id.et_mobileNo, "9876543210")
        Device.tap(welcome, R.id.btn_submitDetailsMtrDetails)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.waitFor("the answer") { dialogText(R.id.message) != null }
        // The success message quotes the number and account 2102000201.
        assertEquals("Mobile No. (9876543210) for this Account No. 2102000201 Updated Successfully", dialogText(R.id.message))
        welcome.closeResult(dialog()!!.findViewById(R.id.button))
        // The stored record holds the ten digits as typed.
        assertEquals("9876543210", Backend.server.stored("mobileUpdates").single().get("mobileNo").asString)
    }

    @Test
    fun onlinePendingListsTheGroupsOfTheChosenBook() {
        val welcome = Device.welcome().option(R.id.onlinePending_CV)
        // Office and group are picked in turn, and the books for the group load after the group is
        // picked.
        welcome.pick(R.id.autv_office, 0)
        welcome.pick(R.id.autv_group, 0)
        Backend.waitFor("the books") { welcome.findViewById<AutoCompleteTextView>(R.id.autv_book).adapter?.count == 1 }
        welcome.pick(R.id.autv_book, 0)
        // The pending list is shown only once its data arrives, so its visibility is the wait
        // condition.
        Backend.waitFor("the pending list") { welcome.findViewById<View>(R.id.rv_billPendingList).visibility == View.VISIBLE }
        // One row: group "1" with 2 connections, none of them billed.
        assertEquals(listOf(listOf("1", "2", "0")),
            welcome.rows(R.id.rv_billPendingList, R.id.tv_group, R.id.tv_totalConnections, R.id.tv_totalBilled))
    }

    @Test
    fun reportsCountTheReadersBillsOfTheDay() {
        val welcome = Device.welcome()
        val request = Gson().fromJson("""{"accountNumber":"2101000001","finalKwhReading":1350,"finalKvahReading":1420}""", BillingReqModel::class.java)
        // Bills one account straight through the API before the reports screen opens, so the day's
        // online count is 1.
        runBlocking { ApiClientFactory.createApiWithInterceptor().generateBill(Constants.INSTANCE.generateBill, mapOf("meterStatus" to "MU"), request) }
        Device.tap(welcome, R.id.billingReport_CV)
        welcome.pick(R.id.autoCompleteTextView, 0)
        // Waits until the online total reads "1", after picking the first entry of the report's
        // dropdown.
        Backend.waitFor("the report") { welcome.text(R.id.textOnlineTotalCount) == "1" }
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.cardOnline).visibility)
        // Only the online card shows; the offline card stays hidden with no offline bills.
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.cardOffline).visibility)
        // The single bill is counted under the basis "Normal".
        assertEquals(listOf(listOf("Normal", "1")), welcome.rows(R.id.recyclerViewOnline, R.id.textBasis, R.id.textCount))
    }

    /** With the back end down, the count's loading dialog goes and the reports screen stays. */
    @Test
    fun reportsWithTheBackEndDownDropTheirLoadingDialog() {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.billingReport_CV)
        // Backend.down runs the block while the back end is unreachable.
        Backend.down {
            welcome.pick(R.id.autoCompleteTextView, 0)
            // The loading dialog shows right after the pick, before the failed call returns.
            assertTrue(dialog() != null)
            Backend.waitFor("the loading dialog to go") { dialog() == null }
            assertTrue(welcome.shown() is ReportsFragment)
        }
    }
}
