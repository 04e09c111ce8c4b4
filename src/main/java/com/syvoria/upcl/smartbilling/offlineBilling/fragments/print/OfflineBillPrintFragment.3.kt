package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.x_2

import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.utility.SecurePreferences

import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

// Offline bill print fragment: builds the printed bill lines and sends them to the
// connected printer, falling back to the printer search when no bill text is available.
class OfflineBillPrintFragment : x_2() {
    /**
     * lateinit: reading any of these before they are assigned throws
     * UninitializedPropertyAccessException. They must all be set before printBill runs, even on
     * layouts that do not print them.
     */
    lateinit var secondAmount: String
    lateinit var secondDate: String
    lateinit var thirdAmount: String
    lateinit var thirdDate: String
    lateinit var totalPayableAmount: String
    lateinit var blIssueDate: String
    lateinit var compensation: String
    /**
     * A null or empty value skips printing entirely. Any other value is passed to connect.
     */
    var billText: String? = null
    lateinit var firstAmount: String
    lateinit var firstDate: String
    var logoBitmap: Bitmap? = null
    lateinit var groupNo: String
    /**
     * Chooses between the fixed-position layouts for preprinted stationery and the self-labelled
     * plain receipt. It must be assigned before printBill.
     */
    lateinit var preprinted: MaterialRadioButton
    /**
     * Matched against "Y" ignoring case, so "y" also adds the copy lines. The default empty string
     * leaves them out.
     */
    var copyFlag: String = ""
    /**
     * Padded to 48 columns when copyFlag is "Y". With the default single space the line prints as
     * blank.
     */
    var blankLine: String = " "

    /**
     * Builds the bill lines, writes them to the printer in order, then the logo. When billText is
     * null or empty, nothing is printed and the printer list is shown instead. Exceptions from
     * connecting or writing reach the caller, as does an InterruptedException from Thread.sleep.
     */
    @Throws(Exception::class)
    fun printBill() {
        // Empty and null are treated alike, so "" never reaches connect.
        if (!billText.isNullOrEmpty()) {
            Toast.makeText(i(), "Print Request Processing.....", Toast.LENGTH_LONG)
                .show()

            // The connection is opened between two pauses, before any line is written. Every write
            // below goes through this one connection.
            val bp = BluetoothPrinter()
            bp.pause()
            bp.connect(billText)
            bp.pause()
            val sp = ReceiptPrinter()
            sp.setPrinter(bp)
            // The two preprinted layouts place values purely by leading spaces, field widths and
            // blank spacer lines. Removing a spacer or changing a width moves every field printed
            // after it.
            if (preprinted.isChecked) {
                // Only the exact string "V2" selects this layout. Every other stored value uses
                // the else branch.
                if (SecurePreferences.getStringShared("selectFirmware", null)
                        .toString() == "V2"
                ) {
                    var printExtraLine = ""
                    var printExtraLine2 = ""
                    // The preference defaults to true, so with no stored value two extra lines are
                    // printed at the top and the bottom. The flag is read again at each use below.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {

                        printExtraLine = String.format(" %n")
                        printExtraLine2 = String.format(" %n")

                    }
                    val newLine = String.format(" %n")
                    // These locals shadow the properties of the same name. Each initializer still
                    // reads the property, because a local is not in scope in its own initializer.
                    // Later lines must use this.scno and this.billNumber to get the raw values.
                    val billNumber = String.format("      %18s%n", billNumber)
                    val top = String.format(" %n%n")
                    // %13s pads on the left but never truncates. A value longer than 13 characters
                    // pushes the reading date to the right.
                    val scno = String.format(" %13s       %8s%n", scno, presentReadingDate)
                    val accountNo = String.format("        %11s%n", accountNumber)
                    val name = String.format(
                        "  %8s        %8s%n%n", previousReadingDate,
                        presentReadingDate
                    )
                    // Reads the property groupNo. It must stay above the local groupNo declared
                    // further down, which holds the GOU SUBSIDY line and would be printed here
                    // instead.
                    val cycleDate = String.format(
                        "  %2s        %2s     %7s%n", groupNo, billedMonths,
                        monthYear
                    )
                    // take() bounds both parts, so this line never exceeds 2+14+1+12 = 29 columns.
                    // The right justification of %14s and %12s then pads shorter names.
                    val sdivision = String.format(
                        "  %14s/%12s%n",
                        division.take(14),
                        subDivision.take(12)
                    )
                    val billingDate = String.format(
                        "    %8s        %8s%n%n", dueDate,
                        disconnectionDate
                    )


                    // take(24) combined with %-24s makes the name exactly 24 columns wide. Shorter
                    // names are padded with trailing spaces.
                    val consumerName =
                        String.format(" %-24s%n", consumerName.take(24))
                    val consumerAddress =
                        String.format("  %-59s%n", address.take(59))
                    val tl = String.format(" %n%n")
                    val distMF = String.format(
                        "    %10s       %8s%n", meterNumber,
                        contractedLoad
                    )
                    val tl2 = String.format("                       %5s%n%n", mf)

                    val tariffSupply =
                        String.format(
                            "      %6s           %6s%n", categoryCode,
                            supplyType
                        )
                    val tl3 = String.format(" %n%n%n")

                    // split(".")[0] keeps only the whole part: "1234.56" prints as "1234". A value
                    // without a dot, including "", is printed unchanged.
                    val ckwh = String.format(
                        "       %-7s %7s %6s%n",
                        previousReadingKwh.split(".")[0], currReadingKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                    val l3 = String.format(" %n")
                    val kvah = String.format(
                        "       %-7s %7s %6s%n",
                        previousReadingKvah.split(".")[0], currReadingKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    )
                    val demand = String.format(
                        "               %4s%-5s%n", "MDI-", maxDemand
                    )

                    // take(4) cuts rather than rounds, so a factor of "0.956" prints as "0.95".
                    val PFB = String.format(
                        "       %4s              %-3s%n",
                        pf.take(4), billBasis
                    )


                    val tl4 = String.format(" %n%n%n")

                    // Most amount lines in this layout end at column 29. Here that is a 20-column
                    // note plus a 9-column amount. Unlabelled amount lines use 19 leading spaces
                    // plus %10s to reach the same column.
                    val eCharge =
                        String.format("%-20s%9s%n", "$energyChargeNote", "$energyCharge")
                    // Reads the property fixedCharge before the local of that name below shadows
                    // it.
                    val fpcaRfnd = String.format(
                        "              FC:  %10s%n",
                        "$fixedCharge"
                    )
                    // This local holds the excess demand amount, not the fixed charge.
                    val fixedCharge = String.format(
                        "               %14s%n%n",
                        excessDemand
                    )

                    val voltRebate =
                        String.format("                   %10s%n", "$voltageSupplyRebate")
                    val lpfSurcharge =
                        String.format("                   %10s%n", "$lpfSurcharge")
                    val solarWaterRebate =
                        String.format("                   %10s%n", "$solarWaterRebate")
                    val provisionalAdj =
                        String.format("                   %10s%n", "$provisionalAmount")
                    val financialYearAdj =
                        String.format("                   %10s%n", "$otherDues")
                    val groupNo = String.format("     GOU SUBSIDY:%10s%n", "$gouSubsidy")
                    val groupNo5 = String.format("        FUEL CHG:  %10s%n", "$fuelCharge")
                    val groupNo5Refund =
                        String.format("   FPPCA(REFUND):  %10s%n", "$fppcaRefund")
                    val groupNo6 = String.format("           FPPCA:  %10s%n", "$fppca")
                    val demandChargePU =
                        String.format("                   %10s%n", "$compensation")

                    val energyAddition  =
                        String.format("              ED:  %10s%n%n", "$edCharge")
                    // The right-hand greenCess is the property, because the local is not yet in
                    // scope.
                    val greenCess = String.format("              GC:  %10s%n", greenCess)
                    val additionalEC = String.format("            APPS:  %10s%n", "$additionalEC")
                    val currentCharge =
                        String.format("                   %10s%n", "$currentDueAmount")
                    val tax = String.format(" %n")
                    val otherDues = String.format("             ARR:  %10s%n", "$prevBillArrears")
                    val otherDues2 = String.format("             LPS:  %10s%n", "$currentLPS")
                    val otherDues3 =
                        String.format(" ASD INSTALLMENT:  %10s%n", "$asdInstallment")
                    val tL5 = String.format(" %n")
                    val netPayable =
                        String.format("         NET DUE: %10s%n", "$netPayableAmtPrint")

                    val tL6 = String.format(" %n")

                    val lastMonth = String.format("Last Payment Date/Amount %n")

                    val lastMonthVal = String.format("    %8s      %11s%n",lastPaymentDate, lastPaidAmount)
                    val intSD = String.format("      INT ON SD:   %10s%n", "$icdAmount")
                    val tL4 = String.format(" %n")
                    val month1Text = String.format("   %8s         %7s%n", firstDate, firstAmount)
                    val month2Text = String.format("   %8s         %7s%n", secondDate, secondAmount)
                    val month3Text = String.format("   %8s         %7s%n", thirdDate, thirdAmount
                    )
                    // Capping units print only for supply types starting with "0.", "00.", "17."
                    // or "18.". Otherwise "%s%n" still emits an empty line, so the lines below
                    // keep their positions.
                    val tCap = String.format(
                        "%s%n", if (!supplyType.startsWith("0.") && !supplyType.startsWith("00.") && !supplyType.startsWith("17.") && !supplyType.startsWith(
                                "18."
                            )) "" else ("       T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits)
                    )

                    val l4 = String.format(" %n%n%n")
                    // this. is required because the local scno now holds the formatted line
                    // printed near the top.
                    val connNo = String.format("        %14s%n", this.scno)
                    val scnNo = String.format("        %17s%n", this.billNumber)
                    val groupNos = String.format(
                        "  %22s%n",
                        "GSTN:00ABCDE1234F1Z5"
                    )
                    val totalBillAmount =
                        String.format("  %12s%-10s%n", "BILL AMT:", "$totalPayableAmount")
                    val otherInfo = String.format(
                        "        ASD RQD:   %10s%n",
                        ACDDepositable
                    )
                    val aviWtr = String.format(
                        "%-60s%n",
                        commonMessageInBillPrint
                    )
                    // Left-justified here, so the padding follows blankLine. The other preprinted
                    // layout right-justifies it instead.
                    val l5 = String.format("%-48s%n", blankLine)
                    val eas = String.format(
                        "%11s%n",
                        "v$appVersionNumber"
                    )
                    val extra = String.format(" %n%n%n")
                    var footerLine1 = ""
                    var footerLine2 = ""
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        footerLine1 = String.format(" %n")
                        footerLine2 = String.format(" %n")
                    }
                    // Only lines formatted when the same preference was true a moment earlier are
                    // written here. If the preference were unset, both strings would be empty
                    // anyway.
                    if(SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        sp.printer!!.write(printExtraLine.toByteArray())
                        sp.printer!!.write(printExtraLine2.toByteArray())
                    }
                    // The write order below is the print order on the form. It must match the
                    // physical rows of the stationery.
                    sp.printer!!.write(newLine.toByteArray())
                    sp.printer!!.write(newLine.toByteArray())
                    sp.printer!!.write(billNumber.toByteArray())
                    sp.printer!!.write(top.toByteArray())
                    sp.printer!!.write(scno.toByteArray())
                    sp.printer!!.write(accountNo.toByteArray())
                    sp.printer!!.write(name.toByteArray())
                    sp.printer!!.write(cycleDate.toByteArray())
                    sp.printer!!.write(sdivision.toByteArray())
                    sp.printer!!.write(billingDate.toByteArray(), 100)
                    sp.printer!!.write(consumerName.toByteArray())
                    sp.printer!!.write(consumerAddress.toByteArray())
                    sp.printer!!.write(tl.toByteArray())
                    sp.printer!!.write(distMF.toByteArray())
                    sp.printer!!.write(tl2.toByteArray())
                    sp.printer!!.write(tariffSupply.toByteArray())
                    sp.printer!!.write(tl3.toByteArray(), 100)
                    sp.printer!!.write(ckwh.toByteArray())
                    sp.printer!!.write(l3.toByteArray())
                    sp.printer!!.write(kvah.toByteArray())
                    sp.printer!!.write(demand.toByteArray())
                    sp.printer!!.write(PFB.toByteArray())
                    sp.printer!!.write(tl4.toByteArray())
                    sp.printer!!.write(eCharge.toByteArray())
                    sp.printer!!.write(fpcaRfnd.toByteArray())
                    sp.printer!!.write(fixedCharge.toByteArray())
                    sp.printer!!.write(voltRebate.toByteArray())
                    sp.printer!!.write(lpfSurcharge.toByteArray())
                    sp.printer!!.write(solarWaterRebate.toByteArray())
                    sp.printer!!.write(provisionalAdj.toByteArray())
                    sp.printer!!.write(financialYearAdj.toByteArray())
                    sp.printer!!.write(groupNo.toByteArray(), 100)
                    sp.printer!!.write(groupNo5.toByteArray())
                    sp.printer!!.write(groupNo5Refund.toByteArray())
                    sp.printer!!.write(groupNo6.toByteArray())
                    sp.printer!!.write(demandChargePU.toByteArray())
                    sp.printer!!.write(energyAddition.toByteArray())
                    sp.printer!!.write(greenCess.toByteArray())
                    sp.printer!!.write(additionalEC.toByteArray())
                    sp.printer!!.write(currentCharge.toByteArray())
                    sp.printer!!.write(tax.toByteArray())
                    sp.printer!!.write(otherDues.toByteArray())
                    sp.printer!!.write(otherDues2.toByteArray())
                    sp.printer!!.write(otherDues3.toByteArray())

                    sp.printer!!.write(netPayable.toByteArray(), 100)


                    sp.printer!!.write(tL6.toByteArray())
                    sp.printer!!.write(lastMonth.toByteArray())
                    sp.printer!!.write(lastMonthVal.toByteArray())
                    sp.printer!!.write(intSD.toByteArray())
                    sp.printer!!.write(tL4.toByteArray())
                    sp.printer!!.write(month1Text.toByteArray())
                    sp.printer!!.write(month2Text.toByteArray())
                    sp.printer!!.write(month3Text.toByteArray(), 100)

                    sp.printer!!.write(l4.toByteArray())
                    sp.printer!!.write(tCap.toByteArray())
                    sp.printer!!.write(connNo.toByteArray())
                    sp.printer!!.write(scnNo.toByteArray())
                    sp.printer!!.write(groupNos.toByteArray())

                    sp.printer!!.write(totalBillAmount.toByteArray(), 100)
                    sp.printer!!.write(otherInfo.toByteArray())


                    sp.printer!!.write(aviWtr.toByteArray())
                    // The copy marker adds a spacer line and the 48-column blankLine before the
                    // version line.
                    if (copyFlag.equals("Y", true)) {
                        sp.printer!!.write(tL4.toByteArray())
                        sp.printer!!.write(l5.toByteArray())
                    }
                    // Blocks the calling thread for 100 ms before the version line is written.
                    Thread.sleep(100)
                    sp.printer!!.write(eas.toByteArray())
                    sp.printer!!.write(extra.toByteArray())
                    if(SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        sp.printer!!.write(footerLine1.toByteArray())
                        sp.printer!!.write(footerLine2.toByteArray())
                    }
                } else {
                    // Layout for preprinted stationery with any firmware value other than "V2".
                    // The widths and spacer lines differ from the V2 layout, so the two cannot
                    // share format strings.
                    val tl = String.format("  %n")
                    val billNumber = String.format("     %18s%n", billNumber)
                    val gstn = String.format("     %n")
                    val top = String.format("     %n")
                    val scno = String.format("%13s  %8s%n", scno, presentReadingDate)
                    val accountNo = String.format("    %12s       %n", accountNumber)
                    val name = String.format(
                        " %9s    %9s%n", previousReadingDate,
                        presentReadingDate
                    )
                    val circle = String.format("     %n")
                    val cycleDate = String.format(
                        "%2s     %5s   %7s%n", groupNo, billedMonths,
                        monthYear
                    )
                    // At most 12+1+10 = 23 columns, matching the narrower form.
                    val sdivision = String.format(
                        "%12s/%10s%n",
                        division.take(12), subDivision.take(10)
                    )
                    val billingDate = String.format(
                        "  %8s     %8s%n", dueDate,
                        disconnectionDate
                    )

                    val tl2 = String.format("     %n")

                    // take(21) with %-21s gives a fixed 21-column name.
                    val consumerName =
                        String.format("  %-21s%n", consumerName.take(21))
                    val consumerAddress =
                        String.format(" %-70s%n", address.take(70))
                    val tl3 = String.format("     %n")
                    val distMF = String.format(
                        "  %10s  %8s%n", meterNumber,
                        contractedLoad
                    )
                    // The local mf shadows the property. distMF above does not use mf, so the
                    // order between them does not matter.
                    val mf = String.format("                 %5s%n", mf)
                    val tariffSupply =
                        String.format("     %n")
                    val catCode = String.format("    %6s       %6s%n", categoryCode,supplyType)
                    val tl4 = String.format("     %n")
                    val sw = String.format("     %n")
                    val eseb = String.format("     %n")
                    val ckwh = String.format(
                        "  %7s %7s%6s%n",
                        previousReadingKwh.split(".")[0], currReadingKwh.split(".")[0], billedUnitsKwh.split(".")[0]
                    )
                    val cmin = String.format("     %n")
                    val kvah = String.format(
                        "  %7s %7s%6s%n",
                        previousReadingKvah.split(".")[0], currReadingKvah.split(".")[0], billedUnitsKvah.split(".")[0]
                    )
                    val demand = String.format(
                        "           %4s%-5s  %n", "MDI-", maxDemand
                    )
                    val tl5 = String.format("     %n")
                    val pfb = String.format("     %n")
                    val blank1 = String.format("     %n")
                    val PFB = String.format(
                        "   %4s            %3s%n",
                        pf.take(4), billBasis
                    )
                    val tl6 = String.format("     %n")
                    // Amount lines in this layout end at column 23. That is 16+1+6 here, and 13
                    // leading characters plus %10s on most lines below.
                    val eCharge =
                        String.format("%-16s %6s%n", "$energyChargeNote", "$energyCharge")
                    val fixedCharges =
                        String.format("         FC: %10s%n", "$fixedCharge")
                    val excessDemand =
                        String.format("             %10s%n",  "$excessDemand")
                    val voltageSupplyRebate =
                        String.format("             %10s%n",   "$voltageSupplyRebate")
                    val lpfSurcharge =
                        String.format("             %10s%n", "$lpfSurcharge")
                    val solarWaterRebate =
                        String.format("             %10s%n", "$solarWaterRebate")
                    val fcAddition =
                        String.format("             %10s%n",  "$provisionalAmount")
                    val financialYearAdj =
                        String.format("             %10s%n", "$otherDues")
                    val groupNo = String.format("GOU SUBSIDY:%10s%n", "$gouSubsidy")
                    val groupNo5 = String.format("   FUEL CHG: %10s%n", "$fuelCharge")
                    val groupNo5Refund =
                        String.format("FPPCA(REFUND):%9s%n", "$fppcaRefund")
                    val groupNo6 = String.format("      FPPCA: %10s%n", "$fppca")
                    val demandChargePU =
                        String.format("             %10s%n", "$compensation")

                    val energyAddition =
                        String.format("         ED: %10s%n",  "$edCharge")
                    val captiveAdjustment = String.format("     %n")
                    val greenCess = String.format("         GC: %10s%n", greenCess)
                    val otherAddition = String.format("       APPS: %10s%n", "$additionalEC")
                    val arrears =
                        String.format("             %10s%n", "$currentDueAmount")
                    val tax = String.format("     %n")
                    val lpsOnCc = String.format("        ARR: %10s%n", "$prevBillArrears")
                    val cc = String.format("        LPS: %10s%n", "$currentLPS")
                    val asdInstallment = String.format("ASD INSTALLMENT: %7s%n", "$asdInstallment")
                    val blank3 = String.format("     %n")
                    val lpsIP = String.format("    NET DUE: %10s%n", "$netPayableAmtPrint")
                    val remarks = String.format("     %n")
                    val lastMonth = String.format("Last Payment Date/Amt %n")
                    val lastMonthVal = String.format(" %10s  %10s%n",lastPaymentDate, lastPaidAmount)
                    val unAdjAmt = String.format("  INT ON SD: %10s%n", "$icdAmount")
                    val tl8 = String.format("    %n")
                    val month1Text = String.format("  %8s      %7s%n", firstDate, firstAmount)
                    val month2Text = String.format("  %8s      %7s%n", secondDate, secondAmount)
                    val month3Text = String.format("  %8s      %7s%n", thirdDate, thirdAmount)
                    val tl9 = String.format("   %n")
                    val intSD = String.format("   %n")
                    val tCap2 = String.format("   %n")
                    val closingBal = String.format("   %n")
                    // Same supply-type rule as the V2 layout, written without negation. When no
                    // capping units apply, an empty line is still printed.
                    val tCap = String.format(
                        "%s%n", if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith(
                                "18."
                            )) ("       T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits) else ""
                    )
                    // this. reads the raw property, since the local scno holds the formatted line.
                    val connNo = String.format("         %14s%n", this.scno)
                    val scnNo = String.format("      %17s%n", this.billNumber)
                    val groupNos = String.format(" %22s%n", "GSTN:00ABCDE1234F1Z5")
                    val totalBillAmount = String.format(
                        "%11s %11s%n",
                        "BILL AMT:", "$totalPayableAmount"
                    )
                    val otherInfo =
                        String.format("    ASD RQD: %10s%n", "$ACDDepositable")
                    val aviWtr =
                        String.format(" %-90s%n", commonMessageInBillPrint)
                    // Right-justified, so the single-space default prints 47 spaces and then
                    // blankLine.
                    val l5 = String.format("%48s%n", blankLine)
                    val eas = String.format("%6s%n", "v$appVersionNumber")
                    val extra =String.format("     %n")
                    val footerLine1 = String.format("     %n")
                    val footerLine2 = String.format("     %n")
                    val footerLine3 = String.format("     %n")
                    sp.printer!!.write(tl.toByteArray())
                    sp.printer!!.write(billNumber.toByteArray())
                    sp.printer!!.write(gstn.toByteArray())
                    sp.printer!!.write(top.toByteArray())
                    sp.printer!!.write(scno.toByteArray())
                    sp.printer!!.write(accountNo.toByteArray())
                    sp.printer!!.write(name.toByteArray())
                    sp.printer!!.write(circle.toByteArray())
                    sp.printer!!.write(cycleDate.toByteArray())
                    sp.printer!!.write(sdivision.toByteArray())
                    sp.printer!!.write(billingDate.toByteArray(), 100)
                    sp.printer!!.write(tl2.toByteArray())
                    sp.printer!!.write(consumerName.toByteArray())
                    sp.printer!!.write(consumerAddress.toByteArray())
                    sp.printer!!.write(tl3.toByteArray())
                    sp.printer!!.write(distMF.toByteArray())
                    sp.printer!!.write(mf.toByteArray())
                    sp.printer!!.write(tariffSupply.toByteArray())
                    sp.printer!!.write(catCode.toByteArray())
                    sp.printer!!.write(tl4.toByteArray())
                    sp.printer!!.write(sw.toByteArray())
                    sp.printer!!.write(eseb.toByteArray())
                    sp.printer!!.write(ckwh.toByteArray())
                    sp.printer!!.write(cmin.toByteArray())
                    sp.printer!!.write(kvah.toByteArray())
                    sp.printer!!.write(demand.toByteArray())
                    sp.printer!!.write(PFB.toByteArray())
                    sp.printer!!.write(tl5.toByteArray())
                    sp.printer!!.write(pfb.toByteArray())
                    sp.printer!!.write(blank1.toByteArray(), 100)
                    sp.printer!!.write(eCharge.toByteArray())
                    sp.printer!!.write(fixedCharges.toByteArray())
                    sp.printer!!.write(excessDemand.toByteArray())
                    sp.printer!!.write(tl6.toByteArray())

                    sp.printer!!.write(voltageSupplyRebate.toByteArray())
                    sp.printer!!.write(lpfSurcharge.toByteArray())
                    sp.printer!!.write(solarWaterRebate.toByteArray())
                    sp.printer!!.write(fcAddition.toByteArray())
                    sp.printer!!.write(financialYearAdj.toByteArray())
                    sp.printer!!.write(groupNo.toByteArray())
                    sp.printer!!.write(groupNo5.toByteArray())
                    sp.printer!!.write(groupNo5Refund.toByteArray())
                    sp.printer!!.write(groupNo6.toByteArray())
                    sp.printer!!.write(demandChargePU.toByteArray(), 100)
                    sp.printer!!.write(energyAddition.toByteArray())
                    sp.printer!!.write(captiveAdjustment.toByteArray())
                    sp.printer!!.write(greenCess.toByteArray())
                    sp.printer!!.write(otherAddition.toByteArray())
                    sp.printer!!.write(arrears.toByteArray())
                    sp.printer!!.write(tax.toByteArray())
                    sp.printer!!.write(lpsOnCc.toByteArray())
                    sp.printer!!.write(cc.toByteArray())

                    sp.printer!!.write(asdInstallment.toByteArray())
                    sp.printer!!.write(lpsIP.toByteArray())
                    sp.printer!!.write(remarks.toByteArray())
                    sp.printer!!.write(lastMonth.toByteArray())
                    sp.printer!!.write(lastMonthVal.toByteArray())
                    sp.printer!!.write(unAdjAmt.toByteArray())
                    sp.printer!!.write(tl8.toByteArray())
                    sp.printer!!.write(month1Text.toByteArray())
                    sp.printer!!.write(month2Text.toByteArray())
                    sp.printer!!.write(month3Text.toByteArray())

                    sp.printer!!.write(tl9.toByteArray())
                    sp.printer!!.write(intSD.toByteArray(), 100)
                    sp.printer!!.write(tCap.toByteArray())

                    sp.printer!!.write(connNo.toByteArray())
                    sp.printer!!.write(scnNo.toByteArray())
                    sp.printer!!.write(groupNos.toByteArray())

                    sp.printer!!.write(totalBillAmount.toByteArray())
                    sp.printer!!.write(otherInfo.toByteArray())


                    sp.printer!!.write(aviWtr.toByteArray(), 100)
                    if (copyFlag.equals("Y", true)) {
                        sp.printer!!.write(extra.toByteArray())
                        sp.printer!!.write(l5.toByteArray())
                    }

                    sp.printer!!.write(eas.toByteArray())
                    sp.printer!!.write(extra.toByteArray())
                    sp.printer!!.write(footerLine1.toByteArray())
                    sp.printer!!.write(footerLine2.toByteArray())
                    sp.printer!!.write(footerLine3.toByteArray())
                }
                // The logo is printed centred after the text, and only when a bitmap is set.
                if (logoBitmap != null) {
                    sp.centerAlign()
                    sp.printBitmapDithered(logoBitmap)
                    Thread.sleep(100)
                }
                bp.close()
            } else {
                // Plain receipt with labels, for paper without a preprinted form. The dashed rule
                // is 22 characters wide, and most lines stay within about 23 columns.
                val tl = String.format("----------------------%n")
                val billNumber = String.format("   NORTHWIND ENERGY   %n")
                val gstn = String.format("  SUPPLY COMPANY      %n")
                val top = String.format("  GSTN:00ABCDE1234F1Z5%n")
                val scno = String.format("----------------------%n")
                val accountNo = String.format("   ELECTRICITY BILL   %n")
                val consAdd = String.format("----------------------%n")
                // %-12s pads on the right but does not truncate. A longer bill number simply
                // extends the line.
                val billNo = String.format("BILL NO:%-12s%n", this.billNumber)
                val calNo = String.format("CONN. NO:%14s%n", this.scno)
                val serviceNo = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val sd = String.format("METER NO  :%-12s%n", meterNumber)

                val lastMonthVal = String.format("CATEGORY  :%-12s%n", categoryCode)
                val cycleDate2 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad)
                val sdivision = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val billingDate = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val cycleDate4 = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val billingPeriod = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val ffd = String.format("BILL MONTH:%-12s%n", monthYear)
                // This local shadows the property. The footer below uses this.dueDate to print the
                // raw date again.
                val dueDate = String.format("DUE DATE  :%-12s%n", dueDate)
                val disconnectionDate =
                    String.format("DISC. DATE:%-12s%n", disconnectionDate)
                // take(12) bounds the division to the 12-column field. take(11) does the same for
                // the subdivision, whose label is one character longer.
                val rr = String.format("DIVISION  :%-12s%n", division.take(12))
                val orn = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                val consumerName = String.format(
                    "NAME      :%-12s%n",  consumerName.take(12)
                )
                val consumerAddress =
                    String.format("ADDRESS   :%-48s%n", address.take(48))
                // mf and pf are not truncated here, unlike the preprinted layouts.
                val offRemarks =
                    String.format("MF :%-5s    PF :%-6s%n",  mf, pf)
                val blankLine2 = String.format(" %n%n")
                // Readings print in full, decimals included. The preprinted layouts cut them at
                // the dot.
                val cRead = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val pRead = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val fir = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val inp = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val prp = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val the = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val tim = String.format("BILL BASIS  :%10s%n", billBasis)
                val blank = String.format(" %n%n")
                val midKwh = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val midKvah = String.format(
                    "%-22s%n", energyChargeNote
                )
                val energyAddition = String.format("FIXED CHARGE :%9s%n", "$fixedCharge")
                val demandchrgKwh = String.format("EXCESS DEMAND:%9s%n", "$excessDemand")
                val demandchrgKvah = String.format("E.D          :%9s%n",  "$edCharge")
                val compensationKwh = String.format("FUEL CHG     :%9s%n", "$fuelCharge")
                val crDaddition = String.format("FPPCA(REFUND):%9s%n",  fppcaRefund)
                val totalFixedEle = String.format("FPPCA        :%9s%n", "$fppca")
                val totalCharges = String.format("APPS         :%9s%n", "$additionalEC")
                val lpsOnCharges =
                    String.format("GREEN CESS   :%9s%n", greenCess)
                val otherCharges =
                    String.format("VOLTAGE S/C  :%9s%n",  voltageSupplyRebate)
                val penaltyCharges =
                    String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val captiveDisc =
                    String.format("OTHER DUES   :%9s%n", otherDues)
                val groupNo = String.format("GOU SUBSIDY :%10s%n", "$gouSubsidy")
                val groupNo5 =
                    String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val groupNo6 =
                    String.format("PROV.AMT ADJ.:%9s%n",  provisionalAmount)
                val govIntDisc =
                    String.format("CURRENT BILL :%9s%n",  currentDueAmount)
                val groupNo7 =
                    String.format("CURRENT LPS  :%9s%n", currentLPS)
                val tenderCharges =
                    String.format("PREV BALANCE :%9s%n", prevBillArrears)

                // The 16-character label is paired with %7s, so the amount ends at column 23 like
                // the 14-character labels with %9s.
                val egst = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val catName = String.format("TOTAL BILL AMT:%9s%n", netPayableAmtPrint)
                val planNo = String.format(" %n")
                val loadFactor = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                // The local maxDemand holds the payment-date line. The property was already read
                // into "the" above.
                val maxDemand = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val tariffCapping =
                    String.format("INT ON SD    :%9s%n",  icdAmount)
                val blankLine1 = String.format(" %n")
                // Despite the name, this holds the capping line. The same supply-type rule
                // applies, and an empty line is printed when it does not.
                val month1Text = String.format(
                    "%s%n", if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith(
                            "18."
                        )) ("T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits) else ""
                )
                // %45s right-justifies the message but never shortens it.
                val blank33 = String.format("%45s%n", commonMessageInBillPrint)
                val blank44 = String.format("%48s%n", blankLine)
                val newLine22 = String.format(" %n%n")
                // The footer repeats the connection number, account, bill amount and dates below
                // the main body. this. reads the raw properties that the locals above shadow.
                val connNoo = String.format("CONN. NO:%14s%n", this.scno)
                val accNo = String.format("ACCOUNT NO:%12s%n", accountNumber)
                val bd = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val nhrs = String.format("BILL DATE  :%12s%n", blIssueDate)
                val dd = String.format("DUE DATE   :%12s%n", this.dueDate)
                val rhrs = String.format("ASD RQD    :%12s%n", ACDDepositable)
                val blank22 = String.format("              v%-9s%n", appVersionNumber)

                sp.printer!!.write(tl.toByteArray())
                sp.printer!!.write(billNumber.toByteArray())
                sp.printer!!.write(gstn.toByteArray())
                sp.printer!!.write(top.toByteArray())
                sp.printer!!.write(scno.toByteArray())
                sp.printer!!.write(accountNo.toByteArray())
                sp.printer!!.write(consAdd.toByteArray())
                sp.printer!!.write(billNo.toByteArray())
                sp.printer!!.write(calNo.toByteArray())
                sp.printer!!.write(serviceNo.toByteArray())
                sp.printer!!.write(sd.toByteArray())
                sp.printer!!.write(lastMonthVal.toByteArray())
                sp.printer!!.write(cycleDate2.toByteArray(), 100)
                sp.printer!!.write(sdivision.toByteArray())
                sp.printer!!.write(billingDate.toByteArray())
                sp.printer!!.write(cycleDate4.toByteArray())
                sp.printer!!.write(billingPeriod.toByteArray())
                sp.printer!!.write(ffd.toByteArray())
                sp.printer!!.write(dueDate.toByteArray())
                sp.printer!!.write(disconnectionDate.toByteArray())
                sp.printer!!.write(rr.toByteArray())
                sp.printer!!.write(orn.toByteArray())
                sp.printer!!.write(consumerName.toByteArray(), 100)
                sp.printer!!.write(consumerAddress.toByteArray())
                sp.printer!!.write(offRemarks.toByteArray())
                sp.printer!!.write(blankLine2.toByteArray())
                sp.printer!!.write(cRead.toByteArray())
                sp.printer!!.write(pRead.toByteArray())
                sp.printer!!.write(fir.toByteArray())
                sp.printer!!.write(inp.toByteArray())
                sp.printer!!.write(prp.toByteArray())
                sp.printer!!.write(the.toByteArray())
                sp.printer!!.write(tim.toByteArray())
                sp.printer!!.write(blankLine2.toByteArray())
                sp.printer!!.write(midKwh.toByteArray())
                sp.printer!!.write(midKvah.toByteArray())
                sp.printer!!.write(energyAddition.toByteArray())
                sp.printer!!.write(demandchrgKwh.toByteArray(), 100)
                sp.printer!!.write(demandchrgKvah.toByteArray())
                sp.printer!!.write(compensationKwh.toByteArray())
                sp.printer!!.write(crDaddition.toByteArray())
                sp.printer!!.write(totalFixedEle.toByteArray())
                sp.printer!!.write(totalCharges.toByteArray())
                sp.printer!!.write(lpsOnCharges.toByteArray())
                sp.printer!!.write(otherCharges.toByteArray())
                sp.printer!!.write(penaltyCharges.toByteArray())
                sp.printer!!.write(captiveDisc.toByteArray())
                sp.printer!!.write(groupNo.toByteArray())
                sp.printer!!.write(groupNo5.toByteArray())
                sp.printer!!.write(groupNo6.toByteArray())
                sp.printer!!.write(govIntDisc.toByteArray(), 100)
                sp.printer!!.write(groupNo7.toByteArray())
                sp.printer!!.write(tenderCharges.toByteArray())
                sp.printer!!.write(egst.toByteArray())
                sp.printer!!.write(catName.toByteArray())
                sp.printer!!.write(planNo.toByteArray())
                sp.printer!!.write(loadFactor.toByteArray())
                sp.printer!!.write(maxDemand.toByteArray(), 100)
                sp.printer!!.write(tariffCapping.toByteArray())
                sp.printer!!.write(blankLine1.toByteArray())
                sp.printer!!.write(month1Text.toByteArray())
                sp.printer!!.write(blank33.toByteArray(), 100)
                // The copy marker adds a spacer and the padded blankLine before the footer.
                if (copyFlag.equals("Y", true)) {
                    sp.printer!!.write(blankLine1.toByteArray())
                    sp.printer!!.write(blank44.toByteArray())
                }

                sp.printer!!.write(newLine22.toByteArray())
                sp.printer!!.write(connNoo.toByteArray())
                sp.printer!!.write(accNo.toByteArray())
                sp.printer!!.write(bd.toByteArray())
                sp.printer!!.write(nhrs.toByteArray())
                sp.printer!!.write(dd.toByteArray())
                sp.printer!!.write(rhrs.toByteArray())
                sp.printer!!.write(blank22.toByteArray())
                sp.printer!!.write(blank.toByteArray())

            }
            // Printed centred after the text, only when a bitmap is set.
            if (logoBitmap != null) {
                logoBitmap.toString()
                sp.centerAlign()
                sp.printBitmapDithered(logoBitmap)
                Thread.sleep(100)
            }
            bp.close()
        } else {
            // Runs only when there is no bill text, so no connection has been opened on this path.
            try {
                checkBluetoothAndShowPrinters()
            } catch (e: Exception) {
                // a failure to show the printer list is ignored
            }
        }
    }
}
