/*
 * Walks the offline side of the app end to end. An online login comes first; then the offline
 * dashboard loads the tariff masters, consumer data is downloaded for a chosen group and book, and
 * a book is refreshed. Later steps bill offline with readings and a photo, save additional meter
 * info and run its queued sync, and scan a barcode into the search. Before each test both Room
 * databases are emptied and the engine's database path is relinked. rows reads results straight
 * from SQLite. engineBill calls the billing engine directly with a JSON input to check slab, load,
 * duty and locale arithmetic.
 */
package com.syvoria.upcl.smartbilling

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.billinglogics.UPCL_Bill
import com.syvoria.upcl.smartbilling.download_data.RefreshDataFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.DownloadConsumerDataFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineBillingFragmentNew
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineDashboardFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment
import com.syvoria.upcl.smartbilling.roomdb.offlineBilling.RoomDBBilling
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Camera
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.utility.BarCodeReaderOffline
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import java.io.File
import java.nio.ByteBuffer
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The offline dashboard with its tariff masters, consumer download, book refresh, offline billing
 *  through the tariff engine (com/example/billinglogics) and the barcode scan, from the launcher: online login, then
 *  offline use. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineBillingTest {
    /**
     * These are getters, so each use asks Room for its helper again instead of holding a handle
     * across tests.
     */
    private val offlineDb: SupportSQLiteDatabase get() = RoomDB.myroomDb(Device.app).openHelper.readableDatabase
    private val tariffDb: SupportSQLiteDatabase get() = RoomDBBilling.myroomDb(Device.app).openHelper.readableDatabase
    private val today get() = Device.today

    @Before
    fun device() {
        Device.prepare()
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher. runBlocking
        // holds setup until both databases are empty.
        runBlocking(Dispatchers.IO) {
            RoomDB.myroomDb(Device.app).clearAllTables()
            RoomDBBilling.myroomDb(Device.app).clearAllTables()
        }
        // The engine opens its database at the keys stand-in's offlineDBPath + offlineDbName, on a phone the app's
        // database folder: here that path is a link to the folder the app's Room files are in.
        val link = File(Constants.INSTANCE.offlineDBPath).toPath()
        // createSymbolicLink fails when the path already exists, so a link left by the previous
        // test is removed first.
        Files.deleteIfExists(link)
        Files.createSymbolicLink(link, File(tariffDb.path!!).parentFile.toPath())
    }

    /**
     * Each row becomes its columns joined by commas, with null columns as empty strings; AccountNo
     * and syncInDate, for example, give 2101000001,<today>. The cursor is closed by use.
     */
    private fun rows(db: SupportSQLiteDatabase, sql: String): List<String> = db.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(",") { c.getString(it) ?: "" } else null }.toList()
    }

    /**
     * The !! is there because every caller here expects a fragment in the container.
     */
    private fun Welcome.shown() = supportFragmentManager.findFragmentById(R.id.frag_container)!!

    /**
     * Yields the text null, not an exception, when no dialog is showing.
     */
    private fun alert(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Picks a dropdown entry as the list does: the text, then the item click. */
    private fun pick(view: AutoCompleteTextView, position: Int) {
        // Passing false to setText keeps the dropdown from filtering on the new text. Idling the
        // main looper afterwards runs whatever the listener posted.
        view.setText(view.adapter.getItem(position).toString(), false)
        view.onItemClickListener.onItemClick(ListView(view.context).apply { adapter = view.adapter }, view, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Online login from the launcher, then Welcome's offline card; the tariff masters load from the assets. */
    private fun offlineDashboard(): Welcome {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.offline_CL)
        // Eight synced rows are expected: four masters times two categories, as the next test
        // lists them. master_sync is in the app database, while the tariff tables are in the
        // engine's.
        Backend.waitFor("tariff masters") { rows(offlineDb, "SELECT count(*) FROM master_sync WHERE sync_status='Synced'") == listOf("8") }
        return welcome
    }

    /** Download consumer data from the other options' card: the first subdivision, then [group] and [book] from the server's lists; back to the dashboard. */
    private fun download(welcome: Welcome, group: String, book: String) {
        Device.tap(welcome, R.id.otherOption_CV)
        Device.tap(welcome, R.id.downloadData_CV)
        val screen = welcome.shown() as DownloadConsumerDataFragment
        // Group and book positions come from the screen's own lists, so the test does not depend
        // on their order. The book list fills only after the group is picked, hence the wait.
        pick(welcome.findViewById(R.id.autv_office), 0)
        pick(welcome.findViewById(R.id.autv_group), screen.groups.indexOf(group))
        Backend.waitFor("book list") { screen.bookList.isNotEmpty() }
        pick(welcome.findViewById(R.id.autv_book), screen.bookList.indexOf(book))
        Device.tap(welcome, R.id.button_downloadData)
        Backend.waitFor("download") { alert() == "Downloaded Successfully.!" }
        ShadowDialog.getLatestDialog().dismiss()
        // Two pops leave the download screen and the other-options screen and return to the
        // dashboard.
        repeat(2) { welcome.supportFragmentManager.popBackStackImmediate() }
    }

    @Test
    fun dashboardLoadsTheTariffMastersFromTheAssetsAndMarksThemSynced() {
        val welcome = offlineDashboard()
        assertEquals(OfflineDashboardFragment::class, welcome.shown()::class)
        // Row counts per tariff table in the engine database after the asset load.
        assertEquals(listOf("10", "2", "2", "6"), listOf("TRF_CALC_MAST", "TRF_MAS", "TRF_SWITCH", "TRF_TYPE")
            .map { rows(tariffDb, "SELECT count(*) FROM $it").single() })
        // ORDER BY 1, 2 sorts by master name, then category, so the list compares in a fixed
        // order.
        assertEquals(listOf("trfcalcmast,11", "trfcalcmast,22", "trfmas,11", "trfmas,22", "trfswitch,11", "trfswitch,22",
            "trftype,11", "trftype,22"), rows(offlineDb, "SELECT master_download, category_code FROM master_sync ORDER BY 1, 2"))
        assertEquals("0", welcome.findViewById<TextView>(R.id.tv_billedcount).text.toString())
        assertEquals("All Meters Downloaded for $today", welcome.findViewById<TextView>(R.id.tv_downloadCount).text.toString())
    }

    @Test
    fun downloadStoresTheChosenBooksConsumers() {
        val welcome = offlineDashboard()
        download(welcome, "1", "2101001")
        // Only the chosen book's two consumers arrive, each stamped with today's sync date.
        assertEquals(listOf("2101000001,$today", "2101000002,$today"),
            rows(offlineDb, "SELECT AccountNo, syncInDate FROM consumerDetail ORDER BY 1"))
    }

    @Test
    fun refreshFetchesADownloadedBookAgainAndStampsIt() {
        val welcome = offlineDashboard()
        download(welcome, "1", "2101001")
        // Back-dating the rows lets the wait below see that refresh rewrote syncInDate to today.
        offlineDb.execSQL("UPDATE consumerDetail SET syncInDate='01-01-2020'")
        Device.tap(welcome, R.id.refreshData_CV)
        val list = welcome.findViewById<RecyclerView>(R.id.recyclerView)
        // One row is expected, for the only book downloaded.
        Backend.waitFor("book list") { list.adapter!!.itemCount == 1 }
        // Nothing lays out the RecyclerView here on its own, so it is measured and laid out to
        // create the view holder at position 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnRefresh).performClick()
        Backend.waitFor("refresh") { ShadowToast.getTextOfLatestToast() == "Refreshed 2101001 for group 1" }
        // the book's rows carry today's date and the refreshed flag
        Backend.waitFor("the book stamped") { rows(offlineDb, "SELECT AccountNo, syncInDate, isRefreshed FROM consumerDetail ORDER BY 1") ==
            listOf("2101000001,$today,1", "2101000002,$today,1") }
        assertEquals(RefreshDataFragment::class, welcome.shown()::class)
    }

    /** The offline billing screen, [account] typed and searched with the search icon and the option the screen opens on. */
    private fun search(welcome: Welcome, account: String): OfflineBillingFragmentNew {
        Device.tap(welcome, R.id.offlineBilling_cv)
        welcome.findViewById<AutoCompleteTextView>(R.id.autoTextViewConNo).setText(account)
        // The search icon is the TextInputLayout's end icon, reached through the material
        // library's id.
        welcome.findViewById<View>(R.id.et_accNumL).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return welcome.shown() as OfflineBillingFragmentNew
    }

    /** Offline billing for a downloaded consumer: searched, read, photographed, billed offline. */
    private fun billOffline(welcome: Welcome, account: String, kwh: String): OfflineBillingFragmentNew {
        val screen = search(welcome, account)
        // The searched consumer's rows arrive asynchronously, so the wait ends when
        // downloadedEntities has an entry.
        Backend.waitFor("consumer") { screen.downloadedEntities.isNotEmpty() }
        pick(welcome.findViewById(R.id.autoMeterStatus), 0)
        welcome.findViewById<EditText>(R.id.et_kwh).setText(kwh)
        welcome.findViewById<EditText>(R.id.et_kw).setText("1")
        welcome.findViewById<EditText>(R.id.et_kvah).setText(kwh)
        return screen
    }

    @Test
    fun offlineBillIsComputedFromTheAssetTariffStoredAndOpensThePrintScreen() {
        Camera.install()
        val welcome = offlineDashboard()
        download(welcome, "6", "2101005")
        // no network from here on
        val manager = Device.app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the app see no connectivity from here on.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        Settings.Global.putInt(Device.app.contentResolver, Settings.Global.AUTO_TIME, 1)
        val screen = billOffline(welcome, "21010000201", "600")
        // Each wait polls for the screen field that the previous tap sets: the camera use case,
        // then the captured bitmap, then the print screen.
        Device.tap(welcome, R.id.btn_kwhClick)
        Backend.waitFor("camera") { screen.imageCapture != null }
        Device.tap(welcome, R.id.cameraCaptureButton)
        Backend.waitFor("photo") { screen.capturedBitmap != null }
        Device.tap(welcome, R.id.btn_genrateBill)
        Backend.waitFor("print screen") { welcome.shown() is OfflineBillPrintFragment }
        // 100 units in 33 days, category 11: the first slab holds 100 x 33/30 units, all at 3.65 = 365.00; fixed charge
        // 2 kW x 85 x 33/30 = 187.00; duty 100 x 0.10 = 10.00; no arrear: 562.00, payable 562
        assertEquals(listOf("365.00,187.00,10.00,562.00,562.00"), rows(offlineDb,
            "SELECT CurrentEC, CurrentFC, CurrentED, CurrentBill, NetAmount FROM upload_ConData WHERE AccountNo='21010000201'"))
        // The print screen receives the billed account number in its arguments.
        assertEquals("21010000201", welcome.shown().requireArguments().getString("accountNo"))
        // back on the dashboard, the bill counts as billed and not yet uploaded
        welcome.supportFragmentManager.popBackStackImmediate()
        welcome.supportFragmentManager.popBackStackImmediate()
        Backend.waitFor("billed count") { welcome.findViewById<TextView>(R.id.tv_billedcount).text.toString() == "1" }
    }

    @Test
    fun aReadingBelowThePreviousOneIsRefused() {
        val welcome = offlineDashboard()
        download(welcome, "6", "2101005")
        val screen = billOffline(welcome, "21010000201", "400")
        // validateReadings is called directly rather than through the generate button. Since 600
        // bills 100 units, the previous kWh reading is 500, and 400 lies 100 below it.
        screen.validateReadings()
        assertEquals(welcome.getString(R.string.kwh_greater_then_prev_kwh), ShadowToast.getTextOfLatestToast())
        // No upload row exists, so a refused reading stores nothing.
        assertEquals(0, rows(offlineDb, "SELECT count(*) FROM upload_ConData").single().toInt())
    }

    @Test
    fun anAccountThatIsNotDownloadedIsNotFound() {
        // Nothing was downloaded, so the offline search must report the account as missing.
        search(offlineDashboard(), "21010000201")
        Backend.waitFor("search") { alert() == "Account details not found" }
    }

    @Test
    fun additionalInfoIsKeptInRoomAndSentByTheMeterInfoSync() {
        val welcome = offlineDashboard()
        download(welcome, "6", "2101005")
        billOffline(welcome, "21010000201", "600")
        Device.tap(welcome, R.id.btn_saveAddInfo)
        val dialog = ShadowDialog.getLatestDialog()
        // Picks one option for each radio question in the dialog before submitting.
        listOf(R.id.option1, R.id.mt_op1, R.id.ms_op1, R.id.md_op1, R.id.opart_op1, R.id.mgd_op2, R.id.msb_op2, R.id.mloc_op2,
            R.id.mlen_op2, R.id.suspeciousactivity_op2, R.id.mcab_op2).forEach { dialog.findViewById<RadioButton>(it).performClick() }
        dialog.findViewById<EditText>(R.id.et_remarks).setText("seal intact")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        Backend.waitFor("saved") { alert() == "Meter details submitted Successfully" }
        assertEquals(listOf("21010000201,seal intact,Pending"), rows(offlineDb, "SELECT accountNo, remarks, uploadStatus FROM MtrAdditionalInfoEntity"))
        // the meter-info sync the sign-in queued runs once its network constraint is met
        val work = WorkManager.getInstance(Device.app)
        // single fails unless exactly one meter-info sync was queued at sign-in.
        val sync = work.getWorkInfosForUniqueWork("MtrAddInfoSyncWork").get().single()
        // The test driver marks the work's constraints met, so it runs now instead of waiting for
        // a real network.
        WorkManagerTestInitHelper.getTestDriver(Device.app)!!.setAllConstraintsMet(sync.id)
        // isFinished is also true on failure, so the server record and the Uploaded status checked
        // below confirm success.
        Backend.waitFor("sync") { work.getWorkInfoById(sync.id).get()!!.state.isFinished }
        assertEquals("seal intact", Backend.server.stored("additionalInfo").single()["remarks"].asString)
        assertEquals(listOf("Uploaded"), rows(offlineDb, "SELECT uploadStatus FROM MtrAdditionalInfoEntity"))
    }

    /** A frame as ImageAnalysis hands it to its analyzer: YUV_420_888, the luminance plane showing [code] black on white. */
    private fun frame(code: BitMatrix): ImageProxy {
        // Each module of the matrix becomes one luminance byte: 0 for a set (black) module and -1,
        // that is 0xFF, for white. Index i maps to x = i % width and y = i / width.
        val luminance = ByteBuffer.wrap(ByteArray(code.width * code.height) { if (code[it % code.width, it / code.width]) 0 else -1 })
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = code.width
            override fun getHeight() = code.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // Only the luminance plane is supplied; there are no chroma planes.
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = code.width
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = luminance
            })
            override fun close() {}
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, code.width, code.height)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = code.height
            override fun getWidth() = code.width
            /**
             * The proxy's own plane list is empty, while getImage returns the Image above, so only
             * code that reads through getImage sees the pixels.
             */
            override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
            override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
            override fun getImage() = image
        }
    }

    @Test
    fun aScannedBarcodeFillsTheSearch() {
        Camera.install()
        val welcome = offlineDashboard()
        Device.tap(welcome, R.id.offlineBilling_cv)
        Device.tap(welcome, R.id.barcodeButton)
        // the analyzer the app gave CameraX's ImageAnalysis gets a frame of the consumer's barcode
        val analyzer = BarCodeReaderOffline::class.java.getDeclaredField("analyzer").apply { isAccessible = true }
            .get(null) as ImageAnalysis.Analyzer
        // Encodes the account number as a 400 by 120 Code 128 image and hands it to the analyzer.
        analyzer.analyze(frame(MultiFormatWriter().encode("2101000001", BarcodeFormat.CODE_128, 400, 120)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2101000001", welcome.findViewById<AutoCompleteTextView>(R.id.autoTextViewConNo).text.toString())
        // After a successful read, the barcode preview layout is hidden.
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.barcodePrevLayout).visibility)
    }

    /** The engine's bill for [units] kWh over 30 days, as UPCL_Bill reads its input. */
    private fun engineBill(category: String, load: String, units: Int, status: String = "MU", average: String = "0"): JSONObject {
        val now = Date()
        // The previous bill date is 30 days back, so the month scaling that gave 33/30 in the
        // stored bill above is 30/30 here.
        val last = SimpleDateFormat("yyyy-MM-dd").format(Date(now.time - 30 * 86_400_000L))
        // Both readings start at 1000, and the current kWh and kVAh readings add units, so the
        // consumption equals units.
        val input = JSONObject(mapOf("STCODE" to category, "TARIFFCODE" to "RTS-1", "CONTRACTDEMAND" to load,
            "OVERALL_MF" to "1", "CURRENTREADINGDATE" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now),
            "PREVIOUSBILLDATE" to last, "METERCHANGEDATE" to "NULL", "PREVIOUSBILLBASIS" to "MU", "CURRENTMETERSTATUS" to status,
            "AVG3MONTHSKWH" to average, "AVG3MONTHSKVAH" to average,
            "PREVIOUSREADINGKWH" to "1000", "CURRENTREADINGKWH" to "${1000 + units}", "PREVIOUSREADINGKVAH" to "1000",
            "CURRENTREADINGKVAH" to "${1000 + units}", "LOADUNIT" to "KW", "SUBSID_FLAG" to "N"))
        // The engine opens the same database path that setup linked into the Room folder.
        val bill = UPCL_Bill(Device.app, input.toString(), Constants.INSTANCE.offlineDBPath, Constants.INSTANCE.offlineDbName, 8)
        return JSONObject(bill.GenerateBill())
    }

    /**
     * Formats with the default locale. Every call here runs while the default is a locale that
     * writes decimal points, since the German default is restored before money is called.
     */
    private fun JSONObject.money(key: String) = String.format("%.2f", getString(key).toDouble())

    @Test
    fun engineChargesEachSlabAtItsOwnRateFromItsBoundary() {
        offlineDashboard()
        // category 11: units 0-100 at 3.65, 100-200 at 5.25, 200-400 at 7.15
        assertEquals("365.00", engineBill("11", "1", 100).money("CURRENTEC"))
        // Slab arithmetic for the category 11 cases: 101 units give 365 + 1 x 5.25 = 370.25. 400
        // units give 365 + 100 x 5.25 + 200 x 7.15 = 2320.00.
        assertEquals("370.25", engineBill("11", "1", 101).money("CURRENTEC"))
        assertEquals("2320.00", engineBill("11", "1", 400).money("CURRENTEC"))
        // category 22: 0-50 at 5.90, then 7.20
        assertEquals("367.00", engineBill("22", "1", 60).money("CURRENTEC"))
        // a defective meter (IDF) is billed on the 3-month average, 304.17 a month: 300 units in 30 days
        assertEquals("1605.00", engineBill("11", "1", 0, "IDF", "304.17").money("CURRENTEC"))
    }

    @Test
    fun engineBillsTheLoadInQuarterKilowattsAndAtLeastOne() {
        offlineDashboard()
        // fixed charge 85 per kW a month (category 11), 110 (category 22); duty 0.10 and 0.15 a unit
        val small = engineBill("11", "0.5", 100)
        // A 0.5 kW load is billed as 1 kW: fixed charge 85, duty 100 x 0.10 = 10, and 365 + 85 +
        // 10 = 460.00.
        assertEquals(listOf("85.00", "10.00", "460.00"), listOf("CURRENTFC", "CURRENTED", "NETAMOUNT").map { small.money(it) })
        // A 2.3 kW load is billed as 2.25 kW, so 2.25 x 85 = 191.25.
        assertEquals("191.25", engineBill("11", "2.3", 100).money("CURRENTFC"))
        val shop = engineBill("22", "3", 60)
        // 3 kW x 110 = 330; duty 60 x 0.15 = 9; and 367 + 330 + 9 = 706.00.
        assertEquals(listOf("330.00", "9.00", "706.00"), listOf("CURRENTFC", "CURRENTED", "NETAMOUNT").map { shop.money(it) })
        // on a phone whose language writes decimal commas too
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        val load = try { engineBill("11", "2.3", 100) } finally { Locale.setDefault(locale) }
        assertEquals("191.25", load.money("CURRENTFC"))
    }
}
