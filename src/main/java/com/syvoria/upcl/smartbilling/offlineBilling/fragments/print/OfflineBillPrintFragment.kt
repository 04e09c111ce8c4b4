/*
 * Shows one saved offline bill and prints it in several forms: fixed-column text over a Bluetooth
 * connection, Devanagari text rendered into bitmaps, and images or text sent to a bound printer
 * service. onViewCreated blanks the on-screen fields, reads the launch arguments and shared
 * preferences, and launches loadDataFromRoomDBRecord with the account number. populateFields
 * copies one saved row into the many string fields and then calls buildPrintBitmaps, which renders
 * those fields into the page bitmaps and the summary bitmap. The print methods read the same
 * shared fields and bitmaps: printBill and printBill2 stream formatted lines through
 * ReceiptPrinter, while printBitmaps and appendText use printerHandle, which is bound in onStart
 * and released in onStop. Most bill values are lateinit strings, so populateFields must run before
 * any build or print step reads them; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.billprint.BillPrintOfflineBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import android.widget.CheckBox
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import devices.PrinterService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import devices.ImagePrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.printImageTextHindi as printImageTextHindiJob

class OfflineBillPrintFragment : Fragment() {
    /**
     * Read from shared preferences in onViewCreated. Each printBill layout writes it near the end
     * of the slip, padded or right-justified to that layout's width. Like the other lateinit
     * strings here, reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var commonMessageInBillPrint: String
    lateinit var printerConfig: BillingViewModel
    lateinit var appVersionNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var accountNumber: String
    private lateinit var billIssueDate: String
    private lateinit var category: String
    lateinit var fixedValue: String
    lateinit var categoryCode: String
    lateinit var consumerName: String
    lateinit var consumerAddress: String
    lateinit var consumptionDeposit: String
    /**
     * Set from the dmdVoilationFlag argument. When it equals Y, ignoring case, the text print
     * paths add the padded blankLine near the end of the slip. A missing argument, or missing
     * arguments, turns into the text null through toString(), and that never matches Y.
     */
    var copyFlag = ""
    lateinit var division: String
    lateinit var scno: String
    lateinit var consumedUnits: String
    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var firmwareType: String
    lateinit var lastPaymentDate: String
    /**
     * A single space. Each copy-flag block pads it to a 48-column field, so the printer receives a
     * full row of spaces rather than a one-character write.
     */
    @JvmField
    var blankLine = " "
    /** An optional closing line of the text bill; printed as "null" while unset. */
    @JvmField
    var additionalLine: String? = null
    lateinit var voltageSupplyRebate: String
    lateinit var lastPaidAmount: String
    lateinit var meterNumber: String
    lateinit var supplyType: String
    lateinit var arrearLps: String
    lateinit var lpfSurcharge: String
    /**
     * The summary list formats it with %30s, so the one space becomes a 30-character blank row in
     * the summary bitmap.
     */
    private var separatorText = " "
    /**
     * Set to 50 dashes in onViewCreated. The summary's %40s pattern pads only shorter text, so all
     * 50 dashes are kept and then cut at 400 px like any other summary row.
     */
    private var footerSpacer = ""
    var shortDashLine = ""
    var extraText = ""
    private lateinit var billingMonth: String
    lateinit var billNumber: String
    lateinit var subDivision: String
    lateinit var contractedLoad: String
    @JvmField var loadUnit = ""
    var chargesHeader = ""
    lateinit var prevBillArrears: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var lpsAmount: String
    lateinit var presentReadingDate: String
    lateinit var dueDate: String
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * span.
     */
    private var _binding: BillPrintOfflineBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView. Code that
     * may run late, such as a load finishing after the view is gone, should test isFragmentReady
     * first.
     */
    val binding: BillPrintOfflineBinding
        get() = _binding!!
    lateinit var excessDemandValue: String
    lateinit var provisionalAmount: String
    lateinit var divisionName: String
    lateinit var dues: String
    /**
     * The preprinted radio button from the layout. onViewCreated copies the same view into
     * preprinted, which is the field the two text print methods test.
     */
    private lateinit var preprintedRb: MaterialRadioButton
    private lateinit var printerService: PrinterService
    var messageToPrint: String? = null
    lateinit var gst: String
    lateinit var load: String
    lateinit var billingFacility: String
    lateinit var currentDueAmount: String
    lateinit var aCDDepositable: String
    lateinit var fixedCharge: String
    lateinit var totalArrear: String
    lateinit var maxDemand: String
    lateinit var energyCharge: String
    lateinit var electricityDuty: String
    lateinit var capacitorValue: String
    lateinit var billBasis: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var solarWaterRebate: String
    lateinit var disconnectionDate: String
    lateinit var companyName: String
    private lateinit var fuelSurcharge: String
    lateinit var otherDues: String
    lateinit var pf: String
    lateinit var icdAmount: String
    lateinit var netPayableAmtPrint: String
    lateinit var asdInstallment: String
    lateinit var gouSubsidy: String
    lateinit var greenCess: String
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    lateinit var mcgCharge: String
    /**
     * When non-null, this image is printed centred and dithered. printBill prints it after
     * whichever layout it used, and printBill2 prints it only in its preprinted layout.
     * onImageToggled clears it when the image box is unticked.
     */
    @JvmField
    var logoBitmap: Bitmap? = null
    /**
     * The header, left-column and (below) right-column bitmaps from buildPrintBitmaps. Each one is
     * reset to null at the start of every rebuild.
     */
    @JvmField var firstPageBitmap: Bitmap? = null
    @JvmField var secondPageBitmap: Bitmap? = null
    private lateinit var presentReadingKwh: String
    lateinit var acdDepositable: String
    lateinit var otherCharge: String
    lateinit var demandCharge: String
    lateinit var fppcaSurcharge: String
    lateinit var fppcaRebate: String
    lateinit var compensation: String
    lateinit var currentLPS: String
    lateinit var arrears: String
    private var preprintedButton: MaterialRadioButton? = null
    @JvmField
    var billText: String? = null
    private var footerBitmap: Bitmap? = null
    @JvmField var thirdPageBitmap: Bitmap? = null
    /**
     * Rebuilt by every buildPrintBitmaps call from the summary list.
     */
    @JvmField var mergedBitmap: Bitmap? = null
    private lateinit var headerLine: String
    private lateinit var footerLine: String
    private var regionalLanguage: String? = null
    /**
     * The bound print service as PrinterService. It is set in onServiceConnected and cleared in
     * onServiceDisconnected. appendText skips printing while it is null, and printBitmaps casts it
     * to ImagePrinter before each image.
     */
    var printerHandle: PrinterService? = null
    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment is created; registering after that throws IllegalStateException. Results
     * are handed to PrintResultCallback.
     */
    @JvmField val resultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), PrintResultCallback(this, 1) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    lateinit var secondAmount: String
    lateinit var secondDate: String
    lateinit var thirdAmount: String
    lateinit var thirdDate: String
    lateinit var totalPayableAmount: String
    lateinit var blIssueDate: String
    lateinit var firstAmount: String
    lateinit var firstDate: String
    lateinit var groupNo: String
    /**
     * printBill and printBill2 test this button to choose the fixed-column preprinted layout over
     * the labelled one. It must be assigned in onViewCreated before either method runs.
     */
    lateinit var preprinted: MaterialRadioButton
    lateinit var dueDateBill1: String
    lateinit var amisuDate2: String
    lateinit var connectionNo: String
    lateinit var consumedKwh: String
    lateinit var previousdueDateBill1: String
    lateinit var renewableGenPer: String
    lateinit var meterRent: String
    lateinit var tariffCap: String
    lateinit var previousAmount: String
    lateinit var billRemarks2: String
    private var accountNumber2: String?=null
    private var meterNumber3 = ""
    private var customerName: String?=null
    private var paymentDate:String?=null

    /**
     * Resets the screen, reads the launch arguments and preferences, and starts loading the bill.
     * The bill fields are filled later by populateFields, so nothing in this method may read the
     * lateinit bill values it does not assign itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blanks every visible bill field, some through a TextView cast, so the screen starts
        // empty while the record loads.
        binding.billIssueDateText.text = ""
        (binding.billNumberText as TextView).text = ""
        (binding.monthYearText as TextView).text = ""
        (binding.periodFromDateText as TextView).text = ""
        (binding.toDateText as TextView).text = ""
        binding.dueDateText.text = ""
        binding.disconnectionDateText.text = ""
        (binding.consumerNumberText as TextView).text = ""
        binding.accountNumberText.text = ""
        (binding.prevRdgDateText as TextView).text = ""
        (binding.pfText as TextView).text = ""
        (binding.billUnitsText as TextView).text = ""
        (binding.maxDemandText as TextView).text = ""
        binding.billBasisText.text = ""
        (binding.billedMonthsText as TextView).text = ""
        binding.energyChargeText.text = ""
        (binding.fixedChargeText as TextView).text = ""
        (binding.greenCessText as TextView).text = ""
        (binding.mcgChargeText as TextView).text = ""
        (binding.otherDuesText as TextView).text = ""
        (binding.excessDemandText as TextView).text = ""
        binding.electricityDutyText.text = ""
        binding.additionalEcText.text = ""
        binding.additionalSurchargeText.text = ""
        (binding.capacitorChargeText as TextView).text = ""
        (binding.fuelChargeText as TextView).text = ""
        binding.currentLpsText.text = ""
        binding.provisionalAmountText.text = ""
        (binding.solarWaterRebateText as TextView).text = ""
        binding.currentDueAmountText.text = ""
        (binding.totalArrearText as TextView).text = ""
        binding.billAmountText.text = ""
        (binding.lastPaymentDateText as TextView).text = ""
        (binding.billUnitsText as TextView).text = ""
        binding.divisionNameText.text = ""
        (binding.subdivisionNameText as TextView).text = ""
        (binding.nameText as TextView).text = ""
        binding.addressText.text = ""
        binding.blIssueDateText.text = ""
        (binding.loadText as TextView).text = ""
        (binding.meterNumberValueText as TextView).text = ""
        (binding.prevKwhKvahText as TextView).text = ""
        (binding.prevKwhKvahText as TextView).text = ""
        binding.consumedUnitsText.text = ""
        binding.arrearLpsText.text = ""
        binding.asdInstallmentText.text = ""
        // Both names point at the same radio button. The print code reads preprinted.
        preprintedRb = binding.preprintedRadioButton
        preprinted = preprintedRb
        commonMessageInBillPrint = SecurePreferences.getStringShared("commonMessageInBillPrint","").toString()
        copyFlag = arguments?.getString("dmdVoilationFlag").toString()
        footerSpacer = String.format("--------------------------------------------------")
        shortDashLine = String.format("--------------------------------")
        val intialCmd : String = String.format("--------------------------------")
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
        })
        executorService.shutdown()
        // Passed as the configuration argument to every printImage and printText call on
        // printerHandle.
        printerConfig = BillingViewModel(4)
        commonMessageInBillPrint
        // The versionName of this app's own package. The layouts print it after a v prefix.
        appVersionNumber = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        (binding.billImageCheckBox as CheckBox).setOnCheckedChangeListener { _, checked -> onImageToggled(checked) }
        // Stays visible until populateFields hides it, once the saved row has been copied in.
        binding.reprintProgressBar.setVisibility(View.VISIBLE)
        // A local copy that hides the accountNumber field. When the argument is missing it becomes
        // the text null, and that is the value loadDataFromRoomDBRecord receives.
        val accountNumber:String = arguments?.getString("accountNo").toString()
        // Runs in the fragment's lifecycleScope, so the load is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch {
            loadDataFromRoomDBRecord(accountNumber)
        }
        if (SecurePreferences.getStringShared(
                "selectFirmware",
                null
            ).toString() == "V1" || SecurePreferences.getStringShared(
                "selectFirmware",
                null
            ).toString() == "V2"
        ) {

        }
        // Both buttons use PrintButtonClickListener. The second argument, 0 or 1, is all that
        // tells the two clicks apart.
        binding.printTextButton.setOnClickListener(PrintButtonClickListener(this, 0))
        binding.clickImageButton.setOnClickListener(PrintButtonClickListener(this, 1))
    }

    // Renders the text in black on a white bitmap 400 px wide, wrapping lines that are too long.
    fun createTextBitmap(text: String): Bitmap {
        // A 26 px black sans-serif fill paint. Its textSize also fixes the line height computed
        // below.
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 26f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        // Each explicit line break starts a new row. A text with no breaks is a single row, and a
        // trailing break adds an empty row of full height.
        val lines = text.split("\n")
        // The full font-box height, used as the fixed row pitch so rows never overlap. top is
        // negative, so subtracting it adds the ascent.
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        val wrappedLines: MutableList<String> = ArrayList()
        for (line in lines) {
            val measuredWidth = paint.measureText(line)
            // Only rows wider than the 400 px bitmap are cut; narrower rows are kept whole.
            if (measuredWidth > 400) {
                var start = 0
                while (start < line.length) {
                    // breakText returns how many characters from start fit within 400 px. For
                    // example, a 70-character row whose first 40 characters fit gives end = 40 on
                    // the first pass; start then moves to 40 and the remaining 30 characters are
                    // measured next.
                    val end = start + paint.breakText(line, start, line.length, true, 400f, null)
                    wrappedLines.add(line.substring(start, end))
                    start = end
                }
            } else {
                wrappedLines.add(line)
            }
        }

        // The height is the row count times lineHeight, truncated to whole pixels. For 5 rows at a
        // line height of 30.5 px, that is 152.5, stored as 152 px.
        val bitmap = Bitmap.createBitmap(
            400,
            (wrappedLines.size * lineHeight).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Filled white first because a new ARGB_8888 bitmap starts fully transparent.
        canvas.drawColor(Color.WHITE)
        // The first baseline sits at -top, so the tallest glyph of the first row touches the top
        // edge. Each later row moves down by lineHeight.
        var yPosition = -paint.fontMetrics.top
        for (wrappedLine in wrappedLines) {
            canvas.drawText(wrappedLine, 0f, yPosition, paint)
            yPosition += lineHeight
        }
        return bitmap
    }

    /**
     * Shows a short toast and returns while Bluetooth is off. Otherwise it opens
     * BluetoothPrinterHelper's printer list, and the printer picked there is the one
     * printerAddress later reads.
     */
    fun checkBluetoothAndShowPrinters() {
        if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
            Toast.makeText(requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()
            return
        }
        val bluetoothHelper = BluetoothPrinterHelper(requireContext())
        bluetoothHelper.showPrinterListDialog()
    }

    companion object {
        const val PRINT_REQUEST_CODE = 0
        @JvmStatic fun appendLine(fragment: OfflineBillPrintFragment, text: String) = fragment.appendText(text)
    }

    /**
     * Renders the bill into three Devanagari text bitmaps (header, left column and right column)
     * and one summary bitmap whose rows have their own text sizes. Every lateinit value read here
     * is assigned by populateFields, which calls this method last; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    fun buildPrintBitmaps() {
        var headerBuilder = StringBuilder()
        var LeftO = StringBuilder()
        var Right = StringBuilder()
        headerBuilder.setLength(0)
        LeftO.setLength(0)
        Right.setLength(0)
        // Cleared before rebuilding. If rendering throws part way, the later page fields then hold
        // null rather than a bitmap from an earlier call.
        firstPageBitmap = null
        secondPageBitmap = null
        thirdPageBitmap = null

        // Three leading line breaks give the header bitmap three blank rows before the first
        // value.
        headerBuilder.append("\n")
        headerBuilder.append("\n")
        headerBuilder.append("\n")

        // Values are left-justified with a minimum width of 14, so short values are padded and
        // long ones print whole. The spaces inside the labels only roughly line the values up,
        // because the sans-serif paint is proportional and not fixed-width.
        headerBuilder.appendLine(String.format("बिल संख्या %-14s", billNumber))
        headerBuilder.appendLine(String.format("खाता संख्या          %-14s", accountNumber))
        headerBuilder.appendLine(String.format("कनेक्शन संख्या    %-14s", scno))
        headerBuilder.appendLine(String.format("मीटर संख्या           %-14s", meterNumber))
        headerBuilder.appendLine(String.format("श्रेणी/सप्लाई प्रकार  %-6s/%-6s", categoryCode, supplyType))
        headerBuilder.appendLine(String.format("स्वीकृत भार           %-14s", contractedLoad))
        headerBuilder.appendLine(String.format("दिनांक से               %-14s", previousReadingDate))
        headerBuilder.appendLine(String.format("दिनांक तक            %-14s", presentReadingDate))
        // With ignoreCase true, every D or d in the period is replaced by a Devanagari word. For
        // example, 30D becomes 30 followed by that word.
        headerBuilder.appendLine(String.format("अवधि                      %-14s", billedMonths.replace("D", "दिन", true)))
        headerBuilder.appendLine(String.format("बिल माह               %-14s", monthYear))
        headerBuilder.appendLine(String.format("देय तिथि               %-14s", dueDate))
        // Uses append rather than appendLine, because a trailing line break would add an empty
        // row, and so an extra lineHeight, to the bottom of the bitmap.
        headerBuilder.append(String.format("विच्छेदन तिथि       %-14s", disconnectionDate))


        // take caps the value at 16 characters and %-16s pads it to at least 16, so these two rows
        // are exactly 16 columns wide.
        LeftO.appendLine(String.format("खंड                  %-16s",division.take(16)))
        LeftO.appendLine(String.format("उपखंड               %-16s", subDivision.take(16)))
        LeftO.appendLine(String.format("नाम %-20s", consumerName.take(20)))
        // Pairs take(48) with %-20s. A 10-character address is padded to 20, while a 48-character
        // one is kept whole and left for createTextBitmap to wrap at 400 px.
        LeftO.appendLine(String.format("पता %-20s",address.take(48)))

        // Both values are right-justified in 8 columns on one row. The explicit break plus the
        // empty appendLine below leave one blank row before the readings.
        LeftO.append(String.format("गुणांक  %8s    पीएफ  %8s\n", mf, pf))
        LeftO.appendLine()

        // Each reading is right-justified in 17 columns for KWH and 16 for KVAH, after its label.
        LeftO.appendLine(String.format("वर्तमान रीडिंग(KWH) %17s", currReadingKwh))
        LeftO.appendLine(String.format("पिछली रीडिंग(KWH) %17s", previousReadingKwh))
        LeftO.appendLine(String.format("उपभोग यूनिट(KWH)  %17s", billedUnitsKwh))
        LeftO.appendLine(String.format("वर्तमान रीडिंग(KVAH) %16s", currReadingKvah))
        LeftO.appendLine(String.format("पिछली रीडिंग(KVAH) %16s", previousReadingKvah))
        LeftO.appendLine(String.format("उपभोग यूनिट(KVAH)  %16s", billedUnitsKvah))

        // The last row of the left column. Like the header's last row, it has no trailing break,
        // so no empty row is added.
        LeftO.append(String.format("दर्ज मांग  %5s     बिल आधार  %5s ", maxDemand,billBasis))


        // Two empty rows at the top of the right column.
        Right.appendLine()
        Right.appendLine()
        Right.appendLine(String.format("विद्युत मूल्य(+)               %14s", energyCharge))
        // otherCharge is written with no label, left-justified in at least 20 columns.
        Right.appendLine(String.format("%-20s", otherCharge))
        Right.appendLine(String.format("फिक्सड चार्ज(+)             %14s", fixedCharge))
        Right.appendLine(String.format("डिमान्ड चार्ज(+)               %15s", demandCharge))
        Right.appendLine(String.format("विद्युत कर(+)                  %15s", electricityDuty))
        Right.appendLine(String.format("अतिरिक्त अधिभार(+)        %14s", additionalEC))
        Right.appendLine(String.format("हरित ऊर्जा उपकर(+)        %14s", greenCess))
        Right.appendLine(String.format("एलपीएफ अधिभार(+)       %14s", lpfSurcharge))
        Right.appendLine(String.format("अस्थाई जमा समायोजन(+) %14s", provisionalAmount))
        Right.appendLine(String.format("एफपीपीसीए अधिभार(+)  %14s", fppcaSurcharge))
        Right.appendLine(String.format("एफपीपीसीए छूट(-)         %15s", fppcaRebate))
        Right.appendLine(String.format("वोल्टेज आपूर्ति छूट(-)        %15s", voltageSupplyRebate))
        Right.appendLine(String.format("सोलर वाटर हीटर छूट(-)    %14s", solarWaterRebate))
        Right.appendLine(String.format("अन्य देय(+/-)                 %16s", otherDues))
        Right.append(String.format("उत्तराखंड सरकार सब्सिडी(-)%9s", gouSubsidy))


        // Each line with its text size
        val form2BKeyValueList = listOf(
            Pair(String.format("वर्तमान योग                 %16s", currentDueAmount), 26f),
            Pair(String.format("विलम्ब भुगतान अधिभार  %15s", currentLPS), 26f),
            Pair(String.format("पिछला बकाया               %16s", prevBillArrears), 26f),
            Pair(String.format("अतिरिक्त प्रतिभूति किस्त  %16s", asdInstallment), 26f),
            Pair(String.format("कुल देय राशि    %16s", netPayableAmtPrint), 32f),
            Pair(String.format("पिछली भुगतान राशि    %16s", lastPaidAmount), 26f),
            Pair(String.format("भुगतान तिथि            %14s", lastPaymentDate), 26f),
            Pair(String.format("प्रतिभूति पर ब्याज           %16s", icdAmount), 26f),
            Pair("", 26f),
            Pair(("मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।"), 26f),
            Pair(String.format("%30s", separatorText), 26f),
            Pair(String.format("%40s", footerSpacer), 24f),
            Pair(String.format("कनेक्शन संख्या   %8s", scno), 26f),
            Pair(String.format("अपेक्षित प्रतिभूति      %17s", acdDepositable), 26f),
            Pair(String.format("जमा प्रतिभूति          %17s", consumptionDeposit), 26f)
        )

        // The three builders become three separate bitmaps through createTextBitmap. Each is 400
        // px wide and exactly as tall as its own rows.
        val bitText = headerBuilder.toString()
        val form2Text = LeftO.toString()
        val form =    Right.toString()
        firstPageBitmap = createTextBitmap(bitText)
        secondPageBitmap = createTextBitmap(form2Text)
        thirdPageBitmap = createTextBitmap(form)

        // The summary list cannot use createTextBitmap because its rows have different sizes. The
        // netPayableAmtPrint row is drawn at 32 px, the dash row at 24 px and the rest at 26 px,
        // so each row is measured and drawn at its own size.
        val width = 400
        val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
        }
        val finalLines = mutableListOf<Pair<String, Float>>()

        // Each entry is split on line breaks, and every piece wider than 400 px is cut with
        // breakText at that entry's own size. The long notice entry therefore turns into several
        // 26 px rows, all at its size.
        for ((line, size) in form2BKeyValueList) {
            paint.textSize = size

            val parts = line.split("\n")

            for (part in parts) {
                val textWidth = paint.measureText(part)

                if (textWidth > width) {
                    // break into pieces
                    var start = 0
                    while (start < part.length) {
                        val count = paint.breakText(
                            part, start, part.length,
                            true, width.toFloat(), null
                        )

                        val chunk = part.substring(start, start + count)
                        finalLines.add(Pair(chunk, size))

                        start += count
                    }
                } else {
                    finalLines.add(Pair(part, size))
                }
            }
        }
        // The bitmap height is the sum of each row's own font-box height. If nothing wrapped, that
        // would be 13 rows at the 26 px height (the empty entry counts as one), one at 24 px and
        // one at 32 px; the notice adds a row for each extra piece it is cut into.
        var totalHeight = 0f
        for ((line, size) in finalLines) {
            paint.textSize = size

            val metrics = paint.fontMetrics
            totalHeight += metrics.bottom - metrics.top
        }
        val saveBtnBitmap =
            Bitmap.createBitmap(width.toInt(), totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(saveBtnBitmap)

        // background
        canvas.drawColor(Color.WHITE)
        // The first baseline uses the paint's size as the height loop left it, which is the last
        // entry's 26 px; that matches the first entry's 26 px. Each row then moves down by its own
        // height.
        var y = -paint.fontMetrics.top
        for ((line, size) in finalLines) {
            paint.textSize = size
            canvas.drawText(line, 0f, y, paint)
            val metrics = paint.fontMetrics
            y += (metrics.bottom - metrics.top)
        }

        // mergedBitmap is the summary merged with the footer when one exists; otherwise it is the
        // summary alone.
        mergedBitmap = footerBitmap?.let {
            BitmapUtils.INSTANCE.mergeBitmapsVertical(
                saveBtnBitmap,
                it
            )
        } ?: saveBtnBitmap

    }

    /**
     * Prints the four given bitmaps when billText is set, and otherwise opens the printer list.
     * The work runs on Dispatchers.Default in a fresh CoroutineScope rather than lifecycleScope,
     * so it is not cancelled when the fragment goes away.
     */
    fun printImageTextHindi(
        saveBtnBitmap1: Bitmap?,
        saveBtnBitmap2: Bitmap?,
        saveBtnBitmap3: Bitmap?,
        saveBtnBitmap4: Bitmap?
    ) {
        // When billText is null or empty, nothing is printed. The printer list is shown instead,
        // and any exception from showing it is ignored.
        if (billText.isNullOrEmpty()) {
            //show the print setting
            try {
                checkBluetoothAndShowPrinters()
            } catch (e: Exception) {
            }
        } else {

            Toast.makeText(requireContext(), "Print Request Processing.....", Toast.LENGTH_LONG)
                .show()

            CoroutineScope(Dispatchers.Default).launch {

                // Calls the top-level printImageTextHindi through its import alias. Without the
                // alias, this name would resolve to this member function and call it again.
                printImageTextHindiJob(
                    saveBtnBitmap1,
                    saveBtnBitmap2,
                    saveBtnBitmap3,
                    saveBtnBitmap4
                )

            }


        }
    }

    /**
     * Sends the four bitmaps to the print service one after another, in argument order. A null
     * printerHandle, a handle that is not an ImagePrinter, or a failing printImage throws inside
     * the try, skips the remaining bitmaps and reaches the catch below.
     */
    fun printBitmaps(
        saveBtnBitmap1: Bitmap?,
        saveBtnBitmap2: Bitmap?,
        saveBtnBitmap3: Bitmap?,
        saveBtnBitmap4: Bitmap?
    ) {
        try {
            val mergelogoBitmap = saveBtnBitmap1
            (printerHandle!! as ImagePrinter).printImage(mergelogoBitmap, printerConfig)

            val mergeTotalBitmap = saveBtnBitmap2
            (printerHandle!! as ImagePrinter).printImage(mergeTotalBitmap, printerConfig)

            val mergeSecondPageBitmap = saveBtnBitmap3
            (printerHandle!! as ImagePrinter).printImage(mergeSecondPageBitmap, printerConfig)

            val mergeThirdPageBitmap = saveBtnBitmap4
            (printerHandle!! as ImagePrinter).printImage(mergeThirdPageBitmap, printerConfig)

        } catch (e: Exception) {
            // The user is told on the main thread that the print failed.
            val host = activity
            // With no host activity, for example after the fragment is detached, no toast is
            // shown.
            host?.runOnUiThread { Toast.makeText(host, "Print failed", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Sends amount line breaks through appendText; for example, 3 sends three. A negative amount
     * makes repeat throw IllegalArgumentException before anything is sent.
     */
    fun appendNewLines(amount: Int) {
        appendText("\n".repeat(amount))
    }

    /**
     * Streams the bill as fixed-width text lines over Bluetooth in one of three layouts:
     * preprinted with firmware V2, preprinted with any other firmware, or a labelled layout. An
     * exception from a write propagates after the finally block closes the connection. One thrown
     * by connect happens before the try and so never reaches the finally block.
     */
    @Throws(Exception::class)
    fun printBill() {
        // A non-empty billText is required to print. Otherwise the printer list is offered in the
        // else branch at the end.
        if (!billText.isNullOrEmpty()) {
            Toast.makeText(context, "Print Request Processing.....", Toast.LENGTH_LONG)
                .show()

            // billText is the value passed to connect. Every text write below goes through
            // ReceiptPrinter's printer, which is this BluetoothPrinter.
            val bp = BluetoothPrinter()
            bp.pause()
            bp.connect(billText)
            try {
            bp.pause()
            val sp = ReceiptPrinter()
            sp.setPrinter(bp)
            // The preprinted layouts write mostly bare values at fixed column offsets, with blank
            // lines as spacers. The else branch prints its own labels and dashed rules.
            if (preprinted.isChecked) {
                // Only the exact value V2 selects this layout. Any other value, including a
                // missing preference that becomes the text null, uses the next branch.
                if (SecurePreferences.getStringShared("selectFirmware", null)
                        .toString() == "V2"
                ) {
                    // Two optional leading spacer lines, written only when printExtraNewLine is
                    // on. That preference reads as on when it was never saved.
                    var printExtraLine = ""
                    var printExtraLine2 = ""
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {

                        printExtraLine = String.format(" %n")
                        printExtraLine2 = String.format(" %n")

                    }
                    val newLine = String.format(" %n")
                    // From here on, locals such as billNumber, scno, consumerName, greenCess and
                    // otherDues hide the fields of the same names. That is why later lines read
                    // this.scno and this.billNumber to get the field values.
                    val billNumber = String.format("      %18s%n", billNumber)
                    val top = String.format(" %n%n")
                    // A leading space, then the connection number right-justified in 13 columns,
                    // seven spaces, and the present reading date in 8.
                    val scno = String.format(" %13s       %8s%n", scno, presentReadingDate)
                    val accountNo = String.format("        %11s%n", accountNumber)
                    val name = String.format(
                        "  %8s        %8s%n%n", previousReadingDate,
                        presentReadingDate
                    )
                    val cycleDate = String.format(
                        "  %2s        %2s     %7s%n", groupNo, billedMonths,
                        monthYear
                    )
                    // Division and subdivision are cut to 14 and 12 characters and
                    // right-justified, so the slash stays in the same column. For example, ABC
                    // prints as 11 spaces followed by ABC before the slash.
                    val sdivision = String.format(
                        "  %14s/%12s%n",
                        division.take(14),
                        subDivision.take(12)
                    )
                    val billingDate = String.format(
                        "    %8s        %8s%n%n", dueDate,
                        disconnectionDate
                    )


                    val consumerName =
                        String.format(" %-24s%n", consumerName.take(24))
                    val consumerAddress =
                        String.format("  %-59s%n", address.take(59))
                    val tl = String.format(" %n%n")
                    val distMF = String.format(
                        "    %10s       %8s%n", meterNumber,
                        contractedLoad
                    )
                    val tl2 = String.format("                       %5s%n%n", mf)

                    val tariffSupply =
                        String.format(
                            "      %6s           %6s%n", categoryCode,
                            supplyType
                        )
                    val tl3 = String.format(" %n%n%n")

                    // Only the part before the first dot of each reading is printed: 1234.56
                    // prints as 1234, and a value without a dot prints whole. The previous reading
                    // is left-justified and the other two right-justified.
                    val ckwh = String.format(
                        "       %-7s %7s %6s%n",
                        previousReadingKwh.split(".")[0], currReadingKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                    val l3 = String.format(" %n")
                    val kvah = String.format(
                        "       %-7s %7s %6s%n",
                        previousReadingKvah.split(".")[0], currReadingKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    )
                    // MDI- is followed by maxDemand left-justified in 5 columns, so 12.5 prints as
                    // MDI-12.5 plus one space.
                    val demand = String.format(
                        "               %4s%-5s%n", "MDI-", maxDemand
                    )

                    // pf is cut to its first four characters, so 0.987 prints as 0.98; the value
                    // is truncated, not rounded. billBasis follows, left-justified in 3.
                    val PFB = String.format(
                        "       %4s              %-3s%n",
                        pf.take(4), billBasis
                    )


                    val tl4 = String.format(" %n%n%n")

                    // The energy charge note fills the left 20 columns, and the charge is
                    // right-justified in the next 9.
                    val eCharge =
                        String.format("%-20s%9s%n", "$energyChargeNote", "$energyCharge")
                    val fpcaRfnd = String.format(
                        "              FC:  %10s%n",
                        "$fixedCharge"
                    )
                    // Prints the excess demand value, followed by a blank line. The FC line just
                    // above carries the fixed charge.
                    val fixedCharge = String.format(
                        "               %14s%n%n",
                        excessDemand
                    )

                    val voltRebate =
                        String.format("                   %10s%n", "$voltageSupplyRebate")
                    val lpfSurcharge =
                        String.format("                   %10s%n", "$lpfSurcharge")
                    val solarWaterRebate =
                        String.format("                   %10s%n", "$solarWaterRebate")
                    val provisionalAdj =
                        String.format("                   %10s%n", "$provisionalAmount")
                    val financialYearAdj =
                        String.format("                   %10s%n", "$otherDues")
                    val groupNo = String.format("     GOU SUBSIDY:%10s%n", "$gouSubsidy")
                    val groupNo5 = String.format("        FUEL CHG:  %10s%n", "$fuelCharge")
                    val groupNo5Refund =
                        String.format("   FPPCA(REFUND):  %10s%n", "$fppcaRefund")
                    val groupNo6 = String.format("           FPPCA:  %10s%n", "$fppca")
                    val demandChargePU =
                        String.format("                   %10s%n", "$compensation")

                    val energyAddition  =
                        String.format("              ED:  %10s%n%n", "$edCharge")
                    val greenCess = String.format("              GC:  %10s%n", greenCess)
                    val additionalEC = String.format("            APPS:  %10s%n", "$additionalEC")
                    val currentCharge =
                        String.format("                   %10s%n", "$currentDueAmount")
                    val tax = String.format(" %n")
                    val otherDues = String.format("             ARR:  %10s%n", "$prevBillArrears")
                    val otherDues2 = String.format("             LPS:  %10s%n", "$currentLPS")
                    val otherDues3 =
                        String.format(" ASD INSTALLMENT:  %10s%n", "$asdInstallment")
                    val tL5 = String.format(" %n")
                    val netPayable =
                        String.format("         NET DUE: %10s%n", "$netPayableAmtPrint")

                    val tL6 = String.format(" %n")

                    val lastMonth = String.format("Last Payment Date/Amount %n")

                    val lastMonthVal = String.format("    %8s      %11s%n",lastPaymentDate, lastPaidAmount)
                    val intSD = String.format("      INT ON SD:   %10s%n", "$icdAmount")
                    val tL4 = String.format(" %n")
                    val month1Text = String.format("   %8s         %7s%n", firstDate, firstAmount)
                    val month2Text = String.format("   %8s         %7s%n", secondDate, secondAmount)
                    val month3Text = String.format("   %8s         %7s%n", thirdDate, thirdAmount
                    )
                    // The capping line is filled only when supplyType starts with 0., 00., 17. or
                    // 18.; for example, 17.2 prints T.CAP and R.CAP, while 05.1 prints only a line
                    // break. 00. is listed separately because a value such as 00.1 does not start
                    // with 0. itself.
                    val tCap = String.format(
                        "%s%n", if (!supplyType.startsWith("0.") && !supplyType.startsWith("00.") && !supplyType.startsWith("17.") && !supplyType.startsWith(
                                "18."
                            )) "" else ("       T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits)
                    )

                    val l4 = String.format(" %n%n%n")
                    val connNo = String.format("        %14s%n", this.scno)
                    val scnNo = String.format("        %17s%n", this.billNumber)
                    val groupNos = String.format(
                        "  %22s%n",
                        "GSTN:00ABCDE1234F1Z5"
                    )
                    // The label is right-justified in 12 columns and the amount left-justified
                    // after it. This line prints totalPayableAmount, while the NET DUE line prints
                    // netPayableAmtPrint; populateFields loads them from netAmount and
                    // netPayableAmountPrint respectively.
                    val totalBillAmount =
                        String.format("  %12s%-10s%n", "BILL AMT:", "$totalPayableAmount")
                    val otherInfo = String.format(
                        "        ASD RQD:   %10s%n",
                        ACDDepositable
                    )
                    // The common message is left-justified and padded to at least 60 columns; a
                    // longer message prints whole.
                    val aviWtr = String.format(
                        "%-60s%n",
                        commonMessageInBillPrint
                    )
                    val l5 = String.format("%-48s%n", blankLine)
                    val eas = String.format(
                        "%11s%n",
                        "v$appVersionNumber"
                    )
                    val extra = String.format(" %n%n%n")
                    var footerLine1 = ""
                    var footerLine2 = ""
                    // footerLine1 and footerLine2 stay empty unless printExtraNewLine is on. They
                    // are written at the end only under the same check.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        footerLine1 = String.format(" %n")
                        footerLine2 = String.format(" %n")
                    }
                    if(SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        sp.printer!!.write(printExtraLine.toByteArray())
                        sp.printer!!.write(printExtraLine2.toByteArray())
                    }
                    // The write order is the printed order. Moving or dropping a write shifts
                    // every later line, including the blank spacer lines, by that many rows on the
                    // slip.
                    sp.printer!!.write(newLine.toByteArray())
                    sp.printer!!.write(newLine.toByteArray())
                    sp.printer!!.write(billNumber.toByteArray())
                    sp.printer!!.write(top.toByteArray())
                    sp.printer!!.write(scno.toByteArray())
                    sp.printer!!.write(accountNo.toByteArray())
                    sp.printer!!.write(name.toByteArray())
                    sp.printer!!.write(cycleDate.toByteArray())
                    sp.printer!!.write(sdivision.toByteArray())
                    sp.printer!!.printWithDelay(billingDate.toByteArray(), 100)
                    sp.printer!!.write(consumerName.toByteArray())
                    sp.printer!!.write(consumerAddress.toByteArray())
                    sp.printer!!.write(tl.toByteArray())
                    sp.printer!!.write(distMF.toByteArray())
                    sp.printer!!.write(tl2.toByteArray())
                    sp.printer!!.write(tariffSupply.toByteArray())
                    sp.printer!!.printWithDelay(tl3.toByteArray(), 100)
                    sp.printer!!.write(ckwh.toByteArray())
                    sp.printer!!.write(l3.toByteArray())
                    sp.printer!!.write(kvah.toByteArray())
                    sp.printer!!.write(demand.toByteArray())
                    sp.printer!!.write(PFB.toByteArray())
                    sp.printer!!.write(tl4.toByteArray())
                    sp.printer!!.write(eCharge.toByteArray())
                    sp.printer!!.write(fpcaRfnd.toByteArray())
                    sp.printer!!.write(fixedCharge.toByteArray())
                    sp.printer!!.write(voltRebate.toByteArray())
                    sp.printer!!.write(lpfSurcharge.toByteArray())
                    sp.printer!!.write(solarWaterRebate.toByteArray())
                    sp.printer!!.write(provisionalAdj.toByteArray())
                    sp.printer!!.write(financialYearAdj.toByteArray())
                    sp.printer!!.printWithDelay(groupNo.toByteArray(), 100)
                    sp.printer!!.write(groupNo5.toByteArray())
                    sp.printer!!.write(groupNo5Refund.toByteArray())
                    sp.printer!!.write(groupNo6.toByteArray())
                    sp.printer!!.write(demandChargePU.toByteArray())
                    sp.printer!!.write(energyAddition.toByteArray())
                    sp.printer!!.write(greenCess.toByteArray())
                    sp.printer!!.write(additionalEC.toByteArray())
                    sp.printer!!.write(currentCharge.toByteArray())
                    sp.printer!!.write(tax.toByteArray())
                    sp.printer!!.write(otherDues.toByteArray())
                    sp.printer!!.write(otherDues2.toByteArray())
                    sp.printer!!.write(otherDues3.toByteArray())

                    sp.printer!!.printWithDelay(netPayable.toByteArray(), 100)


                    sp.printer!!.write(tL6.toByteArray())
                    sp.printer!!.write(lastMonth.toByteArray())
                    sp.printer!!.write(lastMonthVal.toByteArray())
                    sp.printer!!.write(intSD.toByteArray())
                    sp.printer!!.write(tL4.toByteArray())
                    sp.printer!!.write(month1Text.toByteArray())
                    sp.printer!!.write(month2Text.toByteArray())
                    sp.printer!!.printWithDelay(month3Text.toByteArray(), 100)

                    sp.printer!!.write(l4.toByteArray())
                    sp.printer!!.write(tCap.toByteArray())
                    sp.printer!!.write(connNo.toByteArray())
                    sp.printer!!.write(scnNo.toByteArray())
                    sp.printer!!.write(groupNos.toByteArray())

                    sp.printer!!.printWithDelay(totalBillAmount.toByteArray(), 100)
                    sp.printer!!.write(otherInfo.toByteArray())


                    sp.printer!!.write(aviWtr.toByteArray())
                    // With the flag set, a blank line and the 48-space line are added before the
                    // version line.
                    if (copyFlag.equals("Y", true)) {
                        sp.printer!!.write(tL4.toByteArray())
                        sp.printer!!.write(l5.toByteArray())
                    }
                    // Blocks the calling thread for 100 ms before the version line and the final
                    // spacers.
                    Thread.sleep(100)
                    sp.printer!!.write(eas.toByteArray())
                    sp.printer!!.write(extra.toByteArray())
                    if(SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        sp.printer!!.write(footerLine1.toByteArray())
                        sp.printer!!.write(footerLine2.toByteArray())
                    }
                } else {
                    // The preprinted layout for any firmware other than V2. It uses narrower
                    // offsets than V2 and short runs of spaces as blank spacer rows.
                    val tl = String.format("  %n")
                    val billNumber = String.format("     %18s%n", billNumber)
                    val gstn = String.format("     %n")
                    val top = String.format("     %n")
                    // The connection number right-justified in 13 columns, then the present
                    // reading date in 8.
                    val scno = String.format("%13s  %8s%n", scno, presentReadingDate)
                    val accountNo = String.format("    %12s       %n", accountNumber)
                    val name = String.format(
                        " %9s    %9s%n", previousReadingDate,
                        presentReadingDate
                    )
                    val circle = String.format("     %n")
                    val cycleDate = String.format(
                        "%2s     %5s   %7s%n", groupNo, billedMonths,
                        monthYear
                    )
                    // Cut to 12 and 10 characters here, two fewer each than in the V2 layout, and
                    // right-justified around the slash.
                    val sdivision = String.format(
                        "%12s/%10s%n",
                        division.take(12), subDivision.take(10)
                    )
                    val billingDate = String.format(
                        "  %8s     %8s%n", dueDate,
                        disconnectionDate
                    )

                    val tl2 = String.format("     %n")

                    val consumerName =
                        String.format("  %-21s%n", consumerName.take(21))
                    val consumerAddress =
                        String.format(" %-70s%n", address.take(70))
                    val tl3 = String.format("     %n")
                    val distMF = String.format(
                        "  %10s  %8s%n", meterNumber,
                        contractedLoad
                    )
                    val mf = String.format("                 %5s%n", mf)
                    val tariffSupply =
                        String.format("     %n")
                    val catCode = String.format("    %6s       %6s%n", categoryCode,supplyType)
                    val tl4 = String.format("     %n")
                    val sw = String.format("     %n")
                    val eseb = String.format("     %n")
                    // The same integer-part rule as the V2 readings, but all three values are
                    // right-justified. The consumed units follow the current reading with no space
                    // between the fields.
                    val ckwh = String.format(
                        "  %7s %7s%6s%n",
                        previousReadingKwh.split(".")[0], currReadingKwh.split(".")[0], billedUnitsKwh.split(".")[0]
                    )
                    val cmin = String.format("     %n")
                    val kvah = String.format(
                        "  %7s %7s%6s%n",
                        previousReadingKvah.split(".")[0], currReadingKvah.split(".")[0], billedUnitsKvah.split(".")[0]
                    )
                    val demand = String.format(
                        "           %4s%-5s  %n", "MDI-", maxDemand
                    )
                    val tl5 = String.format("     %n")
                    val pfb = String.format("     %n")
                    val blank1 = String.format("     %n")
                    val PFB = String.format(
                        "   %4s            %3s%n",
                        pf.take(4), billBasis
                    )
                    val tl6 = String.format("     %n")
                    val eCharge =
                        String.format("%-16s %6s%n", "$energyChargeNote", "$energyCharge")
                    val fixedCharges =
                        String.format("         FC: %10s%n", "$fixedCharge")
                    val excessDemand =
                        String.format("             %10s%n",  "$excessDemand")
                    val voltageSupplyRebate =
                        String.format("             %10s%n",   "$voltageSupplyRebate")
                    val lpfSurcharge =
                        String.format("             %10s%n", "$lpfSurcharge")
                    val solarWaterRebate =
                        String.format("             %10s%n", "$solarWaterRebate")
                    val fcAddition =
                        String.format("             %10s%n",  "$provisionalAmount")
                    val financialYearAdj =
                        String.format("             %10s%n", "$otherDues")
                    val groupNo = String.format("GOU SUBSIDY:%10s%n", "$gouSubsidy")
                    val groupNo5 = String.format("   FUEL CHG: %10s%n", "$fuelCharge")
                    val groupNo5Refund =
                        String.format("FPPCA(REFUND):%9s%n", "$fppcaRefund")
                    val groupNo6 = String.format("      FPPCA: %10s%n", "$fppca")
                    val demandChargePU =
                        String.format("             %10s%n", "$compensation")

                    val energyAddition =
                        String.format("         ED: %10s%n",  "$edCharge")
                    val captiveAdjustment = String.format("     %n")
                    val greenCess = String.format("         GC: %10s%n", greenCess)
                    val otherAddition = String.format("       APPS: %10s%n", "$additionalEC")
                    val arrears =
                        String.format("             %10s%n", "$currentDueAmount")
                    val tax = String.format("     %n")
                    val lpsOnCc = String.format("        ARR: %10s%n", "$prevBillArrears")
                    val cc = String.format("        LPS: %10s%n", "$currentLPS")
                    val asdInstallment = String.format("ASD INSTALLMENT: %7s%n", "$asdInstallment")
                    val blank3 = String.format("     %n")
                    val lpsIP = String.format("    NET DUE: %10s%n", "$netPayableAmtPrint")
                    val remarks = String.format("     %n")
                    val lastMonth = String.format("Last Payment Date/Amt %n")
                    val lastMonthVal = String.format(" %10s  %10s%n",lastPaymentDate, lastPaidAmount)
                    val unAdjAmt = String.format("  INT ON SD: %10s%n", "$icdAmount")
                    val tl8 = String.format("    %n")
                    val month1Text = String.format("  %8s      %7s%n", firstDate, firstAmount)
                    val month2Text = String.format("  %8s      %7s%n", secondDate, secondAmount)
                    val month3Text = String.format("  %8s      %7s%n", thirdDate, thirdAmount)
                    val tl9 = String.format("   %n")
                    val intSD = String.format("   %n")
                    val tCap2 = String.format("   %n")
                    val closingBal = String.format("   %n")
                    // The same capping rule as the V2 layout, written with the condition the other
                    // way round.
                    val tCap = String.format(
                        "%s%n", if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith(
                                "18."
                            )) ("       T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits) else ""
                    )
                    val connNo = String.format("         %14s%n", this.scno)
                    val scnNo = String.format("      %17s%n", this.billNumber)
                    val groupNos = String.format(" %22s%n", "GSTN:00ABCDE1234F1Z5")
                    val totalBillAmount = String.format(
                        "%11s %11s%n",
                        "BILL AMT:", "$totalPayableAmount"
                    )
                    val otherInfo =
                        String.format("    ASD RQD: %10s%n", "$ACDDepositable")
                    val aviWtr =
                        String.format(" %-90s%n", commonMessageInBillPrint)
                    val l5 = String.format("%48s%n", blankLine)
                    val eas = String.format("%6s%n", "v$appVersionNumber")
                    val extra =String.format("     %n")
                    val footerLine1 = String.format("     %n")
                    val footerLine2 = String.format("     %n")
                    val footerLine3 = String.format("     %n")
                    sp.printer!!.write(tl.toByteArray())
                    sp.printer!!.write(billNumber.toByteArray())
                    sp.printer!!.write(gstn.toByteArray())
                    sp.printer!!.write(top.toByteArray())
                    sp.printer!!.write(scno.toByteArray())
                    sp.printer!!.write(accountNo.toByteArray())
                    sp.printer!!.write(name.toByteArray())
                    sp.printer!!.write(circle.toByteArray())
                    sp.printer!!.write(cycleDate.toByteArray())
                    sp.printer!!.write(sdivision.toByteArray())
                    sp.printer!!.printWithDelay(billingDate.toByteArray(), 100)
                    sp.printer!!.write(tl2.toByteArray())
                    sp.printer!!.write(consumerName.toByteArray())
                    sp.printer!!.write(consumerAddress.toByteArray())
                    sp.printer!!.write(tl3.toByteArray())
                    sp.printer!!.write(distMF.toByteArray())
                    sp.printer!!.write(mf.toByteArray())
                    sp.printer!!.write(tariffSupply.toByteArray())
                    sp.printer!!.write(catCode.toByteArray())
                    sp.printer!!.write(tl4.toByteArray())
                    sp.printer!!.write(sw.toByteArray())
                    sp.printer!!.write(eseb.toByteArray())
                    sp.printer!!.write(ckwh.toByteArray())
                    sp.printer!!.write(cmin.toByteArray())
                    sp.printer!!.write(kvah.toByteArray())
                    sp.printer!!.write(demand.toByteArray())
                    sp.printer!!.write(PFB.toByteArray())
                    sp.printer!!.write(tl5.toByteArray())
                    sp.printer!!.write(pfb.toByteArray())
                    sp.printer!!.printWithDelay(blank1.toByteArray(), 100)
                    sp.printer!!.write(eCharge.toByteArray())
                    sp.printer!!.write(fixedCharges.toByteArray())
                    sp.printer!!.write(excessDemand.toByteArray())
                    sp.printer!!.write(tl6.toByteArray())

                    sp.printer!!.write(voltageSupplyRebate.toByteArray())
                    sp.printer!!.write(lpfSurcharge.toByteArray())
                    sp.printer!!.write(solarWaterRebate.toByteArray())
                    sp.printer!!.write(fcAddition.toByteArray())
                    sp.printer!!.write(financialYearAdj.toByteArray())
                    sp.printer!!.write(groupNo.toByteArray())
                    sp.printer!!.write(groupNo5.toByteArray())
                    sp.printer!!.write(groupNo5Refund.toByteArray())
                    sp.printer!!.write(groupNo6.toByteArray())
                    sp.printer!!.printWithDelay(demandChargePU.toByteArray(), 100)
                    sp.printer!!.write(energyAddition.toByteArray())
                    sp.printer!!.write(captiveAdjustment.toByteArray())
                    sp.printer!!.write(greenCess.toByteArray())
                    sp.printer!!.write(otherAddition.toByteArray())
                    sp.printer!!.write(arrears.toByteArray())
                    sp.printer!!.write(tax.toByteArray())
                    sp.printer!!.write(lpsOnCc.toByteArray())
                    sp.printer!!.write(cc.toByteArray())

                    sp.printer!!.write(asdInstallment.toByteArray())
                    sp.printer!!.write(lpsIP.toByteArray())
                    sp.printer!!.write(remarks.toByteArray())
                    sp.printer!!.write(lastMonth.toByteArray())
                    sp.printer!!.write(lastMonthVal.toByteArray())
                    sp.printer!!.write(unAdjAmt.toByteArray())
                    sp.printer!!.write(tl8.toByteArray())
                    sp.printer!!.write(month1Text.toByteArray())
                    sp.printer!!.write(month2Text.toByteArray())
                    sp.printer!!.write(month3Text.toByteArray())

                    sp.printer!!.write(tl9.toByteArray())
                    sp.printer!!.printWithDelay(intSD.toByteArray(), 100)
                    sp.printer!!.write(tCap.toByteArray())

                    sp.printer!!.write(connNo.toByteArray())
                    sp.printer!!.write(scnNo.toByteArray())
                    sp.printer!!.write(groupNos.toByteArray())

                    sp.printer!!.write(totalBillAmount.toByteArray())
                    sp.printer!!.write(otherInfo.toByteArray())


                    sp.printer!!.printWithDelay(aviWtr.toByteArray(), 100)
                    // Unlike V2, this layout's copy-flag block writes the extra spacer before the
                    // 48-space line, and extra is written again after the version.
                    if (copyFlag.equals("Y", true)) {
                        sp.printer!!.write(extra.toByteArray())
                        sp.printer!!.write(l5.toByteArray())
                    }

                    sp.printer!!.write(eas.toByteArray())
                    sp.printer!!.write(extra.toByteArray())
                    sp.printer!!.write(footerLine1.toByteArray())
                    sp.printer!!.write(footerLine2.toByteArray())
                    sp.printer!!.write(footerLine3.toByteArray())
                }
            } else {
                // The labelled layout used when preprinted is unchecked. It writes fixed header
                // and rule lines first, then one LABEL:value pair per line, and ends with a short
                // stub.
                val tl = String.format("----------------------%n")
                val billNumber = String.format("   NORTHWIND ENERGY   %n")
                val gstn = String.format("  SUPPLY COMPANY      %n")
                val top = String.format("  GSTN:00ABCDE1234F1Z5%n")
                val scno = String.format("----------------------%n")
                val accountNo = String.format("   ELECTRICITY BILL   %n")
                val consAdd = String.format("----------------------%n")
                // this. is needed because the local billNumber above now holds a header line. The
                // same applies to scno, and to dueDate in the stub.
                val billNo = String.format("BILL NO:%-12s%n", this.billNumber)
                val calNo = String.format("CONN. NO:%14s%n", this.scno)
                val serviceNo = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val sd = String.format("METER NO  :%-12s%n", meterNumber)

                val lastMonthVal = String.format("CATEGORY  :%-12s%n", categoryCode)
                val cycleDate2 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad)
                val sdivision = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val billingDate = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val cycleDate4 = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val billingPeriod = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val ffd = String.format("BILL MONTH:%-12s%n", monthYear)
                val dueDate = String.format("DUE DATE  :%-12s%n", dueDate)
                val disconnectionDate =
                    String.format("DISC. DATE:%-12s%n", disconnectionDate)
                // Each label plus value stays near 23 columns: division is cut to 12 characters,
                // subdivision to 11 and the name to 12.
                val rr = String.format("DIVISION  :%-12s%n", division.take(12))
                val orn = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                val consumerName = String.format(
                    "NAME      :%-12s%n",  consumerName.take(12)
                )
                val consumerAddress =
                    String.format("ADDRESS   :%-48s%n", address.take(48))
                // MF is left-justified in 5 columns and PF in 6, on one line.
                val offRemarks =
                    String.format("MF :%-5s    PF :%-6s%n",  mf, pf)
                val blankLine2 = String.format(" %n%n")
                val cRead = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val pRead = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val fir = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val inp = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val prp = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val the = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val tim = String.format("BILL BASIS  :%10s%n", billBasis)
                val blank = String.format(" %n%n")
                val midKwh = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val midKvah = String.format(
                    "%-22s%n", energyChargeNote
                )
                val energyAddition = String.format("FIXED CHARGE :%9s%n", "$fixedCharge")
                val demandchrgKwh = String.format("EXCESS DEMAND:%9s%n", "$excessDemand")
                val demandchrgKvah = String.format("E.D          :%9s%n",  "$edCharge")
                val compensationKwh = String.format("FUEL CHG     :%9s%n", "$fuelCharge")
                val crDaddition = String.format("FPPCA(REFUND):%9s%n",  fppcaRefund)
                val totalFixedEle = String.format("FPPCA        :%9s%n", "$fppca")
                val totalCharges = String.format("APPS         :%9s%n", "$additionalEC")
                val lpsOnCharges =
                    String.format("GREEN CESS   :%9s%n", greenCess)
                val otherCharges =
                    String.format("VOLTAGE S/C  :%9s%n",  voltageSupplyRebate)
                val penaltyCharges =
                    String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val captiveDisc =
                    String.format("OTHER DUES   :%9s%n", otherDues)
                val groupNo = String.format("GOU SUBSIDY :%10s%n", "$gouSubsidy")
                val groupNo5 =
                    String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val groupNo6 =
                    String.format("PROV.AMT ADJ.:%9s%n",  provisionalAmount)
                val govIntDisc =
                    String.format("CURRENT BILL :%9s%n",  currentDueAmount)
                val groupNo7 =
                    String.format("CURRENT LPS  :%9s%n", currentLPS)
                val tenderCharges =
                    String.format("PREV BALANCE :%9s%n", prevBillArrears)

                val egst = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                // The total bill line prints netPayableAmtPrint, while the stub's T.Bill AMT line
                // prints totalPayableAmount.
                val catName = String.format("TOTAL BILL AMT:%9s%n", netPayableAmtPrint)
                val planNo = String.format(" %n")
                val loadFactor = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val maxDemand = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val tariffCapping =
                    String.format("INT ON SD    :%9s%n",  icdAmount)
                val blankLine1 = String.format(" %n")
                // The capping line, filled only for the same four supply-type prefixes as the
                // preprinted layouts.
                val month1Text = String.format(
                    "%s%n", if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith(
                            "18."
                        )) ("T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits) else ""
                )
                // %45s right-justifies the common message; a message longer than 45 characters
                // prints whole.
                val blank33 = String.format("%45s%n", commonMessageInBillPrint)
                val blank44 = String.format("%48s%n", blankLine)
                val newLine22 = String.format(" %n%n")
                // After two blank rows, a short stub repeats the connection number, account
                // number, total amount, bill date, due date and ACDDepositable.
                val connNoo = String.format("CONN. NO:%14s%n", this.scno)
                val accNo = String.format("ACCOUNT NO:%12s%n", accountNumber)
                val bd = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val nhrs = String.format("BILL DATE  :%12s%n", blIssueDate)
                val dd = String.format("DUE DATE   :%12s%n", this.dueDate)
                val rhrs = String.format("ASD RQD    :%12s%n", ACDDepositable)
                // The version, after a v, is left-justified in 9 columns, 14 spaces in.
                val blank22 = String.format("              v%-9s%n", appVersionNumber)

                sp.printer!!.write(tl.toByteArray())
                sp.printer!!.write(billNumber.toByteArray())
                sp.printer!!.write(gstn.toByteArray())
                sp.printer!!.write(top.toByteArray())
                sp.printer!!.write(scno.toByteArray())
                sp.printer!!.write(accountNo.toByteArray())
                sp.printer!!.write(consAdd.toByteArray())
                sp.printer!!.write(billNo.toByteArray())
                sp.printer!!.write(calNo.toByteArray())
                sp.printer!!.write(serviceNo.toByteArray())
                sp.printer!!.write(sd.toByteArray())
                sp.printer!!.write(lastMonthVal.toByteArray())
                sp.printer!!.printWithDelay(cycleDate2.toByteArray(), 100)
                sp.printer!!.write(sdivision.toByteArray())
                sp.printer!!.write(billingDate.toByteArray())
                sp.printer!!.write(cycleDate4.toByteArray())
                sp.printer!!.write(billingPeriod.toByteArray())
                sp.printer!!.write(ffd.toByteArray())
                sp.printer!!.write(dueDate.toByteArray())
                sp.printer!!.write(disconnectionDate.toByteArray())
                sp.printer!!.write(rr.toByteArray())
                sp.printer!!.write(orn.toByteArray())
                sp.printer!!.printWithDelay(consumerName.toByteArray(), 100)
                sp.printer!!.write(consumerAddress.toByteArray())
                sp.printer!!.write(offRemarks.toByteArray())
                sp.printer!!.write(blankLine2.toByteArray())
                sp.printer!!.write(cRead.toByteArray())
                sp.printer!!.write(pRead.toByteArray())
                sp.printer!!.write(fir.toByteArray())
                sp.printer!!.write(inp.toByteArray())
                sp.printer!!.write(prp.toByteArray())
                sp.printer!!.write(the.toByteArray())
                sp.printer!!.write(tim.toByteArray())
                sp.printer!!.write(blankLine2.toByteArray())
                sp.printer!!.write(midKwh.toByteArray())
                sp.printer!!.write(midKvah.toByteArray())
                sp.printer!!.write(energyAddition.toByteArray())
                sp.printer!!.printWithDelay(demandchrgKwh.toByteArray(), 100)
                sp.printer!!.write(demandchrgKvah.toByteArray())
                sp.printer!!.write(compensationKwh.toByteArray())
                sp.printer!!.write(crDaddition.toByteArray())
                sp.printer!!.write(totalFixedEle.toByteArray())
                sp.printer!!.write(totalCharges.toByteArray())
                sp.printer!!.write(lpsOnCharges.toByteArray())
                sp.printer!!.write(otherCharges.toByteArray())
                sp.printer!!.write(penaltyCharges.toByteArray())
                sp.printer!!.write(captiveDisc.toByteArray())
                sp.printer!!.write(groupNo.toByteArray())
                sp.printer!!.write(groupNo5.toByteArray())
                sp.printer!!.write(groupNo6.toByteArray())
                sp.printer!!.printWithDelay(govIntDisc.toByteArray(), 100)
                sp.printer!!.write(groupNo7.toByteArray())
                sp.printer!!.write(tenderCharges.toByteArray())
                sp.printer!!.write(egst.toByteArray())
                sp.printer!!.write(catName.toByteArray())
                sp.printer!!.write(planNo.toByteArray())
                sp.printer!!.write(loadFactor.toByteArray())
                sp.printer!!.printWithDelay(maxDemand.toByteArray(), 100)
                sp.printer!!.write(tariffCapping.toByteArray())
                sp.printer!!.write(blankLine1.toByteArray())
                sp.printer!!.write(month1Text.toByteArray())
                sp.printer!!.printWithDelay(blank33.toByteArray(), 100)
                // With the flag set, a blank line and the 48-space line go before the stub.
                if (copyFlag.equals("Y", true)) {
                    sp.printer!!.write(blankLine1.toByteArray())
                    sp.printer!!.write(blank44.toByteArray())
                }

                sp.printer!!.write(newLine22.toByteArray())
                sp.printer!!.write(connNoo.toByteArray())
                sp.printer!!.write(accNo.toByteArray())
                sp.printer!!.write(bd.toByteArray())
                sp.printer!!.write(nhrs.toByteArray())
                sp.printer!!.write(dd.toByteArray())
                sp.printer!!.write(rhrs.toByteArray())
                sp.printer!!.write(blank22.toByteArray())
                sp.printer!!.write(blank.toByteArray())

            }
            // Written after whichever layout ran, still inside the try, so the connection stays
            // open until the image is sent. centerAlign is applied before the dithered image.
            if (logoBitmap != null) {
                logoBitmap.toString()
                sp.centerAlign()
                sp.printBitmapDithered(logoBitmap)
                Thread.sleep(100)
            }
            } finally {
                // Runs whether the writes finish or throw, so a failed print still closes the
                // Bluetooth connection.
                bp.close()
            }
        } else {
            try {
                checkBluetoothAndShowPrinters()
            } catch (e: Exception) {
                // a failure to show the printer list is ignored
            }
        }
    }

    /**
     * Prints one fixed-column preprinted layout, with no firmware choice, filling different slots
     * from printBill's, such as the address lines, bank detail and period dates. Writes go through
     * printer?.write, so a null printer makes each write a silent no-op, where printBill's !!
     * would throw.
     */
    fun printBill2() {
        // The same billText gate as printBill; the else branch offers the printer list instead.
        if (!billText.isNullOrEmpty()) {
            Toast.makeText(context, "Print Request Processing.....", Toast.LENGTH_LONG).show()
            var bluetoothPrinter: BluetoothPrinter
            bluetoothPrinter = BluetoothPrinter()
            // prepare is called before connect and again after it, inside the try.
            bluetoothPrinter.prepare();
            bluetoothPrinter.connect(billText)
            try {
            bluetoothPrinter.prepare();
            val printer = ReceiptPrinter()
            // The writes below reach bluetoothPrinter through this property.
            printer.printer = bluetoothPrinter
            // Only this branch writes the slip. When preprinted is unchecked, nothing is written
            // after connecting and the connection is closed.
            if (preprinted.isChecked) {
                // One spacer line, written twice at the start when printExtraNewLine is on. The
                // preference reads as on when it was never saved.
                val extraNewLine = if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    " %n".format()
                } else {
                    ""
                }
                val line1 = " %n%n".format() // 2 Lines
                val billNumberText = "      %18s%n".format(billNumber) // 1 Line
                // The connection number and groupNo on one line, then a blank line. The trailing
                // comments give how many printed rows each piece takes.
                val consumerAccountMeter = "        %13s     %4s%n%n".format(
                    scno,
                    groupNo
                ) // 2 Lines
                val accNumber = "        %11s%n".format(accountNumber) // 1 Line

                val readingDate = " %13s       %8s%n".format(
                    presentReadingDate,
                    monthYear
                ) // 1 Line
                val previousReadingDateText =
                    "  %8s        %8s%n".format(previousReadingDate, presentReadingDate) // 1 Line
                // billedMonths is right-justified in 4 columns, then monthYear in 7.
                val billingDays = "    %4s            %7s%n".format(billedMonths, monthYear) // 1 Line
                val divisionSubdiv = "  %14s/%12s%n%n".format(
                    division.take(14),
                    subDivision.take(12)
                ) // 2 Lines
                val duedatedisconnectionDate =
                    "    %8s        %8s%n%n".format(dueDate, disconnectionDate) // 2 Lines
                val consumerName = " %-24s%n".format(consumerName.take(24)) // 1 Line
                val consumerAddressText = "  %-59s%n".format(address.take(59)) // 1 Line
                val additonalCharacterDrop = " %n%n".format() // 2 Lines
                // This local meterNumber hides the field from here on. It holds the meter number
                // and mf on one line.
                val meterNumber = "    %10s          %5s%n".format(meterNumber, mf) // 1 Line
                val contractLoadMd =
                    "    %10s          %5s%n%n".format(contractedLoad, maxDemand) // 2 Lines
                val Category = "    %10s          %5s%n".format(categoryCode, supplyType) // 1 Line
                val ecepthis = " %n%n".format() // 2 Lines

                // Integer parts only, as in printBill: 1234.56 prints as 1234.
                val unitsConsumed =
                    "       %-7s %7s %6s%n".format(
                        previousReadingKwh.split(".")[0],
                        currReadingKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                val addtonalCharacterDriptwo = " %n".format() // 1 Line
                val kvahUnits =
                    "       %-7s %7s %6s%n%n%n".format(
                        previousReadingKvah.split(".")[0],
                        currReadingKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    ) // 3 Lines
                // pf is cut to four characters, then billBasis is right-justified in 3.
                val multFactor = "       %4s       %3s%n".format(
                    pf.take(4),
                    billBasis
                ) // 1 Line
                val additonalCharacterDriftwo =
                    " %n%n%n".format() // 3 Lines

                // addressLine1 to addressLine4, periodFrom, periodTo and bankDetail fill the next
                // slots. populateFields sets addressLine1 to the consumer name, addressLine2 to
                // the address and the period pair to the reading dates. It does not assign
                // addressLine3, addressLine4 or bankDetail.
                val consumerNameRep = "%-20s%n".format(addressLine1)

                val toreplaceAddress1Rep =
                    "                   %10s%n".format(addressLine2) // 1 Line
                val addressLine5 = "                   %10s%n".format(addressLine3) // 1 Line
                val toreplaceAddress6 = "                   %10s%n%n".format(addressLine4) // 2 Lines
                // Each date is right-justified in 6 columns; longer dates print whole and push the
                // slash to the right.
                val replaceaddress2 =
                    "                %6s/%6s%n".format(periodFrom, periodTo) // 1 Line
                val replaceaddress = "                   %10s%n%n".format(bankDetail) // 2 Lines
                // From here, each amount slot is 19 spaces followed by a 10-column right-justified
                // value. Extra %n marks add blank rows after some of them.
                val greenCess =
                    "                   %10s%n%n".format(greenCess) // 2 Lines
                val greenCessTwo =
                    "                   %10s%n".format(lpfSurcharge) // 1 Line
                val provisionalAmount =
                    "                   %10s%n%n".format(provisionalAmount) // 2 Lines
                val unitRate2 =
                    "                   %10s%n".format(compensation) // 1 Line
                val unitRateTwo =
                    "                   %10s%n%n".format(solarWaterRebate) // 2 Lines
                val vatAmount = "                   %10s%n".format(icdAmount) // 1 Line
                val meterRentone = "                   %10s%n".format(otherDues) // 1 Line
                // Only the subsidy line carries a label in this amount column.
                val gouSubsidy = "     GOU SUBSIDY:  %10s%n%n".format(gouSubsidy) // 2 Lines
                val multiplicationfactor =
                    "                   %10s%n%n".format(currentDueAmount) // 2 Lines
                val unitrateThree =
                    "                   %10s%n".format(prevBillArrears) // 1 Line
                val unitrateThree2 =
                    "                   %10s%n%n%n".format(currentLPS) // 3 Lines
                // This slot prints netPayableAmtPrint. printBill2 has no line that prints
                // totalPayableAmount.
                val totalAmount = "                   %10s%n%n".format(netPayableAmtPrint) // 2 Lines
                // asdInstallment is followed by five blank rows, six line breaks in all.
                val roundOffRebate =
                    "                   %10s%n%n%n%n%n%n".format(asdInstallment) // 6 Lines
                val totalAmountin = "                   %10s%n%n%n".format(lastPaidAmount) // 3 Lines
                val energyChargesMsg2 = " %n".format()


                // Three date-and-amount rows, each with the date right-justified in 8 columns and
                // the amount in 7.
                val privious = "   %8s           %7s%n".format( // Row #1
                    firstDate, firstAmount
                )
                val present = "   %8s           %7s%n".format( // Row #2
                    secondDate, secondAmount


                )
                val due =
                    "   %8s           %7s%n".format(
                        thirdDate,
                        thirdAmount

                    ) // Row #3

                // Capping units are printed only for these supply types
                val energyChargesMsg = if (supplyType.startsWith("0.")
                    || supplyType.startsWith("00.")
                    || supplyType.startsWith("17.")
                    || supplyType.startsWith("18.")
                ) {
                    val cappingUnits = "   T.CAP:${totalCappingUnits}  R.CAP:${remainingCappingUnits}"
                    val energyChargesMsg ="%s%n".format(
                        cappingUnits
                    )
                    energyChargesMsg
                } else {
                    "%s%n".format(
                        ""
                    )
                }
                val newLine = " %n%n%n".format() // 3 Lines
                val commonMsgRep =
                    "%-60s%n".format(commonMessageInBillPrint) // 1 Line
                val messageGcs =
                    "%-48s%n".format(blankLine) // 1 Line
                val messageV =
                    "                   %10s%n".format(
                        "v${appVersionNumber}"
                    ) // 1 Line
                val followCap =
                    " %n%n%n".format() // 3 Lines
                val lastLine = if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    " %n".format()
                } else {
                    ""
                }

                // One buffer variable is reused for every line. Each line is UTF-8 encoded and
                // sent in the order of the writes below, not the order of the declarations above.
                // For example, unitRate2 is declared before unitRateTwo but prints after
                // meterRentone.
                var _Bytes: ByteArray?
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    _Bytes = extraNewLine.toByteArray(Charsets.UTF_8)
                    printer.printer?.write(_Bytes)
                    printer.printer?.write(_Bytes)
                }

                _Bytes = line1.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = billNumberText.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = consumerAccountMeter.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = accNumber.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = readingDate.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = previousReadingDateText.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = billingDays.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = divisionSubdiv.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = duedatedisconnectionDate.toByteArray(Charsets.UTF_8)
                // A 100 ms pause on the calling thread before this write. The same pause comes
                // before four other writes below.
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = consumerName.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = consumerAddressText.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = additonalCharacterDrop.toByteArray(Charsets.UTF_8)

                printer.printer?.write(_Bytes)


                _Bytes = meterNumber.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = contractLoadMd.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = Category.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = ecepthis.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = unitsConsumed.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = addtonalCharacterDriptwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = kvahUnits.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = multFactor.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = additonalCharacterDriftwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = consumerNameRep.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = toreplaceAddress1Rep.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = addressLine5.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = toreplaceAddress6.toByteArray(Charsets.UTF_8)
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = replaceaddress2.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = replaceaddress.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = greenCess.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = greenCessTwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = provisionalAmount.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = unitRateTwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = vatAmount.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = meterRentone.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = unitRate2.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = gouSubsidy.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = multiplicationfactor.toByteArray(Charsets.UTF_8)
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = unitrateThree.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = unitrateThree2.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = totalAmount.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = roundOffRebate.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = totalAmountin.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = privious.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = present.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = due.toByteArray(Charsets.UTF_8)
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = energyChargesMsg.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                // With the flag set, only the 48-space line is added here, with no blank line
                // before it as there is in printBill.
                if (copyFlag.equals("Y", true)) {
                    _Bytes = messageGcs.toByteArray(Charsets.UTF_8)
                    printer.printer?.write(_Bytes)
                }

                Thread.sleep(100)
                _Bytes = messageV.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = followCap.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    _Bytes = lastLine.toByteArray(Charsets.UTF_8)
                    printer.printer?.write(_Bytes)
                    printer.printer?.write(_Bytes)
                }
                // The last item of the slip, written after the closing spacers and only in this
                // preprinted branch.
                if (logoBitmap != null) {
                    printer.centerAlign()
                    printer.printBitmapDithered(logoBitmap)
                    Thread.sleep(100)
                }
            }
            } finally {
                // Closes the connection whether the writes finished or threw.
                bluetoothPrinter.close()
            }
        } else {
            try {
                checkBluetoothAndShowPrinters()
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Inflates the binding and stores it in _binding. The binding getter and isFragmentReady rely
     * on it until onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BillPrintOfflineBinding.inflate(inflater, container)
        _binding = binding

        return binding.rootView
    }

    fun setReceiptNumber2(v: String) {
        previousReadingDate = v
    }

    fun setBillAmount(v: String) {
        paymentDate = v
    }

    // The value is accepted but not kept.
    fun setStatus(v: String) {}

    // The value is accepted but not kept.
    fun setRemarks(v: String) {}



    fun setPreviousReading(v: String) {
        aCDDepositable = v
    }


    fun setCustomerName(v: String) {
        customerName = v
    }

    fun setMeterNumber2(v: String) {
        meterNumber = v
    }

    fun setTariffCode(v: String){
        provisionalAmount=v
    }

    // The print layouts read some values under these names.
    val fppca get() = fppcaSurcharge
    val fppcaRefund get() = fppcaRebate
    val edCharge get() = electricityDuty
    val fuelCharge get() = fuelSurcharge
    val excessDemand get() = excessDemandValue
    val excessDemandCharge get() = excessDemandValue
    /**
     * The JvmName keeps this getter from clashing on the JVM with aCDDepositable's getter, since
     * both would otherwise be named getACDDepositable.
     */
    @get:JvmName("getACDDepositableText") val ACDDepositable get() = aCDDepositable
    val asdRequired get() = aCDDepositable
    val appVersion get() = appVersionNumber
    /**
     * A rate note printed beside or under the energy charge. populateFields fills it from the
     * saved charge rate.
     */
    var energyChargeNote = ""
    var billRemarks = ""
    var footerMessage = ""
    var addressLine1 = ""
    var addressLine2 = ""
    var addressLine3 = ""
    var addressLine4 = ""
    var periodFrom = ""
    var periodTo = ""
    var bankDetail = ""
    var printInProgress = false
    var qrContent: String? = null
    var qrCodeBitmap: Bitmap? = null
    // The printer picked in BluetoothPrinterHelper's list.
    val printerAddress get() = SecurePreferences.getStringShared("BtAddress", "").toString()

    /**
     * True only while the fragment is attached and its view exists, which is exactly when reading
     * binding cannot throw.
     */
    fun isFragmentReady() = isAdded && _binding != null
    /**
     * Returns the same result as isFragmentReady.
     */
    fun isPrintAllowed() = isFragmentReady()

    /** Sends text to the POS printer service; without one, or on failure, nothing is printed. */
    fun appendText(text: String) {
        try {
            // The safe call skips the print while the handle is null. Any exception from the
            // service is printed as a stack trace and dropped.
            printerHandle?.printText(text, "ST", 24, printerConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * True while Bluetooth is off. This is the same check checkBluetoothAndShowPrinters makes
     * before showing the list.
     */
    fun isPrintBlocked() = !BluetoothUtils.INSTANCE.isBluetoothEnabled()

    /** The image box shows the meter photo and its button; unticking drops the photo. */
    fun onImageToggled(checked: Boolean) {
        binding.meterImage.visibility = if (checked) View.VISIBLE else View.GONE
        binding.clickImageButton.visibility = if (checked) View.VISIBLE else View.GONE
        if (!checked) {
            // Resource id 0 clears the image view. logoBitmap is dropped too, so the text print
            // methods no longer add the image.
            binding.meterImage.setImageResource(0)
            logoBitmap = null
        }
    }

    /** Prints the bill bitmaps in order on the picked Bluetooth printer; nothing without the first two. */
    suspend fun printInBackground(bitmap: Bitmap?, bitmap2: Bitmap?, bitmapFooter: Bitmap?, bitmap3: Bitmap?) {
        // A missing first or second bitmap ends the call before any connection is opened.
        if (bitmap == null || bitmap2 == null) return
        val printer = BluetoothPrinter()
        // Connects to the address saved from the printer list.
        printer.connect(printerAddress)
        val receiptPrinter = ReceiptPrinter()
        receiptPrinter.printer = printer
        // The bitmaps go out in parameter order, with 250 ms between them and 500 ms before
        // closing. These are suspending delays, so the thread is not blocked.
        receiptPrinter.printBitmapThreshold(bitmap)
        kotlinx.coroutines.delay(250)
        receiptPrinter.printBitmapThreshold(bitmap2)
        kotlinx.coroutines.delay(250)
        // A null footer is skipped, but the following 250 ms delay still runs.
        bitmapFooter?.let { receiptPrinter.printBitmapThreshold(it) }
        kotlinx.coroutines.delay(250)
        bitmap3?.let { receiptPrinter.printBitmapThreshold(it) }
        kotlinx.coroutines.delay(500)
        printer.close()
    }

    /** Fills the print values from the saved bill row and hides the progress bar. */
    fun populateFields(e: com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity) {
        // Several fields receive the same column so that each layout finds it under the name it
        // reads. SCNo goes to scno and connectionNo, arrearAmount to prevBillArrears, arrears and
        // totalArrear, and ACDDepositable to three fields.
        accountNumber = e.accountNo
        billNumber = e.billID
        billingMonth = e.billMonth
        monthYear = e.billYear
        billIssueDate = e.billDateTime
        blIssueDate = e.billDateTime
        category = e.categoryCode
        categoryCode = e.categoryCode
        consumerName = e.consumerName
        consumerAddress = e.address
        address = e.address
        // The consumer name and address also feed printBill2's first two addressLine slots.
        addressLine1 = e.consumerName
        addressLine2 = e.address
        division = e.division
        divisionName = e.division
        subDivision = e.subDivision
        scno = e.SCNo
        connectionNo = e.SCNo
        meterNumber = e.meterNumber
        mf = e.mf
        pf = e.pf
        supplyType = e.supplyType
        contractedLoad = e.contractedLoad
        loadUnit = e.loadUnit
        // The header is @ plus the rate, with (KVAH) added only when the supply type is exactly
        // 99.16. For example, rate 5.25 gives @5.25(KVAH) for 99.16, and @5.25 for 99.161 or any
        // other type.
        chargesHeader = "@" + e.energychargerate + if (supplyType == "99.16") "(KVAH)" else ""
        load = e.sanctionedLoad
        previousReadingDate = e.previousReadingDate
        previousReadingKvah = e.previousReadingKvah
        previousReadingKwh = e.previousReadingKwh
        presentReadingDate = e.currentReadingDate
        currReadingKwh = e.currentReadingKWH
        currReadingKvah = e.currentReadingKVAH
        presentReadingKwh = e.currentReadingKWH
        consumedUnits = e.billUnits
        consumedKwh = e.billedConsumptionKWH
        billedUnitsKwh = e.billedConsumptionKWH
        billedUnitsKvah = e.billedUnitsKvah
        billBasis = e.billBasis
        // The bill period feeds billedMonths, which buildPrintBitmaps passes through its D
        // replacement.
        billedMonths = e.billPeriod
        periodFrom = e.previousReadingDate
        periodTo = e.currentReadingDate
        maxDemand = e.currentMDI
        energyCharge = e.currentEC
        energyChargeNote = e.energychargerate
        fixedCharge = e.currentFC
        electricityDuty = e.currentED
        greenCess = e.currentGC
        mcgCharge = e.currentMCG
        additionalEC = e.currentAEC
        additionalSurcharge = e.currentFSA
        fuelSurcharge = e.fuelCharge
        excessDemandValue = e.excessDemand
        lpfSurcharge = e.lpfSurcharge
        voltageSupplyRebate = e.VOLTAGESUPPLYREBATE
        solarWaterRebate = e.solarWaterRebate
        provisionalAmount = e.provisionalAmount
        compensation = e.compensation
        otherDues = e.OTHERCHG
        otherCharge = e.OTHERCHG
        fppcaSurcharge = e.FPPS
        fppcaRebate = e.FPPR
        currentLPS = e.currentDPS
        lpsAmount = e.currentDPS
        arrearLps = e.arrearSurcharge
        prevBillArrears = e.arrearAmount
        arrears = e.arrearAmount
        totalArrear = e.arrearAmount
        currentDueAmount = e.currentBill
        netPayableAmtPrint = e.netPayableAmountPrint
        totalPayableAmount = e.netAmount
        asdInstallment = e.asdInstallment
        gouSubsidy = e.gouSubsidy
        icdAmount = e.icdAmount
        lastPaidAmount = e.lastPaidAmount
        previousAmount = e.lastPaidAmount
        lastPaymentDate = e.lastPaymentDate
        dueDate = e.dueDate
        dueDateBill1 = e.dueDate
        disconnectionDate = e.disconnectionDueDate
        firstAmount = e.firstAmount
        firstDate = e.firstDate
        secondAmount = e.secondAmount
        secondDate = e.secondDate
        thirdAmount = e.thirdAmount
        thirdDate = e.thirdDate
        groupNo = e.groupNo
        aCDDepositable = e.ACDDepositable
        acdDepositable = e.ACDDepositable
        consumptionDeposit = e.ACDDepositable
        // The saved row holds none of these; they print empty.
        fixedValue = ""
        firmwareType = ""
        gst = ""
        billingFacility = ""
        capacitorValue = ""
        companyName = ""
        totalCappingUnits = ""
        remainingCappingUnits = ""
        demandCharge = ""
        headerLine = ""
        footerLine = ""
        dues = ""
        amisuDate2 = ""
        previousdueDateBill1 = ""
        renewableGenPer = ""
        meterRent = ""
        tariffCap = ""
        billRemarks2 = ""
        // Called last so that every lateinit value it reads has been assigned; the bitmaps then
        // match this row.
        buildPrintBitmaps()
        // This touches binding, so populateFields must run while the view exists; after
        // onDestroyView it throws NullPointerException.
        binding.reprintProgressBar.visibility = View.GONE
    }

    /** The iPOS ("Amigos_POS") printer service, bound as the other print screens bind it. */
    private val printServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Wraps the raw binder in the AIDL proxy. The callback arrives asynchronously after
            // bindService, so printerHandle stays null until then.
            printerHandle = PrinterService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Set back to null when the service connection is lost, so appendText stops sending.
            printerHandle = null
        }
    }

    override fun onStart() {
        super.onStart()
        // The package is set explicitly because Android rejects bindService with an implicit
        // service intent, one that names neither a package nor a component.
        val intent = Intent().setPackage("com.iposprinter.iposprinterservice").setAction("com.iposprinter.iposprinterservice.IPosPrintService")
        // BIND_AUTO_CREATE starts the service if it is not already running. The bind uses the host
        // activity, and each bind in onStart is matched by the unbind in onStop.
        requireActivity().bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // Releases the bind made in onStart.
        requireActivity().unbindService(printServiceConnection)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed, so the fragment does not keep the old
        // view. Reads of binding after this throw until onCreateView runs again.
        _binding = null
    }
}
