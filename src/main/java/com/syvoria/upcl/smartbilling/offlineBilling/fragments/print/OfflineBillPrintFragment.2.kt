package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BitmapUtils

import devices.ImagePrinter
import devices.PrinterService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfflineBillPrintFragment : Fragment() {
    private lateinit var companyName: String
    lateinit var address: String
    lateinit var division: String
    lateinit var subDivision: String
    lateinit var consumerName: String
    lateinit var presentReadingDate: String
    lateinit var disconnectionDate: String
    lateinit var previousReadingDate: String
    lateinit var billedMonths: String
    lateinit var dueDate: String
    private lateinit var presentReadingKwh: String
    lateinit var currReadingKwh: String
    lateinit var previousReadingKwh: String
    lateinit var billedUnitsKwh: String
    lateinit var accountNumber: String
    lateinit var scno: String
    lateinit var contractedLoad: String
    lateinit var meterNumber: String
    lateinit var categoryCode: String
    lateinit var supplyType: String
    lateinit var maxDemand: String
    lateinit var previousReadingKvah: String
    lateinit var currReadingKvah: String
    lateinit var acdDepositable: String
    lateinit var mf: String
    lateinit var pf: String
    lateinit var billNumber: String
    lateinit var monthYear: String
    lateinit var billedUnitsKvah: String
    private lateinit var consumptionDeposit: String
    lateinit var billBasis: String
    lateinit var energyCharge: String
    lateinit var otherCharge: String
    lateinit var fixedCharge: String
    lateinit var demandCharge: String
    lateinit var electricityDuty: String
    lateinit var additionalEC: String
    lateinit var lpfSurcharge: String
    lateinit var fppcaSurcharge: String
    lateinit var fppcaRebate: String
    lateinit var voltageSupplyRebate: String
    lateinit var solarWaterRebate: String
    private lateinit var compensation: String
    lateinit var gouSubsidy: String
    lateinit var greenCess: String
    lateinit var otherDues: String
    lateinit var provisionalAmount: String
    lateinit var currentDueAmount: String
    lateinit var currentLPS: String
    private lateinit var arrears: String
    lateinit var icdAmount: String
    lateinit var lastPaidAmount: String
    lateinit var netPayableAmtPrint: String
    lateinit var lastPaymentDate: String
    lateinit var commonMessageInBillPrint: String
    private var preprintedButton: MaterialRadioButton? = null
    lateinit var prevBillArrears: String
    private var billText: String? = null
    private var footerBitmap: Bitmap? = null
    private var firstPageBitmap: Bitmap? = null
    private var secondPageBitmap: Bitmap? = null
    private var thirdPageBitmap: Bitmap? = null
    private var mergedBitmap: Bitmap? = null

    private lateinit var headerLine: String
    private lateinit var footerLine: String
    private var footerSpacer: String = " "
    private var separatorText: String = ""
    private var regionalLanguage: String? = null

    /**
     * The same config object is passed to every printImage call.
     */
    private var printerConfig= BillingViewModel()
    private var printerHandle: PrinterService? = null

    fun buildPrintBitmaps() {
        var headerBuilder = StringBuilder()
        var LeftO = StringBuilder()
        var Right = StringBuilder()
        headerBuilder.setLength(0)
        LeftO.setLength(0)
        Right.setLength(0)
        firstPageBitmap = null
        secondPageBitmap = null
        thirdPageBitmap = null

        headerBuilder.append("\n")
        headerBuilder.append("\n")
        headerBuilder.append("\n")

        headerBuilder.appendLine(String.format("बिल संख्या %-14s", billNumber))
        headerBuilder.appendLine(String.format("खाता संख्या          %-14s", accountNumber))
        headerBuilder.appendLine(String.format("कनेक्शन संख्या    %-14s", scno))
        headerBuilder.appendLine(String.format("मीटर संख्या           %-14s", meterNumber))
        headerBuilder.appendLine(String.format("श्रेणी/सप्लाई प्रकार  %-6s/%-6s", categoryCode, supplyType))
        headerBuilder.appendLine(String.format("स्वीकृत भार           %-14s", contractedLoad))
        headerBuilder.appendLine(String.format("दिनांक से               %-14s", previousReadingDate))
        headerBuilder.appendLine(String.format("दिनांक तक            %-14s", presentReadingDate))
        // The replacement ignores case, so every 'd' or 'D' in billedMonths becomes "दिन", not
        // just a trailing day marker.
        headerBuilder.appendLine(String.format("अवधि                      %-14s", billedMonths.replace("D", "दिन", true)))
        headerBuilder.appendLine(String.format("बिल माह               %-14s", monthYear))
        headerBuilder.appendLine(String.format("देय तिथि               %-14s", dueDate))
        // This uses append rather than appendLine, so the header bitmap has no trailing empty
        // line. The same applies to the last lines of the left and right blocks.
        headerBuilder.append(String.format("विच्छेदन तिथि       %-14s", disconnectionDate))


        LeftO.appendLine(String.format("खंड                  %-16s",division.take(16)))
        LeftO.appendLine(String.format("उपखंड               %-16s", subDivision.take(16)))
        LeftO.appendLine(String.format("नाम %-20s", consumerName.take(20)))
        // %-20s only pads and never cuts, so the address can still print up to its 48-character
        // take.
        LeftO.appendLine(String.format("पता %-20s",address.take(48)))

        // The explicit newline plus the following appendLine leaves one blank row before the
        // readings.
        LeftO.append(String.format("गुणांक  %8s    पीएफ  %8s\n", mf, pf))
        LeftO.appendLine()

        LeftO.appendLine(String.format("वर्तमान रीडिंग(KWH) %17s", currReadingKwh))
        LeftO.appendLine(String.format("पिछली रीडिंग(KWH) %17s", previousReadingKwh))
        LeftO.appendLine(String.format("उपभोग यूनिट(KWH)  %17s", billedUnitsKwh))
        LeftO.appendLine(String.format("वर्तमान रीडिंग(KVAH) %16s", currReadingKvah))
        LeftO.appendLine(String.format("पिछली रीडिंग(KVAH) %16s", previousReadingKvah))
        LeftO.appendLine(String.format("उपभोग यूनिट(KVAH)  %16s", billedUnitsKvah))

        LeftO.append(String.format("दर्ज मांग  %5s     बिल आधार  %5s ", maxDemand,billBasis))


        // The right block starts with two empty rows, so its first charge sits two rows below the
        // top of its bitmap.
        Right.appendLine()
        Right.appendLine()
        Right.appendLine(String.format("विद्युत मूल्य(+)               %14s", energyCharge))
        // otherCharge is printed without a label and padded to at least 20 characters.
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

        val bitText = headerBuilder.toString()
        val form2Text = LeftO.toString()
        val form =    Right.toString()
        firstPageBitmap = createTextBitmap(bitText)
        secondPageBitmap = createTextBitmap(form2Text)
        thirdPageBitmap = createTextBitmap(form)

        // The width in pixels of the bitmap and the wrap limit for every row.
        val width = 400
        val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
        }
        val finalLines = mutableListOf<Pair<String, Float>>()

        for ((line, size) in form2BKeyValueList) {
            paint.textSize = size

            val parts = line.split("\n")

            for (part in parts) {
                val textWidth = paint.measureText(part)

                // breakText returns how many characters from start fit in 400 px, so a 950 px line
                // at 26f becomes three chunks, each on its own row at the same size.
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
        // Each row's height is bottom minus top at its own size, so the 32f total-amount row is
        // taller than the 26f rows. The list always has fifteen entries, so the height is never
        // zero and createBitmap gets a valid size.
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
        // The starting baseline uses the paint's size left over from the height loop, which is the
        // last entry's size (26f); it matches the first line only while the first and last entries
        // share a size.
        var y = -paint.fontMetrics.top
        for ((line, size) in finalLines) {
            paint.textSize = size
            canvas.drawText(line, 0f, y, paint)
            val metrics = paint.fontMetrics
            y += (metrics.bottom - metrics.top)
        }

        // mergedBitmap is only replaced when a footer exists; otherwise it keeps whatever it held
        // before.
        footerBitmap?.let {
            mergedBitmap = BitmapUtils.mergeBitmapsVertical(
                saveBtnBitmap,
                it
            )
        }

    }

    /**
     * If billText is null or empty, nothing is printed; the printer list is shown instead, and any
     * exception from it is swallowed.
     */
    fun printImageTextHindi(
        saveBtnBitmap1: Bitmap?,
        saveBtnBitmap2: Bitmap?,
        saveBtnBitmap3: Bitmap?,
        saveBtnBitmap4: Bitmap?
    ) {
        if (billText.isNullOrEmpty()) {
            //show the print setting
            try {
                checkBluetoothAndShowPrinters()
            } catch (e: Exception) {
            }
        } else {

            // requireContext throws if the fragment is not attached, and the Toast must be shown
            // from the main thread.
            Toast.makeText(requireContext(), "Print Request Processing.....", Toast.LENGTH_LONG)
                .show()

            // The printing runs on the Default dispatcher in a scope not tied to the fragment, so
            // it continues after the fragment is gone.
            CoroutineScope(Dispatchers.Default).launch {

                printBitmaps(
                    saveBtnBitmap1,
                    saveBtnBitmap2,
                    saveBtnBitmap3,
                    saveBtnBitmap4
                )

            }


        }
    }


    /**
     * The four bitmaps print in order, 1 to 4. The first exception stops the remaining pages,
     * including a null printerHandle or a handle that is not an ImagePrinter. Null bitmaps are
     * passed to printImage unchanged.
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
            // The exception text is computed and discarded, so a failed print gives no feedback.
            e.toString()
        }
    }

    /**
     * An amount of 0 appends an empty string, and a negative amount makes repeat throw
     * IllegalArgumentException.
     */
    fun appendNewLines(amount: Int) {
        appendText("\n".repeat(amount))
    }
}
