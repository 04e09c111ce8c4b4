package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import devices.ImagePrinter
import devices.PrinterService
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import app.ui.billprint.CameraBinding

// Prints bill images and bill text to a connected receipt printer and keeps the bill fields.
class BillPreviewFragment : Fragment() {

    var accountNumber: String? = null
    var meterNumber: String? = null
    lateinit var contractedLoad: String
    lateinit var currentDueAmount: String
    lateinit var currReadingKwh: String
    lateinit var currReadingKvah: String
    var mcgCharge: String? = null
    var lpfSurcharge2: String? = null
    var totalCappingUnits: String? = null
    var remainingCappingUnits: String? = null
    var loadUnit2: String? = null
    var maxDemand2: String? = null
    var additionalEc: String? = null
    var lastPaidAmount: String? = null
    var bitmapT: PrinterService?=null
    var logoBitmap2: Bitmap? = null
    var printerDevice: BillingViewModel? = null
    var billData: String? = null
    lateinit var binding: CameraBinding

    // Prints the images on the printer at billData, or shows the printer list when none is set.
    fun sendImages(
        logoImage: Bitmap?, backgroundImage: Bitmap?, customerImage: Bitmap?, slipImage: Bitmap?
    ): Unit {
        // A null or empty billData opens the printer list instead of printing, and any exception
        // from showing that list is dropped.
        if (billData.isNullOrEmpty()) {
            try {
                showPrinterList()
            } catch (e: Exception) {
            }
        }
        else {
            val printer = BluetoothPrinter()
            printer.connect(billData)

            val printer2 = ReceiptPrinter()
            printer2.initialize()
            printer2.printer = printer

            // Nothing prints unless logo and background are both set, while customer and slip
            // images are passed on even when null.
            if (logoImage != null && backgroundImage != null) {
                printer2.printBitmapThreshold(logoImage)
                // The pauses block the calling thread for 1.1 s in total (3 × 200 ms + 500 ms).
                Thread.sleep(200)
                printer2.printBitmapThreshold(backgroundImage)
                Thread.sleep(200)

                printer2.printBitmapThreshold(customerImage)
                Thread.sleep(200)
                printer2.printBitmapThreshold(slipImage)
                Thread.sleep(500)

                printer.close()
            }
        }
    }
    /**
     * The number is printed as text with a newline, e.g. 2 prints "2\n".
     */
    fun appendLine(boldWeight: Int) {
        printLine("$boldWeight\n")
    }

    fun printImages(
        Image1: Bitmap?,
        Image2: Bitmap?,
        Image3: Bitmap?,
        Image4: Bitmap?
    ) {
        // A null bitmapT, or one that is not an ImagePrinter, throws here and is caught, so no
        // image prints.
        try {
            (bitmapT!! as ImagePrinter).printBitmap(Image1, printerDevice)
            (bitmapT!! as ImagePrinter).printBitmap(Image2, printerDevice)
            (bitmapT!! as ImagePrinter).printBitmap(Image3, printerDevice)
            (bitmapT!! as ImagePrinter).printBitmap(Image4, printerDevice)
        }catch (e:Exception){
            e.toString()
        }
    }
}
