package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.content.Intent
import android.graphics.Bitmap
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.v_2
import androidx.fragment.app.x_2

import app.ui.billprint.BillDataHelper
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import printer.PrinterService
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

import soup.neumorphism.NeumorphButton

class BillPrintFragment2(val billingViewModel: BillingViewModel) : x_2() {

    /**
     * Each lateinit field must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billBasis: String
    var billImageCheckBox: CheckBox? = null
    /**
     * Starts as a single space, not null or empty.
     */
    var consumerAddress: String? = " "
    lateinit var address: String
    lateinit var subDivision: String
    lateinit var sddDivision: String
    lateinit var groupNo: String
    lateinit var loadSanctioned: String
    lateinit var scno: String
    lateinit var billingPeriod: String
    var blankText: String? = ""
    lateinit var excessDemand: String
    lateinit var totalPayableAmount: String
    lateinit var meterNumber: String
    lateinit var contractedLoad: String
    lateinit var billAmount: String
    lateinit var accountNumber: String
    lateinit var engagedLoad: String
    lateinit var billNumber: String
    lateinit var dueDate: String
    lateinit var toDate: String
    lateinit var billDueDate: String
    lateinit var billPeriod: String
    var demandExceeded: String? = ""
    lateinit var tCap: String
    lateinit var rCap: String
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    lateinit var prevBillArrears: String
    lateinit var additionalSurcharge: String
    lateinit var totalArrear: String
    lateinit var presentReadingDate: String
    lateinit var previousReadingDate: String
    var printerService: PrinterService? = null
    var printHelper: PrintCallback? = null
    lateinit var mcgCharge: String
    var qrBitmap: Bitmap? = null
    var barcodeBitmap: Bitmap? = null
    var logoBitmap: Bitmap? = null
    var footerBitmap: Bitmap? = null
    var binding: BillDataHelper? = null
    lateinit var customerId: String
    var logoView: ImageView? = null
    lateinit var billDate: String
    lateinit var welcomeActivity: Welcome

    var clickImageButton: NeumorphButton? = null

    lateinit var importPrstRdgKwh: String
    lateinit var importPrstRdgKvah: String
    lateinit var importPrevRdgKwh: String
    lateinit var exportCurrRdgKvah: String
    lateinit var connectionType: String
    lateinit var monthYear: String

    lateinit var provisionalAmount: String
    lateinit var mf: String
    lateinit var importPrevRdgKvah: String
    lateinit var exportPrestRdgKvah: String
    lateinit var pf: String

    lateinit var energyChargeRate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var lpfSurcharge: String
    lateinit var greenCess: String
    lateinit var currentDueAmount: String
    lateinit var fppcaRAmt: String
    lateinit var fppcaSAmt: String
    lateinit var compensation: String
    lateinit var currentLPS: String
    lateinit var billedUnitsKvah: String
    lateinit var otherDues: String
    lateinit var supplyType: String
    lateinit var blIssueDate: String
    lateinit var maxDemand: String
    lateinit var connectionNo: String
    lateinit var billPrintMessage: String
    val permissionLauncher: v_2 = Q(n.b(2)) { isGranted ->
        if (isGranted) {
        } else {
            welcomeActivity.openAppSettings(welcomeActivity)
        }
    } as v_2

    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var billedMonths: String
    lateinit var billingCycle: String
    lateinit var solarEngChg: String
    lateinit var connectedLoad: String
    lateinit var compensateLocalDemand: String
    lateinit var additionalEC: String
    lateinit var voltageSupplyRebate: String
    lateinit var solarWaterRebate: String
    lateinit var meterType: String
    lateinit var asdAmount: String
    lateinit var asdInstallment: String
    var deviceAddress: String? = null
    lateinit var loadUnit: String
    lateinit var appVersionNumber: String

    val printerServiceConnection: androidx.room.x_2 = androidx.room.x_2(2, this)

    companion object {
        @JvmField
        val defaultCode = 0

        @JvmStatic
        fun sendPrintText(thisBody: BillPrintFragment2, text: String) {
            val printerService = thisBody.printerService
            if (printerService != null) {
                try {
                    // Any exception from the printer service is logged and swallowed, so the
                    // caller never learns that the text did not print.
                    printerService.printText(text, "ST", 24, thisBody.printHelper)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
            }
        }
    }

    fun printBitmap(bitmap: Bitmap?) {
        // A null or empty address means no printer has been chosen. The list dialog is shown
        // instead, and the bitmap is not printed on this call.
        if (!deviceAddress.isNullOrEmpty()) {
            val bluetoothPrinter = BluetoothPrinter()
            bluetoothPrinter.connect(deviceAddress)
            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.printer = bluetoothPrinter
            // A null bitmap still opens and closes the connection, but nothing is printed and no
            // toast is shown.
            if (bitmap != null) {
                Toast.makeText(welcomeActivity, "Print Request Processing.....", Toast.LENGTH_LONG).show()
                receiptPrinter.printBitmapThreshold(bitmap)
            }
            // A new connection is opened for each call and closed after the print, so every print
            // pays the connect cost.
            bluetoothPrinter.close()
        } else {
            // No printer chosen yet: let the user pick one
            welcomeActivity.let { BluetoothPrinterHelper(S()).showPrinterListDialog() }
        }
    }

    override fun F() {

        r0 = true

        // Bind to the built-in iPos printer service
        val intent = Intent().apply {
            // Setting the package makes the intent explicit, so only that app's service can be
            // bound.
            `package` = "com.iposprinter.iposprinterservice"
            action = "com.iposprinter.iposprinterservice.IPosPrintService"
        }

        // Flag 1 is Context.BIND_AUTO_CREATE, so the printer service is created if it is not
        // already running. printerService stays null until it is assigned, and sendPrintText
        // prints nothing while it is null.
        R().bindService(intent, printerServiceConnection, 1)

    }
}
