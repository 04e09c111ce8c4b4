package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.d_2
import androidx.fragment.app.v_2
import androidx.fragment.app.x_2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.ui.billprint.BillPrintOfflineBinding
import devices.ImagePrinter
import devices.PrinterService
import kotlinx.coroutines.delay
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.launch
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

/**
 * Holds one bill as lateinit strings. Reading any of them before fillBillFromEntity assigns it
 * throws UninitializedPropertyAccessException.
 */
class OfflineBillPrintFragmentTesting : x_2() {
    lateinit var acdDepositable: String
    lateinit var accountNo: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var asdInstallment: String
    lateinit var billBasis: String
    lateinit var billNo: String
    lateinit var billUnits: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var blIssueDate: String
    lateinit var categoryCode: String
    lateinit var compensation: String
    lateinit var consumerName: String
    lateinit var consumptionDeposit: String
    lateinit var contractedLoad: String
    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String
    lateinit var currentBill: String
    lateinit var currentDPS: String
    lateinit var disconnectionDate: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var energy_charge_rate: String
    lateinit var excessDemand: String
    lateinit var firstAmount: String
    lateinit var firstDate: String
    lateinit var fixedCharge: String
    lateinit var fppRAmt: String
    lateinit var fppSAmt: String
    lateinit var fuelCharge: String
    lateinit var gouSubsidy: String
    lateinit var greenCess: String
    lateinit var groupNo: String
    lateinit var icdAmount: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var lastPaymentMode: String
    lateinit var lastReceiptNo: String
    lateinit var loadUnit: String
    lateinit var lpfSurcharge: String
    lateinit var mdi: String
    lateinit var meterDetails: String
    lateinit var meterNumber: String
    lateinit var mf: String
    lateinit var month: String
    lateinit var netPayableAmountPrint: String
    lateinit var otherCharges: String
    lateinit var pf: String
    lateinit var presentMeterStatus: String
    lateinit var presentReadingDate: String
    lateinit var previousArrear: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var provisionalAmount: String
    lateinit var sanctionedLoad: String
    lateinit var saubhagyaCharge: String
    lateinit var scNo: String
    lateinit var secondAmount: String
    lateinit var secondDate: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var thirdAmount: String
    lateinit var thirdDate: String
    lateinit var tariffRemark: String
    lateinit var totalAmount: String
    lateinit var vs: String
    private var printText: String? = null
    var logoBitmap: Bitmap? = null
    var barcodeBitmap: Bitmap? = null
    var footerBitmap: Bitmap? = null
    var headerBitmap: Bitmap? = null
    var billBitmap: Bitmap? = null
    var qrcConsBitmap: Bitmap? = null
    var radioButton: MaterialRadioButton? = null
    private var imageSaver: PrinterService? = null
    var printSettings: BillingViewModel? = null
    var _binding: BillPrintOfflineBinding? = null
    /**
     * Picks the notice text in fillBillFromEntity. "Y" and "H" (any case) each have their own
     * text, and every other value falls through to a blank line.
     */
    private var extraFlag: String = ""
    var spacerMessage: String = " "
    private var blankSpacer: String = " "
    private var dataBuffer: String = ""
    private var printData: String = ""
    private var qrcData: String = ""

    init {
        Q(n.b(1), PrintResultCallback(this, 0))
    }

    val resultLauncher: v_2 = Q(n.b(2), PrintResultCallback(this, 1)) as v_2
    val printServiceConnection = androidx.room.x_2(6, this)

    private suspend fun printInBackground(
        bitmap: Bitmap?,
        bitmap2: Bitmap?,
        bitmapFooter: Bitmap?,
        bitmap3: Bitmap?
    ) {
        val printer = BluetoothPrinter()
        printer.connect(printText)
        val receiptPrinter = ReceiptPrinter()
        receiptPrinter.printer = printer
        // Only the first two bitmaps are required. The footer and QR bitmaps are passed on without
        // a null check.
        if (bitmap == null || bitmap2 == null) {
            return
        }

        receiptPrinter.printBitmapThreshold(bitmap)
        // Each print adds fixed pauses of 3 × 250 + 500 = 1250 ms, with the longest one just
        // before the connection is closed.
        delay(250)
        receiptPrinter.printBitmapThreshold(bitmap2)
        delay(250)
        receiptPrinter.printBitmapThreshold(bitmapFooter)
        delay(250)
        receiptPrinter.printBitmapThreshold(bitmap3)
        delay(500)
        printer.close()
    }

    private fun printTextNew() {
        if (p() && !o0) {
            Toast.makeText(this.S(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
            try {
                if (!printText.isNullOrEmpty()) {
                    val printer = BluetoothPrinter()
                    // This method returns as soon as the coroutine is launched, so the toast
                    // appears before any printing happens.
                    d_2.c(n()).launch(g0_2.b) {
                        printInBackground(logoBitmap, barcodeBitmap, footerBitmap, qrcConsBitmap)
                    }
                    // Returning here keeps the built-in print service from also printing the same
                    // bill.
                    return
                }
            } catch (e: Exception) {
                e.toString()
                return
            }
            // Without a Bluetooth printer address the built-in print service is used
            try {
                printWithService()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Copies the entity into the fields, fills the views, then calls renderBill. Everything runs
     * in one try. An exception stops all later assignments and view updates, leaving the remaining
     * lateinit fields unset.
     */
    private fun fillBillFromEntity(cdata: UploadConDetailEntity) {
        try {
            accountNo = cdata.accountNo
            // This is the same string that is encoded into qrcConsBitmap below.
            qrcData = Constants.qrcConsURL + cdata.accountNo
            additionalEC = cdata.currentAEC
            additionalSurcharge = cdata.arrearSurcharge
            address = cdata.address
            billBasis = cdata.billBasis
            // Example: a billPeriod of "30" becomes "30 D".
            billedMonths = cdata.billPeriod + " D"
            billedUnitsKvah = cdata.billedUnitsKvah
            billedUnitsKwh = cdata.billedConsumptionKWH
            // Example: a billID of "1234" becomes bill number "O1234".
            billNo = "O" + cdata.billID
            billUnits = cdata.billedConsumptionKWH
            blIssueDate = cdata.currentReadingDate
            categoryCode = cdata.categoryCode
            compensation = cdata.compensation
            consumerName = cdata.consumerName
            (_binding!!.nameText as TextView).text = cdata.consumerName
            contractedLoad = cdata.contractedLoad
            sanctionedLoad = cdata.sanctionedLoad
            currentBill = cdata.currentBill
            currentDPS = cdata.currentDPS
            currReadingKvah = cdata.currentReadingKVAH
            currReadingKwh = cdata.currentReadingKWH
            disconnectionDate = cdata.disconnectionDueDate
            division = cdata.division
            dueDate = cdata.dueDate
            electricityDuty = cdata.currentED
            energyCharge = cdata.currentEC
            excessDemand = cdata.excessDemand
            firstAmount = cdata.firstAmount
            firstDate = cdata.firstDate
            fixedCharge = cdata.currentFC
            fuelCharge = cdata.fuelCharge
            greenCess = cdata.currentGC
            groupNo = cdata.groupNo
            lastPaidAmount = cdata.lastPaidAmount
            // The literal text "NULL", in any case, is shown as a single space so the field prints
            // blank.
            if (cdata.lastPaymentDate.equals("NULL", ignoreCase = true)) {
                lastPaymentDate = " "
            } else {
                lastPaymentDate = cdata.lastPaymentDate
            }
            // These fields, along with meterDetails and tariffRemark, are always empty on this
            // path.
            lastPaymentMode = ""
            lastReceiptNo = ""
            loadUnit = cdata.loadUnit
            lpfSurcharge = cdata.lpfSurcharge
            mdi = cdata.currentMDI
            meterDetails = ""
            meterNumber = cdata.meterNumber
            mf = cdata.mf
            month = cdata.billYear
            otherCharges = cdata.OTHERCHG
            pf = cdata.pf
            presentMeterStatus = cdata.currentMeterStatus
            presentReadingDate = cdata.currentReadingDate
            previousArrear = cdata.arrearAmount
            previousReadingDate = cdata.previousReadingDate
            previousReadingKvah = cdata.previousReadingKvah
            previousReadingKwh = cdata.previousReadingKwh
            provisionalAmount = cdata.provisionalAmount
            saubhagyaCharge = cdata.saubhagyaCharge
            scNo = cdata.SCNo
            secondAmount = cdata.secondAmount
            secondDate = cdata.secondDate
            solarWaterRebate = cdata.solarWaterRebate
            subDivision = cdata.subDivision
            supplyType = cdata.supplyType
            try {
                // Example: a rate of "5.10" gives "@5.10", or "@5.10(KVAH)" when supplyType is
                // exactly "99.16".
                if (!supplyType.equals("99.16")){
                    energy_charge_rate = "@" +cdata.energyChargeRate
                }else{
                    energy_charge_rate = "@" +cdata.energyChargeRate +"(KVAH)"
                }
            } catch (e: java.lang.Exception) {
                e.toString()
            }
            thirdAmount = cdata.thirdAmount
            thirdDate = cdata.thirdDate
            tariffRemark = ""
            totalAmount = cdata.netAmount
            vs = cdata.currentVS
            icdAmount = cdata.icdAmount
            acdDepositable = cdata.ACDDepositable
            fppRAmt = cdata.FPPR
            fppSAmt = cdata.FPPS
            netPayableAmountPrint = cdata.netPayableAmountPrint
            asdInstallment = cdata.asdInstallment
            gouSubsidy = cdata.gouSubsidy
            // A null lookup result is stored as the four-letter text "null", because toString() on
            // null returns it.
            consumptionDeposit = x?.getString("consumptionDeposit").toString()
            try {
                // If generation fails, qrcConsBitmap keeps its previous value and the fill
                // continues.
                qrcConsBitmap = QRCodeUtils.generateQRCode(Constants.qrcConsURL + cdata.accountNo, 180)
            } catch (var10: Exception) {
                var10.toString()
            }
            // Reading both amounts throws if either was never set
            fppRAmt
            fppSAmt
            // blankSpacer is only assigned in the "Y" and "H" branches. In every other case it
            // keeps whatever it held before.
            if (extraFlag.equals("Y", ignoreCase = true)) {
                spacerMessage = SecurePreferences.getStringShared("dviolenceMsg", "").toString()
                blankSpacer =
                    "\u092e\u093e\u0902\u0917 \u0915\u093e \u0909\u0932\u094d\u0932\u0902\u0918\u0928 \u0915\u0943\u092a\u092f\u093e \u0932\u094b\u0921 \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f\n\u0906\u0935\u0947\u0926\u0928 \u0915\u0930\u0947\u0902\u0964"
            } else if (extraFlag.equals("H", ignoreCase = true)) {
                spacerMessage =
                    " BILL IS ISSUED IN TERMS OF INTERIM ORDER\n OF HON'BLE HIGH COURT AND IS SUBJECT TO\n MODIFICATION AS PER FURTHER COURT ORDERS"
                blankSpacer =
                    "\u092f\u0939 \u092c\u093f\u0932 \u092e\u093e\u0928\u0928\u0940\u092f \u0909\u091a\u094d\u091a \u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0905\u0902\u0924\u0930\u093f\u092e\n\u0906\u0926\u0947\u0936 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u091c\u093e\u0930\u0940 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0924\u0925\u093e\n\u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0906\u0917\u093e\u092e\u0940 \u0906\u0926\u0947\u0936\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0907\u0938\u092e\u0947\u0902\n\u0938\u0902\u0936\u094b\u0927\u0928 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948\u0964\n"
            } else {
                // Any other flag value turns spacerMessage into a blank line.
                spacerMessage = " \n"
            }

            (binding.reprintProgressBar as ProgressBar).visibility = View.GONE
            binding.parentLayout.visibility = View.VISIBLE
            binding.billIssueDateText.text = blIssueDate
            (binding.billNumberText as TextView).text = billNo
            (binding.monthYearText as TextView).text = month
            (binding.periodFromDateText as TextView).text = previousReadingDate
            (binding.toDateText as TextView).text = presentReadingDate
            binding.dueDateText.text = dueDate
            binding.disconnectionDateText.text = disconnectionDate
            (binding.consumerNumberText as TextView).text = scNo
            binding.acdDepositableText.text = acdDepositable
            (binding.prevRdgDateText as TextView).text = previousReadingDate
            (binding.pfText as TextView).text = pf
            (binding.billUnitsText as TextView).text = billUnits
            (binding.maxDemandText as TextView).text = mdi
            binding.billBasisText.text = billBasis
            (binding.billedMonthsText as TextView).text = billedMonths
            binding.energyChargeText.text = energyCharge
            (binding.fixedChargeText as TextView).text = fixedCharge
            (binding.greenCessText as TextView).text = greenCess
            (binding.meterDetailsText as TextView).text = meterDetails
            (binding.otherDuesText as TextView).text = otherCharges
            (binding.excessDemandText as TextView).text = excessDemand
            binding.electricityDutyText.text = electricityDuty
            binding.accountNumberText.text = accountNo
            binding.additionalEcText.text = additionalEC
            (binding.capacitorChargeText as TextView).text = lpfSurcharge
            (binding.fuelChargeText as TextView).text = fuelCharge
            binding.currentLpsText.text = currentDPS
            binding.provisionalAmountText.text = provisionalAmount
            (binding.solarWaterRebateText as TextView).text = solarWaterRebate
            binding.currentDueAmountText.text = currentBill
            (binding.totalAmountText as TextView).text = totalAmount
            (binding.fppcaRefundText as TextView).text = fppRAmt
            (binding.fppcaText as TextView).text = fppSAmt
            binding.billAmountText.text = netPayableAmountPrint
            (binding.lastPaymentDateText as TextView).text = lastPaymentDate
            (binding.lastPaidAmountText as TextView).text = lastPaidAmount
            binding.divisionNameText.text = division
            (binding.subdivisionNameText as TextView).text = subDivision
            (binding.nameText as TextView).text = consumerName
            binding.additionalSurchargeText.text = additionalSurcharge
            (binding.categorySupplyTypeText as TextView).text = "$categoryCode/$supplyType"
            (binding.loadText as TextView).text = contractedLoad
            (binding.meterNumberValueText as TextView).text = meterNumber
            (binding.presentKwhKvahText as TextView).text = "$currReadingKwh/$currReadingKvah"
            (binding.prevKwhKvahText as TextView).text = "$previousReadingKwh/$previousReadingKvah"
            binding.consumedUnitsText.text = billUnits
            binding.totalArrearText.text = previousArrear
            binding.asdInstallmentText.text = asdInstallment
            // Runs last, once every text view holds its value.
            renderBill()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }

    /**
     * Does nothing when imageSaver is null. A PrinterService that is not an ImagePrinter makes the
     * cast throw, and the catch below handles it.
     */
    fun sendToPrinter(text: String) {
        if (imageSaver != null) {
            try {
                (imageSaver as ImagePrinter).printText(text, "ST", 24, printSettings)
            } catch (ee: Exception){
                ee.printStackTrace()
                ee.message
            }
        }
    }

    override fun F() {
        super.F()
        // An explicit package plus an action targets one external print service. Flag 1 is
        // Context.BIND_AUTO_CREATE, which starts the service if it is not already running.
        val intent = Intent()
        intent.setPackage("com.iposprinter.iposprinterservice")
        intent.action = "com.iposprinter.iposprinterservice.IPosPrintService"
        R().bindService(intent, printServiceConnection, 1)
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
