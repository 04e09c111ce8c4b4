/*
 * Exercises the offline dashboard end to end: each test seeds Room through Bill_DAO, opens the
 * dashboard from the launcher, taps its cards and waits through Backend.waitFor until the screen,
 * the DAO or the test server's stored records show the result. The row helper builds any entity by
 * reflection and Gson so every String field starts as "0", and bill, consumer and meterInfo put
 * account-specific values on top of it. Background uploads are not left to timing: runWork
 * releases the queued unique work through WorkManager's test driver and requires it to succeed.
 */
package com.syvoria.upcl.smartbilling

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.UploadPendingAdapter
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.BillUploadManager
import com.syvoria.upcl.smartbilling.utility.ImageWorkManagerUtil
import com.syvoria.upcl.smartbilling.utility.MtrSyncScheduler
import com.syvoria.upcl.smartbilling.utility.RoomDB
import java.io.File
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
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

/** The offline records screens and uploads, on rows stored through Bill_DAO as the billing code stores them. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineRecordsTest {
    /**
     * A getter, not a stored value, so each access asks RoomDB for the database of the current
     * Device.app.
     */
    private val dao get() = RoomDB.myroomDb(Device.app).userDao()
    /**
     * Calendar.MONTH counts from zero, so adding 1 gives "1" to "12", e.g. "6" in June; rows built
     * with this month count as the current month's data.
     */
    private val month = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()

    @Before
    fun device() {
        // Device.prepare runs first because the database to clear is looked up through Device.app.
        Device.prepare()
        // the database outlives a test's application: each test starts from an empty one
        runBlocking(Dispatchers.IO) { RoomDB.myroomDb(Device.app).clearAllTables() }
    }

    /** A row of [type] with every text field "0", then [values]; the shape export and import write. */
    private fun <T> row(type: Class<T>, vararg values: Pair<String, Any>): T {
        // Starts from an empty JSON object that gets one "0" property per field.
        val json = JsonObject()
        // Only non-static String fields get the "0" default; fields of other types keep what Gson
        // gives an absent property.
        type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && it.type == String::class.java }.forEach { json.addProperty(it.name, "0") }
        // Later pairs overwrite the defaults by field name, and every value goes in as text, so
        // Gson must read it back into the field's declared type (e.g. the Long from nanoTime for
        // id).
        values.forEach { (k, v) -> json.addProperty(k, v.toString()) }
        return Gson().fromJson(json, type)
    }

    /** An offline bill as OnSuccessBillingCoroutine stores it (its dates dd-MM-yyyy HH:mm), not yet uploaded. */
    private fun bill(account: String, sc: String, day: String = Device.today, billMonth: String = month) = row(UploadConDetailEntity::class.java,
        "accountNo" to account, "acNo" to account, "SCNo" to "21011$sc", "bookNo" to "2101001", "groupCode" to "1",
        "officeCode" to "2101", "officeID" to "100-2101", "billMonth" to billMonth, "billYear" to "DEC-26", "status" to "1",
        "billDateTime" to "$day 10:30", "billDoneDate" to "$day 10:30", "billingStatus" to "Billed", "netAmount" to "512.00",
        "totalBill" to "512.00", "currentReadingKWH" to "1350", "currentMeterStatus" to "OK", "billBasis" to "NR",
        "consumerName" to "Consumer $account", "meterNumber" to "MTR$account", "imgStatus" to "NotUploaded",
        "refStatus" to "NotUploaded", "syncOn" to "2026-01-01 10:00:00", "id" to System.nanoTime())

    /**
     * Consumers default to "UnBilled"; giving another billMonth makes the row old data for the
     * delete option.
     */
    private fun consumer(account: String, book: String, status: String = "UnBilled", billMonth: String = month) =
        row(DownloadConDataEntity::class.java, "accountNo" to account, "bookNo" to book, "groupCode" to "1", "billFlag" to status,
            "billMonth" to billMonth, "name" to "Consumer $account", "office_ID" to "100-2101", "previousReadingDate" to "11-12-2026")

    /**
     * The final "Pending" is what keeps this row in getPendingInfo until a meter-info sync
     * succeeds, as the background test checks before and after the upload.
     */
    private fun meterInfo(account: String) = MtrAdditionalInfoEntity("reader1", "100-2101", account, "CR00000001", "Asha Verma",
        month.toInt(), 2026, Device.today, "", "1", "E", "IS", "Y", "Y", "N", "N", "N", "N", "N", "N", "Pending")

    /**
     * Dispatches each row to its own insert; a row of any other type matches no branch and is not
     * stored.
     */
    private fun store(vararg rows: Any) = runBlocking {
        rows.forEach {
            when (it) {
                is UploadConDetailEntity -> dao.insertConDataUpload(it)
                is DownloadConDataEntity -> dao.insertConDataDownload(it)
                is MtrAdditionalInfoEntity -> dao.insertMtrAdditionalInfo(it)
                is Bill_Entitiy -> dao.insertBill(it)
            }
        }
    }

    /**
     * single() throws unless exactly one upload row has the account, so each test stores at most
     * one bill per account.
     */
    private fun refStatus(account: String) = runBlocking { dao.getRePrintDetailByAcNo(account).single().refStatus }

    /** The offline dashboard, reached from the launcher. */
    private fun offline(): Welcome = Device.welcome().also { Device.tap(it, R.id.offline_CL) }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * text is nullable and toString on it yields "null", so with no showing dialog this returns
     * "null" and any startsWith check keeps waiting.
     */
    private fun alert(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun otherOptionsUploadBillsAndMeterInfoAndDeleteOldMonths() {
        // The month before the current one: month 1 gives (1+10)%12+1 = 12, month 6 gives 16%12+1
        // = 5.
        val old = ((month.toInt() + 10) % 12 + 1).toString()
        // Two bills of this month and one of the old month; consumer 0001 is billed this month,
        // consumer 0003 is unbilled in the old month; one meter-info row waits for upload.
        store(bill("2101000001", "CR00000001"), bill("2101000002", "CR00000002"), bill("2101000003", "CR00000003", billMonth = old),
            consumer("2101000001", "2101001", "Billed"), consumer("2101000003", "2101002", billMonth = old), meterInfo("2101000001"))
        val screen = offline()
        Device.tap(screen, R.id.otherOption_CV)
        // The billed total counts all three bills regardless of month; the additional upload count
        // is the single pending meter-info row.
        Backend.waitFor("counts") { text(screen, R.id.tv_totalBilled) == "3" && text(screen, R.id.tv_addUploadCount) == "1" }

        Device.tap(screen, R.id.uploadAllBilledData_CV)
        // Waits on the last account, then checks that all three reached the server, sorted because
        // the send order is not assumed.
        Backend.waitFor("bill upload") { refStatus("2101000003") == "DataUploaded" }
        assertEquals(listOf("2101000001", "2101000002", "2101000003"), Backend.server.stored("billedData").map { it["AccountNo"].asString }.sorted())
        assertEquals("DataUploaded", refStatus("2101000001"))

        Device.tap(screen, R.id.uploadAddnlData_CV)
        // The pending meter-info count falling to 0 marks the end of that upload.
        Backend.waitFor("meter info upload") { text(screen, R.id.tv_addUploadCount) == "0" }
        assertEquals("2101000001", Backend.server.stored("additionalInfo").single()["accountNo"].asString)

        Device.tap(screen, R.id.deleteOldData_CV)
        // The delete option asks first; clicking the positive button confirms it.
        ShadowDialog.getLatestDialog().let { it as android.app.AlertDialog }.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.waitFor("delete") { alert().startsWith("Consumer Record Deleted") }
        // Only the old-month rows go: one consumer (0003) and one bill (0003), leaving this
        // month's rows checked below.
        assertEquals("Consumer Record Deleted :1 \nBilled Record Deleted   :1", alert())
        runBlocking {
            assertEquals(listOf("2101000001"), dao.getAllConsumerData()!!.map { it.accountNo })
            assertEquals(listOf("2101000001", "2101000002"), dao.getAllUploadData().map { it.accountNo }.sorted())
        }
    }

    @Test
    fun billingReportBookWisePendingAndBilledDataSearch() {
        // Book 2101001 holds three consumers, one billed; book 2101002 holds one; account 0001
        // also has a bill.
        store(consumer("2101000001", "2101001", "Billed"), consumer("2101000002", "2101001"), consumer("2101000009", "2101001"),
            consumer("2101000003", "2101002"), bill("2101000001", "CR00000001"))
        val screen = offline()
        Device.tap(screen, R.id.pendingReportData_CV)
        // Pending counts the three UnBilled consumers across both books; the billed count must
        // also be filled before it is read.
        Backend.waitFor("report counts") { text(screen, R.id.tv_pendingCount) == "3" && text(screen, R.id.tv_billedCount).isNotEmpty() }
        assertEquals("1", text(screen, R.id.tv_billedCount))

        Device.tap(screen, R.id.pendingBillCount_CV)
        val books = screen.findViewById<AutoCompleteTextView>(R.id.autv_book)
        Backend.waitFor("book list") { books.adapter != null }
        // One entry per book, in this order, though four consumers share the two books.
        assertEquals(listOf("2101001", "2101002"), (0 until books.adapter.count).map { books.adapter.getItem(it) })
        // Calls the book list's item listener directly with a throwaway ListView carrying the same
        // adapter; position 0 selects book 2101001.
        books.onItemClickListener.onItemClick(ListView(screen).apply { adapter = books.adapter }, View(screen), 0, 0)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The list shows the two unbilled consumers of book 2101001, while the total below counts
        // all three of that book.
        Backend.waitFor("pending list") { list.adapter?.itemCount == 2 }
        assertEquals("Total Connection: 3", text(screen, R.id.tv_totalConn))
        // Back to the report, whose counts load again before the next card is tapped.
        screen.supportFragmentManager.popBackStackImmediate()
        Backend.waitFor("report again") { text(screen, R.id.tv_billedCount) == "1" }

        Device.tap(screen, R.id.billedCount_CV)
        val search = screen.findViewById<EditText>(R.id.searchEditText)
        search.setText("2101000001")
        // Sends the keyboard's search action, which is what runs the search here.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = screen.findViewById<RecyclerView>(R.id.recyclerView)
        Backend.waitFor("search") { found.visibility == View.VISIBLE && found.adapter?.itemCount == 1 }
        // An account no row holds: the empty-state text echoes the query and the list is hidden.
        search.setText("2102000001")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Backend.waitFor("empty search") { text(screen, R.id.emptyStateText) == "No consumers found for '2102000001'" }
        assertEquals(View.GONE, found.visibility)
    }

    @Test
    fun uploadStatusListsBillsAndARowUploadedFromItReachesTheServer() {
        store(bill("2101000001", "CR00000001"), bill("2101000002", "CR00000002"))
        val screen = offline()
        Device.tap(screen, R.id.uploadPendingData_CV)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the adapter count and the laid-out children so getChildAt returns real
        // rows.
        Backend.waitFor("pending rows") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        // Finds the row by its account text, since the list's order is not assumed.
        val row = (0 until 2).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_accountNo).text.toString() == "2101000002" }
        row.findViewById<View>(R.id.btn_upload).performClick()
        Backend.waitFor("row upload") { refStatus("2101000002") == "DataUploaded" }
        assertEquals("2101000002", Backend.server.stored("billedData").single()["AccountNo"].asString)
        // Uploading from a row sends that row only; the other bill stays NotUploaded.
        assertEquals("NotUploaded", refStatus("2101000001"))
        // OK on the server's answer takes the uploaded row off the list
        Backend.waitFor("answer") { alert() == "Download data process completed: 1 bill(s) saved" }
        ShadowDialog.getLatestDialog().let { it as android.app.AlertDialog }.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main-thread work posted by the dialog's button before the adapter's list is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("2101000001"), (list.adapter as UploadPendingAdapter).userDetailsList.map { it.accountNo })
    }

    /**
     * Takes the first unfinished run of the unique work, marks its constraints met so the test
     * driver starts it, waits for it to finish, and requires SUCCEEDED.
     */
    private fun runWork(name: String) {
        val work = WorkManager.getInstance(Device.app)
        val info = work.getWorkInfosForUniqueWork(name).get().first { !it.state.isFinished }
        WorkManagerTestInitHelper.getTestDriver(Device.app)!!.setAllConstraintsMet(info.id)
        Backend.waitFor(name) { work.getWorkInfoById(info.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(info.id).get()!!.state)
    }

    /** The server forgets every session (as when the token expires and cannot be refreshed), then the reader logs in again. */
    private fun sessionLost() = Backend.server.reset()
    /**
     * Logs in against the test server and stores the new token under "token"; apply updates the
     * in-memory preferences at once, before the disk write.
     */
    private fun loginAgain() = AppPreferences.preferences.edit().putString("token", Device.serverLogin("reader1", "Read@1234").body()!!.token).apply()

    @Test
    fun backgroundUploadsSendWhatIsPendingOnceAndKeepItPendingWhenTheServerRefuses() {
        store(bill("2101000001", "CR00000001"), meterInfo("2101000001"))
        // Opening the dashboard is what queues the two background works that runWork starts next.
        Device.welcome()
        // the sign-in's upload flag queued the bill upload and the meter-info sync; the server refuses the stale token
        sessionLost()
        runWork("BillUploadWorker")
        runWork("MtrAddInfoSyncWork")
        // Both works still end SUCCEEDED, yet the refused bill stays NotUploaded, nothing reached
        // the server and the meter info stays pending.
        assertEquals("NotUploaded", refStatus("2101000001"))
        assertTrue(Backend.server.stored("billedData").isEmpty() && Backend.server.stored("additionalInfo").isEmpty())
        runBlocking { assertEquals(1, dao.getPendingInfo().size) }

        loginAgain()
        // The earlier runs finished, so the upload and the sync are queued again before being run.
        BillUploadManager.enqueueBillUpload(Device.app)
        runWork("BillUploadWorker")
        MtrSyncScheduler.scheduleMtrSync(Device.app)
        runWork("MtrAddInfoSyncWork")
        assertEquals("DataUploaded", refStatus("2101000001"))
        assertEquals(1, Backend.server.stored("billedData").size)
        assertEquals("2101000001", Backend.server.stored("additionalInfo").single()["accountNo"].asString)
        runBlocking { assertTrue(dao.getPendingInfo().isEmpty()) }

        // a new bill while the session has expired: the token is refreshed, only the new bill is sent
        store(bill("2101000002", "CR00000002"))
        // A fresh login followed by expiring every token leaves the worker a stale token it must
        // refresh before sending.
        sessionLost()
        loginAgain()
        Backend.server.expireTokens()
        BillUploadManager.enqueueBillUpload(Device.app)
        runWork("BillUploadWorker")
        // Exactly one account is listed for billed data, the new bill.
        assertEquals(listOf("2101000002"), Backend.server.stored("billedData").map { it["AccountNo"].asString })

        // A small file stands for the meter photo; the upload deletes it afterwards.
        val photo = File(Device.app.filesDir, "meter.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A pending image row pointing at the file, for the account whose upload row's imgStatus
        // the upload then sets to "Uploaded".
        store(Bill_Entitiy(0, Device.today, "512.00", "Not Uploaded", "2101000001", "offline", photo.path))
        ImageWorkManagerUtil.INSTANCE.scheduleImageUpload(Device.app)
        runWork("ImageUploadWork")
        assertEquals("2101000001", Backend.server.stored("images").single()["accno"].asString)
        runBlocking { assertEquals("Uploaded", dao.getRePrintDetailByAcNo("2101000001").single().imgStatus) }
        assertFalse(photo.exists())
    }

    @Test
    fun billsOfEarlierDaysNotUploadedWarnAtStart() {
        // Yesterday: 86,400,000 ms is 24 hours, formatted dd-MM-yyyy like the date part of the
        // bill's billDateTime.
        store(bill("2101000001", "CR00000001", day = SimpleDateFormat("dd-MM-yyyy").format(Date(System.currentTimeMillis() - 86_400_000))))
        Device.welcome()
        Backend.waitFor("warning") { alert().startsWith("Please delete the unbilled data from the previous days") }
    }

    @Test
    fun exportedNonUploadedBillsImportBackOnAFreshInstall() {
        // An image already uploaded leaves this bill out of the export; only the pending one is
        // expected back.
        val uploaded = bill("2101000001", "CR00000001").apply { imgStatus = "Uploaded" }
        val pending = bill("2101000002", "CR00000002")
        store(uploaded, pending)
        // Export writes to the public Downloads folder, which needs this permission granted to the
        // app.
        shadowOf(Device.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = offline()
        Device.tap(screen, R.id.otherOption_CV)
        Device.tap(screen, R.id.exportUpload_data_CV)
        // Created so listFiles has a folder to read once the export runs.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        Device.tap(screen, R.id.exportDataCV)
        Backend.waitFor("export") { downloads.listFiles()!!.isNotEmpty() }
        val file = downloads.listFiles()!!.single()
        // The file name carries the reader's login id at the start and the non-uploaded suffix at
        // the end.
        assertTrue(file.name, file.name.startsWith("reader1_") && file.name.endsWith("_non_uploaded.json"))

        // Empties only the upload table, as on a fresh install, while the screen stays open for
        // the import.
        RoomDB.myroomDb(Device.app).openHelper.writableDatabase.execSQL("DELETE FROM upload_ConData")
        Device.tap(screen, R.id.import_data_CV)
        // The import opens the system document picker; its result is answered with the exported
        // file's URI.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Backend.waitFor("import") { runBlocking { dao.getAllUploadData().isNotEmpty() } }
        // The imported rows must equal the stored pending bill field for field, by the entity's
        // equals.
        assertEquals(listOf(pending), runBlocking { dao.getAllUploadData() })
    }
}
