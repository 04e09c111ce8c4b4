/*
 * Shows a bill preview built from fragment arguments and prints the bill either through a bound
 * receipt-printer service or over Bluetooth to the printer that billData identifies. onCreateView
 * copies every argument into string fields, derives the adjusted totals, rate text and message
 * texts, fills the CameraBinding views and renders bitmaps of the bill. These fields are the
 * shared state that every print method reads afterwards. printBill and printBill2 write formatted
 * text lines, using fixed columns for pre-printed stationery when its checkbox is ticked and a
 * labelled receipt otherwise, while sendImages and printImages send bitmaps. onStart binds the
 * printer service and onStop unbinds it, so printText only reaches a printer between those two
 * calls.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.content.ComponentName
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.syvoria.upcl.smartbilling.fragments.Billing.CameraResultCallback as BillPreviewResultCallback
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.ServiceConnection
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import app.ui.billprint.CameraBinding
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarCheckedChangeListener
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.SupplyType_Charge
import androidx.activity.result.contract.ActivityResultContracts
import devices.ImagePrinter
import devices.PrinterService
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.Executors
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Bill values live in public mutable fields rather than a model object, so the printing paths, the
 * preview views and any outside caller all see the same values that onCreateView last set.
 */
class BillPreviewFragment : Fragment() {
    var welcome: Welcome? = null

    /**
     * Set from the "accountNumber" argument in onCreateView and also appended to the URL behind
     * the code image. Like the other lateinit string fields, reading it before onCreateView
     * reaches its assignment throws UninitializedPropertyAccessException.
     */
    lateinit var accountNumber: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var billBasis: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var billNumber: String
    lateinit var billUnits: String
    lateinit var blIssueDate: String
    lateinit var capacitorCharge: String
    lateinit var categoryCode: String
    lateinit var consumerName: String
    lateinit var contractedLoad: String
    lateinit var currReadingKwh: String
    lateinit var disconnectionDate: String
    lateinit var divCode: String
    lateinit var currentDueAmount: String
    lateinit var customerType: String
    lateinit var divName: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var excessDemand: String
    /** Read by the print layouts; stored as firstAmountTotal. */
    val firstAmount: String get() = firstAmountTotal.toString()
    /**
     * Paired with firstAmount on the installment rows; only the pre-printed layouts print these
     * dates, and the labelled receipts leave them out.
     */
    lateinit var firstDate: String
    lateinit var fixedCharge: String
    lateinit var fuelCharge: String
    lateinit var greenCess: String
    lateinit var groupNo: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    /**
     * Printed as T.CAP together with remainingCappingUnits as R.CAP, and only when supplyType
     * starts with "0.", "00.", "17." or "18."; the bitmap built in buildReceiptBitmaps applies the
     * same test.
     */
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    /**
     * Labelled receipts append it straight to contractedLoad, so "5" and "KW" print as "5KW"; the
     * pre-printed layouts give it a separate %3s column.
     */
    lateinit var loadUnit: String
    lateinit var lpfSurcharge: String
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var meterNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var otherDues: String
    /** Read by the print layouts; stored as powerFactor. */
    val pf: String get() = powerFactor.toString()
    lateinit var presentReadingDate: String
    lateinit var prevBillArrears: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var provisionalAmount: String
    lateinit var scno: String
    /** Read by the print layouts; stored as secondAmountTotal. */
    val secondAmount: String get() = secondAmountTotal.toString()
    lateinit var secondDate: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    /**
     * Taken from the arguments, then possibly rewritten from "25" to "20" in onCreateView; the
     * final value chooses the rate text in chargeRate and whether the capping units are printed.
     */
    lateinit var supplyType: String
    /** Read by the print layouts; stored as thirdAmountTotal. */
    val thirdAmount: String get() = thirdAmountTotal.toString()
    lateinit var thirdDate: String
    lateinit var totalArrear: String
    lateinit var totalPayableAmount: String
    lateinit var voltageSupplyRebate: String
    lateinit var appVersionNumber: String
    lateinit var commonMessageInBillPrint: String
    lateinit var energy_charge_rate: String
    lateinit var icdAmount: String
    lateinit var asdAmount: String
    lateinit var fppcaRAmt: String
    lateinit var fppcaSAmt: String

    var unitsLine: String = ""
    var unitsNote: String = ""
    /**
     * Holds the "dmdVoilationFlag" argument. "Y" or "H", in any case, selects the message texts in
     * onCreateView, and only "Y" makes the print layouts write the blankLine row.
     */
    @JvmField var copyFlag: String = ""
    /**
     * Starts as a single space; onCreateView replaces it only for the flags "Y" and "H".
     * buildReceiptBitmaps draws it at text size 24, and each of its embedded line breaks becomes a
     * separate row.
     */
    var dviolenceMsgHindi: String = " "
    /**
     * A single space that "%-48s" pads to 48 columns; the layouts write it only when copyFlag is
     * "Y".
     */
    @JvmField var blankLine: String = " "
    /**
     * Defaults to "0.0" when the argument is missing or empty. onCreateView adds it to the total
     * and to each of the three installment amounts, so by then it must parse as a Double.
     */
    @JvmField var asdInstallment: String = ""
    /**
     * Starts empty and onCreateView does not set it, so the GOU SUBSIDY rows print only padding
     * unless it is assigned before printing.
     */
    @JvmField var gouSubsidy: String = ""
    var footerText: String = ""
    var billUnitsText: String = ""
    @JvmField var footerNote: String = ""
    /** A note printed under the footer; none is given for online bills, so it prints as "null". */
    @JvmField var customerNote: String? = null

    /**
     * Holds whatever QRCodeUtils.generateQRCode returns for the URL text at size 180, or stays
     * null if that call throws; buildReceiptBitmaps produces bitmapQ only when it is non-null.
     */
    var logoBitmap: Bitmap? = null
    /**
     * Holds the rendering of the second text block (division through bill basis) from
     * buildReceiptBitmaps, which sets it to null before rendering.
     */
    @JvmField var barcodeBitmap: Bitmap? = null
    /**
     * Holds the rendering of the first text block (bill number through disconnection date) from
     * buildReceiptBitmaps.
     */
    @JvmField var bitmap: Bitmap? = null
    /**
     * Printed centred and dithered at the end of printBill and printBill2 when non-null; no code
     * in this class assigns it.
     */
    @JvmField var logoBitmap2: Bitmap? = null
    private var printBitmap: Bitmap? = null
    var readingRemark: String = ""
    var originalBitmap: Bitmap? = null

    /**
     * Set by the service connection once the bound printer service connects, and cleared on
     * disconnect or in onStop. While it is null, printText does nothing.
     */
    private var printerDevice: PrinterService? = null
    private var billingViewModel: BillingViewModel? = null
    /**
     * Passed to BluetoothPrinter.connect by every Bluetooth print path; null or empty makes each
     * of them show the printer list instead of printing.
     */
    @JvmField var billData: String? = null

    /**
     * Throws if used before onCreateView sets it.
     */
    lateinit var binding: CameraBinding

    /**
     * Activity-result launchers must be registered while the fragment is being created, before it
     * starts, so this registration runs in the initializer. The launcher this returns is not kept,
     * so no code here can launch it.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission(), BillPreviewResultCallback(this, 0) as ActivityResultCallback<Boolean>)
    }

    /**
     * Result code 1 separates this callback from the permission callback registered with 0;
     * fragmentManager exposes this same launcher.
     */
    private val fileSaver = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BillPreviewResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    /**
     * Turns the binder into a PrinterService through its AIDL stub. printText and printImages read
     * printerDevice, so they only reach the service after onServiceConnected has run.
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            printerDevice = PrinterService.Stub.asInterface(service)
        }

        // Called when the service's process goes away; clearing the field makes later printText
        // calls silent no-ops until the service connects again.
        override fun onServiceDisconnected(name: ComponentName?) {
            printerDevice = null
        }
    }

    /**
     * Sends the text to the bound service with "ST" and 24. With no connection it returns without
     * printing, and any exception from the remote call is logged and dropped, so the caller never
     * learns whether the text was printed.
     */
    fun printText(text: String) {
        val printer = printerDevice
        if (printer != null) {
            try {
                printer.printText(text, "ST", 24, billingViewModel)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bind to the built-in receipt printer service
        val intent = Intent()
        intent.setPackage("com.iposprinter.iposprinterservice")
        intent.action = "com.iposprinter.iposprinterservice.IPosPrintService"
        // BIND_AUTO_CREATE starts the service if it is not running. The connection result arrives
        // later, on the main thread, so printerDevice is still null right after this call.
        requireActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Unbinding here pairs with the bind in onStart, so each start and stop cycle binds exactly
     * once. printerDevice is cleared here as well because onServiceDisconnected is not called for
     * a normal unbind.
     */
    override fun onStop() {
        requireActivity().unbindService(connection)
        printerDevice = null
        super.onStop()
    }

    /**
     * Dereferences binding, so it must run after onCreateView has inflated it, as it does there.
     */
    fun setCheckedChangeListener() {
        binding.switchRotation.setOnCheckedChangeListener(SolarCheckedChangeListener(this, 3))
    }

    fun showToast() {
        Toast.makeText(requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show()
    }

    // Renders the text into a white bitmap, wrapping lines wider than maxWidth
    fun textToBitmap(text: String): Bitmap {
        // Example: at size 26 each row is as tall as fontMetrics.bottom minus fontMetrics.top. The
        // text "A\nB" gives two rows, so the bitmap is 400 pixels wide and twice that row height,
        // truncated to whole pixels.
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 26.0f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        val maxWidth = 400.0f
        val lines = text.split("\n")
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        val wrappedLines = ArrayList<String>()
        for (line in lines) {
            // Lines that fit are kept whole; only lines wider than 400 pixels are split into
            // chunks.
            if (paint.measureText(line) > maxWidth) {
                var start = 0
                while (start < line.length) {
                    // breakText counts how many characters from start fit within maxWidth; adding
                    // start turns that count into an end index. A 900-pixel line becomes three
                    // chunks of at most 400 pixels each, and the last chunk is the shortest.
                    val end = paint.breakText(line, start, line.length, true, maxWidth, null) + start
                    wrappedLines.add(line.substring(start, end))
                    start = end
                }
                continue
            }
            wrappedLines.add(line)
        }
        // The height is the number of wrapped rows times lineHeight, so a wrapped line adds one
        // row for each of its chunks.
        val bitmap = Bitmap.createBitmap(maxWidth.toInt(), (wrappedLines.size * lineHeight).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // fontMetrics.top is negative, so the first baseline sits one ascent below the top edge
        // and the first row is not clipped; each later row moves down by lineHeight.
        var y = -paint.fontMetrics.top
        for (line in wrappedLines) {
            canvas.drawText(line, 0.0f, y, paint)
            y += lineHeight
        }
        return bitmap
    }

    /**
     * Empties the preview's text views before onCreateView fills them; it dereferences binding, so
     * it only works after inflation.
     */
    fun clearFields() {
        binding.textView18.setText("")
        binding.textView15.setText("")
        binding.textView42.setText("")
        binding.textView45.setText("")
        binding.textView53.setText("")
        binding.textView27.setText("")
        binding.textView25.setText("")
        binding.textView43.setText("")
        binding.textView7.setText("")
        binding.textView48.setText("")
        binding.textView46.setText("")
        binding.textView16.setText("")
        binding.textView39.setText("")
        binding.textView14.setText("")
        binding.textView17.setText("")
        binding.textView29.setText("")
        binding.textView31.setText("")
        binding.textView35.setText("")
        binding.textView40.setText("")
        binding.textView44.setText("")
        binding.textView30.setText("")
        binding.textView28.setText("")
        binding.textView8.setText("")
        binding.textView9.setText("")
        binding.textView19.setText("")
        binding.textView34.setText("")
        binding.textView24.setText("")
        binding.textView50.setText("")
        binding.textView51.setText("")
        binding.textView23.setText("")
        binding.textView54.setText("")
        binding.textView13.setText("")
        binding.textView37.setText("")
        binding.textView36.setText("")
        binding.textView26.setText("")
        binding.textView52.setText("")
        binding.textView43.setText("")
        binding.textView10.setText("")
        binding.textView20.setText("")
        binding.textView38.setText("")
        binding.textView41.setText("")
        binding.textView49.setText("")
        binding.textView49.setText("")
        binding.textView22.setText("")
        binding.textView11.setText("")
        binding.textView12.setText("")
    }

    /**
     * Runs printBill2 on a new single-thread executor, so the Bluetooth connect, the writes and
     * the sleeps do not block the caller. shutdown lets the queued task finish and then ends the
     * thread. A second call creates its own executor, and the two prints can then run at the same
     * time.
     */
    fun executePrint() {
        val service = Executors.newSingleThreadExecutor()
        service.execute { printBill2() }
        service.shutdown()
    }

    companion object {

        @JvmField
        val printCode = 0
    
        const val DEFAULT_CODE = 0
    }

    var totalSDAmount: String = ""
    var adjKwh: String = ""
    /**
     * For copy flag "Y" this is read from the "dviolenceMsg" preference; for "H" it becomes the
     * fixed English text; otherwise it becomes a space and a newline.
     */
    var dviolenceMsg = " "
    var subsidyAmount: String = ""
    var footerText1: String = ""
    var footerText2: String = ""
    /**
     * Constants.INSTANCE.qrcConsURL followed by the account argument; a missing argument appends
     * the text "null".
     */
    var qrcUrl: String = ""

    /**
     * Set in onCreateView by casting the host activity, so the fragment must be hosted by Welcome.
     */
    lateinit var context: Welcome
    lateinit var viewModel: BillingViewModel
    lateinit var alertDialogHelper: AlertDialog.Builder
    /**
     * Exposes the fileSaver launcher under this name to code outside the fragment.
     */
    @JvmField val fragmentManager: ActivityResultLauncher<Intent> = fileSaver
    /**
     * Exposes the same ServiceConnection that onStart binds and onStop unbinds.
     */
    val appDatabase: ServiceConnection = connection
    /**
     * Holds the rendering of the charges block (sb3) from buildReceiptBitmaps.
     */
    @JvmField var bitmapP: Bitmap? = null
    /**
     * The result of merging the totals image with logoBitmap. When logoBitmap is null it keeps its
     * earlier value, which starts as null.
     */
    @JvmField var bitmapQ: Bitmap? = null
    /** The bound iPOS printer service printImages prints through (the connection stores it as printerDevice). */
    val bitmapT: PrinterService? get() = printerDevice

    // Rate text for the supply type, shown with an "@" prefix
    lateinit var chargeRate: String
    lateinit var commonMessage: String
    lateinit var compensation: String
    lateinit var currentLps: String
    lateinit var currReadingKvah: String
    lateinit var powerFactor: String
    /**
     * The "firstAmount" argument plus asdInstallment, as the string form of a Double: "500" and
     * "25.5" give "525.5". firstAmount exposes it to the layouts, and the second and third totals
     * are built the same way.
     */
    lateinit var firstAmountTotal: String
    lateinit var secondAmountTotal: String
    lateinit var thirdAmountTotal: String

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding must be inflated first, because clearFields and setCheckedChangeListener both
        // dereference it.
        binding = CameraBinding.inflate(inflater, group)
        clearFields()
        // The cast is outside the try, so a host that is not Welcome makes onCreateView itself
        // throw ClassCastException.
        context = activity as Welcome
        setCheckedChangeListener()
        commonMessage =
            SecurePreferences.getStringShared(
                "commonMessageInBillPrint","").toString()
        // The print layouts read commonMessageInBillPrint, so the preference value reaches them
        // through this copy.
        commonMessageInBillPrint = commonMessage
        // String.format with no arguments returns the dashes unchanged. footerText is the wider
        // rule that buildReceiptBitmaps draws as a footer block; footerText1 and footerText2 are
        // shorter rules.
        footerText = String.format("--------------------------------------------------")
        footerText1 = String.format("--------------------------------")
        footerText2 = String.format("--------------------------------")
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        appVersionNumber = info.versionName

        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersionNumber = info.versionName

            // requireContext is available here because onCreateView runs while the fragment is
            // attached.
            initDialogHelper()
            viewModel = BillingViewModel(3)
            // Cancel leaves through cancelBill. Print is handled by BillingClickListener3, which
            // is built with this fragment and 0.
            binding.btnCancel.setOnClickListener {
                cancelBill()
            }

            binding.btnPrint.setOnClickListener(BillingClickListener3(this, 0))

            // getString returns null for a missing key, and toString on that null gives the text
            // "null". Every field read this way is therefore initialized, but a missing value
            // shows and prints as the word null instead of failing.
            accountNumber = arguments?.getString("accountNumber").toString()

            accountNumber

            qrcUrl = Constants.INSTANCE.qrcConsURL+arguments?.getString("accountNumber").toString()
            additionalEC = arguments?.getString("additionalEC").toString()
            additionalSurcharge = arguments?.getString("additionalSurcharge").toString()
            address = arguments?.getString("address").toString()

            arguments?.getString("billAmount")
            billBasis = arguments?.getString("billBasis").toString()
            billedMonths = arguments?.getString("billedMonths").toString()
            billedUnitsKvah = arguments?.getString("billedUnitsKvah").toString()
            billedUnitsKwh = arguments?.getString("billedUnitsKwh").toString()
            billNumber = arguments?.getString("billNumber").toString()
            billUnits = arguments?.getString("billUnits").toString()
            blIssueDate = arguments?.getString("blIssueDate").toString()

            capacitorCharge = arguments?.getString("capacitorCharge").toString()
            categoryCode = arguments?.getString("categoryCode").toString()
            arguments?.getString("categoryName")
            arguments?.getString("city")
            compensation = arguments?.getString("compensation").toString()
            consumerName = arguments?.getString("consumerName").toString()
            arguments?.getString("continuousSupplySurcharge")

            contractedLoad = arguments?.getString("contractedLoad").toString()
            currentDueAmount = arguments?.getString("currentDueAmount").toString()
            currentLps = arguments?.getString("currentLPS").toString()
            currReadingKvah = arguments?.getString("currReadingKvah").toString()
            currReadingKwh = arguments?.getString("currReadingKwh").toString()
            disconnectionDate = arguments?.getString("disconnectionDate").toString()
            division = arguments?.getString("division").toString()

            dueDate = arguments?.getString("dueDate").toString()
            electricityDuty = arguments?.getString("electricityDuty").toString()
            energyCharge = arguments?.getString("energyCharge").toString()
            excessDemand = arguments?.getString("excessDemand").toString()
            firstDate = arguments?.getString("firstDate").toString()
            fixedCharge = arguments?.getString("fixedCharge").toString()

            fuelCharge = arguments?.getString("fuelCharge").toString()
            greenCess = arguments?.getString("greenCess").toString()
            groupNo = arguments?.getString("groupNo").toString()
            lastPaidAmount = arguments?.getString("lastPaidAmount").toString()
            lastPaymentDate = arguments?.getString("lastPaymentDate").toString()
            totalCappingUnits = arguments?.getString("totalCappingUnits").toString()
            remainingCappingUnits = arguments?.getString("remainingCappingUnits").toString()
            loadUnit = arguments?.getString("loadUnit").toString()
            lpfSurcharge = arguments?.getString("lpfSurcharge").toString()
            maxDemand = arguments?.getString("maxDemand").toString()
            mcgCharge = arguments?.getString("mcgCharge").toString()
            meterNumber = arguments?.getString("meterNumber").toString()
            mf = arguments?.getString("mf").toString()
            monthYear = arguments?.getString("monthYear").toString()
            otherDues = arguments?.getString("otherDues").toString()
            powerFactor = arguments?.getString("pf").toString()
            arguments?.getString("presentMeterStatus")
            presentReadingDate = arguments?.getString("presentReadingDate").toString()
            prevBillArrears = arguments?.getString("prevBillArrears").toString()
            arguments?.getString("previousMeterStatus")

            previousReadingDate = arguments?.getString("previousReadingDate").toString()
            previousReadingKvah = arguments?.getString("previousReadingKvah").toString()
            previousReadingKwh = arguments?.getString("previousReadingKwh").toString()
            provisionalAmount = arguments?.getString("provisionalAmount").toString()
            arguments?.getString("saubhagyaAmount")
            scno = arguments?.getString("scno").toString()
            secondDate = arguments?.getString("secondDate").toString()
            solarWaterRebate = arguments?.getString("solarWaterRebate").toString()
            arguments?.getString("status")
            arguments?.getString("statusmsg")
            subDivision = arguments?.getString("subDivision").toString()
            supplyType = arguments?.getString("supplyType").toString()
            val input = billedMonths
            // Every non-digit is stripped before parsing, so "02 Months" gives 2 and "1.5" gives
            // 15. Text with no digits leaves an empty string, which gives no count, and the supply
            // type is then left as it is.
            val parsedValue = input.replace("[^0-9]".toRegex(), "")

            val extractedNumber = parsedValue.toIntOrNull()

            // Only supply type "25" with a month count is checked again. Example: billedMonths "2"
            // gives a limit of 2 × 1.9725811223986585 ≈ 3.95, so billUnits "3" keeps "25" and
            // billUnits "4" changes it to "20".
            if (    supplyType == "25" && extractedNumber != null){
                val FixedLoad = extractedNumber * 1.9725811223986585
                FixedLoad.toString()

                // billUnits must be a whole number: toInt throws on "3.0" or "null", and the outer
                // catch then skips every later step, including the rate text and the filling of
                // the views.
                if (billUnits.toInt() <= FixedLoad){
                    supplyType = "25"
                }else{
                    supplyType = "20"
                }
            }

            supplyType
            // SupplyType_Charge.callMe maps the supply type, possibly rewritten above, to its
            // rate. If building the prefixed text below throws, chargeRate keeps this plain string
            // form.
            val supplyCharge = SupplyType_Charge.callMe(supplyType)

            chargeRate = supplyCharge.toString()
            try {
                // Supply type "99.16" is the only case that gets the "(KVAH)" suffix; every other
                // type gets just the "@" prefix, so a rate whose text is 5.5 prints as "@5.5".
                if(supplyType!="99.16"){
                    chargeRate = "@"+SupplyType_Charge.callMe(supplyType)
                }
                else{
                    chargeRate = "@"+SupplyType_Charge.callMe(supplyType) + "(KVAH)"
                }
            } catch (e: Exception) {
                e.toString()
            }
            thirdDate = arguments?.getString("thirdDate").toString()
            totalArrear = arguments?.getString("totalArrear").toString()
            voltageSupplyRebate = arguments?.getString("voltageSupplyRebate").toString()
            icdAmount = arguments?.getString("icdAmount").toString()

            totalSDAmount = arguments?.getString("totalSDAmount").toString()
            // Unlike the fields above, a missing argument here defaults to "0" and not to the text
            // "null".
            adjKwh = arguments?.getString("adjKwhUnits") ?: "0"
            // A missing argument turns into the text "null", so this case-insensitive test treats
            // a missing key and a literal "null" value alike. Both of those, and an empty value,
            // become "0.0".
            if (!arguments?.getString("asdAmount").toString().equals("null", ignoreCase = true)) {
                if (arguments?.getString("asdAmount").toString().isNotEmpty()) {
                    asdAmount = arguments?.getString("asdAmount").toString()

                } else {
                    asdAmount = "0.0"
                }
            } else {
                asdAmount = "0.0"
            }

            // The same absent-or-empty rule as asdAmount, applied to the "fpps" argument.
            if (!arguments?.getString("fpps").toString().equals("null", ignoreCase = true)) {
                if (arguments?.getString("fpps").toString().isNotEmpty()) {
                    fppcaSAmt = arguments?.getString("fpps").toString()

                } else {
                    fppcaSAmt = "0.0"
                }
            } else {
                fppcaSAmt = "0.0"
            }

            if (!arguments?.getString("fppr").toString().equals("null", ignoreCase = true)) {
                if (arguments?.getString("fppr").toString().isNotEmpty()) {
                    if (arguments?.getString("fppr").toString().toDouble() > 0.0) {
                        fppcaRAmt = arguments?.getString("fppr").toString()

                    } else {
                        fppcaRAmt = arguments?.getString("fppr").toString()

                    }
                } else {
                    fppcaRAmt = "0.0"
                }
            } else {
                fppcaRAmt = "0.0"
            }

            subsidyAmount = arguments?.getString("subsidyAmount").toString()

            arguments?.getString("demandExceeded")

            copyFlag=arguments?.getString("dmdVoilationFlag").toString()

            // takeUnless gives null for both a null and an empty argument, so the elvis operator
            // supplies "0.0" in either case.
            asdInstallment = arguments?.getString("asdInstallment").takeUnless { it.isNullOrEmpty() } ?: "0.0"

            // The !! makes a missing "totalPayableAmount" throw NullPointerException into the
            // outer catch. Example: "1200" plus installment "0.0" gives 1200.0, which is stored as
            // "1200.0".
            totalPayableAmount = (arguments?.getString("totalPayableAmount")!!
                .toDouble() + asdInstallment!!.toDouble()).toString()

            firstAmountTotal = (arguments?.getString("firstAmount").toString()
                .toDouble() + asdInstallment!!.toDouble()).toString()

            secondAmountTotal = (arguments?.getString("secondAmount").toString()
                .toDouble() + asdInstallment!!.toDouble()).toString()

            thirdAmountTotal = (arguments?.getString("thirdAmount").toString()
                .toDouble() + asdInstallment!!.toDouble()).toString()

            try {
                // This local shadows the accountNumber field and holds the same URL as qrcUrl; it
                // is used only to build the image at size 180. A failure is swallowed and leaves
                // logoBitmap null, and buildReceiptBitmaps then skips its merge.
                val accountNumber = Constants.INSTANCE.qrcConsURL+arguments?.getString("accountNumber").toString()
                logoBitmap = QRCodeUtils.generateQRCode(accountNumber, 180)
            } catch (e: Exception) {
                e.toString()
            }


            // Flag "Y" takes the English text from preferences and a fixed Devanagari text. "H"
            // uses fixed texts in both languages. Anything else, including "null", keeps the
            // Devanagari text at its single-space default and makes the English text a blank line.
            if(copyFlag.equals("Y",ignoreCase = true)){
                dviolenceMsg = SecurePreferences.getStringShared("dviolenceMsg","").toString()
                dviolenceMsgHindi = "\u092e\u093e\u0902\u0917 \u0915\u093e \u0909\u0932\u094d\u0932\u0902\u0918\u0928 \u0915\u0943\u092a\u092f\u093e \u0932\u094b\u0921 \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f\n\u0906\u0935\u0947\u0926\u0928 \u0915\u0930\u0947\u0902\u0964"
            }
            else if(copyFlag.equals("H",ignoreCase = true)){
                dviolenceMsg=" BILL IS ISSUED IN TERMS OF INTERIM ORDER\n OF HON'BLE HIGH COURT AND IS SUBJECT TO\n MODIFICATION AS PER FURTHER COURT ORDERS"
                dviolenceMsgHindi ="\u092f\u0939 \u092c\u093f\u0932 \u092e\u093e\u0928\u0928\u0940\u092f \u0909\u091a\u094d\u091a \u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0905\u0902\u0924\u0930\u093f\u092e\n\u0906\u0926\u0947\u0936 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u091c\u093e\u0930\u0940 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0924\u0925\u093e\n\u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0906\u0917\u093e\u092e\u0940 \u0906\u0926\u0947\u0936\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0907\u0938\u092e\u0947\u0902\n\u0938\u0902\u0936\u094b\u0927\u0928 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948\u0964\n"
            }
            else{
                dviolenceMsg=" \n"
            }

            meterNumber

            // The views are filled only after all derivations, so they show the adjusted supply
            // type and the totals with the installment added.
            binding.tvBillIssueDate.text = blIssueDate
            binding.tvMeterNumber.text = meterNumber
            binding.tvMonthYear.text = monthYear
            binding.tvPreviousReadingDate.text = previousReadingDate
            binding.tvPresentReadingDate.text = presentReadingDate
            binding.tvBillNumber.text = billNumber
            binding.tvDisconnectionDate.text = disconnectionDate
            binding.tvCurrentLps.text = currentLps
            binding.tvAccountNumber.text = accountNumber
            binding.tvReadingFromDate.text = previousReadingDate

            binding.tvRemainingCappingUnits.text = remainingCappingUnits
            binding.tvBillUnits.text =billUnits
            binding.tvMaxDemand.text = maxDemand
            binding.tvBillBasis.text = billBasis
            binding.tvBilledMonths.text = billedMonths
            binding.tvElectricityDuty.text = electricityDuty
            binding.tvGreenCess.text = greenCess
            binding.tvLastPaidAmount.text = lastPaidAmount
            binding.tvSubDivision.text = subDivision
            binding.tvTotalArrear.text = totalArrear
            binding.tvEnergyCharge.text = energyCharge
            binding.tvCapacitorCharge.text = capacitorCharge
            binding.tvCategoryCode.text = categoryCode
            binding.tvConsumerName.text = consumerName
            binding.tvPrevBillArrears.text = prevBillArrears
            binding.tvContractedLoad.text = contractedLoad
            binding.tvCurrentDueAmount.text = currentDueAmount
            binding.tvFixedCharge.text = fixedCharge
            binding.tvTotalPayableAmount.text = totalPayableAmount
            binding.tvMcgCharge.text = mcgCharge
            binding.tvOtherDues.text = otherDues
            binding.tvMf.text = mf
            binding.tvScno.text = scno
            binding.tvSolarWaterRebate.text = solarWaterRebate
            binding.tvDueDate.text = dueDate
            binding.tvDivision.text = division
            binding.tvAddress.text = address
            binding.tvLastPaymentDate.text = lastPaymentDate
            // These combined cells show "pf/supplyType" and the kWh/kVAh readings joined by a
            // slash, for example "0.95/20".
            binding.tvPfSupplyType.text = "$powerFactor/$supplyType"
            binding.tvProvisionalAmount.text = provisionalAmount
            binding.tvFuelCharge.text = fuelCharge
            binding.tvCurrentReading.text = "$currReadingKwh/$currReadingKvah"
            binding.tvPreviousReading.text = "$previousReadingKwh/$previousReadingKvah"
            binding.tvBilledUnits.text =billUnits
            binding.tvIcdAmount.text = icdAmount
            binding.tvFppcaRebate.text=fppcaRAmt
            binding.tvFppcaSurcharge.text=fppcaSAmt

            binding.tvAsdInstallment.text=asdInstallment

            // Runs last, so every field it formats is already set; if any step above threw, this
            // call is skipped and no bitmaps are built.
            buildReceiptBitmaps()
        } catch (e: Exception) {
            e.message
        }
        // The view is returned even when the try failed, so the screen shows whatever fields were
        // filled before the exception.
        return binding.root
    }
    var lpfSurcharge2: String? = null
    var loadUnit2: String? = null
    var maxDemand2: String? = null
    var additionalEc: String? = null

    // Prints the images on the printer at billData, or shows the printer list when none is set.
    fun sendImages(
        logoImage: Bitmap?, backgroundImage: Bitmap?, customerImage: Bitmap?, slipImage: Bitmap?
    ): Unit {
        // With billData set, this blocks the calling thread for the connect plus at least 1,100 ms
        // of sleeps (200 × 3 + 500), so it must not run on the main thread.
        if (billData.isNullOrEmpty()) {
            try {
                showPrinterList()
            } catch (e: Exception) {
            }
        }
        else {
            val printer = BluetoothPrinter()
            printer.connect(billData)

            val printer2 = ReceiptPrinter()
            printer2.initialize()
            printer2.printer = printer

            // Nothing is printed unless both the logo and the background image exist;
            // customerImage and slipImage are passed on even when they are null.
            if (logoImage != null && backgroundImage != null) {
                printer2.printBitmapThreshold(logoImage)
                Thread.sleep(200)
                printer2.printBitmapThreshold(backgroundImage)
                Thread.sleep(200)

                printer2.printBitmapThreshold(customerImage)
                Thread.sleep(200)
                printer2.printBitmapThreshold(slipImage)
                Thread.sleep(500)
            }
            // The connection is closed even when the image check skipped printing.
            printer.close()
        }
    }
    /**
     * Prints the number followed by a newline through the bound service; 2 prints as "2".
     */
    fun appendLine(boldWeight: Int) {
        printLine("$boldWeight\n")
    }

    fun printImages(
        Image1: Bitmap?,
        Image2: Bitmap?,
        Image3: Bitmap?,
        Image4: Bitmap?
    ) {
        // bitmapT returns printerDevice, so with no bound service the !! throws, the catch drops
        // the exception and nothing is printed. Otherwise the four images print in argument order
        // through ImagePrinter, which the bound service object must implement, or the cast fails
        // and is dropped in the same way.
        try {
            (bitmapT!! as ImagePrinter).printBitmap(Image1, printerDevice)
            (bitmapT!! as ImagePrinter).printBitmap(Image2, printerDevice)
            (bitmapT!! as ImagePrinter).printBitmap(Image3, printerDevice)
            (bitmapT!! as ImagePrinter).printBitmap(Image4, printerDevice)
        }catch (e:Exception){
            e.toString()
        }
    }
    /** Read by the print layouts; stored as address. */
    val addrLine2: String get() = address.toString()
    lateinit var fromDate: String
    lateinit var previousPayment: String
    lateinit var interestOnSD: String
    lateinit var toDate: String
    lateinit var previousBalance: String
    lateinit var paymentDate: String
    /** The connection number the print layouts read, which the arguments give as scno. */
    val connNo: String get() = scno
    lateinit var duesCurBill: String
    lateinit var dueDateAsd: String
    /** Read by the print layouts; stored as meterNumber. */
    val meterNo: String get() = meterNumber.toString()
    /** Read by the print layouts; stored as subDivision. */
    val subdivision: String get() = subDivision.toString()
    lateinit var asdRequired: String
    lateinit var appVersion: String

    /**
     * Prints the bill as text over Bluetooth through raw byte writes. The preprinted checkbox
     * chooses between a values-only layout aligned to pre-printed stationery and a self-contained
     * labelled receipt, and logoBitmap2 follows either layout when present.
     */
    fun printBill2() {
        // Without billData there is nothing to pass to connect, so showPrinterList runs instead
        // on the main thread, and nothing is printed.
        if (billData == null || billData!!.length == 0) {
            try {
                activity?.runOnUiThread { showPrinterList() }
            } catch (e: Exception) {
            }
        }else{
            // Everything after construction is inside the try, and the finally closes the
            // connection even when a write throws. Exceptions are only logged, so the caller is
            // not told that a print failed.
            val bluetoothPrinter = BluetoothPrinter()
            try {

            bluetoothPrinter.pause()

            bluetoothPrinter.connect(billData)

            bluetoothPrinter.pause()

            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.setPrinter(bluetoothPrinter)

            // Both branches encode every line as UTF-8 and write it straight to the Bluetooth
            // printer, so the column widths below are character counts and not pixels.
            if (binding.preprintedCheckBox.isChecked()) {
                // Values only, padded to fixed columns
                val CHAR_SET = Charsets.UTF_8
                var newLineBills2 = ""
                var newLineBills22 = ""
                var newLineBills: String
                var newLineBills1: String

                // The preference defaults to true, so with no setting two extra blank lines are
                // fed before the bill and two after it.
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    newLineBills2 = String.format(" %n")
                    newLineBills22 = String.format(" %n")
                }
                newLineBills = String.format(" %n%n")
                // Format widths pad but never truncate: a bill number longer than 18 characters
                // widens this line. Only the fields passed through take first have a bounded
                // width.
                newLineBills1 = String.format(
                    "      %18s%n",
                    billNumber
                )
                val line43 = String.format(
                    "        %13s     %4s%n%n",
                    connNo,
                    groupNo
                )
                val line44 = String.format(
                    "        %11s%n",
                    accountNumber
                )
                val line45 =
                    String.format(" %13s       %8s%n", presentReadingDate, monthYear)
                val line46 = String.format(
                    "  %8s        %8s%n",
                    previousReadingDate,
                    presentReadingDate
                )
                val line47 =
                    String.format("    %4s            %7s%n", billedMonths, monthYear)
                // Example: a division of 18 characters is cut to 14 and right-aligned, the
                // subdivision is cut to 12, and the two are joined by a slash.
                val line48 = String.format(
                    "  %14s/%12s%n%n",
                    division.take(14),
                    subdivision.take(12)
                )
                val line49 = String.format(
                    "    %8s        %8s%n%n",
                    dueDate,
                    disconnectionDate
                )
                val line50 = String.format(" %-24s%n", consumerName.take(24))
                val line51 = String.format("  %-59s%n", addrLine2.take(59))
                val line52 = String.format(" %n%n")
                val line53 = String.format(
                    "    %10s          %5s%n",
                    meterNo,
                    mf
                )
                val line54 = String.format(
                    "    %10s          %5s%n%n",
                    contractedLoad,
                    maxDemand
                )
                val line55 =
                    String.format("    %10s          %5s%n", categoryCode, supplyType)
                val line56 = String.format(" %n%n")
                // Each reading keeps only the text before its first dot, so "12345.67" prints as
                // "12345" and a value with no dot prints whole. %-7s left-aligns the previous
                // reading; the current reading and the units are right-aligned.
                val line57 = String.format(
                    "       %-7s %7s %6s%n",
                    previousReadingKwh.split(".")[0], currReadingKwh.split(".")[0],
                    billedUnitsKwh.split(".")[0]
                )
                val line58 = String.format(" %n")
                val line59 = String.format(
                    "       %-7s %7s %6s%n%n%n",
                    previousReadingKvah.split(".")[0], currReadingKvah.split(".")[0],
                    billedUnitsKvah.split(".")[0]
                )
                // pf is cut to four characters, so "0.987" prints as "0.98", with no rounding.
                val line60 = String.format(
                    "       %4s       %3s%n",
                    pf.take(4),
                    billBasis
                )
                val line61 = String.format(" %n%n%n")
                val line62 = String.format("%-20s%n", energyChargeRate)
                val line63 = String.format("                   %10s%n", energyCharge)
                val line64 = String.format("                   %10s%n", fixedCharge)
                val line65 = String.format("                   %10s%n%n", excessDemand)
                val line66 = String.format(
                    "                %6s/%6s%n",
                    fppcaSAmt,
                    fppcaRAmt
                )
                val line67 = String.format("                   %10s%n%n", electricityDuty)
                val line68 = String.format("                   %10s%n%n", greenCess)
                val line69 = String.format("                   %10s%n", lpfSurcharge)
                val line70 = String.format("                   %10s%n%n", provisionalAmount)
                val line71 = String.format("                   %10s%n", compensation)
                val line72 = String.format("                   %10s%n%n", solarWaterRebate)
                val line74 = String.format("                   %10s%n", icdAmount)
                val line75 = String.format("                   %10s%n%n%n", otherDues)
                val line76 = String.format("    GOU SUBSIDY:   %10s%n", gouSubsidy)
                val line77 = String.format(
                    "                   %10s%n%n",
                    currentDueAmount
                )
                val line78 = String.format(
                    "                   %10s%n",
                    prevBillArrears
                )
                val line79 = String.format("                   %10s%n%n%n", currentLps)
                val line80 = String.format(
                    "                   %10s%n%n",
                    totalPayableAmount
                )
                val line81 = String.format(
                    "                   %10s%n%n%n%n%n%n",
                    asdInstallment
                )
                val placeholderLine = String.format("                   %10s%n%n", "####")
                val line82 = String.format("                   %10s%n%n%n", lastPaidAmount)
                val line83 = String.format(" %n")
                val line84 = String.format("   %8s           %7s%n", firstDate, firstAmount)
                val line87 = String.format(
                    "   %8s           %7s%n",
                    secondDate,
                    secondAmount
                )
                val line90 = String.format("   %8s           %7s%n", thirdDate, thirdAmount)
                var line91 = ""
                // Capping units apply only to supply types whose text starts with "0.", "00.",
                // "17." or "18.": "0.5" and "17.25" match, but "10.5" does not.
                if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith(
                        "17."
                    ) || supplyType.startsWith(
                        "18."
                    )
                ) line91 =
                    "   T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                val line92 = String.format(" %n%n%n")
                val line93 = String.format("%-60s%n", commonMessageInBillPrint)
                val line94 = String.format("%-48s%n", blankLine)
                val line95 = String.format(
                    "                   %10s%n",
                    "v$appVersionNumber"
                )
                val line96 = String.format(" %n%n%n")
                var newLineBills3 = ""
                var newLineBills4 = ""
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    newLineBills3 = String.format(" %n")
                    newLineBills4 = String.format(" %n")
                }
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    receiptPrinter.printer
                        .write(newLineBills2.toByteArray(CHAR_SET))
                    receiptPrinter.printer
                        .write(newLineBills22.toByteArray(CHAR_SET))
                }

                receiptPrinter.printer.write(newLineBills.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(newLineBills1.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line43.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line44.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line45.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line46.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line47.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line48.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line49.toByteArray(CHAR_SET))
                // Pauses of 100 ms between groups of writes pace the data sent to the printer;
                // this branch sleeps five times, adding 500 ms to the print.
                Thread.sleep(100)
                receiptPrinter.printer.write(line50.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line51.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line52.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line53.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line54.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line55.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line56.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line57.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line58.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line59.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line60.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line61.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line62.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line63.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line64.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line65.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer.write(line66.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line67.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line68.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line69.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line70.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line71.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line72.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line74.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line75.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line76.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line77.toByteArray(CHAR_SET))
                Thread.sleep(100)

                receiptPrinter.printer.write(line78.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line79.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line80.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line81.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line82.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line84.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line87.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line90.toByteArray(CHAR_SET))
                Thread.sleep(100)
                // An empty line91 still writes a line separator, so the rows that follow stay in
                // the same place whether or not capping units are shown.
                receiptPrinter.printer
                    .write(String.format("%s%n", line91).toByteArray(CHAR_SET))
                // Only copy flag "Y" adds the padded blank row here; flag "H" changes the message
                // texts in onCreateView but not the rows printed here.
                if (copyFlag.equals("Y", ignoreCase = true)) {
                    receiptPrinter.printer.write(line94.toByteArray(CHAR_SET))
                }
                Thread.sleep(100)

                receiptPrinter.printer.write(line95.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line96.toByteArray(CHAR_SET))
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    receiptPrinter.printer
                        .write(newLineBills3.toByteArray(CHAR_SET))
                    receiptPrinter.printer
                        .write(newLineBills4.toByteArray(CHAR_SET))
                }
            } else {
                var newLineBills = ""
                var newLineBills2 = ""
                var newLineBills3: String
                val CHAR_SET = Charsets.UTF_8
                // The labelled receipt is sized for narrow paper; for example, "BILL NO:" plus
                // %-12s takes 20 columns before the line separator.
                newLineBills = String.format("----------------------%n")
                newLineBills2 = String.format("   NORTHWIND GRID     %n")
                var lineBills3 = String.format("  SUPPLY COMPANY      %n")
                val lineBills4 = String.format("  GSTN:00ABCDE1234F1Z5%n")
                val lineBills5 = String.format("----------------------%n")
                val line7 = String.format("   ELECTRICITY BILL   %n")
                val line8 = String.format("----------------------%n")
                val line9 = String.format("BILL NO:%-12s%n", billNumber)
                val line10 = String.format(
                    "CONN. NO:%14s%n",
                    connNo
                )
                val line11 = String.format(
                    "ACCOUNT NO:%-12s%n",
                    accountNumber
                )
                val line12 = String.format("METER NO  :%-12s%n", meterNo)
                val line13 = String.format("CATEGORY  :%-12s%n", categoryCode)
                val line14 = String.format(
                    "CONTRACTED LOAD:%-7s%n",
                    contractedLoad + loadUnit
                )
                val line15 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val line16 = String.format(
                    "FROM DATE :%-12s%n",
                    previousReadingDate
                )
                val line17 = String.format(
                    "TO DATE   :%-12s%n",
                    presentReadingDate
                )
                val line18 = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val line19 = String.format("BILL MONTH:%-12s%n", monthYear)
                val line20 = String.format("DUE DATE  :%-12s%n", dueDate)
                val line21 =
                    String.format("DISC. DATE:%-12s%n", disconnectionDate)
                val line22 = String.format("DIVISION  :%-12s%n", division.take(12))
                val line23 =
                    String.format("SUBDIVISION:%-11s%n", subdivision.take(11))
                val line24 = String.format(
                    "NAME      :%-12s%n",
                    consumerName.take(12)
                )
                val line25 = String.format("ADDRESS   :%-48s%n", addrLine2.take(48))
                // MF and PF are left-aligned in 5 and 6 columns, so "1" and "0.95" print as "MF :1
                // PF :0.95  ".
                var line26 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val line27 = String.format(" %n%n")
                val line28 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val line29 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val line30 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val line31 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val line32 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val line33 = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val line34 = String.format("BILL BASIS  :%10s%n", billBasis)
                newLineBills3 = String.format(" %n%n%n")
                val line36 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val line37 = String.format("%-22s%n", energyChargeRate)
                val line38 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                val line39 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                val line40 = String.format("E.D          :%9s%n", electricityDuty)
                val line41 = String.format("FUEL CHG     :%9s%n", fuelCharge)
                val line42 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val line43 = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val line44 = String.format("APPS         :%9s%n", additionalEC)
                val line45 = String.format("GREEN CESS   :%9s%n", greenCess)
                val line46 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val line47 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val line48 = String.format("OTHER DUES   :%9s%n", otherDues)
                val line49 = String.format("GOU SUBSIDY  :%9s%n", gouSubsidy)
                val line50 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val line51 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val line52 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val line53 = String.format("CURRENT LPS  :%9s%n", currentLps)
                val line54 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val line55 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val line56 =
                    String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val line57 = String.format(" %n")
                val line58 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val line59 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val line60 = String.format("INT ON SD    :%9s%n", icdAmount)
                val line61 = String.format(" %n")
                var line62 = ""
                if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith(
                        "17."
                    ) || supplyType.startsWith(
                        "18."
                    )
                ) line62 =
                    "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                // %45s right-aligns the common message in 45 columns, so a short message is pushed
                // to the right edge and a longer one prints whole.
                val line63 = String.format("%45s%n", commonMessageInBillPrint)
                val line64 = String.format("%-48s%n", blankLine)
                val line65 = String.format(" %n%n")
                // The lines from here to line72 repeat the connection, account, total, bill date,
                // due date and asdAmount as a closing block after the blank lines of line65.
                val line66 =
                    String.format(
                        "CONN. NO:%14s%n",
                        connNo
                    )
                val line67 = String.format("ACCOUNT NO:%12s%n", accountNumber)
                val line68 = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val line69 = String.format("BILL DATE  :%12s%n", blIssueDate)
                val line70 = String.format("DUE DATE   :%12s%n", dueDate)
                val line71 = String.format("ASD RQD      :%12s%n", asdAmount)
                val line72 = String.format("              v%-9s%n", appVersionNumber)
                receiptPrinter.printer
                    .write(newLineBills.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(newLineBills2.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(lineBills3.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(lineBills4.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(lineBills5.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line7.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line8.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line9.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line10.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line11.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line12.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line13.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line14.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line15.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line16.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line17.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line18.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line19.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line20.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line21.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line22.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line23.toByteArray(CHAR_SET))

                receiptPrinter.printer
                    .write(line24.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line25.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line26.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line27.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line28.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line29.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line30.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line31.toByteArray(CHAR_SET))


                receiptPrinter.printer
                    .write(line32.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line33.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line34.toByteArray(CHAR_SET))
                // line27, two blank lines, is written a second time here to separate the readings
                // from the charges.
                receiptPrinter.printer
                    .write(line27.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line36.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line37.toByteArray(CHAR_SET))

                receiptPrinter.printer
                    .write(line38.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line39.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line40.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line41.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line42.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line43.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line44.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line45.toByteArray(CHAR_SET))

                receiptPrinter.printer
                    .write(line46.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line47.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line48.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line49.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line50.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line51.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line52.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line53.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line54.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line55.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line56.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line57.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line58.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line59.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line60.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line61.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(String.format("%s%n", line62).toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line63.toByteArray(CHAR_SET))
                Thread.sleep(100)
                if (copyFlag.equals("Y", ignoreCase = true)) {
                    receiptPrinter.printer
                        .write(line64.toByteArray(CHAR_SET))
                }
                receiptPrinter.printer
                    .write(line65.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line66.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line67.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line68.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line69.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line70.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line71.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line72.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(newLineBills3.toByteArray(CHAR_SET))
            }
            // The image is printed after either layout and before the connection closes; slips go
            // out without it when it is null.
            if (logoBitmap2 != null) {
                receiptPrinter.centerAlign()
                receiptPrinter.printBitmapDithered(logoBitmap2)
                Thread.sleep(100)
            }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
            bluetoothPrinter.close()
            }
        }
    }

    /** The rate line printed under the energy charge ("@" and the supply type's rate). */
    val energyChargeRate: String get() = chargeRate

    fun initDialogHelper() {
        alertDialogHelper = AlertDialog.Builder(requireContext())
    }

    /** Leaves the preview for the billing screen. */
    fun cancelBill() {
        parentFragmentManager.popBackStack()
    }

    var asdInstAmt: String = ""
    /**
     * Printed in the bitmap's deposit row after asdAmount; it starts empty and nothing in this
     * class sets it.
     */
    var cappingNote: String=""
    var adjKwhUnits: String="";
 /**
  * Builds the bill images from the fields. The three text blocks become bitmap, barcodeBitmap and
  * bitmapP, and the totals and notices are drawn into one image with a text size per line, which
  * is merged with logoBitmap into bitmapQ. It reads the fields that onCreateView sets, so it must
  * run after them.
  */
 fun buildReceiptBitmaps() {
        val sb1 = StringBuilder()
        val sb2 = StringBuilder()
        val sb3 = StringBuilder()
        sb1.setLength(0)
        sb2.setLength(0)
        sb3.setLength(0)
        // Cleared first, so if rendering fails they are null and do not hold images from an
        // earlier call.
        bitmap = null
        barcodeBitmap = null
        // The labels are Devanagari, and %-14s pads each value on the right to 14 characters.
        // billedMonths has every "D" or "d" replaced by a Devanagari word, so "30D" prints as 30
        // followed by that word.
        sb1.append("\n\n\n")
            .append(String.format("बिल संख्या  %-14s\n", billNumber))
            .append(String.format("खाता संख्या          %-14s\n", accountNumber))
            .append(String.format("कनेक्शन संख्या    %-14s\n", scno))
            .append(String.format("मीटर संख्या           %-14s\n", meterNumber))
            .append(String.format("श्रेणी/सप्लाई प्रकार  %-6s/%-6s\n",categoryCode, supplyType))
            .append(String.format("स्वीकृत भार           %-14s\n", contractedLoad + loadUnit))
            .append(String.format("दिनांक से               %-14s\n", previousReadingDate))
            .append(String.format("दिनांक तक            %-14s\n", presentReadingDate))
            .append(String.format("अवधि                      %-14s\n", billedMonths.replace("D", "दिन", ignoreCase = true)))
            .append(String.format("बिल माह               %-14s\n", monthYear))
            .append(String.format("देय तिथि               %-14s\n", dueDate))
            .append(String.format("विच्छेदन तिथि       %-14s",disconnectionDate))

        // Division and subdivision are cut to 16 characters, the name to 20 and the address to 48;
        // the address is still padded to at least 20.
        sb2
            .append(String.format("खंड                  %-16s\n", division.take(16)))
            .append(String.format("उपखंड               %-16s\n", subDivision.take(16)))
            .append(String.format("नाम %-20s\n", consumerName.take(20)))
            .append(String.format("पता %-20s\n", address.take(48)))
            .append(String.format("गुणांक  %8s    पीएफ  %8s\n", mf, pf))
            .append("\n")
            .append(String.format("वर्तमान रीडिंग(KWH) %17s\n", currReadingKwh))
            .append(String.format("पिछली रीडिंग(KWH) %17s\n", previousReadingKwh))
            .append(String.format("उपभोग यूनिट(KWH)  %17s\n", billedUnitsKwh))
            .append(String.format("वर्तमान रीडिंग(KVAH) %16s\n", currReadingKvah))
            .append(String.format("पिछली रीडिंग(KVAH) %16s\n", previousReadingKvah))
            .append(String.format("उपभोग यूनिट(KVAH)  %16s\n", billedUnitsKvah))
            .append(String.format("दर्ज मांग  %5s     बिल आधार  %5s",maxDemand, billBasis))
        // The charges block gives each sign in its label and places the rate line from
        // energyChargeRate directly under the energy charge.
        sb3.append("\n\n")
            .append(String.format("विद्युत मूल्य(+)               %14s\n", energyCharge))
            .append(String.format("%-20s\n", energyChargeRate))
            .append(String.format("फिक्सड चार्ज(+)             %14s\n", fixedCharge))
            .append(String.format("डिमान्ड चार्ज(+)               %15s\n", excessDemand))
            .append(String.format("विद्युत कर(+)                 %15s\n", electricityDuty))
            .append(String.format("अतिरिक्त अधिभार(+)        %14s\n", additionalEC))
            .append(String.format("हरित ऊर्जा उपकर(+)        %14s\n", greenCess))
            .append(String.format("एलपीएफ अधिभार(+)        %14s\n", lpfSurcharge))
            .append(String.format("अस्थाई जमा समायोजन(+) %13s\n", provisionalAmount))
            .append(String.format("एफपीपीसीए अधिभार(+)   %13s\n", fppcaSAmt))
            .append(String.format("एफपीपीसीए छूट(-)         %14s\n", fppcaRAmt))
            .append(String.format("वोल्टेज आपूर्ति छूट(-)        %14s\n", voltageSupplyRebate))
            .append(String.format("सोलर वाटर हीटर छूट(-)    %14s\n", solarWaterRebate))
            .append(String.format("अन्य देय(+/-)                   %13s\n", otherDues))
            .append(String.format("उत्तराखंड सरकार सब्सिडी(-)%9s",gouSubsidy))

        // ----------- Step 1: Prepare text blocks, each with its own text size -----------
        val blocks = listOf(
            String.format("वर्तमान योग                %16s", currentDueAmount) to 26f,
            String.format("विलम्ब भुगतान अधिभार  %15s", currentLps) to 26f,
            String.format("पिछला बकाया                %16s", prevBillArrears) to 26f,
            String.format("अतिरिक्त प्रतिभूति किस्त  %14s", asdInstallment) to 26f,
            String.format("कुल देय राशि    %16s", totalPayableAmount) to 32f,
            String.format("पिछली भुगतान राशि    %16s", lastPaidAmount) to 26f,
            String.format("भुगतान तिथि            %14s", lastPaymentDate) to 26f,
            String.format("प्रतिभूति पर ब्याज           %16s", icdAmount) to 26f,
            String.format("%s",if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith("18.")) "टी.कैप:" + totalCappingUnits + "    आर.कैप:" + remainingCappingUnits else "") to 26f,
            String.format("%20s", "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।") to 26f,
            String.format("%30s", footerText) to 26f,
            String.format("%40s", dviolenceMsgHindi) to 24f,
            String.format("कनेक्शन संख्या   %8s", scno) to 26f,
            String.format("अपेक्षित प्रतिभूति      %17s", asdAmount) to 26f,
            String.format("जमा प्रतिभूति      %17s",cappingNote) to 26f,
            String.format("समायोजन यूनिट(KWH) %14s", adjKwh) to 26f,
        )

        // The three text blocks go to renderTextToBitmap. The totals blocks are drawn here instead
        // because each entry needs its own size, such as 32 for the total payable line and 24 for
        // the Devanagari notice.
        bitmap = renderTextToBitmap(sb1.toString())
        barcodeBitmap = renderTextToBitmap(sb2.toString())
        bitmapP = renderTextToBitmap(sb3.toString())

// ----------- Step 2: Check for hidden overflow in each block -----------
        val paint = Paint().apply {
            // No typeface is set, so this paint uses the platform default, unlike the sans-serif
            // paint in textToBitmap.
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
        }

        // The same 400-pixel width that textToBitmap uses.
        val pageWidth = 400f
        val safeBlocks = mutableListOf<Pair<String, Float>>()

        // Each block is first split at its newlines, so a multi-line notice becomes several
        // entries that keep the block's size. An empty block, such as the capping line for other
        // supply types, still becomes one empty entry and takes up one row.
        for ((text, textSize) in blocks) {
            paint.textSize = textSize
            val lines = text.split("\n")

            for (line in lines) {
                if (paint.measureText(line) > pageWidth) {
                    // Break long line into multiple visual chunks
                    var start = 0
                    while (start < line.length) {
                        // breakText counts the characters that fit in 400 pixels from start, so a
                        // 1,000-pixel line at size 26 yields three chunks, the last one shorter.
                        val breakCount = paint.breakText(line, start, line.length, true, pageWidth, null)
                        val chunk = line.substring(start, start + breakCount)
                        safeBlocks.add(chunk to textSize)
                        start += breakCount
                    }
                } else {
                    // Fits fine
                    safeBlocks.add(line to textSize)
                }
            }
        }

// ----------- Step 3: Estimate final total height -----------
        var totalHeight = 0f
        // Height is summed per entry at that entry's own size, so a size-32 line adds a taller row
        // than the size-26 lines. The conversion to Int below drops any fraction of a pixel.
        for ((text, textSize) in safeBlocks) {
            paint.textSize = textSize
            totalHeight += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }

// ----------- Step 4: Render final image -----------
        val bitmapK = Bitmap.createBitmap(pageWidth.toInt(), totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapK)
        canvas.drawColor(Color.WHITE)

        // The first baseline uses the paint's current size, which after Step 3 is the last entry's
        // size. Both the first and the last block use 26, so the first row's ascent fits.
        var yOffset = -paint.fontMetrics.top
        for ((text, textSize) in safeBlocks) {
            paint.textSize = textSize
            canvas.drawText(text, 0f, yOffset, paint)
            yOffset += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }

// ----------- Step 5: Merge with logo -----------
        logoBitmap?.let { bitmapQ = BitmapUtils.INSTANCE.mergeBitmapsVertical(bitmapK, it) }

    }

    /**
     * Shows a toast or a dialog, so it must run on the main thread; printBill2 posts it with
     * runOnUiThread for that reason. With Bluetooth off, only the toast appears.
     */
    fun showPrinterList() {
        if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
            Toast.makeText(requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()
            return
        }
        BluetoothPrinterHelper(requireContext()).showPrinterListDialog()
    }

    fun printLine(text: String) = printText(text)

    private var printFooter: String? = null

    /**
     * Prints the same bill as printBill2, but through ReceiptPrinter.printText rather than raw
     * byte writes. A "V2" firmware preference selects one of two pre-printed column layouts.
     */
    fun printBill() {
        // Runs entirely on the calling thread, including the connect and every 100 ms sleep.
        // Exceptions from connect or printText are not caught here; they reach the caller, and
        // disconnect then does not run.
        if (!billData.isNullOrEmpty()) {

            val bluetoothPrinter = BluetoothPrinter()
            bluetoothPrinter.reset()
            bluetoothPrinter.connect(billData)
            bluetoothPrinter.reset()

            val printer = ReceiptPrinter().apply {
                setPrinter(bluetoothPrinter)
            }

            if (binding.preprintedCheckBox.isChecked) {

                // A null preference becomes the text "null" through toString, which selects the
                // older layout just like any value other than "V2".
                val version =
                    SecurePreferences.getStringShared("selectFirmware", null).toString()

                if (version == "V2") {

                    var line1 = ""
                    var line2 = ""
                    // The preference defaults to true, so with no setting two blank lines are
                    // printed before the bill and two after it.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        line1 = String.format(" %n")
                        line2 = String.format(" %n")
                    }
                    val line3 = String.format(" %n")
                    val line4 = String.format("      %18s%n", billNumber)
                    val line5 = String.format(" %n%n")
                    val line6 = String.format(" %13s       %8s%n", scno, presentReadingDate)
                    val line7 = String.format("        %11s%n", accountNumber)
                    val line8 = String.format("  %8s        %8s%n%n", previousReadingDate, presentReadingDate)
                    // %2s leaves two columns each for the group and the billed months; longer
                    // values widen the line and shift the month-year to the right.
                    val line9 = String.format("  %2s        %2s     %7s%n", groupNo, billedMonths, monthYear)
                    val line10 = String.format("  %14s/%12s%n", division.take(14), subDivision.take(12))
                    val line11 = String.format("    %8s        %8s%n%n", dueDate, disconnectionDate)
                    val line12 = String.format(" %-24s%n", consumerName.take(24))
                    val line13 = String.format("  %-59s%n", address.take(59))
                    val line14 = String.format(" %n%n")
                    val line15 = String.format("    %10s       %5s%3s%n", meterNumber, contractedLoad, loadUnit)
                    val line16 = String.format("                       %5s%n%n", mf)
                    val line17 = String.format("      %6s           %6s%n", categoryCode, supplyType)
                    val line18 = String.format(" %n%n%n")
                    val line19 = String.format(
                        "       %-7s %7s %6s%n",
                        previousReadingKwh.split(".")[0],
                        currReadingKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                    val line20 = String.format(" %n")
                    val line21 = String.format(
                        "       %-7s %7s %6s%n",
                        previousReadingKvah.split(".")[0],
                        currReadingKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    )
                    // The maximum demand is printed after a literal "MDI-" prefix and left-aligned
                    // in 5 columns.
                    val line22 = String.format("               %4s%-5s%n", "MDI-", maxDemand)
                    val line23 = String.format("       %4s              %-3s%n", pf.take(4), billBasis)
                    val line24 = String.format(" %n%n%n")
                    // The rate text and the energy charge share one row: %-20s pads the rate, then
                    // %9s right-aligns the charge.
                    val line25 = String.format("%-20s%9s%n", energyChargeRate, energyCharge)
                    val line26 = String.format("              FC:  %10s%n", fixedCharge)
                    val line27 = String.format("               %14s%n%n", excessDemand)
                    val line28 = String.format("                   %10s%n", voltageSupplyRebate)
                    val line29 = String.format("                   %10s%n", lpfSurcharge)
                    val line30 = String.format("                   %10s%n", solarWaterRebate)
                    val line31 = String.format("                   %10s%n", provisionalAmount)
                    val line32 = String.format("                   %10s%n", otherDues)
                    val line33 = String.format("   GOU SUBSIDY:    %10s%n", gouSubsidy)
                    val line34 = String.format("        FUEL CHG:  %10s%n", fuelCharge)
                    val line35 = String.format("   FPPCA(REFUND):  %10s%n", fppcaRAmt)
                    val line36 = String.format("           FPPCA:  %10s%n", fppcaSAmt)
                    val line37 = String.format("                   %10s%n", compensation)
                    val line38 = String.format("              ED:  %10s%n%n", electricityDuty)
                    val line39 = String.format("              GC:  %10s%n", greenCess)
                    val line40 = String.format("                   %10s%n", currentDueAmount)
                    val line41 = String.format(" %n")
                    val line42 = String.format("             ARR:  %10s%n", prevBillArrears)
                    val line43 = String.format("             LPS:  %10s%n", currentLps)
                    String.format(" %n")
                    val line44 = String.format("            APPS:  %10s%n", additionalEC)
                    val line45 = String.format("ASD INSTALLMENT :  %10s%n", asdInstallment)
                    val line46 = String.format("         NET DUE: %10s%n", totalPayableAmount)
                    val line47 = String.format(" %n%n")
                    val line48 = String.format("    %8s      %11s%n", lastPaymentDate, lastPaidAmount)
                    val line49 = String.format("      INT ON SD:   %10s%n", icdAmount)
                    val line50 = String.format(" %n")
                    val line51 = String.format("   %8s           %7s%n", firstDate, firstAmount)
                    val line52 = String.format("   %8s           %7s%n", secondDate, secondAmount)
                    val line53 = String.format("   %8s           %7s%n", thirdDate, thirdAmount)
                    // Capping units are printed only for these supply types
                    val line54 = String.format(
                        "%s%n",
                        if (supplyType.startsWith("0.") || supplyType.startsWith("00.") ||
                            supplyType.startsWith("17.") || supplyType.startsWith("18.")
                        ) "       T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits else ""
                    )
                    val line55 = String.format(" %n%n%n")
                    val line56 = String.format("        %14s%n", scno)
                    val line57 = String.format("        %17s%n", billNumber)
                    val line58 = String.format("  %22s%n", "GSTN:00XXXXX0000X0X0")
                    val line59 = String.format("  %12s%-10s%n", "BILL AMT:", totalPayableAmount)
                    val line60 = String.format("        ASD RQD:   %10s%n", asdAmount)
                    val line61 = String.format("%-60s%n", commonMessageInBillPrint)
                    val line62 = String.format("%-48s%n", blankLine)
                    val line63 = String.format("%11s%n", "v" + appVersionNumber)
                    val line64 = String.format(" %n%n%n")
                    var line65 = ""
                    var line66 = ""
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        line65 = String.format(" %n")
                        line66 = String.format(" %n")
                    }

                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        // The print order differs from the numbering in two places: line44 (APPS)
                        // prints between line39 and line40, and line55's blank lines come before
                        // the capping row of line54.
                        printer.printText(line1)
                        printer.printText(line2)
                    }
                    printer.printText(line3)
                    printer.printText(line4)
                    printer.printText(line5)
                    printer.printText(line6)
                    printer.printText(line7)
                    printer.printText(line8)
                    printer.printText(line9)
                    printer.printText(line10)
                    printer.printText(line11)
                    Thread.sleep(100)
                    printer.printText(line12)
                    printer.printText(line13)
                    printer.printText(line14)
                    printer.printText(line15)
                    printer.printText(line16)
                    printer.printText(line17)
                    printer.printText(line18)
                    printer.printText(line19)
                    printer.printText(line20)
                    printer.printText(line21)
                    printer.printText(line22)
                    printer.printText(line23)
                    printer.printText(line24)
                    printer.printText(line25)
                    printer.printText(line26)
                    printer.printText(line27)
                    printer.printText(line28)
                    printer.printText(line29)
                    printer.printText(line30)
                    printer.printText(line31)
                    printer.printText(line32)
                    printer.printText(line33)
                    printer.printText(line34)
                    Thread.sleep(100)
                    printer.printText(line35)
                    printer.printText(line36)
                    printer.printText(line37)
                    printer.printText(line38)
                    printer.printText(line39)
                    printer.printText(line44)
                    printer.printText(line40)
                    printer.printText(line41)
                    printer.printText(line42)
                    printer.printText(line43)
                    printer.printText(line45)
                    printer.printText(line46)
                    printer.printText(line47)
                    printer.printText(line48)
                    printer.printText(line49)
                    printer.printText(line50)
                    printer.printText(line51)
                    printer.printText(line52)
                    printer.printText(line53)
                    Thread.sleep(100)
                    printer.printText(line55)
                    printer.printText(line54)
                    printer.printText(line56)
                    printer.printText(line57)
                    printer.printText(line58)
                    printer.printText(line59)
                    printer.printText(line60)
                    printer.printText(line61)
                    printer.printText(line62)
                    Thread.sleep(100)
                    printer.printText(line63)
                    printer.printText(line64)
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        printer.printText(line65)
                        printer.printText(line66)
                    }

                } else {

                    // The older layout is narrower: the name is cut to 21, the division to 12 and
                    // the subdivision to 10, while the address allows 70 and the common message is
                    // padded to 90.
                    val line1 = String.format("  %n")
                    val line2 = String.format("     %18s%n", billNumber)
                    val line3 = String.format("     %n")
                    val line4 = String.format("     %n")
                    val line5 = String.format("%13s  %8s%n", scno, presentReadingDate)
                    val line6 = String.format("    %12s       %n", accountNumber)
                    val line7 = String.format(" %9s    %9s%n", previousReadingDate, presentReadingDate)
                    val line8 = String.format("     %n")
                    val line9 = String.format("%2s     %5s   %7s%n", groupNo, billedMonths, monthYear)
                    val line10 = String.format("%12s/%10s%n", division.take(12), subDivision.take(10))
                    val line11 = String.format("  %8s     %8s%n", dueDate, disconnectionDate)
                    val line12 = String.format("     %n")
                    val line13 = String.format("  %-21s%n", consumerName.take(21))
                    val line14 = String.format(" %-70s%n", address.take(70))
                    val line15 = String.format("     %n")
                    val line16 = String.format("  %10s  %5s%3s%n", meterNumber, contractedLoad, loadUnit)
                    val line17 = String.format("                 %5s%n", mf)
                    val line18 = String.format("     %n")
                    val line19 = String.format("    %6s       %6s%n", categoryCode, supplyType)
                    val line20 = String.format("     %n")
                    val line21 = String.format("     %n")
                    val line22 = String.format("     %n")
                    val line23 = String.format(
                        "  %7s %7s%6s%n",
                        previousReadingKwh.split(".")[0],
                        currReadingKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                    val line24 = String.format("     %n")
                    val line25 = String.format(
                        "  %7s %7s%6s%n",
                        previousReadingKvah.split(".")[0],
                        currReadingKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    )
                    val line26 = String.format("           %4s%-5s  %n", "MDI-", maxDemand)
                    val line27 = String.format("   %4s            %3s%n", pf.take(4), billBasis)
                    val line28 = String.format("     %n")
                    val line29 = String.format("     %n")
                    val line30 = String.format("     %n")
                    val line31 = String.format("%-16s %6s%n", energyChargeRate, energyCharge)
                    val line32 = String.format("         FC: %10s%n", fixedCharge)
                    val line33 = String.format("             %10s%n", excessDemand)
                    val line34 = String.format("     %n")
                    val line35 = String.format("             %10s%n", voltageSupplyRebate)
                    val line36 = String.format("             %10s%n", lpfSurcharge)
                    val line37 = String.format("             %10s%n", solarWaterRebate)
                    val line38 = String.format("             %10s%n", provisionalAmount)
                    val line39 = String.format("             %10s%n", otherDues)
                    val line40 = String.format(" GOU SUBSIDY :%10s%n", gouSubsidy)
                    val line41 = String.format("   FUEL CHG: %10s%n", fuelCharge)
                    val line42 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                    val line43 = String.format("      FPPCA: %10s%n", fppcaSAmt)
                    val line44 = String.format("             %10s%n", compensation)
                    val line45 = String.format("         ED: %10s%n", electricityDuty)
                    val line46 = String.format("     %n")
                    val line47 = String.format("         GC: %10s%n", greenCess)
                    val line48 = String.format("       APPS: %10s%n", additionalEC)
                    val line49 = String.format("             %10s%n", currentDueAmount)
                    val line50 = String.format("     %n")
                    val line51 = String.format("        ARR: %10s%n", prevBillArrears)
                    val line52 = String.format("        LPS: %10s%n", currentLps)
                    val line53 = String.format("ASD INSTALLMENT: %7s%n", asdInstallment)
                    String.format("     %n")
                    val line54 = String.format("    NET DUE: %10s%n", totalPayableAmount)
                    val line55 = String.format("     %n")
                    val line56 = String.format("     %n")
                    val line57 = String.format(" %10s  %10s%n", lastPaymentDate, lastPaidAmount)
                    val line58 = String.format("  INT ON SD: %10s%n", icdAmount)
                    val line59 = String.format("    %n")
                    val line60 = String.format("  %8s      %7s%n", firstDate, firstAmount)
                    val line61 = String.format("  %8s      %7s%n", secondDate, secondAmount)
                    val line62 = String.format("  %8s      %7s%n", thirdDate, thirdAmount)
                    val line63 = String.format("   %n")
                    val line64 = String.format("   %n")
                    String.format("   %n")
                    String.format("   %n")
                    // Capping units are printed only for these supply types
                    val line65 = String.format(
                        "%s%n",
                        if (supplyType.startsWith("0.") || supplyType.startsWith("00.") ||
                            supplyType.startsWith("17.") || supplyType.startsWith("18.")
                        ) "       T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits else ""
                    )

                    //---------------- Footer  -----------------------------//
                    val line66 = String.format("         %14s%n", scno)
                    val line67 = String.format("      %17s%n", billNumber)
                    val line68 = String.format(" %22s%n", "GSTN:00XXXXX0000X0X0")
                    val line69 = String.format("%11s %11s%n", "BILL AMT:", totalPayableAmount)
                    val line70 = String.format("    ASD RQD: %10s%n", asdAmount)
                    val line71 = String.format(" %-90s%n", commonMessageInBillPrint)
                    val line72 = String.format("%-48s%n", blankLine)
                    val line73 = String.format("%6s%n", "v" + appVersionNumber)
                    val line74 = String.format("     %n")
                    val line75 = String.format("     %n")
                    val line76 = String.format("     %n")
                    val line77 = String.format("     %n")

                    // Lines print in numbering order, with a 100 ms pause after each group; only
                    // copyFlag "Y" adds line72.
                    printer.printText(line1)
                    printer.printText(line2)
                    printer.printText(line3)
                    printer.printText(line4)
                    printer.printText(line5)
                    printer.printText(line6)
                    printer.printText(line7)
                    printer.printText(line8)
                    printer.printText(line9)
                    printer.printText(line10)
                    printer.printText(line11)
                    Thread.sleep(100)
                    printer.printText(line12)
                    printer.printText(line13)
                    printer.printText(line14)
                    printer.printText(line15)
                    printer.printText(line16)
                    printer.printText(line17)
                    printer.printText(line18)
                    printer.printText(line19)
                    printer.printText(line20)
                    printer.printText(line21)
                    printer.printText(line22)
                    printer.printText(line23)
                    printer.printText(line24)
                    printer.printText(line25)
                    printer.printText(line26)
                    printer.printText(line27)
                    printer.printText(line28)
                    printer.printText(line29)
                    printer.printText(line30)
                    Thread.sleep(100)
                    printer.printText(line31)
                    printer.printText(line32)
                    printer.printText(line33)
                    printer.printText(line34)
                    printer.printText(line35)
                    printer.printText(line36)
                    printer.printText(line37)
                    printer.printText(line38)
                    printer.printText(line39)
                    printer.printText(line40)
                    printer.printText(line41)
                    printer.printText(line42)
                    printer.printText(line43)
                    printer.printText(line44)
                    printer.printText(line45)
                    printer.printText(line46)
                    printer.printText(line47)
                    printer.printText(line48)
                    printer.printText(line49)
                    printer.printText(line50)
                    printer.printText(line51)
                    printer.printText(line52)
                    printer.printText(line53)
                    printer.printText(line54)
                    printer.printText(line55)
                    printer.printText(line56)
                    printer.printText(line57)
                    printer.printText(line58)
                    printer.printText(line59)
                    printer.printText(line60)
                    printer.printText(line61)
                    printer.printText(line62)
                    printer.printText(line63)
                    printer.printText(line64)
                    Thread.sleep(100)
                    printer.printText(line65)
                    printer.printText(line66)
                    printer.printText(line67)
                    printer.printText(line68)
                    printer.printText(line69)
                    printer.printText(line70)
                    printer.printText(line71)
                    Thread.sleep(100)
                    if (copyFlag.equals("Y", ignoreCase = true)) {
                        printer.printText(line72)
                    }
                    printer.printText(line73)
                    printer.printText(line74)
                    printer.printText(line75)
                    printer.printText(line76)
                    printer.printText(line77)
                }

            } else {

                // The same labelled receipt as in printBill2, sent through printText; here the GOU
                // SUBSIDY label carries "(-)".
                val line1 = String.format("----------------------%n")
                val line2 = String.format("   NORTHWIND ENERGY   %n")
                val line3 = String.format("  ELECTRIC UTILITY    %n")
                val line4 = String.format("  GSTN:00XXXXX0000X0X0%n")
                val line5 = String.format("----------------------%n")
                val line6 = String.format("   ELECTRICITY BILL   %n")
                val line7 = String.format("----------------------%n")
                val line8 = String.format("BILL NO:%-12s%n", billNumber)
                val line9 = String.format("CONN. NO:%14s%n", scno)
                val line10 = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val line11 = String.format("METER NO  :%-12s%n", meterNumber)
                val line12 = String.format("CATEGORY  :%-12s%n", categoryCode)
                val line13 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                val line14 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val line15 = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val line16 = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val line17 = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val line18 = String.format("BILL MONTH:%-12s%n", monthYear)
                val line19 = String.format("DUE DATE  :%-12s%n", dueDate)
                val line20 = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                val line21 = String.format("DIVISION  :%-12s%n", division.take(12))
                val line22 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                val line23 = String.format("NAME      :%-12s%n", consumerName.take(12))
                val line24 = String.format("ADDRESS   :%-48s%n", address.take(48))
                val line25 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val line26 = String.format(" %n%n")
                val line27 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val line28 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val line29 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val line30 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val line31 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val line32 = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val line33 = String.format("BILL BASIS  :%10s%n", billBasis)
                val line34 = String.format(" %n%n%n")
                val line35 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val line36 = String.format("%-22s%n", energyChargeRate)
                val line37 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                val line38 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                val line39 = String.format("E.D          :%9s%n", electricityDuty)
                val line40 = String.format("FUEL CHG     :%9s%n", fuelCharge)
                val line41 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val line42 = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val line43 = String.format("APPS         :%9s%n", additionalEC)
                val line44 = String.format("GREEN CESS   :%9s%n", greenCess)
                val line45 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val line46 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val line47 = String.format("OTHER DUES   :%9s%n", otherDues)
                val line48 = String.format("GOU SUBSIDY(-):%9s%n", gouSubsidy)
                val line49 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val line50 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val line51 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val line52 = String.format("CURRENT LPS  :%9s%n", currentLps)
                val line53 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val line54 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val line55 = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val line56 = String.format(" %n")
                val line57 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val line58 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val line59 = String.format("INT ON SD    :%9s%n", icdAmount)
                val line60 = String.format(" %n")
                // Capping units are printed only for these supply types
                val line61 = String.format(
                    "%s%n",
                    if (supplyType.startsWith("0.") || supplyType.startsWith("00.") ||
                        supplyType.startsWith("17.") || supplyType.startsWith("18.")
                    ) "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits else ""
                )
                val line62 = String.format("%45s%n", commonMessageInBillPrint)
                val line63 = String.format("%-48s%n", blankLine)
                val line64 = String.format(" %n%n")
                val line65 = String.format("CONN. NO:%14s%n", scno)
                val line66 = String.format("ACCOUNT NO:%12s%n", accountNumber)
                val line67 = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val line68 = String.format("BILL DATE  :%12s%n", blIssueDate)
                val line69 = String.format("DUE DATE   :%12s%n", dueDate)
                val line70 = String.format("ASD RQD      :%12s%n", asdAmount)
                val line71 = String.format("              v%-9s%n", appVersionNumber)

                printer.printText(line1)
                printer.printText(line2)
                printer.printText(line3)
                printer.printText(line4)
                printer.printText(line5)
                printer.printText(line6)
                printer.printText(line7)
                printer.printText(line8)
                printer.printText(line9)
                printer.printText(line10)
                printer.printText(line11)
                printer.printText(line12)
                printer.printText(line13)
                Thread.sleep(100)
                printer.printText(line14)
                printer.printText(line15)
                printer.printText(line16)
                printer.printText(line17)
                printer.printText(line18)
                printer.printText(line19)
                printer.printText(line20)
                printer.printText(line21)
                printer.printText(line22)
                printer.printText(line23)
                Thread.sleep(100)
                printer.printText(line24)
                printer.printText(line25)
                printer.printText(line26)
                printer.printText(line27)
                printer.printText(line28)
                printer.printText(line29)
                printer.printText(line30)
                printer.printText(line31)
                printer.printText(line32)
                printer.printText(line33)
                // line26 is printed again here to separate the readings from the charges; line34
                // (three blank lines) closes the slip instead, after the closing block.
                printer.printText(line26)
                printer.printText(line35)
                printer.printText(line36)
                printer.printText(line37)
                Thread.sleep(100)
                printer.printText(line38)
                printer.printText(line39)
                printer.printText(line40)
                printer.printText(line41)
                printer.printText(line42)
                printer.printText(line43)
                printer.printText(line44)
                printer.printText(line45)
                printer.printText(line46)
                printer.printText(line47)
                printer.printText(line48)
                printer.printText(line49)
                printer.printText(line50)
                printer.printText(line51)
                Thread.sleep(100)
                printer.printText(line52)
                printer.printText(line53)
                printer.printText(line54)
                printer.printText(line55)
                printer.printText(line56)
                printer.printText(line57)
                printer.printText(line58)
                Thread.sleep(100)
                printer.printText(line59)
                printer.printText(line60)
                printer.printText(line61)
                printer.printText(line62)
                Thread.sleep(100)
                if (copyFlag.equals("Y", ignoreCase = true)) {
                    printer.printText(line63)
                }
                printer.printText(line64)
                printer.printText(line65)
                printer.printText(line66)
                printer.printText(line67)
                printer.printText(line68)
                printer.printText(line69)
                printer.printText(line70)
                printer.printText(line71)
                printer.printText(line34)
            }

            // The image is printed last and only when present, after whichever text layout ran.
            if (logoBitmap2 != null) {
                printer.centerAlign()
                printer.printBitmapDithered(logoBitmap2)
                Thread.sleep(100)
            }
            // Ends the Bluetooth session after the last line and the optional image.
            bluetoothPrinter.disconnect()

        } else {
            // With no billData the printer list is offered instead; any failure there, such as
            // requireContext on a detached fragment, is swallowed.
            try {
                showPrinterList()
            } catch (_: Exception) {

            }
        }
    }

    /**
     * The header is stored in additionalSurcharge and replaces the argument value that
     * onCreateView read; the print layouts here print additionalEC, not this field.
     */
    fun setPrintHeader(header : String){
        this.additionalSurcharge = header
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The bill's layouts (printTextNew(btPrinting)) print on Dispatchers.IO in lifecycleScope, so the caller
     * is not blocked. Exceptions are caught and their stack trace printed; nothing reaches the
     * caller. With no billData the printer list is shown, as in printBill.
     */
    fun printTextNew() {
        // The BluetoothPrinter is created on the calling thread and passed to the overload inside
        // a Ref.ObjectRef holder. lifecycleScope is the fragment's own scope, so it is cancelled
        // when the fragment is destroyed, not when only its view is.
        if (!billData.isNullOrEmpty()) {
            var bluetoothPrinter = BluetoothPrinter()
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    printTextNew(Ref.ObjectRef<BluetoothPrinter>().apply { element = bluetoothPrinter })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                showPrinterList()
            } catch (_: Exception) {

            }
        }
    }

    fun setPrintFooter(footer : String){
        this.printFooter = footer
    }

    fun showImageRequiredToast() = showToast()

    /**
     * The message goes to appVersion; the layouts print appVersionNumber, which this call does not
     * change.
     */
    fun setStatusText(message: String) {
        appVersion = message
    }
}
