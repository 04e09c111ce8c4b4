package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.x_2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import devices.PrinterService
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

/**
 * Fragment that formats one bill into one of three text layouts and writes it to a Bluetooth
 * printer: preprinted V2, preprinted older firmware, or plain labelled receipt.
 */
class OfflineBillPrintFragmentTesting:x_2() {
    private var imageSaver: PrinterService? = null
    private var printText : String? = null
    private var meterNumber : String? = null
    private var billBasis : String? = null
    /**
     * Starts as a single space. The spacer row pads it to 48 characters.
     */
    private var spacer : String? = " "
    private var areaCode : String? = null
    private var disconnectionDate : String? = null
    private var connectionNo : String? = null
    private var accountNumber : String? = null
    /**
     * lateinit properties have no default. Reading one before it is assigned throws.
     */
    private lateinit var groupNo : String
    private var currentDate : String? = null
    private var currReadingKvah : String? = null
    private lateinit var blIssueDate : String
    /**
     * Its checked state chooses between the preprinted layouts and the plain receipt.
     */
    private lateinit var preprinted : MaterialRadioButton
    /**
     * When non-null, the logo is printed centred after the text.
     */
    private var logoBitmap : Bitmap? = null
    /**
     * Only "Y", in any case, enables the extra spacer rows.
     */
    private var extraFlag = ""
    private lateinit var currentEnergy: String
    private var printSettings: BillingViewModel? = null
    private var previousKvah : String? = null
    private var currentLps : String? = null
    private var paymentDate : String? = null
    private lateinit var firstDate : String
    private lateinit var firstAmount : String
    private lateinit var secondDate : String
    private var categoryCode : String? = null
    private lateinit var secondAmount : String
    private lateinit var thirdDate : String
    private var additionalEC : String? = null
    private lateinit var thirdAmount : String
    private var ivrsNote : String? = null
    private var fixedCharge : String? = null
    private var connectionType : String? = null
    private var additionalSurcharge : String? = null
    private lateinit var compensation : String
    private var currentDueAmount: String? = null
    private var fuelCharge : String? = null
    private var powerFactor : String? = null
    private var billPeriod : String? = null
    private var billMonth : String? = null
    private var billId : String? = null
    private var excessDemand : String? = null
    private var billedConsumptionKwh : String? = null
    private var dueDate : String? = null
    private lateinit var totalPayableAmount: String
    private lateinit var currReadingKwh: String

    /**
     * Stores the text in currentEnergy. printText, which printBill checks, is not changed here.
     */
    fun setPrintBuffer(buffThis: String) {
        this.currentEnergy = buffThis
    }


    /**
     * Preconditions: printText must be non-empty to print. preprinted, groupNo, compensation,
     * totalPayableAmount and the installment dates and amounts must be assigned, and blIssueDate
     * too for the plain layout.
     */
    fun printBill() {
        // The property is copied to a local so the null check can smart-cast it. A null or empty
        // value skips printing and opens printer selection instead.
        val printText = this.printText
        if (!printText.isNullOrEmpty()) {
            Toast.makeText(i(), "Print Request Processing.....", Toast.LENGTH_LONG)
                .show()
            val thrdOne = BluetoothPrinter()
            thrdOne.pause()

            // The same string that gates printing is what connect receives.
            thrdOne.connect(printText)
            thrdOne.pause()
            val receipt = ReceiptPrinter()
            // All output goes through receipt.printer.write as bytes from toByteArray(), which
            // Kotlin encodes as UTF-8. Format widths count characters, so a non-ASCII name takes
            // more bytes than its padded width.
            receipt.setPrinter(thrdOne)


            // When checked, values are written at fixed column offsets with few labels. Otherwise
            // a self-labelled receipt is printed.
            if (preprinted.isChecked) {
                // Any value other than exactly "V2" selects the older preprinted layout below,
                // including an unset preference.
                if (SecurePreferences.getStringShared(
                        "selectFirmware",
                        null
                    ).toString() == "V2"
                ) {
                    var extraBefHead = ""
                    var extraBefLine = ""

                    // The same preference is read three times, each with default true. When it is
                    // unset, the blank rows are added both before and after the bill.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        // " %n" is a space followed by the line separator, which is "\n" on
                        // Android. Each such string advances the paper one row.
                        extraBefHead = String.format(" %n")
                        extraBefLine = String.format(" %n")
                    }

                    val emptyLine = String.format(" %n")
                    // A %Ns width only pads. A longer value is printed in full and pushes the rest
                    // of the row right. Only fields passed through take(n) are capped at their
                    // column width.
                    val billNumberLine = String.format("      %18s%n", getBillNumber())
                    // Two line separators give two blank rows.
                    val emptyLineTwo = String.format(" %n%n")

                    // The connection number is right-aligned in 13 and the reading date in 8, with
                    // seven spaces between.
                    val serialNo =
                        String.format(" %13s       %8s%n", getScno(), getPresentReadingDate())
                    val accountNum =
                        String.format("        %11s%n", getAccountNumber())
                    val readingDates = String.format(
                        "  %8s        %8s%n%n", getPreviousReadingDate(), getPresentReadingDate()
                    )

                    // groupNo is lateinit and must be assigned before printBill. The billed-months
                    // and month-year columns follow at fixed offsets.
                    val billDate =
                        String.format("  %2s        %2s     %7s%n", groupNo, getBilledMonths(), getMonthYear())
                    // Division and subdivision are clipped to exactly their widths, so this row is
                    // always 2 + 14 + 1 + 12 = 29 characters before the line separator.
                    val divisionNames = String.format(
                        "  %14s/%12s%n", getDivision().take(14), getSubDivision().take(12)
                    )

                    val dues = String.format(
                        "    %8s        %8s%n%n", getDueDate(), getDisconnectionDate()
                    )

                    // take(24) together with %-24s makes the name exactly 24 characters,
                    // left-aligned. For example, "RAM" becomes "RAM" followed by 21 spaces.
                    val consumerName = String.format(" %-24s%n", getConsumerName().take(24))
                    // The address is cut to 59 characters here, against 70 in the older layout.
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
                    val emptyLineFour = String.format(" %n")

                    val readingKVAH = String.format(
                        "       %-7s %7s %6s%n",
                        getPreviousReadingKvah().split(".")[0],
                        getCurrReadingKvah().split(".")[0],
                        getBilledUnitsKvah().split(".")[0]
                    )

                    // "MDI-" fills its 4-character field exactly. The demand is then left-aligned
                    // in 5, so "12.5" prints as "MDI-12.5 ".
                    val maxDemand = String.format("               %4s%-5s%n", "MDI-", getMaxDemand())

                    val billPower =
                        String.format("       %4s              %-3s%n", getPf().take(4), getBillBasis())

                    val emptyLineKVAH = String.format(" %n%n%n")

                    // The rate is left-aligned in 20 and the charge right-aligned in 9, so the row
                    // is 29 characters when neither overflows.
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
                        String.format("                   %10s%n", getVoltageSupplySurcharge())
                    val lpsFormat =
                        String.format("                   %10s%n", getLpfSurcharge())
                    val solarFormat =
                        String.format("                   %10s%n", getSolarWaterRebate())
                    val provisionalFormat =
                        String.format("                   %10s%n", getProvisionalAmount())
                    val otherDuesFormat =
                        String.format("                   %10s%n", getOtherDues())

                    // The variable fpaFormat holds the GOU SUBSIDY line.
                    val fpaFormat = String.format("     GOU SUBSIDY:%10s%n", getGouSubsidy())
                    val fuelFormat =
                        String.format("        FUEL CHG:  %10s%n", getFuelCharge())
                    val fppRebate =
                        String.format("   FPPCA(REFUND):  %10s%n", getFppRAmt())
                    val fppcaFormat =
                        String.format("           FPPCA:  %10s%n", getFppSAmt())

                    // compensation is lateinit and must be assigned before printBill.
                    val ppDuties = String.format("                   %10s%n", compensation)
                    val electricityFormat =
                        String.format("              ED:  %10s%n%n", getElectricityDuty())
                    val greenCess = String.format("              GC:  %10s%n", getGreenCess())
                    val appsFormat = String.format("            APPS:  %10s%n", getAppsAmount())

                    val total = String.format("                   %10s%n", getCurrentDueAmount())
                    val emptyLineAfterTotal = String.format(" %n")
                    val balance = String.format("             ARR:  %10s%n", getPrevBillArrears())
                    // The variable ARR holds the LPS line, and the ARR line is built in balance.
                    val ARR = String.format("             LPS:  %10s%n", getCurrentLps())

                    val asd =
                        String.format(" ASD INSTALLMENT:  %10s%n", getAsdInstallment())
                    String.format(" %n")

                    val netPayable =
                        String.format("         NET DUE: %10s%n", getNetPayableAmtPrint())
                    val emptyLinePayHead = String.format(" %n")
                    val lastPaymentHead = String.format("Last Payment Date/Amount %n")
                    val payDate = String.format("    %8s      %11s%n", getLastPaymentDate(), getLastPaidAmount())
                    val icd = String.format("      INT ON SD:   %10s%n", getIcdAmount())
                    val emptyLineFive1 = String.format(" %n")

                    // Installment rows need firstDate through thirdAmount assigned. Unassigned
                    // lateinit properties throw when read.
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

                    // This repeats the connection number and bill number lower on the form,
                    // right-aligned in 14 and 17.
                    val serialCode = String.format("        %14s%n", getScno())

                    val billNoCode = String.format("        %17s%n", getBillNumber())

                    val gstnCode = String.format("  %22s%n", "GSTN:00AAAAA0000A0Z0")

                    // "BILL AMT:" is 9 characters, so %12s adds 3 leading spaces. The amount is
                    // then left-aligned in 10.
                    val billAmountCode = String.format("  %12s%-10s%n", "BILL AMT:", totalPayableAmount)

                    val depositCode = String.format("        ASD RQD:   %10s%n", getACDDepositable())

                    val noteCode = String.format("%-60s%n", getBillMessage())

                    // spacer starts as " ". If it is set to null, %s prints the text "null".
                    val spacerCode = String.format("%-48s%n", spacer)

                    // "v" and the version are right-aligned in 11, so "v1.2" gets 7 leading
                    // spaces.
                    val versionCode = String.format("%11s%n", "v" + getAppVersion())

                    val emptyLineFive2 = String.format(" %n%n%n")

                    var extraAftHead = ""
                    var extraAftLine = ""

                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        extraAftHead = String.format(" %n")
                        extraAftLine = String.format(" %n")
                    }

                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        // The write order is the row order on the stationery. Adding, removing or
                        // reordering a write shifts every later row.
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
                    // Each sleep blocks the calling thread for 100 ms. This path sleeps seven
                    // times, so it takes at least 700 ms on top of the writes themselves.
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
                    receipt.printer.write(remCapUnits.toByteArray())
                    receipt.printer.write(serialCode.toByteArray())
                    receipt.printer.write(billNoCode.toByteArray())
                    receipt.printer.write(gstnCode.toByteArray())
                    receipt.printer.write(billAmountCode.toByteArray())
                    Thread.sleep(100)
                    receipt.printer.write(depositCode.toByteArray())
                    receipt.printer.write(noteCode.toByteArray())
                    // The spacer block prints only when extraFlag equals "Y" in any case.
                    // extraFlag starts as "", so it is off by default.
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

                    val billNumberLine = String.format("     %18s%n", getBillNumber())
                    val emptyLine = String.format("     %n")
                    val emptyLineTwo = String.format("     %n")

                    // No spaces lead this row. The connection number starts at column one when it
                    // is 13 characters long.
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
                    // The division and subdivision are clipped to 12 and 10 here, against 14 and
                    // 12 in the V2 layout.
                    val divisionNames = String.format(
                        "%12s/%10s%n", getDivision().take(12), getSubDivision().take(10)
                    )

                    val dues = String.format(
                        "  %8s     %8s%n", getDueDate(), getDisconnectionDate()
                    )
                    val emptyLineFour = String.format("     %n")

                    // The name is cut to 21 characters in this layout.
                    val consumerName = String.format("  %-21s%n", getConsumerName().take(21))
                    // The address is cut to 70 characters in this layout.
                    val address = String.format(" %-70s%n", getAddress().take(70))

                    val emptyLineFive = String.format("     %n")
                    val dates = String.format("  %10s  %8s%n", getMeterNumber(), getContractedLoad())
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

                    // "MDI-" fills its 4 characters, the demand is left-aligned in 5, and two
                    // spaces follow.
                    val maxDemand = String.format("           %4s%-5s  %n", "MDI-", getMaxDemand())

                    val billPower =
                        String.format("   %4s            %3s%n", getPf().take(4), getBillBasis())
                    val blankLine5 = String.format("     %n")
                    val blankLine6 = String.format("     %n")
                    val blankLine7 = String.format("     %n")

                    // Here the rate takes 16 characters and the charge 6, giving 23 characters
                    // plus one space between them.
                    val energyFormatRate = String.format("%-16s %6s%n", getEnergyChargeRate(), getEnergyCharge())
                    val fixedFormat = String.format("         FC: %10s%n", getFixedCharge())
                    val excessFormat =
                        String.format("             %10s%n", getExcessDemand())
                    val blankLine8 = String.format("     %n")

                    val VCharge = String.format("             %10s%n", getVoltageSupplySurcharge())
                    val lpsFormat = String.format("             %10s%n", getLpfSurcharge())
                    val solarFormat = String.format("             %10s%n", getSolarWaterRebate())
                    val provisionalFormat =
                        String.format("             %10s%n", getProvisionalAmount())
                    val otherDuesFormat =
                        String.format("             %10s%n", getOtherDues())

                    val fpaFormat = String.format("GOU SUBSIDY:%10s%n", getGouSubsidy())
                    val fuelFormat = String.format("   FUEL CHG: %10s%n", getFuelCharge())
                    // This label is 14 characters, so the amount width drops to 9 to keep the
                    // 23-character column.
                    val fppRebate = String.format("FPPCA(REFUND):%9s%n", getFppRAmt())
                    val fppcaFormat =
                        String.format("      FPPCA: %10s%n", getFppSAmt())

                    val ppDuties = String.format("             %10s%n", compensation)
                    val electricityFormat =
                        String.format("         ED: %10s%n", getElectricityDuty())
                    val blankLine9 = String.format("     %n")
                    val greenCess = String.format("         GC: %10s%n", getGreenCess())
                    val appsFormat = String.format("       APPS: %10s%n", getAppsAmount())

                    val total = String.format("             %10s%n", getCurrentDueAmount())
                    val blankLine10 = String.format("     %n")
                    val balance = String.format("        ARR: %10s%n", getPrevBillArrears())
                    val ARR = String.format("        LPS: %10s%n", getCurrentLps())

                    val asd =
                        String.format(
                            "ASD INSTALLMENT: %7s%n", getAsdInstallment()
                        )
                    String.format("     %n")

                    val netPayable =
                        String.format("    NET DUE: %10s%n", getNetPayableAmtPrint())
                    val blankLine11 = String.format("     %n")
                    val lastPaymentHead = String.format("Last Payment Date/Amt %n")
                    val payDate = String.format(" %10s  %10s%n", getLastPaymentDate(), getLastPaidAmount())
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

                    // "BILL AMT:" right-aligned in 11 gets 2 leading spaces. A space and the
                    // amount right-aligned in 11 follow.
                    val billAmountCode = String.format("%11s %11s%n", "BILL AMT:", totalPayableAmount)

                    val depositCode = String.format("    ASD RQD: %10s%n", getACDDepositable())

                    // The bill message is left-padded to 90 and not clipped.
                    val noteCode = String.format(" %-90s%n", getBillMessage())

                    val spacerCode = String.format("%48s%n", spacer)

                    val versionCode = String.format("%6s%n", "v" + getAppVersion())

                    val blankLine15 = String.format("     %n")
                    val blankLine16 = String.format("     %n")
                    val blankLine17 = String.format("     %n")
                    val blankLine18 = String.format("     %n")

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
                    // This path sleeps five times between chunks, so it takes at least 500 ms.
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

                // centerAlign is called before the bitmap so the logo prints centred.
                if (this.logoBitmap != null) {
                    receipt.centerAlign()
                    receipt.printBitmapDithered(this.logoBitmap)
                    Thread.sleep(100)
                }

                thrdOne.close()
            } else {
                // The dash and heading lines are 22 characters wide. Several labelled rows below
                // are longer than that.
                val dashLineOne = String.format("----------------------%n")
                val companyLineOne = String.format("   NORTHWIND ENERGY   %n")
                val companyLineTwo = String.format("  SUPPLY COMPANY INC. %n")
                val gstnLine = String.format("  GSTN:00AAAAA0000A0Z0%n")
                val dashLineTwo = String.format("----------------------%n")
                val billTitle = String.format("   ELECTRICITY BILL   %n")
                val dashLineThree = String.format("----------------------%n")
                // Values after labels are left-aligned and not clipped, so long values extend the
                // row.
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
                val dueDateLine = String.format("DUE DATE  :%-12s%n", getDueDate())
                val discDate = String.format("DISC. DATE:%-12s%n", getDisconnectionDate())
                val division = String.format("DIVISION  :%-12s%n", getDivision().take(12))
                // The subdivision is clipped to 11 characters so the label plus value is 23
                // characters.
                val subDivision = String.format("SUBDIVISION:%-11s%n", getSubDivision().take(11))
                // The name is cut to 12 characters here, against 24 and 21 in the preprinted
                // layouts.
                val consumerName = String.format("NAME      :%-12s%n", getConsumerName().take(12))
                // The address is cut to 48 characters after an 11-character label.
                val consumerAddress = String.format("ADDRESS   :%-48s%n", getAddress().take(48))
                // MF is left-aligned in 5 and PF in 6. Longer values are not clipped here.
                val mfPf = String.format("MF :%-5s    PF :%-6s%n", getMf(), getPf())
                val emptyLineTwo = String.format(" %n%n")
                // Unlike the preprinted layouts, this receipt prints readings with their decimal
                // part.
                val currentKwh = String.format("CURRENT KWH :%10s%n", getCurrReadingKwh())
                val prevKwh = String.format("PREV. KWH   :%10s%n", getPreviousReadingKwh())
                val consumedKwh = String.format("CONSUM.KWH  :%10s%n", getBilledUnitsKwh())
                val currentKvah = String.format("CURRENT KVAH:%10s%n", getCurrReadingKvah())
                val prevKvah = String.format("PREV. KVAH  :%10s%n", getPreviousReadingKvah())
                val maxDemand = String.format("MAX. DEMAND :%10s%n", getMaxDemand())
                val billBasisLine = String.format("BILL BASIS  :%10s%n", getBillBasis())
                val emptyLineEnd = String.format(" %n%n")
                // The charge amounts are right-aligned in 9 after 14-character labels, giving 23
                // characters per row.
                val energyCharge = String.format("ENERGY CHARGE:%9s%n", getEnergyCharge())
                val energyRate = String.format("%-22s%n", getEnergyChargeRate())
                val fixedChargeLine = String.format("FIXED CHARGE :%9s%n", getFixedCharge())
                val excessDemandLine = String.format("EXCESS DEMAND:%9s%n", getExcessDemand())
                val ed = String.format("E.D          :%9s%n", getElectricityDuty())
                val fuelChargeLine = String.format("FUEL CHG     :%9s%n", getFuelCharge())
                val fppRebate = String.format("FPPCA(REFUND):%9s%n", getFppRAmt())
                val fppcaLine = String.format("FPPCA        :%9s%n", getFppSAmt())
                val apps = String.format("APPS         :%9s%n", getAppsAmount())
                val greenCessLine = String.format("GREEN CESS   :%9s%n", getGreenCess())
                val voltageSurcharge = String.format("VOLTAGE S/C  :%9s%n", getVoltageSupplySurcharge())
                val lpfSurcharge = String.format("LPF SURCHARGE:%9s%n", getLpfSurcharge())
                val otherDues = String.format("OTHER DUES   :%9s%n", getOtherDues())
                // This label is 13 characters, so the width grows to 10 to keep the 23-character
                // column.
                val gouSubsidy = String.format("GOU SUBSIDY :%10s%n", getGouSubsidy())
                val solarRebate = String.format("SOLAR REBATE :%9s%n", getSolarWaterRebate())
                val provAdj = String.format("PROV.AMT ADJ.:%9s%n", getProvisionalAmount())
                val currentBill = String.format("CURRENT BILL :%9s%n", getCurrentDueAmount())
                val currentLpsLine = String.format("CURRENT LPS  :%9s%n", getCurrentLps())
                val prevBalance = String.format("PREV BALANCE :%9s%n", getPrevBillArrears())
                // This label is 16 characters, so the width shrinks to 7 to keep the 23-character
                // column.
                val asd = String.format("ASD INSTALLMENT:%7s%n", getAsdInstallment())
                val totalBill = String.format("TOTAL BILL AMT:%9s%n", getNetPayableAmtPrint())
                val emptyLine = String.format(" %n")
                val prevPayment = String.format("PREV PAYMENT :%9s%n", getLastPaidAmount())
                val paymentDateLine = String.format("PAYMENT DATE:%10s%n", getLastPaymentDate())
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
                // The bill message is right-aligned in 45 and not clipped. A longer message prints
                // in full.
                val noteLine = String.format("%45s%n", getBillMessage())
                val spacerLine = String.format("%48s%n", spacer)
                val emptyLineFour = String.format(" %n%n")
                // This closing block repeats identifiers and totals already printed above.
                val conNoCode = String.format("CONN. NO:%14s%n", getScno())
                val accountNoCode = String.format("ACCOUNT NO:%12s%n", getAccountNumber())
                val totalBillCode = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                // blIssueDate is used only in this layout. It must be assigned before printBill,
                // or reading it throws UninitializedPropertyAccessException.
                val billDateCode = String.format("BILL DATE  :%12s%n", blIssueDate)
                val dueDateCode = String.format("DUE DATE   :%12s%n", getDueDate())
                val depositCode = String.format("ASD RQD    :%12s%n", getACDDepositable())
                // The version is left-aligned in 9 after 14 spaces and a "v".
                val versionCode = String.format("              v%-9s%n", getAppVersion())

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
                // This path sleeps six times between chunks, so it takes at least 600 ms.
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

            val bitmap = this.logoBitmap
            if (bitmap != null) {
                bitmap.toString()
                receipt.centerAlign()
                receipt.printBitmapDithered(this.logoBitmap)
                Thread.sleep(100)
            }
            thrdOne.close()
        } else {
            // With no print text, printer selection is shown. Any exception it throws is caught
            // and nothing further happens.
            try {
                showPrinterSelection()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if currReadingKwh was never assigned.
     */
    fun getCurrReadingKwh(): String {
        return this.currReadingKwh
    }

}
