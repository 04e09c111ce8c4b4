package com.syvoria.upcl.smartbilling.Solar.Fragments

import androidx.fragment.app.x_2
import app.ui.billprint.BillAmountHolder
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import kotlin.text.t_2

class BillPrintFragment : x_2() {

    /**
     * Each lateinit property read by printBill2 must be set first. Reading one unset throws
     * UninitializedPropertyAccessException, and lines already sent stay printed.
     */
    lateinit var binding: BillAmountHolder
    lateinit var welcomeActivity: Welcome
    lateinit var blIssueDate: String
    lateinit var fppcaRefund: String
    lateinit var fppcaSurcharge: String
    lateinit var rCap: String
    lateinit var maximumDemand: String
    lateinit var bankName: String
    lateinit var meterNo: String
    lateinit var pfValue: String
    lateinit var connectionNo: String
    lateinit var subdivision: String
    lateinit var fromDate: String
    lateinit var toDate: String
    lateinit var consumerNumber: String
    /**
     * Unlike the lateinit fields, this starts as "", so the DEPOSITED SD line still prints when it
     * is never set.
     */
    var totalSdAmount: String = ""
    lateinit var previousPayment: String
    lateinit var paymentDate: String
    lateinit var billMonth: String
    lateinit var billingPeriod: String
    lateinit var additionalEc: String
    lateinit var mfValue: String
    lateinit var prevBalance: String
    lateinit var voltageSurcharge: String
    lateinit var fuelCharge: String
    lateinit var contractedLoadUnit: String
    lateinit var solarRebate: String
    lateinit var billMonth2: String
    lateinit var billDetails: BillingViewModel
    lateinit var previousKwh: String
    lateinit var previousKvah: String
    lateinit var currentLps2: String
    /**
     * Starts as "" so the check in printBill2 never reads an unset value and prints no extra line
     * by default.
     */
    var dmdViolationFlag: String = ""
    /**
     * A single space, printed only when dmdViolationFlag is "Y".
     */
    var blankLine = " "
    /**
     * Wraps printBill2 so the whole print can be handed off as one Runnable. Each run prints the
     * full layout again.
     */
    val printLauncher = Runnable { printBill2() }

    fun setDeviceAddress(address: String) {
        bankName = address
    }

    fun setDeviceName(name: String) {
        additionalEc = name
    }

    // Sends the bill layout to the printer line by line.
    fun printBill2() {

        // The order of these calls is the order on paper; moving one moves its line.
        addNewLines(5)
        printText(this, "BILL NO     : $billNumber")
        printText(this, "CONNECTION NO: $scno")
        printText(this, "ACCOUNT NO   : $accountNumber")
        printText(this, "METER NO     : $meterNumber")
        printText(this, "CATEGORY     : $categoryCode")
        printText(this, "CONTRACTED LOAD: ${contractedLoad}${loadUnit}")
        printText(this, "SUPPLY TYPE  : $supplyType")
        printText(this, "FROM DATE    : $previousReadingDate")
        printText(this, "TO DATE      : $presentReadingDate")
        printText(this, "BILLED DAYS  : $billedMonths")
        printText(this, "BILL MONTH   : $monthYear")
        printText(this, "DUE DATE     : $dueDate")
        printText(this, "DISC. DATE   : $disconnectionDate")
        printText(this, "DIVISION     : ${t_2.Q(16, division)}")
        printText(this, "SUBDIVISION  : ${t_2.Q(16, subDivision)}")
        printText(this, "NAME         : ${t_2.Q(24, consumerName)}")
        printText(this, "ADDRESS      : ${t_2.Q(58, address)}")
        printText(this, "MF : $mf       PF : $pf")

        addNewLines(6)

        printText(this, "CURRENT KWH(I)  : $currReadingKwh")
        printText(this, "PREVIOUS KWH(I) : $previousReadingKwh")
        printText(this, "CURRENT KVAH(I) : $currReadingKvah")
        printText(this, "PREVIOUS KVAH(I): $previousReadingKvah")
        printText(this, "CONSUMPTION KWH : $billedUnitsKwh")
        printText(this, "MAXIMUM DEMAND : $maxDemand")
        printText(this, "BILL BASIS     : $billBasis")

        addNewLines(5)

        printText(this, energyChargeRate)
        printText(this, "ENERGY CHARGE(+) : $energyCharge")
        printText(this, "FIXED CHARGE(+)  : $fixedCharge")
        printText(this, "EXCESS DEMAND(+) : $excessDemand")
        printText(this, "E.D(+)           : $electricityDuty")
        printText(this, "GREEN CESS(+)    : $greenCess")
        printText(this, "APPS(+)          : $additionalEC")
        printText(this, "PROV. AMT ADJ.   : $provisionalAmount")
        printText(this, "LPF SURCHARGE(+) : $lpfSurcharge")
        printText(this, "PROV. AMT ADJ.   : $provisionalAmount")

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

        printText(this, "T.CAP:$totalCappingUnits    R.CAP:$remainingCappingUnits")

        addNewLines(4)

        printText(this, commonMessageInBillPrint)
        // The flag check ignores case, so "y" also adds the extra line. Its default of "" and any
        // other value print nothing here.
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
        printText(this, "v$appVersionNumber")
        addNewLines(6)
    }

    /**
     * These are read by printBill2, so like the fields above they must be assigned before it runs,
     * or the print stops partway with an exception.
     */
    lateinit var electricityDuty: String
    lateinit var energyCharge: String

}
