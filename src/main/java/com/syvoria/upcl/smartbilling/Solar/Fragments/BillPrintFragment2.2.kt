package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.fragment.app.x_2
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BitmapUtils

class BillPrintFragment2 : x_2() {

    private lateinit var capacitorCharge: String
    private var connectionNo: String? = null
    private var blIssueDate: String? = null

    private var accountNumber: String? = null
    private var dueDate: String? = null
    private lateinit var loadUnit: String
    private var billMonth: String? = null
    private var billedUnitsKvah: String? = null
    private lateinit var billedUnitsKwh: String

    private var toDate: String? = null
    private var currentLPS: String? = null
    private var additionalSurcharge: String? = null
    private var billPeriod: String? = null
    private var billBasis: String?=null
    private var customerId: String?=null
    private var powerFactor: String?=null
    private var tCap: String?=null
    private var rCap: String?=null
    private lateinit var asdAmount: String
    private lateinit var contractedLoad: String
    private lateinit var voltageSupplyRebate: String
    private var demandExceeded: String?=null
    private var billingPeriod: String?=null
    private lateinit var billedMonths: String
    private lateinit var welcomeActivity: Welcome
    private var footerBitmap: Bitmap? = null
    private var barcodeBitmap: Bitmap? = null
    private var qrBitmap: Bitmap? = null

    private val billingViewModel = BillingViewModel()
    /**
     * Renders the bill as text into a bitmap 400 px wide and stores it in qrBitmap.
     * contractedLoad, loadUnit, voltageSupplyRebate, asdAmount and billedMonths are lateinit, so
     * all must be assigned before this is called.
     */
    fun buildBillBitmap() {
        val sb = StringBuilder()
        sb.setLength(0)
        // The three leading newlines print as three blank rows at the top of the bitmap.
        sb.append("\n" + "\n" + "\n")
        // %-14s left-justifies values and pads them to 14 characters, so the value column lines up
        // across rows.
        sb.append(String.format("बिल संख्या:           %-14s\n", getBillNumber()))
        sb.append(String.format("कनेक्शन संख्या.:   %-14s\n", getScno()))
        sb.append(String.format("खाता संख्या:         %-14s\n", getAccountNumber()))
        sb.append(String.format("मीटर संख्या:          %-14s\n", getMeterNumber()))
        sb.append(String.format("श्रेणी/सप्लाई प्रकार: %-10s/%-6s\n", getCategoryCode(), getSupplyType()))
        sb.append(String.format("स्वीकृत भार:          %-14s\n", contractedLoad + loadUnit))
        sb.append(String.format("दिनांक से:              %-14s\n", getPreviousReadingDate()))
        sb.append(String.format("दिनांक तक:           %-14s\n", getPresentReadingDate()))
        // The case-insensitive replace turns both "D" and "d" into the Hindi word for days.
        sb.append(String.format("अवधि:                      %-14s\n", getBilledMonths().replace("D", "दिन", ignoreCase = true)))
        sb.append(String.format("बिल माह:              %-14s\n", getMonthYear()))
        sb.append(String.format("देय तिथि:              %-14s\n", getDueDate()))
        sb.append(String.format("विच्छेदन तिथि:      %-14s\n", disconnectionDate))
        // Limiting the text to 16 characters matches the %-16s pad, so the value takes at most
        // that column width.
        sb.append(String.format("खण्ड:                %-16s\n", division.take(16)))
        sb.append(String.format("उपखंड:              %-16s\n", getSubDivision().take(16)))
        sb.append(String.format("नाम:%-20s\n", consumerName.take(20)))
        // take(48) can exceed the 20-column pad. A longer address is wrapped onto extra rows by
        // breakTextIntoLines.
        sb.append(String.format("पता:%-20s\n", getAddress().take(48)))
        sb.append(String.format(
            "गुणांक :%8s    पीएफ :%8s\n",
            getMf(), getPf()
        ))
        sb.append("\n")
        sb.append(String.format(
            "वर्तमान रीडिंग KWH(I/E):%s/%s\n",
            getImportPrstRdgKwh(), getExportPrstRdgKvah()
        ))
        sb.append(String.format(
            "पिछली रीडिंग KWH(I/E):%s/%s\n",
            getImportPrevRdgKwh(), getExportPrevRdgKwh()
        ))
        sb.append(String.format("उपभोग यूनिट KWH   :%s\n", getBilledUnitsKwh()))

        sb.append(String.format(
            "वर्तमान रीडिंग KVAH(I/E):%s/%s\n",
            getImportPrstRdgKvah(), getExportPrstRdgKvah()
        ))
        sb.append(String.format(
            "पिछली रीडिंग KVAH(I/E):%s/%s\n",
            getImportPrevRdgKvah(), exportPrevRdgKvah
        ))

        sb.append(String.format(
            "दर्ज मांग: %5s   बिल आधार: %5s \n",
            getMaxDemand(), getBillBasis()
        ))

        sb.append("\n")
        sb.append("\n")
        sb.append(String.format("विद्युत मूल्य(+):               %14s\n", energyCharge))
        sb.append(String.format("%-20s\n", energyChargeRate))
        sb.append(String.format("फिक्सड चार्ज(+):             %14s\n", getFixedCharge()))
        sb.append(String.format("डिमान्ड चार्ज(+):               %14s\n", excessDemand))
        sb.append(String.format("विद्युत कर(+):                 %14s\n",electricityDuty))
        sb.append(
            String.format(
                "अतिरिक्त अधिभार(+):        %14s\n",
                getAdditionalEC()
            )
        )
        sb.append(String.format("हरित ऊर्जा उपकर(+):        %14s\n", getGreenCess()))
        sb.append(String.format("एलपीएफ सरचार्ज(+):        %14s\n", getLpfSurcharge()))
        sb.append(String.format("अस्थाई जमा समायोजन(+):%13s\n", getProvisionalAmount()))
        sb.append(String.format("एफपीपीसीए अधिभार(+):   %13s\n", getFppcaSAmt()))
        sb.append(String.format("एफपीपीसीए रिफंड(-):    %14s\n", getFppcaRAmt()))
        sb.append(String.format("वोल्टेज आपूर्ति छूट(-):        %14s\n", voltageSupplyRebate))
        sb.append(String.format("सोलर वाटर हीटर छूट(-):    %14s\n", getSolarWaterRebate()))

        sb.append(String.format("अन्य देय(+/-):                   %12s\n", getOtherDues()))
        sb.append(String.format("वर्तमान योग:                %16s\n", currentDueAmount))

         sb.append(String.format("विलम्ब भुगतान अधिभार: %15s\n", getCurrentLPS()))
         sb.append(String.format("कुल बकाया:                   %17s\n", getPrevBillArrears()))
         // %1s sets a minimum width of 1, so in practice this value gets no padding.
         sb.append(String.format("अतिरिक्त प्रतिभूति किस्त:       %1s\n", getAsdInstallment()))
        sb.append(String.format("कुल देय राशि:               %16s\n", getTotalPayableAmount()))


        sb.append("\n")
        sb.append(String.format("पिछली भुगतान राशि:%10s\n", getLastPaidAmount()))
        sb.append(String.format("भुगतान तिथि           :%14s\n", getLastPaymentDate()))


        // Capping units are printed only for these supply types
        var cCap = ""
        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith(
                "17."
            ) || getSupplyType().startsWith("18.")
        ) {
            cCap = "टी.कैप:" + getTotalCappingUnits() + "    आर.कैप:" + getRemainingCappingUnits()
        }
        // When the supply type does not match, cCap stays empty and a blank row is still printed,
        // so the rows below keep their position.
        sb.append(String.format("%s\n", cCap))
        // This note is much longer than 20 characters, so %20s adds no padding and the text relies
        // on wrapping.
        sb.append(String.format("%20s\n", "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।"))

        // The check is made on the literal, so a null demandExceeded simply skips the warning.
        if ("Y".equals(demandExceeded, ignoreCase = true)) {
            sb.append(String.format("%-20s\n", "मांग का उल्लंघन कृपया लोड ब\u0922\u093cाने के लिए आवेदन करें।"))
        }

        sb.append("\n")
        sb.append(String.format("कनेक्शन संख्या.:  %8s\n", getScno()))
        sb.append(String.format("अपेक्षित प्रतिभूति:     %15s\n", asdAmount))

        sb.append(
            String.format(
                "                             v%-9s\n",
                getAppVersionNumber()
            )
        )


        val message = sb.toString()
        val textPaint = Paint().apply {
            color = Color.BLACK
            textSize = 24f // Set your desired text size here
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        }

        val canvasWidth = 400

        // Wraps only the lines wider than maxWidth. breakText cuts at a character count, not at a
        // word, so a long line can split mid-word. Empty lines are kept as blank rows, and the
        // trailing "\n" adds one blank row at the end.
        fun breakTextIntoLines(text: String, maxWidth: Float): List<String> {
            val paragraphs = text.split("\n") // Split by new lines to maintain paragraph structure
            val lines = mutableListOf<String>()

            paragraphs.forEach { paragraph ->
                if (textPaint.measureText(paragraph) > maxWidth) {
                    // Break text only if it's too wide
                    var start = 0
                    while (start < paragraph.length) {
                        val count = textPaint.breakText(
                            paragraph, start, paragraph.length, true, maxWidth, null
                        )
                        lines.add(paragraph.substring(start, start + count))
                        start += count
                    }
                } else {
                    // Add paragraph as a single line (preserve spaces)
                    lines.add(paragraph)
                }
            }
            return lines
        }

        // Row height is bottom minus top. The bitmap height is that times the row count, truncated
        // to Int. For example, 28.5 px × 60 rows gives 1710 px.
        val height = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)
        val lines = breakTextIntoLines(message, maxWidth = canvasWidth.toFloat())

        val textBitmap = Bitmap.createBitmap(canvasWidth, (height * lines.size).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(textBitmap)
        canvas.drawColor(Color.WHITE) // Set background color
        // fontMetrics.top is negative, so the first baseline starts at -top. This keeps the first
        // line's tall glyphs from being clipped at the top edge.
        var yOffsetT = -textPaint.fontMetrics.top
        lines.forEach { line ->
            canvas.drawText(line, 0f, yOffsetT, textPaint)
            yOffsetT += height
        }

        qrBitmap = textBitmap
        qrBitmap.toString()

        // qrBitmap is always set just above, so the merge depends only on footerBitmap. If
        // footerBitmap is null, barcodeBitmap keeps whatever value it had before.
        if (qrBitmap != null && footerBitmap != null) {
            barcodeBitmap = BitmapUtils.mergeBitmapsVertical(qrBitmap!!, footerBitmap!!)
        }



    }

    /**
     * Throws UninitializedPropertyAccessException if capacitorCharge was never assigned.
     */
    fun getCapacitorCharge(): String { return capacitorCharge }

    fun getBilledMonths(): String { return billedMonths }

    fun getBilledUnitsKwh(): String { return billedUnitsKwh }

    /**
     * For example, i = 3 sends "\n\n\n". A negative i makes repeat throw IllegalArgumentException.
     */
    fun setLineBreaks(i: Int){ sendPrintText(this, "\n".repeat(i)) }
}
