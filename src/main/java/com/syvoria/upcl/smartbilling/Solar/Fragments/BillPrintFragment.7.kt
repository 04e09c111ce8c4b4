package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.x_2
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import printer.PrinterService

// Bill print fragment: holds the printable bill fields and builds the bill image from them.
// Members used here but declared in the other sections of this class:
//   val accountNumber: String
//   val additionalEC: String
//   val address: String
//   val appVersionNumber: String
//   val asdInstallment: String
//   val billBasis: String
//   val billedMonths: String
//   val billedUnitsKwh: String
//   val billNumber: String
//   val categoryCode: String
//   val consumerName: String
//   val contractedLoad: String
//   val currentDueAmount: String
//   val currReadingKvah: String
//   val currReadingKwh: String
//   val dueDate: String
//   val electricityDuty: String
//   val energyCharge: String
//   val energyChargeRate: String
//   val excessDemand: String
//   val expectedPresentation: String
//   val exportPrevRdgKvah: String
//   val exportPrevRdgKwh: String
//   val exportPrstRdgKvah: String
//   val fixedCharge: String
//   val fppcaRAmt: String
//   val fppcaSAmt: String
//   val greenCess: String
//   val lastPaidAmount: String
//   val lastPaymentDate: String
//   val loadUnit: String
//   val lpfSurcharge: String
//   val maxDemand: String
//   val meterNumber: String
//   val mf: String
//   val monthYear: String
//   val otherDues: String
//   val pf: String
//   val presentReadingDate: String
//   val prevBillArrears: String
//   val previousReadingDate: String
//   val previousReadingKvah: String
//   val previousReadingKwh: String
//   val provisionalAmount: String
//   val remainingCappingUnits: String
//   val scno: String
//   val solarWaterRebate: String
//   val subDivision: String
//   val supplyType: String
//   val totalCappingUnits: String
//   val totalPayableAmount: String
//   val voltageSupplyRebate: String
//   fun printText(d: BillPrintFragment, s: String)
class BillPrintFragment : x_2() {

    var dataSource: PrinterService? = null

    var billBitmap: Bitmap? = null
    var headerBitmap: Bitmap? = null
    var hindiBitmap: Bitmap? = null

    lateinit var disconnectionDate: String
    var billDetails: BillingViewModel? = null

    var welcomeActivity: Welcome? = null
    var contractedLoadUnit: String? = null
    lateinit var currentLPS: String
    var paymentDate: String? = null
    lateinit var remarkLine: String
    var meterNo: String? = null
    var fuelCharge: String? = null
    var secondAmount: String? = null
    var secondDate: String? = null
    var fppcaRefund: String? = null
    var dmdViolationFlag: String = ""
    var maximumDemand: String? = null
    var asdAmount: String? = null
    var mfValue: String? = null
    var billMonth: String? = null
    var pfValue: String? = null
    var subdivision: String? = null
    var solarRebate: String? = null
    lateinit var division: String
    var connectionNo: String? = null
    var sdInstallment: String? = null
    var totalSdAmount: String = ""
    var lpsAmount: String? = null
    var prevBalance: String? = null
    var fromDate: String? = null
    var previousKvah: String? = null
    var previousKwh: String? = null
    var toDate: String? = null
    var applicationNumber: String? = null
    var billingPeriod: String? = null
    var rCap: String? = null
    var billMonthName: String? = null

    var appVersion: String? = null

    lateinit var ebillStatus: String
    lateinit var secondaryRemark: String

    var printCallback: PrintCallback? = null

    /**
     * A count of 0 prints an empty string. A negative count makes repeat throw
     * IllegalArgumentException.
     */
    fun addNewLines(numLines: Int) {
        val newLines = "\n".repeat(numLines)
        printText(this, newLines)
    }

    fun buildBillImage() {
        val sb = StringBuilder()
        sb.setLength(0)

        sb.append("\n\n\n")
        // Padding such as %-14s counts characters, but the paint uses proportional sans-serif.
        // Columns therefore line up only roughly in the image.
        sb.append(String.format("बिल संख्या: %-14s\n", billNumber))
        sb.append(String.format("कनेक्शन संख्या.:   %-14s\n", scno))
        sb.append(String.format("खाता संख्या:         %-14s\n", accountNumber))
        sb.append(String.format("मीटर संख्या:          %-14s\n", meterNumber))
        sb.append(String.format("श्रेणी/सप्लाई प्रकार: %-10s/%-6s\n", categoryCode, supplyType))
        sb.append(String.format("स्वीकृत भार:          %-14s\n", contractedLoad + loadUnit))
        sb.append(String.format("दिनांक से:              %-14s\n", previousReadingDate))
        sb.append(String.format("दिनांक तक:           %-14s\n", presentReadingDate))
        // Every "d" or "D" in billedMonths is replaced by "दिन", regardless of where it appears in
        // the value.
        sb.append(String.format("अवधि:                     %-14s\n", billedMonths.replace("D", "दिन", ignoreCase = true)))
        sb.append(String.format("बिल माह:              %-14s\n", monthYear))
        sb.append(String.format("देय तिथि:              %-14s\n", dueDate))
        sb.append(String.format("विच्छेदन तिथि:      %-14s\n", disconnectionDate))
        // take() caps the text length, while the %-16s/%-20s widths only pad. An address of up to
        // 48 characters overflows the 20 pad and gets wrapped by width.
        sb.append(String.format("खंड:                 %-16s\n", division.take(16)))
        sb.append(String.format("उपखंड:              %-16s\n", subDivision.take(16)))
        sb.append(String.format("नाम:%-20s\n", consumerName.take(20)))
        sb.append(String.format("पता:%-20s\n", address.take(48)))

        sb.append(String.format("गुणांक :%8s    पीएफ :%8s\n", mf, pf))

        sb.append("\n")
        sb.append(String.format("वर्तमान रीडिंग KWH(I/E):%s/%s\n", currReadingKwh, exportPrstRdgKvah))
        sb.append(String.format("पिछली रीडिंग KWH(I/E):%s/%s\n", previousReadingKwh, exportPrevRdgKwh))
        sb.append(String.format("उपभोग यूनिट KWH   :%s\n", billedUnitsKwh))
        sb.append(String.format("वर्तमान रीडिंग KVAH(I/E):%s/%s\n", currReadingKvah, exportPrstRdgKvah))
        sb.append(String.format("पिछली रीडिंग KVAH(I/E):%s/%s\n", previousReadingKvah, exportPrevRdgKvah))
        sb.append(String.format("दर्ज मांग: %5s   बिल आधार: %5s \n",maxDemand,billBasis))

        sb.append("\n\n") // extra space

        sb.append(String.format("विद्युत मूल्य(+):               %14s\n", energyCharge))
        sb.append(String.format("%-20s\n", energyChargeRate))
        sb.append(String.format("फिक्सड चार्ज(+):             %14s\n", fixedCharge))
        sb.append(String.format("डिमान्ड चार्ज(+):               %14s\n", excessDemand))
        sb.append(String.format("विद्युत कर(+):                 %14s\n", electricityDuty))
        sb.append(String.format("अतिरिक्त अधिभार(+):        %14s\n", additionalEC))
        sb.append(String.format("हरित ऊर्जा उपकर(+):        %14s\n", greenCess))
        sb.append(String.format("एलपीएफ अधिभार(+):       %14s\n", lpfSurcharge))
        sb.append(String.format("अस्थाई जमा समायोजन(+):%13s\n", provisionalAmount))
        sb.append(String.format("एफपीपीसीए अधिभार(+):   %13s\n", fppcaSAmt))
        sb.append(String.format("एफपीपीसीए छूट(-):        %14s\n", fppcaRAmt))
        sb.append(String.format("वोल्टेज आपूर्ति छूट(-):        %14s\n", voltageSupplyRebate))
        sb.append(String.format("सोलर वाटर हीटर छूट(-):    %14s\n", solarWaterRebate))
        sb.append(String.format("अन्य देय(+/-):                   %12s\n", otherDues))
        sb.append(String.format("वर्तमान योग:                %16s\n", currentDueAmount))
        sb.append(String.format("विलम्ब भुगतान अधिभार: %15s\n", currentLPS))
        sb.append(String.format("पिछला बकाया:                 %17s\n", prevBillArrears))
        sb.append(String.format("अतिरिक्त प्रतिभूति किस्त:       %1s\n", asdInstallment))
        sb.append(String.format("कुल देय राशि:               %16s\n", totalPayableAmount))

        sb.append("\n")
        sb.append(String.format("पिछली भुगतान राशि:%10s\n", lastPaidAmount))
        sb.append(String.format("भुगतान तिथि           :%14s\n", lastPaymentDate))

        // Capping units print only for supply types starting with "0.", "00.", "17." or "18.".
        // Otherwise the empty string still leaves a blank line.
        sb.append(String.format("%s\n", when {
            (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith("18.")) -> "टी.कैप:$totalCappingUnits    आर.कैप:$remainingCappingUnits"
            else -> ""
        }))

        // The notice is a format argument, not part of the pattern, so its "%" signs are printed
        // literally. %20s only sets a minimum width and never shortens, so the pixel wrapping
        // below splits this text across lines.
        sb.append(String.format("%20s\n", "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।"))
        // The demand-violation notice appears only when the flag equals "Y" in any letter case.
        if(dmdViolationFlag?.equals("Y",ignoreCase = true)!!)
            sb.append(String.format("%-20s\n", "मांग का उल्लंघन कृपया लोड बढ़ाने के लिए आवेदन करें।"))
        sb.append("\n")

        sb.append(String.format("कनेक्शन संख्या.:  %8s\n", scno))
        sb.append(String.format("अपेक्षित प्रतिभूति:     %15s\n", expectedPresentation))
        sb.append(String.format("जमा प्रतिभूति          %15s\n", totalSdAmount))


        sb.append(String.format("                             v%-9s\n",appVersionNumber))

        val bitmap: Bitmap
        val text = sb.toString()
        // create a bitmap object
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 24.0f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        // Because the text ends with "\n", split leaves a trailing empty string, which still takes
        // one blank row at the bottom. The three leading newlines likewise become three blank rows
        // at the top.
        val lines = text.split("\n")
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        val wrappedLines = mutableListOf<String>()
        val maxWidth = 400f

        for (line in lines) {
            // Lines are wrapped by measured pixel width, not by character count. Empty lines fall
            // into the else branch and still keep their row of height.
            if (paint.measureText(line) > maxWidth) {
                var i = 0
                while (i < line.length) {
                    // breakText measures forward from i and returns how many characters fit within
                    // 400 px. Each slice is therefore as long as fits, and i advances past it.
                    val nextBreak = paint.breakText(line, i, line.length, true, maxWidth, null)
                    wrappedLines.add(line.substring(i, i + nextBreak))
                    i += nextBreak
                }
            } else {
                wrappedLines.add(line)
            }
        }

        // The bitmap is exactly 400 px wide and one line height tall per wrapped line. For
        // example, 60 wrapped lines with a line height of 28 px give a 400 x 1680 bitmap.
        bitmap = Bitmap.createBitmap(maxWidth.toInt(), (lineHeight * wrappedLines.size).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        // fontMetrics.top is negative, so starting the first baseline at -top puts the tallest
        // glyph flush with the top edge. Each later baseline then moves down by one full line
        // height.
        var y = -paint.fontMetrics.top
        for (l in wrappedLines) {
            canvas.drawText(l, 0f, y, paint)
            y += lineHeight
        }

        // billBitmap always holds the body alone. hindiBitmap is replaced only when headerBitmap
        // is set, otherwise it keeps whatever it held before.
        billBitmap = bitmap

        headerBitmap?.let {

            hindiBitmap = BitmapUtils.mergeBitmapsVertical(bitmap,it)


        }

        billBitmap.toString()
    }

    /**
     * The launcher is created as a property initializer so registration happens before the
     * fragment starts, as the result API requires. Only RESULT_OK with a non-null intent is looked
     * at.
     */
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data

            if (data != null) {
                data.data
            }
        }
    }
}
