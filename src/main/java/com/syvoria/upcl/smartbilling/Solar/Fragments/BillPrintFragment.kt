package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Solar.Model.SolarRePrintResponse
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingDetails
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.SupplyType_Charge
import contract.ActivityContract
import devices.ImagePrinter
import devices.PrinterService
import retrofit2.Response
import soup.neumorphism.NeumorphButton
import app.ui.billprint.BillAmountHolder
import java.net.SocketTimeoutException

/**
 * Holds one solar bill re-print as display strings. fillBillFields copies them from the API
 * response, shows them on binding and then starts printing.
 */
class BillPrintFragment : Fragment() {

    var totalSdAmount = ""
    var dmdViolationFlag = ""
    /**
     * Stays a single space unless the demand violation flag is "Y". In that case fillBillFields
     * swaps in the stored violation message.
     */
    var blankLine = " "
    var qrCodeText = ""

    private var dataSource: PrinterService? = null
    private var printCallback: BillingViewModel? = null

    private var logoBitmap: Bitmap? = null

    private lateinit var welcomeActivity: Welcome
    private lateinit var billDetails: BillingDetails

    lateinit var imageView: ImageView
    val printLauncher = registerForActivityResult(ActivityContract(2), androidx.camera.camera2.internal.g(24, this))
    val eventCallback = androidx.room.x_2(1, this)
    lateinit var hindiBitmap: Bitmap
    var headerBitmap: Bitmap? = null
    lateinit var billBitmap: Bitmap
    lateinit var binding: BillAmountHolder
    private lateinit var printButton: NeumorphButton
    private lateinit var billImageCheckBox: CheckBox

    private lateinit var division: String
    private lateinit var fuelCharge: String
    private lateinit var contractedLoad: String
    private lateinit var fixedCharge: String
    private lateinit var capacitorCharge: String
    lateinit var fppcaRAmt: String

    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String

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
    lateinit var asdAmount: String
    lateinit var asdInstallment: String
    lateinit var fpps: String
    lateinit var fppr: String
    lateinit var totalPayableAmount: String
    lateinit var billUnits: String


    /**
     * These helpers take the fragment as a parameter, so they touch only the instance they are
     * given.
     */
    companion object {

        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * Runs in three stages: copy fields, build the QR bitmap, then fill the view and print.
         * Each stage has its own try, so a QR failure does not stop the view from being filled.
         */
        fun fillBillFields(fragment: BillPrintFragment, apiResponse: Response<SolarRePrintResponse>?) {
            try {
                // A null or unsuccessful response returns before any lateinit field is set. The
                // binding stage is never reached, so it never reads an unset field.
                if (apiResponse == null || !apiResponse.isSuccessful) return

                "${apiResponse.body()}"
                val response = apiResponse.body()

                fragment.apply {
                    // Values are built with string templates, so a null body or null field becomes
                    // the text "null", not an empty string. The isNotEmpty checks in the binding
                    // stage therefore treat such values as present.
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
                    // Must follow the supplyType assignment above, because the charge is derived
                    // from that string.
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

                    totalPayableAmount = (response?.totalPayableAmount!!.toDouble() + asdInstallment.toDouble()).toString()

                    // A missing asdAmount shows up here as the text "null", and an empty one as
                    // "". Both become "0.0" so the value can later be parsed as a number.
                    if ("${response?.asdAmount}".equals("null", ignoreCase = true))
                        asdAmount = "0.0"
                    else if ("${response?.asdAmount}".isEmpty())
                        asdAmount = "0.0"
                    else asdAmount = "${response?.asdAmount}"

                    // Same defaulting as asdAmount: "null" or empty becomes "0.0".
                    if ("${response?.fpps}".equals("null", ignoreCase = true))
                        fpps = "0.0"
                    else if ("${response?.fpps}".isEmpty())
                        fpps = "0.0"
                    else fpps = "${response?.fpps}"

                    // "null" or empty becomes "0.0". Otherwise the sign of the parsed value
                    // decides which field receives it.
                    if ("${response?.fppr}".equals("null", ignoreCase = true))
                        fppr = "0.0"
                    else if ("${response?.fppr}".isEmpty())
                        fppr = "0.0"
                    else {
                        // A positive rebate is kept as a negative amount
                        if ("${response?.fppr}".toDouble() > 0.0) {
                            // Example: a rebate of 12.5 is stored as "-12.5".
                            fppcaRAmt = "-${response?.fppr}"
                        } else {
                            fppr = "${response?.fppr}"
                        }
                    }

                    dmdViolationFlag = "${response?.dmdVoilationFlag}"

                    // The match ignores case, so "y" also loads the message. An unset preference
                    // gives an empty string, which replaces the space.
                    if (dmdViolationFlag.equals("Y", ignoreCase = true)) {
                        blankLine = "${SecurePreferences.getStringShared("dviolenceMsg", "")}"
                    }

                    // Each instalment amount includes asdInstallment, for example 800.0 + 250.0
                    // gives "1050.0". The response amounts must be numeric text; "null" does not
                    // parse.
                    firstAmount = ("${response?.firstAmount}".toDouble() + asdInstallment.toDouble()).toString()
                    secondAmount = ("${response?.secondAmount}".toDouble() + asdInstallment.toDouble()).toString()
                    thirdAmount = ("${response?.thirdAmount}".toDouble() + asdInstallment.toDouble()).toString()

                    // QR code content
                    qrCodeText = Constants.qrcConsURL + response?.accountNumber
                }

            }
            catch (e: SocketTimeoutException)
            {
                // Only a socket timeout is caught here. The return skips the QR and binding
                // stages, so fields that were only partly assigned are never shown or printed.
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
                // Encodes the same text as qrCodeText at size 180. If generation fails, the error
                // is dropped and headerBitmap keeps its previous value, which starts as null.
                fragment.headerBitmap = QRCodeUtils.generateQRCode(Constants.qrcConsURL + apiResponse?.body()?.accountNumber, 180)
            } catch (e: Exception) {
                e.toString()
            }

            try {
                // Every field read below must already have been assigned in the first stage, or
                // reading it throws.
                fragment.binding.tvIssueDate.setText(fragment.blIssueDate)
                fragment.binding.tvBillNumber.setText(fragment.billNumber)
                fragment.binding.tvMonthYear.setText(fragment.monthYear)
                fragment.binding.tvPreviousReadingDate.setText(fragment.previousReadingDate)
                fragment.binding.tvPresentReadingDate.setText(fragment.presentReadingDate)
                fragment.binding.tvDueDate.setText(fragment.dueDate)
                fragment.binding.tvDisconnectionDate.setText(fragment.disconnectionDate)
                fragment.binding.tvAccountNumber.setText(fragment.accountNumber)
                fragment.binding.tvReadingFromDate.setText(fragment.previousReadingDate)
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
                fragment.binding.tvAdditionalEc.setText(fragment.additionalEc)
                fragment.binding.tvAdditionalSurcharge.setText(fragment.additionalSurcharge)
                fragment.binding.tvCapacitorCharge.setText(fragment.capacitorCharge)
                fragment.binding.tvFuelCharge.setText(fragment.fuelCharge)
                fragment.binding.tvCurrentLps.setText(fragment.currentLps)
                fragment.binding.tvProvisionalAmount.setText(fragment.provisionalAmount)
                fragment.binding.tvSolarWaterRebate.setText(fragment.solarWaterRebate)
                fragment.binding.tvCurrentDueAmount.setText(fragment.currentDueAmount)
                fragment.binding.tvTotalArrear.setText(fragment.totalArrear)
                fragment.binding.tvBillAmount.setText(fragment.billAmount)
                fragment.binding.tvLastPaymentDate.setText(fragment.lastPaymentDate)
                fragment.binding.tvLastPaidAmount.setText(fragment.lastPaidAmount)
                fragment.binding.tvDivision.setText(fragment.division)
                fragment.binding.tvSubDivision.setText(fragment.subDivision)
                fragment.binding.tvConsumerName.setText(fragment.consumerName)
                fragment.binding.tvAddress.setText(fragment.address)
                // The slash appears only when both parts are non-empty: "A" and "B" give "A/B",
                // while "A" and "" give "A". The reading fields below use the same rule.
                fragment.binding.tvCategorySupplyType.text =
                    if (fragment.categoryCode.isNotEmpty() && fragment.supplyType.isNotEmpty())
                        "${fragment.categoryCode}/${fragment.supplyType}"
                    else "${fragment.categoryCode}${if (fragment.categoryCode.isNotEmpty() && fragment.supplyType.isNotEmpty()) "/" else ""}${fragment.supplyType}"
                fragment.binding.tvContractedLoad.setText(fragment.contractedLoad)
                fragment.binding.tvMeterNumber.setText(fragment.meterNumber)
                // The kWh reading comes first and kVAh second. If one is empty, the other is shown
                // without a slash.
                fragment.binding.tvCurrentReading.text =
                    if (fragment.currReadingKwh.isNotEmpty() && fragment.currReadingKvah.isNotEmpty())
                        "${fragment.currReadingKwh}/${fragment.currReadingKvah}"
                    else "${fragment.currReadingKwh}${if (fragment.currReadingKwh.isNotEmpty() && fragment.currReadingKvah.isNotEmpty()) "/" else ""}${fragment.currReadingKvah}"
                fragment.binding.tvPreviousReading.text =
                    if (fragment.previousReadingKwh.isNotEmpty() && fragment.previousReadingKvah.isNotEmpty()
                    )
                        "${fragment.previousReadingKwh}/${fragment.previousReadingKvah}"
                    else "${fragment.previousReadingKwh}${if (fragment.previousReadingKwh.isNotEmpty() && fragment.previousReadingKvah.isNotEmpty()
                        ) "/" else ""}${fragment.previousReadingKvah}"
                // Export readings follow the same kWh/kVAh order and slash rule as the import
                // readings.
                fragment.binding.tvExportPresentReading.text =
                    if (fragment.exportPrstRdgKwh.isNotEmpty() && fragment.exportPrstRdgKvah.isNotEmpty()
                    )
                        "${fragment.exportPrstRdgKwh}/${fragment.exportPrstRdgKvah}"
                    else "${fragment.exportPrstRdgKwh}${if (fragment.exportPrstRdgKwh.isNotEmpty() && fragment.exportPrstRdgKvah.isNotEmpty()
                        ) "/" else ""}${fragment.exportPrstRdgKvah}"
                fragment.binding.tvExportPreviousReading.text =
                    if (fragment.exportPrevRdgKwh.isNotEmpty() && fragment.exportPrevRdgKvah.isNotEmpty()
                    )
                        "${fragment.exportPrevRdgKwh}/${fragment.exportPrevRdgKvah}"
                    else "${fragment.exportPrevRdgKwh}${if (fragment.exportPrevRdgKwh.isNotEmpty() && fragment.exportPrevRdgKvah.isNotEmpty()
                        ) "/" else ""}${fragment.exportPrevRdgKvah}"
                // Units consumed shows the same billUnits value as tvBillUnits.
                fragment.binding.tvUnitsConsumed.setText(fragment.billUnits)
                fragment.binding.tvPrevBillArrears.setText(fragment.prevBillArrears)
                fragment.binding.tvSolarEngChg.setText(fragment.solarEngChg)
                fragment.binding.tvAsdInstallment.setText(fragment.asdInstallment)
                // The bill layout becomes visible and the progress view is hidden only after every
                // text is set. printBill2 runs last, so it sees the fully populated view.
                fragment.binding.billLayout.visibility = View.VISIBLE
                fragment.binding.progressLayout.visibility = View.GONE
                fragment.printBill2()
            }

            catch (e: SocketTimeoutException)
            {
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


        fun printText(fragment: BillPrintFragment, text: String) {
            // Does nothing when no printer data source is set. Any failure, including a data
            // source that is not an ImagePrinter, is logged and the text is not printed.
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
}
