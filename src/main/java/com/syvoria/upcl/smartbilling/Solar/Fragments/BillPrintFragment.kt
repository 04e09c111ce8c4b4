/*
 * Shows one solar consumer's bill on screen and prints it on one of several printers.
 * requestBillDetails sends a request built from the fragment arguments, and the observed result
 * goes to fillBillFields. That method copies the response into string fields, fills the views and
 * calls buildBillImage to draw a Hindi bill bitmap. rePrintCountSubmit first records the reprint
 * on the server; on a body status of 200 or an HTTP 409 it calls handlePrintClick, which uses two
 * stored preferences to pick a Bluetooth text layout, a Bluetooth bitmap print or the bound
 * printer service. Every print path reads fields that fillBillFields sets, and the service
 * connection is held between onStart and onStop.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Solar.Model.SolarRePrintResponse
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.SupplyType_Charge
import devices.ImagePrinter
import devices.PrinterService
import retrofit2.Response
import soup.neumorphism.NeumorphButton
import app.ui.billprint.BillAmountHolder
import java.net.SocketTimeoutException
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.billing.billingapp.Network.ViewModelFactory
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls
import java.util.concurrent.Executors
import app.network.ApiClientFactory
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.activity.result.contract.ActivityResultContracts
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillPrintDetailResponse
import com.syvoria.upcl.smartbilling.model.BillRePrint.SaveReprintDetailsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Most bill state is held as String fields. Values missing from the response are stored as the
 * text "null" rather than as Kotlin null, because fillBillFields builds each one with a string
 * template. Many lateinit fields are read by the print and image code without an isInitialized
 * check, so those methods depend on fillBillFields having completed for the current bill.
 */
class BillPrintFragment : Fragment() {

    /**
     * Deposited security amount as text. It is printed on the DEPOSITED SD lines and in the bill
     * image, and it keeps its empty default until fillBillFields runs.
     */
    var totalSdAmount = ""
    /**
     * Compared with "Y", ignoring case, in fillBillFields, in every print layout and in
     * buildBillImage; only that value adds the demand-violation remark.
     */
    var dmdViolationFlag = ""
    /**
     * Remark text for a demand violation. It starts as one space, and fillBillFields replaces it
     * with the stored dviolenceMsg preference only when the flag is "Y". The text layouts write it
     * under that same condition.
     */
    var blankLine = " "
    /**
     * Set by fillBillFields to qrcConsURL followed by the account number. printBill prints it as a
     * QR code, and fillBillFields renders the same content into headerBitmap.
     */
    var qrCodeText = ""

    /**
     * Null whenever the printer service is not bound. printText checks for null and skips its work
     * in that case.
     */
    var dataSource: PrinterService? = null
    /**
     * Created in onCreateView and handed unchanged to every service print call.
     */
    var printCallback: PrintCallback? = null

    /**
     * When non-null, each Bluetooth layout ends by printing it centred and dithered.
     * handlePrintClick requires it whenever the bill-image checkbox is ticked.
     */
    private var logoBitmap: Bitmap? = null

    /**
     * Host activity, cast in onCreateView. It is passed to the bill request and used to read the
     * package version.
     */
    private lateinit var welcomeActivity: Welcome
    /**
     * Must be assigned in onCreateView before requestBillDetails runs, because that method starts
     * the request through it and observes its result.
     */
    private lateinit var billDetails: BillingViewModel

    lateinit var imageView: ImageView
    /**
     * Registered in a field initializer, so the registration happens while the fragment is being
     * constructed, which registerForActivityResult requires.
     */
    val printLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    /** Connection to the built-in iPOS printer service; dataSource is set while it is bound. */
    val eventCallback = object : ServiceConnection {
        override fun onServiceDisconnected(componentName: ComponentName) {
            // Android calls this when the service's process goes away, not on unbindService. That
            // is why onStop also clears dataSource itself.
            dataSource = null
        }

        // Turns the binder into the service interface. printText later casts this object to
        // ImagePrinter before each call.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            dataSource = PrinterService.Stub.asInterface(iBinder)
        }
    }
    /**
     * Set by buildBillImage only when headerBitmap exists. It holds the text bitmap merged with
     * the QR bitmap, and the Bluetooth "Hindi" print sends this one.
     */
    lateinit var hindiBitmap: Bitmap
    /**
     * QR image of the account-number content, made by fillBillFields. It stays null if generation
     * throws or if the response never arrives.
     */
    var headerBitmap: Bitmap? = null
    /**
     * Text-only Hindi bill bitmap from buildBillImage. The service "Hindi" print sends this one,
     * so that print has no QR image.
     */
    lateinit var billBitmap: Bitmap
    /**
     * Inflated first in onCreateView. fillBillFields writes into its views through
     * fragment.binding from the companion.
     */
    lateinit var binding: BillAmountHolder
    private lateinit var printButton: NeumorphButton
    private lateinit var billImageCheckBox: CheckBox

    private lateinit var division: String
    private lateinit var fuelCharge: String
    private lateinit var contractedLoad: String
    private lateinit var fixedCharge: String
    private lateinit var capacitorCharge: String
    /**
     * Value for the FPPCA refund lines. It stays "0.0" unless the response's fppr is positive, in
     * which case fillBillFields stores that value with a leading minus sign.
     */
    var fppcaRAmt: String = "0.0"

    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String

    /**
     * Each field from here to billUnits is filled only by fillBillFields. It holds the response's
     * text, or "null" when the response lacks that value. asdAmount, fpps, fppr,
     * totalPayableAmount and the instalment amounts are normalised or derived rather than copied.
     */
    lateinit var accountNumber: String
    lateinit var additionalEc: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var billAmount: String
    lateinit var billBasis: String
    lateinit var billNumber: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var blIssueDate: String
    lateinit var categoryCode: String
    lateinit var compensation: String
    lateinit var consumerName: String
    lateinit var currentDueAmount: String
    lateinit var currentLps: String
    lateinit var disconnectionDate: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var supplyTypeCharge: String
    lateinit var excessDemand: String
    lateinit var firstAmount: String
    lateinit var firstDate: String
    lateinit var secondAmount: String
    lateinit var secondDate: String
    lateinit var thirdAmount: String
    lateinit var thirdDate: String
    lateinit var greenCess: String
    lateinit var groupNo: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var latitude: String
    lateinit var longitude: String
    lateinit var loadUnit: String
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var meterNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var pf: String

    lateinit var lpfSurcharge: String
    lateinit var otherDues: String
    lateinit var prevBillArrears: String
    lateinit var provisionalAmount: String
    lateinit var remainingCappingUnits: String
    lateinit var scno: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var totalArrear: String
    lateinit var totalCappingUnits: String
    lateinit var voltageSupplyRebate: String
    lateinit var presentReadingDate: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var solarEngChg: String
    lateinit var exportPrstRdgKvah: String
    lateinit var exportPrevRdgKvah: String
    lateinit var exportPrstRdgKwh: String
    lateinit var exportPrevRdgKwh: String
    /**
     * asdAmount, fpps and fppr are normalised so that a missing or empty value becomes "0.0".
     * totalPayableAmount already includes asdInstallment.
     */
    lateinit var asdAmount: String
    lateinit var asdInstallment: String
    lateinit var fpps: String
    lateinit var fppr: String
    lateinit var totalPayableAmount: String
    lateinit var billUnits: String


    /**
     * These functions take the fragment as a parameter and write into its fields and views.
     * fillBillFields is the only place in this file that assigns the bill fields.
     */
    companion object {

        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * Does nothing when the response is null or unsuccessful, so the progress view shown by
         * requestBillDetails stays up. Otherwise it runs three steps in order: copy and normalise
         * the body into fields, render headerBitmap, then push the fields into the views and build
         * the bill image. A SocketTimeoutException in the first step shows a toast and returns
         * before the other two steps run.
         */
        @JvmStatic
        fun fillBillFields(fragment: BillPrintFragment, apiResponse: Response<SolarRePrintResponse>?) {
            try {
                if (apiResponse == null || !apiResponse.isSuccessful) return

                "${apiResponse.body()}"
                // body() can still be null on a successful response. Every read below uses ?., and
                // the template turns null into the text "null"; for example, "${null}" is "null".
                val response = apiResponse.body()

                fragment.apply {
                    accountNumber = "${response?.accountNumber}"

                    additionalEc = "${response?.additionalEC}"
                    additionalSurcharge = "${response?.additionalSurcharge}"
                    address = "${response?.address}"
                    billAmount = "${response?.billAmount}"
                    billBasis = "${response?.billBasis}"
                    billedMonths = "${response?.billedMonths}"
                    billedUnitsKvah = "${response?.billedUnitsKvah}"
                    billedUnitsKwh = "${response?.billedUnitsKwh}"
                    billNumber = "${response?.billNumber}"
                    billUnits = "${response?.billUnits}"
                    blIssueDate = "${response?.blIssueDate}"
                    categoryCode = "${response?.categoryCode}"
                    capacitorCharge = "${response?.capacitorCharge}"
                    response?.city
                    response?.categoryName
                    compensation = "${response?.compensation}"
                    "${response?.consumerCompensation}"
                    consumerName = "${response?.consumerName}"
                    response?.continuousSupplySurcharge
                    contractedLoad = "${response?.contractedLoad}"
                    currentDueAmount = "${response?.currentDueAmount}"
                    currentLps = "${response?.currentLPS}"
                    currReadingKvah = "${response?.currReadingKvah}"
                    currReadingKwh = "${response?.currReadingKwh}"
                    response?.departmentFixedChg
                    response?.depSubsidyAmt
                    response?.depSubsidyBillUnits

                    disconnectionDate = "${response?.disconnectionDate}"
                    division = "${response?.division}"
                    dueDate = "${response?.dueDate}"
                    "${response?.ecSlabs}"
                    "${response?.edRate}"
                    electricityDuty = "${response?.electricityDuty}"
                    energyCharge = "${response?.energyCharge}"
                    excessDemand = "${response?.excessDemand}"
                    firstDate = "${response?.firstDate}"
                    fixedCharge = "${response?.fixedCharge}"
                    fuelCharge = "${response?.fuelCharge}"
                    greenCess = "${response?.greenCess}"
                    "${response?.greenCessRate}"
                    groupNo = "${response?.groupNo}"
                    lastPaidAmount = "${response?.lastPaidAmount}"
                    lastPaymentDate = "${response?.lastPaymentDate}"
                    totalCappingUnits = "${response?.totalCappingUnits}"
                    remainingCappingUnits = "${response?.remainingCappingUnits}"
                    loadUnit = "${response?.loadUnit}"
                    lpfSurcharge = "${response?.lpfSurcharge}"
                    maxDemand = "${response?.maxDemand}"
                    mcgCharge = "${response?.mcgCharge}"
                    mf = "${response?.mf}"
                    monthYear = "${response?.monthYear}"

                    meterNumber = "${response?.meterNumber}"
                    otherDues = "${response?.otherDues}"
                    pf = "${response?.pf}"
                    prevBillArrears = "${response?.prevBillArrears}"
                    response?.presentMeterStatus
                    "${response?.prstRdgDate}"
                    response?.previousMeterStatus
                    "${response?.prevRdgDate}"
                    "${response?.prevReadingKvah}"
                    "${response?.prevReadingKwh}"
                    provisionalAmount = "${response?.provisionalAmount}"
                    presentReadingDate = "${response?.presentReadingDate}"
                    previousReadingDate = "${response?.previousReadingDate}"
                    previousReadingKvah = "${response?.previousReadingKvah}"
                    previousReadingKwh = "${response?.previousReadingKwh}"
                    response?.saubhagyaAmount
                    scno = "${response?.scno}"
                    secondDate = "${response?.secondDate}"
                    solarWaterRebate = "${response?.solarWaterRebate}"
                    response?.status
                    response?.statusmsg
                    response?.statusMessage
                    subDivision = "${response?.subDivision}"
                    supplyType = "${response?.supplyType}"
                    // Must stay after the supplyType assignment, since it is computed from that
                    // field. A missing supply type is passed as the text "null". The result is the
                    // rate line the print layouts read through energy_charge_rate.
                    supplyTypeCharge = SupplyType_Charge.callMe(supplyType).toString()
                    "${response?.tariffCategory}"
                    thirdDate = "${response?.thirdDate}"
                    totalCappingUnits = "${response?.totalCappingUnits}"
                    totalArrear = "${response?.totalArrear}"
                    voltageSupplyRebate = "${response?.voltageSupplyRebate}"
                    latitude = "${response?.latitude}"
                    longitude = "${response?.longitude}"
                    "${response?.userId}"
                    solarEngChg = "${response?.solarEngChg}"
                    response?.importRecordedKwh
                    response?.importRecordedKvah
                    exportPrstRdgKvah = "${response?.exportPrstRdgKvah}"
                    exportPrevRdgKvah = "${response?.exportPrevRdgKvah}"
                    exportPrstRdgKwh = "${response?.exportPrstRdgKwh}"
                    exportPrevRdgKwh = "${response?.exportPrevRdgKwh}"
                    response?.exportRecordedKvah
                    response?.exportRecordedKwh
                    asdInstallment = "${response?.asdInstallment}"

                    totalSdAmount = "${response?.totalSDAmount}"

                    // A missing or non-numeric instalment counts as 0.0.
                    val installment = asdInstallment.toDoubleOrNull() ?: 0.0
                    // Adds the instalment to the response total. For example, 1200.0 + 250.0
                    // stores "1450.0". rePrintCountSubmit parses this string back into a Double,
                    // and every layout prints it as the total.
                    totalPayableAmount = (response?.totalPayableAmount!!.toDouble() + installment).toString()

                    // The template yields "null" when asdAmount is absent, so both that text and
                    // an empty string map to "0.0". Any other text, numeric or not, is kept as it
                    // is.
                    if ("${response?.asdAmount}".equals("null", ignoreCase = true))
                        asdAmount = "0.0"
                    else if ("${response?.asdAmount}".isEmpty())
                        asdAmount = "0.0"
                    else asdAmount = "${response?.asdAmount}"

                    // Same normalisation as asdAmount. The fppcaSAmt getter exposes this value to
                    // the FPPCA print lines and the image.
                    if ("${response?.fpps}".equals("null", ignoreCase = true))
                        fpps = "0.0"
                    else if ("${response?.fpps}".isEmpty())
                        fpps = "0.0"
                    else fpps = "${response?.fpps}"

                    // A missing or empty fppr becomes "0.0". A numeric value is tested below; a
                    // positive one goes to fppcaRAmt instead of fppr.
                    if ("${response?.fppr}".equals("null", ignoreCase = true))
                        fppr = "0.0"
                    else if ("${response?.fppr}".isEmpty())
                        fppr = "0.0"
                    else {
                        // A positive rebate is kept as a negative amount
                        if ("${response?.fppr}".toDouble() > 0.0) {
                            // The minus sign is prefixed to the text, not computed. For example,
                            // fppr "12.5" stores "-12.5" and keeps the response's own formatting
                            // of the digits.
                            fppcaRAmt = "-${response?.fppr}"
                        } else {
                            // A zero or negative fppr is kept in fppr. fppcaRAmt keeps whatever it
                            // held before, which is "0.0" on a fresh fragment.
                            fppr = "${response?.fppr}"
                        }
                    }

                    // The response field name differs in spelling from this field. Only its
                    // case-insensitive "Y" value matters anywhere in this file.
                    dmdViolationFlag = "${response?.dmdVoilationFlag}"

                    if (dmdViolationFlag.equals("Y", ignoreCase = true)) {
                        // The remark text comes from the stored preference, with "" as the
                        // default. When the flag is not "Y", blankLine keeps its earlier value,
                        // which is one space on a fresh fragment.
                        blankLine = "${SecurePreferences.getStringShared("dviolenceMsg", "")}"
                    }

                    // Each instalment amount includes asdInstallment, for example 800.0 + 250.0
                    // gives "1050.0". A value that does not parse, such as "null", counts as
                    // 0.0.
                    firstAmount = (("${response?.firstAmount}".toDoubleOrNull() ?: 0.0) + installment).toString()
                    secondAmount = (("${response?.secondAmount}".toDoubleOrNull() ?: 0.0) + installment).toString()
                    thirdAmount = (("${response?.thirdAmount}".toDoubleOrNull() ?: 0.0) + installment).toString()

                    // QR code content
                    qrCodeText = Constants.INSTANCE.qrcConsURL + response?.accountNumber
                }

            }
            catch (e: SocketTimeoutException)
            {
                // Only a SocketTimeoutException is caught here. The toast needs
                // fragment.requireContext(), and the return skips both the QR step and the view
                // step, so the progress view stays visible.
                e.printStackTrace()
                // Handle timeout
                Toast.makeText(
                    fragment.requireContext(),
                    "Connection Time out, Please try again",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
                return
            }

            try {
                // Builds the QR content again from the body; it is the same text as qrCodeText.
                // Any exception is swallowed, and headerBitmap keeps its previous value. A null
                // value there later stops buildBillImage from setting hindiBitmap.
                fragment.headerBitmap = QRCodeUtils.generateQRCode(Constants.INSTANCE.qrcConsURL + apiResponse?.body()?.accountNumber, 180)
            } catch (e: Exception) {
                e.toString()
            }

            try {
                // Each view gets the stored field text, so a missing value shows as "null" on
                // screen. tvPeriodfromDate and tvPrevRdgDate both show previousReadingDate.
                fragment.binding.tvBlIssueDate.setText(fragment.blIssueDate)
                fragment.binding.tvBillNumber.setText(fragment.billNumber)
                fragment.binding.tvMonthYear.setText(fragment.monthYear)
                fragment.binding.tvPeriodfromDate.setText(fragment.previousReadingDate)
                fragment.binding.tvToDate.setText(fragment.presentReadingDate)
                fragment.binding.tvDueDate.setText(fragment.dueDate)
                fragment.binding.tvDisconnectionDate.setText(fragment.disconnectionDate)
                fragment.binding.tvAccountNumber.setText(fragment.accountNumber)
                fragment.binding.tvPrevRdgDate.setText(fragment.previousReadingDate)
                fragment.binding.tvPf.setText(fragment.pf)
                fragment.binding.tvBillUnits.setText(fragment.billUnits)
                fragment.binding.tvMaxDemand.setText(fragment.maxDemand)
                fragment.binding.tvBillBasis.setText(fragment.billBasis)
                fragment.binding.tvBilledMonths.setText(fragment.billedMonths)
                fragment.binding.tvEnergyCharge.setText(fragment.energyCharge)
                fragment.binding.tvFixedCharge.setText(fragment.fixedCharge)
                fragment.binding.tvGreenCess.setText(fragment.greenCess)
                fragment.binding.tvMcgCharge.setText(fragment.mcgCharge)
                fragment.binding.tvOtherDues.setText(fragment.otherDues)
                fragment.binding.tvExcessDemand.setText(fragment.excessDemand)
                fragment.binding.tvElectricityDuty.setText(fragment.electricityDuty)
                fragment.binding.tvAdditionalEC.setText(fragment.additionalEc)
                fragment.binding.tvAdditionalSurcharge.setText(fragment.additionalSurcharge)
                fragment.binding.tvCapacitorChargelpfSurcharge.setText(fragment.capacitorCharge)
                fragment.binding.tvFuelCharge.setText(fragment.fuelCharge)
                fragment.binding.tvCurrentLPS.setText(fragment.currentLps)
                fragment.binding.tvProvisionalAmount.setText(fragment.provisionalAmount)
                fragment.binding.tvSolarWaterRebate.setText(fragment.solarWaterRebate)
                fragment.binding.tvCurrentDueAmount.setText(fragment.currentDueAmount)
                fragment.binding.tvTotalArrear.setText(fragment.totalArrear)
                fragment.binding.tvBillAmount.setText(fragment.billAmount)
                fragment.binding.tvLastPaymentDate.setText(fragment.lastPaymentDate)
                fragment.binding.tvLastPaidAmount.setText(fragment.lastPaidAmount)
                fragment.binding.tvDivisionName.setText(fragment.division)
                fragment.binding.tvSubdivisonName.setText(fragment.subDivision)
                fragment.binding.tvName.setText(fragment.consumerName)
                fragment.binding.tvAddress.setText(fragment.address)
                // Joins the two parts with "/" only when both are non-empty. Otherwise the else
                // branch just concatenates them; its inner test repeats the outer one and is false
                // there, so no slash appears. For example, "LT2" and "17.1" give "LT2/17.1", and
                // "LT2" with "" gives "LT2". The four reading pairs below follow the same rule.
                fragment.binding.tvCategorysupplytype.text =
                    if (fragment.categoryCode.isNotEmpty() && fragment.supplyType.isNotEmpty())
                        "${fragment.categoryCode}/${fragment.supplyType}"
                    else "${fragment.categoryCode}${if (fragment.categoryCode.isNotEmpty() && fragment.supplyType.isNotEmpty()) "/" else ""}${fragment.supplyType}"
                fragment.binding.tvLoad.setText(fragment.contractedLoad)
                fragment.binding.tvMeternumber.setText(fragment.meterNumber)
                fragment.binding.tvPresentkwhkvah.text =
                    if (fragment.currReadingKwh.isNotEmpty() && fragment.currReadingKvah.isNotEmpty())
                        "${fragment.currReadingKwh}/${fragment.currReadingKvah}"
                    else "${fragment.currReadingKwh}${if (fragment.currReadingKwh.isNotEmpty() && fragment.currReadingKvah.isNotEmpty()) "/" else ""}${fragment.currReadingKvah}"
                fragment.binding.tvPreviouskwhkvah.text =
                    if (fragment.previousReadingKwh.isNotEmpty() && fragment.previousReadingKvah.isNotEmpty()
                    )
                        "${fragment.previousReadingKwh}/${fragment.previousReadingKvah}"
                    else "${fragment.previousReadingKwh}${if (fragment.previousReadingKwh.isNotEmpty() && fragment.previousReadingKvah.isNotEmpty()
                        ) "/" else ""}${fragment.previousReadingKvah}"
                fragment.binding.tvPresentExportkwhkvah.text =
                    if (fragment.exportPrstRdgKwh.isNotEmpty() && fragment.exportPrstRdgKvah.isNotEmpty()
                    )
                        "${fragment.exportPrstRdgKwh}/${fragment.exportPrstRdgKvah}"
                    else "${fragment.exportPrstRdgKwh}${if (fragment.exportPrstRdgKwh.isNotEmpty() && fragment.exportPrstRdgKvah.isNotEmpty()
                        ) "/" else ""}${fragment.exportPrstRdgKvah}"
                fragment.binding.tvPreviousExportkwhkvah.text =
                    if (fragment.exportPrevRdgKwh.isNotEmpty() && fragment.exportPrevRdgKvah.isNotEmpty()
                    )
                        "${fragment.exportPrevRdgKwh}/${fragment.exportPrevRdgKvah}"
                    else "${fragment.exportPrevRdgKwh}${if (fragment.exportPrevRdgKwh.isNotEmpty() && fragment.exportPrevRdgKvah.isNotEmpty()
                        ) "/" else ""}${fragment.exportPrevRdgKvah}"
                // Shows billUnits, the same value as tvBillUnits above.
                fragment.binding.tvConsumedunits.setText(fragment.billUnits)
                fragment.binding.tvArrearlps.setText(fragment.prevBillArrears)
                fragment.binding.tvSolarEngChg.setText(fragment.solarEngChg)
                fragment.binding.tvAsdInstallment.setText(fragment.asdInstallment)
                // The bill layout becomes visible and the progress view is hidden only after every
                // text is set. The bill image is built last, from the filled fields.
                fragment.binding.billLayout.visibility = View.VISIBLE
                fragment.binding.progressLayout.visibility = View.GONE
                fragment.buildBillImage()
            }

            catch (e: SocketTimeoutException)
            {
                // Same toast as the first catch. This step is the last one, so no return is
                // needed.
                e.printStackTrace()
                // Handle timeout
                Toast.makeText(
                    fragment.requireContext(),
                    "Connection Time out, Please try again",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }


        /**
         * Sends one string to the bound service after casting dataSource to ImagePrinter. The
         * "ST", 24 and printCallback arguments are passed through unchanged. With no service bound
         * it returns silently. Any exception from the cast or the call is printed and dropped, so
         * callers are not told that a line was lost.
         */
        fun printText(fragment: BillPrintFragment, text: String) {
            fragment.dataSource?.let { ds ->
                try {
                    (ds as ImagePrinter).printText(text, "ST", 24, fragment.printCallback)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
            }
        }

    }

    lateinit var toDate: String
    lateinit var fromDate:String
    // The print layouts read these values under other names than fillBillFields stores them.
    val connectionNo: String get() = scno
    lateinit var accountNumber2: String
    lateinit var prevBalance :String
    val mfValue: String get() = mf
    val pfValue: String get() = pf
    lateinit var previousKwh: String
    lateinit var previousKvah: String
    lateinit var currentLps2 : String
    lateinit var maximumDemand : String
    /**
     * Joins contractedLoad and loadUnit with no space. For example, "5" and "KW" give "5KW".
     */
    val contractedLoadUnit: String get() = "$contractedLoad$loadUnit"
    lateinit var supplyType2: String
    /**
     * The Bluetooth address that printBill() and printBill(Bitmap) connect to. setDeviceAddress
     * writes the separate field printer, which only printBill3 reads.
     */
    var printerAddress: String? = null
    lateinit var greenCess2:String
    val voltageSurcharge: String get() = voltageSupplyRebate
    lateinit var lpfSurcharge2:String
    lateinit var otherDues2:String
    lateinit var solarRebate:String
    lateinit var fixedCharge2:String
    lateinit var previousPayment:String
    lateinit var paymentDate:String
    lateinit var billAmountText:String
    lateinit var rCap :String
    lateinit var subdivision:String
    lateinit var applicationNumber:String
    lateinit var totalSdAmount2:String
    lateinit var meterNo2 : String
    lateinit var blIssueDate2:String
    lateinit var dueDate2 : String
    lateinit var blIssueDate3:String
    lateinit var dueDate3 : String
    lateinit var fppcaSurcharge: String
    lateinit var bankName: String
    val meterNo: String get() = meterNumber
    lateinit var consumerNumber: String
    lateinit var billMonth: String
    lateinit var billingPeriod: String
    lateinit var billMonth2: String
    /**
     * Address used by printBill3. It is set through setDeviceAddress.
     */
    var printer: String? = null
    lateinit var division2: String
    lateinit var billAmountTextValue: String
    lateinit var billPeriod: String
    lateinit var consumerName2: String
    lateinit var vm: BillingViewModel
    lateinit var issueDate: String
    val additionalEC: String get() = additionalEc
    lateinit var billUnitsRaw: String
    /**
     * Reads appVersion, which is lateinit. onCreateView must have set it before buildBillImage or
     * any layout reads this getter.
     */
    val appVersionNumber: String get() = appVersion
    lateinit var commonMessageInBillPrint: String
    /** The energy charge rate line: the rate fillBillFields looks up for the supply type. */
    val energy_charge_rate: String get() = supplyTypeCharge
    /**
     * The FPPCA line value, normalised by fillBillFields so that a missing fpps prints as "0.0".
     */
    val fppcaSAmt: String get() = fpps
    var checkBox: CheckBox? = null
    lateinit var appVersion: String
    /** The stored common message, kept in commonMessageInBillPrint where the print layouts read it. */
    var commonMessage: String
        get() = commonMessageInBillPrint
        set(value) { commonMessageInBillPrint = value }
    lateinit var checkbox_billImg: CheckBox
    val currentLPS: String get() = currentLps
    lateinit var remarkLine: String
    var sdInstallment: String? = null
    var lpsAmount: String? = null
    var billMonthName: String? = null
    lateinit var ebillStatus: String
    lateinit var secondaryRemark: String

    /**
     * Writes the bill as fixed-width text over a Bluetooth connection. The selectFirmware
     * preference picks the layout. Exactly "V2" gives the wider layout with import/export reading
     * pairs; anything else, including a missing value, gives the narrower one with import readings
     * only. Each layout formats all its lines first and then writes them in order, with 100 ms
     * pauses between batches. The QR code and the optional logo follow the text.
     */
    fun printBill()
    {
        // The value passed to connect comes from printerAddress. When it is null or empty, nothing is
        // printed and the missing-printer handling runs instead.
        if (!printerAddress.isNullOrEmpty()) {
            val bluetoothPrinter = BluetoothPrinter()
            bluetoothPrinter.pause()
            bluetoothPrinter.connect(printerAddress)
            try {

            bluetoothPrinter.pause()

            val printer = ReceiptPrinter()
            // ReceiptPrinter wraps the connection. Text lines go through printer.printer.write,
            // while alignment, the QR code and bitmaps go through ReceiptPrinter's own methods.
            printer.setPrinter(bluetoothPrinter);

            String.format(" %n")

            // A missing preference is read as null, and toString turns it into "null". The
            // comparison below is case-sensitive, so "v2" also falls to the narrow layout.
            val selectedFirmware = SecurePreferences.getStringShared("selectFirmware", null)

            if (selectedFirmware.toString() == "V2") {
                // printExtraNewLine defaults to true. When it is false these strings are empty,
                // and the writes guarded by the same preference below are skipped.
                val newLine =
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        String.format(" %n")
                    } else {
                        ""
                    }

                val billNoLine = String.format(" %n%n%n")
                // %-16s pads a value on the right to 16 columns but never cuts a longer one. Only
                // values passed through take() are truncated.
                val billNo = String.format("BILL NO      :%-16s%n", billNumber)
                val connectionNoLine = String.format("CONNECTION NO:%-14s%n", connectionNo)
                val accountNoLine = String.format("ACCOUNT NO   :%-16s%n", accountNumber)
                val meterNoLine = String.format("METER NO     :%-16s%n", meterNo)
                val categoryCodeLine =
                    String.format("CATEGORY     :%-16s%n", categoryCode)
                val sanctionedLoadLine =
                    String.format("SANCTIONED LOAD:%-16s%n", contractedLoadUnit)
                val supplyTypeLine = String.format("SUPPLY TYPE  :%-16s%n", supplyType)
                val frmDateLine =
                    String.format("FROM DATE    :%-16s%n", previousReadingDate)
                val toDateLine = String.format("TO DATE      :%-16s%n", presentReadingDate)
                val billedDaysLine = String.format("BILLED DAYS  :%-16s%n", billedMonths)
                val billMonthLine = String.format("BILL MONTH   :%-16s%n", monthYear)
                val dueDateLine = String.format("DUE DATE     :%-16s%n", dueDate)
                val discDateLine =
                    String.format("DISC. DATE   :%-16s%n", disconnectionDate)
                // take(16) in a 17-column field leaves at least one trailing space after the
                // division name. For example, a 20-letter name prints as its first 16 letters plus
                // a space. The subdivision line follows the same pattern.
                val divisionLine =
                    String.format("DIVISION     :%-17s%n", division.take(16))
                val subDivisionLine = String.format(
                    "SUBDIVISION  :%-17s%n",
                    subDivision.take(16)
                )
                val nameLine =
                    String.format("NAME         :%-17s%n", consumerName.take(17))
                val addressLine =
                    String.format("ADDRESS      :%-48s%n", address.take(48))

                // mf and pf are each left-aligned in 8 columns with a fixed gap between them. A
                // value longer than 8 pushes the PF label to the right.
                val mfPfLine = String.format("MF :%-8s       PF :%-8s%n", mfValue, pfValue)

                val prevBillLine = String.format(" %n%n%n")

                // Each reading prints import and export separated by "/", for example "10234/512".
                // No width is applied, so the line grows with the values.
                val currReadingLine = String.format(
                    "CURRENT KWH(I/E):%s/%s%n",
                    currReadingKwh,
                    exportPrstRdgKwh
                )
                val prevReadingLine = String.format(
                    "PREVIOUS KWH(I/E):%s/%s%n",
                    previousReadingKwh,
                    exportPrevRdgKwh
                )

                val currReadingKvahLine = String.format(
                    "CURRENT KVAH(I/E):%s/%s%n",
                    currReadingKvah,
                    exportPrstRdgKvah
                )
                val prevReadingKvahLine = String.format(
                    "PREVIOUS KVAH(I/E):%s/%s%n",
                    previousReadingKvah,
                    exportPrevRdgKvah
                )
                // %13s right-aligns within 13 columns. For example, "250" becomes ten spaces
                // followed by "250".
                val consumptionKwhLine =
                    String.format("CONSUMPTION KWH :%13s%n", billedUnitsKwh)

                val maximumDemandLine = String.format("MAXIMUM DEMAND  :%13s%n", maxDemand)
                val billBasisLine = String.format("BILL BASIS     :%13s%n", billBasis)

                val prevNetLine = String.format(" %n%n%n")
                val energyChargeLine =
                    String.format("ENERGY CHARGE    :%10s%n", energyCharge)
                // The rate text from supplyTypeCharge, left-aligned in 30 columns. A longer text
                // is not cut.
                val energyChargeRLine =
                    String.format("%-30s%n", energy_charge_rate)
                val fixedChargeLine =
                    String.format("FIXED CHARGE     :%10s%n", fixedCharge)

                val excessDemandLine = String.format("EXCESS FIX. CHG  :%10s%n", excessDemand)
                val electricityDutyLine = String.format("E.D              :%10s%n", electricityDuty)
                val fuelChargeLine = String.format("FUEL CHARGE      :%10s%n", fuelCharge)
                // The refund line prints fppcaRAmt, so it shows the negated positive rebate or
                // "0.0". The next line prints fpps.
                val fppcaRefundLine = String.format("FPPCA(REFUND)    :%10s%n", fppcaRAmt)
                val fppcaLine = String.format("FPPCA            :%10s%n", fppcaSAmt)
                val greenCessLine = String.format("GREEN CESS       :%10s%n", greenCess)
                val voltageSurchargeLine = String.format("VOLTAGE S/C      :%10s%n", voltageSupplyRebate)
                val lpfSurchargeLine = String.format("LPF SURCHARGE    :%10s%n", lpfSurcharge)
                val otherDuesLine = String.format("OTHER DUES       :%10s%n", otherDues)
                val solarWaterRebateLine = String.format("SOLAR REBATE     :%10s%n", solarWaterRebate)
                val provAdjLine = String.format("PROV. AMT ADJ.   :%10s%n", provisionalAmount)
                val currentBillLine = String.format("CURRENT BILL     :%10s%n", currentDueAmount)
                val curLpsLine = String.format("CURRENT LPS      :%10s%n", currentLps)
                // The line labelled APPS prints additionalEc through the additionalEC getter.
                val arrearPrevBillLine = String.format("APPS             :%10s%n",additionalEC)

                val totalAmountLine = String.format("PREV BALANCE     :%10s%n", prevBillArrears)
                val asdLine = String.format("ASD INSTALLMENT  :%10s%n", asdInstallment)
                // totalPayableAmount already includes asdInstallment, so the instalment on the
                // line above is also part of this total.
                val totalLine = String.format("Total BILL AMOUNT:%10s%n", totalPayableAmount)
                val previousPaymentLine = String.format("PREVIOUS PAYMENT :%10s%n", lastPaidAmount)
                val paymentDateLine = String.format("PAYMENT DATE     :%10s%n", lastPaymentDate)


                // The capping line has text only for supply types that begin with "0.", "00.",
                // "17." or "18.". "00." needs its own test because "00.5" does not start with
                // "0.". For supplyType "17.1" with 300 total and 120 remaining units, it reads
                // "T.CAP:300  R.CAP:120". For any other type an empty line is still written.
                val rStringLine = if (supplyType?.startsWith("0.") == true
                    || supplyType?.startsWith("00.") == true
                    || supplyType?.startsWith("17.") == true
                    || supplyType?.startsWith("18.") == true
                ) {
                    "T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
                } else {
                    ""
                }
                val totalCappingLine = String.format("%s%n", rStringLine)
                // %50s right-aligns the stored common message in 50 columns. An empty message
                // gives 50 spaces.
                val commentLine = String.format("%50s%n", commonMessageInBillPrint)

                // This line is written only when dmdViolationFlag is "Y" in any case. The text
                // comes from blankLine padded to 48 columns.
                val remarkLine = String.format("%-48s%n", blankLine)

                val NoticeLine = String.format(" %n%n")
                val conNumberLine = String.format("CONNECTION NO  :%14s%n", connectionNo)
                val accNumberLine = String.format(
                    "ACCOUNT NO     :%14s%n",
                    accountNumber
                )
                val totalAmountLine2 = String.format(
                    "Total Bill AMT :%14s%n",
                    totalPayableAmount
                )
                val billDateLine = String.format(
                    "BILL DATE      :%14s%n",
                    blIssueDate
                )
                val dueDateLine2 = String.format(
                    "DUE DATE       :%14s%n",
                    dueDate
                )
                val asdRequiredLine =
                    String.format("ASD RQD        :%14s%n", asdAmount)
                val depositedLine = String.format(
                    "DEPOSITED SD   :%14s%n",
                    totalSdAmount
                )
                // The version number is prefixed with "v", left-aligned in 9 columns and placed
                // after a fixed run of spaces.
                val versionNumberLine =
                    String.format("                     v%-9s%n", appVersionNumber)



                val newLine2 =
                    if (SecurePreferences.getBooleanShared(
                            "printExtraNewLine",
                            true
                        )
                    ) {
                        String.format(" %n")
                    } else {
                        ""
                    }

                val newLine3 =
                    if (SecurePreferences.getBooleanShared(
                            "printExtraNewLine",
                            true
                        )
                    ) {
                        String.format(" %n")
                    } else {
                        ""
                    }



                // The two leading extra lines are written only when printExtraNewLine is true,
                // which is also its default.
                if (SecurePreferences.getBooleanShared(
                        "printExtraNewLine",
                        true
                    )
                ) {
                    // The count passed is the string's character count. For ASCII text this equals
                    // the number of bytes toByteArray produces.
                    printer.printer.write(newLine.toByteArray(), newLine.length)
                    printer.printer.write(newLine.toByteArray(), newLine.length)
                }
                printer.printer.write(billNoLine.toByteArray(), billNoLine.length)
                printer.printer.write(billNo.toByteArray(), billNo.length)
                printer.printer.write(connectionNoLine.toByteArray(), connectionNoLine.length)
                printer.printer.write(accountNoLine.toByteArray(), accountNoLine.length)
                printer.printer.write(meterNoLine.toByteArray(), meterNoLine.length)
                printer.printer.write(categoryCodeLine.toByteArray(), categoryCodeLine.length)
                printer.printer.write(sanctionedLoadLine.toByteArray(), sanctionedLoadLine.length)
                printer.printer.write(supplyTypeLine.toByteArray(), supplyTypeLine.length)
                printer.printer.write(frmDateLine.toByteArray(), frmDateLine.length)
                // Thread.sleep blocks the calling thread for 100 ms between batches of writes. In
                // this file printBill is reached only through handlePrintClick, which
                // rePrintCountSubmit runs on Dispatchers.IO.
                Thread.sleep(100)
                printer.printer.write(toDateLine.toByteArray(), toDateLine.length)
                printer.printer.write(billedDaysLine.toByteArray(), billedDaysLine.length)
                printer.printer.write(billMonthLine.toByteArray(), billMonthLine.length)
                printer.printer.write(dueDateLine.toByteArray(), dueDateLine.length)
                printer.printer.write(discDateLine.toByteArray(), discDateLine.length)
                printer.printer.write(divisionLine.toByteArray(), divisionLine.length)
                printer.printer.write(subDivisionLine.toByteArray(), subDivisionLine.length)
                printer.printer.write(nameLine.toByteArray(), nameLine.length)
                printer.printer.write(addressLine.toByteArray(), addressLine.length)
                printer.printer.write(mfPfLine.toByteArray(), mfPfLine.length)
                // prevBillLine and prevNetLine are each " %n%n%n". They put a gap of three line
                // breaks between sections.
                printer.printer.write(prevBillLine.toByteArray(), prevBillLine.length)
                printer.printer.write(currReadingLine.toByteArray(), currReadingLine.length)
                printer.printer.write(prevReadingLine.toByteArray(), prevReadingLine.length)
                printer.printer.write(currReadingKvahLine.toByteArray(), currReadingKvahLine.length)
                printer.printer.write(prevReadingKvahLine.toByteArray(), prevReadingKvahLine.length)
                Thread.sleep(100)
                printer.printer.write(maximumDemandLine.toByteArray(), maximumDemandLine.length)
                printer.printer.write(billBasisLine.toByteArray(), billBasisLine.length)
                printer.printer.write(consumptionKwhLine.toByteArray(), consumptionKwhLine.length)
                printer.printer.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.printer.write(energyChargeLine.toByteArray(), energyChargeLine.length)
                printer.printer.write(energyChargeRLine.toByteArray(), energyChargeRLine.length)
                printer.printer.write(fixedChargeLine.toByteArray(), fixedChargeLine.length)
                Thread.sleep(100)
                printer.printer.write(excessDemandLine.toByteArray(), excessDemandLine.length)
                printer.printer.write(electricityDutyLine.toByteArray(), electricityDutyLine.length)
                printer.printer.write(fuelChargeLine.toByteArray(), fuelChargeLine.length)
                printer.printer.write(fppcaRefundLine.toByteArray(), fppcaRefundLine.length)
                printer.printer.write(fppcaLine.toByteArray(), fppcaLine.length)
                printer.printer.write(greenCessLine.toByteArray(), greenCessLine.length)
                printer.printer.write(voltageSurchargeLine.toByteArray(), voltageSurchargeLine.length)
                printer.printer.write(lpfSurchargeLine.toByteArray(), lpfSurchargeLine.length)
                printer.printer.write(otherDuesLine.toByteArray(), otherDuesLine.length)
                printer.printer.write(solarWaterRebateLine.toByteArray(), solarWaterRebateLine.length)
                printer.printer.write(provAdjLine.toByteArray(), provAdjLine.length)
                // The printed order is set by these writes, not by the order of the declarations
                // above. Here the APPS line comes before CURRENT BILL.
                printer.printer.write(arrearPrevBillLine.toByteArray(), arrearPrevBillLine.length)
                printer.printer.write(currentBillLine.toByteArray(), currentBillLine.length)
                printer.printer.write(curLpsLine.toByteArray(), curLpsLine.length)
                printer.printer.write(totalAmountLine.toByteArray(), totalAmountLine.length)
                printer.printer.write(asdLine.toByteArray(), asdLine.length)
                printer.printer.write(totalLine.toByteArray(), totalLine.length)
                printer.printer.write(previousPaymentLine.toByteArray(), previousPaymentLine.length)
                printer.printer.write(paymentDateLine.toByteArray(), paymentDateLine.length)
                Thread.sleep(100)
                printer.printer.write(totalCappingLine.toByteArray(), totalCappingLine.length)
                printer.printer.write(commentLine.toByteArray(), commentLine.length)
                // The remark line is written only for a "Y" flag in any case. It carries
                // blankLine, which fillBillFields filled from the stored message.
                if (dmdViolationFlag.equals("Y", ignoreCase = true))
                    printer.printer.write(remarkLine.toByteArray(), remarkLine.length)

                Thread.sleep(100)



                printer.printer.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.printer.write(conNumberLine.toByteArray(), conNumberLine.length)
                printer.printer.write(asdRequiredLine.toByteArray(), asdRequiredLine.length)
                printer.printer.write(depositedLine.toByteArray(), depositedLine.length)
                // centerAlign is called just before the QR code, which encodes qrCodeText, that
                // is, qrcConsURL plus the account number.
                printer.centerAlign()
                printer.printQrCode(qrCodeText.toString())
                printer.printer.write(versionNumberLine.toByteArray(), versionNumberLine.length)
                printer.printer.write(prevNetLine.toByteArray(), prevNetLine.length)
                if (SecurePreferences.getBooleanShared(
                        "printExtraNewLine",
                        true
                    )
                ) {
                    printer.printer.write(newLine2.toByteArray(), newLine2.length)
                    printer.printer.write(newLine3.toByteArray(), newLine3.length)
                }

            } else {
                // The narrow layout uses shorter labels and widths, such as 12-column values and
                // division.take(12). It prints import readings without export values and has no
                // extra-newline padding at either end.
                val billNoLine = String.format(" %n%n%n")
                val billNo = String.format("BILL NO   :%-12s%n", billNumber)
                val connectionNoLine = String.format("CONN. NO:%14s%n", connectionNo)
                val accountNoLine = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val meterNoLine = String.format("METER NO  :%-12s%n", meterNo)
                val categoryCodeLine =
                    String.format("CATEGORY  :%-12s%n", categoryCode)
                val sanctionedLoadLine =
                    String.format("SANCTIONED LOAD:%-7s%n", contractedLoadUnit)
                val supplyTypeLine = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val frmDateLine =
                    String.format("FROM DATE :%-12s%n", previousReadingDate)
                val toDateLine = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val billedDaysLine = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val billMonthLine = String.format("BILL MONTH:%-12s%n", monthYear)
                val dueDateLine = String.format("DUE DATE  :%-12s%n", dueDate)
                val discDateLine =
                    String.format("DISC. DATE:%-12s%n", disconnectionDate)
                val divisionLine =
                    String.format("DIVISION  :%-12s%n", division.take(12))
                val subDivisionLine = String.format(
                    "SUBDIVISION:%-11s%n",
                    subDivision.take(11)
                )
                val nameLine =
                    String.format("NAME      :%-12s%n", consumerName.take(12))
                val addressLine =
                    String.format("ADDRESS   :%-36s%n", address.take(32))

                val mfPfLine = String.format("MF :%-5s    PF :%-6s%n", mfValue, pfValue)

                val prevBillLine = String.format(" %n%n%n")

                val currReadingLine = String.format("CUR KWH(I)  :%10s%n", currReadingKwh)
                val prevReadingLine = String.format("PREV KWH(I) :%10s%n", previousReadingKwh)

                val currReadingKvahLine =
                    String.format("CUR KVAH(I) :%10s%n", currReadingKvah)
                val prevReadingKvahLine =
                    String.format("PREV KVAH(I):%10s%n", previousReadingKvah)
                val maximumDemandLine = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val billBasisLine = String.format("BILL BASIS  :%10s%n", billBasis)
                val consumptionKwhLine =
                    String.format("CONSUM. KWH :%8s%n", billedUnitsKwh)

                val prevNetLine = String.format(" %n%n%n")
                val energyChargeLine =
                    String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val energyChargeRLine =
                    String.format("%-22s%n", energy_charge_rate)
                val fixedChargeLine =
                    String.format("FIXED CHARGE :%9s%n", fixedCharge)

                val excessDemandLine = String.format("EX. FIX.CHG  :%9s%n", excessDemand)
                val electricityDutyLine = String.format("E.D          :%9s%n", electricityDuty)
                val fuelChargeLine = String.format("FUEL CHG  :%9s%n", fuelCharge)
                val fppcaRefundLine = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val fppcaLine = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val greenCessLine = String.format("GREEN CESS   :%9s%n", greenCess)
                val voltageSurchargeLine = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val lpfSurchargeLine = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val otherDuesLine = String.format("OTHER DUES   :%9s%n", otherDues)
                val solarWaterRebateLine = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val provAdjLine = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val currentBillLine = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val curLpsLine = String.format("CURRENT LPS  :%9s%n", currentLps)
                val arrearPrevBillLine = String.format("APPS         :%9s%n",additionalEC)

                val totalAmountLine = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val asdLine = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val totalLine =
                    String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val previousPaymentLine =
                    String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val paymentDateLine =
                    String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val rStringLine = if (supplyType?.startsWith("0.") == true
                    || supplyType?.startsWith("00.") == true
                    || supplyType?.startsWith("17.") == true
                    || supplyType?.startsWith("18.") == true
                ) {
                    "T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
                } else {
                    ""
                }
                val totalCappingLine = String.format("%s%n", rStringLine)
                val commentLine = String.format("%45s%n", commonMessageInBillPrint)

                // This layout pads the remark to 46 columns instead of 48. It is written only for
                // a "Y" flag.
                val remarkLine = String.format("%-46s%n", blankLine)

                val NoticeLine = String.format(" %n%n")
                val conNumberLine = String.format("CONN. NO:%14s%n", connectionNo)
                val accNumberLine = String.format(
                    "ACCOUNT NO:%12s%n",
                    accountNumber
                )
                val totalAmountLine2 = String.format(
                    "T.Bill AMT:%12s%n",
                    totalPayableAmount
                )
                val billDateLine = String.format(
                    "BILL DATE  :%12s%n",
                    blIssueDate
                )
                val dueDateLine2 = String.format(
                    "DUE DATE   :%12s%n",
                    dueDate
                )
                val asdRequiredLine =
                    String.format("ASD RQD    :%12s%n", asdAmount)
                val depositedLine = String.format(
                    "DEPOSITED SD :%9s%n",
                    totalSdAmount
                )
                val versionNumberLine =
                    String.format("              v%-9s%n", appVersionNumber)

                // The write order matches the V2 branch except that the capping line comes before
                // the comment, with no preference-controlled padding.
                printer.printer.write(billNoLine.toByteArray(), billNoLine.length)
                printer.printer.write(billNo.toByteArray(), billNo.length)
                printer.printer.write(connectionNoLine.toByteArray(), connectionNoLine.length)
                printer.printer.write(accountNoLine.toByteArray(), accountNoLine.length)
                printer.printer.write(meterNoLine.toByteArray(), meterNoLine.length)
                printer.printer.write(categoryCodeLine.toByteArray(), categoryCodeLine.length)
                printer.printer.write(sanctionedLoadLine.toByteArray(), sanctionedLoadLine.length)
                Thread.sleep(100)
                printer.printer.write(supplyTypeLine.toByteArray(), supplyTypeLine.length)
                printer.printer.write(frmDateLine.toByteArray(), frmDateLine.length)
                printer.printer.write(toDateLine.toByteArray(), toDateLine.length)
                printer.printer.write(billedDaysLine.toByteArray(), billedDaysLine.length)
                printer.printer.write(billMonthLine.toByteArray(), billMonthLine.length)
                printer.printer.write(dueDateLine.toByteArray(), dueDateLine.length)
                printer.printer.write(discDateLine.toByteArray(), discDateLine.length)
                printer.printer.write(divisionLine.toByteArray(), divisionLine.length)
                printer.printer.write(subDivisionLine.toByteArray(), subDivisionLine.length)
                printer.printer.write(nameLine.toByteArray(), nameLine.length)
                printer.printer.write(addressLine.toByteArray(), addressLine.length)
                Thread.sleep(100)
                printer.printer.write(mfPfLine.toByteArray(), mfPfLine.length)
                printer.printer.write(prevBillLine.toByteArray(), prevBillLine.length)
                printer.printer.write(currReadingLine.toByteArray(), currReadingLine.length)
                printer.printer.write(prevReadingLine.toByteArray(), prevReadingLine.length)
                printer.printer.write(currReadingKvahLine.toByteArray(), currReadingKvahLine.length)
                printer.printer.write(prevReadingKvahLine.toByteArray(), prevReadingKvahLine.length)
                printer.printer.write(maximumDemandLine.toByteArray(), maximumDemandLine.length)
                printer.printer.write(billBasisLine.toByteArray(), billBasisLine.length)
                printer.printer.write(consumptionKwhLine.toByteArray(), consumptionKwhLine.length)
                printer.printer.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.printer.write(energyChargeLine.toByteArray(), energyChargeLine.length)
                printer.printer.write(energyChargeRLine.toByteArray(), energyChargeRLine.length)
                printer.printer.write(fixedChargeLine.toByteArray(), fixedChargeLine.length)
                Thread.sleep(100)
                printer.printer.write(excessDemandLine.toByteArray(), excessDemandLine.length)
                printer.printer.write(electricityDutyLine.toByteArray(), electricityDutyLine.length)
                printer.printer.write(fuelChargeLine.toByteArray(), fuelChargeLine.length)
                printer.printer.write(fppcaRefundLine.toByteArray(), fppcaRefundLine.length)
                printer.printer.write(fppcaLine.toByteArray(), fppcaLine.length)
                printer.printer.write(greenCessLine.toByteArray(), greenCessLine.length)
                printer.printer.write(voltageSurchargeLine.toByteArray(), voltageSurchargeLine.length)
                printer.printer.write(lpfSurchargeLine.toByteArray(), lpfSurchargeLine.length)
                printer.printer.write(otherDuesLine.toByteArray(), otherDuesLine.length)
                printer.printer.write(solarWaterRebateLine.toByteArray(), solarWaterRebateLine.length)
                printer.printer.write(provAdjLine.toByteArray(), provAdjLine.length)
                Thread.sleep(100)
                printer.printer.write(arrearPrevBillLine.toByteArray(), arrearPrevBillLine.length)
                printer.printer.write(currentBillLine.toByteArray(), currentBillLine.length)
                printer.printer.write(curLpsLine.toByteArray(), curLpsLine.length)
                printer.printer.write(totalAmountLine.toByteArray(), totalAmountLine.length)
                printer.printer.write(asdLine.toByteArray(), asdLine.length)
                printer.printer.write(totalLine.toByteArray(), totalLine.length)
                printer.printer.write(previousPaymentLine.toByteArray(), previousPaymentLine.length)
                printer.printer.write(paymentDateLine.toByteArray(), paymentDateLine.length)
                printer.printer.write(totalCappingLine.toByteArray(), totalCappingLine.length)
                Thread.sleep(100)
                printer.printer.write(commentLine.toByteArray(), commentLine.length)
                if (dmdViolationFlag.equals("Y", ignoreCase = true))
                    printer.printer.write(remarkLine.toByteArray(), remarkLine.length)

                printer.printer.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.printer.write(conNumberLine.toByteArray(), conNumberLine.length)
                printer.printer.write(asdRequiredLine.toByteArray(), asdRequiredLine.length)
                printer.printer.write(depositedLine.toByteArray(), depositedLine.length)
                printer.centerAlign()
                printer.printQrCode(qrCodeText.toString())

                printer.printer.write(versionNumberLine.toByteArray(), versionNumberLine.length)
                printer.printer.write(prevNetLine.toByteArray(), prevNetLine.length)
            }
            // Runs after either layout, after the version line and still inside the try, so the
            // finally close also follows a failed logo print.
            logoBitmap?.let { bitmap ->
                printer.centerAlign()
                printer.printBitmapDithered(bitmap)
                Thread.sleep(100)
            }
            } finally {
                // The connection is closed after every line and the logo have been written, or
                // when a write fails.
                bluetoothPrinter.close()
            }
        }else{
            // Both helpers post to the UI thread, so this branch works even when printBill is
            // running on an IO thread. The toast comes first, then the printer list dialog.
            handleMissingPrinter()
            showPrinterList()
        }


    }

    

    /**
     * Stores the address in printer, which is read only by printBill3, not in printerAddress.
     */
    fun setDeviceAddress(address: String) {
        printer = address
    }

    private var deviceName: String? = null

    fun setDeviceName(name: String) {
        deviceName = name
    }

    // Sends the bill layout to the printer line by line.
    fun printBill2() {

        // Each printText call is a separate service call. With no service bound every call returns
        // silently, so this method then prints nothing and reports nothing. Values are not padded;
        // only division, subdivision, name and address are cut with take().
        addNewLines(5)
        printText(this, "BILL NO     : $billNumber")
        printText(this, "CONNECTION NO: $scno")
        printText(this, "ACCOUNT NO   : $accountNumber")
        printText(this, "METER NO     : $meterNumber")
        printText(this, "CATEGORY     : $categoryCode")
        // Prints the same text as the contractedLoadUnit getter.
        printText(this, "CONTRACTED LOAD: ${contractedLoad}${loadUnit}")
        printText(this, "SUPPLY TYPE  : $supplyType")
        printText(this, "FROM DATE    : $previousReadingDate")
        printText(this, "TO DATE      : $presentReadingDate")
        printText(this, "BILLED DAYS  : $billedMonths")
        printText(this, "BILL MONTH   : $monthYear")
        printText(this, "DUE DATE     : $dueDate")
        printText(this, "DISC. DATE   : $disconnectionDate")
        printText(this, "DIVISION     : ${division.take(16)}")
        printText(this, "SUBDIVISION  : ${subDivision.take(16)}")
        printText(this, "NAME         : ${consumerName.take(24)}")
        printText(this, "ADDRESS      : ${address.take(58)}")
        printText(this, "MF : $mf       PF : $pf")

        // Sent as one string of six line breaks in a single service call.
        addNewLines(6)

        printText(this, "CURRENT KWH(I)  : $currReadingKwh")
        printText(this, "PREVIOUS KWH(I) : $previousReadingKwh")
        printText(this, "CURRENT KVAH(I) : $currReadingKvah")
        printText(this, "PREVIOUS KVAH(I): $previousReadingKvah")
        printText(this, "CONSUMPTION KWH : $billedUnitsKwh")
        printText(this, "MAXIMUM DEMAND : $maxDemand")
        printText(this, "BILL BASIS     : $billBasis")

        addNewLines(5)

        // Here the rate text is printed before the energy charge. The Bluetooth layouts print it
        // after that charge.
        printText(this, energy_charge_rate)
        printText(this, "ENERGY CHARGE(+) : $energyCharge")
        printText(this, "FIXED CHARGE(+)  : $fixedCharge")
        printText(this, "EXCESS DEMAND(+) : $excessDemand")
        printText(this, "E.D(+)           : $electricityDuty")
        printText(this, "GREEN CESS(+)    : $greenCess")
        printText(this, "APPS(+)          : $additionalEC")
        printText(this, "PROV. AMT ADJ.   : $provisionalAmount")
        printText(this, "LPF SURCHARGE(+) : $lpfSurcharge")

        printText(this, "FPPCA(+)         : $fppcaSAmt")
        printText(this, "FPPCA(REFUND)(-) : $fppcaRAmt")
        printText(this, "VOLTAGE S/C(-)   : $voltageSupplyRebate")
        printText(this, "SOLAR REBATE(-)  : $solarWaterRebate")
        printText(this, "OTHER DUES(+/-)  : $otherDues")
        printText(this, "CURRENT BILL     : $currentDueAmount")

        addNewLines(2)

        printText(this, "CURRENT LPS      : $currentLps")
        printText(this, "PREV BALANCE     : $prevBillArrears")
        printText(this, "ASD INSTALLMENT  : $asdInstallment")
        printText(this, "TOTAL BILL AMOUNT: $totalPayableAmount")

        addNewLines(4)

        printText(this, "PREVIOUS PAYMENT : $lastPaidAmount")
        printText(this, "PAYMENT DATE     : $lastPaymentDate")

        // Printed for every supply type here. The Bluetooth layouts print the capping values only
        // for the four listed prefixes.
        printText(this, "T.CAP:$totalCappingUnits    R.CAP:$remainingCappingUnits")

        addNewLines(4)

        printText(this, commonMessageInBillPrint)
        // blankLine goes out only for a "Y" flag, as in the Bluetooth layouts.
        if (dmdViolationFlag.equals("Y", ignoreCase = true)) {
            printText(this, blankLine)
        }

        addNewLines(4)

        printText(this, "CONNECTION NO  : $scno")
        printText(this, "ACCOUNT NO     : $accountNumber")
        printText(this, "METER NO       : $meterNumber")
        printText(this, "ASD RQD        : $asdAmount")
        printText(this, "DEPOSITED SD   : $totalSdAmount")

        addNewLines(6)
        // The version number is sent with a "v" prefix and no padding, between two runs of six
        // line breaks.
        printText(this, "v$appVersionNumber")
        addNewLines(6)
    }


	/**
	 * Prints over Bluetooth to the address in printer. The preprintedOption checkbox chooses the
	 * layout. When it is checked, only values are written, placed by leading spaces and field
	 * widths, with no labels. When it is unchecked, a labelled receipt with a header block is
	 * written. Some lines go through printTextWithDelay with 100L instead of printText.
	 */
	fun printBill3() {
		if (!printer.isNullOrEmpty()) {
			val btPrinter = BluetoothPrinter()
			btPrinter.pause()
			btPrinter.connect(printer)
			btPrinter.pause()
			
			val receiptPrinter = ReceiptPrinter()
			receiptPrinter.setPrinter(btPrinter)
			// handlePrintClick sends both "Preprinted" and "Old" here, so this checkbox, not the
			// preference, decides which layout prints.
			if (binding.preprintedOption.isChecked) {
				var s1: String = ""
				var s2: String = ""
				// s1 and s2 stay empty unless printExtraNewLine is true. The same preference
				// guards their writes below.
				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					s1 = String.format(" %n")
					s2 = String.format(" %n")
				}
				val s3 = String.format(" %n%n")
				val s4 = String.format("      %18s%n", billNumber)
				// scno is right-aligned in 13 columns and groupNo in 4. The second %n adds a blank
				// line after them.
				val s5 = String.format("       %13s     %4s%n%n", scno, groupNo)
				val s6 = String.format("        %11s%n", accountNumber)
				val s7 = String.format(" %13s       %8s%n", presentReadingDate, monthYear)
				val s8 = String.format("  %8s        %8s%n", previousReadingDate, presentReadingDate)
				val s9 = String.format("    %4s            %7s%n", billedMonths, monthYear)
				// Division and subdivision are cut to 14 and 12 characters, right-aligned and
				// joined by "/".
				val s10 = String.format("  %14s/%12s%n%n", division.take(14), subDivision.take(12))
				val s11 = String.format("    %8s        %8s%n%n", dueDate, disconnectionDate)
				val s12 = String.format(" %-24s%n", consumerName.take(24))
				val s13 = String.format("  %-59s%n", address.take(59))
				val s14 = String.format(" %n%n")
				val s15 = String.format("    %10s          %5s%n", meterNumber, mf)
				val s16 = String.format("    %10s          %5s%n%n", contractedLoad, maxDemand)
				val s17 = String.format("    %10s          %5s%n", categoryCode, supplyType)
				val s18 = String.format(" %n%n")
				// split(".")[0] keeps the part of a reading before the first dot. For example,
				// "10234.75" becomes "10234", and a value without a dot is kept whole. Each of the
				// first two values is followed by the literal "[I]".
				val s19 = String.format("   %-7s[I] %7s[I] %6s%n", previousReadingKwh.split(".")[0],
					currReadingKwh.split(".")[0],
					billedUnitsKwh.split(".")[0])
				val s20 = String.format(" %n")
				val s21 = String.format("   %-7s[I] %7s[I] %6s%n%n%n", previousReadingKvah.split(".")[0],
					currReadingKvah.split(".")[0],
					billedUnitsKvah.split(".")[0])
				// pf.take(4) cuts the power factor to four characters. For example, "0.956" prints
				// as "0.95".
				val s22 = String.format("       %4s       %3s%n", pf.take(4), billBasis)
				val s23 = String.format(" %n%n%n")
				val s24 = String.format("%-20s%n", energy_charge_rate)
				val s25 = String.format("                   %10s%n", energyCharge)
				val s26 = String.format("                   %10s%n", fixedCharge)
				val s27 = String.format("                   %10s%n%n", excessDemand)
				// fpps and fppcaRAmt are each right-aligned in 6 columns and joined by "/". For
				// example, "1.2" and "-12.5" print as "   1.2/ -12.5" after the leading spaces.
				val s28 = String.format("                %6s/%6s%n", fppcaSAmt, fppcaRAmt)
				val s29 = String.format("                   %10s%n%n", electricityDuty)
				val s30 = String.format("                   %10s%n%n", greenCess)
				val s31 = String.format("                   %10s%n", lpfSurcharge)
				val s32 = String.format("                   %10s%n%n", provisionalAmount)
				// compensation appears only in this layout. None of the other print paths write
				// it.
				val s33 = String.format("                   %10s%n", compensation)
				val s34 = String.format("                   %10s%n%n", solarWaterRebate)
				val s35 = String.format("                   %10s%n", otherDues)
				val s36 = String.format("                   %10s%n%n", currentDueAmount)
				val s37 = String.format("                   %10s%n", prevBillArrears)
				val s38 = String.format("                   %10s%n%n%n", currentLps)
				val s39 = String.format("                   %10s%n%n", totalPayableAmount)
				// The four trailing %n put a wide gap between the instalment value and the
				// last-paid amount.
				val s40 = String.format("                   %10s%n%n%n%n", asdInstallment)
				// Formatted but not printed
				String.format("                   %10s%n%n", "####")
				val s41 = String.format("                   %10s%n%n%n", lastPaidAmount)
				// Formatted but not printed
				String.format(" %n")
				// firstAmount, secondAmount and thirdAmount already include asdInstallment, added
				// in fillBillFields.
				val s42 = String.format("   %8s           %7s%n", firstDate, firstAmount)
				val s43 = String.format("   %8s           %7s%n", secondDate, secondAmount)
				val s44 = String.format("   %8s           %7s%n", thirdDate, thirdAmount)
				// Same four prefixes as the other layouts, tested case-insensitively. The text
				// starts with three spaces.
				val s45 = String.format("%s%n", if (supplyType.startsWith("0.", true)
					|| supplyType.startsWith("00.", true)
					|| supplyType.startsWith("17.", true)
					|| supplyType.startsWith("18.", true)) {
					"   T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
				} else {
					""
				})
				// Formatted but not printed
				String.format(" %n%n%n")
				String.format("%-60s%n", commonMessageInBillPrint)
				// Written only for a "Y" flag, after the capping line and before the version line.
				val s46 = String.format("%-48s%n", blankLine)
				val s47 = String.format("                   %10s%n", "v" + appVersionNumber)
				val s48 = String.format(" %n%n%n")
				var s49: String = ""
				var s50: String = ""
				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					s49 = String.format(" %n")
					s50 = String.format(" %n")
				}

				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					receiptPrinter.printer.printText(s1.toByteArray(), s1)
					receiptPrinter.printer.printText(s2.toByteArray(), s2)
				}
				receiptPrinter.printer.printText(s3.toByteArray(), s3)
				receiptPrinter.printer.printText(s4.toByteArray(), s4)
				receiptPrinter.printer.printText(s5.toByteArray(), s5)
				receiptPrinter.printer.printText(s6.toByteArray(), s6)
				receiptPrinter.printer.printText(s7.toByteArray(), s7)
				receiptPrinter.printer.printText(s8.toByteArray(), s8)
				receiptPrinter.printer.printText(s9.toByteArray(), s9)
				receiptPrinter.printer.printText(s10.toByteArray(), s10)
				// The delay variant takes 100L. It is used after a few fixed lines in place of a
				// separate Thread.sleep.
				receiptPrinter.printer.printTextWithDelay(s11.toByteArray(), s11, 100L)
				receiptPrinter.printer.printText(s12.toByteArray(), s12)
				receiptPrinter.printer.printText(s13.toByteArray(), s13)
				receiptPrinter.printer.printText(s14.toByteArray(), s14)
				receiptPrinter.printer.printText(s15.toByteArray(), s15)
				receiptPrinter.printer.printText(s16.toByteArray(), s16)
				receiptPrinter.printer.printText(s17.toByteArray(), s17)
				receiptPrinter.printer.printText(s18.toByteArray(), s18)
				receiptPrinter.printer.printText(s19.toByteArray(), s19)
				receiptPrinter.printer.printText(s20.toByteArray(), s20)
				receiptPrinter.printer.printText(s21.toByteArray(), s21)
				receiptPrinter.printer.printText(s22.toByteArray(), s22)
				receiptPrinter.printer.printText(s23.toByteArray(), s23)
				receiptPrinter.printer.printText(s24.toByteArray(), s24)
				receiptPrinter.printer.printText(s25.toByteArray(), s25)
				receiptPrinter.printer.printText(s26.toByteArray(), s26)
				receiptPrinter.printer.printTextWithDelay(s27.toByteArray(), s27, 100L)
				receiptPrinter.printer.printText(s28.toByteArray(), s28)
				receiptPrinter.printer.printText(s29.toByteArray(), s29)
				receiptPrinter.printer.printText(s30.toByteArray(), s30)
				receiptPrinter.printer.printText(s31.toByteArray(), s31)
				receiptPrinter.printer.printText(s32.toByteArray(), s32)
				receiptPrinter.printer.printText(s33.toByteArray(), s33)
				receiptPrinter.printer.printText(s34.toByteArray(), s34)
				receiptPrinter.printer.printText(s35.toByteArray(), s35)
				receiptPrinter.printer.printTextWithDelay(s36.toByteArray(), s36, 100L)
				receiptPrinter.printer.printText(s37.toByteArray(), s37)
				receiptPrinter.printer.printText(s38.toByteArray(), s38)
				receiptPrinter.printer.printText(s39.toByteArray(), s39)
				receiptPrinter.printer.printText(s40.toByteArray(), s40)
				receiptPrinter.printer.printText(s41.toByteArray(), s41)
				receiptPrinter.printer.printText(s42.toByteArray(), s42)
				receiptPrinter.printer.printText(s43.toByteArray(), s43)
				receiptPrinter.printer.printTextWithDelay(s44.toByteArray(), s44, 100L)
				receiptPrinter.printer.printText(s45.toByteArray(), s45)

				if (dmdViolationFlag.equals("Y", true)) {
					receiptPrinter.printer.printText(s46.toByteArray(), s46)
				}

				Thread.sleep(100)
				receiptPrinter.printer.printText(s47.toByteArray(), s47)
				receiptPrinter.printer.printText(s48.toByteArray(), s48)
				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					receiptPrinter.printer.printText(s49.toByteArray(), s49)
					receiptPrinter.printer.printText(s50.toByteArray(), s50)
				}

				if (logoBitmap != null) {
					receiptPrinter.centerAlign()
					receiptPrinter.printBitmapDithered(logoBitmap)
					Thread.sleep(100)
				}

				btPrinter.close()
			} else {
				// A fixed 22-column header block of rules and heading text comes before the bill
				// values in the labelled layout.
				val s1 = String.format("----------------------%n")
				val s2 = String.format("   NORTHWIND ENERGY   %n")
				val s3 = String.format("  UTILITY SERVICES CO %n")
				val s4 = String.format("  GSTN:00AAAAA0000A0Z0%n")
				val s5 = String.format("----------------------%n")
				val s6 = String.format("   ELECTRICITY BILL   %n")
				val s7 = String.format("----------------------%n")
				val s8 = String.format("BILL NO:%-12s%n", billNumber)
				val s9 = String.format("CONN. NO:%14s%n", scno)
				val s10 = String.format("ACCOUNT NO:%-12s%n", accountNumber)
				val s11 = String.format("METER NO  :%-12s%n", meterNumber)
				val s12 = String.format("CATEGORY  :%-12s%n", categoryCode)
				// The same joined text as contractedLoadUnit, left-aligned in 7 columns.
				val s13 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
				val s14 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
				val s15 = String.format("FROM DATE :%-12s%n", previousReadingDate)
				val s16 = String.format("TO DATE   :%-12s%n", presentReadingDate)
				val s17 = String.format("BILLED DAYS:%-12s%n", billedMonths)
				val s18 = String.format("BILL MONTH:%-12s%n", monthYear)
				val s19 = String.format("DUE DATE  :%-12s%n", dueDate)
				val s20 = String.format("DISC. DATE:%-12s%n", disconnectionDate)
				val s21 = String.format("DIVISION  :%-12s%n", division.take(12))
				val s22 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
				val s23 = String.format("NAME      :%-12s%n", consumerName.take(12))
				val s24 = String.format("ADDRESS   :%-48s%n", address.take(48))
				val s25 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
				val s26 = String.format(" %n%n")
				val s27 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
				val s28 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
				val s29 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
				val s30 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
				val s31 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
				val s32 = String.format("MAX. DEMAND :%10s%n", maxDemand)
				val s33 = String.format("BILL BASIS  :%10s%n", billBasis)
				val s34 = String.format(" %n%n%n")
				val s35 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
				val s36 = String.format("%-22s%n", energy_charge_rate)
				val s37 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
				val s38 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
				val s39 = String.format("E.D          :%9s%n", electricityDuty)
				val s40 = String.format("FUEL CHG     :%9s%n", fuelCharge)
				val s41 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
				val s42 = String.format("FPPCA        :%9s%n", fppcaSAmt)
				val s43 = String.format("APPS         :%9s%n", additionalEC)
				val s44 = String.format("GREEN CESS   :%9s%n", greenCess)
				// voltageSurcharge is a getter for voltageSupplyRebate, the same value the other
				// layouts print directly.
				val s45 = String.format("VOLTAGE S/C  :%9s%n", voltageSurcharge)
				val s46 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
				val s47 = String.format("OTHER DUES   :%9s%n", otherDues)
				val s48 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
				val s49 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
				val s50 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
				val s51 = String.format("CURRENT LPS  :%9s%n", currentLps)
				val s52 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
				val s53 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
				val s54 = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
				val s55 = String.format(" %n")
				val s56 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
				val s57 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
				val s58 = String.format(" %n")
				val s59 = String.format("%s%n", if (supplyType.startsWith("0.", true)
					|| supplyType.startsWith("00.", true)
					|| supplyType.startsWith("17.", true)
					|| supplyType.startsWith("18.", true)) {
					"T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
				} else {
					""
				})
				// The common message is right-aligned in 45 columns. It is written through the
				// delay variant.
				val s60 = String.format("%45s%n", commonMessageInBillPrint)
				val s61 = String.format("%-48s%n", blankLine)
				val s62 = String.format(" %n%n")
				val s63 = String.format("CONN. NO:%14s%n", scno)
				val s64 = String.format("ACCOUNT NO:%12s%n", accountNumber)
				val s65 = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
				val s67 = String.format("BILL DATE  :%12s%n", blIssueDate)
				val s68 = String.format("DUE DATE   :%12s%n", dueDate)
				val s69 = String.format("ASD RQD      :%12s%n", asdAmount)
				val s70 = String.format("              v%-9s%n", appVersionNumber)

				receiptPrinter.printer.printText(s1.toByteArray(), s1)
				receiptPrinter.printer.printText(s2.toByteArray(), s2)
				receiptPrinter.printer.printText(s3.toByteArray(), s3)
				receiptPrinter.printer.printText(s4.toByteArray(), s4)
				receiptPrinter.printer.printText(s5.toByteArray(), s5)
				receiptPrinter.printer.printText(s6.toByteArray(), s6)
				receiptPrinter.printer.printText(s7.toByteArray(), s7)
				receiptPrinter.printer.printText(s8.toByteArray(), s8)
				receiptPrinter.printer.printText(s9.toByteArray(), s9)
				receiptPrinter.printer.printText(s10.toByteArray(), s10)
				receiptPrinter.printer.printText(s11.toByteArray(), s11)
				receiptPrinter.printer.printText(s12.toByteArray(), s12)
				receiptPrinter.printer.printTextWithDelay(s13.toByteArray(), s13, 100L)
				receiptPrinter.printer.printText(s14.toByteArray(), s14)
				receiptPrinter.printer.printText(s15.toByteArray(), s15)
				receiptPrinter.printer.printText(s16.toByteArray(), s16)
				receiptPrinter.printer.printText(s17.toByteArray(), s17)
				receiptPrinter.printer.printText(s18.toByteArray(), s18)
				receiptPrinter.printer.printText(s19.toByteArray(), s19)
				receiptPrinter.printer.printText(s20.toByteArray(), s20)
				receiptPrinter.printer.printText(s21.toByteArray(), s21)
				receiptPrinter.printer.printText(s22.toByteArray(), s22)
				receiptPrinter.printer.printTextWithDelay(s23.toByteArray(), s23, 100L)
				receiptPrinter.printer.printText(s24.toByteArray(), s24)
				receiptPrinter.printer.printText(s25.toByteArray(), s25)
				// s26, two line breaks, separates the header values from the readings. It is
				// written again after the reading block below.
				receiptPrinter.printer.printText(s26.toByteArray(), s26)
				receiptPrinter.printer.printText(s27.toByteArray(), s27)
				receiptPrinter.printer.printText(s28.toByteArray(), s28)
				receiptPrinter.printer.printText(s29.toByteArray(), s29)
				receiptPrinter.printer.printText(s30.toByteArray(), s30)
				receiptPrinter.printer.printText(s31.toByteArray(), s31)
				receiptPrinter.printer.printText(s32.toByteArray(), s32)
				receiptPrinter.printer.printText(s33.toByteArray(), s33)
				// At this point s26 is written again as the gap before the charges. s34, three
				// line breaks, is written only at the very end.
				receiptPrinter.printer.printText(s26.toByteArray(), s26)
				receiptPrinter.printer.printText(s35.toByteArray(), s35)
				receiptPrinter.printer.printText(s36.toByteArray(), s36)
				receiptPrinter.printer.printTextWithDelay(s37.toByteArray(), s37, 100L)
				receiptPrinter.printer.printText(s38.toByteArray(), s38)
				receiptPrinter.printer.printText(s39.toByteArray(), s39)
				receiptPrinter.printer.printText(s40.toByteArray(), s40)
				receiptPrinter.printer.printText(s41.toByteArray(), s41)
				receiptPrinter.printer.printText(s42.toByteArray(), s42)
				receiptPrinter.printer.printText(s43.toByteArray(), s43)
				receiptPrinter.printer.printText(s44.toByteArray(), s44)
				receiptPrinter.printer.printText(s45.toByteArray(), s45)
				receiptPrinter.printer.printText(s46.toByteArray(), s46)
				receiptPrinter.printer.printText(s47.toByteArray(), s47)
				receiptPrinter.printer.printText(s48.toByteArray(), s48)
				receiptPrinter.printer.printText(s49.toByteArray(), s49)
				receiptPrinter.printer.printTextWithDelay(s50.toByteArray(), s50, 100L)
				receiptPrinter.printer.printText(s51.toByteArray(), s51)
				receiptPrinter.printer.printText(s52.toByteArray(), s52)
				receiptPrinter.printer.printText(s53.toByteArray(), s53)
				receiptPrinter.printer.printText(s54.toByteArray(), s54)
				receiptPrinter.printer.printText(s55.toByteArray(), s55)
				receiptPrinter.printer.printText(s56.toByteArray(), s56)
				receiptPrinter.printer.printTextWithDelay(s57.toByteArray(), s57, 100L)
				receiptPrinter.printer.printText(s58.toByteArray(), s58)
				receiptPrinter.printer.printText(s59.toByteArray(), s59)
				receiptPrinter.printer.printTextWithDelay(s60.toByteArray(), s60, 100L)

				if (dmdViolationFlag.equals("Y", true)) {
					receiptPrinter.printer.printText(s61.toByteArray(), s61)
				}
				receiptPrinter.printer.printText(s62.toByteArray(), s62)
				receiptPrinter.printer.printText(s63.toByteArray(), s63)
				receiptPrinter.printer.printText(s64.toByteArray(), s64)
				receiptPrinter.printer.printText(s65.toByteArray(), s65)
				receiptPrinter.printer.printText(s67.toByteArray(), s67)
				receiptPrinter.printer.printText(s68.toByteArray(), s68)
				receiptPrinter.printer.printText(s69.toByteArray(), s69)
				receiptPrinter.printer.printText(s70.toByteArray(), s70)
				// Three line breaks end the labelled receipt after the version line.
				receiptPrinter.printer.printText(s34.toByteArray(), s34)
			}
			// This logo block and the close below run after either layout.
			if (logoBitmap != null) {
				receiptPrinter.centerAlign()
				receiptPrinter.printBitmapDithered(logoBitmap)
				Thread.sleep(100)
			}
			btPrinter.close()
		} else {
			// Unlike printBill(), the printer list is shown before the missing-printer toast.
			showPrinterList()
			onNoPrinterSelected()
		}
	}

    /**
     * Binds on every start, with an explicit package and action; BIND_AUTO_CREATE creates the
     * service if needed. dataSource stays null until onServiceConnected arrives asynchronously, so
     * a service print started right after this finds no service and prints nothing.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent()
        intent.setPackage("com.iposprinter.iposprinterservice")
        intent.action = "com.iposprinter.iposprinterservice.IPosPrintService"
        requireActivity().bindService(intent, eventCallback, BIND_AUTO_CREATE)


    }

    /**
     * Unbinding does not trigger onServiceDisconnected, so dataSource is cleared here directly.
     * Both happen before super.onStop().
     */
    override fun onStop() {
        requireActivity().unbindService(eventCallback)
        dataSource = null
        super.onStop()
    }

    /**
     * Shows the progress view and hides the bill until fillBillFields swaps them back. The request
     * map is built from the fragment arguments, with a fixed release id, and latitude and
     * longitude sent as "0". The result is taken from consumerResult, observed with
     * viewLifecycleOwner, so delivery follows the view's lifecycle.
     */
    fun requestBillDetails() {
        binding.billLayout.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE

        val consumerNumberJsonObject = HashMap<String, String>()
        consumerNumberJsonObject.clear()

        // toString on a missing argument gives the text "null". That text is sent as the value
        // instead of the key being left out.
        consumerNumberJsonObject.put(
            "accountNumber", arguments?.getString("accountNumber").toString()
        )
        consumerNumberJsonObject.put(
            "appServiceKey", arguments?.getString("appServiceKey").toString()
        )
        consumerNumberJsonObject.put(
            "meterReaderCode", arguments?.getString("meterReaderCode").toString()
        )
        consumerNumberJsonObject.put(
            "userimei", arguments?.getString("userimei").toString()
        )
        consumerNumberJsonObject.put(
            "billMonth", arguments?.getString("billMonth").toString()
        )
        consumerNumberJsonObject.put(
            "billYear", arguments?.getString("billYear").toString()
        )
        consumerNumberJsonObject.put(
            "appUserName", arguments?.getString("appUserName").toString()
        )
        consumerNumberJsonObject.put("appReleaseId", Constants.INSTANCE.releaseId)
        consumerNumberJsonObject.put("latitude", "0")
        consumerNumberJsonObject.put("longitude", "0")


        try {

            billDetails.getSolarBillData(
                welcomeActivity,
                consumerNumberJsonObject


            )

            // Each call of this method adds another observer. onCreateView calls it once per view
            // creation.
            billDetails.consumerResult.observe(viewLifecycleOwner, {
                // The observed value is cast unchecked, so a value of another type would fail only
                // when fillBillFields reads it.
                @Suppress("UNCHECKED_CAST")
                fillBillFields(this, it as Response<SolarRePrintResponse>?)
            })

        } catch (th: Exception) {

            th.printStackTrace()
            // Exceptions thrown while starting the request or registering the observer end here.
            // The toast is shown and the progress view stays visible.
            Toast.makeText(
                requireContext(),
                "Server Error, Please try again", Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Posts to the UI thread because handlePrintClick can call it from a Dispatchers.IO coroutine.
     */
    fun showImageRequiredToast() {
        requireActivity().runOnUiThread {
            Toast.makeText(
                requireContext(), "Please click Image First.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Order matters in this method: binding comes first, billDetails and checkbox_billImg must be
     * set before requestBillDetails and any print, and appVersion must be set before the bill
     * image or a layout reads appVersionNumber.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BillAmountHolder.inflate(inflater, container, false)
        val root: View = binding.root
        welcomeActivity = activity as Welcome
        val apiUrls = ApiUrls(ApiClientFactory.createApiWithInterceptor())
        // The view model is scoped to this fragment and created through ViewModelFactory with an
        // ApiUrls built on an intercepting API client.
        val model = ViewModelProvider(
            this,
            ViewModelFactory(apiUrls)
        ).get(BillingViewModel::class.java)

        // Start with all bill fields empty
        binding.tvBlIssueDate.text = ""
        binding.tvBillNumber.text = ""
        binding.tvMonthYear.text = ""
        binding.tvPeriodfromDate.text = ""
        binding.tvToDate.text = ""
        binding.tvDueDate.text = ""
        binding.tvDisconnectionDate.text = ""
        binding.tvAccountNumber.text = ""
        binding.tvPrevRdgDate.text = ""
        binding.tvPf.text = ""
        binding.tvBillUnits.text = ""
        binding.tvMaxDemand.text = ""
        binding.tvBillBasis.text = ""
        binding.tvBilledMonths.text = ""
        binding.tvEnergyCharge.text = ""
        binding.tvFixedCharge.text = ""
        binding.tvGreenCess.text = ""
        binding.tvMcgCharge.text = ""
        binding.tvOtherDues.text = ""
        binding.tvExcessDemand.text = ""
        binding.tvElectricityDuty.text = ""
        binding.tvAdditionalEC.text = ""
        binding.tvAdditionalSurcharge.text = ""
        binding.tvCapacitorChargelpfSurcharge.text = ""
        binding.tvFuelCharge.text = ""
        binding.tvCurrentLPS.text = ""
        binding.tvProvisionalAmount.text = ""
        binding.tvSolarWaterRebate.text = ""
        binding.tvCurrentDueAmount.text = ""
        binding.tvTotalArrear.text = ""
        binding.tvBillAmount.text = ""
        binding.tvLastPaymentDate.text = ""
        binding.tvLastPaidAmount.text = ""
        binding.tvDivisionName.text = ""
        binding.tvSubdivisonName.text = ""
        binding.tvName.text = ""
        binding.tvAddress.text = ""
        binding.tvCategorysupplytype.text = ""
        binding.tvLoad.text = ""
        binding.tvMeternumber.text = ""
        binding.tvPresentkwhkvah.text = ""
        binding.tvPreviouskwhkvah.text = ""
        binding.tvPresentExportkwhkvah.text = ""
        binding.tvPreviousExportkwhkvah.text = ""
        binding.tvConsumedunits.text = ""
        binding.tvArrearlps.text = ""
        binding.tvSolarEngChg.text = ""
        // requestBillDetails below calls methods on billDetails, so this assignment must come
        // before it.
        billDetails = model
        imageView = binding.imgMtr
        checkbox_billImg = binding.checkboxBillImgSolar
        printButton = binding.btnClickImage
        // Ticking the bill-image checkbox shows the meter image view, and unticking it hides it.
        // handlePrintClick reads the same checkbox to decide whether logoBitmap is required.
        checkbox_billImg.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
        })
        executorService.shutdown()
        // The callback is created once per view and shared by every printText and printImage call.
        printCallback = PrintCallback(0)
        // The setter stores the value in commonMessageInBillPrint. The preference is read with ""
        // as the default.
        commonMessage =
            SecurePreferences.getStringShared("commonMessageInBillPrint", "").toString()
        commonMessageInBillPrint
        try {
            // Any exception escaping requestBillDetails is swallowed here, so the view is still
            // returned.
            requestBillDetails()
        } catch (e: Exception) {
            e.message
        }
        // appVersion is set from the package's versionName, which the version lines print with a
        // "v" prefix.
        val info = welcomeActivity.packageManager.getPackageInfo(welcomeActivity.packageName, 0)
        appVersion = info.versionName
        // Both buttons use the same listener class, told apart only by the second argument.
        binding.btnPrintText.setOnClickListener(BillPrintClickListener(this, 0))
        binding.btnClickImage.setOnClickListener(BillPrintClickListener(this, 1))
        return root
    }

    /**
     * Makes one service call carrying numLines line breaks. For example, 3 sends "\n\n\n", and 0
     * sends an empty string.
     */
    fun addNewLines(numLines: Int) {
        val newLines = "\n".repeat(numLines)
        printText(this, newLines)
    }

    /**
     * Renders the bill as Hindi-labelled text into a 400-pixel-wide bitmap. The text is built with
     * String.format and split on "\n", and any line wider than 400 pixels is cut into pieces with
     * Paint.breakText. The bitmap height is the number of resulting lines times the font's line
     * height. The result goes to billBitmap, and when headerBitmap exists it is also merged with
     * the QR image into hindiBitmap.
     */
    fun buildBillImage() {
        val sb = StringBuilder()
        sb.setLength(0)

        sb.append("\n\n\n")
        // The padding widths here count characters, not pixels, so Hindi labels of different drawn
        // widths do not line up in columns.
        sb.append(String.format("बिल संख्या: %-14s\n", billNumber))
        sb.append(String.format("कनेक्शन संख्या.:   %-14s\n", scno))
        sb.append(String.format("खाता संख्या:         %-14s\n", accountNumber))
        sb.append(String.format("मीटर संख्या:          %-14s\n", meterNumber))
        sb.append(String.format("श्रेणी/सप्लाई प्रकार: %-10s/%-6s\n", categoryCode, supplyType))
        sb.append(String.format("स्वीकृत भार:          %-14s\n", contractedLoad + loadUnit))
        sb.append(String.format("दिनांक से:              %-14s\n", previousReadingDate))
        sb.append(String.format("दिनांक तक:           %-14s\n", presentReadingDate))
        // Every "D" or "d" in billedMonths is replaced by the Hindi word in this format. For
        // example, "30D" is drawn as 30 followed by that word.
        sb.append(String.format("अवधि:                     %-14s\n", billedMonths.replace("D", "दिन", ignoreCase = true)))
        sb.append(String.format("बिल माह:              %-14s\n", monthYear))
        sb.append(String.format("देय तिथि:              %-14s\n", dueDate))
        sb.append(String.format("विच्छेदन तिथि:      %-14s\n", disconnectionDate))
        sb.append(String.format("खंड:                 %-16s\n", division.take(16)))
        sb.append(String.format("उपखंड:              %-16s\n", subDivision.take(16)))
        // The name is cut to 20 characters and padded to 20.
        sb.append(String.format("नाम:%-20s\n", consumerName.take(20)))
        // take(48) inside %-20s lets the address reach 48 characters. A line that is then too wide
        // is split by the wrapping loop below.
        sb.append(String.format("पता:%-20s\n", address.take(48)))

        sb.append(String.format("गुणांक :%8s    पीएफ :%8s\n", mf, pf))

        sb.append("\n")
        sb.append(String.format("वर्तमान रीडिंग KWH(I/E):%s/%s\n", currReadingKwh, exportPrstRdgKwh))
        sb.append(String.format("पिछली रीडिंग KWH(I/E):%s/%s\n", previousReadingKwh, exportPrevRdgKwh))
        sb.append(String.format("उपभोग यूनिट KWH   :%s\n", billedUnitsKwh))
        sb.append(String.format("वर्तमान रीडिंग KVAH(I/E):%s/%s\n", currReadingKvah, exportPrstRdgKvah))
        sb.append(String.format("पिछली रीडिंग KVAH(I/E):%s/%s\n", previousReadingKvah, exportPrevRdgKvah))
        sb.append(String.format("दर्ज मांग: %5s   बिल आधार: %5s \n",maxDemand,billBasis))

        sb.append("\n\n") // extra space

        sb.append(String.format("विद्युत मूल्य(+):               %14s\n", energyCharge))
        sb.append(String.format("%-20s\n", energy_charge_rate))
        sb.append(String.format("फिक्सड चार्ज(+):             %14s\n", fixedCharge))
        sb.append(String.format("डिमान्ड चार्ज(+):               %14s\n", excessDemand))
        sb.append(String.format("विद्युत कर(+):                 %14s\n", electricityDuty))
        sb.append(String.format("अतिरिक्त अधिभार(+):        %14s\n", additionalEC))
        sb.append(String.format("हरित ऊर्जा उपकर(+):        %14s\n", greenCess))
        sb.append(String.format("एलपीएफ अधिभार(+):       %14s\n", lpfSurcharge))
        sb.append(String.format("अस्थाई जमा समायोजन(+):%13s\n", provisionalAmount))
        sb.append(String.format("एफपीपीसीए अधिभार(+):   %13s\n", fppcaSAmt))
        sb.append(String.format("एफपीपीसीए छूट(-):        %14s\n", fppcaRAmt))
        sb.append(String.format("वोल्टेज आपूर्ति छूट(-):        %14s\n", voltageSupplyRebate))
        sb.append(String.format("सोलर वाटर हीटर छूट(-):    %14s\n", solarWaterRebate))
        sb.append(String.format("अन्य देय(+/-):                   %12s\n", otherDues))
        sb.append(String.format("वर्तमान योग:                %16s\n", currentDueAmount))
        sb.append(String.format("विलम्ब भुगतान अधिभार: %15s\n", currentLPS))
        sb.append(String.format("पिछला बकाया:                 %17s\n", prevBillArrears))
        // %1s adds no padding to a non-empty instalment value, so this value is not aligned with
        // the amounts above.
        sb.append(String.format("अतिरिक्त प्रतिभूति किस्त:       %1s\n", asdInstallment))
        sb.append(String.format("कुल देय राशि:               %16s\n", totalPayableAmount))

        sb.append("\n")
        sb.append(String.format("पिछली भुगतान राशि:%10s\n", lastPaidAmount))
        sb.append(String.format("भुगतान तिथि           :%14s\n", lastPaymentDate))

        // Same four supply-type prefixes as the text layouts, tested case-sensitively. Other types
        // still add an empty line.
        sb.append(String.format("%s\n", when {
            (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith("18.")) -> "टी.कैप:$totalCappingUnits    आर.कैप:$remainingCappingUnits"
            else -> ""
        }))

        // %20s has no effect on a text longer than 20 characters. The wrapping loop breaks this
        // notice into 400-pixel pieces.
        sb.append(String.format("%20s\n", "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।"))
        // The image adds this fixed Hindi line for a "Y" flag, whereas the text layouts print
        // blankLine from the stored preference.
        if(dmdViolationFlag?.equals("Y",ignoreCase = true)!!)
            sb.append(String.format("%-20s\n", "मांग का उल्लंघन कृपया लोड बढ़ाने के लिए आवेदन करें।"))
        sb.append("\n")

        sb.append(String.format("कनेक्शन संख्या.:  %8s\n", scno))
        sb.append(String.format("अपेक्षित प्रतिभूति:     %15s\n", asdAmount))
        sb.append(String.format("जमा प्रतिभूति          %15s\n", totalSdAmount))


        sb.append(String.format("                             v%-9s\n",appVersionNumber))

        val bitmap: Bitmap
        val text = sb.toString()
        // create a bitmap object
        val paint = Paint()
        // Black, anti-aliased, left-aligned 24-pixel sans-serif text. Changing textSize changes
        // both lineHeight and the wrap points.
        paint.color = Color.BLACK
        paint.textSize = 24.0f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        // The leading "\n\n\n" and the blank separators become empty strings in this list. Each
        // still takes one lineHeight, and the trailing "\n" adds one last empty line.
        val lines = text.split("\n")
        // bottom minus top of the font metrics gives the full height of one text line, including
        // the space above and below the glyphs.
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        val wrappedLines = mutableListOf<String>()
        val maxWidth = 400f

        for (line in lines) {
            if (paint.measureText(line) > maxWidth) {
                var i = 0
                while (i < line.length) {
                    // breakText measures forward from i and returns how many characters fit in 400
                    // pixels. Pieces are therefore cut at characters, not at words, and i advances
                    // by that count until the line is used up.
                    val nextBreak = paint.breakText(line, i, line.length, true, maxWidth, null)
                    wrappedLines.add(line.substring(i, i + nextBreak))
                    i += nextBreak
                }
            } else {
                wrappedLines.add(line)
            }
        }

        // The width is fixed at 400 pixels. For example, with a lineHeight of 30 and 60 wrapped
        // lines, the bitmap would be 400 by 1800.
        bitmap = Bitmap.createBitmap(maxWidth.toInt(), (lineHeight * wrappedLines.size).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        // fontMetrics.top is negative, so starting the baseline at -top puts the first line's top
        // edge at pixel 0. Each following line moves down by lineHeight.
        var y = -paint.fontMetrics.top
        for (l in wrappedLines) {
            canvas.drawText(l, 0f, y, paint)
            y += lineHeight
        }

        // billBitmap always gets the text-only image, even when no QR image exists.
        billBitmap = bitmap

        // hindiBitmap is assigned only inside this block, so it is set only when headerBitmap was
        // generated.
        headerBitmap?.let {

            hindiBitmap = BitmapUtils.INSTANCE.mergeBitmapsVertical(bitmap,it)


        }

        billBitmap.toString()
    }

    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data

            if (data != null) {
                data.data
            }
        }
    }



    /**
     * Records the reprint on the server and prints only when the server accepts it.
     * CoroutineScope(Dispatchers.Main) is not tied to the fragment, so each UI step first checks
     * isAdded. A body status of 200, or an HTTP 409, leads to handlePrintClick on Dispatchers.IO;
     * every other outcome shows a toast.
     */
    @SuppressLint("CheckResult")
        fun rePrintCountSubmit() {

            CoroutineScope(Dispatchers.Main).launch {
                // Building reprintData parses totalPayableAmount. If that string is unset or not
                // numeric, the exception goes to the catch below, no request is sent, and the
                // "Network Error" toast appears. Missing arguments become the text "null"; for
                // example, officeId is "100-null" when selectedSubDivision is absent.
                try {
                    // Collecting the data
                    val reprintData = SaveReprintDetailsModel(
                        accountNo = accountNumber,
                        billAmount = totalPayableAmount.toDouble(),
                        billMonth = arguments?.getString("billMonth").toString(),
                        billYear = arguments?.getString("billYear").toString(),
                        consumerName = consumerName,
                        consumerNo = scno,
                        imei = arguments?.getString("userimei").toString(),
                        latitude = latitude,
                        longitude = longitude,
                        mtrReaderId = arguments?.getString("appUserName").toString(),
                        smartMtrFlag = arguments?.getString("isSmartMeterFlag").toString(),
                        versionId = Constants.INSTANCE.releaseId,
                        officeId = "100-" + arguments?.getString("selectedSubDivision")
                    )

                    Log.d("DownloadPDF", "REQUEST DATA -> $reprintData")

                    // A new API client is created for each submission, and the save URL is passed
                    // with the call.
                    val apiService = ApiClientFactory.createApiWithInterceptor()
                    val url = Constants.INSTANCE.saveBillReprintURL

                    val response: Response<BillPrintDetailResponse> =
                        apiService.saveReprintDetails(
                            url,
                            reprintData
                        )


                    Log.d("DownloadPDF", "RAW RESPONSE BODY -> ${response.body()}")

                    // Only a successful HTTP response is checked for the body's own status code;
                    // 200 is the one value that prints.
                    if (response.isSuccessful) {
                        val body = response.body()
                        Log.d("DownloadPDF", "SUCCESSFUL BODY -> $body")

                        // The coroutine runs outside the fragment lifecycle, so isAdded guards
                        // requireContext() in the toasts and the print path.
                        if (isAdded) {
                            if (body != null) {
                                when (body.status) {
                                    // handlePrintClick runs inside withContext(Dispatchers.IO),
                                    // which keeps its blocking Bluetooth writes and sleeps off the
                                    // main thread. This coroutine resumes only after printing
                                    // finishes.
                                    200 -> {
                                        // 200 OK – Go to Print
                                        withContext(Dispatchers.IO) {
                                            handlePrintClick()
                                        }

                                    }

                                    else -> {
                                        // Other backend error codes
                                        val msg = body.statusmsg
                                        Log.d("DownloadPDF", "API ERROR MSG -> $msg")
                                        withContext(Dispatchers.Main) {

                                            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT)
                                                .show()

                                        }
                                    }
                                }
                            } else {
                                // Successful response without a body
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(requireContext(),
                                        "Unexpected response from server",
                                        Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }

                    else {
                        // The error code and error body are only logged. The 409 check below uses
                        // response.code() again.
                        if (isAdded) {
                            val errorCode = response.code()
                            val errorBody = response.errorBody()?.string()

                            Log.d("DownloadPDF", "RAW ERROR CODE -> $errorCode")
                            Log.d("DownloadPDF", "RAW ERROR BODY -> $errorBody")

                            // Launched on IO; the toast switches back to Main itself, and
                            // handlePrintClick() posts its messages and dialogs to the UI thread.
                            lifecycleScope.launch(Dispatchers.IO) {
                                // This runs in a separate coroutine launched in lifecycleScope,
                                // unlike the 200 path. Printing here is cancelled with the
                                // fragment's lifecycle, and the outer coroutine does not wait for
                                // it.
                                if (response.code() == 409) {
                                    // Treat 409 as success
                                    Log.d("DownloadPDF", "409 CONFLICT RECEIVED → TREATING AS SUCCESS")

                                    handlePrintClick()

                                } else {
                                    // Show real errors
                                    val msg = "Error: ${response.message()}"
                                    Log.d("DownloadPDF", "ERROR MESSAGE -> $msg")

                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(requireContext(),
                                            msg,
                                            Toast.LENGTH_SHORT)
                                            .show()

                                    }
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Every exception in the try, whether from building the data, the call or the
                    // response handling, ends in the same toast.
                    Log.d("DownloadPDF", "CATCH ERROR -> ${e.message}")

                    if (isAdded) {
                        // The toast is posted through lifecycleScope on Main, so it is dropped if
                        // the lifecycle has ended.
                        lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(requireContext(),
                                "Network Error: ${e.message}",
                                Toast.LENGTH_SHORT)
                                .show()

                        }
                    }
                }
            }
        }


    // Bluetooth address of the receipt printer
    var consumerId: String? = null
    var connectionType: String? = null
    var circle: String? = null
    var customerName: String? = null
    var contractDemand: String? = null

    // Method to handle print button clicks


    suspend fun handlePrintClick() {

        // Both preferences are read with a null default and then toString, so a missing value
        // becomes "null" and falls to the default branches below.
        val selectedPrinterType = SecurePreferences.getStringShared("selectedPrinterType", null).toString()
        val selectedBillPrintType = SecurePreferences.getStringShared("selectedBillPrintType", null).toString()

        // Any printer type other than the single POS value compared here takes the Bluetooth path.
        // "New" and any unmatched type use printBill(), "Hindi" sends hindiBitmap through
        // printBill(Bitmap), and "Preprinted" and "Old" both go to printBill3. In every case a
        // ticked bill-image checkbox requires logoBitmap; without it only the toast is shown.
        if (!selectedPrinterType.equals("Amigos_POS", ignoreCase = true)) {
            withContext(Dispatchers.Main) {
                handlePrintClick3()
            }
            if (selectedBillPrintType.equals("New", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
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
                        // hindiBitmap is lateinit and is set only when buildBillImage ran with a
                        // headerBitmap available.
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
                } else {
                    printBill()
                }
            }
        } else {
            // On the POS path, "Hindi" prints billBitmap, the text-only image without the QR code,
            // through the bound service. Every other value prints text lines via printBill2. The
            // bill-image checkbox is not consulted on this path.
            withContext(Dispatchers.Main) {
                handlePrintClick2()
            }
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


    // Method to select a printer
    fun showPrinterList() {
        // Posts to the UI thread, so the dialog can be opened from the IO-thread print path.
        requireActivity().runOnUiThread {
            val helper = BluetoothPrinterHelper(requireContext())
            helper.showPrinterListDialog()
        }
    }

    /** No Bluetooth printer is chosen for this bill: the user is told before the printer list opens. */
    fun handleMissingPrinter() {
        // The toast is posted to the UI thread because this is called from printBill, which may
        // run off the main thread.
        requireActivity().runOnUiThread {
            Toast.makeText(requireContext(), "Please select a printer", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same toast as handleMissingPrinter. printBill3 calls it after opening the printer list.
     */
    fun onNoPrinterSelected() = handleMissingPrinter()

    /** Runs on the main thread before a Bluetooth (3) or iPOS (2) print starts, as on the other print screens. */
    fun handlePrintClick3() {
        Toast.makeText(requireContext(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the same processing toast as handlePrintClick3. handlePrintClick calls it on Main
     * before a service print.
     */
    fun handlePrintClick2() = handlePrintClick3()




    /**
     * printerAddress is the Bluetooth address. If it is null or empty, nothing is
     * printed and the printer list is shown instead. A null bitmap still opens and closes the
     * connection.
     */
    fun printBill(hindiBitmap2: Bitmap?) {
        if (!printerAddress.isNullOrEmpty()) {
            val printer = BluetoothPrinter()
            // Unlike printBill(), there are no pause calls around connect. The bitmap goes through
            // printBitmapThreshold rather than the dithered method used for the logo.
            printer.connect(printerAddress)
            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.printer = printer
            hindiBitmap2?.let {
                receiptPrinter.printBitmapThreshold(it)
            }
            printer.close()
        } else {
            welcomeActivity
            showPrinterList()
        }
    }
}
