/*
 * Loads one offline bill into a fragment, shows it on screen, renders parts of it as Devanagari
 * text bitmaps, and prints it either as images through a bound print service or as fixed-width
 * text over a Bluetooth connection. onViewCreated blanks the views, starts loadDataFromRoomDB and
 * wires the print and capture controls. fillBillFromEntity copies an UploadConDetailEntity into
 * lateinit string fields and second-name copies, fills the views and calls buildBillImage. The
 * print paths read only those fields and bitmaps, so they depend on that load having finished.
 * printBill, printReceipt and printImageTextHindi open the printer selection when printText is
 * empty, while printTextNew falls back to the service bound between onStart and onStop.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.ActivityResultLauncher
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.CheckBox
import kotlinx.coroutines.CoroutineScope
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils
import soup.neumorphism.NeumorphButton
import java.util.concurrent.Executors
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Holds one bill as lateinit strings. Reading any of them before fillBillFromEntity assigns it
 * throws UninitializedPropertyAccessException.
 *
 * Renders bill details as Hindi text into bitmaps: a header block, a left and right column, and a
 * totals section drawn 400 px wide.
 *
 * Fragment that formats one bill into one of three text layouts and writes it to a Bluetooth
 * printer: preprinted V2, preprinted older firmware, or plain labelled receipt.
 */
// This file is the closing excerpt of the fragment class. It covers the receipt printing flow,
// the setters and getters that feed the receipt, and the view lifecycle callbacks.
// Members of the wider class that this excerpt calls, one signature per line:
//   fun getElectricityDuty(): String
//   fun getEnergyCharge(): String
//   fun getEnergyChargeRate(): String
//   fun getExcessDemand(): String
//   fun getFixedCharge(): String
//   fun getFppRAmt(): String
//   fun getFppSAmt(): String
//   fun getGouSubsidy(): String
//   fun getGreenCess(): String
//   fun getIcdAmount(): String
//   fun getLastPaidAmount(): String
//   fun getLpfSurcharge(): String
//   fun getMaxDemand(): String
//   fun getMeterNumber(): String
//   fun getMf(): String
//   fun getMonthYear(): String
//   fun getNetPayableAmtPrint(): String
//   fun getOtherDues(): String
//   fun getPf(): String
//   fun getPresentReadingDate(): String
//   fun getPrevBillArrears(): String
//   fun getPreviousReadingDate(): String
//   fun getPreviousReadingKvah(): String
//   fun getAccountNumber(): String
//   fun getPreviousReadingKwh(): String
//   fun getProvisionalAmount(): String
//   fun getAddress(): String
//   fun getRemainingCappingUnits(): String
//   fun getAppVersionNumber(): String
//   fun getScno(): String
//   fun getAsdInstallment(): String
//   fun getSolarWaterRebate(): String
//   fun getBillBasis(): String
//   fun getSubDivision(): String
//   fun getBillNumber(): String
//   fun getSupplyType(): String
//   fun getBilledMonths(): String
//   fun getTotalCappingUnits(): String
//   fun getBilledUnitsKvah(): String
//   fun getBilledUnitsKwh(): String
//   fun getCategoryCode(): String
//   fun getCommonMessageInBillPrint(): String
//   fun getConsumerName(): String
//   fun getContractedLoad(): String
//   fun getCurrReadingKvah(): String
//   fun getCurrReadingKwh(): String
//   fun showPrinterSelection()
class OfflineBillPrintFragmentTesting : Fragment() {
    /**
     * The values below hold columns of one UploadConDetailEntity as text. No amount or reading is
     * parsed as a number anywhere here, so every value prints exactly as stored. The four fields
     * that fillBillFromEntity sets to empty text (lastPaymentMode, lastReceiptNo, meterDetails,
     * tariffRemark) still count as initialized and read without throwing.
     */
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
    /**
     * Not taken from the entity. fillBillFromEntity reads it from the fragment arguments, so it
     * becomes the text "null" when that argument is absent. The totals segment draws it on its
     * last row.
     */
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
    /**
     * Built as "@" plus the entity's rate, with "(KVAH)" added for supply type 99.16. It is
     * assigned inside its own try block. If that block fails, the field stays unset, and the later
     * read in buildBillImage throws into fillBillFromEntity's outer catch.
     */
    lateinit var energyChargeRate: String
    lateinit var excessDemand: String
    lateinit var firstAmount: String
    lateinit var firstDate: String
    lateinit var fixedCharge: String
    /**
     * Shown in fppcaRefundText. It is printed as the FPPCA(REFUND) row, or as the second half of
     * the surcharge/refund row in printReceipt.
     */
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
    /**
     * Shown in capacitorChargeText on screen and printed as the LPF surcharge row in every text
     * layout.
     */
    lateinit var lpfSurcharge: String
    /**
     * From the entity's currentMDI. fillBillFromEntity also copies it into maxDemand, which is the
     * field the print layouts and the left-column bitmap read.
     */
    lateinit var mdi: String
    lateinit var meterDetails: String
    lateinit var meterNumber: String
    lateinit var mf: String
    /**
     * Holds the entity's billYear. It is copied into monthYear, which the header bitmap and all
     * text layouts print.
     */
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
    /**
     * Copied into scno, which every layout prints as the connection number, both at the top and in
     * the footer summary.
     */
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
    /**
     * Holds the entity's currentVS. It is copied into voltageSupplyRebate, which the right-column
     * bitmap and each text layout print.
     */
    lateinit var vs: String
    @JvmField
    var printText: String? = null
    @JvmField
    var barcodeBitmap: Bitmap? = null
    /**
     * When non-null, buildBillImage appends it below the totals segment, and printTextNew prints
     * it again as the third image.
     */
    var footerBitmap: Bitmap? = null
    /**
     * Set by buildBillImage to the rendered header block, from the bill number through the
     * disconnection date. It is reset to null at the start of each build.
     */
    var headerBitmap: Bitmap? = null
    var billBitmap: Bitmap? = null
    /**
     * A QR image of qrcConsURL followed by the account number, generated at size 180 in
     * fillBillFromEntity. It stays null if generation throws. printTextNew passes it as the fourth
     * image.
     */
    var qrcConsBitmap: Bitmap? = null
    var radioButton: MaterialRadioButton? = null
    /**
     * The bound service's interface, set in onServiceConnected and cleared on disconnect and in
     * onStop. sendToPrinter checks it for null. saveBitmaps dereferences it with !!, so an unbound
     * service ends that method through its catch.
     */
    private var imageSaver: PrinterService? = null
    /**
     * Passed unchanged as the last argument of every printImage and printText call made to the
     * bound service.
     */
    var printSettings: BillingViewModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView. The binding property unwraps it with
     * !!, so any view access outside that window throws NullPointerException.
     */
    var _binding: BillPrintOfflineBinding? = null
    /**
     * Compared ignoring case. "Y" and "H" each pick a message pair in fillBillFromEntity, and only
     * "Y" makes the text layouts print the spacer row.
     */
    private var extraFlag: String = ""
    /**
     * Set by fillBillFromEntity according to extraFlag. For "Y" it comes from the dviolenceMsg
     * preference, for "H" it is fixed English court-order text, and otherwise it is a space and a
     * newline.
     */
    var spacerMessage: String = " "
    /**
     * Defaults to a single space. fillBillFromEntity replaces it with a fixed Devanagari message
     * when extraFlag is "Y" or "H". buildBillImage draws it right-aligned in 40 columns at 24 px.
     */
    private var blankSpacer: String = " "
    private var dataBuffer: String = ""
    private var printData: String = ""
    /**
     * The same text that fillBillFromEntity encodes into qrcConsBitmap: qrcConsURL followed by the
     * account number.
     */
    var qrcData: String = ""

    /**
     * registerForActivityResult has to be called while the fragment is being constructed, before
     * it is created. That is why this registration sits in init and the next one in a property
     * initializer. The callback is built with 0 here and with 1 below.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CaptureResultCallback(this, 0) as ActivityResultCallback<Boolean>)
    }

    /**
     * Launches another activity for a result. CaptureResultCallback, built with 1, receives the
     * returned ActivityResult.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CaptureResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)
    // The iPOS print service, bound in onStart, is the imageSaver and the printerService that
    // the print paths and PrinterCallbackRegistrar use.
    val printServiceConnection: ServiceConnection = object : ServiceConnection {
        // Stub.asInterface wraps the service's IBinder as a PrinterService proxy. The same proxy
        // goes into imageSaver for sendToPrinter and saveBitmaps, and into printerService for code
        // outside this class.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            imageSaver = PrinterService.Stub.asInterface(service)
            printerService = imageSaver
        }

        // Android calls this only when the connection is lost unexpectedly, not after
        // unbindService. Clearing both references makes sendToPrinter skip printing until
        // onServiceConnected runs again.
        override fun onServiceDisconnected(name: ComponentName?) {
            imageSaver = null
            printerService = null
        }
    }

    /**
     * Prints up to four images over one Bluetooth connection. It connects with printText, then
     * sends each image through printBitmapThreshold in turn, with 250 ms pauses between them and
     * 500 ms after the last, and closes in finally. Nothing prints unless the first two bitmaps
     * are both present; the last two are passed on even when null. Because the function suspends,
     * delay pauses the coroutine without blocking the IO thread.
     */
    suspend fun printInBackground(
        bitmap: Bitmap?,
        bitmap2: Bitmap?,
        bitmapFooter: Bitmap?,
        bitmap3: Bitmap?
    ) {
        val printer = BluetoothPrinter()
        printer.connect(printText)
        try {
            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.printer = printer
            // This check comes after connect. A null first or second image therefore still opens
            // the connection, and then closes it in finally without printing anything.
            if (bitmap == null || bitmap2 == null) {
                return
            }

            receiptPrinter.printBitmapThreshold(bitmap)
            // The pauses space the images apart on the connection. The longer 500 ms wait after
            // the fourth image comes just before close.
            delay(250)
            receiptPrinter.printBitmapThreshold(bitmap2)
            delay(250)
            receiptPrinter.printBitmapThreshold(bitmapFooter)
            delay(250)
            receiptPrinter.printBitmapThreshold(bitmap3)
            delay(500)
        } finally {
            // Runs after a normal finish, after the early return and after an exception thrown by
            // printing. connect sits outside the try, so an exception from connect itself skips
            // this close.
            printer.close()
        }
    }

    /**
     * Acts only when the fragment is added and Bluetooth is on; otherwise it silently does
     * nothing. With a non-empty printText, it prints logoBitmap, barcodeBitmap, footerBitmap and
     * qrcConsBitmap over Bluetooth in a coroutine. With an empty printText, it sends the same four
     * images to the bound service through saveBitmaps on the calling thread.
     */
    private fun printTextNew() {
        if (isPrintEnabled() && !isPrintBlocked()) {
            Toast.makeText(requireContext(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
            try {
                if (!printText.isNullOrEmpty()) {
                    val printer = BluetoothPrinter()
                    // viewLifecycleOwner's scope cancels the job when the view is destroyed, which
                    // takes effect at the job's next delay. Dispatchers.IO keeps connect and
                    // printing off the main thread.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        printInBackground(logoBitmap, barcodeBitmap, footerBitmap, qrcConsBitmap)
                    }
                    // Returning right after the launch ensures the Bluetooth job and the service
                    // fallback below never both run for one request.
                    return
                }
            } catch (e: Exception) {
                e.toString()
                return
            }
            // Without a Bluetooth printer address the built-in print service is used
            try {
                // Any exception from the service calls is swallowed here. A failed print shows
                // nothing beyond the toast already displayed.
                saveBitmaps(logoBitmap, barcodeBitmap, footerBitmap, qrcConsBitmap)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Copies one entity into the fields and mirrors several into the second-name fields that the
     * get* functions and buildBillImage read. It then fills the views, hides the progress bar and
     * builds the bill bitmaps. Everything runs in one try: the first exception stops the remaining
     * steps, keeps the fields assigned so far, and shows "Unable to load bill." if a context is
     * still attached. It updates views, so it has to run on the main thread while the view exists.
     */
    fun fillBillFromEntity(cdata: UploadConDetailEntity) {
        try {
            accountNo = cdata.accountNo
            // qrcConsURL is prefixed to the account number. The same string is encoded into
            // qrcConsBitmap further down.
            qrcData = Constants.INSTANCE.qrcConsURL + cdata.accountNo
            additionalEC = cdata.currentAEC
            additionalSurcharge = cdata.arrearSurcharge
            address = cdata.address
            billBasis = cdata.billBasis
            // billPeriod is stored with " D" appended, so "30" becomes "30 D". The text layouts
            // print it that way, while buildBillImage swaps the D for a Devanagari word.
            billedMonths = cdata.billPeriod + " D"
            billedUnitsKvah = cdata.billedUnitsKvah
            billedUnitsKwh = cdata.billedConsumptionKWH
            // The bill number is the entity's billID with the letter O in front; for example,
            // 12345 becomes "O12345". Every text layout and the header bitmap print this value.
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
            // A stored last payment date of "NULL", in any letter case, is kept as a single space.
            // It is shown and printed that way.
            if (cdata.lastPaymentDate.equals("NULL", ignoreCase = true)) {
                lastPaymentDate = " "
            } else {
                lastPaymentDate = cdata.lastPaymentDate
            }
            // These four fields have no entity source. They are set to empty text so that reading
            // them never throws.
            lastPaymentMode = ""
            lastReceiptNo = ""
            loadUnit = cdata.loadUnit
            lpfSurcharge = cdata.lpfSurcharge
            mdi = cdata.currentMDI
            meterDetails = ""
            meterNumber = cdata.meterNumber
            mf = cdata.mf
            // month takes the entity's billYear and becomes monthYear below. The header bitmap and
            // all print layouts read monthYear.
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
            // Supply type 99.16 is the only one tagged KVAH. For example, rate 5.20 gives
            // "@5.20(KVAH)" for that type and "@5.20" for any other. The comparison is exact, so "
            // 99.16" or "99.160" count as other types.
            try {
                if (!supplyType.equals("99.16")){
                    energyChargeRate = "@" +cdata.energychargerate
                }else{
                    energyChargeRate = "@" +cdata.energychargerate +"(KVAH)"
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
            // The second-name fields below are what the get* functions, buildBillImage and the
            // print layouts read, so they must be set before buildBillImage runs at the end.
            // currentLps and currentLPS both take currentDPS. The V2 and older layouts print
            // currentLps, and printReceipt prints currentLPS.
            billNumber = billNo
            accountNumber = accountNo
            scno = scNo
            monthYear = month
            maxDemand = mdi
            currentLps = currentDPS
            currentLPS = currentDPS
            currentDueAmount = currentBill
            prevBillArrears = previousArrear
            netPayableAmtPrint = netPayableAmountPrint
            otherDues = otherCharges
            voltageSupplyRebate = vs
            // Read from the fragment arguments. When the argument is absent, toString on the null
            // result stores the four-letter text "null", which the totals segment then draws.
            consumptionDeposit = arguments?.getString("consumptionDeposit").toString()
            try {
                // Size 180 is passed to QRCodeUtils. If generation throws, qrcConsBitmap is left
                // as it was, and printTextNew passes that value as its fourth image.
                qrcConsBitmap = QRCodeUtils.generateQRCode(Constants.INSTANCE.qrcConsURL + cdata.accountNo, 180)
            } catch (var10: Exception) {
                var10.toString()
            }
            // Reading both amounts throws if either was never set
            fppRAmt
            fppSAmt
            // extraFlag picks the message pair. "Y" takes spacerMessage from the dviolenceMsg
            // preference and a fixed Devanagari blankSpacer. "H" uses a fixed English court-order
            // note and a Devanagari one. Any other value keeps blankSpacer as it was and sets
            // spacerMessage to a space and a newline.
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
            // The next views combine values: category and supply type as "code/type", and the
            // present and previous readings as KWH/KVAH pairs such as "1234.5/1400.0".
            binding.additionalSurchargeText.text = additionalSurcharge
            (binding.categorySupplyTypeText as TextView).text = "$categoryCode/$supplyType"
            (binding.loadText as TextView).text = contractedLoad
            (binding.meterNumberValueText as TextView).text = meterNumber
            (binding.presentKwhKvahText as TextView).text = "$currReadingKwh/$currReadingKvah"
            (binding.prevKwhKvahText as TextView).text = "$previousReadingKwh/$previousReadingKvah"
            binding.consumedUnitsText.text = billUnits
            (binding.totalArrearText as TextView).text = previousArrear
            binding.asdInstallmentText.text = asdInstallment
            // Runs last because it reads both the fields and the second-name copies assigned
            // above. Any exception inside it also lands in this method's catch.
            buildBillImage()
        } catch (e: Exception) {
            // Reached by failures from the copies, the view updates or the bitmap build.
            // context?.let skips the toast once the fragment is detached instead of throwing.
            e.printStackTrace()
            e.message
            context?.let { Toast.makeText(it, "Unable to load bill.", Toast.LENGTH_LONG).show() }
        }
    }

    /**
     * Sends text to the bound service with "ST", 24 and printSettings as the remaining arguments.
     * It does nothing when the service is not bound. A failed cast to ImagePrinter or a failed
     * print call is logged and dropped.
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

    /**
     * Binds the print service, identified by package and action, each time the fragment starts.
     * BIND_AUTO_CREATE starts the service if needed. The connection callback arrives later on the
     * main thread, so imageSaver is still null right after this returns.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent()
        intent.setPackage("com.iposprinter.iposprinterservice")
        intent.action = "com.iposprinter.iposprinterservice.IPosPrintService"
        requireActivity().bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Pairs with onStart, so each start binds once and each stop unbinds once. After this,
     * sendToPrinter skips and saveBitmaps fails inside its catch until the next onStart
     * reconnects.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().unbindService(printServiceConnection)
        imageSaver = null
        printerService = null
    }

    companion object {
        @JvmField
        val defaultCode = 0

        /** Sends one line of text to the iPOS print service (PrintOrCaptureClickListener's "new" slip). */
        @JvmStatic
        fun printLine(fragment: OfflineBillPrintFragmentTesting, text: String) = fragment.sendToPrinter(text)
    }
    /**
     * Second-name copies that fillBillFromEntity fills from the fields above: billNumber from
     * billNo, scno from scNo, monthYear from month, maxDemand from mdi, and so on. The get*
     * readers at the end of the class return these. Any copy not assigned there throws if read
     * before something else sets it.
     */
    lateinit var accountNumber: String
    lateinit var billNumber: String
    lateinit var billPeriod: String
    lateinit var billPeriodFrom: String
    lateinit var billPeriodTo: String
    lateinit var connectionType: String
    lateinit var currentReadingKvah: String
    lateinit var currentReadingKwh: String
    lateinit var currentLps: String
    lateinit var currentReadingDate: String
    lateinit var fppaCharge: String
    lateinit var gouRebate: String
    lateinit var contractDemand: String
    lateinit var ivrsNumber: String
    /**
     * Read only when the supply type starts with "0.", "00.", "17." or "18.", for the T.CAP/R.CAP
     * row of the text layouts.
     */
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    lateinit var load: String
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var monthYear: String
    lateinit var otherDues: String
    lateinit var prevBillArrears: String
    lateinit var scno: String
    lateinit var securityDeposit: String
    lateinit var serviceConnectionNumber: String
    lateinit var tariffCategory: String
    lateinit var tariffRate: String
    lateinit var totalArrear: String
    lateinit var unitsConsumed: String
    lateinit var voltageSupplyRebate: String
    /**
     * Set in onViewCreated from the package's versionName. Each text layout prints it at the foot
     * with a "v" in front.
     */
    lateinit var appVersionNumber: String
    /**
     * Loaded in onViewCreated from the commonMessageInBillPrint preference, with an empty default.
     * It is printed as the note row of each text layout.
     */
    lateinit var commonMessageInBillPrint: String
    lateinit var divisionName: String
    lateinit var aCDDepositable: String
    lateinit var netPayableAmtPrint: String
    lateinit var consumerCategory: String
    /**
     * Taken from the fragment arguments in onViewCreated. When the argument is absent, toString
     * stores the text "null".
     */
    var dmdVoilationFlag: String = ""
    @JvmField
    var spacer: String = " "
    /**
     * onViewCreated sets this to 50 dashes and separatorLine to 32 dashes.
     */
    var wideSeparator: String = ""
    var separatorLine: String = ""
    lateinit var billPrintHeader: String
    lateinit var billPrintFooter: String
    @JvmField
    var bitmap2: Bitmap? = null
    lateinit var radio_bill_image: MaterialRadioButton
    /**
     * Holds the same proxy as imageSaver. Both are set and cleared together by the connection
     * callbacks and onStop.
     */
    @JvmField
    var printerService: PrinterService? = null
    lateinit var billingModel: BillingViewModel
    // view binding
    val binding get() = _binding!!

    // Clears every bill field, wires up the print controls and starts loading the saved bill
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every value view is blanked first, so the screen shows empty labels until
        // fillBillFromEntity fills them after the load.
        binding.billIssueDateText.text = ""
        (binding.billNumberText as TextView).text = ""
        (binding.monthYearText as TextView).text = ""
        (binding.periodFromDateText as TextView).text = ""
        (binding.toDateText as TextView).text = ""
        binding.dueDateText.text = ""
        binding.disconnectionDateText.text = ""
        (binding.consumerNumberText as TextView).text = ""
        binding.accountNumberText.text = ""
        (binding.prevRdgDateText as TextView).text = ""
        (binding.pfText as TextView).text = ""
        (binding.billUnitsText as TextView).text = ""
        (binding.maxDemandText as TextView).text = ""
        binding.billBasisText.text = ""
        (binding.billedMonthsText as TextView).text = ""
        binding.energyChargeText.text = ""
        (binding.fixedChargeText as TextView).text = ""
        (binding.greenCessText as TextView).text = ""
        (binding.mcgChargeText as TextView).text = ""
        (binding.otherDuesText as TextView).text = ""
        (binding.excessDemandText as TextView).text = ""
        binding.electricityDutyText.text = ""
        binding.additionalEcText.text = ""
        binding.additionalSurchargeText.text = ""
        (binding.capacitorChargeText as TextView).text = ""
        (binding.fuelChargeText as TextView).text = ""
        binding.currentLpsText.text = ""
        binding.provisionalAmountText.text = ""
        (binding.solarWaterRebateText as TextView).text = ""
        binding.currentDueAmountText.text = ""
        (binding.totalArrearText as TextView).text = ""
        binding.billAmountText.text = ""
        (binding.lastPaymentDateText as TextView).text = ""
        (binding.notesText as TextView).text = ""
        binding.divisionNameText.text = ""
        (binding.ivrsText as TextView).text = ""
        (binding.nameText as TextView).text = ""
        binding.addressText.text = ""
        (binding.categorySupplyTypeText as TextView).text = ""
        (binding.loadText as TextView).text = ""
        (binding.meterNumberValueText as TextView).text = ""
        (binding.spareText as TextView).text = ""
        (binding.spareText as TextView).text = ""
        binding.consumedUnitsText.text = ""
        binding.arrearLpsText.text = ""
        binding.asdInstallmentText.text = ""
        // Both names point to the same radio button. preprinted is the one that printBill and
        // printReceipt check to choose a preprinted layout.
        radio_bill_image = binding.preprintedRadioButton
        preprinted = binding.preprintedRadioButton
        commonMessageInBillPrint = SecurePreferences.getStringShared("commonMessageInBillPrint", "").toString()
        dmdVoilationFlag = arguments?.getString("dmdVoilationFlag").toString()
        // String.format with no arguments simply returns its pattern here.
        wideSeparator = String.format("--------------------------------------------------")
        separatorLine = String.format("--------------------------------")
        String.format("--------------------------------")

        // PrinterCallbackRegistrar runs on its own thread, so it may finish before or after the
        // load below.
        val executor = Executors.newSingleThreadExecutor()
        // The executor runs only this one task. shutdown lets that task finish and then lets the
        // thread end.
        executor.execute(PrinterCallbackRegistrar(this))
        executor.shutdown()

        billingModel = BillingViewModel(5)
        commonMessageInBillPrint
        // versionName may be null. In that case toString stores "null", and the slips print
        // "vnull" as the version.
        appVersionNumber = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.toString()

        (binding.billImageCheckBox as CheckBox).setOnCheckedChangeListener(ImageToggleListener(this))

        (binding.reprintProgressBar as ProgressBar).visibility = View.VISIBLE
        // The account number comes from the arguments and is "null" text when absent.
        // loadDataFromRoomDB runs in the fragment's lifecycleScope, which outlives the view, while
        // the spinner stays visible until fillBillFromEntity hides it.
        val accountNo = arguments?.getString("accountNo").toString()
        lifecycleScope.launch { loadDataFromRoomDB(accountNo) }
        if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V1") {
        } else if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V2") {
        }
        (binding.printTextButton as NeumorphButton).setOnClickListener(PrintOrCaptureClickListener(this, 0))
        // The capture button gets a PrintOrCaptureClickListener built with 1; the print button
        // above gets one built with 0.
        binding.clickImageButton.setOnClickListener(PrintOrCaptureClickListener(this, 1))
    }


    /**
     * Draws text left-aligned, in black on white, at 26 px sans-serif, into a bitmap exactly 400
     * px wide and as tall as the rows drawn. Each newline starts a row, and any row wider than 400
     * px is cut into pieces that fit. Example: with a lineHeight of 30.5, three short rows plus
     * one 900 px row cut into three pieces give six rows and a height of (6 × 30.5).toInt() = 183.
     */
    fun createTextBitmap(text: String): Bitmap {
        // Paint config
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 26f // Adjust text size if needed
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        val paperWidth = 400f // 🟢 Match your printer's paper width in pixels

        // Split text manually based on newlines
        val lines = text.split("\n")
        // The row height spans from the font's top to bottom extents, which include the room above
        // the ascent and below the descent. Rows therefore sit flush without overlapping.
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top

        // Wrap lines if they exceed paper width
        val linesToDraw = ArrayList<String>()
        for (line in lines) {
            if (paint.measureText(line) > paperWidth) {
                var start = 0
                while (start < line.length) {
                    // breakText measures forward from start and returns how many characters fit in
                    // 400 px. The loop takes that many and advances until the row is used up.
                    val count = paint.breakText(line, start, line.length, true, paperWidth, null)
                    val part = line.substring(start, start + count)
                    linesToDraw.add(part)
                    start += count
                }
            } else {
                linesToDraw.add(line)
            }
        }

        // toInt drops the fraction of the total height, so the bitmap can be up to one pixel
        // shorter than the summed rows.
        val textHeight = (linesToDraw.size * lineHeight).toInt()

        // Create bitmap with exactly matching width
        val bitmap = Bitmap.createBitmap(paperWidth.toInt(), textHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        // fontMetrics.top is negative. Negating it places the first baseline just low enough for
        // the tallest glyph to start at y = 0, and each later row moves down one lineHeight.
        var y = -paint.fontMetrics.top  // Start from top
        for (line in linesToDraw) {
            canvas.drawText(line, 0f, y, paint)
            y += lineHeight
        }

        return bitmap
    }

/**
 * Opens BluetoothPrinterHelper's printer list when Bluetooth is on; otherwise it shows a toast
 * asking the user to enable it. printBill, printReceipt and printImageTextHindi call this when
 * printText is empty.
 */
fun showPrinterSelection() {
    if (BluetoothUtils.INSTANCE.isBluetoothEnabled()) {

        val bluetoothHelper = BluetoothPrinterHelper(requireContext())
        bluetoothHelper.showPrinterListDialog()
    } else {
        Toast.makeText(requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()

    }
}


    private lateinit var cgst: String
    private lateinit var sgst: String
    private lateinit var maskedaccno: String
    private lateinit var surchargeSt: String
    /**
     * Printed as the bill amount in the footer of the V2, older and plain layouts. It must be
     * assigned before printBill reaches those rows, or reading it throws.
     */
    private lateinit var totalPayableAmount: String
    private lateinit var arrearSurcharge: String
    private lateinit var businessPartnerMobile: String
    private lateinit var walletAmount: String
    /**
     * Set from currentBill by fillBillFromEntity. It is printed as the current total in each text
     * layout and drawn as the first row of the totals segment.
     */
    lateinit var currentDueAmount: String
    private lateinit var tollfree: String
    private lateinit var customerId: String
    private lateinit var applicationNo: String
    private lateinit var applicationDate: String
    private lateinit var deviceSerial: String
    private lateinit var billedConsumptionKwh: String
    private lateinit var presentReadingKvah: String
    private lateinit var billMonth: String
    private lateinit var addConsumption: String
    private lateinit var paymentDate: String
    private lateinit var fuelCharges: String
    private lateinit var areaCode: String
    private lateinit var cycleNumber: String
    private lateinit var address1: String
    private lateinit var cpType: String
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
    lateinit var bitmap3: Bitmap
    @JvmField
    var bitmap4: Bitmap? = null
    private lateinit var localizedHeaderText: String

    /**
     * buildBillImage stores the rendered left-column text bitmap here.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * Set by buildBillImage to the rendered right column of charges, from energy charge down to
     * subsidy.
     */
    private var rightColumnBitmap: Bitmap? = null


    private var isDataLoaded = false


    lateinit var headerText: String

    lateinit var footerText: String


    /**
     * Exposed to the JVM as requireBinding. It returns the same binding as the binding property,
     * so it throws outside the view's lifetime.
     */
    @JvmName("requireBinding")
    private fun getBinding(): BillPrintOfflineBinding {
        return binding!!
    }


    /**
     * Drawn right-aligned in 30 columns in the totals segment. An empty value gives a row of 30
     * spaces, and null prints as "null".
     */
    private var icd: String? = ""

    /**
     * Renders the bill as bitmaps. createTextBitmap turns the header into headerBitmap, the left
     * column into qrBitmap and the right column into rightColumnBitmap. The totals list is drawn
     * here into a 400 px segment with a font size per entry, and that segment ends up in
     * barcodeBitmap. It reads many lateinit fields, so calling it before fillBillFromEntity has
     * set them throws.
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
        // Three leading newlines add three blank rows at the top of the header bitmap.
        localHeaderText.append("\n\n\n")
        // %-14s left-aligns each value in at least 14 columns and never cuts it. A longer value
        // widens its row, and createTextBitmap wraps it if it passes 400 px.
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
        // replace with ignoreCase = true swaps every D or d. "30 D" keeps its digits and gets the
        // Devanagari word in place of the D.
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
        // The last header row has no newline, so the bitmap ends without an empty row.
        localHeaderText.append(String.format("विच्छेदन तिथि       %-14s", disconnectionDate))
        // pad(16) already right-aligns the value in 16 columns, so %-16s adds nothing. For
        // example, "Central" (7 characters) becomes 9 spaces followed by the name.
        leftColumn.append(String.format("खंड                  %-16s\n", division.pad(16)))
        leftColumn.append(
            String.format(
                "उपखंड               %-16s\n",
                subDivision.pad(16)
            )
        )
        leftColumn.append(String.format("नाम %-20s\n", consumerName.pad(20)))
        // The address is padded to 48, so a shorter address is pushed to the right. A longer one
        // stays as it is and is wrapped by createTextBitmap.
        leftColumn.append(String.format("पता %-20s\n", address.pad(48)))
        // %8s right-aligns mf and pf in eight columns each; a one-character mf gets seven leading
        // spaces.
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
        // %5s right-aligns demand and basis in five columns, and longer values push the rest of
        // the row to the right. The row has no trailing newline.
        leftColumn.append(
            String.format(
                "दर्ज मांग  %5s     बिल आधार  %5s ",
                maxDemand,
                billBasis
            )
        )
        // Two leading blank rows push the right column's first charge down by two lines.
        rightColumn.append("\n\n")
        rightColumn.append(
            String.format(
                "विद्युत मूल्य(+)               %14s\n",
                energyCharge
            )
        )
        // The rate text, such as "@5.20(KVAH)", gets its own row under the energy charge,
        // left-aligned in 20 columns.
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
        // No trailing newline, so the right-column bitmap ends on the subsidy row.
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
            String.format("अपेक्षित प्रतिभूति      %17s", acdDepositable) to 26f,
            String.format("जमा प्रतिभूति          %17s", consumptionDeposit) to 26f,

            )
        // The totals entries above pair each text with a font size: 26 for most, 32 for the net
        // payable row, and 24 for blankSpacer. The empty entry yields one blank row. These three
        // calls render the header and columns at a fixed 26 px; the totals are drawn further down
        // so that each entry keeps its own size.
        headerBitmap = createTextBitmap(localHeaderText.toString())
        qrBitmap = createTextBitmap(leftColumn.toString())
        rightColumnBitmap = createTextBitmap(rightColumn.toString())

        // No text size is set here because the loops below set it for each entry before measuring
        // or drawing.
        val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
        }

        // Collects every final row with its font size after newline splitting and width wrapping.
        // The same list drives the height sum and the drawing.
        val paragraphs  = ArrayList<Pair<String, Float>>();
        // A local extension that cuts text into pieces no wider than maxWidth using breakText,
        // matching the wrap loop in createTextBitmap.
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
            // The size has to be set before measuring, because the same text measures wider at 32
            // px than at 26.
            paint.textSize = textSizeSp

            val paragraphsList = text.split("\n")
            for (paragraph in paragraphsList) {
                // Only rows wider than 400 px are broken. The long discount notice at 26 px, for
                // example, is cut into several rows, each stored with size 26.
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
        // The height is the sum of each row's top-to-bottom extent at that row's own size. For
        // example, if a 26 px row spans 30 px and a 32 px row spans 37 px, twenty rows of the
        // first kind and one of the second give 637.
        for ((_, textSizeSp) in paragraphs) {
            paint.textSize = textSizeSp
            totalHeight += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }


        // Truncated to whole pixels. The list always has entries, so the height is positive.
        val segmentBitmap =
            Bitmap.createBitmap(400, totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(segmentBitmap)
        canvas.drawColor(Color.WHITE)
        // The first baseline uses the metrics of paint's current size, which after the height loop
        // is the last row's size. Each later step adds the extent of the row just drawn.
        var yPosition = -paint.fontMetrics.top
        // Draw each paragraph
        for ((text,textSizeSp) in paragraphs) {
            paint.textSize = textSizeSp
            canvas.drawText(text, 0f, yPosition, paint)
            yPosition += (paint.fontMetrics.bottom - paint.fontMetrics.top)
        }
        // When footerBitmap is null, barcodeBitmap holds the segment bitmap alone.
        barcodeBitmap = footerBitmap?.let {
            // mergeBitmapsVertical receives the segment first and the footer second.
            BitmapUtils.INSTANCE.mergeBitmapsVertical(segmentBitmap, it)
        } ?: segmentBitmap


    }

    /**
     * Left-pads with spaces to at least length characters and returns longer strings unchanged.
     * "ab".pad(5) is "   ab", and "abcdef".pad(5) stays "abcdef". It counts UTF-16 characters, so
     * each Devanagari vowel sign counts toward the length.
     */
    fun String.pad(length: Int): String {
        val textWidth = this.length

        if (textWidth >= length) {
            return this // If the text is already the desired length or more, return it as-is.
        }

        val padding = " ".repeat(length - textWidth)
        return padding + this// Add the remaining space before the text.
    }


    lateinit var billPrintMessage: String
    lateinit var powerFactor: String
    lateinit var previousAmount: String
    lateinit var currBillAmount: String
    var firstReceiptBitmap: Bitmap? = null
    var secondReceiptBitmap: Bitmap? = null

    /**
     * With no printer chosen, it shows the printer selection. Otherwise it shows a toast and sends
     * the four given bitmaps to the bound service through saveBitmaps on an IO coroutine. The
     * CoroutineScope is created here, so leaving the fragment does not cancel that job.
     */
    fun printImageTextHindi(bitmap2: Bitmap?,bitmap3 : Bitmap?,bitmap4 : Bitmap?,bitmap5 : Bitmap?) {
        val str = this.printText
        if (str.isNullOrEmpty()) {
            try {

                showPrinterSelection()

            } catch (e: Exception) {

            }
        } else {

            Toast.makeText(requireContext(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
            CoroutineScope(Dispatchers.IO).launch {
                saveBitmaps(bitmap2, bitmap3, bitmap4, bitmap5)
            }
        }
    }

    /**
     * Sends blank lines through the service in one printText call. appendLine(3) sends three
     * newline characters, and 0 sends an empty string.
     */
    fun appendLine(repeat: Int) {
        sendToPrinter("\n".repeat(repeat))
    }

    /**
     * Sends the four bitmaps to the bound service in order, each with printSettings. When the
     * service is not bound, imageSaver!! throws and the catch ends the method silently. An
     * exception from any one call skips the images after it.
     */
    fun saveBitmaps(
        bitmap: Bitmap?,
        barcodeBitmap: Bitmap?,
        footerBitmap: Bitmap?,
        OriginalBitmap: Bitmap?
    ) {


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


    private var connectionNo : String? = null
    private var currentDate : String? = null
    private lateinit var currentEnergy: String
    private var previousKvah : String? = null
    private var ivrsNote : String? = null
    private var billId : String? = null

    fun setPrintBuffer(buffThis: String) {
        this.currentEnergy = buffThis
    }


    /**
     * Prints the bill as text over Bluetooth on the calling thread, in one of three layouts:
     * preprinted with V2 firmware, preprinted with any other firmware setting, or a plain labelled
     * receipt when preprinted is unchecked. Each row is formatted to fixed widths and written as
     * bytes in order, and Thread.sleep(100) between groups blocks the thread. Calling it on the
     * main thread would freeze the UI for the whole print.
     */
    fun printBill() {
        val printText = this.printText
        if (!printText.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Print Request Processing.....", Toast.LENGTH_LONG)
                .show()
            // A new BluetoothPrinter is created for each call, so the connection lasts only for
            // this print.
            val thrdOne = BluetoothPrinter()
            thrdOne.pause()

            // connect sits outside the try. If it throws, the close in finally is not reached and
            // the exception goes to the caller.
            thrdOne.connect(printText)
            try {
            thrdOne.pause()
            val receipt = ReceiptPrinter()
            // After setPrinter, receipt.printer below refers to thrdOne, so every write goes over
            // this connection.
            receipt.setPrinter(thrdOne)


            // The checked state of preprinted chooses preprinted or plain. The selectFirmware
            // preference then splits preprinted into the V2 layout and the older one.
            if (preprinted.isChecked) {
                if (SecurePreferences.getStringShared(
                        "selectFirmware",
                        null
                    ).toString() == "V2"
                ) {
                    var extraBefHead = ""
                    var extraBefLine = ""

                    // printExtraNewLine defaults to true. It adds two short blank rows before the
                    // slip and two after it.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        extraBefHead = String.format(" %n")
                        extraBefLine = String.format(" %n")
                    }

                    val emptyLine = String.format(" %n")
                    // Right-aligns the bill number in 18 columns after six spaces, so "O12345"
                    // lands in columns 19 to 24.
                    val billNumberLine = String.format("      %18s%n", getBillNumber())
                    val emptyLineTwo = String.format(" %n%n")

                    val serialNo =
                        String.format(" %13s       %8s%n", getScno(), getPresentReadingDate())
                    val accountNum =
                        String.format("        %11s%n", getAccountNumber())
                    val readingDates = String.format(
                        "  %8s        %8s%n%n", getPreviousReadingDate(), getPresentReadingDate()
                    )

                    // %2s pads the group number and billed period to at least two characters. A
                    // billed period such as "30 D" overflows to four and shifts the month right.
                    val billDate =
                        String.format("  %2s        %2s     %7s%n", groupNo, getBilledMonths(), getMonthYear())
                    // take(14) and take(12) cut the division and subdivision to fit their printed
                    // fields. A 20-character division keeps its first 14; shorter names are
                    // right-aligned.
                    val divisionNames = String.format(
                        "  %14s/%12s%n", this.division.take(14), getSubDivision().take(12)
                    )

                    val dues = String.format(
                        "    %8s        %8s%n%n", this.dueDate, this.disconnectionDate
                    )

                    // The name is cut to 24 characters and the address to 59, then both are
                    // left-aligned so they start at the same column.
                    val consumerName = String.format(" %-24s%n", getConsumerName().take(24))
                    val address = String.format("  %-59s%n", getAddress().take(59))

                    val emptyLineThree = String.format(" %n%n")
                    val dates = String.format("    %10s       %8s%n", getMeterNumber(), getContractedLoad())
                    val zero = String.format("                       %5s%n%n", getMf())

                    val billType =
                        String.format("      %6s           %6s%n", getCategoryCode(), getSupplyType())

                    val readingsGap = String.format(" %n%n%n")

                    // Readings are printed without their decimal part
                    val readingFrom = String.format(
                        "       %-7s %7s %6s%n",
                        getPreviousReadingKwh().split(".")[0],
                        getCurrReadingKwh().split(".")[0],
                        getBilledUnitsKwh().split(".")[0]
                    )
                    // split(".")[0] keeps the part before the first dot. "10234.56" prints as
                    // "10234", and "987" prints unchanged. Previous, current and units sit in
                    // widths 7, 7 and 6.
                    val emptyLineFour = String.format(" %n")

                    val readingKVAH = String.format(
                        "       %-7s %7s %6s%n",
                        getPreviousReadingKvah().split(".")[0],
                        getCurrReadingKvah().split(".")[0],
                        getBilledUnitsKvah().split(".")[0]
                    )

                    // "MDI-" is printed right before the demand value, which is left-aligned in
                    // five columns.
                    val maxDemand = String.format("               %4s%-5s%n", "MDI-", getMaxDemand())

                    // pf is cut to four characters, so "0.856" prints as "0.85". billBasis
                    // follows, left-aligned in three columns.
                    val billPower =
                        String.format("       %4s              %-3s%n", getPf().take(4), getBillBasis())

                    val emptyLineKVAH = String.format(" %n%n%n")

                    // The rate text is left-aligned in 20 columns, and the energy charge is
                    // right-aligned in 9 on the same row.
                    val energyFormatRate = String.format(
                        "%-20s%9s%n",
                        getEnergyChargeRate(),
                        getEnergyCharge()
                    )
                    val fixedFormat =
                        String.format("              FC:  %10s%n", getFixedCharge())
                    val excessFormat =
                        String.format("               %14s%n%n", getExcessDemand())

                    val VCharge =
                        String.format("                   %10s%n", this.voltageSupplyRebate)
                    val lpsFormat =
                        String.format("                   %10s%n", getLpfSurcharge())
                    val solarFormat =
                        String.format("                   %10s%n", getSolarWaterRebate())
                    val provisionalFormat =
                        String.format("                   %10s%n", getProvisionalAmount())
                    val otherDuesFormat =
                        String.format("                   %10s%n", getOtherDues())

                    // Charge rows right-align their value in 10 columns after a fixed label, so
                    // all values end at the same column.
                    val fpaFormat = String.format("     GOU SUBSIDY:%10s%n", getGouSubsidy())
                    val fuelFormat =
                        String.format("        FUEL CHG:  %10s%n", this.fuelCharge)
                    val fppRebate =
                        String.format("   FPPCA(REFUND):  %10s%n", getFppRAmt())
                    val fppcaFormat =
                        String.format("           FPPCA:  %10s%n", getFppSAmt())

                    // compensation is read straight from the field, with no get* reader.
                    val ppDuties = String.format("                   %10s%n", compensation)
                    val electricityFormat =
                        String.format("              ED:  %10s%n%n", getElectricityDuty())
                    val greenCess = String.format("              GC:  %10s%n", getGreenCess())
                    val appsFormat = String.format("            APPS:  %10s%n", this.additionalEC)

                    // currentDueAmount is printed here as the current total, set from currentBill.
                    val total = String.format("                   %10s%n", this.currentDueAmount)
                    val emptyLineAfterTotal = String.format(" %n")
                    // The balance value prints the ARR row with previous arrears, and the ARR
                    // value prints the LPS row with currentLps.
                    val balance = String.format("             ARR:  %10s%n", getPrevBillArrears())
                    val ARR = String.format("             LPS:  %10s%n", this.currentLps)

                    val asd =
                        String.format(" ASD INSTALLMENT:  %10s%n", getAsdInstallment())
                    String.format(" %n")

                    val netPayable =
                        String.format("         NET DUE: %10s%n", getNetPayableAmtPrint())
                    val emptyLinePayHead = String.format(" %n")
                    val lastPaymentHead = String.format("Last Payment Date/Amount %n")
                    // Last payment date, which is a single space when the stored date was NULL,
                    // followed by the last paid amount.
                    val payDate = String.format("    %8s      %11s%n", this.lastPaymentDate, getLastPaidAmount())
                    val icd = String.format("      INT ON SD:   %10s%n", getIcdAmount())
                    val emptyLineFive1 = String.format(" %n")

                    // Three date and amount rows built from the entity's first, second and third
                    // values.
                    val first = String.format("   %8s         %7s%n", firstDate, firstAmount)
                    val second = String.format("   %8s         %7s%n", secondDate, secondAmount)
                    val third = String.format("   %8s         %7s%n", thirdDate, thirdAmount)

                    // Capping units are only printed for supply types 0., 00., 17. and 18.
                    val remCapUnits = String.format(
                        "%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.")
                            || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")
                        ) "       T.CAP:" + getTotalCappingUnits() + "  R.CAP:" + getRemainingCappingUnits()
                        else ""
                    )
                    val emptyLineFive = String.format(" %n%n%n")

                    val serialCode = String.format("        %14s%n", getScno())

                    val billNoCode = String.format("        %17s%n", getBillNumber())

                    // A fixed GSTN literal, right-aligned in 22 columns after two spaces.
                    val gstnCode = String.format("  %22s%n", "GSTN:00AAAAA0000A0Z0")

                    // "BILL AMT:" is right-aligned in 12 columns, and totalPayableAmount follows
                    // left-aligned in 10.
                    val billAmountCode = String.format("  %12s%-10s%n", "BILL AMT:", totalPayableAmount)

                    val depositCode = String.format("        ASD RQD:   %10s%n", this.acdDepositable)

                    // The note is padded to 60 columns but never cut, so a longer message runs
                    // past that width.
                    val noteCode = String.format("%-60s%n", this.commonMessageInBillPrint)

                    val spacerCode = String.format("%-48s%n", spacer)

                    // The version is right-aligned in 11 columns, so "v1.0.7" gets five leading
                    // spaces.
                    val versionCode = String.format("%11s%n", "v" + this.appVersionNumber)

                    val emptyLineFive2 = String.format(" %n%n%n")

                    var extraAftHead = ""
                    var extraAftLine = ""

                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        extraAftHead = String.format(" %n")
                        extraAftLine = String.format(" %n")
                    }

                    // The write order below sets the printed order; the values above can be built
                    // in any order.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        receipt.printer.write(extraBefHead.toByteArray())
                        receipt.printer.write(extraBefLine.toByteArray())
                    }
                    receipt.printer.write(emptyLine.toByteArray())
                    receipt.printer.write(emptyLine.toByteArray())
                    receipt.printer.write(billNumberLine.toByteArray())
                    receipt.printer.write(emptyLineTwo.toByteArray())
                    receipt.printer.write(serialNo.toByteArray())
                    receipt.printer.write(accountNum.toByteArray())
                    receipt.printer.write(readingDates.toByteArray())
                    receipt.printer.write(billDate.toByteArray())
                    receipt.printer.write(divisionNames.toByteArray())
                    receipt.printer.write(dues.toByteArray())
                    // Each 100 ms sleep between write groups blocks the calling thread.
                    Thread.sleep(100)
                    receipt.printer.write(consumerName.toByteArray())
                    receipt.printer.write(address.toByteArray())
                    receipt.printer.write(emptyLineThree.toByteArray())
                    receipt.printer.write(dates.toByteArray())
                    receipt.printer.write(zero.toByteArray())
                    receipt.printer.write(billType.toByteArray())
                    receipt.printer.write(readingsGap.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(readingFrom.toByteArray())
                    receipt.printer.write(emptyLineFour.toByteArray())
                    receipt.printer.write(readingKVAH.toByteArray())
                    receipt.printer.write(maxDemand.toByteArray())
                    receipt.printer.write(billPower.toByteArray())
                    receipt.printer.write(emptyLineKVAH.toByteArray())
                    receipt.printer.write(energyFormatRate.toByteArray())
                    receipt.printer.write(fixedFormat.toByteArray())
                    receipt.printer.write(excessFormat.toByteArray())
                    receipt.printer.write(VCharge.toByteArray())
                    receipt.printer.write(lpsFormat.toByteArray())
                    receipt.printer.write(solarFormat.toByteArray())
                    receipt.printer.write(provisionalFormat.toByteArray())
                    receipt.printer.write(otherDuesFormat.toByteArray())
                    receipt.printer.write(fpaFormat.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(fuelFormat.toByteArray())
                    receipt.printer.write(fppRebate.toByteArray())
                    receipt.printer.write(fppcaFormat.toByteArray())
                    receipt.printer.write(ppDuties.toByteArray())
                    receipt.printer.write(electricityFormat.toByteArray())
                    receipt.printer.write(greenCess.toByteArray())
                    receipt.printer.write(appsFormat.toByteArray())
                    receipt.printer.write(total.toByteArray())
                    receipt.printer.write(emptyLineAfterTotal.toByteArray())
                    receipt.printer.write(balance.toByteArray())
                    receipt.printer.write(ARR.toByteArray())
                    receipt.printer.write(asd.toByteArray())
                    receipt.printer.write(netPayable.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(emptyLinePayHead.toByteArray())
                    receipt.printer.write(lastPaymentHead.toByteArray())
                    receipt.printer.write(payDate.toByteArray())
                    receipt.printer.write(icd.toByteArray())
                    receipt.printer.write(emptyLineFive1.toByteArray())
                    receipt.printer.write(first.toByteArray())
                    receipt.printer.write(second.toByteArray())
                    receipt.printer.write(third.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(emptyLineFive.toByteArray())
                    // Writes the capping row. For supply type "17.2" it reads "
                    // T.CAP:<total>  R.CAP:<remaining>". For "99.16" the row is empty and only a
                    // line break is written. "00." is checked on its own because "00.5" does not
                    // start with "0.".
                    receipt.printer.write(remCapUnits.toByteArray())
                    receipt.printer.write(serialCode.toByteArray())
                    receipt.printer.write(billNoCode.toByteArray())
                    receipt.printer.write(gstnCode.toByteArray())
                    receipt.printer.write(billAmountCode.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(depositCode.toByteArray())
                    receipt.printer.write(noteCode.toByteArray())
                    // The spacer row prints only for extraFlag "Y". "H" changes only the messages
                    // drawn into the bitmap.
                    if (extraFlag.equals("Y", ignoreCase = true)) {
                        receipt.printer.write(emptyLineFive1.toByteArray())
                        receipt.printer.write(spacerCode.toByteArray())
                    }
                    Thread.sleep(100)
                    receipt.printer.write(versionCode.toByteArray())
                    receipt.printer.write(emptyLineFive2.toByteArray())

                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        receipt.printer.write(extraAftHead.toByteArray())
                        receipt.printer.write(extraAftLine.toByteArray())
                    }
                } else {
                    // Old Firmware Version Print Format
                    val boxedLineOne = String.format("  %n")

                    // The older layout prints the same fields as V2 with narrower columns and its
                    // own blank rows. Division is cut to 12, subdivision to 10, name to 21 and
                    // address to 70.
                    val billNumberLine = String.format("     %18s%n", getBillNumber())
                    val emptyLine = String.format("     %n")
                    val emptyLineTwo = String.format("     %n")

                    val serialNo =
                        String.format("%13s  %8s%n", getScno(), getPresentReadingDate())
                    val accountNum =
                        String.format("    %12s       %n", getAccountNumber())
                    val readingDates = String.format(
                        " %9s    %9s%n", getPreviousReadingDate(), getPresentReadingDate()
                    )
                    val emptyLineThree = String.format("     %n")

                    val billDate =
                        String.format("%2s     %5s   %7s%n", groupNo, getBilledMonths(), getMonthYear())
                    val divisionNames = String.format(
                        "%12s/%10s%n", this.division.take(12), getSubDivision().take(10)
                    )

                    val dues = String.format(
                        "  %8s     %8s%n", this.dueDate, this.disconnectionDate
                    )
                    val emptyLineFour = String.format("     %n")

                    val consumerName = String.format("  %-21s%n", getConsumerName().take(21))
                    val address = String.format(" %-70s%n", getAddress().take(70))

                    val emptyLineFive = String.format("     %n")
                    val dates = String.format("  %10s  %8s%n", getMeterNumber(), getContractedLoad())
                    // mf is right-aligned in five columns after 17 spaces.
                    val zero = String.format("                 %5s%n", getMf())
                    val emptyLineSix = String.format("     %n")

                    val billType =
                        String.format("    %6s       %6s%n", getCategoryCode(), getSupplyType())
                    val blankLine1 = String.format("     %n")
                    val blankLine2 = String.format("     %n")
                    val blankLine3 = String.format("     %n")

                    // Readings are printed without their decimal part
                    val readingFrom = String.format(
                        "  %7s %7s%6s%n",
                        getPreviousReadingKwh().split(".")[0],
                        getCurrReadingKwh().split(".")[0],
                        getBilledUnitsKwh().split(".")[0]
                    )
                    val blankLine4 = String.format("     %n")

                    val readingKVAH = String.format(
                        "  %7s %7s%6s%n",
                        getPreviousReadingKvah().split(".")[0],
                        getCurrReadingKvah().split(".")[0],
                        getBilledUnitsKvah().split(".")[0]
                    )

                    val maxDemand = String.format("           %4s%-5s  %n", "MDI-", getMaxDemand())

                    val billPower =
                        String.format("   %4s            %3s%n", getPf().take(4), getBillBasis())
                    val blankLine5 = String.format("     %n")
                    val blankLine6 = String.format("     %n")
                    val blankLine7 = String.format("     %n")

                    // The rate text is left-aligned in 16 columns and the charge right-aligned in
                    // 6.
                    val energyFormatRate = String.format("%-16s %6s%n", getEnergyChargeRate(), getEnergyCharge())
                    val fixedFormat = String.format("         FC: %10s%n", getFixedCharge())
                    val excessFormat =
                        String.format("             %10s%n", getExcessDemand())
                    val blankLine8 = String.format("     %n")

                    val VCharge = String.format("             %10s%n", this.voltageSupplyRebate)
                    val lpsFormat = String.format("             %10s%n", getLpfSurcharge())
                    val solarFormat = String.format("             %10s%n", getSolarWaterRebate())
                    val provisionalFormat =
                        String.format("             %10s%n", getProvisionalAmount())
                    val otherDuesFormat =
                        String.format("             %10s%n", getOtherDues())

                    val fpaFormat = String.format("GOU SUBSIDY:%10s%n", getGouSubsidy())
                    val fuelFormat = String.format("   FUEL CHG: %10s%n", this.fuelCharge)
                    // The FPPCA(REFUND) label is one character longer than its neighbours, so its
                    // value uses 9 columns. 14 + 9 = 23, the same as 13 + 10, which keeps the
                    // right edge aligned.
                    val fppRebate = String.format("FPPCA(REFUND):%9s%n", getFppRAmt())
                    val fppcaFormat =
                        String.format("      FPPCA: %10s%n", getFppSAmt())

                    val ppDuties = String.format("             %10s%n", compensation)
                    val electricityFormat =
                        String.format("         ED: %10s%n", getElectricityDuty())
                    val blankLine9 = String.format("     %n")
                    val greenCess = String.format("         GC: %10s%n", getGreenCess())
                    val appsFormat = String.format("       APPS: %10s%n", this.additionalEC)

                    val total = String.format("             %10s%n", this.currentDueAmount)
                    val blankLine10 = String.format("     %n")
                    val balance = String.format("        ARR: %10s%n", getPrevBillArrears())
                    val ARR = String.format("        LPS: %10s%n", this.currentLps)

                    val asd =
                        String.format(
                            "ASD INSTALLMENT: %7s%n", getAsdInstallment()
                        )
                    String.format("     %n")

                    val netPayable =
                        String.format("    NET DUE: %10s%n", getNetPayableAmtPrint())
                    val blankLine11 = String.format("     %n")
                    val lastPaymentHead = String.format("Last Payment Date/Amt %n")
                    val payDate = String.format(" %10s  %10s%n", this.lastPaymentDate, getLastPaidAmount())
                    val icd = String.format(
                        "  INT ON SD: %10s%n", getIcdAmount()
                    )
                    val blankLine12 = String.format("    %n")

                    val first = String.format("  %8s      %7s%n", firstDate, firstAmount)
                    val second = String.format("  %8s      %7s%n", secondDate, secondAmount)
                    val third = String.format("  %8s      %7s%n", thirdDate, thirdAmount)
                    val blankLine13 = String.format("   %n")
                    val blankLine14 = String.format("   %n")
                    String.format("   %n")
                    String.format("   %n")

                    // Capping units are only printed for supply types 0., 00., 17. and 18.
                    val remCapUnits = String.format(
                        "%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.")
                            || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")
                        ) "       T.CAP:" + getTotalCappingUnits() + "  R.CAP:" + getRemainingCappingUnits()
                        else ""
                    )

                    val serialCode = String.format("         %14s%n", getScno())

                    val billNoCode = String.format("      %17s%n", getBillNumber())

                    val gstnCode = String.format(" %22s%n", "GSTN:00AAAAA0000A0Z0")

                    // The label and the amount are each right-aligned in 11 columns, separated by
                    // one space.
                    val billAmountCode = String.format("%11s %11s%n", "BILL AMT:", totalPayableAmount)

                    val depositCode = String.format("    ASD RQD: %10s%n", this.acdDepositable)

                    val noteCode = String.format(" %-90s%n", this.commonMessageInBillPrint)

                    // In this layout the spacer is right-aligned in 48 columns, not left-aligned
                    // as in V2.
                    val spacerCode = String.format("%48s%n", spacer)

                    // With %6s, a version of six or more characters, including the "v", prints
                    // flush left.
                    val versionCode = String.format("%6s%n", "v" + this.appVersionNumber)

                    val blankLine15 = String.format("     %n")
                    val blankLine16 = String.format("     %n")
                    val blankLine17 = String.format("     %n")
                    val blankLine18 = String.format("     %n")

                    // This layout ignores printExtraNewLine and starts with a short blank row.
                    receipt.printer.write(boxedLineOne.toByteArray())
                    receipt.printer.write(billNumberLine.toByteArray())
                    receipt.printer.write(emptyLine.toByteArray())
                    receipt.printer.write(emptyLineTwo.toByteArray())
                    receipt.printer.write(serialNo.toByteArray())
                    receipt.printer.write(accountNum.toByteArray())
                    receipt.printer.write(readingDates.toByteArray())
                    receipt.printer.write(emptyLineThree.toByteArray())
                    receipt.printer.write(billDate.toByteArray())
                    receipt.printer.write(divisionNames.toByteArray())
                    receipt.printer.write(dues.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(emptyLineFour.toByteArray())
                    receipt.printer.write(consumerName.toByteArray())
                    receipt.printer.write(address.toByteArray())
                    receipt.printer.write(emptyLineFive.toByteArray())
                    receipt.printer.write(dates.toByteArray())
                    receipt.printer.write(zero.toByteArray())
                    receipt.printer.write(emptyLineSix.toByteArray())
                    receipt.printer.write(billType.toByteArray())
                    receipt.printer.write(blankLine1.toByteArray())
                    receipt.printer.write(blankLine2.toByteArray())
                    receipt.printer.write(blankLine3.toByteArray())
                    receipt.printer.write(readingFrom.toByteArray())
                    receipt.printer.write(blankLine4.toByteArray())
                    receipt.printer.write(readingKVAH.toByteArray())
                    receipt.printer.write(maxDemand.toByteArray())
                    receipt.printer.write(billPower.toByteArray())
                    receipt.printer.write(blankLine5.toByteArray())
                    receipt.printer.write(blankLine6.toByteArray())
                    receipt.printer.write(blankLine7.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(energyFormatRate.toByteArray())
                    receipt.printer.write(fixedFormat.toByteArray())
                    receipt.printer.write(excessFormat.toByteArray())
                    receipt.printer.write(blankLine8.toByteArray())
                    receipt.printer.write(VCharge.toByteArray())
                    receipt.printer.write(lpsFormat.toByteArray())
                    receipt.printer.write(solarFormat.toByteArray())
                    receipt.printer.write(provisionalFormat.toByteArray())
                    receipt.printer.write(otherDuesFormat.toByteArray())
                    receipt.printer.write(fpaFormat.toByteArray())
                    receipt.printer.write(fuelFormat.toByteArray())
                    receipt.printer.write(fppRebate.toByteArray())
                    receipt.printer.write(fppcaFormat.toByteArray())
                    receipt.printer.write(ppDuties.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(electricityFormat.toByteArray())
                    receipt.printer.write(blankLine9.toByteArray())
                    receipt.printer.write(greenCess.toByteArray())
                    receipt.printer.write(appsFormat.toByteArray())
                    receipt.printer.write(total.toByteArray())
                    receipt.printer.write(blankLine10.toByteArray())
                    receipt.printer.write(balance.toByteArray())
                    receipt.printer.write(ARR.toByteArray())
                    receipt.printer.write(asd.toByteArray())
                    receipt.printer.write(netPayable.toByteArray())
                    receipt.printer.write(blankLine11.toByteArray())
                    receipt.printer.write(lastPaymentHead.toByteArray())
                    receipt.printer.write(payDate.toByteArray())
                    receipt.printer.write(icd.toByteArray())
                    receipt.printer.write(blankLine12.toByteArray())
                    receipt.printer.write(first.toByteArray())
                    receipt.printer.write(second.toByteArray())
                    receipt.printer.write(third.toByteArray())
                    receipt.printer.write(blankLine13.toByteArray())
                    receipt.printer.write(blankLine14.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(remCapUnits.toByteArray())
                    receipt.printer.write(serialCode.toByteArray())
                    receipt.printer.write(billNoCode.toByteArray())
                    receipt.printer.write(gstnCode.toByteArray())
                    receipt.printer.write(billAmountCode.toByteArray())
                    receipt.printer.write(depositCode.toByteArray())
                    receipt.printer.write(noteCode.toByteArray())
                    Thread.sleep(100)
                    if (extraFlag.equals("Y", ignoreCase = true)) {
                        receipt.printer.write(blankLine15.toByteArray())
                        receipt.printer.write(spacerCode.toByteArray())
                    }
                    receipt.printer.write(versionCode.toByteArray())
                    receipt.printer.write(blankLine15.toByteArray())
                    receipt.printer.write(blankLine16.toByteArray())
                    receipt.printer.write(blankLine17.toByteArray())
                    receipt.printer.write(blankLine18.toByteArray())
                }

                // The logo is printed for both preprinted layouts, centered and dithered. The
                // return keeps the logo block after the plain layout from printing it a second
                // time, and finally still closes the connection.
                if (this.logoBitmap != null) {
                    receipt.centerAlign()
                    receipt.printBitmapDithered(this.logoBitmap)
                    Thread.sleep(100)
                }

                return
            } else {
                // The plain layout is a self-labelled receipt about 22 columns wide. It runs from
                // a header through bill identity, dates, readings, charges, totals and payment
                // history to a footer summary.
                val dashLineOne = String.format("----------------------%n")
                val companyLineOne = String.format("   NORTHWIND ENERGY   %n")
                val companyLineTwo = String.format("  SUPPLY COMPANY INC. %n")
                val gstnLine = String.format("  GSTN:00AAAAA0000A0Z0%n")
                val dashLineTwo = String.format("----------------------%n")
                val billTitle = String.format("   ELECTRICITY BILL   %n")
                val dashLineThree = String.format("----------------------%n")
                // Values are left-aligned after each label. %-12s pads but never cuts, so a long
                // value lengthens its row.
                val billNumberLine = String.format("BILL NO:%-12s%n", getBillNumber())
                val conNo = String.format("CONN. NO:%14s%n", getScno())
                val accountNum = String.format("ACCOUNT NO:%-12s%n", getAccountNumber())
                val meterNo = String.format("METER NO  :%-12s%n", getMeterNumber())
                val category = String.format("CATEGORY  :%-12s%n", getCategoryCode())
                val contractedLoad = String.format("CONTRACTED LOAD:%-7s%n", getContractedLoad())
                val supplyType = String.format("SUPPLY TYPE:%-12s%n", getSupplyType())
                val fromDate = String.format("FROM DATE :%-12s%n", getPreviousReadingDate())
                val toDate = String.format("TO DATE   :%-12s%n", getPresentReadingDate())
                val billedDays = String.format("BILLED DAYS:%-12s%n", getBilledMonths())
                val billMonthLine = String.format("BILL MONTH:%-12s%n", getMonthYear())
                val dueDateLine = String.format("DUE DATE  :%-12s%n", this.dueDate)
                val discDate = String.format("DISC. DATE:%-12s%n", this.disconnectionDate)
                // Division, subdivision, name and address are cut to 12, 11, 12 and 48 characters.
                val division = String.format("DIVISION  :%-12s%n", this.division.take(12))
                val subDivision = String.format("SUBDIVISION:%-11s%n", getSubDivision().take(11))
                val consumerName = String.format("NAME      :%-12s%n", getConsumerName().take(12))
                val consumerAddress = String.format("ADDRESS   :%-48s%n", getAddress().take(48))
                // mf is left-aligned in 5 columns and pf in 6 on a single row.
                val mfPf = String.format("MF :%-5s    PF :%-6s%n", getMf(), getPf())
                // emptyLineTwo is written twice below: after MF/PF and again after the readings.
                val emptyLineTwo = String.format(" %n%n")
                val currentKwh = String.format("CURRENT KWH :%10s%n", getCurrReadingKwh())
                val prevKwh = String.format("PREV. KWH   :%10s%n", getPreviousReadingKwh())
                val consumedKwh = String.format("CONSUM.KWH  :%10s%n", getBilledUnitsKwh())
                val currentKvah = String.format("CURRENT KVAH:%10s%n", getCurrReadingKvah())
                val prevKvah = String.format("PREV. KVAH  :%10s%n", getPreviousReadingKvah())
                val maxDemand = String.format("MAX. DEMAND :%10s%n", getMaxDemand())
                val billBasisLine = String.format("BILL BASIS  :%10s%n", getBillBasis())
                val emptyLineEnd = String.format(" %n%n")
                val energyCharge = String.format("ENERGY CHARGE:%9s%n", getEnergyCharge())
                val energyRate = String.format("%-22s%n", getEnergyChargeRate())
                val fixedChargeLine = String.format("FIXED CHARGE :%9s%n", getFixedCharge())
                val excessDemandLine = String.format("EXCESS DEMAND:%9s%n", getExcessDemand())
                val ed = String.format("E.D          :%9s%n", getElectricityDuty())
                val fuelChargeLine = String.format("FUEL CHG     :%9s%n", this.fuelCharge)
                val fppRebate = String.format("FPPCA(REFUND):%9s%n", getFppRAmt())
                val fppcaLine = String.format("FPPCA        :%9s%n", getFppSAmt())
                val apps = String.format("APPS         :%9s%n", this.additionalEC)
                val greenCessLine = String.format("GREEN CESS   :%9s%n", getGreenCess())
                val voltageSurcharge = String.format("VOLTAGE S/C  :%9s%n", this.voltageSupplyRebate)
                val lpfSurcharge = String.format("LPF SURCHARGE:%9s%n", getLpfSurcharge())
                val otherDues = String.format("OTHER DUES   :%9s%n", getOtherDues())
                // The "GOU SUBSIDY :" label is one character shorter, so its value uses 10
                // columns. 13 + 10 = 23, the same right edge as 14 + 9.
                val gouSubsidy = String.format("GOU SUBSIDY :%10s%n", getGouSubsidy())
                val solarRebate = String.format("SOLAR REBATE :%9s%n", getSolarWaterRebate())
                val provAdj = String.format("PROV.AMT ADJ.:%9s%n", getProvisionalAmount())
                val currentBill = String.format("CURRENT BILL :%9s%n", this.currentDueAmount)
                val currentLpsLine = String.format("CURRENT LPS  :%9s%n", this.currentLps)
                val prevBalance = String.format("PREV BALANCE :%9s%n", getPrevBillArrears())
                // A longer label with a 7-column value: 16 + 7 = 23 characters, like the rows
                // around it.
                val asd = String.format("ASD INSTALLMENT:%7s%n", getAsdInstallment())
                val totalBill = String.format("TOTAL BILL AMT:%9s%n", getNetPayableAmtPrint())
                val emptyLine = String.format(" %n")
                val prevPayment = String.format("PREV PAYMENT :%9s%n", getLastPaidAmount())
                val paymentDateLine = String.format("PAYMENT DATE:%10s%n", this.lastPaymentDate)
                val icd = String.format("INT ON SD    :%9s%n", getIcdAmount())
                val emptyLineThree = String.format(" %n")

                // Capping units are only printed for supply types 0., 00., 17. and 18.
                val remCapUnits = String.format(
                    "%s%n",
                    if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.")
                        || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")
                    ) "T.CAP:" + getTotalCappingUnits() + "  R.CAP:" + getRemainingCappingUnits()
                    else ""
                )
                // The note is right-aligned in 45 columns here, unlike the left-aligned 60 and 90
                // of the preprinted layouts.
                val noteLine = String.format("%45s%n", this.commonMessageInBillPrint)
                val spacerLine = String.format("%48s%n", spacer)
                val emptyLineFour = String.format(" %n%n")
                val conNoCode = String.format("CONN. NO:%14s%n", getScno())
                val accountNoCode = String.format("ACCOUNT NO:%12s%n", getAccountNumber())
                // The footer summary repeats connection, account, total payable, issue date, due
                // date and ASD required. Each value is right-aligned in 12 or 14 columns.
                val totalBillCode = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val billDateCode = String.format("BILL DATE  :%12s%n", blIssueDate)
                val dueDateCode = String.format("DUE DATE   :%12s%n", this.dueDate)
                val depositCode = String.format("ASD RQD    :%12s%n", this.acdDepositable)
                val versionCode = String.format("              v%-9s%n", this.appVersionNumber)

                // Header rows go first; the sleeps below split the remaining writes into groups.
                receipt.printer.write(dashLineOne.toByteArray())
                receipt.printer.write(companyLineOne.toByteArray())
                receipt.printer.write(companyLineTwo.toByteArray())
                receipt.printer.write(gstnLine.toByteArray())
                receipt.printer.write(dashLineTwo.toByteArray())
                receipt.printer.write(billTitle.toByteArray())
                receipt.printer.write(dashLineThree.toByteArray())
                receipt.printer.write(billNumberLine.toByteArray())
                receipt.printer.write(conNo.toByteArray())
                receipt.printer.write(accountNum.toByteArray())
                receipt.printer.write(meterNo.toByteArray())
                receipt.printer.write(category.toByteArray())
                receipt.printer.write(contractedLoad.toByteArray())
                Thread.sleep(100)
                receipt.printer.write(supplyType.toByteArray())
                receipt.printer.write(fromDate.toByteArray())
                receipt.printer.write(toDate.toByteArray())
                receipt.printer.write(billedDays.toByteArray())
                receipt.printer.write(billMonthLine.toByteArray())
                receipt.printer.write(dueDateLine.toByteArray())
                receipt.printer.write(discDate.toByteArray())
                receipt.printer.write(division.toByteArray())
                receipt.printer.write(subDivision.toByteArray())
                receipt.printer.write(consumerName.toByteArray())
                Thread.sleep(100)
                receipt.printer.write(consumerAddress.toByteArray())
                receipt.printer.write(mfPf.toByteArray())
                receipt.printer.write(emptyLineTwo.toByteArray())
                receipt.printer.write(currentKwh.toByteArray())
                receipt.printer.write(prevKwh.toByteArray())
                receipt.printer.write(consumedKwh.toByteArray())
                receipt.printer.write(currentKvah.toByteArray())
                receipt.printer.write(prevKvah.toByteArray())
                receipt.printer.write(maxDemand.toByteArray())
                receipt.printer.write(billBasisLine.toByteArray())
                receipt.printer.write(emptyLineTwo.toByteArray())
                receipt.printer.write(energyCharge.toByteArray())
                receipt.printer.write(energyRate.toByteArray())
                receipt.printer.write(fixedChargeLine.toByteArray())
                receipt.printer.write(excessDemandLine.toByteArray())
                Thread.sleep(100)
                receipt.printer.write(ed.toByteArray())
                receipt.printer.write(fuelChargeLine.toByteArray())
                receipt.printer.write(fppRebate.toByteArray())
                receipt.printer.write(fppcaLine.toByteArray())
                receipt.printer.write(apps.toByteArray())
                receipt.printer.write(greenCessLine.toByteArray())
                receipt.printer.write(voltageSurcharge.toByteArray())
                receipt.printer.write(lpfSurcharge.toByteArray())
                receipt.printer.write(otherDues.toByteArray())
                receipt.printer.write(gouSubsidy.toByteArray())
                receipt.printer.write(solarRebate.toByteArray())
                receipt.printer.write(provAdj.toByteArray())
                receipt.printer.write(currentBill.toByteArray())
                Thread.sleep(100)
                receipt.printer.write(currentLpsLine.toByteArray())
                receipt.printer.write(prevBalance.toByteArray())
                receipt.printer.write(asd.toByteArray())
                receipt.printer.write(totalBill.toByteArray())
                receipt.printer.write(emptyLine.toByteArray())
                receipt.printer.write(prevPayment.toByteArray())
                receipt.printer.write(paymentDateLine.toByteArray())
                Thread.sleep(100)
                receipt.printer.write(icd.toByteArray())
                receipt.printer.write(emptyLineThree.toByteArray())
                receipt.printer.write(remCapUnits.toByteArray())
                receipt.printer.write(noteLine.toByteArray())
                Thread.sleep(100)
                if (extraFlag.equals("Y", ignoreCase = true)) {
                    receipt.printer.write(emptyLineThree.toByteArray())
                    receipt.printer.write(spacerLine.toByteArray())
                }
                receipt.printer.write(emptyLineFour.toByteArray())
                receipt.printer.write(conNoCode.toByteArray())
                receipt.printer.write(accountNoCode.toByteArray())
                receipt.printer.write(totalBillCode.toByteArray())
                receipt.printer.write(billDateCode.toByteArray())
                receipt.printer.write(dueDateCode.toByteArray())
                receipt.printer.write(depositCode.toByteArray())
                receipt.printer.write(versionCode.toByteArray())
                receipt.printer.write(emptyLineEnd.toByteArray())
            }

            // Only the plain layout reaches this point, because the preprinted layouts returned
            // after printing their own logo.
            val bitmap = this.logoBitmap
            if (bitmap != null) {
                bitmap.toString()
                receipt.centerAlign()
                receipt.printBitmapDithered(this.logoBitmap)
                Thread.sleep(100)
            }
            } finally {
            // Closes the connection after either layout, after the early return, and after an
            // exception. There is no catch, so exceptions such as an unset lateinit read still
            // reach the caller.
            thrdOne.close()
            }
        } else {
            try {
                showPrinterSelection()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads currReadingKwh under the JVM name readCurrReadingKwh, like the other get* readers at
     * the end of the class.
     */
    @JvmName("readCurrReadingKwh")
    fun getCurrReadingKwh(): String {
        return this.currReadingKwh
    }


    @JvmField
    val fragmentManager: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the same value as currentLps; only printReceipt prints this one.
     */
    lateinit var currentLPS: String
    /**
     * Set in onViewCreated. The print methods read isChecked on it, so onViewCreated must have run
     * before any of them is called.
     */
    lateinit var preprinted: MaterialRadioButton

    // "Y" enables printing of the extra message line


    @JvmField
    var logoBitmap: Bitmap? = null


    /**
     * A second preprinted text layout with its own row positions, printed over Bluetooth when
     * preprinted is checked. With no printer chosen, it shows the printer selection and returns.
     * It writes rows in a fixed order with sleeps between groups, ends with the optional logo, and
     * closes the connection in finally.
     */
    fun printReceipt() {
        if(printText.isNullOrEmpty()){
            try {
                showPrinterSelection()
            } catch (e: Exception) { }
            return
        }
        Toast.makeText((requireContext()), "Print Request Processing.....", Toast.LENGTH_LONG).show()
        // One connection per call. pause runs before connect and again inside the try, and connect
        // sits outside the try, as in printBill.
        val btPrinter: BluetoothPrinter = BluetoothPrinter()
        btPrinter.pause()
        btPrinter.connect(printText)
        try {
        btPrinter.pause()
        val printer: ReceiptPrinter = ReceiptPrinter()
        printer.printer = btPrinter
        if (preprinted.isChecked) {
            /**Preprinted**/
            var tempNewLine = ""
            var tempNewLineB = ""
            // Defaults to true. Two short blank rows are written before the slip and two more at
            // the end.
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                tempNewLine = " %n".format()
                tempNewLineB = " %n".format()
            }
            val newLineTemp = " %n%n".format()
            // Each row's content is set by its format arguments, not by the value's name. For
            // example, fixedCharges prints the energy charge, and averageElectricityCharge prints
            // the fixed charge.
            val billNumber = "      %18s%n".format(getBillNumber())
            // The connection number is right-aligned in 13 columns and the group number in 4,
            // followed by a blank row.
            val groupNoName = "        %13s     %4s%n%n".format(getScno(), groupNo)
            val accountNo = "        %11s%n".format(getAccountNumber())
            val readingDateBillMonth = " %13s       %8s%n".format(getPresentReadingDate(), getMonthYear())
            val previousCurrReadingDate = "  %8s        %8s%n".format(getPreviousReadingDate(), getPresentReadingDate())
            val billedMonthsMonthYear = "    %4s            %7s%n".format(getBilledMonths(), getMonthYear())
            val divisionSubdivision = "  %14s/%12s%n%n".format(division.take(14), getSubDivision().take(12))
            val dueDateCurrDueAmount = "    %8s        %8s%n%n".format(dueDate, disconnectionDate)
            val billedName = " %-24s%n".format(getConsumerName().take(24))
            val billedAddress = "  %-59s%n".format(getAddress().take(59))
            val newLineAfterAddress = " %n%n".format()
            val previousReadKwhB = "    %10s          %5s%n".format(getMeterNumber(), getMf())
            val previousReadKvahB = "    %10s          %5s%n%n".format(getContractedLoad(), getMaxDemand())
            val currentKvahB = "    %10s          %5s%n".format(getCategoryCode(), getSupplyType())
            val currentLpfB = " %n%n".format()
            val previousReadKwh = "       %-7s %7s %6s%n".format(getPreviousReadingKwh().split(".")[0], getCurrReadingKwh().split(".")[0], getBilledUnitsKwh().split(".")[0])
            val currReadKvah = " %n".format()
            val previousReadKvah = "       %-7s %7s %6s%n%n%n".format(getPreviousReadingKvah().split(".")[0], getCurrReadingKvah().split(".")[0], getBilledUnitsKvah().split(".")[0])
            val mpfWithLossLevel = "       %4s       %3s%n".format(getPf().take(4), getBillBasis())
            val mfAvhifwAvhLimit = " %n%n%n".format()
            val energyCharges = "%-20s%n".format(getEnergyChargeRate())
            val fixedCharges = "                   %10s%n".format(getEnergyCharge())
            val averageElectricityCharge = "                   %10s%n".format(getFixedCharge())
            val unbalanceDemandCharge = "                   %10s%n%n".format(getExcessDemand())
            // Both FPPCA amounts share one row as surcharge/refund, each right-aligned in 6.
            // "12.5" and "-3.25" print as "  12.5/ -3.25".
            val otherCharges = "                %6s/%6s%n".format(getFppSAmt(), getFppRAmt())
            val surchargeDelayedPayment = "                   %10s%n%n".format(getElectricityDuty())
            val currentContribution = "                   %10s%n%n".format(getGreenCess())
            val adjustments = "                   %10s%n".format(getLpfSurcharge())
            val tds = "                   %10s%n%n".format(getProvisionalAmount())
            val tdsf = "                   %10s%n".format(compensation)
            val otherRestricted = "                   %10s%n%n".format(getSolarWaterRebate())
            val arrearAmt = "                   %10s%n".format(getIcdAmount())
            val arrearMonths = "                   %10s%n".format(getOtherDues())
            val billedAmount = "     GOU SUBSIDY:  %10s%n%n".format(getGouSubsidy())
            val paymentMessage = "                   %10s%n%n".format(currentDueAmount)
            val totalDues = "                   %10s%n".format(getPrevBillArrears())
            val agreementNumber = "                   %10s%n%n%n".format(currentLPS)
            val fppsFppr = "                   %10s%n%n".format(getNetPayableAmtPrint())
            // The ASD instalment row ends with six line breaks, leaving a gap before the last paid
            // amount.
            val zeroBillMessage = "                   %10s%n%n%n%n%n%n".format(getAsdInstallment())
            val amountText = "                   %10s%n%n%n".format(getLastPaidAmount())
            val historyZero = " %n".format()
            val billHistory = "   %8s           %7s%n".format(firstDate, firstAmount)
            val billHistoryTwo = "   %8s           %7s%n".format(secondDate, secondAmount)
            val billHistoryThree = "   %8s           %7s%n".format(thirdDate, thirdAmount)
            val capping =
                "%s%n".format(if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")) "   T.CAP:${getTotalCappingUnits()}  R.CAP:${getRemainingCappingUnits()}" else "")
            val line = " %n%n%n".format()
            val commonMsg = "%-60s%n".format(getCommonMessageInBillPrint())
            val mobileNo = "%-48s%n".format(spacer)
            // The version is right-aligned in 10 columns after 19 spaces, so "v1.0.7" gets four
            // more leading spaces.
            val apkVersionNumber = "                   %10s%n".format("v"+getAppVersionNumber())

            val newLineS = " %n%n%n".format()
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                printer.printer.write(tempNewLine.toByteArray())
                printer.printer.write(tempNewLineB.toByteArray())
            }
            printer.printer.write(newLineTemp.toByteArray())
            printer.printer.write(billNumber.toByteArray())
            printer.printer.write(groupNoName.toByteArray())
            printer.printer.write(accountNo.toByteArray())
            printer.printer.write(readingDateBillMonth.toByteArray())
            printer.printer.write(previousCurrReadingDate.toByteArray())
            printer.printer.write(billedMonthsMonthYear.toByteArray())
            printer.printer.write(divisionSubdivision.toByteArray())
            printer.printer.write(dueDateCurrDueAmount.toByteArray(), 100)
            printer.printer.write(billedName.toByteArray())
            printer.printer.write(billedAddress.toByteArray())
            printer.printer.write(newLineAfterAddress.toByteArray())
            printer.printer.write(previousReadKwhB.toByteArray())
            printer.printer.write(previousReadKvahB.toByteArray())
            printer.printer.write(currentKvahB.toByteArray())
            printer.printer.write(currentLpfB.toByteArray())
            printer.printer.write(previousReadKwh.toByteArray())
            printer.printer.write(currReadKvah.toByteArray())
            printer.printer.write(previousReadKvah.toByteArray())
            printer.printer.write(mpfWithLossLevel.toByteArray())
            printer.printer.write(mfAvhifwAvhLimit.toByteArray())
            printer.printer.write(energyCharges.toByteArray())
            printer.printer.write(fixedCharges.toByteArray())
            printer.printer.write(averageElectricityCharge.toByteArray())
            printer.printer.write(unbalanceDemandCharge.toByteArray(), 100)
            printer.printer.write(otherCharges.toByteArray())
            printer.printer.write(surchargeDelayedPayment.toByteArray())
            printer.printer.write(currentContribution.toByteArray())
            printer.printer.write(adjustments.toByteArray())
            printer.printer.write(tds.toByteArray())
            printer.printer.write(otherRestricted.toByteArray())
            printer.printer.write(arrearAmt.toByteArray())
            printer.printer.write(arrearMonths.toByteArray())
            // tdsf, which holds compensation, is written after arrearMonths, not where it was
            // declared; the slip follows write order.
            printer.printer.write(tdsf.toByteArray())
            printer.printer.write(billedAmount.toByteArray())
            printer.printer.write(paymentMessage.toByteArray(), 100)
            printer.printer.write(totalDues.toByteArray())
            printer.printer.write(agreementNumber.toByteArray())
            printer.printer.write(fppsFppr.toByteArray())
            printer.printer.write(zeroBillMessage.toByteArray())
            printer.printer.write(amountText.toByteArray())
            printer.printer.write(billHistory.toByteArray())
            printer.printer.write(billHistoryTwo.toByteArray())
            printer.printer.write(billHistoryThree.toByteArray(), 100)
            printer.printer.write(capping.toByteArray())
            // Without braces, only the spacer write depends on extraFlag. The sleep after it
            // always runs.
            if (extraFlag.equals("Y", true))
                printer.printer.write(mobileNo.toByteArray())
            Thread.sleep(100)
            printer.printer.write(apkVersionNumber.toByteArray())
            printer.printer.write(newLineS.toByteArray())
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                printer.printer.write(tempNewLine.toByteArray())
                printer.printer.write(tempNewLineB.toByteArray())
            }

            // When present, the logo is printed centered and dithered after the text, followed by
            // a 100 ms sleep.
            logoBitmap?.let { bitmap ->
                printer.centerAlign()
                printer.printBitmapDithered(bitmap)
                Thread.sleep(100)
            }
        }
        } finally {
            btPrinter.close()
        }
    }

    /**
     * Inflates the layout through view binding and keeps it in _binding for the view's lifetime.
     * The root must be a ScrollView, or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BillPrintOfflineBinding.inflate(inflater, container)

        return binding!!.rootView as ScrollView
    }

    /**
     * Drops the binding so the destroyed view tree is no longer held. Any later binding access
     * throws until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    // The getters that the header above lists, each reading its property. The JVM names differ from
    // the properties' own getters (which Java callers reach under the same names).
    @JvmName("readElectricityDuty") fun getElectricityDuty(): String = electricityDuty
    @JvmName("readEnergyCharge") fun getEnergyCharge(): String = energyCharge
    @JvmName("readEnergyChargeRate") fun getEnergyChargeRate(): String = energyChargeRate
    @JvmName("readExcessDemand") fun getExcessDemand(): String = excessDemand
    @JvmName("readFixedCharge") fun getFixedCharge(): String = fixedCharge
    @JvmName("readFppRAmt") fun getFppRAmt(): String = fppRAmt
    @JvmName("readFppSAmt") fun getFppSAmt(): String = fppSAmt
    @JvmName("readGouSubsidy") fun getGouSubsidy(): String = gouSubsidy
    @JvmName("readGreenCess") fun getGreenCess(): String = greenCess
    @JvmName("readIcdAmount") fun getIcdAmount(): String = icdAmount
    @JvmName("readLastPaidAmount") fun getLastPaidAmount(): String = lastPaidAmount
    @JvmName("readLpfSurcharge") fun getLpfSurcharge(): String = lpfSurcharge
    @JvmName("readMaxDemand") fun getMaxDemand(): String = maxDemand
    @JvmName("readMeterNumber") fun getMeterNumber(): String = meterNumber
    @JvmName("readMf") fun getMf(): String = mf
    @JvmName("readMonthYear") fun getMonthYear(): String = monthYear
    /**
     * Printed as the net due on every layout; it is set from netPayableAmountPrint.
     */
    @JvmName("readNetPayableAmtPrint") fun getNetPayableAmtPrint(): String = netPayableAmtPrint
    @JvmName("readOtherDues") fun getOtherDues(): String = otherDues
    @JvmName("readPf") fun getPf(): String = pf
    @JvmName("readPresentReadingDate") fun getPresentReadingDate(): String = presentReadingDate
    @JvmName("readPrevBillArrears") fun getPrevBillArrears(): String = prevBillArrears
    @JvmName("readPreviousReadingDate") fun getPreviousReadingDate(): String = previousReadingDate
    @JvmName("readPreviousReadingKvah") fun getPreviousReadingKvah(): String = previousReadingKvah
    @JvmName("readAccountNumber") fun getAccountNumber(): String = accountNumber
    @JvmName("readPreviousReadingKwh") fun getPreviousReadingKwh(): String = previousReadingKwh
    @JvmName("readProvisionalAmount") fun getProvisionalAmount(): String = provisionalAmount
    @JvmName("readAddress") fun getAddress(): String = address
    /**
     * Reached only for capping supply types. It throws if remainingCappingUnits was never
     * assigned.
     */
    @JvmName("readRemainingCappingUnits") fun getRemainingCappingUnits(): String = remainingCappingUnits
    @JvmName("readAppVersionNumber") fun getAppVersionNumber(): String = appVersionNumber
    @JvmName("readScno") fun getScno(): String = scno
    @JvmName("readAsdInstallment") fun getAsdInstallment(): String = asdInstallment
    @JvmName("readSolarWaterRebate") fun getSolarWaterRebate(): String = solarWaterRebate
    @JvmName("readBillBasis") fun getBillBasis(): String = billBasis
    @JvmName("readSubDivision") fun getSubDivision(): String = subDivision
    @JvmName("readBillNumber") fun getBillNumber(): String = billNumber
    @JvmName("readSupplyType") fun getSupplyType(): String = supplyType
    @JvmName("readBilledMonths") fun getBilledMonths(): String = billedMonths
    @JvmName("readTotalCappingUnits") fun getTotalCappingUnits(): String = totalCappingUnits
    @JvmName("readBilledUnitsKvah") fun getBilledUnitsKvah(): String = billedUnitsKvah
    @JvmName("readBilledUnitsKwh") fun getBilledUnitsKwh(): String = billedUnitsKwh
    @JvmName("readCategoryCode") fun getCategoryCode(): String = categoryCode
    @JvmName("readCommonMessageInBillPrint") fun getCommonMessageInBillPrint(): String = commonMessageInBillPrint
    @JvmName("readConsumerName") fun getConsumerName(): String = consumerName
    @JvmName("readContractedLoad") fun getContractedLoad(): String = contractedLoad
    @JvmName("readCurrReadingKvah") fun getCurrReadingKvah(): String = currReadingKvah

    // The print checks of printTextNew: the fragment is added, and Bluetooth is on.
    fun isPrintEnabled() = isAdded

    /**
     * Bluetooth being off counts as blocked. printTextNew acts only when this returns false.
     */
    fun isPrintBlocked() = !BluetoothUtils.INSTANCE.isBluetoothEnabled()
}
