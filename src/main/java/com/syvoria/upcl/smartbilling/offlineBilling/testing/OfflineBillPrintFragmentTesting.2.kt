package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.d_2
import androidx.fragment.app.x_2
import com.google.android.gms.internal.mlkit_vision_barcode.o6_2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.ui.billprint.BillPrintOfflineBinding
import devices.PrinterService
import soup.neumorphism.NeumorphButton
import java.util.concurrent.Executors

class OfflineBillPrintFragmentTesting : x_2() {
    lateinit var accountNumber: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var billBasis: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var billNumber: String
    lateinit var billPeriod: String
    lateinit var billPeriodFrom: String
    lateinit var billPeriodTo: String
    lateinit var categoryCode: String
    lateinit var connectionType: String
    lateinit var contractedLoad: String
    lateinit var currentReadingKvah: String
    lateinit var currentReadingKwh: String
    lateinit var currentLps: String
    lateinit var currentReadingDate: String
    lateinit var disconnectionDate: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var excessDemand: String
    lateinit var fixedCharge: String
    lateinit var fppaCharge: String
    lateinit var fuelCharge: String
    lateinit var gouRebate: String
    lateinit var contractDemand: String
    lateinit var greenCess: String
    lateinit var ivrsNumber: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    lateinit var load: String
    lateinit var lpfSurcharge: String
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var meterNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var otherDues: String
    lateinit var pf: String
    lateinit var presentReadingDate: String
    lateinit var prevBillArrears: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var provisionalAmount: String
    lateinit var scno: String
    lateinit var securityDeposit: String
    lateinit var serviceConnectionNumber: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var tariffCategory: String
    lateinit var tariffRate: String
    lateinit var totalArrear: String
    lateinit var unitsConsumed: String
    lateinit var voltageSupplyRebate: String
    lateinit var appVersionNumber: String
    lateinit var commonMessageInBillPrint: String
    lateinit var divisionName: String
    lateinit var icdAmount: String
    lateinit var aCDDepositable: String
    lateinit var netPayableAmtPrint: String
    lateinit var asdInstallment: String
    lateinit var gouSubsidy: String
    var consumerName: String? = null
    lateinit var consumerCategory: String
    var dmdVoilationFlag: String = ""
    var spacer: String = " "
    var blankSpacer: String = " "
    var wideSeparator: String = ""
    var billSeparator: String = ""
    var qrcData: String = ""
    lateinit var billPrintHeader: String
    lateinit var billPrintFooter: String
    var logoBitmap: Bitmap? = null
    private var bitmap2: Bitmap? = null
    lateinit var radio_bill_image: MaterialRadioButton
    var printerService: PrinterService? = null
    lateinit var billingModel: BillingViewModel
    // view binding
    private var _binding: BillPrintOfflineBinding? = null
    /**
     * Throws if read while _binding is null, so binding is only safe between the view being bound
     * and it being released.
     */
    private val binding get() = _binding!!

    // Clears every bill field, wires up the print controls and starts loading the saved bill
    override fun J(view: View) {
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
        (binding.notesText as TextView).text = ""
        binding.divisionNameText.text = ""
        (binding.ivrsText as TextView).text = ""
        (binding.nameText as TextView).text = ""
        binding.addressText.text = ""
        (binding.categorySupplyTypeText as TextView).text = ""
        (binding.loadText as TextView).text = ""
        (binding.meterNumberValueText as TextView).text = ""
        (binding.spareText as TextView).text = ""
        (binding.spareText as TextView).text = ""
        binding.consumedUnitsText.text = ""
        binding.arrearLpsText.text = ""
        binding.asdInstallmentText.text = ""
        radio_bill_image = binding.preprinted
        commonMessageInBillPrint = SecurePreferences.getStringShared("commonMessageInBillPrint", "").toString()
        // A missing argument or bundle yields the text "null" rather than a null reference,
        // because toString() is called on the nullable result.
        dmdVoilationFlag = x?.getString("dmdVoilationFlag").toString()
        // Wide line is 50 dashes and the bill line is 32. With no format arguments and no '%' in
        // the text, format returns it unchanged.
        wideSeparator = String.format("--------------------------------------------------")
        billSeparator = String.format("--------------------------------")
        String.format("--------------------------------")

        // BackgroundSetupTask runs on its own thread, so it may finish before or after
        // buildBillText and the load below.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(BackgroundSetupTask(this))
        // Shutdown still lets the queued task run to completion and only stops new tasks from
        // being accepted.
        executor.shutdown()

        billingModel = BillingViewModel(5)
        buildBillText()
        appVersionNumber = S().packageManager.getPackageInfo(S().packageName, 0).versionName

        (binding.billImageCheckBox as CheckBox).setOnCheckedChangeListener(BillImageCheckedListener(this))

        (binding.reprintProgressBar as ProgressBar).visibility = View.VISIBLE
        // Like the flag above, this becomes the literal "null" when no account number was passed,
        // and that value is still handed to the loader.
        val accountNo = x?.getString("accountNo").toString()
        o6_2.f(d_2.c(this), null, null, `OfflineBillPrintFragmentTesting$loadDataFromRoomDB$1`(this, accountNo, null), 3)
        if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V1") {
        } else if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V2") {
        }
        (binding.printTextButton as NeumorphButton).setOnClickListener(ButtonClickListener(this, 0))
        binding.clickImageButton.setOnClickListener(ButtonClickListener(this, 1))
    }


    fun createTextBitmap(text: String): Bitmap {
        // Paint config
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 26f // Adjust text size if needed
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        val paperWidth = 400f // 🟢 Match your printer's paper width in pixels

        // Split text manually based on newlines
        val lines = text.split("\n")
        // Top-to-bottom spans the font's full extent, so stacking lines at this pitch keeps glyphs
        // of neighbouring lines from overlapping.
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top

        // Wrap lines if they exceed paper width
        val linesToDraw = ArrayList<String>()
        for (line in lines) {
            // Only lines wider than the paper are split, and short lines keep their own newline
            // breaks.
            if (paint.measureText(line) > paperWidth) {
                var start = 0
                while (start < line.length) {
                    // Counts how many characters from start fit within paperWidth when measuring
                    // forwards, so each piece is at most one paper width.
                    val count = paint.breakText(line, start, line.length, true, paperWidth, null)
                    val part = line.substring(start, start + count)
                    linesToDraw.add(part)
                    start += count
                }
            } else {
                linesToDraw.add(line)
            }
        }

        // Height is line count times pitch. For example, 3 lines at a pitch of 30 px give 90 px.
        // split always returns at least one element, so even empty text gives one line and a
        // non-zero height.
        val textHeight = (linesToDraw.size * lineHeight).toInt()

        // Create bitmap with exactly matching width
        val bitmap = Bitmap.createBitmap(paperWidth.toInt(), textHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bitmap starts transparent, so it is filled white to print black on white.
        canvas.drawColor(Color.WHITE)

        // drawText takes a baseline, and fontMetrics.top is negative, so starting at -top keeps
        // the first line's ascent inside the bitmap.
        var y = -paint.fontMetrics.top  // Start from top
        for (line in linesToDraw) {
            canvas.drawText(line, 0f, y, paint)
            y += lineHeight
        }

        return bitmap
    }

fun showPrinterSelection() {
    // The printer list is only offered when Bluetooth is on. Otherwise the user just gets a prompt
    // and nothing else happens.
    if (BluetoothUtils.isBluetoothEnabled()) {

        val bluetoothHelper = BluetoothPrinterHelper(S())
        bluetoothHelper.showPrinterListDialog()
    } else {
        Toast.makeText(S(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()

    }
}
}
