package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

/**
 * Fragment that lays out a bill as fixed-width text rows and streams them to a Bluetooth receipt
 * printer, in one of three layouts.
 */
class BillPrintFragment : Fragment() {

    private var currReadingKwhText: String? = null
    private var welcomeActivity: Welcome? = null
    private var bluetoothDeviceName: String? = null
    private var meterText0: String? = null
    private var billMonth2: String? = null
    private var billingCycleText: String? = null
    private var billYear: String? = null
    private var fromDate: String? = null
    private var billUnitsText: String? = null
    private var connNo: String? = null
    private var billPrintType: String? = null
    private var brandingImage: String? = null
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException. The
     * V2 layout formats it on every print.
     */
    private lateinit var blIssueDate: String
    private var addressLine1: String? = null
    private var addressLine2: String? = null
    private var connectionDetails: String? = null
    private var billDetail: String? = null
    private var energyChargeLabel: String? = null
    private var fixedChargeLabel: String? = null
    /**
     * lateinit like blIssueDate. All three layouts and getCurrReadingKvah read it, so it must be
     * assigned before either is used.
     */
    private lateinit var currReadingKvah: String
    private var excessDemandLabel: String? = null
    private var electricityDutyLabel: String? = null
    private var fuelChargeLabel: String? = null
    private var lpfSurchargeLabel: String? = null
    private var headerBitmap: Bitmap? = null
    private var vsrLabel: String? = null
    private var logoBitmap: Bitmap? = null
    private var qrBitmap: Bitmap? = null
    private var billText: String? = null
    /**
     * Always empty. It is only padded into a row of spaces by %-30s or %-22s.
     */
    private var blankLine: String = ""
    /**
     * Starts empty rather than null, so an unset value prints as padding, not as the text "null".
     */
    private var adjKwhUnits: String = ""
    /**
     * Nullable text fields such as this one print as the literal "null" through %s if they are
     * still null when a bill is printed.
     */
    private var asdInstallment: String? = null
    private var remarks: String? = null
    private var gouSubsidy: String? = null
    private var lineText2: String? = null
    private var pendingNote: String? = null


    /**
     * Builds and prints one bill. With binding.lang checked and "selectFirmware" equal to "V2" it
     * prints 30-column rows. Checked otherwise, it prints rows of about 22 to 23 columns.
     * Unchecked, it prints the narrow rows under a letterhead. All sleeps and writes run on the
     * calling thread.
     */
    fun printBill(){

        // A missing or empty "BtAddress" preference skips printing entirely and goes to the
        // printer list instead.
        if (!(SecurePreferences.getStringShared("BtAddress", null)).isNullOrEmpty()) {
            val btPrinter = BluetoothPrinter()
            btPrinter.connect(billText)
            val printer = ReceiptPrinter()
            printer.setPrinter(btPrinter)

            // Unchecked goes to the letterhead layout further down.
            if (binding.lang.isChecked()){

                // A missing preference becomes the string "null" through toString(), so it falls
                // to the narrow layout, not V2.
                if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V2") {
                    val line1: String
                    val line2: String
                    // "printExtraNewLine" defaults to true when it has never been set. When false,
                    // both lead rows are empty strings, and the guarded writes below skip them
                    // anyway.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        line1 = String.format(" %n", *emptyArray<Any>())
                        line2 = String.format(" %n", *emptyArray<Any>())
                    } else {
                        line2 = ""
                        line1 = ""
                    }
                    // Three blank rows fed before the first field.
                    val line3 = String.format(" %n%n%n", *emptyArray<Any>())

                    // Label width plus pad width is 30 in this layout: "BILL NO    :" is 12
                    // characters and %-18s pads to 18. The pad is a minimum, so a longer value is
                    // not cut. Only the take() calls below cap a field.
                    val line4 = String.format("BILL NO    :%-18s%n", billNumber)
                    val line5 = String.format("CONNECTION NO:%-16s%n", scno)
                    val line6 = String.format("ACCOUNT NO   :%-16s%n", accountNumber)
                    val line7 = String.format("METER NO     :%-16s%n", meterNumber)
                    val line8 = String.format("CATEGORY     :%-16s%n", category)
                    val line9 = String.format("CONTRACTED LOAD:%-14s%n", contractedLoad + loadUnit)
                    val line10 = String.format("SUPPLY TYPE  :%-16s%n", supplyType)
                    val line11 = String.format("FROM DATE    :%-16s%n", previousReadingDate)
                    val line12 = String.format("TO DATE      :%-16s%n", presentReadingDate)
                    val line13 = String.format("BILLED DAYS  :%-16s%n", billedMonths)
                    val line14 = String.format("BILL MONTH   :%-16s%n", monthYear)
                    val line15 = String.format("DUE DATE     :%-16s%n", dueDate)
                    val line16 = String.format("DISC. DATE   :%-16s%n", disconnectionDate)
                    // take(18) keeps the row at 12 + 18 = 30 characters. The name and address rows
                    // cap the same way.
                    val line17 = String.format("DIVISION   :%-18s%n", division.take(18))
                    val line18 = String.format("SUBDIVISION:%-18s%n", subDivision.take(18))
                    val line19 = String.format("NAME :%-24s%n", consumerName.take(22))
                    // 9 + 52 gives a 61-character row, longer than one 30-column line.
                    val line20 = String.format("ADDRESS :%-52s%n", address.take(52))
                    val line21 = String.format("MF :%-8s       PF :%-8s%n", mf, pf)
                    val line22 = String.format(" %n%n", *emptyArray<Any>())

                    // Readings are right-aligned in 14 columns so their last digits line up.
                    // "CURRENT KWH    :" is 16 characters, so the row is 30.
                    val line23 = String.format("CURRENT KWH    :%14s%n", currReadingKwh)
                    val line24 = String.format("PREVIOUS KWH   :%14s%n", previousReadingKwh)
                    val line25 = String.format("CONSUMPTION KWH:%14s%n", billedUnitsKwh)
                    val line26 = String.format("CURRENT KVAH   :%14s%n", currReadingKvah)
                    val line27 = String.format("PREVIOUS KVAH  :%14s%n", previousReadingKvah)
                    val line28 = String.format("CONSUMPTION KVAH:%14s%n", billedUnitsKvah)
                    val line29 = String.format("MAXIMUM DEMAND :%14s%n", maxDemand)
                    val line30 = String.format("BILL BASIS     :%14s%n", billBasis)

                    // Four blank rows. It is written only at the very end, as the trailing paper
                    // feed.
                    val line31 = String.format(" %n%n%n%n", *emptyArray<Any>())

                    // Amounts are right-aligned in a 10-column field after an 18-character label.
                    // A value of "1234.50" gets three leading spaces.
                    val line32 = String.format("ENERGY CHARGE(+) :%10s%n", energyCharge)
                    // blankLine is empty, so this is a row of 30 spaces.
                    val line33 = String.format("%-30s%n", blankLine)

                    val line34 = String.format("FIXED CHARGE(+)  :%10s%n", fixedCharge)
                    val line35 = String.format("EXCESS DEMAND(+) :%10s%n", excessDemand)
                    val line36 = String.format("E.D(+)           :%10s%n", electricityDuty)
                    val line37 = String.format("APPS(+)          :%10s%n", additionalEC)
                    val line38 = String.format("GREEN CESS(+)    :%10s%n", greenCess)
                    val line39 = String.format("LPF SURCHARGE(+) :%10s%n", lpfSurcharge)
                    val line40 = String.format("PROV. AMT ADJ.   :%10s%n", provisionalAmount)
                    val line41 = String.format("FPPCA(+)         :%10s%n", fppcaSAmt)
                    val line42 = String.format("FPPCA(REFUND)(-) :%10s%n", fppcaRAmt)
                    val line43 = String.format("VOLTAGE S/C(-)   :%10s%n", voltageSupplyRebate)
                    val line44 = String.format("SOLAR REBATE(-)  :%10s%n", solarWaterRebate)
                    val line45 = String.format("OTHER DUES(+/-)  :%10s%n", otherDues)
                    val line46 = String.format("GOU SUBSIDY(-)   :%10s%n", gouSubsidy)
                    val line47 = String.format("CURRENT BILL     :%10s%n", currentDueAmount)
                    val line48 = String.format("CURRENT LPS      :%10s%n", currentLps)
                    val line49 = String.format("PREV BALANCE     :%10s%n", prevBillArrears)
                    val line50 = String.format("ASD INSTALLMENT  :%10s%n", asdInstallment)
                    val line51 = String.format("TOTAL BILL AMOUNT:%10s%n", totalPayableAmount)
                    val line52 = String.format(" %n")

                    val line53 = String.format("PREVIOUS PAYMENT :%10s%n", lastPaidAmount)
                    val line54 = String.format("PAYMENT DATE     :%10s%n", lastPaymentDate)
                    val line55 = String.format("INT ON SD        :%10s%n", icdAmount)
                    val line56 = String.format(" %n")

                    // The capping row is filled only for supply types beginning "0.", "00.", "17."
                    // or "18.". "00." needs its own test because it does not begin with "0.". For
                    // other types the row is just the line separator, so a blank row still prints.
                    // Both caps are concatenated, so null counts print as "null".
                    val line57 = String.format(
                        "%s%n", if (supplyType.startsWith(
                                "0.",
                                false
                            ) || supplyType.startsWith(
                                "00.",
                                false
                            ) || supplyType.startsWith("17.", false) || supplyType.startsWith(
                                "18.",
                                false
                            )
                        ) "T.CAP:" + totalCappingUnits + "    R.CAP:" + remainingCappingUnits else ""
                    )
                    // Right-aligned in 50 columns, so shorter footer text gets leading spaces.
                    val line58 = String.format("%50s%n", footerText)
                    val line59 = String.format("%-48s%n", remarks)
                    val line60 = String.format(" %n")

                    val line61 = String.format("CONNECTION NO  :%14s%n", scno)
                    val line62 = String.format("ACCOUNT NO     :%14s%n", accountNumber)
                    val line63 = String.format("Total Bill AMT :%14s%n", totalPayableAmount)
                    val line64 = String.format("BILL DATE      :%14s%n", blIssueDate)
                    val line65 = String.format("DUE DATE       :%14s%n", dueDate)
                    val line66 = String.format("ASD RQD        :%14s%n", asdAmount)
                    val line67 = String.format("DEPOSITED SD   :%14s%n", totalSDAmount)
                    val line68 = String.format("ADJ. UNIT(KWH) :%14s%n", adjKwhUnits)

                    val line69 = String.format("%30s%n", lineText2)
                    val line70 = String.format("%30s%n", lineText2)
                    val line71 = String.format("                     v%-9s%n", appVersionNumber)
                    val line72: String
                    val line73: String
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        line72 = String.format(" %n", *emptyArray<Any>())
                        line73 = String.format(" %n", *emptyArray<Any>())
                    } else {
                        line72 = ""
                        line73 = ""
                    }

                    // The write order below decides the printed order, not the numbering of the
                    // rows. Several rows are reused or skipped.
                    printer.initialize()
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        // Each row is sent with its character count as the length. That equals the
                        // byte count from toByteArray() only while the row is plain ASCII. %n
                        // gives "\n" on Android, so each row ends in one byte.
                        printer.printer.write(line1.toByteArray(), line1.length)
                        printer.printer.write(line2.toByteArray(), line2.length)
                    }
                    printer.printer.write(line3.toByteArray(), line3.length)
                    printer.printer.write(line4.toByteArray(), line4.length)
                    printer.printer.write(line5.toByteArray(), line5.length)
                    printer.printer.write(line6.toByteArray(), line6.length)
                    printer.printer.write(line7.toByteArray(), line7.length)
                    printer.printer.write(line8.toByteArray(), line8.length)
                    printer.printer.write(line9.toByteArray(), line9.length)
                    printer.printer.write(line10.toByteArray(), line10.length)
                    printer.printer.write(line11.toByteArray(), line11.length)
                    printer.printer.write(line12.toByteArray(), line12.length)
                    // The pauses split the writes into batches. In this layout they add up to 950
                    // ms of sleeping per bill on the calling thread.
                    Thread.sleep(100)
                    printer.printer.write(line13.toByteArray(), line13.length)
                    printer.printer.write(line14.toByteArray(), line14.length)
                    printer.printer.write(line15.toByteArray(), line15.length)
                    Thread.sleep(100)
                    printer.printer.write(line16.toByteArray(), line16.length)
                    printer.printer.write(line17.toByteArray(), line17.length)
                    printer.printer.write(line18.toByteArray(), line18.length)
                    printer.printer.write(line19.toByteArray(), line19.length)
                    printer.printer.write(line20.toByteArray(), line20.length)
                    Thread.sleep(100)
                    printer.printer.write(line21.toByteArray(), line21.length)
                    printer.printer.write(line22.toByteArray(), line22.length)
                    printer.printer.write(line23.toByteArray(), line23.length)
                    printer.printer.write(line24.toByteArray(), line24.length)
                    printer.printer.write(line25.toByteArray(), line25.length)
                    printer.printer.write(line26.toByteArray(), line26.length)
                    printer.printer.write(line27.toByteArray(), line27.length)
                    printer.printer.write(line28.toByteArray(), line28.length)
                    printer.printer.write(line29.toByteArray(), line29.length)
                    printer.printer.write(line30.toByteArray(), line30.length)
                    Thread.sleep(100)
                    // The two-row spacer line22 is written a second time to separate the readings
                    // from the charges.
                    printer.printer.write(line22.toByteArray(), line22.length)
                    printer.printer.write(line32.toByteArray(), line32.length)
                    printer.printer.write(line33.toByteArray(), line33.length)
                    printer.printer.write(line34.toByteArray(), line34.length)
                    printer.printer.write(line35.toByteArray(), line35.length)
                    printer.printer.write(line36.toByteArray(), line36.length)
                    Thread.sleep(100)
                    // Green cess prints before APPS, and provisional adjustment before LPF
                    // surcharge, unlike the order in which the rows are built.
                    printer.printer.write(line38.toByteArray(), line38.length)
                    printer.printer.write(line37.toByteArray(), line37.length)
                    printer.printer.write(line40.toByteArray(), line40.length)
                    printer.printer.write(line39.toByteArray(), line39.length)
                    Thread.sleep(100)
                    printer.printer.write(line41.toByteArray(), line41.length)
                    printer.printer.write(line42.toByteArray(), line42.length)
                    printer.printer.write(line43.toByteArray(), line43.length)
                    printer.printer.write(line44.toByteArray(), line44.length)
                    printer.printer.write(line45.toByteArray(), line45.length)
                    printer.printer.write(line46.toByteArray(), line46.length)
                    printer.printer.write(line47.toByteArray(), line47.length)
                    Thread.sleep(100)
                    printer.printer.write(line48.toByteArray(), line48.length)
                    printer.printer.write(line49.toByteArray(), line49.length)
                    printer.printer.write(line50.toByteArray(), line50.length)
                    printer.printer.write(line51.toByteArray(), line51.length)
                    printer.printer.write(line53.toByteArray(), line53.length)
                    printer.printer.write(line54.toByteArray(), line54.length)
                    printer.printer.write(line55.toByteArray(), line55.length)
                    Thread.sleep(100)
                    printer.printer.write(line57.toByteArray(), line57.length)
                    printer.printer.write(line58.toByteArray(), line58.length)
                    printer.printer.write(line69.toByteArray(), line69.length)
                    Thread.sleep(50)
                    // The remarks row goes through printFormattedText instead of a raw write. The
                    // printer is then initialised again before the next section.
                    printer.printFormattedText(line59)
                    Thread.sleep(100)
                    printer.initialize()

                    // Second section: connection number, ASD required, deposited SD and adjusted
                    // units, then the QR code.
                    printer.printer.write(line61.toByteArray(), line61.length)
                    printer.printer.write(line66.toByteArray(), line66.length)
                    printer.printer.write(line67.toByteArray(), line67.length)
                    printer.printer.write(line68.toByteArray(), line68.length)
                    // Centring applies to the QR code. The initialize() that follows comes before
                    // the trailing feed.
                    printer.centerAlign()
                    // pendingNote must be set. If it is null, !! throws NullPointerException,
                    // which leaves this function before btPrinter.close().
                    printer.printQrCode(pendingNote!!.toString())
                    printer.initialize()
                    printer.printer.write(line31.toByteArray(), line31.length)
                    // Uses the same flag as the lead rows, so the top and bottom padding are on or
                    // off together.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        printer.printer.write(line72.toByteArray(), line72.length)
                        printer.printer.write(line73.toByteArray(), line73.length)
                    }

                } else {
                    // Narrow layout with rows of about 22 to 23 columns: "BILL NO  :" (10) plus
                    // %-12s, or "CONN. NO:" (9) plus %14s. Five blank rows lead in.
                    val line1 = String.format(" %n%n%n%n%n", *emptyArray<Any>())
                    val line2 = String.format("BILL NO  :%-12s%n", billNumber)
                    val line3 = String.format("CONN. NO:%14s%n", scno)
                    val line4 = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                    val line5 = String.format("METER NO  :%-12s%n", meterNumber)
                    val line6 = String.format("CATEGORY  :%-12s%n", category)
                    val line7 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                    val line8 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                    val line9 = String.format("FROM DATE :%-12s%n", previousReadingDate)
                    val line10 = String.format("TO DATE   :%-12s%n", presentReadingDate)
                    val line11 = String.format("BILLED DAYS:%-12s%n", billedMonths)
                    val line12 = String.format("BILL MONTH:%-12s%n", monthYear)
                    val line13 = String.format("DUE DATE  :%-12s%n", dueDate)
                    val line14 = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                    val line15 = String.format("DIVISION  :%-12s%n", division.take(12))
                    // take(11) keeps the row at 12 + 11 = 23 characters.
                    val line16 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                    val line17 = String.format("NAME      :%-12s%n", consumerName.take(14))
                    val line18 = String.format("ADDRESS   :%-48s%n", address.take(48))
                    val line19 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                    val line20 = String.format(" %n%n", *emptyArray<Any>())

                    val line21 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                    val line22 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                    val line23 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                    val line24 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                    val line25 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                    val line26 = String.format("CONSUM.KVAH  :%10s%n", billedUnitsKvah)
                    val line27 = String.format("MAX. DEMAND :%10s%n", maxDemand)
                    val line28 = String.format("BILL BASIS  :%10s%n", billBasis)
                    // Seven blank rows, used only as the trailing feed at the end of this layout.
                    val line29 = String.format(" %n%n%n%n%n%n%n", *emptyArray<Any>())

                    val line30 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                    // 22 spaces, the blank row under the energy charge.
                    val line31 = String.format("%-22s%n", blankLine)
                    val line32 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                    val line33 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                    val line34 = String.format("E.D          :%9s%n", electricityDuty)
                    val line35 = String.format("APPS         :%9s%n", additionalEC)
                    val line36 = String.format("GREEN CESS   :%9s%n", greenCess)
                    val line37 = String.format("FPPCA        :%9s%n", fppcaSAmt)
                    val line38 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                    val line39 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                    val line40 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                    val line41 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                    val line42 = String.format("OTHER DUES   :%9s%n", otherDues)
                    val line43 = String.format("GOU SUBSIDY(-):%8s%n", gouSubsidy)
                    val line44 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                    val line45 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                    val line46 = String.format("CURRENT LPS  :%9s%n", currentLps)
                    val line47 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                    val line48 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                    val line49 = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                    val line50 = String.format(" %n", *emptyArray<Any>())

                    val line51 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                    val line52 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                    val line53 = String.format("INT ON SD    :%9s%n", icdAmount)
                    val line54 = String.format("DEPOSITED SD :%9s%n", totalSDAmount)
                    val line55 = String.format("ADJ. UNIT(KWH):%9s%n", adjKwhUnits)
                    val line56 = String.format(" %n")

                    val line57 = String.format(
                        "%s%n", if (supplyType.startsWith(
                                "0.",
                                false
                            ) || supplyType.startsWith(
                                "00.",
                                false
                            ) || supplyType.startsWith("17.", false) || supplyType.startsWith(
                                "18.",
                                false
                            )
                        ) "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits else ""
                    )
                    val line58 = String.format("%45s%n", footerText)
                    val line59 = String.format("%-48s%n", remarks)
                    val line60 = String.format(" %n%n%n")

                    val line61 = String.format("CONN. NO:%14s%n", scno)

                    val line62 = String.format("ASD RQD    :%12s%n", asdAmount)
                    val line63 = String.format("%30s%n", lineText2)
                    val line64 = String.format("%30s%n", remarks)
                    val line65 = String.format("%30s%n", lineText2)

                    val line66 = String.format("              v%-9s%n", appVersionNumber)


                    printer.printer.write(line1.toByteArray(), line1.length)
                    printer.printer.write(line2.toByteArray(), line2.length)
                    printer.printer.write(line3.toByteArray(), line3.length)
                    printer.printer.write(line4.toByteArray(), line4.length)
                    printer.printer.write(line5.toByteArray(), line5.length)
                    Thread.sleep(100)
                    printer.printer.write(line6.toByteArray(), line6.length)
                    printer.printer.write(line7.toByteArray(), line7.length)
                    printer.printer.write(line8.toByteArray(), line8.length)
                    printer.printer.write(line9.toByteArray(), line9.length)
                    printer.printer.write(line10.toByteArray(), line10.length)
                    Thread.sleep(100)
                    printer.printer.write(line11.toByteArray(), line11.length)
                    printer.printer.write(line12.toByteArray(), line12.length)
                    printer.printer.write(line13.toByteArray(), line13.length)
                    printer.printer.write(line14.toByteArray(), line14.length)
                    printer.printer.write(line15.toByteArray(), line15.length)
                    printer.printer.write(line16.toByteArray(), line16.length)
                    printer.printer.write(line17.toByteArray(), line17.length)
                    printer.printer.write(line18.toByteArray(), line18.length)
                    Thread.sleep(100)
                    printer.printer.write(line19.toByteArray(), line19.length)
                    printer.printer.write(line20.toByteArray(), line20.length)
                    printer.printer.write(line21.toByteArray(), line21.length)
                    printer.printer.write(line22.toByteArray(), line22.length)
                    printer.printer.write(line23.toByteArray(), line23.length)
                    printer.printer.write(line24.toByteArray(), line24.length)
                    printer.printer.write(line25.toByteArray(), line25.length)
                    printer.printer.write(line26.toByteArray(), line26.length)
                    printer.printer.write(line27.toByteArray(), line27.length)
                    printer.printer.write(line28.toByteArray(), line28.length)
                    // The two-row spacer line20 is reused between readings and charges.
                    printer.printer.write(line20.toByteArray(), line20.length)
                    printer.printer.write(line30.toByteArray(), line30.length)
                    printer.printer.write(line31.toByteArray(), line31.length)
                    printer.printer.write(line32.toByteArray(), line32.length)
                    printer.printer.write(line33.toByteArray(), line33.length)
                    printer.printer.write(line34.toByteArray(), line34.length)
                    Thread.sleep(100)
                    // As in V2, green cess prints before APPS and provisional adjustment before
                    // LPF surcharge.
                    printer.printer.write(line36.toByteArray(), line36.length)
                    printer.printer.write(line35.toByteArray(), line35.length)
                    printer.printer.write(line44.toByteArray(), line44.length)
                    printer.printer.write(line40.toByteArray(), line40.length)
                    Thread.sleep(100)
                    printer.printer.write(line37.toByteArray(), line37.length)
                    printer.printer.write(line38.toByteArray(), line38.length)
                    printer.printer.write(line39.toByteArray(), line39.length)
                    printer.printer.write(line41.toByteArray(), line41.length)
                    printer.printer.write(line42.toByteArray(), line42.length)
                    printer.printer.write(line43.toByteArray(), line43.length)
                    printer.printer.write(line45.toByteArray(), line45.length)
                    Thread.sleep(100)
                    printer.printer.write(line46.toByteArray(), line46.length)
                    printer.printer.write(line47.toByteArray(), line47.length)
                    printer.printer.write(line48.toByteArray(), line48.length)
                    printer.printer.write(line49.toByteArray(), line49.length)
                    printer.printer.write(line51.toByteArray(), line51.length)
                    printer.printer.write(line52.toByteArray(), line52.length)
                    printer.printer.write(line53.toByteArray(), line53.length)
                    printer.printer.write(line54.toByteArray(), line54.length)
                    printer.printer.write(line55.toByteArray(), line55.length)
                    Thread.sleep(100)
                    printer.printer.write(line57.toByteArray(), line57.length)
                    printer.printer.write(line58.toByteArray(), line58.length)
                    Thread.sleep(100)
                    printer.printer.write(line63.toByteArray(), line63.length)
                    // Remarks go through printFormattedText, and initialize() follows before the
                    // connection and ASD rows.
                    printer.printFormattedText(line64)
                    printer.initialize()
                    printer.printer.write(line61.toByteArray(), line61.length)
                    printer.printer.write(line62.toByteArray(), line62.length)
                    Thread.sleep(100)
                    printer.centerAlign()
                    printer.printQrCode(pendingNote!!.toString())
                    printer.initialize()
                    printer.printer.write(line29.toByteArray(), line29.length)

                }

            } else {

                // Letterhead layout for the unchecked toggle. It prints fixed header lines of 22
                // characters each, then the same narrow field widths as the non-V2 layout, plus a
                // fuel charge row. This branch reads neither "selectFirmware" nor
                // "printExtraNewLine".
                val line1 = String.format("----------------------%n", *emptyArray<Any>())

                val line2 = String.format("   NORTHRIDGE ENERGY  %n", *emptyArray<Any>())
                val line3 = String.format("  SUPPLY COMPANY LTD  %n", *emptyArray<Any>())
                val line4 = String.format("  GSTN:00AAAAA0000A1Z0%n", *emptyArray<Any>())
                val line5 = String.format("----------------------%n", *emptyArray<Any>())
                val line6 = String.format("   ELECTRICITY BILL   %n", *emptyArray<Any>())
                val line7 = String.format("----------------------%n", *emptyArray<Any>())

                val line8 = String.format("BILL NO  :%-12s%n", billNumber)
                val line9 = String.format("CONN. NO:%14s%n", scno)
                val line10 = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val line11 = String.format("METER NO  :%-12s%n", meterNumber)
                val line12 = String.format("CATEGORY  :%-12s%n", category)
                val line13 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                val line14 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val line15 = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val line16 = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val line17 = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val line18 = String.format("BILL MONTH:%-12s%n", monthYear)
                val line19 = String.format("DUE DATE  :%-12s%n", dueDate)
                val line20 = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                val line21 = String.format("DIVISION  :%-12s%n", division.take(12))
                val line22 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                // take(12) matches the 12-column pad, so with the 11-character label this row is
                // at most 23 characters.
                val line23 = String.format("NAME      :%-12s%n", consumerName.take(12))
                val line24 = String.format("ADDRESS   :%-48s%n", address.take(48))
                val line25 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val line26 = String.format(" %n%n", *emptyArray<Any>())

                val line27 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val line28 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val line29 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val line30 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val line31 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val line32 = String.format("CONSUM.KVAH  :%10s%n", billedUnitsKvah)
                val line33 = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val line34 = String.format("BILL BASIS  :%10s%n", billBasis)
                val line35 = String.format(" %n%n%n", *emptyArray<Any>())

                val line36 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val line37 = String.format("%-22s%n", blankLine)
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
                val line49 = String.format("GOU SUBSIDY(-):%8s%n", gouSubsidy)
                val line50 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val line51 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val line52 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val line53 = String.format("CURRENT LPS  :%9s%n", currentLps)
                val line54 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val line55 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val line56 = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val line57 = String.format(" %n")

                val line58 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val line59 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val line60 = String.format("INT ON SD    :%9s%n", icdAmount)
                val line61 = String.format(" %n")
                val line62 = String.format(
                    "%s%n", if (supplyType.startsWith(
                            "0.",
                            false
                        ) || supplyType.startsWith(
                            "00.",
                            false
                        ) || supplyType.startsWith("17.", false) || supplyType.startsWith(
                            "18.",
                            false
                        )
                    ) "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits else ""
                )
                val line63 = String.format("%45s%n", footerText)
                val line64 = String.format("%-48s%n", remarks)

                val line65 = String.format(" %n%n%n", *emptyArray<Any>())

                val line66 = String.format("CONN. NO:%14s%n", scno)


                val line67 = String.format("ASD RQD    :%12s%n", asdAmount)
                val line68 = String.format("DEPOSITED SD :%12s%n", totalSDAmount)
                val line69 = String.format("ADJ. UNIT(KWH) :%12s%n", adjKwhUnits)
                val line70 = String.format("%30s%n", lineText2)
                val line71 = String.format("%30s%n", remarks)
                val line72 = String.format("%30s%n", lineText2)

                val line73 = String.format("              v%-9s%n", appVersionNumber)

                printer.printer.write(line1.toByteArray(), line1.length)
                printer.printer.write(line2.toByteArray(), line2.length)
                printer.printer.write(line3.toByteArray(), line3.length)
                printer.printer.write(line4.toByteArray(), line4.length)
                printer.printer.write(line5.toByteArray(), line5.length)
                printer.printer.write(line6.toByteArray(), line6.length)
                printer.printer.write(line7.toByteArray(), line7.length)
                printer.printer.write(line8.toByteArray(), line8.length)
                printer.printer.write(line9.toByteArray(), line9.length)
                printer.printer.write(line10.toByteArray(), line10.length)
                printer.printer.write(line11.toByteArray(), line11.length)
                printer.printer.write(line12.toByteArray(), line12.length)
                printer.printer.write(line13.toByteArray(), line13.length)
                Thread.sleep(100)
                printer.printer.write(line14.toByteArray(), line14.length)
                printer.printer.write(line15.toByteArray(), line15.length)
                printer.printer.write(line16.toByteArray(), line16.length)
                printer.printer.write(line17.toByteArray(), line17.length)
                printer.printer.write(line18.toByteArray(), line18.length)
                printer.printer.write(line19.toByteArray(), line19.length)
                Thread.sleep(100)
                printer.printer.write(line20.toByteArray(), line20.length)
                printer.printer.write(line21.toByteArray(), line21.length)
                printer.printer.write(line22.toByteArray(), line22.length)
                printer.printer.write(line23.toByteArray(), line23.length)
                Thread.sleep(100)
                printer.printer.write(line24.toByteArray(), line24.length)
                printer.printer.write(line25.toByteArray(), line25.length)
                printer.printer.write(line26.toByteArray(), line26.length)
                printer.printer.write(line27.toByteArray(), line27.length)
                printer.printer.write(line28.toByteArray(), line28.length)
                printer.printer.write(line29.toByteArray(), line29.length)
                printer.printer.write(line30.toByteArray(), line30.length)
                printer.printer.write(line31.toByteArray(), line31.length)
                printer.printer.write(line32.toByteArray(), line32.length)
                printer.printer.write(line33.toByteArray(), line33.length)
                printer.printer.write(line34.toByteArray(), line34.length)
                Thread.sleep(100)
                // line26, two blank rows, is reused as the spacer before the charges.
                printer.printer.write(line26.toByteArray(), line26.length)
                printer.printer.write(line36.toByteArray(), line36.length)
                printer.printer.write(line37.toByteArray(), line37.length)
                printer.printer.write(line38.toByteArray(), line38.length)
                Thread.sleep(100)
                printer.printer.write(line39.toByteArray(), line39.length)
                printer.printer.write(line40.toByteArray(), line40.length)
                printer.printer.write(line41.toByteArray(), line41.length)
                printer.printer.write(line42.toByteArray(), line42.length)
                printer.printer.write(line43.toByteArray(), line43.length)
                printer.printer.write(line44.toByteArray(), line44.length)
                printer.printer.write(line45.toByteArray(), line45.length)
                printer.printer.write(line46.toByteArray(), line46.length)
                printer.printer.write(line47.toByteArray(), line47.length)
                Thread.sleep(100)
                printer.printer.write(line48.toByteArray(), line48.length)
                printer.printer.write(line49.toByteArray(), line49.length)
                printer.printer.write(line50.toByteArray(), line50.length)
                printer.printer.write(line51.toByteArray(), line51.length)
                printer.printer.write(line52.toByteArray(), line52.length)
                Thread.sleep(100)
                printer.printer.write(line53.toByteArray(), line53.length)
                printer.printer.write(line54.toByteArray(), line54.length)
                printer.printer.write(line55.toByteArray(), line55.length)
                printer.printer.write(line56.toByteArray(), line56.length)
                printer.printer.write(line57.toByteArray(), line57.length)
                printer.printer.write(line58.toByteArray(), line58.length)
                printer.printer.write(line59.toByteArray(), line59.length)
                Thread.sleep(100)
                printer.printer.write(line60.toByteArray(), line60.length)
                printer.printer.write(line61.toByteArray(), line61.length)
                printer.printer.write(line62.toByteArray(), line62.length)
                printer.printer.write(line63.toByteArray(), line63.length)
                Thread.sleep(100)
                printer.printer.write(line70.toByteArray(), line70.length)
                printer.printFormattedText(line71)
                printer.initialize()
                // Three blank rows between the formatted remarks and the connection and deposit
                // rows.
                printer.printer.write(line65.toByteArray(), line65.length)
                Thread.sleep(100)
                printer.printer.write(line66.toByteArray(), line66.length)
                Thread.sleep(100)
                printer.printer.write(line67.toByteArray(), line67.length)
                printer.printer.write(line68.toByteArray(), line68.length)
                printer.printer.write(line69.toByteArray(), line69.length)
                printer.printer.write(line70.toByteArray(), line70.length)
                printer.initialize()
                printer.printer.write(line72.toByteArray(), line72.length)
                Thread.sleep(100)
                printer.centerAlign()
                // Same requirement as in the other layouts: a null pendingNote throws here before
                // close().
                printer.printQrCode(pendingNote!!.toString())
                printer.initialize()
                printer.printer.write(line73.toByteArray(), line73.length)
                // line35, three blank rows, is the trailing feed after the version line.
                printer.printer.write(line35.toByteArray(), line35.length)
            }
            // Prints after whichever layout ran, centred, whenever qrBitmap has been set. This is
            // separate from the printQrCode call above.
            if (qrBitmap != null) {
                printer.centerAlign()
                printer.printLogoBitmap(qrBitmap)
                Thread.sleep(100)
            }
            // Reached only when every write above returned normally.
            btPrinter.close()
        } else{
            // Any exception here is discarded. That includes the IllegalStateException
            // requireContext() throws when the fragment is not attached.
            try {
                Toast.makeText(requireContext(), "else", Toast.LENGTH_SHORT).show()
                printPrinterList()
            }catch 
                (e: Exception) { }
        }
    }




    /**
     * Writes currReadingKwhText only. pendingNote, which the QR code reads, is left unchanged.
     */
    fun setPendingMessage(message: String){
        currReadingKwhText = message
    }

    /**
     * Throws UninitializedPropertyAccessException if currReadingKvah has not been assigned yet.
     */
    fun getCurrReadingKvah(): String {
        return currReadingKvah
    }

}
