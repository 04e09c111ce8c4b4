package com.syvoria.upcl.smartbilling.Solar.Fragments

import androidx.fragment.app.x_2
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import kotlin.text.t_2

// Holds the bill print fields and builds the printed bill lines.
class BillPrintFragment2(val billingViewModel: BillingViewModel) : x_2() {
    private lateinit var toDate: String
    private lateinit var fromDate: String
    private lateinit var customerId: String
    private lateinit var blIssueDate: String
    private lateinit var subdivision: String

    private lateinit var tCap: String
    private lateinit var rCap: String
    private lateinit var electricityDuty: String
    /**
     * Nullable and unset by default; printBill2 only compares it, so it need not be assigned
     * before printing.
     */
    private var demandExceeded: String? = null

    private lateinit var powerFactor: String

    private lateinit var additionalSurcharge: String
    private lateinit var welcomeActivity: Welcome
    private lateinit var importPrstRdgKwh: String
    private lateinit var importPrevRdgKwh: String
    private lateinit var importPrstRdgKvah: String
    private lateinit var importPrevRdgKvah: String
    private lateinit var scno: String
    /**
     * Printed connection numbers come from scno, not from this field.
     */
    private var connectionNo: String? = ""
    private lateinit var accountNumber: String
    private lateinit var meterNumber: String
    lateinit var categoryCode: String
    private lateinit var contractedLoad: String
    private lateinit var loadUnit: String
    private lateinit var supplyType: String
    private lateinit var previousReadingDate: String
    private lateinit var presentReadingDate: String
    private lateinit var billedMonths: String
    private lateinit var monthYear: String
    private lateinit var dueDate: String
    private lateinit var disconnectionDate: String
    private lateinit var division: String

    private lateinit var subDivision: String
    private lateinit var consumerName: String
    private lateinit var address: String
    /**
     * mf, pf and billBasis start as empty strings, so their lines print with a blank value instead
     * of throwing when never set.
     */
    private var mf = ""

    private var pf = ""

    private lateinit var maxDemand: String
    private var billBasis = ""
    private lateinit var energyChargeRate: String
    private lateinit var energyCharge: String
    private lateinit var fixedCharge: String
    private lateinit var excessDemand: String
    private lateinit var greenCess: String
    private lateinit var lpfSurcharge: String
    private lateinit var additionalEC: String
    private lateinit var provisionalAmount: String
    private lateinit var fppcaSAmt: String
    private lateinit var fppcaRAmt: String
    private lateinit var solarWaterRebate: String
    private lateinit var voltageSupplyRebate: String

    private lateinit var otherDues: String
    private lateinit var currentDueAmount: String
    private lateinit var asdInstallment: String
    private lateinit var totalPayableAmount: String
    private lateinit var currentLPS: String
    private lateinit var prevBillArrears: String
    private lateinit var lastPaidAmount: String
    private lateinit var lastPaymentDate: String
    private lateinit var totalCappingUnits: String
    private lateinit var remainingCappingUnits: String
    private lateinit var billNumber: String
    private lateinit var asdAmount: String
    lateinit var commonMessageInBillPrint: String
    private var additionalMessageInBillPrint: String? = null
    private var consumerAddress: String? = null
    private lateinit var appVersionNumber: String
    private lateinit var billedUnitsKwh: String
    private lateinit var billedUnitsKvah: String

    /**
     * Every lateinit field read below must be assigned before this runs. Reading an unassigned one
     * throws UninitializedPropertyAccessException partway through, after earlier lines have
     * already been sent. Lines go out in call order, so moving a call moves that line on the
     * paper.
     */
    fun printBill2() {
        setLineBreaks(5)
        sendPrintText(this,"BILL NO     : $billNumber")
        sendPrintText(this,"CONNECTION NO: $scno")
        sendPrintText(this,"ACCOUNT NO   : $accountNumber")
        sendPrintText(this,"METER NO     : $meterNumber")
        sendPrintText(this,"CATEGORY     : $categoryCode")
        sendPrintText(this,"CONTRACTED LOAD: $contractedLoad$loadUnit")
        sendPrintText(this,"SUPPLY TYPE  : $supplyType")
        sendPrintText(this,"FROM DATE    : $previousReadingDate")
        sendPrintText(this,"TO DATE      : $presentReadingDate")
        sendPrintText(this,"BILLED DAYS  : $billedMonths")
        sendPrintText(this,"BILL MONTH   : $monthYear")
        sendPrintText(this,"DUE DATE     : $dueDate")
        sendPrintText(this,"DISC. DATE   : $disconnectionDate")
        // Each field keeps its own first argument (16, 16, 24, 58); keep the pairs together if
        // lines are reordered.
        sendPrintText(this,"DIVISION     : " + t_2.Q(16, division))
        sendPrintText(this,"SUBDIVISION  : " + t_2.Q(16, subDivision))
        sendPrintText(this,"NAME         : " + t_2.Q(24, consumerName))
        sendPrintText(this,"ADDRESS      : " + t_2.Q(58, address))
        sendPrintText(this,"MF : $mf       PF : $pf")
        setLineBreaks(6)
        sendPrintText(this,"CURRENT KWH(I)  : $importPrstRdgKwh")
        sendPrintText(this,"PREVIOUS KWH(I) : $importPrevRdgKwh")
        sendPrintText(this,"CURRENT KVAH(I) : $importPrstRdgKvah")
        sendPrintText(this,"PREVIOUS KVAH(I): $importPrevRdgKvah")
        sendPrintText(this,"CONSUMPTION KWH : $billedUnitsKwh")
        sendPrintText(this,"MAXIMUM DEMAND : $maxDemand")
        sendPrintText(this,"BILL BASIS     : " + billBasis)
        setLineBreaks(5)
        // Printed as a bare line with no label, so the string must carry its own caption.
        sendPrintText(this,energyChargeRate)
        sendPrintText(this,"ENERGY CHARGE(+) : $energyCharge")
        sendPrintText(this,"FIXED CHARGE(+)  : $fixedCharge")

        sendPrintText(this,"EXCESS DEMAND(+) : $excessDemand")
        sendPrintText(this,"E.D(+)           : $electricityDuty")
        sendPrintText(this,"GREEN CESS(+)    : $greenCess")
        sendPrintText(this,"APPS(+)          : $additionalEC")
        sendPrintText(this,"PROV. AMT ADJ.   : $provisionalAmount")
        sendPrintText(this,"LPF SURCHARGE(+) : $lpfSurcharge")
        sendPrintText(this,"PROV. AMT ADJ.   : $provisionalAmount")
        sendPrintText(this,"FPPCA(+)         : $fppcaSAmt")
        sendPrintText(this,"FPPCA(REFUND)(-) : $fppcaRAmt")
        sendPrintText(this,"VOLTAGE S/C(-)   : $voltageSupplyRebate")
        sendPrintText(this,"SOLAR REBATE(-)  : $solarWaterRebate")

        sendPrintText(this,"OTHER DUES(+/-)  : $otherDues")
        sendPrintText(this,"CURRENT BILL     : $currentDueAmount")
        setLineBreaks(2)
        sendPrintText(this,"CURRENT LPS      : $currentLPS")
        sendPrintText(this,"PREV BALANCE     : $prevBillArrears")
        sendPrintText(this,"ASD INSTALLMENT  : $asdInstallment")
        sendPrintText(this,"TOTAL BILL AMOUNT: $totalPayableAmount")

        setLineBreaks(4)
        sendPrintText(this,"PREVIOUS PAYMENT : $lastPaidAmount")
        sendPrintText(this,"PAYMENT DATE     : $lastPaymentDate")
        // Both capping counts share one line, separated by four spaces.
        sendPrintText(this,"T.CAP:$totalCappingUnits" + "    R.CAP:$remainingCappingUnits")
        setLineBreaks(4)
        sendPrintText(this,commonMessageInBillPrint)

        // equals on a nullable receiver returns false for null, so an unset demandExceeded skips
        // the next line. Because case is ignored, "y" matches as well as "Y".
        if (demandExceeded.equals("Y", ignoreCase = true))
            // toString on a null consumerAddress yields the text "null", and that text would be
            // printed here.
            sendPrintText(this,consumerAddress.toString())
        setLineBreaks(4)
        // Connection, account and meter numbers are printed a second time here, after the message
        // block, together with the ASD amount.
        sendPrintText(this,"CONNECTION NO  : $scno")
        sendPrintText(this,"ACCOUNT NO     : $accountNumber")
        sendPrintText(this,"METER NO       : $meterNumber")
        sendPrintText(this,"ASD RQD        : $asdAmount")
        setLineBreaks(6)
        sendPrintText(this,"v$appVersionNumber")
        setLineBreaks(6)

    }

}
