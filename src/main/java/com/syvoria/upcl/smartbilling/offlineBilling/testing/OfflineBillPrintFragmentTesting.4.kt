package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.x_2
import com.google.android.gms.internal.mlkit_vision_barcode.l6_2
import com.google.android.gms.internal.mlkit_vision_barcode.o6_2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import kotlin.text.r_2
import kotlinx.coroutines.g0_2
import printer.ImagePrinter
import printer.Printer

class OfflineBillPrintFragmentTesting : x_2() {

    lateinit var billPrintMessage: String
    lateinit var billPrintFooter: String
    lateinit var billPrintHeader: String
    lateinit var commonMessageInBillPrint: String
    lateinit var categoryCode: String
    lateinit var consumerName: String
    lateinit var contractedLoad: String
    lateinit var currReadingKvah: String
    var printText: String? = null
    lateinit var connectionType: String
    lateinit var powerFactor: String
    lateinit var meterNumber: String
    lateinit var lastPaymentDate: String
    lateinit var previousAmount: String
    lateinit var currBillAmount: String
    var firstReceiptBitmap: Bitmap? = null
    var secondReceiptBitmap: Bitmap? = null
    var radioButton: MaterialRadioButton? = null
    var imageSaver: Printer? = null
    var printSettings: BillingViewModel? = null

    /**
     * bitmap2 to bitmap5 reach saveBitmaps as bitmap, barcodeBitmap, footerBitmap and
     * OriginalBitmap, in that order.
     */
    fun printImageTextHindi(bitmap2: Bitmap?,bitmap3 : Bitmap?,bitmap4 : Bitmap?,bitmap5 : Bitmap?) {
        val str = this.printText
        // A null or empty printText opens printer selection instead of printing, and any exception
        // from that is swallowed.
        if (str.isNullOrEmpty()) {
            try {

                showPrinterSelection()

            } catch (e: Exception) {

            }
        } else {

            Toast.makeText(i(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
            o6_2.f(
                l6_2.b(g0_2.b),
                null,
                null,

                { _, _ -> saveBitmaps(bitmap2, bitmap3, bitmap4, bitmap5) },

                3
            )
        }
    }

    fun appendLine(repeat: Int) {
        appendText(this, r_2.t(repeat, "\n"))
    }

    fun saveBitmaps(
        bitmap: Bitmap?,
        barcodeBitmap: Bitmap?,
        footerBitmap: Bitmap?,
        OriginalBitmap: Bitmap?
    ) {


        // Images print in argument order. A null imageSaver, one that is not an ImagePrinter, or
        // any print error is caught here, so the remaining images are skipped without notice.
        try {

            (imageSaver!! as ImagePrinter).printImage(bitmap, printSettings)
            (imageSaver!! as ImagePrinter).printImage(barcodeBitmap, printSettings)
            (imageSaver!! as ImagePrinter).printImage(footerBitmap, printSettings)
            (imageSaver!! as ImagePrinter).printImage(OriginalBitmap, printSettings)
        } catch (e: Exception) {
            e.toString()
        }

    }

    fun setPrintNote(s: String) {

    }


}
