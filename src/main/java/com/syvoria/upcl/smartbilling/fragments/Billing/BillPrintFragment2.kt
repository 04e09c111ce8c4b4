package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils

import kotlin.Pair

/**
 * Builds the printed bill as images: three fixed text sections, plus one image of wrapped lines,
 * each line with its own text size.
 */
class BillPrintFragment2 : Fragment() {

    /**
     * These lateinit fields must all be assigned before buildReceiptBitmaps runs; reading one that
     * was never set throws UninitializedPropertyAccessException.
     */
    lateinit var blIssueDate: String
    lateinit var billNumber: String
    lateinit var monthYear: String
    lateinit var dueDate: String
    lateinit var scno: String
    lateinit var categoryCode: String
    lateinit var supplyType: String
    lateinit var contractedLoad: String
    lateinit var disconnectionDate: String
    lateinit var accountNumber: String
    lateinit var previousReadingDate: String
    lateinit var presentReadingDate: String
    lateinit var billedMonths: String
    lateinit var mf: String
    lateinit var pf: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var currReadingKvah: String
    lateinit var maxDemand: String
    lateinit var billBasis: String
    lateinit var meterNumber: String
    lateinit var billAmount: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var lpfSurcharge: String
    lateinit var subDivision: String
    lateinit var division: String
    lateinit var address: String
    lateinit var excessDemand: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var energyChargeRate: String
    lateinit var fixedCharge: String
    lateinit var additionalEC: String
    lateinit var greenCess: String
    lateinit var voltageSupplyRebate: String
    lateinit var solarWaterRebate: String
    lateinit var otherDues: String
    /**
     * Defaults to empty, so the subsidy row prints only its label and padding when no value was
     * set.
     */
    var gouSubsidy: String = ""
    lateinit var prevBillArrears: String
    lateinit var totalPayableAmount: String
    lateinit var asdAmount: String
    lateinit var remainingCappingUnits: String
    lateinit var provisionalAmount: String
    lateinit var fppcaSAmt: String
    lateinit var fppcaRAmt: String
    lateinit var icdAmount: String
    lateinit var currentDueAmount: String
    lateinit var currentLps: String
    var logoBitmap: Bitmap? = null
    lateinit var totalCappingUnits: String
    lateinit var loadUnit: String
    lateinit var asdInstallment: String
    var bitmap: Bitmap? = null
    var barcodeBitmap: Bitmap? = null
    var bitmapP: Bitmap? = null
    var bitmapQ: Bitmap? = null
    var bodyText: String = ""
    var asdAmt: String = ""
    var asdInstAmt: String = ""
    var footerText: String = ""
    var dviolenceMsgHindi: String = " "
    lateinit var name: String
    lateinit var groupNo: String
    var cappingNote: String=""
    lateinit var meterNo: String
    lateinit var accountNumber2: String
    lateinit var consumerName: String
    lateinit var toDate: String
    lateinit var currReadingKwh: String
    lateinit var previousKwh: String
    lateinit var connNo: String
    lateinit var compensation: String
    lateinit var fixedCharge2: String
    lateinit var billUnits: String
    lateinit var previousPayment: String
    lateinit var paymentDate: String
    lateinit var billAmount2: String
    lateinit var previousBalance: String
    lateinit var solarRebate: String
    lateinit var lpfSurcharge2: String
    lateinit var currentLps2: String
    lateinit var fromDate: String
    fun showPrinterList() {
        // Returns before the helper is created, so no printer dialog opens while Bluetooth is off.
        if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
            Toast.makeText(requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()
            return
        }
        val printerHelper = BluetoothPrinterHelper(requireContext())
        printerHelper.showPrinterListDialog()
    }
    fun setPrinterAddress(address: String) {
        lpfSurcharge2 = address  // assign to class variable
    }
    var adjKwhUnits: String="";
    private lateinit var subdivision: String
    private lateinit var firstDate: String
    lateinit var subDiv: String
    lateinit var div: String
    lateinit var currReadingKwh2: String
 fun buildReceiptBitmaps() {
        val sb1 = StringBuilder()
        val sb2 = StringBuilder()
        val sb3 = StringBuilder()
        sb1.setLength(0)
        sb2.setLength(0)
        sb3.setLength(0)
        // Only these two are cleared here; bitmapP is overwritten below, and bitmapQ changes only
        // when a logo is present.
        bitmap = null
        barcodeBitmap = null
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

        // %-16s pads short values but never truncates, so take() is what bounds the width. The
        // address keeps up to 48 characters, so it can overflow its 20-character column.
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
        // Width specifiers right-align the amounts so the figures line up under the labels on the
        // receipt.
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
            String.format("अतिरिक्त प्रतिभूति किस्त  %14s", asdInstAmt) to 26f,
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
            String.format("समायोजन यूनिट(KWH) %14s", adjKwhUnits) to 26f,
        )

        bitmap = renderTextToBitmap(sb1.toString())
        barcodeBitmap = renderTextToBitmap(sb2.toString())
        bitmapP = renderTextToBitmap(sb3.toString())

// ----------- Step 2: Check for hidden overflow in each block -----------
        val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
        }

        // The same width sets both the wrap limit and the bitmap width. If they differ, lines are
        // either clipped or leave unused margin.
        val pageWidth = 400f
        val safeBlocks = mutableListOf<Pair<String, Float>>()

        // Each block keeps its own size, so the total-payable row is drawn at 32 and the rest
        // mostly at 26.
        for ((text, textSize) in blocks) {
            paint.textSize = textSize
            // Splitting an empty string yields one empty line. An empty block, such as the capping
            // row when supplyType has none of the listed prefixes, still adds a blank row, so the
            // total height is never zero.
            val lines = text.split("\n")

            for (line in lines) {
                // Only lines wider than the page are cut. A line measuring 900 px becomes at least
                // three chunks, because each chunk holds at most 400 px.
                if (paint.measureText(line) > pageWidth) {
                    // Break long line into multiple visual chunks
                    var start = 0
                    while (start < line.length) {
                        // breakText measures forward from start and returns how many characters
                        // fit within pageWidth. Chunks can therefore split mid-word.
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
        for ((text, textSize) in safeBlocks) {
            // Font metrics depend on textSize, so the size must be set before reading them.
            paint.textSize = textSize
            // The row height here must match the step used at draw time, or the last rows fall
            // outside the bitmap.
            totalHeight += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }

// ----------- Step 4: Render final image -----------
        val bitmapK = Bitmap.createBitmap(pageWidth.toInt(), totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        // ARGB_8888 starts transparent; the white fill gives the black text a solid background.
        val canvas = Canvas(bitmapK)
        canvas.drawColor(Color.WHITE)

        // fontMetrics.top is negative, so negating it moves the first baseline down far enough
        // that the tops of the glyphs start at y = 0.
        var yOffset = -paint.fontMetrics.top
        for ((text, textSize) in safeBlocks) {
            paint.textSize = textSize
            // drawText places text by its baseline, not its top edge.
            canvas.drawText(text, 0f, yOffset, paint)
            // Advancing by the same bottom-minus-top used in the height pass keeps the rows packed
            // inside the computed height.
            yOffset += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }

// ----------- Step 5: Merge with logo -----------
        logoBitmap?.let { bitmapQ = BitmapUtils.INSTANCE.mergeBitmapsVertical(bitmapK, it) }

    }

    companion object {
        /** One line of BillPreviewFragment's text print, as BillingClickListener3 calls it. */
        @JvmStatic
        fun printLine(fragment: BillPreviewFragment, text: String) = fragment.printLine(text)
    }
}
