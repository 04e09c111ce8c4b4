/*
 * Holds one consumer's bill as mutable string fields and turns it into printed output along
 * several independent paths. The bill arrives through the view model's billingResult, which is
 * observed twice in a fixed order: first to fill the fields, then to render a Hindi text bitmap
 * from them into qrBitmap, which is stacked with footerBitmap into barcodeBitmap when a footer
 * exists. printBill and printBill3 open a Bluetooth connection to deviceAddress and write
 * fixed-width ASCII lines, picking a layout from a firmware preference or from a checkbox, and
 * printBitmap sends one bitmap the same way. printBill2 sends each line as a separate job to the
 * PrinterService bound in onStart, and nothing prints while that binding is absent. printBill,
 * printBill2 and printBill3 read lateinit fields that must already hold values.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import app.ui.billprint.BillDataHelper
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import printer.PrinterService
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import soup.neumorphism.NeumorphButton
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import androidx.fragment.app.Fragment
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.b0_2

/**
 * The view model is handed in by whoever creates the fragment; only its billingResult LiveData is
 * used, and only from onCreateView.
 */
class BillPrintFragment2(val billingViewModel: BillingViewModel) : Fragment() {

    @JvmField var billBasis: String = ""
    @JvmField
    var billImageCheckBox: CheckBox? = null
    /**
     * Starts as a single space. printBill pads it to 48 columns and printBill2 sends it as text,
     * in both cases only when demandExceeded is Y.
     */
    var consumerAddress: String? = " "
    @JvmField var address: String = ""
    @JvmField var subDivision: String = ""
    lateinit var sddDivision: String
    lateinit var groupNo: String
    lateinit var loadSanctioned: String
    /**
     * Private and lateinit, so code outside the class fills it through setScno; getScno and every
     * layout throw UninitializedPropertyAccessException until it holds a value.
     */
    private lateinit var scno: String
    private lateinit var billingPeriod: String
    @JvmField
    var blankText: String? = ""
    @JvmField var excessDemand: String = ""
    /**
     * Private and lateinit; setTotalPayableAmount is its setter for outside code, and all three
     * text layouts plus the bitmap read it, so each of them throws until it has been set.
     */
    private lateinit var totalPayableAmount: String
    @JvmField var meterNumber: String = ""
    /**
     * Fields declared lateinit throw UninitializedPropertyAccessException when read before
     * assignment. buildBillBitmap and the print methods read several of them, for example
     * contractedLoad, loadUnit, voltageSupplyRebate and asdAmount, so these must be assigned
     * before any of those methods runs.
     */
    lateinit var contractedLoad: String
    @JvmField var billAmount: String = ""
    @JvmField var accountNumber: String = ""
    lateinit var engagedLoad: String
    @JvmField var billNumber: String = ""
    @JvmField var dueDate: String = ""
    lateinit var toDate: String
    lateinit var billDueDate: String
    lateinit var billPeriod: String
    /**
     * Every layout compares this to "Y" ignoring case. A null value, or any other text, skips the
     * demand-violation output, because both the literal-first equals and Kotlin's nullable equals
     * return false for null.
     */
    var demandExceeded: String? = ""
    lateinit var tCap: String
    lateinit var rCap: String
    /**
     * Printed only for supply types starting with 0., 00., 17. or 18. in the bitmap, printBill and
     * printBill3, while printBill2 prints both capping values for every supply type.
     */
    @JvmField var totalCappingUnits: String = ""
    @JvmField var remainingCappingUnits: String = ""
    @JvmField var prevBillArrears: String = ""
    @JvmField var additionalSurcharge: String = ""
    @JvmField var totalArrear: String = ""
    @JvmField var presentReadingDate: String = ""
    @JvmField var previousReadingDate: String = ""
    @JvmField
    var printerService: PrinterService? = null
    @JvmField
    var printHelper: PrintCallback? = null
    @JvmField var mcgCharge: String = ""
    @JvmField
    var qrBitmap: Bitmap? = null
    @JvmField
    var barcodeBitmap: Bitmap? = null
    @JvmField
    var logoBitmap: Bitmap? = null
    @JvmField
    var footerBitmap: Bitmap? = null
    @JvmField
    var binding: BillDataHelper? = null
    lateinit var customerId: String
    var logoView: ImageView? = null
    lateinit var billDate: String
    /**
     * Assigned in onCreateView by casting the host activity. The permission callback, printBitmap,
     * printBill and printBill3 all use it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var welcomeActivity: Welcome

    var clickImageButton: NeumorphButton? = null

    @JvmField var importPrstRdgKwh: String = ""
    @JvmField var importPrstRdgKvah: String = ""
    @JvmField var importPrevRdgKwh: String = ""
    lateinit var exportCurrRdgKvah: String
    lateinit var connectionType: String
    @JvmField var monthYear: String = ""

    @JvmField var provisionalAmount: String = ""
    @JvmField var mf: String = ""
    @JvmField var importPrevRdgKvah: String = ""
    lateinit var exportPrestRdgKvah: String
    @JvmField var pf: String = ""

    /**
     * Private and lateinit, filled through setEnergyChargeRate. The bitmap and all three text
     * layouts print it on its own line, so each of them throws until it has been set.
     */
    private lateinit var energyChargeRate: String
    @JvmField var electricityDuty: String = ""
    @JvmField var energyCharge: String = ""
    @JvmField var lpfSurcharge: String = ""
    @JvmField var greenCess: String = ""
    @JvmField var currentDueAmount: String = ""
    @JvmField var fppcaRAmt: String = ""
    @JvmField var fppcaSAmt: String = ""
    lateinit var compensation: String
    @JvmField var currentLPS: String = ""
    lateinit var billedUnitsKvah: String
    @JvmField var otherDues: String = ""
    @JvmField var supplyType: String = ""
    lateinit var blIssueDate: String
    @JvmField var maxDemand: String = ""
    lateinit var connectionNo: String
    lateinit var billPrintMessage: String
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is created, which registerForActivityResult requires. A granted
     * result does nothing; a refusal opens the app's settings page.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
        } else {
            // welcomeActivity serves as both receiver and context. It is only assigned in
            // onCreateView, so a result delivered before that point would throw on this read.
            welcomeActivity.openAppSettings(welcomeActivity)
        }
    }

    @JvmField var lastPaidAmount: String = ""
    @JvmField var lastPaymentDate: String = ""
    @JvmField var billedMonths: String = ""
    lateinit var billingCycle: String
    @JvmField var solarEngChg: String = ""
    lateinit var connectedLoad: String
    lateinit var compensateLocalDemand: String
    @JvmField var additionalEC: String = ""
    lateinit var voltageSupplyRebate: String
    @JvmField var solarWaterRebate: String = ""
    lateinit var meterType: String
    lateinit var asdAmount: String
    @JvmField var asdInstallment: String = ""
    @JvmField
    var deviceAddress: String? = null
    lateinit var loadUnit: String
    /**
     * Filled from the package's versionName in onCreateView; every layout prints it as v followed
     * by the version at the foot.
     */
    private lateinit var appVersionNumber: String

    /**
     * Keeps printerService in step with the binding started in onStart: the binder is wrapped with
     * the AIDL stub's asInterface on connect, and the field is cleared on disconnect so later
     * sends are skipped rather than made on a dead binder.
     */
    val printerServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(componentName: ComponentName) {
            printerService = null
        }

        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            printerService = PrinterService.Stub.asInterface(iBinder)
        }
    }

    companion object {
        @JvmField
        val defaultCode = 0

        @JvmStatic
        fun sendPrintText(thisBody: BillPrintFragment2, text: String) {
            // Read once into a local because a mutable property cannot be smart-cast; the null
            // check and the call then use the same reference even if the connection callback
            // clears the field in between.
            val printerService = thisBody.printerService
            if (printerService != null) {
                try {
                    // Each call is a separate print job with the same "ST" and 24 arguments. Any
                    // exception, including the RemoteException that AIDL calls can raise, is
                    // printed and swallowed, so the remaining lines of printBill2 are still
                    // attempted.
                    printerService.printText(text, "ST", 24, thisBody.printHelper)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
            }
        }
    }

    /**
     * Sends one bitmap over a fresh Bluetooth connection with printBitmapThreshold, then closes
     * that connection. A null bitmap still opens and closes the connection but prints nothing and
     * shows no toast. With no printer address it shows the printer list dialog instead.
     */
    fun printBitmap(bitmap: Bitmap?) {
        if (!deviceAddress.isNullOrEmpty()) {
            val bluetoothPrinter = BluetoothPrinter()
            bluetoothPrinter.connect(deviceAddress)
            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.printer = bluetoothPrinter
            if (bitmap != null) {
                Toast.makeText(getWelcomeActivity(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
                receiptPrinter.printBitmapThreshold(bitmap)
            }
            // Reached whether or not a bitmap was printed, so the connection opened above is
            // closed on both the null and non-null bitmap paths.
            bluetoothPrinter.close()
        } else {
            // No printer chosen yet: let the user pick one
            welcomeActivity.let { BluetoothPrinterHelper(requireContext()).showPrinterListDialog() }
        }
    }

    /**
     * Inflates the bill layout, caches the host activity and the views, loads the common bill
     * message and the version name, wires both buttons and starts observing results. The print
     * methods read what this assigns, so it has to run before any of them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BillDataHelper.inflate(inflater, container, false)
        // Throws ClassCastException if the host activity is not Welcome; every later use of
        // welcomeActivity relies on this cast.
        welcomeActivity = activity as Welcome
        billImageCheckBox = binding!!.checkboxBillImg
        logoView = binding!!.imgMtr
        clickImageButton = binding!!.btnClickImage
        // Read once per view creation, so a change to this preference reaches the printout only
        // after the view is created again.
        commonMessageInBillPrint = SecurePreferences.getStringShared("commonMessageInBillPrint", "").toString()
        // Read from the installed package's own PackageInfo, with flags 0 since only versionName
        // is needed.
        appVersionNumber = welcomeActivity.packageManager.getPackageInfo(welcomeActivity.packageName, 0).versionName
        // Both buttons share one listener class with the fragment and a mode number, 0 for the
        // print button and 1 for the image button; which print method each mode calls is decided
        // inside PrintClickListener.
        binding!!.btnPrint.setOnClickListener(PrintClickListener(this, 0))
        clickImageButton!!.setOnClickListener(PrintClickListener(this, 1))
        // b0_2 case 2 copies the bill map into the fields and the views; the bill bitmap is built
        // from those fields after it.
        billingViewModel.billingResult.observe(viewLifecycleOwner, b0_2(2, this))
        // Registered second, and LiveData calls observers in registration order, so for each value
        // buildBillBitmap runs after the observer that fills the fields; it reads lateinit fields
        // such as contractedLoad and energyChargeRate and would throw if it ran first. Both use
        // viewLifecycleOwner, so a recreated view receives the latest result again and rebuilds
        // the bitmap.
        billingViewModel.billingResult.observe(viewLifecycleOwner) { buildBillBitmap() }
        return binding!!.root
    }

    /**
     * Binds on every start with BIND_AUTO_CREATE, which creates the service if it is not running.
     * If no installed app offers this package and action, bindService returns false,
     * printerService stays null, and printBill2 prints nothing.
     */
    override fun onStart() {

        super.onStart()

        // Bind to the built-in iPos printer service
        val intent = Intent().apply {
            // Naming the package makes the intent explicit, which bindService requires for service
            // intents on current Android versions; an implicit intent would throw
            // IllegalArgumentException.
            `package` = "com.iposprinter.iposprinterservice"
            action = "com.iposprinter.iposprinterservice.IPosPrintService"
        }

        requireActivity().bindService(intent, printerServiceConnection, Context.BIND_AUTO_CREATE)

    }

    @JvmField var capacitorCharge: String = ""
    var billMonth: String? = null
    @JvmField var billedUnitsKwh: String = ""
    var powerFactor: String?=null
    lateinit var fromDate:String
    lateinit var subdivision:String
    @JvmField var fixedCharge: String = ""
    lateinit var addressLine:String
    lateinit var fuelCharge: String
    @JvmField var categoryCode: String = ""
    @JvmField var disconnectionDate: String = ""
    @JvmField var division: String = ""
    @JvmField var consumerName: String = ""
    private lateinit var commonMessageInBillPrint: String
    var additionalMessageInBillPrint: String? = null
    var version = ""
    var contractedDemand = ""
    var b2bType = ""
    var amiMeter = ""
    var amiSegment = ""
    var disconnectionStatus = ""
    var remarks1 = ""
    var remarks2 = ""
    var lastPaidDate = ""
    /**
     * Three date and amount pairs printed only by the checkbox layout of printBill3, one row per
     * pair; being lateinit, that layout throws until all six have been set.
     */
    lateinit var firstDate : String
    lateinit var firstAmount : String
    lateinit var secondDate : String
    lateinit var secondAmount : String
    lateinit var thirdDate : String
    lateinit var thirdAmount : String
    // When this is "Y" the additional message line is printed
    var additionalMessageFlag = ""
    var additionalMessage = ""
    var blockStatus = ""
    var scTypeCategorySubCategoryDuration =""
    lateinit var energy_charge_rate :String
    @JvmField var exportPrevRdgKvah: String = ""
    @JvmField var exportPrstRdgKvah: String = ""
    @JvmField var exportPrevRdgKwh: String = ""
    @JvmField var exportPrstRdgKwh: String = ""
    lateinit var billUnits: String
    lateinit var dmdVoilationFlag: String
    @JvmField
    var demandViolationMessage = ""

    /**
     * Lays the bill out as Hindi text lines with String.format, wraps any line wider than 400
     * pixels, and draws the lines black on a white bitmap 400 pixels wide, stored in qrBitmap. It
     * reads the fields directly, so it must follow the observer that fills them for the same
     * result.
     */
    fun buildBillBitmap() {
        val sb = StringBuilder()
        sb.setLength(0)
        // Three empty lines at the top; breakTextIntoLines keeps empty paragraphs, so they become
        // three blank bands at the top of the bitmap.
        sb.append("\n" + "\n" + "\n")
        // %-14s left-justifies to at least 14 characters and never truncates, so a longer value
        // just makes the line longer, and the pixel-width wrapping below then splits it if needed.
        sb.append(String.format("बिल संख्या:           %-14s\n", getBillNumber()))
        sb.append(String.format("कनेक्शन संख्या.:   %-14s\n", getScno()))
        sb.append(String.format("खाता संख्या:         %-14s\n", getAccountNumber()))
        sb.append(String.format("मीटर संख्या:          %-14s\n", getMeterNumber()))
        sb.append(String.format("श्रेणी/सप्लाई प्रकार: %-10s/%-6s\n", getCategoryCode(), getSupplyType()))
        sb.append(String.format("स्वीकृत भार:          %-14s\n", contractedLoad + loadUnit))
        sb.append(String.format("दिनांक से:              %-14s\n", getPreviousReadingDate()))
        sb.append(String.format("दिनांक तक:           %-14s\n", getPresentReadingDate()))
        // Replaces every D or d in the billed-months text, since ignoreCase is true; for example
        // "30D" becomes "30दिन".
        sb.append(String.format("अवधि:                      %-14s\n", getBilledMonths().replace("D", "दिन", ignoreCase = true)))
        sb.append(String.format("बिल माह:              %-14s\n", getMonthYear()))
        sb.append(String.format("देय तिथि:              %-14s\n", getDueDate()))
        sb.append(String.format("विच्छेदन तिथि:      %-14s\n", disconnectionDate))
        // take(16) cuts before padding: a 20-character division name loses its last 4 characters,
        // while a 10-character name is padded with 6 spaces to 16.
        sb.append(String.format("खण्ड:                %-16s\n", division.take(16)))
        sb.append(String.format("उपखंड:              %-16s\n", getSubDivision().take(16)))
        sb.append(String.format("नाम:%-20s\n", consumerName.take(20)))
        // The address is cut to 48 characters but the width is only a minimum of 20, so an address
        // of 21 to 48 characters stays one logical line and is wrapped by pixel width later.
        sb.append(String.format("पता:%-20s\n", getAddress().take(48)))
        // MF and PF are right-justified in 8 characters each, so short values such as "1" gain 7
        // leading spaces.
        sb.append(String.format(
            "गुणांक :%8s    पीएफ :%8s\n",
            getMf(), getPf()
        ))
        sb.append("\n")
        sb.append(String.format(
            "वर्तमान रीडिंग KWH(I/E):%s/%s\n",
            getImportPrstRdgKwh(), getExportPrstRdgKwh()
        ))
        sb.append(String.format(
            "पिछली रीडिंग KWH(I/E):%s/%s\n",
            getImportPrevRdgKwh(), getExportPrevRdgKwh()
        ))
        sb.append(String.format("उपभोग यूनिट KWH   :%s\n", getBilledUnitsKwh()))

        sb.append(String.format(
            "वर्तमान रीडिंग KVAH(I/E):%s/%s\n",
            getImportPrstRdgKvah(), getExportPrstRdgKvah()
        ))
        // The previous export kVAh reading is read from the field itself rather than through
        // getExportPrevRdgKvah; both give the same value.
        sb.append(String.format(
            "पिछली रीडिंग KVAH(I/E):%s/%s\n",
            getImportPrevRdgKvah(), exportPrevRdgKvah
        ))

        sb.append(String.format(
            "दर्ज मांग: %5s   बिल आधार: %5s \n",
            getMaxDemand(), getBillBasis()
        ))

        sb.append("\n")
        sb.append("\n")
        // Amounts are right-justified in widths of 12 to 17 characters; the widths count
        // characters, not pixels, so how well the column lines up on the bitmap depends on the
        // sans-serif glyph widths.
        sb.append(String.format("विद्युत मूल्य(+):               %14s\n", energyCharge))
        // energyChargeRate is lateinit, so this line throws if no rate has been set.
        sb.append(String.format("%-20s\n", energyChargeRate))
        sb.append(String.format("फिक्सड चार्ज(+):             %14s\n", getFixedCharge()))
        sb.append(String.format("डिमान्ड चार्ज(+):               %14s\n", excessDemand))
        sb.append(String.format("विद्युत कर(+):                 %14s\n",electricityDuty))
        sb.append(
            String.format(
                "अतिरिक्त अधिभार(+):        %14s\n",
                getAdditionalEC()
            )
        )
        sb.append(String.format("हरित ऊर्जा उपकर(+):        %14s\n", getGreenCess()))
        sb.append(String.format("एलपीएफ सरचार्ज(+):        %14s\n", getLpfSurcharge()))
        sb.append(String.format("अस्थाई जमा समायोजन(+):%13s\n", getProvisionalAmount()))
        sb.append(String.format("एफपीपीसीए अधिभार(+):   %13s\n", getFppcaSAmt()))
        sb.append(String.format("एफपीपीसीए रिफंड(-):    %14s\n", getFppcaRAmt()))
        sb.append(String.format("वोल्टेज आपूर्ति छूट(-):        %14s\n", voltageSupplyRebate))
        sb.append(String.format("सोलर वाटर हीटर छूट(-):    %14s\n", getSolarWaterRebate()))

        sb.append(String.format("अन्य देय(+/-):                   %12s\n", getOtherDues()))
        sb.append(String.format("वर्तमान योग:                %16s\n", currentDueAmount))

         sb.append(String.format("विलम्ब भुगतान अधिभार: %15s\n", getCurrentLPS()))
         sb.append(String.format("कुल बकाया:                   %17s\n", getPrevBillArrears()))
         // A width of 1 means the installment is effectively printed as it is, with no padding
         // unless the value is empty.
         sb.append(String.format("अतिरिक्त प्रतिभूति किस्त:       %1s\n", getAsdInstallment()))
        sb.append(String.format("कुल देय राशि:               %16s\n", getTotalPayableAmount()))


        sb.append("\n")
        sb.append(String.format("पिछली भुगतान राशि:%10s\n", getLastPaidAmount()))
        sb.append(String.format("भुगतान तिथि           :%14s\n", getLastPaymentDate()))


        // Capping units are printed only for these supply types
        var cCap = ""
        // startsWith checks literal prefixes: "17.3" and "0.5" pass, "00.2" passes only through
        // its own check because it does not start with "0.", and "10.2" fails all four.
        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith(
                "17."
            ) || getSupplyType().startsWith("18.")
        ) {
            cCap = "टी.कैप:" + getTotalCappingUnits() + "    आर.कैप:" + getRemainingCappingUnits()
        }
        // When no capping applies, cCap is empty and this becomes a blank line, so the lines below
        // keep their positions.
        sb.append(String.format("%s\n", cCap))
        // The notice contains percent signs, which is harmless because it is the argument of %20s
        // rather than the format string; it is far wider than 400 pixels and is split into several
        // lines by the wrapping below.
        sb.append(String.format("%20s\n", "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।"))

        // Putting the literal first means a null demandExceeded yields false instead of throwing.
        if ("Y".equals(demandExceeded, ignoreCase = true)) {
            sb.append(String.format("%-20s\n", "मांग का उल्लंघन कृपया लोड ब\u0922\u093cाने के लिए आवेदन करें।"))
        }

        sb.append("\n")
        sb.append(String.format("कनेक्शन संख्या.:  %8s\n", getScno()))
        sb.append(String.format("अपेक्षित प्रतिभूति:     %15s\n", asdAmount))

        // The version line is indented by fixed spaces and the version is left-justified in 9
        // characters.
        sb.append(
            String.format(
                "                             v%-9s\n",
                getAppVersionNumber()
            )
        )


        val message = sb.toString()
        // The same paint is used both to measure lines for wrapping and to draw them, so the wrap
        // widths match what ends up on the bitmap.
        val textPaint = Paint().apply {
            color = Color.BLACK
            textSize = 24f // Set your desired text size here
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        }

        // Serves both as the bitmap width and as the maximum line width passed to the wrapper.
        val canvasWidth = 400

        // Splits on newlines, then for each paragraph wider than maxWidth repeatedly asks
        // breakText how many characters fit from start, measuring forwards, and emits that slice;
        // narrower paragraphs pass through whole with their spaces. A 500-pixel paragraph, for
        // example, yields one slice of at most 400 pixels and then the remainder.
        fun breakTextIntoLines(text: String, maxWidth: Float): List<String> {
            // split keeps empty strings, so the three leading newlines give three empty lines and
            // the final newline adds one more empty line at the end.
            val paragraphs = text.split("\n") // Split by new lines to maintain paragraph structure
            val lines = mutableListOf<String>()

            paragraphs.forEach { paragraph ->
                if (textPaint.measureText(paragraph) > maxWidth) {
                    // Break text only if it's too wide
                    var start = 0
                    while (start < paragraph.length) {
                        // breakText returns the count of characters from start that fit within
                        // maxWidth; the null argument means the measured width of that slice is
                        // not needed.
                        val count = textPaint.breakText(
                            paragraph, start, paragraph.length, true, maxWidth, null
                        )
                        lines.add(paragraph.substring(start, start + count))
                        start += count
                    }
                } else {
                    // Add paragraph as a single line (preserve spaces)
                    lines.add(paragraph)
                }
            }
            return lines
        }

        // Line pitch is font bottom minus font top, where top is negative. The bitmap height is
        // that pitch times the line count, truncated to an Int: 60 lines at a pitch of 28.5 give
        // 1710 pixels.
        val height = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)
        val lines = breakTextIntoLines(message, maxWidth = canvasWidth.toFloat())

        val textBitmap = Bitmap.createBitmap(canvasWidth, (height * lines.size).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(textBitmap)
        canvas.drawColor(Color.WHITE) // Set background color
        // Drawing starts at minus top so that the first line's ascent fits exactly inside the top
        // edge; each later line moves down by the same pitch used to size the bitmap.
        var yOffsetT = -textPaint.fontMetrics.top
        lines.forEach { line ->
            canvas.drawText(line, 0f, yOffsetT, textPaint)
            yOffsetT += height
        }

        qrBitmap = textBitmap
        qrBitmap.toString()

        // When footerBitmap is still null, barcodeBitmap is left as it was and only qrBitmap
        // reflects the new result.
        if (qrBitmap != null && footerBitmap != null) {
            barcodeBitmap = BitmapUtils.INSTANCE.mergeBitmapsVertical(qrBitmap!!, footerBitmap!!)
        }



    }




    /**
     * Sends i newline characters as one text job through sendPrintText; 0 sends an empty string,
     * and a negative count makes repeat throw IllegalArgumentException.
     */
    fun setLineBreaks(i: Int){ sendPrintText(this, "\n".repeat(i)) }



    /**
     * Prints the bill as ASCII text to the Bluetooth printer at deviceAddress, choosing a wide
     * layout when the firmware preference is V2 and a narrower one for any other value, then the
     * logo if present. Each layout formats all its lines before its first write, and the writes
     * run in groups separated by 100 ms sleeps on the calling thread.
     */
    fun printBill()
    {
        if (!deviceAddress.isNullOrEmpty()) {
                Toast.makeText(welcomeActivity, "Print Request Processing.....", Toast.LENGTH_LONG).show()
                val mPrinter = BluetoothPrinter()
                mPrinter.pause()

                mPrinter.connect(deviceAddress)
                mPrinter.pause()

                val mPrint = ReceiptPrinter()
                mPrint.setPrinter(mPrinter)

                // DA is one space followed by a line separator; %n yields the platform separator,
                // which is "\n" on Android.
                val DA = String.format(" %n")

                // An unset preference read as null turns into the text "null" through toString and
                // so selects the narrower layout, like any other value that is not V2.
                if (SecurePreferences.getStringShared("selectFirmware", null)
                        .toString() == "V2"
                ) {

                    var preDA = ""

                    var postDA = ""

                    // printExtraNewLine defaults to true when unset; only then do preDA and postDA
                    // hold a blank line each, and otherwise they stay empty.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        preDA = String.format(" %n")
                        postDA = String.format(" %n")
                    }
                    // V2 labels are padded to 13 characters plus a colon so all values start in
                    // one column; %-16s pads short values and lets long ones run past that width.
                    val billNo =  String.format("BILL NO      :%-16s%n", getBillNumber())
                    val connectionNo=String.format("CONNECTION NO:%-14s%n",getScno())
                    val accountNo=String.format("ACCOUNT NO   :%-16s%n",getAccountNumber())
                    val meterNo = String.format("METER NO     :%-16s%n",getMeterNumber())
                    val category = String.format("CATEGORY     :%-16s%n",getCategoryCode())
                    val contractedLoad = String.format("CONTRACTED LOAD:%-16s%n", contractedLoad + loadUnit)
                    val supply = String.format("SUPPLY TYPE  :%-16s%n",getSupplyType())
                    val fromDate = String.format("FROM DATE    :%-16s%n",getPreviousReadingDate())
                    val toDate = String.format("TO DATE      :%-16s%n",getPresentReadingDate())
                    val billedDays= String.format("BILLED DAYS  :%-16s%n",getBilledMonths())
                    val billMonth = String.format("BILL MONTH   :%-16s%n",getMonthYear())
                    val dueDate = String.format("DUE DATE     :%-16s%n",getDueDate())
                    val distDate = String.format("DISC. DATE   :%-16s%n",getDisconnectionDate())
                    // Division and subdivision are cut to 16 characters, the name to 17 and the
                    // address to 48 before padding, so each of these lines has a bounded length.
                    val division = String.format("DIVISION     :%-17s%n",getDivision().take(16))
                    val subdivision = String.format("SUBDIVISION  :%-17s%n",getSubDivision().take(16))
                    val consumerName = String.format("NAME         :%-17s%n",getConsumerName().take(17))
                    val address =  String.format("ADDRESS      :%-48s%n",getAddress().take(48))
                    val mfPf = String.format("MF :%-8s       PF :%-8s%n", getMf(),getPf())
                    // Three blank lines, each a space and a separator, written both before the
                    // header and before the readings.
                    val preDARowBlank2 = String.format(" %n%n%n")
                    val curReadingKWH = String.format("CURRENT KWH(I/E):%s/%s%n",getImportPrstRdgKwh(), getExportPrstRdgKwh())
                    val prevReadingKWH = String.format("PREVIOUS KWH(I/E):%s/%s%n",getImportPrevRdgKwh(), getExportPrevRdgKwh())
                    val curReadingKVAH = String.format("CURRENT KVAH(I/E):%s/%s%n",getImportPrstRdgKvah(), getExportPrstRdgKvah())
                    val prevReadingKVAH = String.format("PREVIOUS KVAH(I/E):%s/%s%n", getImportPrevRdgKvah(), getExportPrevRdgKvah())
                    // Whatever the variable names say, multiplicationFactor holds the
                    // maximum-demand line, pf holds the bill basis line and billStatus holds the
                    // kWh consumption line; the writes below use these names.
                    val multiplicationFactor = String.format("MAXIMUM DEMAND  :%13s%n",getMaxDemand())
                    val pf = String.format("BILL BASIS     :%13s%n", getBillBasis())
                    val billStatus = String.format("CONSUMPTION KWH :%13s%n",getBilledUnitsKwh())
                    val preDARowBlank3 = String.format(" %n%n%n")
                    val energyCharge = String.format("ENERGY CHARGE    :%10s%n",getEnergyCharge())
                    val ecRate=String.format("%-30s%n",getEnergyChargeRate())
                    val fixedCharge = String.format("FIXED CHARGE     :%10s%n", getFixedCharge())
                    val excessDemand = String.format("EXCESS FIX. CHG  :%10s%n", getExcessDemand())
                    val electricityDuty = String.format("E.D              :%10s%n",getElectricityDuty())
                    val fuelCharge = String.format("FUEL CHARGE      :%10s%n",fuelCharge)
                    val fppcaR = String.format("FPPCA(REFUND)    :%10s%n",getFppcaRAmt())
                    val fppcaS = String.format("FPPCA            :%10s%n",getFppcaSAmt())
                    val greenCess = String.format("GREEN CESS       :%10s%n",getGreenCess())
                    val voltageSupply = String.format("VOLTAGE S/C      :%10s%n",voltageSupplyRebate)
                    val lpfSurcharge = String.format("LPF SURCHARGE    :%10s%n",getLpfSurcharge())
                    val otherDues = String.format("OTHER DUES       :%10s%n",getOtherDues())
                    val solarWaterRebate = String.format("SOLAR REBATE     :%10s%n", getSolarWaterRebate())
                    val provisionalAmount = String.format("PROV. AMT ADJ.   :%10s%n", getProvisionalAmount())
                    val currentDue = String.format("CURRENT BILL     :%10s%n",getCurrentDueAmount())
                    val currentLPS = String.format("CURRENT LPS      :%10s%n",getCurrentLPS())
                    val apps = String.format("APPS             :%10s%n", getAdditionalEC())

                    val previousDue = String.format("PREV BALANCE     :%10s%n",getPrevBillArrears())
                    val asdInstallment = String.format("ASD INSTALLMENT  :%10s%n",getAsdInstallment())
                    val totalPayable = String.format("Total BILL AMOUNT:%10s%n",getTotalPayableAmount())
                    val lastPayment = String.format("PREVIOUS PAYMENT :%10s%n",getLastPaidAmount())
                    val lastPaymentDate = String.format("PAYMENT DATE     :%10s%n",getLastPaymentDate())
                    // Same supply-type prefix rule as the bitmap; for other types the line is just
                    // a separator.
                    val tCapRCap = String.format("%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")) "T.CAP:"+getTotalCappingUnits()+"  R.CAP:"+getRemainingCappingUnits()
                        else "")
                    // The common message is right-justified to 50 characters; a longer message is
                    // written whole.
                    val consumerNameReserve = String.format("%50s%n",getCommonMessageInBillPrint())
                    // Written only when demandExceeded is Y, preceded by a blank line.
                    val consumerAdd = String.format("%-48s%n",consumerAddress)
                    val preDARowBlank4 = String.format(" %n%n")
                    val connectionNoBot = String.format("CONNECTION NO  :%14s%n", getScno())
                    val accountNoBot = String.format("ACCOUNT NO     :%14s%n", getAccountNumber())
                    val totalBillBot = String.format("Total Bill AMT :%14s%n", getTotalPayableAmount())
                    val billDateBot = String.format("BILL DATE      :%14s%n", blIssueDate)
                    val dueDateBot = String.format("DUE DATE       :%14s%n", getDueDate())
                    val asdRqdBot = String.format("ASD RQD        :%14s%n", asdAmount)
                    val appVersionNumber = String.format("                     v%-9s%n",
                        getAppVersionNumber()
                    )

                    var mPrefix = ""

                    var mPostfix = ""

                    // The trailing pair of blank lines follows the same printExtraNewLine setting
                    // as the leading pair.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        mPrefix = String.format(" %n")
                        mPostfix = String.format(" %n")
                    }

                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        // Written only when the flag is set; with the flag off both strings are
                        // empty anyway.
                        mPrint.printer.write(preDA.toByteArray(), preDA.length)
                        mPrint.printer.write(postDA.toByteArray(), postDA.length)
                    }



                    // The order of writes is the order on paper: three blank lines, header block,
                    // three blank lines, readings, three blank lines, charges and totals, payment,
                    // capping, messages, then the foot section.
                    mPrint.printer.write(preDARowBlank2.toByteArray(), preDARowBlank2.length)
                    mPrint.printer.write(billNo.toByteArray(), billNo.length)
                    mPrint.printer.write(connectionNo.toByteArray(), connectionNo.length)
                    mPrint.printer.write(accountNo.toByteArray(), accountNo.length)
                    mPrint.printer.write(meterNo.toByteArray(), meterNo.length)
                    mPrint.printer.write(category.toByteArray(), category.length)
                    mPrint.printer.write(contractedLoad.toByteArray(), contractedLoad.length)
                    mPrint.printer.write(supply.toByteArray(), supply.length)
                    mPrint.printer.write(fromDate.toByteArray(), fromDate.length)
                    mPrint.printer.write(toDate.toByteArray(), toDate.length)
                    mPrint.printer.write(billedDays.toByteArray(), billedDays.length)
                    mPrint.printer.write(billMonth.toByteArray(), billMonth.length)
                    mPrint.printer.write(dueDate.toByteArray(), dueDate.length)
                    // Blocks the calling thread for 100 ms after this group of writes before the
                    // next group starts.
                    Thread.sleep(100)
                    mPrint.printer.write(distDate.toByteArray(), distDate.length)
                    mPrint.printer.write(division.toByteArray(), division.length)
                    mPrint.printer.write(subdivision.toByteArray(), subdivision.length)
                    mPrint.printer.write(consumerName.toByteArray(), consumerName.length)
                    mPrint.printer.write(address.toByteArray(), address.length)
                    mPrint.printer.write(mfPf.toByteArray(), mfPf.length)
                    mPrint.printer.write(preDARowBlank2.toByteArray(), preDARowBlank2.length)
                    mPrint.printer.write(curReadingKWH.toByteArray(), curReadingKWH.length)
                    mPrint.printer.write(prevReadingKWH.toByteArray(), prevReadingKWH.length)
                    mPrint.printer.write(curReadingKVAH.toByteArray(), curReadingKVAH.length)
                    mPrint.printer.write(prevReadingKVAH.toByteArray(), prevReadingKVAH.length)
                    mPrint.printer.write(
                        multiplicationFactor.toByteArray(),
                        multiplicationFactor.length
                    )
                    mPrint.printer.write(pf.toByteArray(), pf.length)
                    mPrint.printer.write(billStatus.toByteArray(), billStatus.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(), preDARowBlank3.length)
                    mPrint.printer.write(energyCharge.toByteArray(), energyCharge.length)
                    mPrint.printer.write(ecRate.toByteArray(), ecRate.length)
                    mPrint.printer.write(fixedCharge.toByteArray(), fixedCharge.length)
                    Thread.sleep(100)
                    mPrint.printer.write(excessDemand.toByteArray(), excessDemand.length)
                    mPrint.printer.write(electricityDuty.toByteArray(), electricityDuty.length)
                    mPrint.printer.write(fuelCharge.toByteArray(), fuelCharge.length)
                    mPrint.printer.write(fppcaR.toByteArray(), fppcaR.length)
                    mPrint.printer.write(fppcaS.toByteArray(), fppcaS.length)
                    mPrint.printer.write(greenCess.toByteArray(), greenCess.length)
                    mPrint.printer.write(voltageSupply.toByteArray(), voltageSupply.length)
                    mPrint.printer.write(lpfSurcharge.toByteArray(), lpfSurcharge.length)
                    mPrint.printer.write(otherDues.toByteArray(), otherDues.length)
                    mPrint.printer.write(solarWaterRebate.toByteArray(), solarWaterRebate.length)
                    mPrint.printer.write(provisionalAmount.toByteArray(),provisionalAmount.length)
                    mPrint.printer.write(apps.toByteArray(), apps.length)
                    mPrint.printer.write(currentDue.toByteArray(), currentDue.length)
                    mPrint.printer.write(currentLPS.toByteArray(), currentLPS.length)
                    mPrint.printer.write(previousDue.toByteArray(), previousDue.length)
                    mPrint.printer.write(asdInstallment.toByteArray(), asdInstallment.length)
                    mPrint.printer.write(totalPayable.toByteArray(), totalPayable.length)
                    // In this layout the single blank DA line sits between the total and the
                    // previous payment; the narrower layout puts it after the payment date.
                    mPrint.printer.write(DA.toByteArray(), DA.length)
                    mPrint.printer.write(lastPayment.toByteArray(), lastPayment.length)
                    mPrint.printer.write(lastPaymentDate.toByteArray(), lastPaymentDate.length)
                    Thread.sleep(100)
                    mPrint.printer.write(String.format(" %n").toByteArray(), String.format(" %n").length)
                    mPrint.printer.write(tCapRCap.toByteArray(), tCapRCap.length)
                    mPrint.printer.write(consumerNameReserve.toByteArray(), consumerNameReserve.length)
                    // String?.equals with ignoreCase returns false for a null receiver, so a null
                    // flag skips this block without throwing.
                    if(demandExceeded.equals("Y", true)){
                        mPrint.printer.write(String.format(" %n").toByteArray(), String.format(" %n").length)
                              mPrint.printer.write(consumerAdd.toByteArray(), consumerAdd.length)
                    }
                    Thread.sleep(100)
                    mPrint.printer.write(preDARowBlank4.toByteArray(), preDARowBlank4.length)
                    mPrint.printer.write(connectionNoBot.toByteArray(), connectionNoBot.length)
                    mPrint.printer.write(asdRqdBot.toByteArray(), asdRqdBot.length)
                    mPrint.centerAlign()
                    // The centred QR code comes after the connection number and ASD lines and
                    // before the version and closing blank lines.
                    mPrint.printQrCode(
                        blankText.toString()
                    )
                    mPrint.printer.write(appVersionNumber.toByteArray(), appVersionNumber.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(),preDARowBlank3.length)

                    // Checks the same preference as the start, so with the default true the
                    // receipt gets two extra blank lines at both ends.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        mPrint.printer.write(mPrefix.toByteArray(), mPrefix.length)
                        mPrint.printer.write(mPostfix.toByteArray(), mPostfix.length)
                    }

                } else {
                    // Narrower layout: shorter labels, values padded to about 12 characters, only
                    // import readings, and division, subdivision and name cut to 12, 11 and 12
                    // characters.
                    val prevDA = String.format(" %n%n%n")

                    val billNo =  String.format("BILL NO   :%-12s%n", getBillNumber())
                    val connectionNo=String.format("CONN. NO:%14s%n",getScno())
                    val accountNo=String.format("ACCOUNT NO:%-12s%n",getAccountNumber())
                    val meterNo = String.format("METER NO  :%-12s%n",getMeterNumber())
                    val category = String.format("CATEGORY  :%-12s%n",getCategoryCode())
                    val contractedLoad = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                    val supply = String.format("SUPPLY TYPE:%-12s%n",getSupplyType())
                    val fromDate = String.format("FROM DATE :%-12s%n",getPreviousReadingDate())
                    val toDate = String.format("TO DATE   :%-12s%n",getPresentReadingDate())
                    val billedDays= String.format("BILLED DAYS:%-12s%n",getBilledMonths())
                    val billMonth = String.format("BILL MONTH:%-12s%n",getMonthYear())
                    val dueDate = String.format("DUE DATE  :%-12s%n",getDueDate())
                    val distDate = String.format("DISC. DATE:%-12s%n",getDisconnectionDate())
                    val division = String.format("DIVISION  :%-12s%n",getDivision().take(12))
                    val subdivision = String.format("SUBDIVISION:%-11s%n",getSubDivision().take(11))
                    val consumerName = String.format("NAME      :%-12s%n",getConsumerName().take(12))
                    // The address is cut to 32 characters but padded to 36, so every address line
                    // carries at least 36 characters after its 11-character label.
                    val address =  String.format("ADDRESS   :%-36s%n",getAddress().take(32))
                    val mfPf = String.format("MF :%-5s    PF :%-6s%n", getMf(),getPf())
                    val preDARowBlank2 = String.format(" %n%n%n")
                    // Import readings are right-justified in 10 characters, so a value such as
                    // "5421.3" gets 4 leading spaces.
                    val curReadingKWH = String.format("CUR KWH(I)  :%10s%n",getImportPrstRdgKwh())
                    val prevReadingKWH = String.format("PREV KWH(I) :%10s%n", getImportPrevRdgKwh())
                    val curReadingKVAH = String.format("CUR KVAH(I) :%10s%n",getImportPrstRdgKvah())
                    val prevReadingKVAH = String.format("PREV KVAH(I):%10s%n", getImportPrevRdgKvah())
                    val multiplicationFactor = String.format("MAX. DEMAND :%10s%n",getMaxDemand())
                    val pf = String.format("BILL BASIS  :%10s%n", getBillBasis())
                    // Consumption gets only 8 characters of width here, two fewer than the
                    // readings above it.
                    val billStatus = String.format("CONSUM. KWH :%8s%n",getBilledUnitsKwh())

                    val preDARowBlank3 = String.format(" %n%n%n")
                    val energyCharge = String.format("ENERGY CHARGE:%9s%n",getEnergyCharge())
                    val ecRate=String.format("%-22s%n",getEnergyChargeRate())
                    val fixedCharge = String.format("FIXED CHARGE :%9s%n", getFixedCharge())
                    val excessDemand = String.format("EX. FIX.CHG  :%9s%n", getExcessDemand())
                    val electricityDuty = String.format("E.D          :%9s%n",getElectricityDuty())
                    val fuelCharge = String.format("FUEL CHG     :%9s%n",fuelCharge)
                    val fppcaR = String.format("FPPCA(REFUND)   :%9s%n",getFppcaRAmt())
                    val fppcaS = String.format("FPPCA           :%9s%n",getFppcaSAmt())
                    val greenCess = String.format("GREEN CESS   :%9s%n",getGreenCess())
                    val voltageSupply = String.format("VOLTAGE S/C  :%9s%n",voltageSupplyRebate)
                    val lpfSurcharge = String.format("LPF SURCHARGE:%9s%n",getLpfSurcharge())
                    val otherDues = String.format("OTHER DUES   :%9s%n",getOtherDues())
                    val solarWaterRebate = String.format("SOLAR REBATE :%9s%n", getSolarWaterRebate())
                    val provisionalAmount = String.format("PROV.AMT ADJ.:%9s%n", getProvisionalAmount())
                    val currentDue = String.format("CURRENT BILL :%9s%n",getCurrentDueAmount())
                    val currentLPS = String.format("CURRENT LPS  :%9s%n",getCurrentLPS())
                    val apps = String.format("APPS         :%9s%n", getAdditionalEC())
                    val previousDue = String.format("PREV BALANCE :%9s%n",getPrevBillArrears())
                    val asdInstallment = String.format("ASD INSTALLMENT:%7s%n",getAsdInstallment())
                    val totalPayable = String.format("TOTAL BILL AMT:%9s%n",getTotalPayableAmount())
                    val lastPayment = String.format("PREV PAYMENT :%9s%n",getLastPaidAmount())
                    val lastPaymentDate = String.format("PAYMENT DATE:%10s%n",getLastPaymentDate())
                    val tCapRCap = String.format("%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")) "  T.CAP:"+getTotalCappingUnits()+"  R.CAP:"+getRemainingCappingUnits()
                        else "")
                    // Here the common message is right-justified to 45 characters rather than 50.
                    val consumerNameReserve = String.format("%45s%n",getCommonMessageInBillPrint())
                    val consumerAdd = String.format("%-48s%n",consumerAddress)
                    val preDARowBlank4 = String.format(" %n%n")
                    val connectionNoBot = String.format("CONN. NO:%14s%n", getScno())
                    val accountNoBot = String.format("ACCOUNT NO:%12s%n", getAccountNumber())
                    val totalBillBot = String.format("T.Bill AMT:%12s%n", getTotalPayableAmount())
                    val billDateBot = String.format("BILL DATE  :%12s%n", blIssueDate)
                    val dueDateBot = String.format("DUE DATE   :%12s%n", getDueDate())
                    val asdRqdBot = String.format("ASD RQD    :%12s%n", asdAmount)
                    val appVersionNumber = String.format("              v%-9s%n",
                        getAppVersionNumber())
                    // Same write order as the V2 layout, starting with three blank lines but
                    // without the optional extra lines at either end.
                    mPrint.printer.write(prevDA.toByteArray(), prevDA.length)
                    mPrint.printer.write(billNo.toByteArray(), billNo.length)
                    mPrint.printer.write(connectionNo.toByteArray(), connectionNo.length)
                    mPrint.printer.write(accountNo.toByteArray(), accountNo.length)
                    mPrint.printer.write(meterNo.toByteArray(), meterNo.length)
                    mPrint.printer.write(category.toByteArray(), category.length)
                    mPrint.printer.write(contractedLoad.toByteArray(), contractedLoad.length)
                    mPrint.printer.write(supply.toByteArray(), supply.length)
                    mPrint.printer.write(fromDate.toByteArray(), fromDate.length)
                    mPrint.printer.write(toDate.toByteArray(), toDate.length)
                    mPrint.printer.write(billedDays.toByteArray(), billedDays.length)
                    mPrint.printer.write(billMonth.toByteArray(), billMonth.length)
                    mPrint.printer.write(dueDate.toByteArray(), dueDate.length)
                    Thread.sleep(100)
                    mPrint.printer.write(distDate.toByteArray(), distDate.length)
                    mPrint.printer.write(division.toByteArray(), division.length)
                    mPrint.printer.write(subdivision.toByteArray(), subdivision.length)
                    mPrint.printer.write(consumerName.toByteArray(), consumerName.length)
                    mPrint.printer.write(address.toByteArray(), address.length)
                    mPrint.printer.write(mfPf.toByteArray(), mfPf.length)
                    mPrint.printer.write(preDARowBlank2.toByteArray(), preDARowBlank2.length)
                    mPrint.printer.write(curReadingKWH.toByteArray(), curReadingKWH.length)
                    mPrint.printer.write(prevReadingKWH.toByteArray(), prevReadingKWH.length)
                    mPrint.printer.write(curReadingKVAH.toByteArray(), curReadingKVAH.length)
                    mPrint.printer.write(prevReadingKVAH.toByteArray(), prevReadingKVAH.length)
                    mPrint.printer.write(multiplicationFactor.toByteArray(), multiplicationFactor.length)
                    mPrint.printer.write(pf.toByteArray(), pf.length)
                    mPrint.printer.write(billStatus.toByteArray(), billStatus.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(), preDARowBlank3.length)
                    mPrint.printer.write(energyCharge.toByteArray(), energyCharge.length)
                    mPrint.printer.write(ecRate.toByteArray(), ecRate.length)
                    mPrint.printer.write(fixedCharge.toByteArray(), fixedCharge.length)
                    Thread.sleep(100)
                    mPrint.printer.write(excessDemand.toByteArray(), excessDemand.length)
                    mPrint.printer.write(electricityDuty.toByteArray(), electricityDuty.length)
                    mPrint.printer.write(fuelCharge.toByteArray(), fuelCharge.length)
                    mPrint.printer.write(fppcaR.toByteArray(), fppcaR.length)
                    mPrint.printer.write(fppcaS.toByteArray(), fppcaS.length)
                    mPrint.printer.write(greenCess.toByteArray(), greenCess.length)
                    mPrint.printer.write(voltageSupply.toByteArray(), voltageSupply.length)
                    mPrint.printer.write(lpfSurcharge.toByteArray(), lpfSurcharge.length)
                    mPrint.printer.write(otherDues.toByteArray(), otherDues.length)
                    mPrint.printer.write(solarWaterRebate.toByteArray(), solarWaterRebate.length)
                    mPrint.printer.write(provisionalAmount.toByteArray(),provisionalAmount.length)
                    mPrint.printer.write(apps.toByteArray(), apps.length)
                    mPrint.printer.write(currentDue.toByteArray(), currentDue.length)
                    mPrint.printer.write(currentLPS.toByteArray(), currentLPS.length)
                    mPrint.printer.write(previousDue.toByteArray(), previousDue.length)
                    mPrint.printer.write(asdInstallment.toByteArray(), asdInstallment.length)
                    mPrint.printer.write(totalPayable.toByteArray(), totalPayable.length)
                    mPrint.printer.write(lastPayment.toByteArray(), lastPayment.length)
                    mPrint.printer.write(lastPaymentDate.toByteArray(), lastPaymentDate.length)
                    Thread.sleep(100)
                    // The blank DA line comes after the payment date here, just before the capping
                    // line.
                    mPrint.printer.write(DA.toByteArray(), DA.length)
                    mPrint.printer.write(tCapRCap.toByteArray(), tCapRCap.length)
                    mPrint.printer.write(consumerNameReserve.toByteArray(), consumerNameReserve.length)
                    if(demandExceeded.equals("Y", true)){
                        mPrint.printer.write(String.format(" %n").toByteArray(), String.format(" %n").length)
                        mPrint.printer.write(consumerAdd.toByteArray(), consumerAdd.length)
                    }
                    Thread.sleep(100)

                    mPrint.printer.write(preDARowBlank4.toByteArray(), preDARowBlank4.length)
                    mPrint.printer.write(connectionNoBot.toByteArray(), connectionNoBot.length)
                    mPrint.printer.write(asdRqdBot.toByteArray(), asdRqdBot.length)
                    // As in the V2 layout, the QR code is centred after the ASD line and followed
                    // by the version and three blank lines.
                    mPrint.centerAlign()
                    mPrint.printQrCode(
                        blankText.toString()
                    )
                    mPrint.printer.write(appVersionNumber.toByteArray(), appVersionNumber.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(),preDARowBlank3.length)

                }

                // Runs after either layout, on the same connection, before it is closed.
                if (logoBitmap != null) {
                    mPrint.centerAlign()
                    mPrint.printBitmapDithered(logoBitmap)
                    Thread.sleep(100)
                }

                // Closes the connection opened for this print only after the text and the optional
                // logo have been written.
                mPrinter.close()
        }else {
            getWelcomeActivity()
            // With no printer address, nothing is printed; the printer list dialog lets the user
            // pick a device.
            val bluetoothHelper = BluetoothPrinterHelper(requireContext())
            bluetoothHelper.showPrinterListDialog()

        }
    }

    /**
     * Prints the bill through the bound PrinterService, one sendPrintText job per line, with
     * setLineBreaks adding runs of blank lines between sections. With printerService null every
     * call is skipped silently. It reads lateinit fields such as scno and asdAmount directly, so
     * an unset one throws at that line, after the earlier lines have already been sent.
     */
    fun printBill2() {
        setLineBreaks(5)
        sendPrintText(this,"BILL NO     : $billNumber")
        sendPrintText(this,"CONNECTION NO: $scno")
        sendPrintText(this,"ACCOUNT NO   : $accountNumber")
        sendPrintText(this,"METER NO     : $meterNumber")
        sendPrintText(this,"CATEGORY     : $categoryCode")
        sendPrintText(this,"CONTRACTED LOAD: $contractedLoad$loadUnit")
        sendPrintText(this,"SUPPLY TYPE  : $supplyType")
        sendPrintText(this,"FROM DATE    : $previousReadingDate")
        sendPrintText(this,"TO DATE      : $presentReadingDate")
        sendPrintText(this,"BILLED DAYS  : $billedMonths")
        sendPrintText(this,"BILL MONTH   : $monthYear")
        sendPrintText(this,"DUE DATE     : $dueDate")
        sendPrintText(this,"DISC. DATE   : $disconnectionDate")
        // Division and subdivision are cut to 16 characters, the name to 24 and the address to 58.
        sendPrintText(this,"DIVISION     : " + division.take(16))
        sendPrintText(this,"SUBDIVISION  : " + subDivision.take(16))
        sendPrintText(this,"NAME         : " + consumerName.take(24))
        sendPrintText(this,"ADDRESS      : " + address.take(58))
        sendPrintText(this,"MF : $mf       PF : $pf")
        setLineBreaks(6)
        sendPrintText(this,"CURRENT KWH(I)  : $importPrstRdgKwh")
        sendPrintText(this,"PREVIOUS KWH(I) : $importPrevRdgKwh")
        sendPrintText(this,"CURRENT KVAH(I) : $importPrstRdgKvah")
        sendPrintText(this,"PREVIOUS KVAH(I): $importPrevRdgKvah")
        sendPrintText(this,"CONSUMPTION KWH : $billedUnitsKwh")
        sendPrintText(this,"MAXIMUM DEMAND : $maxDemand")
        sendPrintText(this,"BILL BASIS     : " + billBasis)
        setLineBreaks(5)
        // In this layout the rate line comes before the charge lines rather than after the energy
        // charge.
        sendPrintText(this,energyChargeRate)
        sendPrintText(this,"ENERGY CHARGE(+) : $energyCharge")
        sendPrintText(this,"FIXED CHARGE(+)  : $fixedCharge")

        sendPrintText(this,"EXCESS DEMAND(+) : $excessDemand")
        sendPrintText(this,"E.D(+)           : $electricityDuty")
        sendPrintText(this,"GREEN CESS(+)    : $greenCess")
        sendPrintText(this,"APPS(+)          : $additionalEC")
        sendPrintText(this,"PROV. AMT ADJ.   : $provisionalAmount")
        sendPrintText(this,"LPF SURCHARGE(+) : $lpfSurcharge")
        sendPrintText(this,"FPPCA(+)         : $fppcaSAmt")
        sendPrintText(this,"FPPCA(REFUND)(-) : $fppcaRAmt")
        sendPrintText(this,"VOLTAGE S/C(-)   : $voltageSupplyRebate")
        sendPrintText(this,"SOLAR REBATE(-)  : $solarWaterRebate")

        sendPrintText(this,"OTHER DUES(+/-)  : $otherDues")
        sendPrintText(this,"CURRENT BILL     : $currentDueAmount")
        setLineBreaks(2)
        sendPrintText(this,"CURRENT LPS      : $currentLPS")
        sendPrintText(this,"PREV BALANCE     : $prevBillArrears")
        sendPrintText(this,"ASD INSTALLMENT  : $asdInstallment")
        sendPrintText(this,"TOTAL BILL AMOUNT: $totalPayableAmount")

        setLineBreaks(4)
        sendPrintText(this,"PREVIOUS PAYMENT : $lastPaidAmount")
        sendPrintText(this,"PAYMENT DATE     : $lastPaymentDate")
        // Unlike the other layouts, this prints the capping line for every supply type, with no
        // prefix check.
        sendPrintText(this,"T.CAP:$totalCappingUnits" + "    R.CAP:$remainingCappingUnits")
        setLineBreaks(4)
        sendPrintText(this,commonMessageInBillPrint)

        // The text sent is consumerAddress, and only when demandExceeded is Y in any case.
        if (demandExceeded.equals("Y", ignoreCase = true))
            sendPrintText(this,consumerAddress.toString())
        setLineBreaks(4)
        sendPrintText(this,"CONNECTION NO  : $scno")
        sendPrintText(this,"ACCOUNT NO     : $accountNumber")
        sendPrintText(this,"METER NO       : $meterNumber")
        sendPrintText(this,"ASD RQD        : $asdAmount")
        setLineBreaks(6)
        // The version goes out last, framed by six blank lines before and after.
        sendPrintText(this,"v$appVersionNumber")
        setLineBreaks(6)

    }

    /**
     * Prints values without labels, placed only by leading spaces and blank lines, when
     * printCheckBox is checked, followed by the logo; the logo is printed again on the same
     * connection afterwards regardless of the checkbox. With no printer address it shows the
     * printer list dialog instead.
     */
    fun printBill3() {
        // Copied to a local val so the emptiness check and the connect call see the same value.
        val macAddress = deviceAddress

        if (macAddress.isNullOrEmpty()) {
            this.welcomeActivity?.let {
                val helper = BluetoothPrinterHelper(this.requireContext())
                helper.showPrinterListDialog()
            }
        } else {

            Toast.makeText(
                welcomeActivity,
                "Print Request Processing.....",
                Toast.LENGTH_LONG
            ).show()

            var printerBluetooth = BluetoothPrinter()

            printerBluetooth.pause()
            printerBluetooth.connect(macAddress)
            printerBluetooth.pause()

            var receipt = ReceiptPrinter()
            receipt.printer = printerBluetooth


            // Unchecked, this whole block is skipped and the connection prints only the logo
            // below, if there is one.
            if (binding!!.printCheckBox.isChecked) {

                var extraSpace1 =""
                var extraSpace2 =""
                if(SecurePreferences.getBooleanShared("printExtraNewLine", true)==true) {
                    extraSpace1 = " %n".format()
                    extraSpace2 = " %n".format()
                }
                // Leading gap of two blank lines before the first value row.
                var newLine2 = " %n%n".format() //2 NL
                var billNo = "      %18s%n".format(
                    billNumber
                )
                // Connection number right-justified in 13 and group number in 4, then a blank row;
                // groupNo is lateinit, so an unset one throws here before anything is printed.
                var scnoxgroupNo = "       %13s     %4s%n%n".format(
                    scno,
                    groupNo
                )
                var accountNo = "        %11s%n".format(
                    accountNumber
                )
                // Present reading date in 13 characters and month-year in 8 share one row.
                var currentNewLine1 = " %13s       %8s%n".format(
                    presentReadingDate,
                    monthYear
                )
                var previousNewLine2 =  "  %8s        %8s%n".format(
                         previousReadingDate,
                        presentReadingDate
                )
                var billedMonthsLine = "    %4s            %7s%n".format(
                    billedMonths,
                    monthYear
                )
                // Division and subdivision are cut to 14 and 12 characters and joined by a slash;
                // a 20-character division keeps its first 14.
                var divisionLine = "  %14s/%12s%n%n".format(
                    division.take(14),
                    subDivision.take(12)
                )

                var billdues = "    %8s        %8s%n%n".format(
                    dueDate,
                    disconnectionDate
                )
                // Name cut to 24 and left-justified; the address on the next row is cut to 59.
                var consumerName2 = " %-24s%n".format(
                    consumerName.take(24)
                )
                var consumerAddress2 = "  %-59s%n".format(
                    address.take(59)
                )

                var billMonth = " %n%n".format()
                var meterno3 = "    %10s          %5s%n".format(
                    meterNumber,
                    mf
                )
                var meterno32 = "    %10s          %5s%n%n".format(
                    contractedLoad,
                    maxDemand
                )
                var meterno33 = "    %10s          %5s%n".format(
                    categoryCode,
                    supplyType
                )

                var energy = " %n%n".format() //2NL

                // split(".")[0] keeps the part before the first dot: "12345.67" becomes "12345", a
                // value without a dot is kept whole, and "" stays empty. EnergyKVAHsp carries the
                // previous, present and billed kWh values, each followed by the [I] marker.
                var EnergyKVAHsp =
                    "   %-7s[I] %7s[I] %6s%n".format(
                        importPrevRdgKwh.split(".")[0],
                        importPrstRdgKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                var newLine = " %n".format()
                // EnergyKWHsp carries the kVAh values, reduced the same way, followed by two blank
                // rows; billedUnitsKvah is lateinit and must be set.
                var EnergyKWHsp =
                    "   %-7s[I] %7s[I] %6s%n%n%n".format(
                        importPrevRdgKvah.split(".")[0],
                        importPrstRdgKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    )
                // pf.take(4) keeps four characters, so "0.987" prints as "0.98"; the bill basis is
                // right-justified in 3.
                var pfmsbillBasis = "       %4s       %3s%n".format(
                    pf.take(4),
                    billBasis
                )

                var newLine5 = " %n%n%n".format() //3NL
                var energyChargeRateone = "%-20s%n".format(
                    energyChargeRate
                )
                var energyChargetwo = "                   %10s%n".format(
                    energyCharge
                )
                var fixedChargefour = "                   %10s%n".format(
                    fixedCharge
                )
                var excessDemandfive = "                   %10s%n%n".format(
                    excessDemand
                )
                // Two FPPCA amounts share one row, each right-justified in 6 around a slash:
                // "12.5" and "3" give "  12.5/     3".
                var energyChargesosix = "                %6s/%6s%n".format(
                    fppcaSAmt,
                    fppcaRAmt
                )

                // Each amount row is 19 spaces and a value right-justified in 10, so all amounts
                // end in the same column; a doubled %n adds a blank row after some of them.
                var facsix = "                   %10s%n%n".format(
                    electricityDuty
                )
                var electricy = "                   %10s%n%n".format(
                    greenCess
                )
                var seven = "                   %10s%n".format(
                    lpfSurcharge
                )
                var eight = "                   %10s%n%n".format(
                    provisionalAmount
                )
                // compensation is lateinit, so this row throws if it has not been set.
                var arrearrr = "                   %10s%n".format(
                    compensation
                )
                var kasd = "                   %10s%n%n".format(
                    solarWaterRebate
                )
                var ksad = "                   %10s%n".format(
                    otherDues
                )
                var Amount = "                   %10s%n%n".format(
                    currentDueAmount
                )
                var nine = "                   %10s%n".format(
                    prevBillArrears
                )
                var ten = "                   %10s%n%n%n".format(
                    currentLPS
                )
                var eleven = "                   %10s%n%n".format(
                    totalPayableAmount
                )
                // The ASD installment row is followed by three blank rows before the last paid
                // amount.
                var twelve = "                   %10s%n%n%n%n".format(
                    asdInstallment
                )
                var hashLine = "                   %10s%n%n".format(
                    "####"
                )
            var payment ="                   %10s%n%n%n".format(
                lastPaidAmount
            )

                var sdain = " %n".format()
                // Each payment row prints a date right-justified in 8 and an amount
                // right-justified in 7.
                var thirteen = "   %8s           %7s%n".format(
                    firstDate, firstAmount)
                var fourteen = "   %8s           %7s%n".format(
                    secondDate, secondAmount)

                var fifteen = "   %8s           %7s%n".format(
                    thirdDate,
                    thirdAmount
                )

                // Capping units are shown only for these supply types
                var Capline: String = "%s%n".format(
                    if(supplyType.startsWith("0.")||supplyType.startsWith("00.")||supplyType.startsWith("17.")||supplyType.startsWith("18.")){
                        "   T.CAP:${totalCappingUnits}  R.CAP:${remainingCappingUnits}"
                    }else{""}
                )



                // Trailing extra blank lines follow the same printExtraNewLine setting as the
                // leading ones.
                var extraSpace3 =""
                var extraSpace4 =""
                if(SecurePreferences.getBooleanShared("printExtraNewLine", true)==true) {
                    extraSpace3 = " %n".format()
                    extraSpace4 = " %n".format()
                }

                var newLine6 = " %n%n%n".format()
                var mestwo = "%-60s%n".format(
                    commonMessageInBillPrint
                )
                // The additional message is left-justified to 48 characters.
                var mesone = "%-48s%n".format(
                    additionalMessage
                )
                // "v" is prefixed to the version and the result right-justified in 10 after 19
                // spaces, aligning it with the amount column.
                var Appversion = "                   %10s%n".format(
                    "v".plus(appVersionNumber)
                )
                var exthree = " %n%n%n".format()

                // Every string above is formatted before this first print call, so any unset
                // lateinit field throws before a single byte reaches the printer.
                if(SecurePreferences.getBooleanShared("printExtraNewLine", true)==true) {
                    receipt.printer.print(extraSpace1.toByteArray())
                    receipt.printer.print(extraSpace2.toByteArray())
                }
                receipt.printer.print(newLine2.toByteArray())
                receipt.printer.print(billNo.toByteArray())
                receipt.printer.print(scnoxgroupNo.toByteArray())
                receipt.printer.print(accountNo.toByteArray())
                receipt.printer.print(currentNewLine1.toByteArray())
                receipt.printer.print(previousNewLine2.toByteArray())
                receipt.printer.print(billedMonthsLine.toByteArray())
                receipt.printer.print(divisionLine.toByteArray())
                // Lines go through print, except the last of some groups, which goes through
                // printWithDelay with 100.
                receipt.printer.printWithDelay(billdues.toByteArray(), 100)
                receipt.printer.print(consumerName2.toByteArray())
                receipt.printer.print(consumerAddress2.toByteArray())
                receipt.printer.print(billMonth.toByteArray())
                receipt.printer.print(meterno3.toByteArray())
                receipt.printer.print(meterno32.toByteArray())
                receipt.printer.print(meterno33.toByteArray())
                receipt.printer.print(energy.toByteArray())
               receipt.printer.print(EnergyKVAHsp.toByteArray())
                receipt.printer.print(newLine.toByteArray())
                receipt.printer.print(EnergyKWHsp.toByteArray())
                receipt.printer.print(pfmsbillBasis.toByteArray())
                receipt.printer.print(newLine5.toByteArray())
                receipt.printer.print(energyChargeRateone.toByteArray())
                receipt.printer.print(energyChargetwo.toByteArray())
                receipt.printer.print(fixedChargefour.toByteArray())
                receipt.printer.printWithDelay(excessDemandfive.toByteArray(), 100)
               receipt.printer.print(energyChargesosix.toByteArray())
                receipt.printer.print(facsix.toByteArray())
                receipt.printer.print(electricy.toByteArray())
                receipt.printer.print(seven.toByteArray())
                receipt.printer.print(eight.toByteArray())
                receipt.printer.print(arrearrr.toByteArray())
                receipt.printer.print(kasd.toByteArray())
                receipt.printer.print(ksad.toByteArray())
                receipt.printer.printWithDelay(Amount.toByteArray(), 100)
                receipt.printer.print(nine.toByteArray())
                receipt.printer.print(ten.toByteArray())
                receipt.printer.print(eleven.toByteArray())
                receipt.printer.print(twelve.toByteArray())
                receipt.printer.print(payment.toByteArray())
                receipt.printer.print(thirteen.toByteArray())
                receipt.printer.print(fourteen.toByteArray())
                receipt.printer.printWithDelay(fifteen.toByteArray(), 100)
                receipt.printer.print(Capline.toByteArray())
                if (additionalMessageFlag.equals("Y", true)) {
                    receipt.printer.print(mesone.toByteArray())
                }
                Thread.sleep(100)

                receipt.printer.print(Appversion.toByteArray())
                receipt.printer.print(exthree.toByteArray())
                if(SecurePreferences.getBooleanShared("printExtraNewLine", true)==true) {
                    receipt.printer.print(extraSpace3.toByteArray())
                    receipt.printer.print(extraSpace4.toByteArray())
                }

                // Inside the checked block the logo follows the text directly.
                if (logoBitmap != null) {
                    receipt.centerAlign()
                    receipt.printBitmapDithered(logoBitmap!!)
                    Thread.sleep(100)
                }

                printerBluetooth.close()

            }

            // Printed for both checkbox states; when the box is unchecked this is the only output
            // on the connection.
            if (logoBitmap != null) {
                receipt.centerAlign()
                receipt.printBitmapDithered(logoBitmap!!)
                Thread.sleep(100)
            }

            printerBluetooth.close()
        }
    }

    // Accessors the bill code (and the b0_2 result observer) call by name.
    fun getBillBasis(): String = billBasis
    fun getAddress(): String = address
    fun getSubDivision(): String = subDivision
    fun getScno(): String = scno
    /**
     * The only way for outside code to fill the private lateinit scno; getScno throws until it has
     * been set.
     */
    fun setScno(value: String) { scno = value }
    fun getExcessDemand(): String = excessDemand
    fun getTotalPayableAmount(): String = totalPayableAmount
    /**
     * Setter for the private lateinit total; its getter, and every layout, throw until this has
     * been called or the field set from inside.
     */
    fun setTotalPayableAmount(value: String) { totalPayableAmount = value }
    fun getMeterNumber(): String = meterNumber
    fun getBillAmount(): String = billAmount
    fun getAccountNumber(): String = accountNumber
    fun getBillNumber(): String = billNumber
    fun getDueDate(): String = dueDate
    fun getTotalCappingUnits(): String = totalCappingUnits
    fun getRemainingCappingUnits(): String = remainingCappingUnits
    fun getPrevBillArrears(): String = prevBillArrears
    fun getAdditionalSurcharge(): String = additionalSurcharge
    fun getTotalArrear(): String = totalArrear
    fun getPresentReadingDate(): String = presentReadingDate
    fun getPreviousReadingDate(): String = previousReadingDate
    fun getMcgCharge(): String = mcgCharge
    /**
     * !! on a non-null lateinit adds no check of its own; reading before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private fun getWelcomeActivity(): Welcome = welcomeActivity!!
    fun getImportPrstRdgKwh(): String = importPrstRdgKwh
    fun getImportPrstRdgKvah(): String = importPrstRdgKvah
    fun getImportPrevRdgKwh(): String = importPrevRdgKwh
    fun getMonthYear(): String = monthYear
    fun getProvisionalAmount(): String = provisionalAmount
    fun getMf(): String = mf
    fun getImportPrevRdgKvah(): String = importPrevRdgKvah
    fun getPf(): String = pf
    fun getEnergyChargeRate(): String = energyChargeRate
    /**
     * Setter for the private lateinit rate, which every layout prints.
     */
    fun setEnergyChargeRate(value: String) {
        energyChargeRate = value
    }
    fun getElectricityDuty(): String = electricityDuty
    fun getEnergyCharge(): String = energyCharge
    fun getLpfSurcharge(): String = lpfSurcharge
    fun getGreenCess(): String = greenCess
    fun getCurrentDueAmount(): String = currentDueAmount
    fun getFppcaRAmt(): String = fppcaRAmt
    fun getFppcaSAmt(): String = fppcaSAmt
    fun getCurrentLPS(): String = currentLPS
    fun getOtherDues(): String = otherDues
    fun getSupplyType(): String = supplyType
    fun getMaxDemand(): String = maxDemand
    fun getLastPaidAmount(): String = lastPaidAmount
    fun getLastPaymentDate(): String = lastPaymentDate
    fun getBilledMonths(): String { return billedMonths }
    fun getSolarEngChg(): String = solarEngChg
    fun getAdditionalEC(): String = additionalEC
    fun getSolarWaterRebate(): String = solarWaterRebate
    fun getAsdInstallment(): String = asdInstallment
    /**
     * Throws until onCreateView has read the version name.
     */
    fun getAppVersionNumber(): String = appVersionNumber
    fun getCapacitorCharge(): String { return capacitorCharge }
    fun getBilledUnitsKwh(): String { return billedUnitsKwh }
    fun getFixedCharge(): String = fixedCharge
    fun getCategoryCode(): String = categoryCode
    fun getDisconnectionDate(): String = disconnectionDate
    fun getDivision(): String = division
    fun getConsumerName(): String = consumerName
    /**
     * Throws until onCreateView has loaded the message from SecurePreferences.
     */
    fun getCommonMessageInBillPrint(): String = commonMessageInBillPrint
    fun getExportPrevRdgKvah(): String = exportPrevRdgKvah
    fun getExportPrstRdgKvah(): String = exportPrstRdgKvah
    fun getExportPrevRdgKwh(): String = exportPrevRdgKwh
    fun getExportPrstRdgKwh(): String = exportPrstRdgKwh
}

/** Where the camera permission was refused: the app's own page in the system settings. */
private fun Welcome.openAppSettings(context: android.content.Context) {
    // Opens the system details page of the app through a package URI built with fromParts; it uses
    // the context argument, not the receiver, which are the same activity at the one call shown.
    context.startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.packageName, null)))
}
