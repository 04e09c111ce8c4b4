package com.syvoria.upcl.smartbilling.fragments.Billing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.Toast
import androidx.appcompat.widget.x2_2
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarCheckedChangeListener
import com.syvoria.upcl.smartbilling.Welcome
import contract.ResultContract
import app.ui.billprint.CameraBinding
import devices.PrinterService
import java.util.concurrent.Executors

class BillPreviewFragment : Fragment() {
    var welcome: Welcome? = null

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
    lateinit var firstAmount: String
    lateinit var firstDate: String
    lateinit var fixedCharge: String
    lateinit var fuelCharge: String
    lateinit var greenCess: String
    lateinit var groupNo: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    lateinit var loadUnit: String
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
    lateinit var secondAmount: String
    lateinit var secondDate: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var thirdAmount: String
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
    var copyFlag: String = ""
    var dviolenceMsgHindi: String = " "
    var blankLine: String = " "
    var asdInstallment: String = ""
    var gouSubsidy: String = ""
    var footerText: String = ""
    var billUnitsText: String = ""
    var footerNote: String = ""

    var logoBitmap: Bitmap? = null
    private var barcodeBitmap: Bitmap? = null
    private var bitmap: Bitmap? = null
    var logoBitmap2: Bitmap? = null
    private var printBitmap: Bitmap? = null
    var readingRemark: String = ""
    var originalBitmap: Bitmap? = null

    private var printerDevice: PrinterService? = null
    private var billingViewModel: BillingViewModel? = null
    private var billData: String? = null

    private var _binding: CameraBinding? = null
    /**
     * Throws if used while _binding is null, so it is only valid while the binding is set.
     */
    val binding: CameraBinding
        get() = _binding!!

    init {
        // Activity result launchers must be registered before the fragment is started, which is
        // why this happens at construction time. This registration's launcher is not kept.
        registerForActivityResult(ResultContract(1), BillPreviewResultCallback(this, 0))
    }

    /**
     * Also registered during construction, for the same reason as the launcher in init.
     */
    private val fileSaver = registerForActivityResult(ResultContract(2), BillPreviewResultCallback(this, 1))

    private val connection = androidx.room.x_2(4, this)

    fun printText(text: String) {
        val printer = printerDevice
        if (printer != null) {
            try {
                // Does nothing while printerDevice is null. Any failure from the printer is caught
                // and only logged, so callers are never told that a print failed.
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
        // BIND_AUTO_CREATE starts the printer service if it is not already running. The binding
        // completes later through connection, not within this call.
        requireActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun setCheckedChangeListener() {
        binding.switchRotation.setOnCheckedChangeListener(SolarCheckedChangeListener(this, 3))
    }

    fun showToast() {
        Toast.makeText(requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show()
    }

    // Renders the text into a white bitmap, wrapping lines wider than maxWidth
    fun textToBitmap(text: String): Bitmap {
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 26.0f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        val maxWidth = 400.0f
        val lines = text.split("\n")
        // Using top to bottom rather than ascent to descent leaves room for the tallest and lowest
        // glyphs, so neighbouring rows never overlap.
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        val wrappedLines = ArrayList<String>()
        for (line in lines) {
            // Lines that already fit, including empty ones, are kept unchanged so blank rows in
            // the bill survive. Only longer lines are broken into pieces.
            if (paint.measureText(line) > maxWidth) {
                var start = 0
                while (start < line.length) {
                    // breakText returns how many characters from start fit in maxWidth, so adding
                    // start turns that count into an absolute end index for substring.
                    val end = paint.breakText(line, start, line.length, true, maxWidth, null) + start
                    wrappedLines.add(line.substring(start, end))
                    start = end
                }
                continue
            }
            wrappedLines.add(line)
        }
        // Width matches maxWidth so every wrapped line fits. Height is one lineHeight per wrapped
        // line: 10 lines at a lineHeight of 30 px give a 400 x 300 bitmap. Empty text still splits
        // into one empty line, so the height is never zero.
        val bitmap = Bitmap.createBitmap(maxWidth.toInt(), (wrappedLines.size * lineHeight).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Baselines start at minus the font's top, which is negative, so the first line's
        // ascenders stay inside the bitmap instead of being clipped above row 0.
        var y = -paint.fontMetrics.top
        for (line in wrappedLines) {
            canvas.drawText(line, 0.0f, y, paint)
            y += lineHeight
        }
        return bitmap
    }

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

    fun executePrint() {
        // Each print uses a fresh single-thread executor, so the print job runs off the main
        // thread.
        val service = Executors.newSingleThreadExecutor()
        service.execute(x2_2(26, this))
        // shutdown lets the task already submitted run to completion but accepts no more, so the
        // thread ends once printing is done.
        service.shutdown()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
