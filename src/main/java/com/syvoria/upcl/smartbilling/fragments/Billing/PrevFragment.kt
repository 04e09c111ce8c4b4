package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

class PrevFragment : Fragment() {

    /**
     * Reading any of these before it is set throws UninitializedPropertyAccessException. The fixed
     * layouts read all of them except blIssueDate; the labelled layout reads currentLPS,
     * disconnectionDate, division and blIssueDate.
     */
    private lateinit var currentLPS: String
    private lateinit var disconnectionDate: String
    private lateinit var division: String
    private lateinit var groupNo: String
    private lateinit var compensation: String
    private lateinit var blIssueDate: String
    private lateinit var firstAmount: String
    private lateinit var firstDate: String
    private lateinit var secondAmount: String
    private lateinit var secondDate: String
    private lateinit var thirdAmount: String
    private lateinit var thirdDate: String
    private var additionalSurcharge: String? = null
    private var printFooter: String? = null
    private var logoBitmap2: Bitmap? = null
    private var billData: String? = null
    /**
     * An empty flag skips the blank row. blankLine is one space, padded to 48 when printed.
     */
    private var blankLineFlag: String = ""
    private var blankLine: String = " "
    /**
     * asdInstallment and gouSubsidy start empty, so their rows print only the label and padding
     * until they are set.
     */
    private var asdInstallment: String = ""
    private var gouSubsidy: String = ""

    fun getCurrentLps(): String {
        return currentLPS
    }

    fun printBill() {
        // With billData null or empty nothing is printed. The printer list is shown instead, and
        // any exception it throws is ignored.
        if (!billData.isNullOrEmpty()) {

            val bluetoothPrinter = BluetoothPrinter()
            // reset() runs both before and after connect(). The printer is handed to
            // ReceiptPrinter only after the second reset.
            bluetoothPrinter.reset()
            bluetoothPrinter.connect(billData)
            bluetoothPrinter.reset()

            val printer = ReceiptPrinter().apply {
                setPrinter(bluetoothPrinter)
            }

            // The checkbox picks between two fixed-position layouts (chosen by firmware below) and
            // the labelled receipt in the else branch. The fixed layouts carry almost no labels:
            // each value lands on its row and column only through the count of earlier line breaks
            // and the field widths. Adding, dropping or resizing any line shifts every value
            // printed after it.
            if (getBinding().cbPrintSolarChanges.isChecked) {

                // A missing preference comes back as null, and toString() turns it into "null". So
                // only the exact string "V2" selects this layout; every other value, including an
                // unset one, falls to the else layout.
                val version =
                    SecurePreferences.getStringShared("selectFirmware", null).toString()

                if (version == "V2") {

                    var line1 = ""
                    var line2 = ""
                    // The flag defaults to true when unset and is read again before printing at
                    // both ends. line1 and line2 stay empty when it is false.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        line1 = String.format(" %n")
                        // %n gives the platform line separator, a single "\n" on Android. Each
                        // such row is a space followed by one line break.
                        line2 = String.format(" %n")
                    }
                    val line3 = String.format(" %n")
                    // %18s right-justifies without cutting. A 6-character bill number gets 12 pad
                    // spaces after the 6 literal ones; anything longer than 18 makes the row wider
                    // and moves nothing else on it.
                    val line4 = String.format("      %18s%n", getBillNumber())
                    val line5 = String.format(" %n%n")
                    val line6 = String.format(" %13s       %8s%n", getScno(), getPresentReadingDate())
                    val line7 = String.format("        %11s%n", getAccountNumber())
                    val line8 = String.format("  %8s        %8s%n%n", getPreviousReadingDate(), getPresentReadingDate())
                    val line9 = String.format("  %2s        %2s     %7s%n", groupNo, getBilledMonths(), getMonthYear())
                    // take() caps each part before padding. A 20-character division prints only
                    // its first 14 characters, and the slash always sits in column 17.
                    val line10 = String.format("  %14s/%12s%n", getDivision().take(14), getSubDivision().take(12))
                    val line11 = String.format("    %8s        %8s%n%n", getDueDate(), getDisconnectionDate())
                    // take(24) together with %-24s makes the name exactly 24 columns: shorter
                    // names are padded on the right, longer ones are cut.
                    val line12 = String.format(" %-24s%n", getConsumerName().take(24))
                    // Same rule as the name: the address is always exactly 59 columns after the
                    // two leading spaces.
                    val line13 = String.format("  %-59s%n", getAddress().take(59))
                    val line14 = String.format(" %n%n")
                    val line15 = String.format("    %10s       %5s%3s%n", getMeterNumber(), getContractedLoad(), getLoadUnit())
                    val line16 = String.format("                       %5s%n%n", getMf())
                    val line17 = String.format("      %6s           %6s%n", getCategoryCode(), getSupplyType())
                    val line18 = String.format(" %n%n%n")
                    // split(".") splits on a literal dot, so "1234.56" prints as "1234" with no
                    // rounding. A value without a dot prints whole, and an empty string prints as
                    // empty.
                    val line19 = String.format(
                        "       %-7s %7s %6s%n",
                        getPreviousReadingKwh().split(".")[0],
                        getCurrReadingKwh().split(".")[0],
                        getBilledUnitsKwh().split(".")[0]
                    )
                    val line20 = String.format(" %n")
                    val line21 = String.format(
                        "       %-7s %7s %6s%n",
                        getPreviousReadingKvah().split(".")[0],
                        getCurrReadingKvah().split(".")[0],
                        getBilledUnitsKvah().split(".")[0]
                    )
                    val line22 = String.format("               %4s%-5s%n", "MDI-", getMaxDemand())
                    // take(4) cuts and does not round, so "0.987" prints as "0.98".
                    val line23 = String.format("       %4s              %-3s%n", getPf().take(4), getBillBasis())
                    val line24 = String.format(" %n%n%n")
                    // The rate is left-justified in 20 columns and the charge right-justified in
                    // 9. When both fit, the charge ends in column 29.
                    val line25 = String.format("%-20s%9s%n", getEnergyChargeRate(), getEnergyCharge())
                    // Amount rows here end in column 29: 19 leading columns plus a 10-wide field.
                    val line26 = String.format("              FC:  %10s%n", getFixedCharge())
                    val line27 = String.format("               %14s%n%n", getExcessDemand())
                    val line28 = String.format("                   %10s%n", getVoltageSupplyRebate())
                    val line29 = String.format("                   %10s%n", getLpfSurcharge())
                    val line30 = String.format("                   %10s%n", getSolarWaterRebate())
                    val line31 = String.format("                   %10s%n", getProvisionalAmount())
                    val line32 = String.format("                   %10s%n", getOtherDues())
                    val line33 = String.format("   GOU SUBSIDY:    %10s%n", gouSubsidy)
                    val line34 = String.format("        FUEL CHG:  %10s%n", getFuelCharge())
                    val line35 = String.format("   FPPCA(REFUND):  %10s%n", getFppcaRAmt())
                    val line36 = String.format("           FPPCA:  %10s%n", getFppcaSAmt())
                    val line37 = String.format("                   %10s%n", compensation)
                    val line38 = String.format("              ED:  %10s%n%n", getElectricityDuty())
                    val line39 = String.format("              GC:  %10s%n", getGreenCess())
                    val line40 = String.format("                   %10s%n", getCurrentDueAmount())
                    val line41 = String.format(" %n")
                    val line42 = String.format("             ARR:  %10s%n", getPrevBillArrears())
                    val line43 = String.format("             LPS:  %10s%n", getCurrentLps())
                    String.format(" %n")
                    val line44 = String.format("            APPS:  %10s%n", getAdditionalEC())
                    val line45 = String.format("ASD INSTALLMENT :  %10s%n", asdInstallment)
                    val line46 = String.format("         NET DUE: %10s%n", getTotalPayableAmount())
                    val line47 = String.format(" %n%n")
                    val line48 = String.format("    %8s      %11s%n", getLastPaymentDate(), getLastPaidAmount())
                    val line49 = String.format("      INT ON SD:   %10s%n", getIcdAmount())
                    val line50 = String.format(" %n")
                    val line51 = String.format("   %8s           %7s%n", firstDate, firstAmount)
                    val line52 = String.format("   %8s           %7s%n", secondDate, secondAmount)
                    val line53 = String.format("   %8s           %7s%n", thirdDate, thirdAmount)
                    // Capping units are printed only for these supply types
                    val line54 = String.format(
                        "%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") ||
                            getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")
                        ) "       T.CAP:" + getTotalCappingUnits() + "  R.CAP:" + getRemainingCappingUnits() else ""
                    )
                    val line55 = String.format(" %n%n%n")
                    val line56 = String.format("        %14s%n", getScno())
                    val line57 = String.format("        %17s%n", getBillNumber())
                    val line58 = String.format("  %22s%n", "GSTN:00XXXXX0000X0X0")
                    val line59 = String.format("  %12s%-10s%n", "BILL AMT:", getTotalPayableAmount())
                    val line60 = String.format("        ASD RQD:   %10s%n", getAsdAmount())
                    // %-60s pads the message on the right to 60 columns and never shortens it.
                    val line61 = String.format("%-60s%n", getCommonMessageInBillPrint())
                    val line62 = String.format("%-48s%n", blankLine)
                    // The version gets its "v" before padding, so "2.1" becomes "v2.1"
                    // right-justified in 11 columns, with 7 leading spaces.
                    val line63 = String.format("%11s%n", "v" + getAppVersion())
                    val line64 = String.format(" %n%n%n")
                    var line65 = ""
                    var line66 = ""
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        line65 = String.format(" %n")
                        line66 = String.format(" %n")
                    }

                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        printer.printText(line1)
                        printer.printText(line2)
                    }
                    printer.printText(line3)
                    printer.printText(line4)
                    printer.printText(line5)
                    printer.printText(line6)
                    printer.printText(line7)
                    printer.printText(line8)
                    printer.printText(line9)
                    printer.printText(line10)
                    printer.printText(line11)
                    // Each sleep blocks the thread that called printBill, pausing between batches
                    // of rows. This branch waits at least 400 ms, or 500 ms with a logo; the else
                    // layout also waits 400 ms and the labelled layout 600 ms.
                    Thread.sleep(100)
                    printer.printText(line12)
                    printer.printText(line13)
                    printer.printText(line14)
                    printer.printText(line15)
                    printer.printText(line16)
                    printer.printText(line17)
                    printer.printText(line18)
                    printer.printText(line19)
                    printer.printText(line20)
                    printer.printText(line21)
                    printer.printText(line22)
                    printer.printText(line23)
                    printer.printText(line24)
                    printer.printText(line25)
                    printer.printText(line26)
                    printer.printText(line27)
                    printer.printText(line28)
                    printer.printText(line29)
                    printer.printText(line30)
                    printer.printText(line31)
                    printer.printText(line32)
                    printer.printText(line33)
                    printer.printText(line34)
                    Thread.sleep(100)
                    printer.printText(line35)
                    printer.printText(line36)
                    printer.printText(line37)
                    printer.printText(line38)
                    printer.printText(line39)
                    // Print order, not declaration order, decides the row. APPS (line44) goes out
                    // before the current due amount (line40), so keep both lists in step when
                    // moving a row.
                    printer.printText(line44)
                    printer.printText(line40)
                    printer.printText(line41)
                    printer.printText(line42)
                    printer.printText(line43)
                    printer.printText(line45)
                    printer.printText(line46)
                    printer.printText(line47)
                    printer.printText(line48)
                    printer.printText(line49)
                    printer.printText(line50)
                    printer.printText(line51)
                    printer.printText(line52)
                    printer.printText(line53)
                    Thread.sleep(100)
                    printer.printText(line55)
                    // The three blank rows of line55 go out before line54. When the supply type
                    // does not match, line54 is still a bare line break, so the footer rows keep
                    // their height either way.
                    printer.printText(line54)
                    printer.printText(line56)
                    printer.printText(line57)
                    printer.printText(line58)
                    printer.printText(line59)
                    printer.printText(line60)
                    printer.printText(line61)
                    printer.printText(line62)
                    Thread.sleep(100)
                    printer.printText(line63)
                    printer.printText(line64)
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        printer.printText(line65)
                        printer.printText(line66)
                    }

                } else {

                    // Layout for any firmware value other than "V2". Widths are narrower than in
                    // V2: name cut to 21, address to 70, division to 12 and subdivision to 10.
                    val line1 = String.format("  %n")
                    val line2 = String.format("     %18s%n", getBillNumber())
                    val line3 = String.format("     %n")
                    val line4 = String.format("     %n")
                    val line5 = String.format("%13s  %8s%n", getScno(), getPresentReadingDate())
                    val line6 = String.format("    %12s       %n", getAccountNumber())
                    val line7 = String.format(" %9s    %9s%n", getPreviousReadingDate(), getPresentReadingDate())
                    val line8 = String.format("     %n")
                    val line9 = String.format("%2s     %5s   %7s%n", groupNo, getBilledMonths(), getMonthYear())
                    val line10 = String.format("%12s/%10s%n", getDivision().take(12), getSubDivision().take(10))
                    val line11 = String.format("  %8s     %8s%n", getDueDate(), getDisconnectionDate())
                    val line12 = String.format("     %n")
                    val line13 = String.format("  %-21s%n", getConsumerName().take(21))
                    val line14 = String.format(" %-70s%n", getAddress().take(70))
                    val line15 = String.format("     %n")
                    val line16 = String.format("  %10s  %5s%3s%n", getMeterNumber(), getContractedLoad(), getLoadUnit())
                    val line17 = String.format("                 %5s%n", getMf())
                    val line18 = String.format("     %n")
                    val line19 = String.format("    %6s       %6s%n", getCategoryCode(), getSupplyType())
                    val line20 = String.format("     %n")
                    val line21 = String.format("     %n")
                    val line22 = String.format("     %n")
                    val line23 = String.format(
                        "  %7s %7s%6s%n",
                        getPreviousReadingKwh().split(".")[0],
                        getCurrReadingKwh().split(".")[0],
                        getBilledUnitsKwh().split(".")[0]
                    )
                    val line24 = String.format("     %n")
                    val line25 = String.format(
                        "  %7s %7s%6s%n",
                        getPreviousReadingKvah().split(".")[0],
                        getCurrReadingKvah().split(".")[0],
                        getBilledUnitsKvah().split(".")[0]
                    )
                    val line26 = String.format("           %4s%-5s  %n", "MDI-", getMaxDemand())
                    val line27 = String.format("   %4s            %3s%n", getPf().take(4), getBillBasis())
                    val line28 = String.format("     %n")
                    val line29 = String.format("     %n")
                    val line30 = String.format("     %n")
                    val line31 = String.format("%-16s %6s%n", getEnergyChargeRate(), getEnergyCharge())
                    // Charge amounts share one right edge: 13 leading columns plus a 10-wide field
                    // end every amount in column 23, as long as the value fits in 10 characters.
                    val line32 = String.format("         FC: %10s%n", getFixedCharge())
                    val line33 = String.format("             %10s%n", getExcessDemand())
                    val line34 = String.format("     %n")
                    val line35 = String.format("             %10s%n", getVoltageSupplyRebate())
                    val line36 = String.format("             %10s%n", getLpfSurcharge())
                    val line37 = String.format("             %10s%n", getSolarWaterRebate())
                    val line38 = String.format("             %10s%n", getProvisionalAmount())
                    val line39 = String.format("             %10s%n", getOtherDues())
                    val line40 = String.format(" GOU SUBSIDY :%10s%n", gouSubsidy)
                    val line41 = String.format("   FUEL CHG: %10s%n", getFuelCharge())
                    // "FPPCA(REFUND):" is 14 characters, so its field is 9 wide to keep the amount
                    // ending in column 23 like the rows around it.
                    val line42 = String.format("FPPCA(REFUND):%9s%n", getFppcaRAmt())
                    val line43 = String.format("      FPPCA: %10s%n", getFppcaSAmt())
                    val line44 = String.format("             %10s%n", compensation)
                    val line45 = String.format("         ED: %10s%n", getElectricityDuty())
                    val line46 = String.format("     %n")
                    val line47 = String.format("         GC: %10s%n", getGreenCess())
                    val line48 = String.format("       APPS: %10s%n", getAdditionalEC())
                    val line49 = String.format("             %10s%n", getCurrentDueAmount())
                    val line50 = String.format("     %n")
                    val line51 = String.format("        ARR: %10s%n", getPrevBillArrears())
                    val line52 = String.format("        LPS: %10s%n", getCurrentLps())
                    // The 16-character label plus a 7-wide field also ends in column 23, matching
                    // the other amount rows.
                    val line53 = String.format("ASD INSTALLMENT: %7s%n", asdInstallment)
                    String.format("     %n")
                    val line54 = String.format("    NET DUE: %10s%n", getTotalPayableAmount())
                    val line55 = String.format("     %n")
                    val line56 = String.format("     %n")
                    val line57 = String.format(" %10s  %10s%n", getLastPaymentDate(), getLastPaidAmount())
                    val line58 = String.format("  INT ON SD: %10s%n", getIcdAmount())
                    val line59 = String.format("    %n")
                    val line60 = String.format("  %8s      %7s%n", firstDate, firstAmount)
                    val line61 = String.format("  %8s      %7s%n", secondDate, secondAmount)
                    val line62 = String.format("  %8s      %7s%n", thirdDate, thirdAmount)
                    val line63 = String.format("   %n")
                    val line64 = String.format("   %n")
                    String.format("   %n")
                    String.format("   %n")
                    // Capping units are printed only for these supply types
                    val line65 = String.format(
                        "%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") ||
                            getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")
                        ) "       T.CAP:" + getTotalCappingUnits() + "  R.CAP:" + getRemainingCappingUnits() else ""
                    )

                    //---------------- Footer  -----------------------------//
                    val line66 = String.format("         %14s%n", getScno())
                    val line67 = String.format("      %17s%n", getBillNumber())
                    val line68 = String.format(" %22s%n", "GSTN:00XXXXX0000X0X0")
                    val line69 = String.format("%11s %11s%n", "BILL AMT:", getTotalPayableAmount())
                    val line70 = String.format("    ASD RQD: %10s%n", getAsdAmount())
                    // %-90s pads the common message to 90 columns after one leading space; longer
                    // messages print in full.
                    val line71 = String.format(" %-90s%n", getCommonMessageInBillPrint())
                    val line72 = String.format("%-48s%n", blankLine)
                    val line73 = String.format("%6s%n", "v" + getAppVersion())
                    val line74 = String.format("     %n")
                    val line75 = String.format("     %n")
                    val line76 = String.format("     %n")
                    val line77 = String.format("     %n")

                    printer.printText(line1)
                    printer.printText(line2)
                    printer.printText(line3)
                    printer.printText(line4)
                    printer.printText(line5)
                    printer.printText(line6)
                    printer.printText(line7)
                    printer.printText(line8)
                    printer.printText(line9)
                    printer.printText(line10)
                    printer.printText(line11)
                    Thread.sleep(100)
                    printer.printText(line12)
                    printer.printText(line13)
                    printer.printText(line14)
                    printer.printText(line15)
                    printer.printText(line16)
                    printer.printText(line17)
                    printer.printText(line18)
                    printer.printText(line19)
                    printer.printText(line20)
                    printer.printText(line21)
                    printer.printText(line22)
                    printer.printText(line23)
                    printer.printText(line24)
                    printer.printText(line25)
                    printer.printText(line26)
                    printer.printText(line27)
                    printer.printText(line28)
                    printer.printText(line29)
                    printer.printText(line30)
                    Thread.sleep(100)
                    printer.printText(line31)
                    printer.printText(line32)
                    printer.printText(line33)
                    printer.printText(line34)
                    printer.printText(line35)
                    printer.printText(line36)
                    printer.printText(line37)
                    printer.printText(line38)
                    printer.printText(line39)
                    printer.printText(line40)
                    printer.printText(line41)
                    printer.printText(line42)
                    printer.printText(line43)
                    printer.printText(line44)
                    printer.printText(line45)
                    printer.printText(line46)
                    printer.printText(line47)
                    printer.printText(line48)
                    printer.printText(line49)
                    printer.printText(line50)
                    printer.printText(line51)
                    printer.printText(line52)
                    printer.printText(line53)
                    printer.printText(line54)
                    printer.printText(line55)
                    printer.printText(line56)
                    printer.printText(line57)
                    printer.printText(line58)
                    printer.printText(line59)
                    printer.printText(line60)
                    printer.printText(line61)
                    printer.printText(line62)
                    printer.printText(line63)
                    printer.printText(line64)
                    Thread.sleep(100)
                    // line65 is a single line break when capping units do not apply, so the footer
                    // rows print at the same height for every supply type.
                    printer.printText(line65)
                    printer.printText(line66)
                    printer.printText(line67)
                    printer.printText(line68)
                    printer.printText(line69)
                    printer.printText(line70)
                    printer.printText(line71)
                    Thread.sleep(100)
                    // Only "Y", in any case, prints the blank row; the default empty flag skips
                    // it. blankLine is one space, so %-48s turns it into 48 spaces.
                    if (blankLineFlag.equals("Y", ignoreCase = true)) {
                        printer.printText(line72)
                    }
                    printer.printText(line73)
                    printer.printText(line74)
                    printer.printText(line75)
                    printer.printText(line76)
                    printer.printText(line77)
                }

                if (logoBitmap2 != null) {
                    printer.centerAlign()
                    printer.printBitmapDithered(logoBitmap2)
                    Thread.sleep(100)
                }
                bluetoothPrinter.disconnect()

            } else {

                // Labelled layout: each row carries its own label, and the rule and title rows are
                // 22 characters wide. %-Ns fields pad on the right and never cut, so long values
                // run past the usual width. Only division, subdivision, name and address are cut
                // with take().
                val line1 = String.format("----------------------%n")
                val line2 = String.format("   NORTHWIND ENERGY   %n")
                val line3 = String.format("  ELECTRIC UTILITY    %n")
                val line4 = String.format("  GSTN:00XXXXX0000X0X0%n")
                val line5 = String.format("----------------------%n")
                val line6 = String.format("   ELECTRICITY BILL   %n")
                val line7 = String.format("----------------------%n")
                val line8 = String.format("BILL NO:%-12s%n", getBillNumber())
                val line9 = String.format("CONN. NO:%14s%n", getScno())
                val line10 = String.format("ACCOUNT NO:%-12s%n", getAccountNumber())
                val line11 = String.format("METER NO  :%-12s%n", getMeterNumber())
                val line12 = String.format("CATEGORY  :%-12s%n", getCategoryCode())
                // Load and unit are joined before padding, so "5" and "KW" print as "5KW" followed
                // by 4 spaces in the 7-wide field.
                val line13 = String.format("CONTRACTED LOAD:%-7s%n", getContractedLoad() + getLoadUnit())
                val line14 = String.format("SUPPLY TYPE:%-12s%n", getSupplyType())
                val line15 = String.format("FROM DATE :%-12s%n", getPreviousReadingDate())
                val line16 = String.format("TO DATE   :%-12s%n", getPresentReadingDate())
                val line17 = String.format("BILLED DAYS:%-12s%n", getBilledMonths())
                val line18 = String.format("BILL MONTH:%-12s%n", getMonthYear())
                val line19 = String.format("DUE DATE  :%-12s%n", getDueDate())
                val line20 = String.format("DISC. DATE:%-12s%n", getDisconnectionDate())
                val line21 = String.format("DIVISION  :%-12s%n", getDivision().take(12))
                val line22 = String.format("SUBDIVISION:%-11s%n", getSubDivision().take(11))
                val line23 = String.format("NAME      :%-12s%n", getConsumerName().take(12))
                val line24 = String.format("ADDRESS   :%-48s%n", getAddress().take(48))
                val line25 = String.format("MF :%-5s    PF :%-6s%n", getMf(), getPf())
                val line26 = String.format(" %n%n")
                val line27 = String.format("CURRENT KWH :%10s%n", getCurrReadingKwh())
                val line28 = String.format("PREV. KWH   :%10s%n", getPreviousReadingKwh())
                val line29 = String.format("CONSUM.KWH  :%10s%n", getBilledUnitsKwh())
                val line30 = String.format("CURRENT KVAH:%10s%n", getCurrReadingKvah())
                val line31 = String.format("PREV. KVAH  :%10s%n", getPreviousReadingKvah())
                val line32 = String.format("MAX. DEMAND :%10s%n", getMaxDemand())
                val line33 = String.format("BILL BASIS  :%10s%n", getBillBasis())
                val line34 = String.format(" %n%n%n")
                // Amounts in this block end in column 23: a 14-character label plus a 9-wide
                // field.
                val line35 = String.format("ENERGY CHARGE:%9s%n", getEnergyCharge())
                val line36 = String.format("%-22s%n", getEnergyChargeRate())
                val line37 = String.format("FIXED CHARGE :%9s%n", getFixedCharge())
                val line38 = String.format("EXCESS DEMAND:%9s%n", getExcessDemand())
                val line39 = String.format("E.D          :%9s%n", getElectricityDuty())
                val line40 = String.format("FUEL CHG     :%9s%n", getFuelCharge())
                val line41 = String.format("FPPCA(REFUND):%9s%n", getFppcaRAmt())
                val line42 = String.format("FPPCA        :%9s%n", getFppcaSAmt())
                val line43 = String.format("APPS         :%9s%n", getAdditionalEC())
                val line44 = String.format("GREEN CESS   :%9s%n", getGreenCess())
                val line45 = String.format("VOLTAGE S/C  :%9s%n", getVoltageSupplyRebate())
                val line46 = String.format("LPF SURCHARGE:%9s%n", getLpfSurcharge())
                val line47 = String.format("OTHER DUES   :%9s%n", getOtherDues())
                val line48 = String.format("GOU SUBSIDY(-):%9s%n", gouSubsidy)
                val line49 = String.format("SOLAR REBATE :%9s%n", getSolarWaterRebate())
                val line50 = String.format("PROV.AMT ADJ.:%9s%n", getProvisionalAmount())
                val line51 = String.format("CURRENT BILL :%9s%n", getCurrentDueAmount())
                val line52 = String.format("CURRENT LPS  :%9s%n", getCurrentLps())
                val line53 = String.format("PREV BALANCE :%9s%n", getPrevBillArrears())
                // "ASD INSTALLMENT:" is 16 characters, so a 7-wide field keeps the amount ending
                // in column 23 with the rows above.
                val line54 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val line55 = String.format("TOTAL BILL AMT:%9s%n", getTotalPayableAmount())
                val line56 = String.format(" %n")
                val line57 = String.format("PREV PAYMENT :%9s%n", getLastPaidAmount())
                val line58 = String.format("PAYMENT DATE:%10s%n", getLastPaymentDate())
                val line59 = String.format("INT ON SD    :%9s%n", getIcdAmount())
                val line60 = String.format(" %n")
                // Capping units are printed only for these supply types
                val line61 = String.format(
                    "%s%n",
                    if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") ||
                        getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")
                    ) "T.CAP:" + getTotalCappingUnits() + "  R.CAP:" + getRemainingCappingUnits() else ""
                )
                // %45s right-justifies the common message: shorter messages get leading spaces,
                // longer ones print in full.
                val line62 = String.format("%45s%n", getCommonMessageInBillPrint())
                val line63 = String.format("%-48s%n", blankLine)
                val line64 = String.format(" %n%n")
                val line65 = String.format("CONN. NO:%14s%n", getScno())
                val line66 = String.format("ACCOUNT NO:%12s%n", getAccountNumber())
                val line67 = String.format("T.Bill AMT:%12s%n", getTotalPayableAmount())
                val line68 = String.format("BILL DATE  :%12s%n", blIssueDate)
                val line69 = String.format("DUE DATE   :%12s%n", getDueDate())
                val line70 = String.format("ASD RQD      :%12s%n", getAsdAmount())
                val line71 = String.format("              v%-9s%n", getAppVersion())

                printer.printText(line1)
                printer.printText(line2)
                printer.printText(line3)
                printer.printText(line4)
                printer.printText(line5)
                printer.printText(line6)
                printer.printText(line7)
                printer.printText(line8)
                printer.printText(line9)
                printer.printText(line10)
                printer.printText(line11)
                printer.printText(line12)
                printer.printText(line13)
                Thread.sleep(100)
                printer.printText(line14)
                printer.printText(line15)
                printer.printText(line16)
                printer.printText(line17)
                printer.printText(line18)
                printer.printText(line19)
                printer.printText(line20)
                printer.printText(line21)
                printer.printText(line22)
                printer.printText(line23)
                Thread.sleep(100)
                printer.printText(line24)
                printer.printText(line25)
                printer.printText(line26)
                printer.printText(line27)
                printer.printText(line28)
                printer.printText(line29)
                printer.printText(line30)
                printer.printText(line31)
                printer.printText(line32)
                printer.printText(line33)
                // line26 (a space and two line breaks) is printed in this slot. line34 (three line
                // breaks) is printed once, at the very end, after the version line.
                printer.printText(line26)
                printer.printText(line35)
                printer.printText(line36)
                printer.printText(line37)
                Thread.sleep(100)
                printer.printText(line38)
                printer.printText(line39)
                printer.printText(line40)
                printer.printText(line41)
                printer.printText(line42)
                printer.printText(line43)
                printer.printText(line44)
                printer.printText(line45)
                printer.printText(line46)
                printer.printText(line47)
                printer.printText(line48)
                printer.printText(line49)
                printer.printText(line50)
                printer.printText(line51)
                Thread.sleep(100)
                printer.printText(line52)
                printer.printText(line53)
                printer.printText(line54)
                printer.printText(line55)
                printer.printText(line56)
                printer.printText(line57)
                printer.printText(line58)
                Thread.sleep(100)
                printer.printText(line59)
                printer.printText(line60)
                printer.printText(line61)
                printer.printText(line62)
                Thread.sleep(100)
                // Same rule as the fixed layout: the 48-space row prints only when blankLineFlag
                // is "Y" in any case.
                if (blankLineFlag.equals("Y", ignoreCase = true)) {
                    printer.printText(line63)
                }
                printer.printText(line64)
                printer.printText(line65)
                printer.printText(line66)
                printer.printText(line67)
                printer.printText(line68)
                printer.printText(line69)
                printer.printText(line70)
                printer.printText(line71)
                printer.printText(line34)
            }

            if (logoBitmap2 != null) {
                printer.centerAlign()
                printer.printBitmapDithered(logoBitmap2)
                Thread.sleep(100)
            }
            bluetoothPrinter.disconnect()

        } else {
            try {
                showPrinterList()
            } catch (_: Exception) {

            }
        }
    }

    fun setPrintHeader(header : String){
        this.additionalSurcharge = header
    }

    override fun y() {
        r0 = true
    }

    fun getDisconnectionDate(): String {
        return disconnectionDate
    }

    /**
     * Only the logo bitmap is printed here, on Dispatchers.IO inside lifecycleScope, so the caller
     * is not blocked. Exceptions are caught and their stack trace printed; nothing reaches the
     * caller. With no billData the printer list is shown, as in printBill.
     */
    fun printTextNew() {
        if (!billData.isNullOrEmpty()) {
            var bluetoothPrinter = BluetoothPrinter()
            // lifecycleScope cancels this coroutine when the lifecycle is destroyed. Thread.sleep
            // does not check for cancellation, and nothing here suspends, so a print that has
            // started runs to its end.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    bluetoothPrinter.connect(billData)
                    // A 200 ms pause follows connect() before the first write to the printer.
                    Thread.sleep(200)
                    val printer = ReceiptPrinter().apply {
                        setPrinter(bluetoothPrinter)
                    }
                    if (logoBitmap2 != null) {
                        printer.centerAlign()
                        printer.printBitmapDithered(logoBitmap2)
                        Thread.sleep(100)
                    }
                    bluetoothPrinter.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                showPrinterList()
            } catch (_: Exception) {

            }
        }
    }

    fun setPrintFooter(footer : String){
        this.printFooter = footer
    }

    fun getDivision(): String {
        return division
    }
}
