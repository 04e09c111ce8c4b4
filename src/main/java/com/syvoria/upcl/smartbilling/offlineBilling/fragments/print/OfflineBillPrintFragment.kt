package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.billprint.BillPrintOfflineBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarCheckedChangeListener
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import devices.PrinterService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class OfflineBillPrintFragment : Fragment() {
    lateinit var commonMessageInBillPrint: String
    private lateinit var printerConfig: BillingViewModel
    lateinit var appVersionNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var accountNumber: String
    private lateinit var billIssueDate: String
    private lateinit var category: String
    lateinit var fixedValue: String
    private lateinit var categoryCode: String
    private lateinit var consumerName: String
    lateinit var consumerAddress: String
    lateinit var consumptionDeposit: String
    private var copyFlag = ""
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
    private var blankLine = " "
    lateinit var voltageSupplyRebate: String
    lateinit var lastPaidAmount: String
    lateinit var meterNumber: String
    lateinit var supplyType: String
    lateinit var arrearLps: String
    lateinit var lpfSurcharge: String
    private var separatorText = " "
    private var footerSpacer = ""
    var shortDashLine = ""
    var extraText = ""
    private lateinit var billingMonth: String
    lateinit var billNumber: String
    lateinit var subDivision: String
    private lateinit var contractedLoad: String
    lateinit var prevBillArrears: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var lpsAmount: String
    lateinit var presentReadingDate: String
    private lateinit var dueDate: String
    private var _binding: BillPrintOfflineBinding? = null
    val binding: BillPrintOfflineBinding
        get() = _binding!!
    lateinit var excessDemandValue: String
    lateinit var provisionalAmount: String
    lateinit var divisionName: String
    lateinit var dues: String
    private lateinit var preprintedRb: MaterialRadioButton
    private lateinit var printerService: PrinterService
    var messageToPrint: String? = null
    lateinit var gst: String
    lateinit var load: String
    lateinit var billingFacility: String
    private lateinit var currentDueAmount: String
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
    private lateinit var companyName: String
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
    var logoBitmap: Bitmap? = null
    private var firstPageBitmap: Bitmap? = null
    private var secondPageBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The labels are blanked first so that no text from the layout shows before the record is
        // loaded.
        binding.billIssueDateText.text = ""
        binding.billNumberText.text = ""
        binding.monthYearText.text = ""
        binding.periodFromDateText.text = ""
        binding.toDateText.text = ""
        binding.dueDateText.text = ""
        binding.disconnectionDateText.text = ""
        binding.consumerNumberText.text = ""
        binding.accountNumberText.text = ""
        binding.prevRdgDateText.text = ""
        binding.pfText.text = ""
        binding.billUnitsText.text = ""
        binding.maxDemandText.text = ""
        binding.billBasisText.text = ""
        binding.billedMonthsText.text = ""
        binding.energyChargeText.text = ""
        binding.fixedChargeText.text = ""
        binding.greenCessText.text = ""
        binding.mcgChargeText.text = ""
        binding.otherDuesText.text = ""
        binding.excessDemandText.text = ""
        binding.electricityDutyText.text = ""
        binding.additionalEcText.text = ""
        binding.additionalSurchargeText.text = ""
        binding.capacitorChargeText.text = ""
        binding.fuelChargeText.text = ""
        binding.currentLpsText.text = ""
        binding.provisionalAmountText.text = ""
        binding.solarWaterRebateText.text = ""
        binding.currentDueAmountText.text = ""
        binding.totalArrearText.text = ""
        binding.billAmountText.text = ""
        binding.lastPaymentDateText.text = ""
        binding.unitsText.text = ""
        binding.divisionNameText.text = ""
        binding.subdivisionNameText.text = ""
        binding.nameText.text = ""
        binding.addressText.text = ""
        binding.billDateText.text = ""
        binding.loadText.text = ""
        binding.meterNumberValueText.text = ""
        binding.prevKwhKvahText.text = ""
        binding.prevKwhKvahText.text = ""
        binding.consumedUnitsText.text = ""
        binding.arrearLpsText.text = ""
        binding.asdInstallmentText.text = ""
        preprintedRb = binding.preprinted
        commonMessageInBillPrint = SecurePreferences.getStringShared("commonMessageInBillPrint","").toString()
        // Calling toString() on a nullable value turns missing arguments or a missing key into the
        // text "null", never a null reference.
        copyFlag = arguments?.getString("dmdVoilationFlag").toString()
        footerSpacer = String.format("--------------------------------------------------")
        shortDashLine = String.format("--------------------------------")
        val intialCmd : String = String.format("--------------------------------")
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
        })
        executorService.shutdown()
        printerConfig = BillingViewModel(4)
        commonMessageInBillPrint
        // versionName comes from this app's own package info, looked up by its package name.
        appVersionNumber = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.billImageCheckBox.setOnCheckedChangeListener(SolarCheckedChangeListener(this, 4))
        binding.reprintProgressBar.setVisibility(View.VISIBLE)
        // This local accountNumber shadows the property of the same name; only the argument value
        // is passed to the loader.
        val accountNumber:String = arguments?.getString("accountNo").toString()
        // The load runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            loadDataFromRoomDB(this@OfflineBillPrintFragment, accountNumber)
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
        binding.printTextButton.setOnClickListener(View.OnClickListener {

        })
        binding.clickImageButton.setOnClickListener(View.OnClickListener {

        })
    }

    // Renders the text in black on a white bitmap 400 px wide, wrapping lines that are too long.
    fun createTextBitmap(text: String): Bitmap {
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 26f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        // Splitting on "\n" keeps empty lines, so blank lines in the text still take up vertical
        // space.
        val lines = text.split("\n")
        // Top-to-bottom spacing covers the ascent and the descent, so consecutive lines never
        // overlap.
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        val wrappedLines: MutableList<String> = ArrayList()
        for (line in lines) {
            val measuredWidth = paint.measureText(line)
            // Lines that fit within the 400 px width are kept whole; only wider ones are broken
            // into pieces.
            if (measuredWidth > 400) {
                var start = 0
                while (start < line.length) {
                    // breakText returns how many characters from start fit within 400 px, so
                    // adding it to start gives the absolute end index of this piece.
                    val end = start + paint.breakText(line, start, line.length, true, 400f, null)
                    wrappedLines.add(line.substring(start, end))
                    start = end
                }
            } else {
                wrappedLines.add(line)
            }
        }

        // The height is the wrapped line count times lineHeight, truncated to Int; for example, 3
        // lines at 30.5 px give 91 px. An empty string still splits into one empty line, so the
        // height is never zero.
        val bitmap = Bitmap.createBitmap(
            400,
            (wrappedLines.size * lineHeight).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white before any text
        // is drawn.
        canvas.drawColor(Color.WHITE)
        // fontMetrics.top is negative, so starting the baseline at its negation puts the first
        // line's ascent just inside the top edge of the bitmap.
        var yPosition = -paint.fontMetrics.top
        for (wrappedLine in wrappedLines) {
            canvas.drawText(wrappedLine, 0f, yPosition, paint)
            yPosition += lineHeight
        }
        return bitmap
    }

    fun checkBluetoothAndShowPrinters() {
        // When Bluetooth is off, the user only gets a toast and the printer list is not opened.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            Toast.makeText(requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()
            return
        }
        val bluetoothHelper = BluetoothPrinterHelper(requireContext())
        bluetoothHelper.showPrinterListDialog()
    }

    companion object {
        private val PRINT_REQUEST_CODE = 0
    }
}
