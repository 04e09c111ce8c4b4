package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import app.ui.billprint.BillPrintOfflineBinding

/**
 * Renders bill details as Hindi text into bitmaps: a header block, a left and right column, and a
 * totals section drawn 400 px wide.
 */
class OfflineBillPrintFragmentTesting : Fragment() {




    private lateinit var divisionName: String
    lateinit var subDivision: String
    lateinit var energyCharge: String
    lateinit var pf : String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var disconnectionDate : String
    private lateinit var groupNo: String
    private lateinit var fuelCharge: String
    lateinit var excessDemand: String
    lateinit var electricityDuty: String
    lateinit var additionalEC: String
    lateinit var greenCess: String
    lateinit var lpfSurcharge: String
    lateinit var provisionalAmount: String
    lateinit var fppSAmt: String
    lateinit var billBasis: String

    lateinit var fppRAmt: String
    lateinit var dueDate: String
    lateinit var voltageSupplyRebate: String
    lateinit var solarWaterRebate: String
    lateinit var prevBillArrears: String
    lateinit var asdInstallment: String
    lateinit var netPayableAmtPrint: String
    private lateinit var cgst: String
    private lateinit var sgst: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    private lateinit var maskedaccno: String
    private lateinit var surchargeSt: String
    private lateinit var totalPayableAmount: String
    private lateinit var additionalSurcharge: String
    private lateinit var arrearSurcharge: String
    lateinit var gouSubsidy: String
    private lateinit var compensation : String
    lateinit var otherDues: String
    lateinit var maxDemand: String
    lateinit var currentLps: String
    private lateinit var businessPartnerMobile: String
    private lateinit var walletAmount: String
    lateinit var currentDueAmount: String
    private lateinit var connectionType: String
    private lateinit var tollfree: String
    private lateinit var customerId: String
    private lateinit var applicationNo: String
    private lateinit var applicationDate: String
    lateinit var contractedLoad: String
    private lateinit var deviceSerial: String
    lateinit var currReadingKwh: String
    lateinit var previousReadingKwh: String
    lateinit var presentReadingDate: String
    lateinit var previousReadingDate: String
    lateinit var billedMonths: String
    private lateinit var billedConsumptionKwh: String
    private lateinit var presentReadingKvah: String
    lateinit var previousReadingKvah: String
    private lateinit var billMonth: String
    private lateinit var addConsumption: String
    lateinit var icdAmount: String
    private lateinit var paymentDate: String
    private lateinit var consumptionDeposit: String
    private lateinit var fuelCharges: String
    private lateinit var areaCode: String
    private lateinit var cycleNumber: String
    lateinit var categoryCode: String
    private lateinit var address1: String
    private lateinit var cpType: String
    private lateinit var firstAmount: String
    private lateinit var billCategory: String
    private lateinit var acDemandDepositableAmount: String
    private lateinit var waterHeaterRebateAmount: String

    private lateinit var categoryDescription: String
    private lateinit var additionalECamount: String
    private lateinit var ecChargeRate: String
    private lateinit var messageHeaderBilling: String
    private lateinit var messageFooterBilling: String
    private lateinit var offlineTotalAmount : String
    private lateinit var offlineDueDate : String
    private lateinit var surcharge: String
    private lateinit var arrearsBillNumber: String
    private lateinit var arrearsDueDate: String
    private lateinit var arrearsDisconnectionDate: String
    private lateinit var excessDemandArrearsAmount: String
    private lateinit var bilBasisArrearsAmount: String
    private lateinit var additionalSecurityDepositAdditionalECAmount: String
    private lateinit var slabCharge1: String
    private lateinit var slabCharge2: String
    private lateinit var slabCharge3: String
    private  lateinit var slabCharge4: String
    private lateinit var slabCharge5 :String
    private lateinit var lpsAmount : String
    private lateinit var totalCharge : String

    private lateinit var cesAmount: String
    private lateinit var nacAmount: String
    private lateinit var cngProvisionalBill: String


    private lateinit var functionalBillControl: String
    lateinit var supplyType: String
    lateinit var meterNumber: String
    lateinit var scno: String
    lateinit var accountNumber: String
    lateinit var address: String
    private lateinit var bitmap2: Bitmap
    private lateinit var bitmap3: Bitmap
    private lateinit var barcodeBitmap: Bitmap
    private var bitmap4: Bitmap? = null
    private lateinit var localizedHeaderText: String

    private var headerBitmap: Bitmap? = null
    private var qrBitmap: Bitmap? = null
    private var rightColumnBitmap: Bitmap? = null
    private var footerBitmap: Bitmap? = null

    private var blankSpacer: String = " "



    private var binding: BillPrintOfflineBinding? = null
    private var isDataLoaded = false


    lateinit var headerText: String

    lateinit var footerText: String


    /**
     * Throws NullPointerException whenever binding is null, which is its starting value.
     */
    private fun getBinding(): BillPrintOfflineBinding {
        return binding!!
    }


    private var icd: String? = ""

    /**
     * Rebuilds every text bitmap from the current field values. All lateinit fields it reads must
     * be set first, or access throws UninitializedPropertyAccessException.
     */
    private fun buildBillImage() {
        val localHeaderText = StringBuilder()
        val leftColumn = StringBuilder()
        val rightColumn = StringBuilder()

        localHeaderText.setLength(0)
        leftColumn.setLength(0)
        rightColumn.setLength(0)
        // Reset bitmaps to avoid stale data
        headerBitmap = null
        qrBitmap = null
        rightColumnBitmap = null
        localHeaderText.append("\n\n\n")
        // %-14s left-aligns and pads to 14 characters but never truncates, so longer values push
        // the line wider.
        localHeaderText.append(String.format("बिल संख्या %-14s\n", billNumber))
        localHeaderText.append(String.format("खाता संख्या          %-14s\n", accountNumber))
        localHeaderText.append(String.format("कनेक्शन संख्या    %-14s\n", scno))
        localHeaderText.append(String.format("मीटर संख्या           %-14s\n", meterNumber))
        localHeaderText.append(
            String.format(
                "श्रेणी/सप्लाई प्रकार  %-6s/%-6s\n",
                categoryCode,
                supplyType
            )
        )
        localHeaderText.append(String.format("स्वीकृत भार           %-14s\n", contractedLoad))
        localHeaderText.append(
            String.format(
                "दिनांक से               %-14s\n",
                previousReadingDate
            )
        )
        localHeaderText.append(
            String.format(
                "दिनांक तक            %-14s\n",
                presentReadingDate
            )
        )
        localHeaderText.append(
            String.format(
                "अवधि                      %-14s\n", billedMonths.replace(
                    "D",
                    "दिन",
                    true
                )
            )
        )
        localHeaderText.append(String.format("बिल माह               %-14s\n", monthYear))
        localHeaderText.append(String.format("देय तिथि               %-14s\n", dueDate))
        localHeaderText.append(String.format("विच्छेदन तिथि       %-14s", disconnectionDate))
        // pad(16) left-pads, so the value sits right-aligned in 16 characters and the %-16s then
        // adds nothing. Width counts UTF-16 chars, not printed glyph width.
        leftColumn.append(String.format("खंड                  %-16s\n", division.pad(16)))
        leftColumn.append(
            String.format(
                "उपखंड               %-16s\n",
                subDivision.pad(16)
            )
        )
        leftColumn.append(String.format("नाम %-20s\n", consumerName.pad(20)))
        // pad(48) yields at least 48 characters, so %-20s never pads this line.
        leftColumn.append(String.format("पता %-20s\n", address.pad(48)))
        // %8s right-aligns mf and pf in 8-character fields.
        leftColumn.append(
            String.format(
                "गुणांक  %8s    पीएफ  %8s\n",
                mf,
                pf
            )
        )
        leftColumn.append("\n")
        leftColumn.append(
            String.format(
                "वर्तमान रीडिंग(KWH) %17s\n",
                currReadingKwh
            )
        )
        leftColumn.append(
            String.format(
                "पिछली रीडिंग(KWH) %17s\n",
                previousReadingKwh
            )
        )
        leftColumn.append(
            String.format(
                "उपभोग यूनिट(KWH)  %17s\n",
                billedUnitsKwh
            )
        )
        leftColumn.append(
            String.format(
                "वर्तमान रीडिंग(KVAH) %16s\n",
                currReadingKvah
            )
        )
        leftColumn.append(
            String.format(
                "पिछली रीडिंग(KVAH) %16s\n",
                previousReadingKvah
            )
        )
        leftColumn.append(
            String.format(
                "उपभोग यूनिट(KVAH)  %16s\n",
                billedUnitsKvah
            )
        )
        leftColumn.append(
            String.format(
                "दर्ज मांग  %5s     बिल आधार  %5s ",
                maxDemand,
                billBasis
            )
        )
        rightColumn.append("\n\n")
        rightColumn.append(
            String.format(
                "विद्युत मूल्य(+)               %14s\n",
                energyCharge
            )
        )
        rightColumn.append(String.format("%-20s\n", energyChargeRate))
        rightColumn.append(
            String.format(
                "फिक्सड चार्ज(+)             %14s\n",
                fixedCharge
            )
        )
        rightColumn.append(
            String.format(
                "डिमान्ड चार्ज(+)               %15s\n",
                excessDemand
            )
        )
        rightColumn.append(
            String.format(
                "विद्युत कर(+)                  %15s\n",
                electricityDuty
            )
        )
        rightColumn.append(
            String.format(
                "अतिरिक्त अधिभार(+)        %14s\n",
                additionalEC
            )
        )
        rightColumn.append(
            String.format(
                "हरित ऊर्जा उपकर(+)        %14s\n",
                greenCess
            )
        )
        rightColumn.append(
            String.format(
                "एलपीएफ अधिभार(+)       %14s\n",
                lpfSurcharge
            )
        )
        rightColumn.append(
            String.format(
                "अस्थाई जमा समायोजन(+) %14s\n",
                provisionalAmount
            )
        )
        rightColumn.append(
            String.format(
                "एफपीपीसीए अधिभार(+)  %14s\n",
                fppSAmt
            )
        )
        rightColumn.append(
            String.format(
                "एफपीपीसीए छूट(-)         %15s\n",
                fppRAmt
            )
        )
        rightColumn.append(
            String.format(
                "वोल्टेज आपूर्ति छूट(-)        %15s\n",
                voltageSupplyRebate
            )
        )
        rightColumn.append(
            String.format(
                "सोलर वाटर हीटर छूट(-)    %14s\n",
                solarWaterRebate
            )
        )
        rightColumn.append(
            String.format(
                "अन्य देय(+/-)                 %16s\n",
                otherDues
            )
        )
        rightColumn.append(
            String.format(
                "उत्तराखंड सरकार सब्सिडी(-)%9s",
                gouSubsidy
            )
        )

        // Define text with font sizes
        val textWithSizes = listOf(


            String.format("वर्तमान योग                 %16s", currentDueAmount) to 26f,
            String.format("विलम्ब भुगतान अधिभार  %15s", currentLps) to 26f,

            String.format("पिछला बकाया               %16s", prevBillArrears) to 26f,
            String.format("अतिरिक्त प्रतिभूति किस्त  %16s", asdInstallment) to 26f,
            String.format("कुल देय राशि    %16s", netPayableAmtPrint) to 32f,
            String.format("पिछली भुगतान राशि    %16s", lastPaidAmount) to 26f,
            String.format("भुगतान तिथि            %14s", lastPaymentDate) to 26f,
            String.format("प्रतिभूति पर ब्याज           %16s", icdAmount) to 26f,

            "" to 26f,
            "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।" to 26f,
            String.format("%30s", icd) to 26f,

            String.format("%40s", blankSpacer) to 24f,

            String.format("कनेक्शन संख्या   %8s", scno)to 26f,
            String.format("अपेक्षित प्रतिभूति      %17s", ACDDepositable) to 26f,
            String.format("जमा प्रतिभूति          %17s", consumptionDeposit) to 26f,

            )
        // Each block becomes its own bitmap; the three are not merged in this method.
        headerBitmap = createTextBitmap(localHeaderText.toString())
        qrBitmap = createTextBitmap(leftColumn.toString())
        rightColumnBitmap = createTextBitmap(rightColumn.toString())

        // One Paint is reused for measuring and drawing, so textSize must be set before each
        // measure or draw.
        val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
        }

        // Holds (line, text size) pairs in drawing order after wrapping.
        val paragraphs  = ArrayList<Pair<String, Float>>();
        // Breaks at the character where width runs out, not at spaces. It relies on breakText
        // returning at least one character, or index would never advance.
        fun Paint.breakTextLines(text: String, maxWidth: Float): List<String> {
            val lines = mutableListOf<String>()
            var index = 0

            while (index < text.length) {
                val count = breakText(text, index, text.length, true, maxWidth, null)
                lines.add(text.substring(index, index + count))
                index += count
            }

            return lines
        }
        // Split every entry into lines no wider than 400px
        for ((text, textSizeSp) in textWithSizes) {
            // Paint.textSize is in pixels, so these sizes are bitmap pixels, not scaled sp. It
            // must be set before measureText, whose result depends on it.
            paint.textSize = textSizeSp

            // Each embedded line is measured on its own. The empty entry still yields one empty
            // paragraph, adding a blank line of full height.
            val paragraphsList = text.split("\n")
            for (paragraph in paragraphsList) {
                // Only lines wider than the 400 px bitmap are wrapped; narrower ones are kept
                // whole.
                if (paint.measureText(paragraph) > 400f) {
                    val wrappedLines = paint.breakTextLines(paragraph, 400f)
                    for (line in wrappedLines) {
                        paragraphs.add(line to textSizeSp)
                    }
                } else {
                    paragraphs.add(paragraph to textSizeSp)
                }
            }
        }


        // Calculate total canvas height
        var totalHeight = 0f
        // Line height is bottom minus top of the font metrics, the same step used when drawing, so
        // the summed height holds every line.
        for ((_, textSizeSp) in paragraphs) {
            paint.textSize = textSizeSp
            totalHeight += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }


        // Width matches the 400 px wrap limit. toInt() truncates, dropping under one pixel from
        // the bottom, e.g. 1234.7 becomes 1234.
        val segmentBitmap =
            Bitmap.createBitmap(400, totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(segmentBitmap)
        // A new ARGB_8888 bitmap is transparent; filling it white gives the text an opaque
        // background.
        canvas.drawColor(Color.WHITE)
        // The first baseline sits one ascent below the top. It uses the text size left by the
        // height loop, the last entry's 26f, which matches the first entry's 26f.
        var yPosition = -paint.fontMetrics.top
        // Draw each paragraph
        for ((text,textSizeSp) in paragraphs) {
            paint.textSize = textSizeSp
            // x = 0 with LEFT alignment starts each line at the bitmap's left edge, the same edge
            // the wrap width was measured from.
            canvas.drawText(text, 0f, yPosition, paint)
            // Advances by the height of the line just drawn, so mixed 24f, 26f and 32f lines stack
            // without overlap.
            yPosition += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }
        // When footerBitmap is null, barcodeBitmap is left as it was and may still be
        // uninitialized.
        footerBitmap?.let {
            barcodeBitmap = BitmapUtils.mergeBitmapsVertical(segmentBitmap, it)
        }


    }

    /**
     * Left-pads with spaces to length characters, e.g. "Dehradun".pad(12) gives four spaces then
     * "Dehradun". Text already that long or longer is returned unchanged.
     */
    fun String.pad(length: Int): String {
        val textWidth = this.length

        if (textWidth >= length) {
            return this // If the text is already the desired length or more, return it as-is.
        }

        val padding = " ".repeat(length - textWidth)
        return padding + this// Add the remaining space before the text.
    }

}
