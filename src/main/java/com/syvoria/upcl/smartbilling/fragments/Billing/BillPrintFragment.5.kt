package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.printer.BluetoothPrinter
import printer.PrintSession
import service.PrinterService
import java.nio.charset.Charset

/**
 * Holds one bill's values for printing. The lateinit fields used by printBill must be assigned
 * before it is called, or Kotlin throws UninitializedPropertyAccessException. A nullable value
 * passed to a %s format prints as the text "null".
 */
class BillPrintFragment : Fragment() {
    lateinit var provisionalAmount: String
    lateinit var remainingCappingUnits: String
    var welcomeActivity: Welcome? = null
    lateinit var scno: String
    lateinit var accountNumber: String
    lateinit var secondAmount: String
    lateinit var additionalEC: String
    lateinit var secondDate: String
    lateinit var address: String
    lateinit var solarWaterRebate: String
    lateinit var appVersionNumber: String
    lateinit var subDivision: String
    lateinit var asdAmount: String
    lateinit var billBasis: String
    lateinit var thirdAmount: String
    lateinit var billNumber: String
    lateinit var thirdDate: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var blIssueDate: String
    lateinit var category: String
    lateinit var compensation: String
    lateinit var consumerName: String
    var additionalNote: String? = null
    lateinit var contractedLoad: String
    lateinit var currentDueAmount: String
    lateinit var currentLPS: String
    lateinit var currReadingKvah: String
    var arrearRemark: String? = null
    lateinit var currReadingKwh: String
    lateinit var disconnectionDate: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var firstAmount: String
    lateinit var firstDate: String
    lateinit var fppcaRAmt: String
    var headerBitmap: Bitmap? = null
    lateinit var fppcaSAmt: String
    var footerBitmap: Bitmap? = null
    lateinit var groupNo: String
    var photoBitmap: Bitmap? = null
    lateinit var icdAmount: String
    var headerBitmap2: Bitmap? = null
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    var qrBitmap: Bitmap? = null
    lateinit var loadUnit: String
    var billData: PrinterService? = null
    lateinit var lpfSurcharge: String
    var solarFragment: BillingViewModel? = null
    var printerAddress: String? = null
    var energyChargeNote: String? = ""
    var printNoticeFlag: String? = null
    var asdInstallment: String? = null
    var noticeText: String? = null
    var gouSubsidy: String? = null
    var statusText: String? = null

    // Prints the bill on the configured printer: either only the values, placed onto
    // pre-printed stationery, or a fully labelled receipt. Without a printer address
    // the missing-printer handling runs instead.
    fun printBill() {
        // An empty address counts as missing, just like null. Because of this check, the
        // toString() below never sees null.
        if (!printerAddress.isNullOrEmpty()) {
            val printer = BluetoothPrinter()
            printer.prepare()
            // prepare() runs both before and after connect; keep this order when changing the
            // connection steps.
            printer.connect(printerAddress.toString())
            printer.prepare()
            val printSession = PrintSession()
            printSession.attach(printer)
            // The checkbox picks the layout. When it is checked, only values are printed, placed
            // by spacing onto pre-printed stationery. When it is unchecked, a labelled receipt is
            // printed.
            if (receiptBinding.preprintedCheck.isChecked) {
                val preferences = SecurePreferences
                val extraTop1: String
                val extraTop2: String
                // The preference defaults to true when unset. It is read again for the bottom
                // lines, so both ends follow the same setting unless it changes mid-print.
                if (preferences.getBooleanShared("printExtraNewLine", true)) {
                    extraTop1 = String.format(" %n")
                    extraTop2 = String.format(" %n")
                } else {
                    extraTop2 = ""
                    extraTop1 = ""
                }
                // Row positions on the stationery come only from the count of line breaks. Adding
                // or removing a %n anywhere in this branch shifts every later value.
                val headerGap = String.format(" %n%n")
                // %18s pads on the left but never cuts. A value longer than 18 characters pushes
                // the line wider instead of being truncated.
                val billNumberLine = String.format("      %18s%n", billNumber)
                // The trailing %n%n leaves one blank row after the connection and group values.
                val connectionLine = String.format("        %13s     %4s%n%n", scno, groupNo)
                val accountLine = String.format("        %11s%n", accountNumber)
                val readingDateMonthLine = String.format(" %13s       %8s%n", presentReadingDate, monthYear)
                val readingDatesLine = String.format("  %8s        %8s%n", previousReadingDate, presentReadingDate)
                val billedMonthsLine = String.format("    %4s            %7s%n", billedMonths, monthYear)
                // take() caps each part to its field width, so long names cannot push the
                // separator or later columns. For example, a 20-character division prints only its
                // first 14 characters.
                val divisionLine = String.format("  %14s/%12s%n%n", division.take(14), subDivision.take(12))
                val dueDatesLine = String.format("    %8s        %8s%n%n", dueDate, disconnectionDate)
                // Truncating to 24 and left-justifying with %-24s makes the name always exactly 24
                // columns.
                val nameLine = String.format(" %-24s%n", consumerName.take(24))
                // The address is capped at 59 characters and padded to 59, so this row always has
                // a fixed width.
                val addressLine = String.format("  %-59s%n", address.take(59))
                val gapLine1 = String.format(" %n%n")
                val meterLine = String.format("    %10s          %5s%n", meterNumber, mf)
                val loadLine = String.format("    %10s          %5s%n%n", contractedLoad, maxDemand)
                val categoryLine = String.format("    %10s          %5s%n", category, supplyType)
                val gapLine2 = String.format(" %n%n")
                // Only the part before the first "." is printed. For example, "1234.50" prints as
                // "1234". A value with no dot prints whole, and an empty value prints as blank
                // padding.
                val kwhLine = String.format(
                    "       %-7s %7s %6s%n",
                    previousReadingKwh.split(".")[0],
                    currReadingKwh.split(".")[0],
                    billedUnitsKwh.split(".")[0]
                )
                val gapLine3 = String.format(" %n")
                // The three trailing line breaks step over the rows that follow the kVAh readings
                // on the stationery.
                val kvahLine = String.format(
                    "       %-7s %7s %6s%n%n%n",
                    previousReadingKvah.split(".")[0],
                    currReadingKvah.split(".")[0],
                    billedUnitsKvah.split(".")[0]
                )
                // take(4) truncates rather than rounds. For example, "0.987" prints as "0.98".
                val pfBasisLine = String.format("       %4s       %3s%n", pf.take(4), billBasis)
                val gapLine4 = String.format(" %n%n%n")
                // energyChargeNote starts as "" but is nullable; if it is set to null, the row
                // prints "null" padded to 20.
                val noteLine = String.format("%-20s%n", energyChargeNote)
                val energyChargeLine = String.format("                   %10s%n", energyCharge)
                val fixedChargeLine = String.format("                   %10s%n", fixedCharge)
                val excessDemandLine = String.format("                   %10s%n%n", excessDemand)
                // The two amounts share one row, each right-aligned in 6 columns. For example,
                // "12.50" and "3.00" print as " 12.50/  3.00" after 16 spaces.
                val fppcaLine = String.format("                %6s/%6s%n", fppcaSAmt, fppcaRAmt)
                val electricityDutyLine = String.format("                   %10s%n%n", electricityDuty)
                val greenCessLine = String.format("                   %10s%n%n", greenCess)
                val lpfSurchargeLine = String.format("                   %10s%n", lpfSurcharge)
                val provisionalAmountLine = String.format("                   %10s%n%n", provisionalAmount)
                val compensationLine = String.format("                   %10s%n", compensation)
                val solarRebateLine = String.format("                   %10s%n%n", solarWaterRebate)
                val icdLine = String.format("                   %10s%n", icdAmount)
                val otherDuesLine = String.format("                   %10s%n%n%n", otherDues)
                // This row carries its own label, unlike the neighbouring amount rows, which rely
                // on labels printed on the stationery.
                val subsidyLine = String.format("    GOU SUBSIDY:   %10s%n", gouSubsidy)
                val currentBillLine = String.format("                   %10s%n%n", currentDueAmount)
                val prevArrearsLine = String.format("                   %10s%n", prevBillArrears)
                val currentLpsLine = String.format("                   %10s%n%n%n", currentLPS)
                val totalAmountLine = String.format("                   %10s%n%n", totalPayableAmount)
                // The six line breaks skip the block of rows below the ASD installment.
                val asdInstallmentLine = String.format("                   %10s%n%n%n%n%n%n", asdInstallment)
                String.format("                   %10s%n%n", "####")
                val lastPaidLine = String.format("                   %10s%n%n%n", lastPaidAmount)
                String.format(" %n")
                val firstInstallmentLine = String.format("   %8s           %7s%n", firstDate, firstAmount)
                val secondInstallmentLine = String.format("   %8s           %7s%n", secondDate, secondAmount)
                val thirdInstallmentLine = String.format("   %8s           %7s%n", thirdDate, thirdAmount)
                // Capping figures appear only for supply types starting with "0.", "00.", "17." or
                // "18.". Other types still get an empty line from %n, so the row count stays the
                // same either way.
                val cappingLine = String.format(
                    "%s%n",
                    if (!supplyType.startsWith("0.") && !supplyType.startsWith("00.") && !supplyType.startsWith("17.")
                        && !supplyType.startsWith("18.")
                    ) "" else "   T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                )
                String.format(" %n%n%n")
                String.format("%-60s%n", consumerMessage)
                val noticeLine = String.format("%-48s%n", noticeText)
                // The "v" prefix is counted inside the 10-column width. For example, "v2.1" is
                // right-aligned with six leading spaces.
                val versionLine = String.format("                   %10s%n", "v" + appVersionNumber)
                val bottomGap = String.format(" %n%n%n")
                val extraBottom1: String
                val extraBottom2: String
                if (preferences.getBooleanShared("printExtraNewLine", true)) {
                    extraBottom1 = String.format(" %n")
                    extraBottom2 = String.format(" %n")
                } else {
                    extraBottom1 = ""
                    extraBottom2 = ""
                }
                if (preferences.getBooleanShared("printExtraNewLine", true)) {
                    // Padding widths count characters. UTF-8 writes each non-ASCII character as
                    // more than one byte.
                    val charset: Charset = Charsets.UTF_8
                    printSession.output.write(extraTop1.toByteArray(charset))
                    printSession.output.write(extraTop2.toByteArray(charset))
                }
                val charset: Charset = Charsets.UTF_8
                printSession.output.write(headerGap.toByteArray(charset))
                printSession.output.write(billNumberLine.toByteArray(charset))
                printSession.output.write(connectionLine.toByteArray(charset))
                printSession.output.write(accountLine.toByteArray(charset))
                printSession.output.write(readingDateMonthLine.toByteArray(charset))
                printSession.output.write(readingDatesLine.toByteArray(charset))
                printSession.output.write(billedMonthsLine.toByteArray(charset))
                printSession.output.write(divisionLine.toByteArray(charset))
                printSession.output.write(dueDatesLine.toByteArray(charset))
                // Each sleep blocks the calling thread for 100 ms. This branch sleeps five times,
                // plus once more per QR print, so printBill takes at least half a second here.
                Thread.sleep(100L)
                printSession.output.write(nameLine.toByteArray(charset))
                printSession.output.write(addressLine.toByteArray(charset))
                printSession.output.write(gapLine1.toByteArray(charset))
                printSession.output.write(meterLine.toByteArray(charset))
                printSession.output.write(loadLine.toByteArray(charset))
                printSession.output.write(categoryLine.toByteArray(charset))
                printSession.output.write(gapLine2.toByteArray(charset))
                printSession.output.write(kwhLine.toByteArray(charset))
                printSession.output.write(gapLine3.toByteArray(charset))
                printSession.output.write(kvahLine.toByteArray(charset))
                printSession.output.write(pfBasisLine.toByteArray(charset))
                printSession.output.write(gapLine4.toByteArray(charset))
                printSession.output.write(noteLine.toByteArray(charset))
                printSession.output.write(energyChargeLine.toByteArray(charset))
                printSession.output.write(fixedChargeLine.toByteArray(charset))
                printSession.output.write(excessDemandLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(fppcaLine.toByteArray(charset))
                printSession.output.write(electricityDutyLine.toByteArray(charset))
                printSession.output.write(greenCessLine.toByteArray(charset))
                printSession.output.write(lpfSurchargeLine.toByteArray(charset))
                printSession.output.write(provisionalAmountLine.toByteArray(charset))
                printSession.output.write(compensationLine.toByteArray(charset))
                printSession.output.write(solarRebateLine.toByteArray(charset))
                printSession.output.write(icdLine.toByteArray(charset))
                printSession.output.write(otherDuesLine.toByteArray(charset))
                printSession.output.write(subsidyLine.toByteArray(charset))
                printSession.output.write(currentBillLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(prevArrearsLine.toByteArray(charset))
                printSession.output.write(currentLpsLine.toByteArray(charset))
                printSession.output.write(totalAmountLine.toByteArray(charset))
                printSession.output.write(asdInstallmentLine.toByteArray(charset))
                printSession.output.write(lastPaidLine.toByteArray(charset))
                printSession.output.write(firstInstallmentLine.toByteArray(charset))
                printSession.output.write(secondInstallmentLine.toByteArray(charset))
                printSession.output.write(thirdInstallmentLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(cappingLine.toByteArray(charset))
                // Only "Y" or "y" prints the notice; a null flag compares false. Nothing is
                // written in its place, so it is the only optional row in this layout.
                if (printNoticeFlag.equals("Y", ignoreCase = true)) {
                    printSession.output.write(noticeLine.toByteArray(charset))
                }
                Thread.sleep(100L)
                printSession.output.write(versionLine.toByteArray(charset))
                printSession.output.write(bottomGap.toByteArray(charset))
                // Each extra line is a space followed by a line break, matching the two extra
                // lines at the top.
                if (preferences.getBooleanShared("printExtraNewLine", true)) {
                    printSession.output.write(extraBottom1.toByteArray(charset))
                    printSession.output.write(extraBottom2.toByteArray(charset))
                }
                // The QR image is printed after all text rows, just before disconnecting.
                if (qrBitmap != null) {
                    printSession.prepareImage()
                    printSession.printBitmap(qrBitmap)
                    Thread.sleep(100L)
                }
                printer.disconnect()
            } else {
                val separator1 = String.format("----------------------%n")
                val companyLine1 = String.format("   SAMPLE ELECTRIC    %n")
                val companyLine2 = String.format("    SUPPLY COMPANY    %n")
                val gstLine = String.format("  GSTN:00AAAAA0000A0Z0%n")
                val separator2 = String.format("----------------------%n")
                val titleLine = String.format("   ELECTRICITY BILL   %n")
                val separator3 = String.format("----------------------%n")
                // The receipt rows are mostly left-aligned after a fixed label. Unlike the
                // pre-printed layout, long values here are not truncated unless take() is applied.
                val billNoLine = String.format("BILL NO:%-12s%n", billNumber)
                val connNoLine = String.format("CONN. NO:%14s%n", scno)
                val accountNoLine = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val meterNoLine = String.format("METER NO  :%-12s%n", meterNumber)
                val categoryLine = String.format("CATEGORY  :%-12s%n", category)
                // Load and unit are joined with no space. For example, "5" and "KW" print as "5KW"
                // padded to 7.
                val contractedLoadLine = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                val supplyTypeLine = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val fromDateLine = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val toDateLine = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val billedDaysLine = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val billMonthLine = String.format("BILL MONTH:%-12s%n", monthYear)
                val dueDateLine = String.format("DUE DATE  :%-12s%n", dueDate)
                val discDateLine = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                // The 11-character label plus 12 value characters gives 23 columns. The
                // subdivision and name rows are capped to the same total.
                val divisionLine = String.format("DIVISION  :%-12s%n", division.take(12))
                val subDivisionLine = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                val nameLine = String.format("NAME      :%-12s%n", consumerName.take(12))
                // The address row can reach 59 characters, much wider than the 22-dash separators,
                // so it takes several printed lines.
                val addressLine = String.format("ADDRESS   :%-48s%n", address.take(48))
                // MF and PF are padded but not truncated here, unlike the take(4) on PF in the
                // pre-printed layout.
                val mfPfLine = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val gapLine = String.format(" %n%n")
                // Readings print with their decimals here, whereas the pre-printed layout keeps
                // only the integer part.
                val currentKwhLine = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val prevKwhLine = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val consumedKwhLine = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val currentKvahLine = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val prevKvahLine = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val maxDemandLine = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val billBasisLine = String.format("BILL BASIS  :%10s%n", billBasis)
                val endGap = String.format(" %n%n%n")
                val energyChargeLine = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val noteLine = String.format("%-22s%n", energyChargeNote)
                val fixedChargeLine = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                val excessDemandLine = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                val electricityDutyLine = String.format("E.D          :%9s%n", electricityDuty)
                val fuelChargeLine = String.format("FUEL CHG     :%9s%n", fuelCharge)
                val fppcaRefundLine = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val fppcaLine = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val appsLine = String.format("APPS         :%9s%n", additionalEC)
                val greenCessLine = String.format("GREEN CESS   :%9s%n", greenCess)
                val voltageLine = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val lpfLine = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val otherDuesLine = String.format("OTHER DUES   :%9s%n", otherDues)
                val subsidyLine = String.format("GOU SUBSIDY  :%9s%n", gouSubsidy)
                val solarRebateLine = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val provAmtLine = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val currentBillLine = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val currentLpsLine = String.format("CURRENT LPS  :%9s%n", currentLPS)
                val prevBalanceLine = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val asdInstallmentLine = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val totalBillLine = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val gapLine2 = String.format(" %n")
                val prevPaymentLine = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val paymentDateLine = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val intOnSdLine = String.format("INT ON SD    :%9s%n", icdAmount)
                val gapLine3 = String.format(" %n")
                // This is the same supply-type rule as the pre-printed layout, without the leading
                // indent.
                val cappingLine = String.format(
                    "%s%n",
                    if (!supplyType.startsWith("0.") && !supplyType.startsWith("00.") && !supplyType.startsWith("17.")
                        && !supplyType.startsWith("18.")
                    ) "" else "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                )
                // %45s right-aligns the message, so a short message is pushed to the far right of
                // a 45-column line.
                val messageLine = String.format("%45s%n", consumerMessage)
                val noticeLine = String.format("%-48s%n", noticeText)
                val gapLine4 = String.format(" %n%n")
                // These last rows repeat the connection, account, amounts and dates in a short
                // block after the main bill.
                val slipConnNoLine = String.format("CONN. NO:%14s%n", scno)
                val slipAccountNoLine = String.format("ACCOUNT NO:%12s%n", accountNumber)
                val slipTotalLine = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val slipBillDateLine = String.format("BILL DATE  :%12s%n", blIssueDate)
                val slipDueDateLine = String.format("DUE DATE   :%12s%n", dueDate)
                val slipAsdLine = String.format("ASD RQD      :%12s%n", asdAmount)
                val slipVersionLine = String.format("              v%-9s%n", appVersionNumber)
                val charset: Charset = Charsets.UTF_8
                printSession.output.write(separator1.toByteArray(charset))
                printSession.output.write(companyLine1.toByteArray(charset))
                printSession.output.write(companyLine2.toByteArray(charset))
                printSession.output.write(gstLine.toByteArray(charset))
                printSession.output.write(separator2.toByteArray(charset))
                printSession.output.write(titleLine.toByteArray(charset))
                printSession.output.write(separator3.toByteArray(charset))
                printSession.output.write(billNoLine.toByteArray(charset))
                printSession.output.write(connNoLine.toByteArray(charset))
                printSession.output.write(accountNoLine.toByteArray(charset))
                printSession.output.write(meterNoLine.toByteArray(charset))
                printSession.output.write(categoryLine.toByteArray(charset))
                printSession.output.write(contractedLoadLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(supplyTypeLine.toByteArray(charset))
                printSession.output.write(fromDateLine.toByteArray(charset))
                printSession.output.write(toDateLine.toByteArray(charset))
                printSession.output.write(billedDaysLine.toByteArray(charset))
                printSession.output.write(billMonthLine.toByteArray(charset))
                printSession.output.write(dueDateLine.toByteArray(charset))
                printSession.output.write(discDateLine.toByteArray(charset))
                printSession.output.write(divisionLine.toByteArray(charset))
                printSession.output.write(subDivisionLine.toByteArray(charset))
                printSession.output.write(nameLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(addressLine.toByteArray(charset))
                printSession.output.write(mfPfLine.toByteArray(charset))
                printSession.output.write(gapLine.toByteArray(charset))
                printSession.output.write(currentKwhLine.toByteArray(charset))
                printSession.output.write(prevKwhLine.toByteArray(charset))
                printSession.output.write(consumedKwhLine.toByteArray(charset))
                printSession.output.write(currentKvahLine.toByteArray(charset))
                printSession.output.write(prevKvahLine.toByteArray(charset))
                printSession.output.write(maxDemandLine.toByteArray(charset))
                printSession.output.write(billBasisLine.toByteArray(charset))
                printSession.output.write(gapLine.toByteArray(charset))
                printSession.output.write(energyChargeLine.toByteArray(charset))
                printSession.output.write(noteLine.toByteArray(charset))
                printSession.output.write(fixedChargeLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(excessDemandLine.toByteArray(charset))
                printSession.output.write(electricityDutyLine.toByteArray(charset))
                printSession.output.write(fuelChargeLine.toByteArray(charset))
                printSession.output.write(fppcaRefundLine.toByteArray(charset))
                printSession.output.write(fppcaLine.toByteArray(charset))
                printSession.output.write(appsLine.toByteArray(charset))
                printSession.output.write(greenCessLine.toByteArray(charset))
                printSession.output.write(voltageLine.toByteArray(charset))
                printSession.output.write(lpfLine.toByteArray(charset))
                printSession.output.write(otherDuesLine.toByteArray(charset))
                printSession.output.write(subsidyLine.toByteArray(charset))
                printSession.output.write(solarRebateLine.toByteArray(charset))
                printSession.output.write(provAmtLine.toByteArray(charset))
                printSession.output.write(currentBillLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(currentLpsLine.toByteArray(charset))
                printSession.output.write(prevBalanceLine.toByteArray(charset))
                printSession.output.write(asdInstallmentLine.toByteArray(charset))
                printSession.output.write(totalBillLine.toByteArray(charset))
                printSession.output.write(gapLine2.toByteArray(charset))
                printSession.output.write(prevPaymentLine.toByteArray(charset))
                printSession.output.write(paymentDateLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(intOnSdLine.toByteArray(charset))
                printSession.output.write(gapLine3.toByteArray(charset))
                printSession.output.write(cappingLine.toByteArray(charset))
                printSession.output.write(messageLine.toByteArray(charset))
                Thread.sleep(100L)
                // The notice follows the same "Y" rule as the pre-printed layout.
                if (printNoticeFlag.equals("Y", ignoreCase = true)) {
                    printSession.output.write(noticeLine.toByteArray(charset))
                }
                printSession.output.write(gapLine4.toByteArray(charset))
                printSession.output.write(slipConnNoLine.toByteArray(charset))
                printSession.output.write(slipAccountNoLine.toByteArray(charset))
                printSession.output.write(slipTotalLine.toByteArray(charset))
                printSession.output.write(slipBillDateLine.toByteArray(charset))
                printSession.output.write(slipDueDateLine.toByteArray(charset))
                printSession.output.write(slipAsdLine.toByteArray(charset))
                printSession.output.write(slipVersionLine.toByteArray(charset))
                printSession.output.write(endGap.toByteArray(charset))
            }
            if (qrBitmap != null) {
                printSession.prepareImage()
                printSession.printBitmap(qrBitmap)
                Thread.sleep(100L)
            }
            printer.disconnect()
        } else {
            // Any exception from handleMissingPrinter is discarded, so this path never throws out
            // of printBill.
            try {
                handleMissingPrinter()
            } catch (e: Exception) {
            }
        }
    }
}
