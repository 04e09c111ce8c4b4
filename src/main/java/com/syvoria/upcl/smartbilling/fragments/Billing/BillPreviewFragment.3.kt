package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.v_2
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.SupplyType_Charge
import app.ui.billprint.CameraBinding
import helper.AlertDialogHelper

/**
 * Reads the bill values from the fragment arguments, derives the supply-type rate and the totals
 * including ASD, fills the preview views, and wires the print and cancel buttons.
 */
class BillPreviewFragment : Fragment() {
    var totalSDAmount: String = ""
    var adjKwh: String = ""
    /**
     * Holds the dmdVoilationFlag argument, which selects the message block printed on the bill.
     */
    var copyFlag = ""
    var dviolenceMsg = " "
    var dviolenceMsgHindi = " "
    var asdInstallment: String? = ""
    var subsidyAmount: String = ""
    var footerText: String = ""
    var footerText1: String = ""
    var footerText2: String = ""
    var qrcUrl: String = ""

    lateinit var context: Welcome
    lateinit var binding: CameraBinding
    lateinit var viewModel: BillingViewModel
    lateinit var alertDialogHelper: AlertDialogHelper
    val fragmentManager: v_2
    val appDatabase: androidx.room.x_2

    var logoBitmap: Bitmap? = null
    var logoBitmap2: Bitmap? = null
    var bitmapP: Bitmap? = null
    var bitmapQ: Bitmap? = null
    var bitmapT: Bitmap? = null
    var barcodeBitmap: Bitmap? = null

    // Rate text for the supply type, shown with an "@" prefix
    lateinit var chargeRate: String

    lateinit var appVersionNumber: String
    lateinit var commonMessage: String
    lateinit var accountNumber: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var billBasis: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var billNumber: String
    lateinit var billUnits: String
    lateinit var blIssueDate: String
    lateinit var capacitorCharge: String
    lateinit var categoryCode: String
    lateinit var compensation: String
    lateinit var consumerName: String
    lateinit var contractedLoad: String
    lateinit var currentDueAmount: String
    lateinit var currentLps: String
    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String
    lateinit var disconnectionDate: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var excessDemand: String
    lateinit var firstDate: String
    lateinit var fixedCharge: String
    lateinit var fuelCharge: String
    lateinit var greenCess: String
    lateinit var groupNo: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    lateinit var loadUnit: String
    lateinit var lpfSurcharge: String
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var meterNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var otherDues: String
    lateinit var powerFactor: String
    lateinit var presentReadingDate: String
    lateinit var prevBillArrears: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var provisionalAmount: String
    lateinit var scno: String
    lateinit var secondDate: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var thirdDate: String
    lateinit var totalArrear: String
    lateinit var voltageSupplyRebate: String
    lateinit var icdAmount: String
    lateinit var asdAmount: String
    lateinit var fppcaSAmt: String
    lateinit var fppcaRAmt: String
    lateinit var totalPayableAmount: String
    lateinit var firstAmountTotal: String
    lateinit var secondAmountTotal: String
    lateinit var thirdAmountTotal: String

    override fun x(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): View {
        binding = CameraBinding.inflate(inflater, group)
        clearFields()
        // This cast sits outside the try. A host activity that is not Welcome throws
        // ClassCastException out of view creation.
        context = activity as Welcome
        bindCheckListener()
        // An unset preference gives an empty message.
        commonMessage =
            SecurePreferences.getStringShared(
                "commonMessageInBillPrint","").toString()
        getCommonMessageInBillPrint()
        // With no arguments, String.format returns the pattern unchanged. These are fixed dashed
        // separator lines.
        footerText = String.format("--------------------------------------------------")
        footerText1 = String.format("--------------------------------")
        footerText2 = String.format("--------------------------------")
        // This lookup is also outside the try, so a NameNotFoundException would propagate instead
        // of being swallowed.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        appVersionNumber = info.versionName

        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersionNumber = info.versionName

            initDialogHelper()
            // The view model is created directly here, not obtained through a provider, so it does
            // not survive recreation of the fragment.
            viewModel = BillingViewModel(3)
            binding.btnCancel.setOnClickListener {
                cancelBill()
            }

            binding.btnPrint.setOnClickListener {
                printBill()
            }

            // Reading an argument with ?. and then toString turns a missing key or absent
            // arguments into the text "null", not a Kotlin null. Such fields show "null" on
            // screen.
            accountNumber = g()?.getString("accountNumber").toString()

            accountNumber

            qrcUrl = Constants.INSTANCE.qrcConsURL+g()?.getString("accountNumber").toString()
            additionalEC = g()?.getString("additionalEC").toString()
            additionalSurcharge = g()?.getString("additionalSurcharge").toString()
            address = g()?.getString("address").toString()

            g()?.getString("billAmount")
            billBasis = g()?.getString("billBasis").toString()
            billedMonths = g()?.getString("billedMonths").toString()
            billedUnitsKvah = g()?.getString("billedUnitsKvah").toString()
            billedUnitsKwh = g()?.getString("billedUnitsKwh").toString()
            billNumber = g()?.getString("billNumber").toString()
            billUnits = g()?.getString("billUnits").toString()
            blIssueDate = g()?.getString("blIssueDate").toString()

            capacitorCharge = g()?.getString("capacitorCharge").toString()
            categoryCode = g()?.getString("categoryCode").toString()
            g()?.getString("categoryName")
            g()?.getString("city")
            compensation = g()?.getString("compensation").toString()
            consumerName = g()?.getString("consumerName").toString()
            g()?.getString("continuousSupplySurcharge")

            contractedLoad = g()?.getString("contractedLoad").toString()
            currentDueAmount = g()?.getString("currentDueAmount").toString()
            currentLps = g()?.getString("currentLPS").toString()
            currReadingKvah = g()?.getString("currReadingKvah").toString()
            currReadingKwh = g()?.getString("currReadingKwh").toString()
            disconnectionDate = g()?.getString("disconnectionDate").toString()
            division = g()?.getString("division").toString()

            dueDate = g()?.getString("dueDate").toString()
            electricityDuty = g()?.getString("electricityDuty").toString()
            energyCharge = g()?.getString("energyCharge").toString()
            excessDemand = g()?.getString("excessDemand").toString()
            firstDate = g()?.getString("firstDate").toString()
            fixedCharge = g()?.getString("fixedCharge").toString()

            fuelCharge = g()?.getString("fuelCharge").toString()
            greenCess = g()?.getString("greenCess").toString()
            groupNo = g()?.getString("groupNo").toString()
            lastPaidAmount = g()?.getString("lastPaidAmount").toString()
            lastPaymentDate = g()?.getString("lastPaymentDate").toString()
            totalCappingUnits = g()?.getString("totalCappingUnits").toString()
            remainingCappingUnits = g()?.getString("remainingCappingUnits").toString()
            loadUnit = g()?.getString("loadUnit").toString()
            lpfSurcharge = g()?.getString("lpfSurcharge").toString()
            maxDemand = g()?.getString("maxDemand").toString()
            mcgCharge = g()?.getString("mcgCharge").toString()
            meterNumber = g()?.getString("meterNumber").toString()
            mf = g()?.getString("mf").toString()
            monthYear = g()?.getString("monthYear").toString()
            otherDues = g()?.getString("otherDues").toString()
            powerFactor = g()?.getString("pf").toString()
            g()?.getString("presentMeterStatus")
            presentReadingDate = g()?.getString("presentReadingDate").toString()
            prevBillArrears = g()?.getString("prevBillArrears").toString()
            g()?.getString("previousMeterStatus")

            previousReadingDate = g()?.getString("previousReadingDate").toString()
            previousReadingKvah = g()?.getString("previousReadingKvah").toString()
            previousReadingKwh = g()?.getString("previousReadingKwh").toString()
            provisionalAmount = g()?.getString("provisionalAmount").toString()
            g()?.getString("saubhagyaAmount")
            scno = g()?.getString("scno").toString()
            secondDate = g()?.getString("secondDate").toString()
            solarWaterRebate = g()?.getString("solarWaterRebate").toString()
            g()?.getString("status")
            g()?.getString("statusmsg")
            subDivision = g()?.getString("subDivision").toString()
            supplyType = g()?.getString("supplyType").toString()
            val input = billedMonths
            // Every non-digit is stripped before parsing, so "02 Months" gives 2 and "1.5" gives
            // 15. Text with no digits leaves an empty string, and toInt then throws into the outer
            // catch.
            val parsedValue = input.replace("[^0-9]".toRegex(), "")

            val extractedNumber = parsedValue.toInt()
            extractedNumber.toString()

            // A supply type of "25" is kept only while the billed units are within the billed
            // month count times 1.9725811223986585. Otherwise it becomes "20". For 2 months the
            // limit is about 3.945: 3 units stays "25" and 4 units becomes "20". billUnits must be
            // plain integer text, or toInt throws into the outer catch.
            if (    supplyType == "25"){
                val FixedLoad = extractedNumber * 1.9725811223986585
                FixedLoad.toString()

                if (billUnits.toInt() <= FixedLoad){
                    supplyType = "25"
                }else{
                    supplyType = "20"
                }
            }

            supplyType
            // chargeRate first gets the rate without the "@" prefix. If the lookup inside the try
            // then throws, that unprefixed text is what remains.
            val supplyCharge = SupplyType_Charge.callMe(supplyType)

            chargeRate = supplyCharge.toString()
            try {
                // Only supply type "99.16" gets the "(KVAH)" suffix.
                if(supplyType!="99.16"){
                    chargeRate = "@"+SupplyType_Charge.callMe(supplyType)
                }
                else{
                    chargeRate = "@"+SupplyType_Charge.callMe(supplyType) + "(KVAH)"
                }
            } catch (e: Exception) {
                e.toString()
            }
            thirdDate = g()?.getString("thirdDate").toString()
            totalArrear = g()?.getString("totalArrear").toString()
            voltageSupplyRebate = g()?.getString("voltageSupplyRebate").toString()
            icdAmount = g()?.getString("icdAmount").toString()

            totalSDAmount = g()?.getString("totalSDAmount").toString()
            // This field alone falls back to "0" when the value is absent, because it uses ?:
            // instead of toString.
            adjKwh = g()?.getString("adjKwhUnits") ?: "0"
            // The "null" text check catches what toString produces for a missing key. Missing and
            // empty values both default to "0.0".
            if (!g()?.getString("asdAmount").toString().equals("null", ignoreCase = true)) {
                if (g()?.getString("asdAmount").toString().isNotEmpty()) {
                    asdAmount = g()?.getString("asdAmount").toString()

                } else {
                    asdAmount = "0.0"
                }
            } else {
                asdAmount = "0.0"
            }

            if (!g()?.getString("fpps").toString().equals("null", ignoreCase = true)) {
                if (g()?.getString("fpps").toString().isNotEmpty()) {
                    fppcaSAmt = g()?.getString("fpps").toString()

                } else {
                    fppcaSAmt = "0.0"
                }
            } else {
                fppcaSAmt = "0.0"
            }

            if (!g()?.getString("fppr").toString().equals("null", ignoreCase = true)) {
                if (g()?.getString("fppr").toString().isNotEmpty()) {
                    if (g()?.getString("fppr").toString().toDouble() > 0.0) {
                        fppcaRAmt = g()?.getString("fppr").toString()

                    } else {
                        fppcaRAmt = g()?.getString("fppr").toString()

                    }
                } else {
                    fppcaRAmt = "0.0"
                }
            } else {
                fppcaRAmt = "0.0"
            }

            subsidyAmount = g()?.getString("subsidyAmount").toString()

            g()?.getString("demandExceeded")

            copyFlag=g()?.getString("dmdVoilationFlag").toString()

            asdInstallment = g()?.getString("asdInstallment").toString()

            totalPayableAmount = (g()?.getString("totalPayableAmount")!!
                .toDouble() + asdInstallment!!.toDouble()).toString()

            firstAmountTotal = (g()?.getString("firstAmount").toString()
                .toDouble() + asdInstallment!!.toDouble()).toString()

            secondAmountTotal = (g()?.getString("secondAmount").toString()
                .toDouble() + asdInstallment!!.toDouble()).toString()

            thirdAmountTotal = (g()?.getString("thirdAmount").toString()
                .toDouble() + asdInstallment!!.toDouble()).toString()

            // A failure while building the QR code only leaves logoBitmap null. It is caught
            // locally so the remaining fields still load. The content matches qrcUrl, and the size
            // is 180.
            try {
                val accountNumber = Constants.INSTANCE.qrcConsURL+g()?.getString("accountNumber").toString()
                logoBitmap = QRCodeUtils.generateQRCode(accountNumber, 180)
            } catch (e: Exception) {
                e.toString()
            }


            // The "Y" flag uses the stored message plus a fixed Hindi text. "H" uses the fixed
            // interim-order text in both languages. Any other flag sets only the English message
            // to a space and newline, so the Hindi message keeps its initial single space.
            if(copyFlag.equals("Y",ignoreCase = true)){
                dviolenceMsg = SecurePreferences.getStringShared("dviolenceMsg","").toString()
                dviolenceMsgHindi = "\u092e\u093e\u0902\u0917 \u0915\u093e \u0909\u0932\u094d\u0932\u0902\u0918\u0928 \u0915\u0943\u092a\u092f\u093e \u0932\u094b\u0921 \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f\n\u0906\u0935\u0947\u0926\u0928 \u0915\u0930\u0947\u0902\u0964"
            }
            else if(copyFlag.equals("H",ignoreCase = true)){
                dviolenceMsg=" BILL IS ISSUED IN TERMS OF INTERIM ORDER\n OF HON'BLE HIGH COURT AND IS SUBJECT TO\n MODIFICATION AS PER FURTHER COURT ORDERS"
                dviolenceMsgHindi ="\u092f\u0939 \u092c\u093f\u0932 \u092e\u093e\u0928\u0928\u0940\u092f \u0909\u091a\u094d\u091a \u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0905\u0902\u0924\u0930\u093f\u092e\n\u0906\u0926\u0947\u0936 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u091c\u093e\u0930\u0940 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0924\u0925\u093e\n\u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0906\u0917\u093e\u092e\u0940 \u0906\u0926\u0947\u0936\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0907\u0938\u092e\u0947\u0902\n\u0938\u0902\u0936\u094b\u0927\u0928 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948\u0964\n"
            }
            else{
                dviolenceMsg=" \n"
            }

            meterNumber

            binding.tvBillIssueDate.text = blIssueDate
            binding.tvMeterNumber.text = meterNumber
            binding.tvMonthYear.text = monthYear
            binding.tvPreviousReadingDate.text = previousReadingDate
            binding.tvPresentReadingDate.text = presentReadingDate
            binding.tvBillNumber.text = billNumber
            binding.tvDisconnectionDate.text = disconnectionDate
            binding.tvCurrentLps.text = currentLps
            binding.tvAccountNumber.text = accountNumber
            // The reading period starts on the previous reading date, so both views show the same
            // value.
            binding.tvReadingFromDate.text = previousReadingDate

            binding.tvRemainingCappingUnits.text = remainingCappingUnits
            binding.tvBillUnits.text =billUnits
            binding.tvMaxDemand.text = maxDemand
            binding.tvBillBasis.text = billBasis
            binding.tvBilledMonths.text = billedMonths
            binding.tvElectricityDuty.text = electricityDuty
            binding.tvGreenCess.text = greenCess
            binding.tvLastPaidAmount.text = lastPaidAmount
            binding.tvSubDivision.text = subDivision
            binding.tvTotalArrear.text = totalArrear
            binding.tvEnergyCharge.text = energyCharge
            binding.tvCapacitorCharge.text = capacitorCharge
            binding.tvCategoryCode.text = categoryCode
            binding.tvConsumerName.text = consumerName
            binding.tvPrevBillArrears.text = prevBillArrears
            binding.tvContractedLoad.text = contractedLoad
            binding.tvCurrentDueAmount.text = currentDueAmount
            binding.tvFixedCharge.text = fixedCharge
            binding.tvTotalPayableAmount.text = totalPayableAmount
            binding.tvMcgCharge.text = mcgCharge
            binding.tvOtherDues.text = otherDues
            binding.tvMf.text = mf
            binding.tvScno.text = scno
            binding.tvSolarWaterRebate.text = solarWaterRebate
            binding.tvDueDate.text = dueDate
            binding.tvDivision.text = division
            binding.tvAddress.text = address
            binding.tvLastPaymentDate.text = lastPaymentDate
            // The supply type shown here is the value after the 25/20 adjustment above, so it can
            // differ from the argument.
            binding.tvPfSupplyType.text = "$powerFactor/$supplyType"
            binding.tvProvisionalAmount.text = provisionalAmount
            binding.tvFuelCharge.text = fuelCharge
            // Readings are shown as kWh/kVAh pairs separated by a slash.
            binding.tvCurrentReading.text = "$currReadingKwh/$currReadingKvah"
            binding.tvPreviousReading.text = "$previousReadingKwh/$previousReadingKvah"
            binding.tvBilledUnits.text =billUnits
            binding.tvIcdAmount.text = icdAmount
            binding.tvFppcaRebate.text=fppcaRAmt
            binding.tvFppcaSurcharge.text=fppcaSAmt

            binding.tvAsdInstallment.text=asdInstallment

            loadPrintImages()
        } catch (e: Exception) {
            e.message
        }
        return binding.root
    }
}
