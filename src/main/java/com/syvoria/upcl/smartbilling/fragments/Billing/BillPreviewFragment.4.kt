package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

/**
 * Every lateinit property below must be assigned before printBill2 runs, because both layouts read
 * them; an unset one throws UninitializedPropertyAccessException partway through a print.
 * asdInstallment, copyFlag and gouSubsidy default to "" and print as blank padding instead.
 */
class BillPreviewFragment : Fragment() {
    /**
     * In both layouts this is padded to 48 columns, so a copy gets a full-width line that is
     * otherwise blank.
     */
    var blankLine: String = " "
    lateinit var addrLine2: String
    var billData: String? = null
    var logoBitmap2: Bitmap? = null
    lateinit var fromDate: String
    lateinit var previousPayment: String
    lateinit var interestOnSD: String
    lateinit var currReadingKwh: String
    lateinit var currReadingKvah: String
    lateinit var toDate: String
    lateinit var previousBalance: String
    lateinit var paymentDate: String
    lateinit var groupNo: String
    lateinit var connNo: String
    lateinit var lpfSurcharge: String
    lateinit var division: String
    lateinit var duesCurBill: String
    lateinit var maxDemand: String
    lateinit var dueDateAsd: String
    lateinit var meterNo: String
    lateinit var thirdAmount: String
    lateinit var fixedCharge: String
    lateinit var otherDues: String
    lateinit var secondAmount: String
    lateinit var additionalEC: String
    lateinit var lastPaidAmount: String
    lateinit var compensation: String
    lateinit var thirdDate: String
    lateinit var loadUnit: String
    lateinit var subdivision: String
    lateinit var secondDate: String
    lateinit var supplyType: String
    lateinit var billUnits: String
    lateinit var asdRequired: String
    lateinit var blIssueDate: String
    lateinit var provisionalAmount: String
    lateinit var firstDate: String
    var asdInstallment: String = ""
    lateinit var firstAmount: String
    lateinit var appVersion: String
    var copyFlag: String = ""
    var gouSubsidy: String = ""

    fun printBill2() {
        // Without billData there is nothing to pass to connect, so showPrinterList runs instead.
        // Any exception it throws is dropped and nothing is printed.
        if (billData == null || billData!!.length == 0) {
            try {
                showPrinterList()
            } catch (e: Exception) {
            }
        }else{
            // The same BluetoothPrinter is used by every write below through
            // receiptPrinter.printer, and it is closed at the end.
            val bluetoothPrinter = BluetoothPrinter()

            bluetoothPrinter.pause()

            bluetoothPrinter.connect(billData)

            bluetoothPrinter.pause()

            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.setPrinter(bluetoothPrinter)

            // Checked means preprinted stationery, so only values are sent, placed by spaces and
            // blank lines. Unchecked means the else branch prints its own header and labels.
            if (binding.preprintedCheckBox.isChecked()) {
                // Values only, padded to fixed columns
                val CHAR_SET = Charsets.UTF_8
                var newLineBills2 = ""
                var newLineBills22 = ""
                var newLineBills: String
                var newLineBills1: String

                // When the preference is on, two " " lines are written before the bill and two
                // more after it. When it is off, the four strings stay empty and those writes are
                // skipped.
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    newLineBills2 = String.format(" %n")
                    newLineBills22 = String.format(" %n")
                }
                newLineBills = String.format(" %n%n")
                // %18s pads to at least 18 characters but never truncates. A longer value pushes
                // the row past its column, which is why the wider text fields below are cut with
                // take().
                newLineBills1 = String.format(
                    "      %18s%n",
                    billNumber
                )
                // For example, connNo "1234567" becomes six spaces and the number, so it ends at
                // column 21. The trailing %n%n skips one printed row on the form.
                val line43 = String.format(
                    "        %13s     %4s%n%n",
                    connNo,
                    groupNo
                )
                val line44 = String.format(
                    "        %11s%n",
                    accountNumber
                )
                val line45 =
                    String.format(" %13s       %8s%n", presentReadingDate, monthYear)
                val line46 = String.format(
                    "  %8s        %8s%n",
                    previousReadingDate,
                    presentReadingDate
                )
                val line47 =
                    String.format("    %4s            %7s%n", billedMonths, monthYear)
                // Each part is cut to its field width, so the row is at most 2+14+1+12 = 29
                // characters. For example, "CENTRAL" becomes seven spaces and "CENTRAL", followed
                // by "/".
                val line48 = String.format(
                    "  %14s/%12s%n%n",
                    division.take(14),
                    subdivision.take(12)
                )
                val line49 = String.format(
                    "    %8s        %8s%n%n",
                    dueDate,
                    disconnectionDate
                )
                // The name is left-aligned and cut to 24. The address below is cut to 59, so with
                // its two-space indent that row is at most 61 characters.
                val line50 = String.format(" %-24s%n", consumerName.take(24))
                val line51 = String.format("  %-59s%n", addrLine2.take(59))
                val line52 = String.format(" %n%n")
                val line53 = String.format(
                    "    %10s          %5s%n",
                    meterNo,
                    mf
                )
                val line54 = String.format(
                    "    %10s          %5s%n%n",
                    contractedLoad,
                    maxDemand
                )
                val line55 =
                    String.format("    %10s          %5s%n", categoryCode, supplyType)
                val line56 = String.format(" %n%n")
                // split(".") uses a literal dot, not a regex, and [0] keeps the whole-number part.
                // For example, "12345.67" becomes "12345". A value with no dot is kept whole, and
                // "" stays "".
                val line57 = String.format(
                    "       %-7s %7s %6s%n",
                    previousReadingKwh.split(".")[0], currReadingKwh.split(".")[0],
                    billedUnitsKwh.split(".")[0]
                )
                val line58 = String.format(" %n")
                val line59 = String.format(
                    "       %-7s %7s %6s%n%n%n",
                    previousReadingKvah.split(".")[0], currReadingKvah.split(".")[0],
                    billedUnitsKvah.split(".")[0]
                )
                // take(4) truncates rather than rounds. For example, pf "0.987" prints as "0.98".
                val line60 = String.format(
                    "       %4s       %3s%n",
                    pf.take(4),
                    billBasis
                )
                val line61 = String.format(" %n%n%n")
                val line62 = String.format("%-20s%n", energyChargeRate)
                // Amount rows share one column: 19 spaces plus a right-aligned width of 10. For
                // example, "1234.50" ends at column 29. The number of %n after each row decides
                // which box the next value lands in, so changing it shifts every row below.
                val line63 = String.format("                   %10s%n", energyCharge)
                val line64 = String.format("                   %10s%n", fixedCharge)
                val line65 = String.format("                   %10s%n%n", excessDemand)
                val line66 = String.format(
                    "                %6s/%6s%n",
                    fppcaSAmt,
                    fppcaRAmt
                )
                val line67 = String.format("                   %10s%n%n", electricityDuty)
                val line68 = String.format("                   %10s%n%n", greenCess)
                val line69 = String.format("                   %10s%n", lpfSurcharge)
                val line70 = String.format("                   %10s%n%n", provisionalAmount)
                val line71 = String.format("                   %10s%n", compensation)
                val line72 = String.format("                   %10s%n%n", solarWaterRebate)
                val line74 = String.format("                   %10s%n", icdAmount)
                val line75 = String.format("                   %10s%n%n%n", otherDues)
                // This is the only row in this layout that carries its own label.
                val line76 = String.format("    GOU SUBSIDY:   %10s%n", gouSubsidy)
                val line77 = String.format(
                    "                   %10s%n%n",
                    currentDueAmount
                )
                val line78 = String.format(
                    "                   %10s%n",
                    prevBillArrears
                )
                val line79 = String.format("                   %10s%n%n%n", currentLps)
                val line80 = String.format(
                    "                   %10s%n%n",
                    totalPayableAmount
                )
                val line81 = String.format(
                    "                   %10s%n%n%n%n%n%n",
                    asdInstallment
                )
                val placeholderLine = String.format("                   %10s%n%n", "####")
                val line82 = String.format("                   %10s%n%n%n", lastPaidAmount)
                val line83 = String.format(" %n")
                val line84 = String.format("   %8s           %7s%n", firstDate, firstAmount)
                val line87 = String.format(
                    "   %8s           %7s%n",
                    secondDate,
                    secondAmount
                )
                val line90 = String.format("   %8s           %7s%n", thirdDate, thirdAmount)
                var line91 = ""
                // Capping units are printed only for supply types starting with "0.", "00.", "17."
                // or "18.". Otherwise line91 stays "".
                if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith(
                        "17."
                    ) || supplyType.startsWith(
                        "18."
                    )
                ) line91 =
                    "   T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                val line92 = String.format(" %n%n%n")
                val line93 = String.format("%-60s%n", commonMessageInBillPrint)
                val line94 = String.format("%-48s%n", blankLine)
                val line95 = String.format(
                    "                   %10s%n",
                    "v$appVersionNumber"
                )
                val line96 = String.format(" %n%n%n")
                var newLineBills3 = ""
                var newLineBills4 = ""
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    newLineBills3 = String.format(" %n")
                    newLineBills4 = String.format(" %n")
                }
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    receiptPrinter.printer
                        .write(newLineBills2.toByteArray(CHAR_SET))
                    receiptPrinter.printer
                        .write(newLineBills22.toByteArray(CHAR_SET))
                }

                receiptPrinter.printer.write(newLineBills.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(newLineBills1.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line43.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line44.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line45.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line46.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line47.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line48.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line49.toByteArray(CHAR_SET))
                // Writes are sent in batches of several lines with a 100 ms pause between them.
                // Moving or removing these sleeps changes how much data goes out in one burst.
                Thread.sleep(100)
                receiptPrinter.printer.write(line50.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line51.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line52.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line53.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line54.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line55.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line56.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line57.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line58.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line59.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line60.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line61.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line62.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line63.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line64.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line65.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer.write(line66.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line67.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line68.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line69.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line70.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line71.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line72.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line74.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line75.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line76.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line77.toByteArray(CHAR_SET))
                Thread.sleep(100)

                receiptPrinter.printer.write(line78.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line79.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line80.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line81.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line82.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line84.toByteArray(CHAR_SET))

                receiptPrinter.printer.write(line87.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line90.toByteArray(CHAR_SET))
                Thread.sleep(100)
                // This is written through "%s%n" even when line91 is "", so an empty row is still
                // fed and the rows after it keep their positions.
                receiptPrinter.printer
                    .write(String.format("%s%n", line91).toByteArray(CHAR_SET))
                // The copy line is added only when copyFlag is "Y" or "y". With the default "" it
                // is never printed.
                if (copyFlag.equals("Y", ignoreCase = true)) {
                    receiptPrinter.printer.write(line94.toByteArray(CHAR_SET))
                }
                Thread.sleep(100)

                receiptPrinter.printer.write(line95.toByteArray(CHAR_SET))
                receiptPrinter.printer.write(line96.toByteArray(CHAR_SET))
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    receiptPrinter.printer
                        .write(newLineBills3.toByteArray(CHAR_SET))
                    receiptPrinter.printer
                        .write(newLineBills4.toByteArray(CHAR_SET))
                }
                // The logo is centered and dithered after the text, so it comes out at the end of
                // the bill.
                if (logoBitmap2 != null) {
                    receiptPrinter.centerAlign()
                    receiptPrinter.printBitmapDithered(logoBitmap2)
                    Thread.sleep(100)
                }
                bluetoothPrinter.close()
            } else {
                var newLineBills = ""
                var newLineBills2 = ""
                var newLineBills3: String
                val CHAR_SET = Charsets.UTF_8
                // In this layout most label-and-value rows add up to 23 characters. For example,
                // "DIVISION  :" is 11 characters plus 12, and "SUBDIVISION:" is 12 characters plus
                // 11. Keep a label and its width in step when either one changes.
                newLineBills = String.format("----------------------%n")
                newLineBills2 = String.format("   NORTHWIND GRID     %n")
                var lineBills3 = String.format("  SUPPLY COMPANY      %n")
                val lineBills4 = String.format("  GSTN:00ABCDE1234F1Z5%n")
                val lineBills5 = String.format("----------------------%n")
                val line7 = String.format("   ELECTRICITY BILL   %n")
                val line8 = String.format("----------------------%n")
                val line9 = String.format("BILL NO:%-12s%n", billNumber)
                val line10 = String.format(
                    "CONN. NO:%14s%n",
                    connNo
                )
                val line11 = String.format(
                    "ACCOUNT NO:%-12s%n",
                    accountNumber
                )
                val line12 = String.format("METER NO  :%-12s%n", meterNo)
                val line13 = String.format("CATEGORY  :%-12s%n", categoryCode)
                // The unit is joined to the load before padding, so the 7 columns hold both. For
                // example, "5" with "KW" becomes "5KW" followed by four spaces.
                val line14 = String.format(
                    "CONTRACTED LOAD:%-7s%n",
                    contractedLoad + loadUnit
                )
                val line15 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val line16 = String.format(
                    "FROM DATE :%-12s%n",
                    previousReadingDate
                )
                val line17 = String.format(
                    "TO DATE   :%-12s%n",
                    presentReadingDate
                )
                val line18 = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val line19 = String.format("BILL MONTH:%-12s%n", monthYear)
                val line20 = String.format("DUE DATE  :%-12s%n", dueDate)
                val line21 =
                    String.format("DISC. DATE:%-12s%n", disconnectionDate)
                // The cut lengths match the field widths. Without take(), a long division or name
                // would overflow the row, because padding never shortens a value.
                val line22 = String.format("DIVISION  :%-12s%n", division.take(12))
                val line23 =
                    String.format("SUBDIVISION:%-11s%n", subdivision.take(11))
                val line24 = String.format(
                    "NAME      :%-12s%n",
                    consumerName.take(12)
                )
                // The address is padded to 48 characters after an 11-character label, so this row
                // is 59 characters and is longer than the others.
                val line25 = String.format("ADDRESS   :%-48s%n", addrLine2.take(48))
                // Neither mf nor pf is cut here, unlike in the preprinted layout, so a long pf
                // widens this row.
                var line26 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val line27 = String.format(" %n%n")
                val line28 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val line29 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val line30 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val line31 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val line32 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val line33 = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val line34 = String.format("BILL BASIS  :%10s%n", billBasis)
                newLineBills3 = String.format(" %n%n%n")
                val line36 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val line37 = String.format("%-22s%n", energyChargeRate)
                val line38 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                val line39 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                val line40 = String.format("E.D          :%9s%n", electricityDuty)
                val line41 = String.format("FUEL CHG     :%9s%n", fuelCharge)
                val line42 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val line43 = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val line44 = String.format("APPS         :%9s%n", additionalEC)
                val line45 = String.format("GREEN CESS   :%9s%n", greenCess)
                val line46 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val line47 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val line48 = String.format("OTHER DUES   :%9s%n", otherDues)
                val line49 = String.format("GOU SUBSIDY  :%9s%n", gouSubsidy)
                val line50 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val line51 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val line52 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val line53 = String.format("CURRENT LPS  :%9s%n", currentLps)
                val line54 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                // "ASD INSTALLMENT:" is 16 characters, so a width of 7 keeps this row at 23
                // characters like its neighbours.
                val line55 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val line56 =
                    String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val line57 = String.format(" %n")
                val line58 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val line59 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val line60 = String.format("INT ON SD    :%9s%n", icdAmount)
                val line61 = String.format(" %n")
                var line62 = ""
                if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith(
                        "17."
                    ) || supplyType.startsWith(
                        "18."
                    )
                ) line62 =
                    "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                // In this layout the common message is right-aligned to 45 columns.
                val line63 = String.format("%45s%n", commonMessageInBillPrint)
                val line64 = String.format("%-48s%n", blankLine)
                val line65 = String.format(" %n%n")
                // After the three-line gap from line65, a short block repeats the connection,
                // account, total, bill date, due date and ASD amount.
                val line66 =
                    String.format(
                        "CONN. NO:%14s%n",
                        connNo
                    )
                val line67 = String.format("ACCOUNT NO:%12s%n", accountNumber)
                val line68 = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val line69 = String.format("BILL DATE  :%12s%n", blIssueDate)
                val line70 = String.format("DUE DATE   :%12s%n", dueDate)
                val line71 = String.format("ASD RQD      :%12s%n", asdAmount)
                val line72 = String.format("              v%-9s%n", appVersionNumber)
                receiptPrinter.printer
                    .write(newLineBills.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(newLineBills2.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(lineBills3.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(lineBills4.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(lineBills5.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line7.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line8.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line9.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line10.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line11.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line12.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line13.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line14.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line15.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line16.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line17.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line18.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line19.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line20.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line21.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line22.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line23.toByteArray(CHAR_SET))

                receiptPrinter.printer
                    .write(line24.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line25.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line26.toByteArray(CHAR_SET))
                // line27 is written twice: once before the meter readings and again before the
                // charge rows.
                receiptPrinter.printer
                    .write(line27.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line28.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line29.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line30.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line31.toByteArray(CHAR_SET))


                receiptPrinter.printer
                    .write(line32.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line33.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line34.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line27.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line36.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line37.toByteArray(CHAR_SET))

                receiptPrinter.printer
                    .write(line38.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line39.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line40.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line41.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line42.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line43.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line44.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line45.toByteArray(CHAR_SET))

                receiptPrinter.printer
                    .write(line46.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line47.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line48.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line49.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line50.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line51.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line52.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line53.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line54.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line55.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line56.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line57.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line58.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line59.toByteArray(CHAR_SET))
                Thread.sleep(100)
                receiptPrinter.printer
                    .write(line60.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line61.toByteArray(CHAR_SET))
                // As in the preprinted layout, the capping row is always fed, and it is empty when
                // supplyType does not match.
                receiptPrinter.printer
                    .write(String.format("%s%n", line62).toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line63.toByteArray(CHAR_SET))
                Thread.sleep(100)
                if (copyFlag.equals("Y", ignoreCase = true)) {
                    receiptPrinter.printer
                        .write(line64.toByteArray(CHAR_SET))
                }
                receiptPrinter.printer
                    .write(line65.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line66.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line67.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line68.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line69.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line70.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line71.toByteArray(CHAR_SET))
                receiptPrinter.printer
                    .write(line72.toByteArray(CHAR_SET))
                // The three trailing blank lines feed the last printed row past the print head
                // before the logo and close.
                receiptPrinter.printer
                    .write(newLineBills3.toByteArray(CHAR_SET))
            }
            if (logoBitmap2 != null) {
                receiptPrinter.centerAlign()
                receiptPrinter.printBitmapDithered(logoBitmap2)
                Thread.sleep(100)
            }
            bluetoothPrinter.close()
        }
    }

    /**
     * The message is only stored in appVersion. Nothing is displayed by this method.
     */
    fun setStatusText(message: String) {
        appVersion = message
    }

    companion object {
        @JvmField
        val printCode = 0
    }
}
