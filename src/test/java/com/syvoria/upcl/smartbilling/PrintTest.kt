/*
 * Checks that bills reach a Bluetooth or built-in iPOS printer in the format that Settings stores.
 * Before each test, the Bluetooth adapter is switched on with two bonded devices. The printer's
 * RFCOMM socket writes into a Paper buffer, and a PrinterDevice is bound as the iPOS print
 * service. Each test builds a print screen: an offline bill from a Room row, a solar bill from the
 * server's answer, a solar or online reprint, or an online preview after billing. It writes
 * printer type and format with settings, taps print, and inspects the text or raster rows on paper
 * or the text and bitmaps on pos. Paper only grows, so a test calls loadPaper again before a
 * second Bluetooth print it wants to check alone.
 */
package com.syvoria.upcl.smartbilling

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.printer.BluetoothPrinter
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment2
import com.syvoria.upcl.smartbilling.fragments.Billing.BillPreviewFragment
import com.syvoria.upcl.smartbilling.testing.Camera
import androidx.lifecycle.ViewModelProvider
import app.network.ApiClientFactory
import com.billing.billingapp.Network.ViewModelFactory
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls
import com.syvoria.upcl.smartbilling.fragments.Billing.BillPrintFragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingReqModel
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingResponseModel
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment as SolarReprintFragment
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarBillingFragment
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillResponseModel
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillingReqModel
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.testing.AppTestRunner
import com.syvoria.upcl.smartbilling.testing.Backend
import com.syvoria.upcl.smartbilling.testing.Device
import com.syvoria.upcl.smartbilling.testing.OnlineBilling
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import devices.PrinterDevice
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PipedOutputStream
import java.lang.reflect.Modifier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast

/** Printer pairing, and each bill reaches the Bluetooth printer or the iPOS printer in the format Settings chose. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintTest {
    /**
     * The bonded printer's address: settings stores it as BtAddress, and loadPaper opens its
     * socket.
     */
    private val printerAddress = "00:11:22:33:44:55"

    /** What the paired printer received over its RFCOMM socket. */
    private class Paper : PipedOutputStream() {
        /**
         * Every write goes to this in-memory buffer, locked so that the test's polling reads a
         * consistent copy while a print job is still writing.
         */
        private val bytes = ByteArrayOutputStream()
        /**
         * A PipedOutputStream throws on write when no pipe is connected, so both write methods are
         * overridden and never reach the pipe.
         */
        override fun write(b: Int) = synchronized(bytes) { bytes.write(b) }
        override fun write(b: ByteArray, off: Int, len: Int) = synchronized(bytes) { bytes.write(b, off, len) }
        /**
         * flush and close do nothing, so the app closing its stream after a job keeps the captured
         * bytes readable.
         */
        override fun flush() {}
        override fun close() {}
        fun bytes(): ByteArray = synchronized(bytes) { bytes.toByteArray() }
        /**
         * Raster bytes decode to meaningless characters, but contains checks on the text parts
         * still work.
         */
        fun text() = String(bytes(), Charsets.UTF_8)

        /** GS v 0 raster rows, as ReceiptPrinter sends a bitmap: one command a dot row. */
        fun rasterRows() = bytes().let { b -> (0 until b.size - 3).count { b[it] == 29.toByte() && b[it + 1] == 118.toByte() && b[it + 2] == 48.toByte() } }
    }

    private lateinit var socket: BluetoothSocket
    private lateinit var paper: Paper
    private lateinit var pos: PrinterDevice

    @Before
    fun device() {
        Device.prepare()
        // Bluetooth connect and scan permissions are granted so the app's Bluetooth calls are not
        // refused.
        shadowOf(Device.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val printer = adapter.getRemoteDevice(printerAddress).also { shadowOf(it).setName("BT Printer") }
        val other = adapter.getRemoteDevice("66:77:88:99:AA:BB").also { shadowOf(it).setName("Headset") }
        // The insertion order, headset first, is the order the pairing dialog lists them in.
        shadowOf(adapter).setBondedDevices(linkedSetOf(other, printer))
        loadPaper()
        pos = iposPrinter()
    }

    /** Robolectric hands every RFCOMM connect the same socket until reset; what the app writes lands on the paper. */
    private fun loadPaper() {
        // Reset drops earlier sockets, so this creates a new socket and the app's next connect
        // gets this one with an empty Paper.
        ShadowBluetoothDevice.reset()
        socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printerAddress).createRfcommSocketToServiceRecord(BluetoothPrinter.SERIAL_PORT_UUID)
        paper = Paper().also { shadowOf(socket).setOutputStream(it) }
    }

    /**
     * Each failure message holds the whole printed text, so it shows what came out instead.
     */
    private fun assertPrinted(text: String, vararg values: String) = values.forEach { assertTrue("$it in\n$text", text.contains(it)) }

    /** The iPOS ("Amigos_POS") built-in printer, reachable through the service intent the print screens bind. */
    private fun iposPrinter(): PrinterDevice {
        val device = PrinterDevice()
        val intent = Intent().setPackage("com.iposprinter.iposprinterservice").setAction("com.iposprinter.iposprinterservice.IPosPrintService")
        // Binding this intent hands back the PrinterDevice, whose text and roll record what the
        // iPOS printer got.
        shadowOf(Device.app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.iposprinter.iposprinterservice", "IPosPrintService"), device)
        return device
    }

    private fun settings(printer: String, format: String, btAddress: String? = printerAddress) {
        SecurePreferences.putStringShared("selectedPrinterType", printer)
        SecurePreferences.putStringShared("selectedBillPrintType", format)
        // A null btAddress leaves any stored BtAddress as it was; the iPOS tests pass null.
        btAddress?.let { SecurePreferences.putStringShared("BtAddress", it) }
    }

    @Test
    fun pairingStoresTheChosenPrinter() {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.setting_CV)
        Device.tap(welcome, R.id.button_change_printer)
        // The printer choice opens as an AlertDialog list whose items read name, newline, address.
        val list = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ListView
        assertEquals(listOf("Headset\n66:77:88:99:AA:BB", "BT Printer\n$printerAddress"), (0 until list.count).map { list.getItemAtPosition(it) })
        // Item 1 is the printer, and choosing it stores its address and shows a toast with its
        // name.
        shadowOf(list).performItemClick(1)
        assertEquals(printerAddress, SecurePreferences.getStringShared("BtAddress", null))
        assertEquals("Printer selected: BT Printer", ShadowToast.getTextOfLatestToast())
    }

    // ---- offline bill: the row OnSuccessBillingCoroutine stored, opened as OfflineBillingFragmentNew opens it ----

    private val account = "OFF2026001"

    private fun offlineBill(): UploadConDetailEntity {
        val values = mapOf("accountNo" to account, "acNo" to account, "billID" to "B77001", "netPayableAmountPrint" to "1432",
            "dueDate" to "01-01-2027", "currentReadingDate" to "17-12-2026", "consumerName" to "ASHA RAWAT")
        val json = JsonObject()
        // Every non-static field of the entity gets a string: the value from the map, or "0".
        // Static fields are left out so only the row's own columns are set. Gson's number adapters
        // accept numeric strings, so "0" also fills number fields.
        UploadConDetailEntity::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
            .forEach { json.addProperty(it.name, values[it.name] ?: "0") }
        return Gson().fromJson(json, UploadConDetailEntity::class.java)
    }

    private fun offlinePrintScreen(): Pair<Welcome, OfflineBillPrintFragment> {
        val welcome = Device.welcome()
        // The row is inserted before the fragment opens, because the fragment reads it back by the
        // accountNo argument.
        runBlocking { RoomDB.myroomDb(welcome).userDao().insertConDataUpload(offlineBill()) }
        val print = OfflineBillPrintFragment().apply { arguments = Bundle().apply { putString("accountNo", account) } }
        welcome.supportFragmentManager.beginTransaction().replace(R.id.frag_container, print).commit()
        // The view existing and the progress bar gone mark the row as loaded.
        Backend.waitFor("the bill read back from Room") { print.view != null && print.binding.reprintProgressBar.visibility == View.GONE }
        return welcome to print
    }

    /**
     * Bytes on paper show that the job started, and a socket no longer connected shows that it has
     * ended; a socket not yet connected has written nothing.
     */
    private fun printed(what: String) = Backend.waitFor(what) { paper.bytes().isNotEmpty() && !socket.isConnected }

    @Test
    fun offlineTextBillReachesTheBluetoothPrinter() {
        val (welcome, _) = offlinePrintScreen()
        settings("Printer", "New")
        Device.tap(welcome, R.id.btn_printText)
        printed("the text bill")
        val text = paper.text()
        // The spacing inside each expected string must match the printed layout exactly.
        listOf("ACCOUNT NO:$account", "TOTAL BILL AMT:     1432", "DUE DATE  :01-01-2027", "TO DATE   :17-12-2026")
            .forEach { assertTrue("$it in\n$text", text.contains(it)) }
    }

    /** "Old" prints the labelled receipt (printBill); "Preprinted" fills preprinted stationery (printBill2) once the screen's paper is set to it. */
    @Test
    fun offlineOldAndPreprintedBillsReachTheBluetoothPrinter() {
        val (welcome, _) = offlinePrintScreen()
        settings("Printer", "Old")
        Device.tap(welcome, R.id.btn_printText)
        assertPrinted(paper.text(), account, "1432", "01-01-2027", "17-12-2026")

        // A new socket and empty Paper, so the assertion below sees only the preprinted output.
        loadPaper()
        settings("Printer", "Preprinted")
        // The screen's preprinted control is switched on as well as the stored format.
        Device.tap(welcome, R.id.preprinted)
        Device.tap(welcome, R.id.btn_printText)
        assertPrinted(paper.text(), account, "1432", "01-01-2027", "17-12-2026")
    }

    @Test
    fun offlineHindiBillReachesTheBluetoothPrinterAsBitmaps() {
        val (welcome, print) = offlinePrintScreen()
        settings("Printer", "Hindi")
        Device.tap(welcome, R.id.btn_printText)
        printed("the Hindi bill")
        // each page bitmap goes out scaled to the 384-dot paper, one raster row a dot row
        val rows = listOf(print.firstPageBitmap!!, print.secondPageBitmap!!, print.thirdPageBitmap!!, print.mergedBitmap!!).sumOf { (it.height * 384 / it.width + 7) / 8 * 8 }
        assertEquals(rows, paper.rasterRows())
    }

    @Test
    fun offlineBillReachesTheIposPrinter() {
        val (welcome, print) = offlinePrintScreen()
        // btAddress stays null, since the iPOS printer is reached through the bound service, not
        // Bluetooth.
        settings("Amigos_POS", "New", btAddress = null)
        Device.tap(welcome, R.id.btn_printText)
        val text = pos.text()
        listOf("ACCOUNT NO   : $account", "TOTAL BILL AMOUNT: 1432", "DUE DATE     : 01-01-2027", "TO DATE      : 17-12-2026")
            .forEach { assertTrue("$it in\n$text", text.contains(it)) }

        settings("Amigos_POS", "Hindi", btAddress = null)
        // Empties the iPOS roll so only the Hindi job's bitmaps are counted.
        pos.roll.clear()
        Device.tap(welcome, R.id.btn_printText)
        // the four pages, the summary last, scaled to the 384-dot paper
        assertEquals(listOf(print.firstPageBitmap, print.secondPageBitmap, print.thirdPageBitmap, print.mergedBitmap).map { it!!.height * 384 / it.width },
            pos.roll.filterIsInstance<Bitmap>().map { it.height })
        // No byte of either job went to the Bluetooth paper.
        assertTrue(paper.bytes().isEmpty())
    }

    /** The app has no message of its own for a printer that does not answer: the job ends and nothing is sent. */
    @Test
    fun unreachablePrinterGetsNothing() {
        // With the socket closed and its connect set to throw, the app's connect attempt fails.
        socket.close()
        shadowOf(socket).setConnectException(IOException("printer switched off"))
        val (welcome, print) = offlinePrintScreen()
        settings("Printer", "New")
        welcome.findViewById<View>(R.id.btn_printText).performClick()
        // The job is already marked in progress right after the click, and the flag clears once
        // the failed connect ends it.
        assertTrue(print.printInProgress)
        Backend.waitFor("the print job") { !print.printInProgress }
        assertTrue(paper.bytes().isEmpty())
    }

    // ---- solar bill: as the stand-in server returns it, handed on as SolarBillingFragment hands it ----

    private fun solarPrintScreen(): Triple<Welcome, BillPrintFragment2, SolarBillResponseModel> {
        val welcome = Device.welcome()
        Device.tap(welcome, R.id.solarBilling_cv)
        val solar = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as SolarBillingFragment
        // Import and export readings for kWh and kVAh, with both maximum demands, as the solar
        // billing request expects.
        val readings = Gson().fromJson("""{"accountNumber": "2101000101", "importpresentReadingkwh": 2450, "importpresentReadingkvah": 2560,
            "exportpresentReadingkwh": 1000, "exportpresentReadingkvah": 1040, "importMd": 2.6, "exportMd": 2.3}""", SolarBillingReqModel::class.java)
        var response: Response<SolarBillResponseModel>? = null
        @Suppress("UNCHECKED_CAST")
        solar.vm.getSolarBillingData(welcome, mapOf("appUserName" to "reader1"), readings).observe(welcome) { response = it as Response<SolarBillResponseModel>? }
        Backend.waitFor("the solar bill") { response != null }
        // A showing dialog is put in the fragment's dialog field before onBillingResponse is
        // called directly.
        solar.dialog = AlertDialog.Builder(welcome).show()
        solar.onBillingResponse(welcome, welcome.supportFragmentManager, response)
        // The looper is idled so the move to BillPrintFragment2 is committed before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(welcome, welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as BillPrintFragment2, response!!.body()!!)
    }

    @Test
    fun solarBillReachesTheBluetoothPrinter() {
        val (welcome, print, bill) = solarPrintScreen()
        settings("Printer", "New")
        Device.tap(welcome, R.id.btnPrint)
        // Readings print as decimals with import and export split by a slash: 2450 and 1000 become
        // "2450.0/1000.0".
        assertPrinted(paper.text(), "2101000101", "${bill.totalPayableAmount}", bill.presentReadingDate!!,
            "CONTRACTED LOAD:4.0KW", "CURRENT KWH(I/E):2450.0/1000.0", "CURRENT KVAH(I/E):2560.0/1040.0")

        // Starts a new paper so that only the Hindi raster output is counted.
        loadPaper()
        settings("Printer", "Hindi")
        Device.tap(welcome, R.id.btnPrint)
        // the bill text bitmap with its QR code below, on the 384-dot paper
        val image = print.barcodeBitmap!!
        // Only barcodeBitmap goes to the Bluetooth paper, padded to a multiple of 8 rows as
        // computed above.
        assertEquals((image.height * 384 / image.width + 7) / 8 * 8, paper.rasterRows())
    }

    @Test
    fun solarBillReachesTheIposPrinter() {
        val (welcome, print, bill) = solarPrintScreen()
        settings("Amigos_POS", "New", btAddress = null)
        Device.tap(welcome, R.id.btnPrint)
        assertPrinted(pos.text(), "ACCOUNT NO   : 2101000101", "TOTAL BILL AMOUNT: ${bill.totalPayableAmount}", "TO DATE      : ${bill.presentReadingDate}")

        settings("Amigos_POS", "Hindi", btAddress = null)
        pos.roll.clear()
        Device.tap(welcome, R.id.btnPrint)
        // In Hindi the iPOS roll receives the single qrBitmap, scaled to 384 dots and not padded.
        assertEquals(listOf(print.qrBitmap!!.height * 384 / print.qrBitmap!!.width), pos.roll.filterIsInstance<Bitmap>().map { it.height })
    }

    /** The solar reprint, opened with the arguments SolarBillingFragment's "reprint?" dialog (DialogClickListener) sets. */
    @Test
    fun solarReprintReachesTheBluetoothPrinter() {
        val (welcome, _, bill) = solarPrintScreen()
        // monthYear holds month and year split by "/", which give the reprint's billMonth and
        // billYear.
        val (month, year) = bill.monthYear!!.split("/")
        val reprint = SolarReprintFragment().apply {
            arguments = Bundle().apply {
                listOf("accountNumber" to "2101000101", "billMonth" to month, "billYear" to year, "appUserName" to "reader1",
                    "userimei" to "000000000000000", "isSmartMeterFlag" to "").forEach { (k, v) -> putString(k, v) }
            }
        }
        welcome.supportFragmentManager.beginTransaction().replace(R.id.frag_container, reprint).commit()
        // The bill layout becomes visible only after the reprint has fetched the bill.
        Backend.waitFor("the bill from the server") { reprint.view != null && reprint.binding.billLayout.visibility == View.VISIBLE }
        settings("Printer", "New")
        Device.tap(welcome, R.id.btnPrintText)
        printed("the reprint")
        assertPrinted(paper.text(), "2101000101", "${bill.totalPayableAmount}", bill.presentReadingDate!!,
            "CURRENT KWH(I/E):2450.0/1000.0", "CURRENT KVAH(I/E):2560.0/1040.0")
    }

    /** The online reprint, opened with the arguments BillingFragment's "reprint?" dialog (BillingDialogClickListener) sets. */
    @Test
    fun onlineReprintReachesTheBluetoothPrinter() {
        val welcome = Device.welcome()
        // The ViewModel is built with the app's factory so the test can bill account 2101000003
        // before the reprint.
        val vm = ViewModelProvider(welcome, ViewModelFactory(ApiUrls(ApiClientFactory.createApiWithInterceptor()))).get(BillingViewModel::class.java)
        var billed: Response<BillingResponseModel>? = null
        val readings = Gson().fromJson("""{"accountNumber": "2101000003", "finalKwhReading": 9100, "finalKvahReading": 9480, "currentMd": 4.2}""", BillingReqModel::class.java)
        @Suppress("UNCHECKED_CAST")
        vm.getBillingData(welcome, mapOf("appUserName" to "reader1"), readings).observe(welcome) { billed = it as Response<BillingResponseModel>? }
        Backend.waitFor("the bill") { billed != null }
        val bill = billed!!.body()!!
        // The month and year of the fresh bill select that bill for the reprint.
        val (month, year) = bill.monthYear.split("/")
        settings("Printer", "New")
        val reprint = BillPrintFragment().apply {
            arguments = Bundle().apply {
                listOf("accountNumber" to "2101000003", "billMonth" to month, "billYear" to year, "appUserName" to "reader1",
                    "userimei" to "000000000000000", "isSmartMeterFlag" to "").forEach { (k, v) -> putString(k, v) }
            }
        }
        welcome.supportFragmentManager.beginTransaction().replace(R.id.frag_container, reprint).commit()
        // The online reprint keeps its bill layout in receiptBinding, not in binding.
        Backend.waitFor("the bill from the server") { reprint.view != null && reprint.receiptBinding.billLayout.visibility == View.VISIBLE }
        Device.tap(welcome, R.id.btnPrint)
        assertPrinted(paper.text(), "2101000003", bill.totalPayableAmount, bill.presentReadingDate)
    }

    /** The online bill: read, photographed and billed from the billing card as OnlineBillingTest does, then shown in its preview. */
    private fun onlinePreview(): Triple<Welcome, BillPreviewFragment, JsonObject> {
        Camera.install()
        // The camera is installed before the search because billing needs photos of the readings.
        val screen = OnlineBilling.search("21010000201")
        settings("Printer", "New")
        Backend.waitFor("the consumer") { screen.binding.titleText.text.isNotEmpty() }
        OnlineBilling.readAndSubmit(screen)
        val welcome = screen.requireActivity() as Welcome
        Backend.waitFor("the preview") { welcome.supportFragmentManager.findFragmentById(R.id.frag_container) is BillPreviewFragment }
        val preview = welcome.supportFragmentManager.findFragmentById(R.id.frag_container) as BillPreviewFragment
        // The single bill the server stored supplies the amounts and dates the printed text must
        // contain.
        return Triple(welcome, preview, Backend.server.stored("bills").single())
    }

    /** The labelled rows that "New" (printTextNew, with the consumer's QR link) and "Old" (printBill) print on plain paper. */
    private fun labelledRows(bill: JsonObject) = arrayOf("ACCOUNT NO:21010000201", "TOTAL BILL AMT:%9s".format(bill.get("totalPayableAmount").asString),
        "TO DATE   :" + bill.get("presentReadingDate").asString)

    @Test
    fun onlineBillReachesTheBluetoothAndIposPrinters() {
        val (_, preview, bill) = onlinePreview()
        preview.binding.btnPrint.performClick()
        printed("the online bill")
        // The "New" format also prints the consumer's QR link, preview.qrcUrl.
        assertPrinted(paper.text(), *labelledRows(bill), preview.qrcUrl)

        settings("Amigos_POS", "New", btAddress = null)
        // The same preview prints again, now to the iPOS printer, without leaving the screen.
        preview.binding.btnPrint.performClick()
        assertPrinted(pos.text(), "21010000201", bill.get("totalPayableAmount").asString, bill.get("presentReadingDate").asString)
    }

    /** "Old" prints the labelled receipt (printBill); "Preprinted" fills preprinted stationery (printBill2) once the preview's paper is set to it. */
    @Test
    fun onlineOldAndPreprintedBillsReachTheBluetoothPrinter() {
        val (_, preview, bill) = onlinePreview()
        settings("Printer", "Old")
        preview.binding.btnPrint.performClick()
        assertPrinted(paper.text(), *labelledRows(bill))

        loadPaper()
        settings("Printer", "Preprinted")
        // The preview's preprinted box must be ticked as well as the stored format.
        preview.binding.preprintedCheckBox.isChecked = true
        preview.binding.btnPrint.performClick()
        assertPrinted(paper.text(), "21010000201", bill.get("totalPayableAmount").asString, bill.get("presentReadingDate").asString)
    }

    /** "Hindi" prints the bill's four images (buildReceiptBitmaps): sendImages on the Bluetooth printer, printImages on the iPOS. */
    @Test
    fun onlineHindiBillReachesTheBluetoothAndIposPrintersAsBitmaps() {
        val (_, preview, _) = onlinePreview()
        settings("Printer", "Hindi")
        preview.binding.btnPrint.performClick()
        // The order is bitmap, barcodeBitmap, bitmapP, bitmapQ; the iPOS heights below are
        // compared in that order.
        val images = listOf(preview.bitmap!!, preview.barcodeBitmap!!, preview.bitmapP!!, preview.bitmapQ!!)
        assertEquals(images.sumOf { (it.height * 384 / it.width + 7) / 8 * 8 }, paper.rasterRows())

        settings("Amigos_POS", "Hindi", btAddress = null)
        preview.binding.btnPrint.performClick()
        // The Bluetooth rows above are padded to multiples of 8; these iPOS heights are not.
        assertEquals(images.map { it.height * 384 / it.width }, pos.roll.filterIsInstance<Bitmap>().map { it.height })
    }

    /** "Preprinted" (as "Old") fills the preprinted stationery (printBill3) once the screen's print box is ticked. */
    @Test
    fun solarPreprintedBillReachesTheBluetoothPrinter() {
        val (welcome, print, bill) = solarPrintScreen()
        settings("Printer", "Preprinted")
        // The print box on the solar screen must be ticked for the preprinted format.
        print.binding!!.printCheckBox.isChecked = true
        Device.tap(welcome, R.id.btnPrint)
        assertPrinted(paper.text(), "2101000101", "${bill.totalPayableAmount}", bill.presentReadingDate!!)
    }
}
