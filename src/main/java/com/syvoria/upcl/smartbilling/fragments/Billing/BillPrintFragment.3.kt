package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import kotlin.Pair

// Fragment that builds a printable bill. It holds the bill's text and bitmap
// fields and the routine that lays out the bill lines, wraps them to width and
// renders them into bitmaps. It uses these members, declared elsewhere in the class:
// fun getBillNumber(): String
// fun getAccountNumber(): String
// fun getScno(): String
// fun getMeterNumber(): String
// fun getCategory(): String
// fun getSupplyType(): String
// fun getSanctionedLoad(): String
// fun getLoadUnit(): String
// fun getPreviousReadingDate(): String
// fun getPresentReadingDate(): String
// fun getBilledMonths(): String
// fun getMonthYear(): String
// fun getDueDate(): String
// fun getDisconnectionDate(): String
// fun getDivision(): String
// fun getSubDivision(): String
// fun getConsumerName(): String
// fun getAddress(): String
// fun getMf(): String
// fun getPf(): String
// fun getMaxDemand(): String
// fun getBillBasis(): String
// fun getEnergyCharge(): String
// fun getFixedCharge(): String
// fun getExcessDemand(): String
// fun getElectricityDuty(): String
// fun getAdditionalEC(): String
// fun getGreenCess(): String
// fun getLpfSurcharge(): String
// fun getProvisionalAmount(): String
// fun getFppcaSAmt(): String
// fun getFppcaRAmt(): String
// fun getVoltageSupplyRebate(): String
// fun getSolarWaterRebate(): String
// fun getOtherDues(): String
// fun getCurrentLps(): String
// fun getPrevBillArrears(): String
// fun getLastPaidAmount(): String
// fun getLastPaymentDate(): String
// fun getIcdAmount(): String
// fun getAsdAmount(): String
// fun getTotalSDAmount(): String
// fun getTotalPayableAmount(): String
// fun getCurrentDueAmount(): String
// fun getCurrReadingKwh(): String
// fun getPreviousReadingKwh(): String
// fun getBilledUnitsKwh(): String
// fun getCurrReadingKvah(): String
// fun getPreviousReadingKvah(): String
// fun getBilledUnitsKvah(): String
// fun createReceiptBitmap(text: String): Bitmap?
class BillPrintFragment : Fragment() {

    private lateinit var welcomeActivity: Welcome

    private lateinit var currReadingKvah: String
    private lateinit var currReadingKwh: String
    private lateinit var presentUnit: String
    private lateinit var previousUnit: String
    private lateinit var presentDate: String
    private lateinit var previousDate: String
    private lateinit var connNo : String
    private lateinit var fuelChargeLabel : String
    private lateinit var lastPaidLabel : String
    private lateinit var energyChargeLabel: String
    private lateinit var disconnectionDate : String
    private lateinit var disconnectionDate2 : String
    private lateinit var addressLine1 : String
    private lateinit var billYear : String
    private lateinit var billPrintType: String
    private lateinit var billMonth2: String
    private lateinit var dashedLine: String

    //Logo Bitmap
    private var logoBitmap : Bitmap? = null
    private var headerBitmap : Bitmap? = null
    private var footerBitmap : Bitmap? = null
    private var photoBitmap4 : Bitmap? = null
    private var headerBitmap2: Bitmap? = null

    private var blankLine: String = ""
    private var adjKwhUnits: String = ""
    private var asdInstallment: String? = null
    private var idText2: String? = null
    private var gouSubsidy : String? = null
    private var footerNote: String? = null


    fun buildReceiptBitmap() {
        // Reset all StringBuilders
        val stringBuilder = StringBuilder()
        val stringBuilderPart2 = StringBuilder()
        val stringBuilderPart3 = StringBuilder()

        stringBuilder.setLength(0)
        stringBuilderPart2.setLength(0)
        stringBuilderPart3.setLength(0)

        // Clear the previous bitmaps (set to null) before creating new ones
        headerBitmap = null
        footerBitmap = null


        // Begin building the receipt text
        stringBuilder.append("\n\n\n")
        stringBuilder.append(
            String.format("बिल संख्या  %-14s\n", getBillNumber())
        )

        stringBuilder.append(
            String.format("खाता संख्या          %-14s\n", getAccountNumber())
        )

        stringBuilder.append(
            String.format("कनेक्शन संख्या    %-14s\n", getScno())
        )

        stringBuilder.append(
            String.format("मीटर संख्या           %-14s\n", getMeterNumber())
        )


        stringBuilder.append(
            String.format("श्रेणी/सप्लाई प्रकार  %-6s/%-6s\n", getCategory(), getSupplyType())
        )

        stringBuilder.append(
            String.format("स्वीकृत भार           %-14s\n", getSanctionedLoad() + getLoadUnit())
        )

        stringBuilder.append(
            String.format("दिनांक से               %-14s\n", getPreviousReadingDate())
        )

        stringBuilder.append(
            String.format("दिनांक तक            %-14s\n", getPresentReadingDate())
        )

        stringBuilder.append(
            String.format("अवधि                      %-14s\n", getBilledMonths().replace("D", "दिन", ignoreCase = true))
        )

        stringBuilder.append(
            String.format("बिल माह               %-14s\n", getMonthYear())
        )

        stringBuilder.append(
            String.format("देय तिथि               %-14s\n", getDueDate())
        )

        // No trailing newline, so the header text ends on its last line with no blank row. The
        // last lines of the other two blocks behave the same way.
        stringBuilder.append(
            String.format("विच्छेदन तिथि       %-14s", getDisconnectionDate())
        )

        // take(16) together with %-16s makes the division field exactly 16 characters wide.
        stringBuilderPart2.append("खंड                  %-16s\n".format(getDivision().take(16)))
        stringBuilderPart2.append("उपखंड               %-16s\n".format(getSubDivision().take(16)))
        stringBuilderPart2.append("नाम %-20s\n".format(getConsumerName().take(20)))
        // take(48) caps the address at 48 characters. %-20s only sets a minimum width, so the
        // address is padded to 20 but never cut to 20.
        stringBuilderPart2.append("पता %-20s\n".format(getAddress().take(48)))
        stringBuilderPart2.append(
            String.format("गुणांक  %8s    पीएफ  %8s\n", getMf(), getPf())
        )

        stringBuilderPart2.append("\n")

        stringBuilderPart2.append(
            String.format("वर्तमान रीडिंग(KWH) %17s\n", getCurrReadingKwh())
        )
        stringBuilderPart2.append(
            String.format("पिछली रीडिंग(KWH) %17s\n", getPreviousReadingKwh())
        )
        stringBuilderPart2.append(
            String.format("उपभोग यूनिट(KWH)  %17s\n", getBilledUnitsKwh())
        )
        stringBuilderPart2.append(
            String.format("वर्तमान रीडिंग(KVAH) %16s\n", getCurrReadingKvah())
        )
        stringBuilderPart2.append(
            String.format("पिछली रीडिंग(KVAH) %16s\n", getPreviousReadingKvah())
        )
        stringBuilderPart2.append(
            String.format("उपभोग यूनिट(KVAH)  %16s\n", getBilledUnitsKvah())
        )
        stringBuilderPart2.append(
            String.format("दर्ज मांग  %5s     बिल आधार  %5s ", getMaxDemand(), getBillBasis())
        )
        stringBuilderPart3.append("\n\n")
        stringBuilderPart3.append(
            String.format("विद्युत मूल्य(+)               %14s\n", getEnergyCharge())
        )
        stringBuilderPart3.append(
            String.format("%-20s\n", blankLine)
        )
        stringBuilderPart3.append(
            String.format("फिक्सड चार्ज(+)             %14s\n", getFixedCharge())
        )
        stringBuilderPart3.append(
            String.format("डिमान्ड चार्ज(+)               %15s\n", getExcessDemand())
        )
        stringBuilderPart3.append(
            String.format("विद्युत कर(+)                 %15s\n", getElectricityDuty())
        )
        stringBuilderPart3.append(
            String.format("अतिरिक्त अधिभार(+)        %14s\n", getAdditionalEC())
        )
        stringBuilderPart3.append(
            String.format("हरित ऊर्जा उपकर(+)        %14s\n", getGreenCess())
        )
        stringBuilderPart3.append(
            String.format("एलपीएफ अधिभार(+)        %14s\n", getLpfSurcharge())
        )
        stringBuilderPart3.append(
            String.format("अस्थाई जमा समायोजन(+) %13s\n", getProvisionalAmount())
        )
        stringBuilderPart3.append(
            String.format("एफपीपीसीए अधिभार(+)   %13s\n", getFppcaSAmt())
        )
        stringBuilderPart3.append(
            String.format("एफपीपीसीए छूट(-)         %14s\n", getFppcaRAmt())
        )
        stringBuilderPart3.append(
            String.format("वोल्टेज आपूर्ति छूट(-)        %14s\n", getVoltageSupplyRebate())
        )
        stringBuilderPart3.append(
            String.format("सोलर वाटर हीटर छूट(-)    %14s\n", getSolarWaterRebate())
        )
        stringBuilderPart3.append(
            String.format("अन्य देय(+/-)                   %13s\n", getOtherDues())
        )
        stringBuilderPart3.append(
            String.format("उत्तराखंड सरकार सब्सिडी(-)%9s", gouSubsidy)
        )

        // Each pair holds the text and its text size in pixels. Every line of one item keeps that
        // item's size after wrapping.
        val items = buildList {
            add(String.format("वर्तमान योग                 %16s", getCurrentDueAmount()) to 26f)
            add(String.format("विलम्ब भुगतान अधिभार  %15s", getCurrentLps()) to 26f)
            add(String.format("पिछला बकाया               %16s", getPrevBillArrears()) to 26f)
            // If asdInstallment is still null, String.format prints the word "null". The same
            // holds for footerNote, idText2 and gouSubsidy.
            add(String.format("अतिरिक्त प्रतिभूति किस्त  %16s", asdInstallment) to 26f)
            // This is the only line at 32f, so its wrapped lines are taller than the rest.
            add(String.format("कुल देय राशि    %16s", getTotalPayableAmount()) to 32f)
            add(String.format("पिछली भुगतान राशि    %16s", getLastPaidAmount()) to 26f)
            add(String.format("भुगतान तिथि            %14s", getLastPaymentDate()) to 26f)
            add(String.format("प्रतिभूति पर ब्याज           %16s", getIcdAmount()) to 26f)
            // The percent signs are in the argument, not the format string, so they print as-is.
            // %20s only pads to a minimum width, so this long note is split by the wrapping loop
            // below.
            add(String.format("%20s", "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।") to 26f)
            add(String.format("%30s", footerNote) to 26f)
            add(String.format("%40s", idText2) to 24f)
            add(String.format("कनेक्शन संख्या   %8s", getScno()) to 26f)
            add(String.format("अपेक्षित प्रतिभूति      %17s", getAsdAmount()) to 26f)
            add(String.format("जमा प्रतिभूति          %17s", getTotalSDAmount()) to 26f)
            add(String.format("समायोजन यूनिट(KWH) %14s", adjKwhUnits) to 26f)
        }

        val receiptText = stringBuilder.toString()
        val consumerInfoText = stringBuilderPart2.toString()
        val chargesText = stringBuilderPart3.toString()


        // Each of the three text blocks is rendered on its own by createReceiptBitmap. The items
        // list is drawn here instead so that each line can keep its own size.
        headerBitmap = createReceiptBitmap(receiptText)
        footerBitmap = createReceiptBitmap(consumerInfoText)
        photoBitmap4 = createReceiptBitmap(chargesText)

        val textPaint =
            Paint().apply {
                color = Color.BLACK
                isAntiAlias = true
                style = Paint.Style.FILL
                textAlign = Paint.Align.LEFT
            }

        // Wrap every line to the 400px print width, keeping its text size
        val wrappedItems = mutableListOf<Pair<String, Float>>()
        for (item in items) {
            val (text, size) = item
            textPaint.textSize = size
            // Splitting keeps empty strings, so a blank line in an item still takes a full line
            // height.
            for (line in text.split("\n")) {
                if (textPaint.measureText(line) > 400) {
                    var start = 0
                    while (start < line.length) {
                        // breakText returns how many characters from start fit in 400px measured
                        // forwards. The loop advances only by that count, so it relies on at least
                        // one character fitting per call.
                        val len = textPaint.breakText(line, start, line.length, true, 400f, null)
                        wrappedItems.add(line.substring(start, start + len) to size)
                        start += len
                    }
                } else {
                    wrappedItems.add(line to size)
                }
            }
        }

        var totalHeight = 0f
        for ((_, size) in wrappedItems) {
            textPaint.textSize = size
            // Each line takes bottom - top of its own size's font metrics. The loop over
            // wrappedItems gives the bitmap exactly the height the drawing loop below consumes.
            totalHeight += textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        }
        // Height is truncated to whole pixels, so the last line may lose under one pixel at its
        // bottom. wrappedItems is never empty here because items always has fifteen entries.
        val finalBitmap = Bitmap.createBitmap(400, totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        canvas.drawColor(Color.WHITE)

        // The starting baseline is taken from the size the height loop left on textPaint, which is
        // the last wrapped line's 26f. It matches the first line's 26f, so the first line's top
        // sits at y = 0. If those two sizes ever differ, the first line shifts.
        var y = -textPaint.fontMetrics.top
        for ((text, size) in wrappedItems) {
            textPaint.textSize = size
            canvas.drawText(text, 0f, y, textPaint)
            y += (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)
        }

        // headerBitmap2 is set only when a logo is present. Otherwise it keeps whatever value it
        // held before.
        logoBitmap?.let {
            headerBitmap2 = BitmapUtils.mergeBitmapsVertical(finalBitmap, it)
        }
    }

}
