package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import posprinter.ImagePrinter
import posprinter.PrinterService
import soup.neumorphism.NeumorphButton

class SolarBillRePrintFragment : Fragment() {
    private lateinit var printButton: NeumorphButton
    private lateinit var checkbox_billImg: CheckBox


    private var address: String? = null
    // Bluetooth address of the receipt printer
    private var fppcaRefund: String? = null
    private var billMonth: String? = null
    private var consumerId: String? = null
    var billAmountText: String? = null
    private var connectionType: String? = null
    private var solarRebate: String? = null
    private var circle: String? = null
    private var customerName: String? = null
    private var consumerNumber: String? = null
    private var accountNumber: String? = null
    private var contractDemand: String? = null
    var subDivision: String? = null
    private var dueDate: String? = null
    var billPeriod: String? = null
    private var logoBitmap: Bitmap? = null
    private var hindiBitmap: Bitmap? = null
    private var billBitmap: Bitmap? = null

    private var dataSource: PrinterService? = null
    var printCallback: PrintCallback? = null


    // Method to handle print button clicks


    suspend fun handlePrintClick() {

        // A missing preference becomes the text "null" through toString(), so it matches no type
        // below. An unset printer type therefore takes the Bluetooth branch.
        val selectedPrinterType = SecurePreferences.getStringShared("selectedPrinterType", null).toString()
        val selectedBillPrintType = SecurePreferences.getStringShared("selectedBillPrintType", null).toString()

        // Only "Amigos_POS", in any letter case, uses the POS printer path. Every other value
        // prints over Bluetooth.
        if (!selectedPrinterType.equals("Amigos_POS", ignoreCase = true)) {
            // handlePrintClick3 runs on the main thread and finishes before printing starts. The
            // print calls then run on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                handlePrintClick3()
            }
            if (selectedBillPrintType.equals("New", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    // With the image checkbox ticked, every print type requires logoBitmap, even
                    // Hindi, which prints hindiBitmap instead.
                    if (logoBitmap != null) {
                        printBill()
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill()
                }
            } else if (selectedBillPrintType.equals("Hindi", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill(hindiBitmap)
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill(hindiBitmap)
                }
            } else if (selectedBillPrintType.equals("Preprinted", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill3()

                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill3()
                }
            } else if (selectedBillPrintType.equals("Old", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill3()
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill3()
                }
            } else {
                // Default action if none of the above match
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill()
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                handlePrintClick2()
            }
            // The cast fails unless dataSource is a non-null ImagePrinter. A null dataSource
            // throws at the !! operator.
            if (selectedBillPrintType.equals("Hindi", ignoreCase = true)) {
                (dataSource as ImagePrinter?)!!.printImage(
                    billBitmap,
                    printCallback
                )
            } else if (selectedBillPrintType.equals("New", ignoreCase = true)) {
                printBill2()
            } else {
                printBill2()
            }
        }
    }

    lateinit var currReadingKwh: String

    // Method to select a printer
    fun showPrinterList() {
        val helper = BluetoothPrinterHelper(requireContext())
        helper.showPrinterListDialog()
    }

    lateinit var currentDueAmount: String



    /**
     * fppcaRefund is used as the Bluetooth address here. If it is null or empty, nothing is
     * printed and the printer list is shown instead. A null bitmap still opens and closes the
     * connection.
     */
    fun printBill(hindiBitmap2: Bitmap?) {
        if (!fppcaRefund.isNullOrEmpty()) {
            val printer = BluetoothPrinter()
            printer.connect(fppcaRefund)
            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.printer = printer
            hindiBitmap2?.let {
                receiptPrinter.printBitmapThreshold(it)
            }
            printer.close()
        } else {
            getWelcomeActivity()
            showPrinterList()
        }
    }


}
