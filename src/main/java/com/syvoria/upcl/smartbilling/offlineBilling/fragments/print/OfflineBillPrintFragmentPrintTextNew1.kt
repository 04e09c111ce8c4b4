/*
 * Builds an electricity bill as fixed-width text rows and streams them to a Bluetooth receipt
 * printer. printTextOnly moves the work to the IO dispatcher, wraps a new BluetoothPrinter in a
 * Ref.ObjectRef and calls printTextNewBody, keeping printInProgress true until that call returns
 * or throws. printTextNewBody checks the fragment's print gates, then prepares the printer and
 * connects it to printerAddress. It then picks one of three layouts: preprinted stationery with
 * the V2 firmware setting, preprinted stationery otherwise, or plain paper with its own heading.
 * Each layout formats its rows with String.format from the fragment's bill fields, writes them in
 * a fixed order with 100 ms pauses, and centres and prints a QR code from qrContent. Once connect
 * has returned, the printer is closed in a finally block.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import kotlin.jvm.internal.Ref
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

/**
 * Does nothing when isPrintAllowed() is false or isPrintBlocked() is true: no connection is opened
 * and nothing is printed. The printer arrives wrapped in a Ref.ObjectRef and every access goes
 * through element, so the object the caller placed there is the one that is prepared, connected,
 * written to and closed.
 */
private suspend fun OfflineBillPrintFragment.printTextNewBody(
    btPrinting: Ref.ObjectRef<BluetoothPrinter>
) {
    // Both gates are checked once, before connecting; a change to either while the job runs does
    // not stop it.
    if (isPrintAllowed() && !isPrintBlocked()) {
        btPrinting.element.prepare()
        // connect sits outside the try, so the close in the finally below covers only calls that
        // got past connect.
        btPrinting.element.connect(printerAddress)
        try {

        btPrinting.element.prepare()
        // The ReceiptPrinter is bound to the connected printer. Most rows below bypass its helpers
        // and go straight to receipt.printer.write as UTF-8 bytes. Alignment, footer text, QR
        // codes and initialize go through ReceiptPrinter's own methods.
        val receipt = ReceiptPrinter().apply {
            setPrinter(btPrinting.element)
        }

        // When preprinted is checked, one of the two stationery layouts runs, printing labelled
        // rows only. When it is unchecked, the plain-paper layout further down runs; it adds rule
        // lines, company lines and a bill title before the same kind of rows.
        if (preprinted.isChecked) {

            // Only a stored firmware value equal to the exact, case-sensitive text V2 picks this
            // wider layout. Any other stored value falls through to the narrower preprinted layout
            // in the else branch.
            if(SecurePreferences.getStringShared("selectFirmware", null).toString().equals("V2")) {
                val spacing: String
                val spacing2: String
                // printExtraNewLine defaults to true when unset, so by default two extra
                // single-space lines lead the bill. When it is false both strings are empty, and
                // the write guarded by the same flag below is skipped anyway.
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    spacing = String.format(" %n")
                    spacing2 = String.format(" %n")
                } else {
                    spacing2 = ""
                    spacing = ""
                }
                // A space and three line separators, so three lines feed before the first labelled
                // row whatever the flag says.
                val spacing3 = String.format(" %n%n%n")
                // Common rows here aim at 30 characters. For billNumber B123, the 12-character
                // label plus %-18s gives B123 followed by 14 spaces. Left-justified padding never
                // truncates, so a value longer than its field runs past that width and the printer
                // wraps it.
                val header1 = String.format("BILL NO    :%-18s%n", billNumber)
                val row1 = String.format("CONNECTION NO:%-16s%n", scno)
                val row2 = String.format("ACCOUNT NO   :%-16s%n", accountNumber)

                val row3 = String.format("METER NO     :%-16s%n", meterNumber)
                val row4 = String.format("CATEGORY     :%-16s%n", categoryCode)

                val row5 = String.format("CONTRACTED LOAD:%-14s%n", contractedLoad)
                val row6 = String.format("SUPPLY TYPE  :%-16s%n", supplyType)

                // Dates are passed through as the fragment holds them; String.format only pads
                // them to 16 and does no date formatting.
                val row7 = String.format("FROM DATE    :%-16s%n", previousReadingDate)
                val row8 = String.format("TO DATE      :%-16s%n", presentReadingDate)
                val header2 = String.format("BILLED DAYS  :%-16s%n", billedMonths)
                val header2_1 = String.format("BILL MONTH   :%-16s%n", monthYear)
                val header3 = String.format("DUE DATE     :%-16s%n", dueDate)
                val header4 = String.format("DISC. DATE   :%-16s%n", disconnectionDate)
                // division and subDivision are cut to 18 characters with take before formatting,
                // so their field is exactly 18 wide. A shorter name is padded with spaces, and an
                // empty one prints as 18 spaces.
                val row11 = String.format("DIVISION   :%-18s%n", division.take(18))

                val row12 = String.format("SUBDIVISION:%-18s%n", subDivision.take(18))
                val row13 = String.format("NAME         :%-17s%n", consumerName.take(17))

                // The address field is 48 wide, more than one line of this layout, so a long
                // address spans a second printed line. take(48) caps it there.
                val row14 = String.format("ADDRESS      :%-48s%n", address.take(48))
                // MF and PF share one line, each left-justified in 8 characters; a value longer
                // than 8 pushes the PF label further right.
                val headerandrow = String.format("MF :%-8s       PF :%-8s%n", mf, pf)
                val emptyrow = String.format(" %n%n")
                // Readings are right-justified in 14 characters so the numbers line up on the
                // right: currReadingKwh 4521 becomes ten spaces and then 4521.
                val row15 = String.format("CURRENT KWH    :%14s%n", currReadingKwh)
                val row16 = String.format("PREVIOUS KWH   :%14s%n", previousReadingKwh)
                val row17 = String.format("CONSUMPTION KWH:%14s%n", billedUnitsKwh)

                //KVAH Rows
                val row15_1 = String.format("CURRENT KVAH   :%14s%n", currReadingKvah)
                val row16_1 = String.format("PREVIOUS KVAH  :%14s%n", previousReadingKvah)
                val row17_1 = String.format("CONSUMPTION KVAH:%14s%n", billedUnitsKvah)
                //KVAH Rows End
                val row18 = String.format("MAXIMUM DEMAND :%14s%n", maxDemand)
                val row19 = String.format("BILL BASIS     :%14s%n", billBasis)
                // A space and five line separators, written after the version line as the trailing
                // paper feed.
                val spacing4 = String.format(" %n%n%n%n%n")

                // Charge rows use an 18-character label and a 10-wide right-justified amount, so
                // decimal amounts of equal precision line up in one column.
                val row20 = String.format("ENERGY CHARGE(+) :%10s%n", energyCharge)
                // The energy charge note is left-justified in 30; a longer note is printed whole
                // and wraps.
                val row21 = String.format("%-30s%n", energyChargeNote)
                val row22 = String.format("FIXED CHARGE(+)  :%10s%n", fixedCharge)
                val row23 = String.format("EXCESS DEMAND(+) :%10s%n", excessDemandCharge)
                val row24 = String.format("E.D(+)           :%10s%n", edCharge)
                val row35 = String.format("APPS(+)          :%10s%n", additionalEC)
                val row36 = String.format("GREEN CESS(+)    :%10s%n", greenCess)
                val row37 = String.format("LPF SURCHARGE(+) :%10s%n", lpfSurcharge)
                val row39 = String.format("PROV. AMT ADJ.(+):%10s%n", provisionalAmount)
                val row30 = String.format("FPPCA(+)         :%10s%n", fppca)
                val row31 = String.format("FPPCA(REFUND)(-) :%10s%n", fppcaRefund)
                val row38 = String.format("VOLTAGE S/C(-)   :%10s%n", voltageSupplyRebate)
                val row40 = String.format("SOLAR REBATE(-)  :%10s%n", solarWaterRebate)
                val row44 = String.format("OTHER DUES(+/-)  :%10s%n", otherDues)
                val row45 = String.format("GOU SUBSIDY(-)   :%10s%n", gouSubsidy)

                val row46 = String.format("CURRENT BILL     :%10s%n", currentDueAmount)
                val row47 = String.format("CURRENT LPS      :%10s%n", currentLPS)
                val row48 = String.format("PREV BALANCE     :%10s%n", prevBillArrears)
                val row49 = String.format("ASD INSTALLMENT  :%10s%n", asdInstallment)
                val row50 = String.format("TOTAL BILL AMOUNT:%10s%n", netPayableAmtPrint)
                val emptyrow2 = String.format(" %n")

                val row51 = String.format("PREVIOUS PAYMENT :%10s%n", lastPaidAmount)
                val row52 = String.format("PAYMENT DATE     :%10s%n", lastPaymentDate)
                val row53 = String.format("INT ON SD        :%10s%n", icdAmount)
                val emptyrow3 = String.format(" %n")
                // The capping line carries text only when supplyType starts with 0., 00., 17. or
                // 18.; for example 17.2 matches while 170 does not, because the dot is required.
                // Otherwise %s receives an empty string, and the row still prints as a blank line.
                val row54 = String.format("%s%n",  if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith("18.")) "T.CAP:$totalCappingUnits    R.CAP:$remainingCappingUnits" else "")
                // commonMessageInBillPrint is right-justified in 50 columns, wider than this
                // layout's lines, so a short message is preceded by enough spaces to wrap onto a
                // second line. Bill remarks use a right-justified 30.
                val Cscom = String.format("%50s%n", commonMessageInBillPrint)
                val bill_remarks = String.format("%30s%n", billRemarks)
                val footerrow = String.format("%-48s%n", footerMessage)

                val spacing5 = String.format(" %n%n")
                // The connection number is repeated in the summary block below the footer, next to
                // ASD required and deposited SD, all right-justified in 14.
                val column1 = String.format("CONNECTION NO  :%14s%n", scno)
                val column2 = String.format("ASD RQD        :%14s%n", asdRequired)
                val column3 = String.format("DEPOSITED SD   :%14s%n", consumptionDeposit)

                // The app version follows a fixed run of spaces and is left-justified in 9, which
                // places it towards the right of the line.
                val footerrow2 = String.format("                     v%-9s%n", appVersion)

                // gibberish and gibberish2 mirror spacing and spacing2 as two trailing blank lines
                // controlled by the same printExtraNewLine flag.
                val gibberish: String
                val gibberish2: String
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    gibberish = String.format(" %n")
                    gibberish2 = String.format(" %n")
                } else {
                    gibberish = ""
                    gibberish2 = ""
                }

                // From here rows reach the printer in paper order. The numbers in the variable
                // names do not follow that order: row36, row39, row37, row35 and row30 print in
                // that sequence. A new row only appears once its write is added in the right
                // place.
                if(SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    // Except for the name and address rows, every write passes the string's char
                    // count as the byte count. That matches
                    // the UTF-8 array only while the text is ASCII, so a value with non-ASCII
                    // characters sends fewer bytes than it encodes to.
                    receipt.printer.write(spacing.toByteArray(Charsets.UTF_8), spacing.length)
                    receipt.printer.write(spacing2.toByteArray(Charsets.UTF_8), spacing2.length)
                }
                receipt.printer.write(spacing3.toByteArray(Charsets.UTF_8), spacing3.length)
                receipt.printer.write(header1.toByteArray(Charsets.UTF_8), header1.length)
                receipt.printer.write(row1.toByteArray(Charsets.UTF_8), row1.length)
                receipt.printer.write(row2.toByteArray(Charsets.UTF_8), row2.length)
                receipt.printer.write(row3.toByteArray(Charsets.UTF_8), row3.length)
                receipt.printer.write(row4.toByteArray(Charsets.UTF_8), row4.length)
                receipt.printer.write(row5.toByteArray(Charsets.UTF_8), row5.length)
                receipt.printer.write(row6.toByteArray(Charsets.UTF_8), row6.length)
                receipt.printer.write(row7.toByteArray(Charsets.UTF_8), row7.length)
                receipt.printer.write(row8.toByteArray(Charsets.UTF_8), row8.length)
                // Thread.sleep blocks the calling thread for 100 ms. Through printTextOnly that is
                // an IO dispatcher worker. This branch pauses after every few rows, so the writes
                // go out in batches.
                Thread.sleep(100)
                receipt.printer.write(header2.toByteArray(Charsets.UTF_8), header2.length)
                receipt.printer.write(header2_1.toByteArray(Charsets.UTF_8), header2_1.length)

                receipt.printer.write(header3.toByteArray(Charsets.UTF_8), header3.length)
                receipt.printer.write(header4.toByteArray(Charsets.UTF_8), header4.length)
                receipt.printer.write(row11.toByteArray(Charsets.UTF_8), row11.length)
                receipt.printer.write(row12.toByteArray(Charsets.UTF_8), row12.length)
                receipt.printer.write(row13.toByteArray(Charsets.UTF_8), row13.toByteArray(Charsets.UTF_8).size)
                receipt.printer.write(row14.toByteArray(Charsets.UTF_8), row14.toByteArray(Charsets.UTF_8).size)
                Thread.sleep(100)
                receipt.printer.write(headerandrow.toByteArray(Charsets.UTF_8), headerandrow.length)
                // emptyrow is a space plus two line separators; it separates the identity block
                // from the readings and is reused before the charges.
                receipt.printer.write(emptyrow.toByteArray(Charsets.UTF_8), emptyrow.length)
                receipt.printer.write(row15.toByteArray(Charsets.UTF_8), row15.length)
                receipt.printer.write(row16.toByteArray(Charsets.UTF_8), row16.length)
                receipt.printer.write(row17.toByteArray(Charsets.UTF_8), row17.length)

                // This layout prints both the KWH and the KVAH readings and consumption, one group
                // after the other.
                receipt.printer.write(row15_1.toByteArray(Charsets.UTF_8), row15_1.length)
                receipt.printer.write(row16_1.toByteArray(Charsets.UTF_8), row16_1.length)
                receipt.printer.write(row17_1.toByteArray(Charsets.UTF_8), row17_1.length)

                receipt.printer.write(row18.toByteArray(Charsets.UTF_8), row18.length)
                receipt.printer.write(row19.toByteArray(Charsets.UTF_8), row19.length)
                Thread.sleep(100)
                // The second use of emptyrow opens the charge block with a gap.
                receipt.printer.write(emptyrow.toByteArray(Charsets.UTF_8), emptyrow.length)
                receipt.printer.write(row20.toByteArray(Charsets.UTF_8), row20.length)
                receipt.printer.write(row21.toByteArray(Charsets.UTF_8), row21.length)
                receipt.printer.write(row22.toByteArray(Charsets.UTF_8), row22.length)
                receipt.printer.write(row23.toByteArray(Charsets.UTF_8), row23.length)
                receipt.printer.write(row24.toByteArray(Charsets.UTF_8), row24.length)
                Thread.sleep(100)
                receipt.printer.write(row36.toByteArray(Charsets.UTF_8), row36.length)
                receipt.printer.write(row39.toByteArray(Charsets.UTF_8), row39.length)
                receipt.printer.write(row37.toByteArray(Charsets.UTF_8), row37.length)
                receipt.printer.write(row35.toByteArray(Charsets.UTF_8), row35.length)
                receipt.printer.write(row30.toByteArray(Charsets.UTF_8), row30.length)
                Thread.sleep(100)
                receipt.printer.write(row31.toByteArray(Charsets.UTF_8), row31.length)
                receipt.printer.write(row38.toByteArray(Charsets.UTF_8), row38.length)
                receipt.printer.write(row40.toByteArray(Charsets.UTF_8), row40.length)
                receipt.printer.write(row44.toByteArray(Charsets.UTF_8), row44.length)
                receipt.printer.write(row45.toByteArray(Charsets.UTF_8), row45.length)
                // The current bill total prints right after the last adjustment row and before the
                // LPS, arrears and ASD rows.
                receipt.printer.write(row46.toByteArray(Charsets.UTF_8), row46.length)
                Thread.sleep(100)
                receipt.printer.write(row47.toByteArray(Charsets.UTF_8), row47.length)
                receipt.printer.write(row48.toByteArray(Charsets.UTF_8), row48.length)
                receipt.printer.write(row49.toByteArray(Charsets.UTF_8), row49.length)
                // netPayableAmtPrint is printed as the total bill amount exactly as held; nothing
                // here adds up the rows above it.
                receipt.printer.write(row50.toByteArray(Charsets.UTF_8), row50.length)
                receipt.printer.write(row51.toByteArray(Charsets.UTF_8), row51.length)
                receipt.printer.write(row52.toByteArray(Charsets.UTF_8), row52.length)
                receipt.printer.write(row53.toByteArray(Charsets.UTF_8), row53.length)
                Thread.sleep(100)
                // The capping row is always written, so supply types that don't match still leave
                // one blank line here.
                receipt.printer.write(row54.toByteArray(Charsets.UTF_8), row54.length)

                receipt.printer.write(Cscom.toByteArray(Charsets.UTF_8), Cscom.length)
                Thread.sleep(100)
                receipt.printer.write(bill_remarks.toByteArray(Charsets.UTF_8), bill_remarks.length)
                // The footer alone is sent through ReceiptPrinter.printFormattedText instead of a
                // raw byte write.
                receipt.printFormattedText(footerrow)


                // initialize runs between the footer and the connection summary rows, and again
                // after the QR code and version line.
                receipt.initialize()
                Thread.sleep(100)

                receipt.printer.write(column1.toByteArray(Charsets.UTF_8), column1.length)
                receipt.printer.write(column2.toByteArray(Charsets.UTF_8), column2.length)
                receipt.printer.write(column3.toByteArray(Charsets.UTF_8), column3.length)
                Thread.sleep(100)

                // centerAlign precedes the QR code. In this branch the version line is written
                // before the next initialize call, so it comes directly after the centring call
                // and the QR code.
                receipt.centerAlign()
                Thread.sleep(100)

                // qrContent is passed through toString, so whatever object it holds is printed as
                // its string form.
                receipt.printQrCode(qrContent.toString())
                receipt.printer.write(footerrow2.toByteArray(Charsets.UTF_8), footerrow2.length)
                receipt.initialize()
                // spacing4 feeds five lines after the version, and two more single-space lines
                // follow when printExtraNewLine is on.
                receipt.printer.write(spacing4.toByteArray(Charsets.UTF_8), spacing4.length)
                if(SecurePreferences.getBooleanShared("printExtraNewLine", true)){
                    receipt.printer.write(gibberish.toByteArray(Charsets.UTF_8), gibberish.length)
                    receipt.printer.write(gibberish2.toByteArray(Charsets.UTF_8), gibberish2.length)
                }
            }else{
            // The non-V2 preprinted layout fits 23-character lines with shorter labels and
            // narrower fields. For example, CONN. NO: is 9 characters plus a 14-wide value, and
            // CURRENT KWH : is 13 plus 10. It starts with five line feeds and never reads
            // printExtraNewLine.
            val spacing = String.format(" %n%n%n%n%n")
            val header1 = String.format("BILL NO   :%-12s%n", billNumber)
            // The connection number is right-justified, unlike the other identity rows: scno
            // 1234567890 is preceded by 4 spaces.
            val row1 = String.format("CONN. NO:%14s%n", scno)
            val row2 = String.format("ACCOUNT NO:%-12s%n", accountNumber)

            val row3 = String.format("METER NO  :%-12s%n", meterNumber)
            val row4 = String.format("CATEGORY  :%-12s%n", categoryCode)

            val row5 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad)
            val row6 = String.format("SUPPLY TYPE:%-12s%n", supplyType)

            // Dates and the other identity fields are left-justified in 12 after 11-character
            // labels, giving 23 characters when the value fits.
            val row7 = String.format("FROM DATE :%-12s%n", previousReadingDate)
            val row8 = String.format("TO DATE   :%-12s%n", presentReadingDate)

            val row9 = String.format("BILLED DAYS:%-12s%n", billedMonths)
            val row9_1 = String.format("BILL MONTH:%-12s%n", monthYear)

            val row10 = String.format("DUE DATE  :%-12s%n", dueDate)
            val row11 = String.format("DISC. DATE:%-12s%n", disconnectionDate)

            // Names are cut shorter than in V2, to keep to the narrower line: 12 for division and
            // name, 11 for subdivision. The address still takes up to 48 and wraps.
            val title1 = String.format("DIVISION  :%-12s%n", division.take(12))
            val title2 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
            val title3 = String.format("NAME      :%-12s%n", consumerName.take(12))
            val title4 = String.format("ADDRESS   :%-48s%n", address.take(48))
            // MF is left-justified in 5 and PF in 6; with four spaces between them the line is 23
            // characters when both fit.
            val headerandrow = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
            val emptyrow = String.format(" %n%n")
            // Readings use a 13-character label and a 10-wide right-justified value, so 4521
            // becomes six spaces and then 4521.
            val row12 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
            val row13 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
            val row14 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
            val row15 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
            val row16 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
            val row17 = String.format("CONSUM.KVAH :%10s%n", billedUnitsKvah)
            val row18 = String.format("MAX. DEMAND :%10s%n", maxDemand)
            val row19 = String.format("BILL BASIS  :%10s%n", billBasis)
            // Five trailing line feeds end the job after the version line.
            val spacing2 = String.format(" %n%n%n%n%n")

            // Charge rows use a 14-character label and a 9-wide right-justified amount, keeping 23
            // characters.
            val row20 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
            val row21 = String.format("%-22s%n", energyChargeNote)
            val row22 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
            val row23 = String.format("EXCESS DEMAND:%9s%n", excessDemandCharge)
            val row24 = String.format("E.D          :%9s%n", edCharge)
            val row25 = String.format("FUEL CHG     :%9s%n", fuelCharge)



            val row28 = String.format("APPS         :%9s%n", additionalEC)


            val row30 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)

            val row31 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
            val row33 = String.format("GREEN CESS   :%9s%n", greenCess)
            val row34 = String.format("FPPCA        :%9s%n", fppca)
            val row35 = String.format("FPPCA(REFUND):%9s%n", fppcaRefund)
            val row36 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
            val row37 = String.format("OTHER DUES   :%9s%n", otherDues)
            val row38 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)


            val row39 = String.format("GOU SUBSIDY  :%9s%n", gouSubsidy)
            val row40 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
            val row41 = String.format("CURRENT LPS  :%9s%n", currentLPS)
            val row42 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
            // ASD INSTALLMENT: is two characters longer than the neighbouring labels, so its field
            // shrinks to 7 to keep the 16 + 7 = 23 line; PAYMENT DATE: below trades one label
            // character for a 10-wide field in the same way.
            val row43 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
            val row44 = String.format("TOTAL BILL AMT:%9s%n", netPayableAmtPrint)
            val emptyrow2 = String.format(" %n")
            val row45 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
            val row46 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
            val row47 = String.format("INT ON SD    :%9s%n", icdAmount)
            val emptyrow3 = String.format(" %n")
            // Same capping test as in V2, with two spaces between the two counts instead of four.
            val row48 = String.format("%s%n", if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith("18.")) "T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits" else "")
            // The common message is right-justified in 45, about two 23-character lines, so a
            // short message ends at the right of the second line.
            val row49 = String.format("%45s%n", commonMessageInBillPrint)
            val footerrow = String.format("%-48s%n", footerMessage)
            val spacing3 = String.format(" %n%n")
            val column1 = String.format("CONN. NO:%14s%n", scno)
            val column2 = String.format("ASD RQD    :%12s%n", asdRequired)
            val column3 = String.format("DEPOSITED SD:%10s%n", consumptionDeposit)

            // zerorow formats billRemarks right-justified in 30 and is the remarks row this layout
            // prints.
            val zerorow = String.format("%30s%n", billRemarks)
            val bill_remarks = String.format("%30s%n", billRemarks)
            val footerrow2 = String.format("              v%-9s%n", appVersion)

            // Writes follow paper order: identity, dates, location, readings, charges, totals,
            // payment and capping, then the message and footer, the summary rows and the QR code.
            receipt.printer.write(spacing.toByteArray(Charsets.UTF_8), spacing.length)
            receipt.printer.write(header1.toByteArray(Charsets.UTF_8), header1.length)
            receipt.printer.write(row1.toByteArray(Charsets.UTF_8), row1.length)
            receipt.printer.write(row2.toByteArray(Charsets.UTF_8), row2.length)
            receipt.printer.write(row3.toByteArray(Charsets.UTF_8), row3.length)
            receipt.printer.write(row4.toByteArray(Charsets.UTF_8), row4.length)
            receipt.printer.write(row5.toByteArray(Charsets.UTF_8), row5.length)
            Thread.sleep(100)
            receipt.printer.write(row6.toByteArray(Charsets.UTF_8), row6.length)
            receipt.printer.write(row7.toByteArray(Charsets.UTF_8), row7.length)
            receipt.printer.write(row8.toByteArray(Charsets.UTF_8), row8.length)
            receipt.printer.write(row9.toByteArray(Charsets.UTF_8), row9.length)
            receipt.printer.write(row9_1.toByteArray(Charsets.UTF_8), row9_1.length)
            receipt.printer.write(row10.toByteArray(Charsets.UTF_8), row10.length)
            receipt.printer.write(row11.toByteArray(Charsets.UTF_8), row11.length)

            receipt.printer.write(title1.toByteArray(Charsets.UTF_8), title1.length)
            receipt.printer.write(title2.toByteArray(Charsets.UTF_8), title2.length)
            receipt.printer.write(title3.toByteArray(Charsets.UTF_8), title3.toByteArray(Charsets.UTF_8).size)
            Thread.sleep(100)
            receipt.printer.write(title4.toByteArray(Charsets.UTF_8), title4.toByteArray(Charsets.UTF_8).size)
            // MF/PF, a blank gap, and then all six KWH and KVAH rows follow the address.
            receipt.printer.write(headerandrow.toByteArray(Charsets.UTF_8), headerandrow.length)
            receipt.printer.write(emptyrow.toByteArray(Charsets.UTF_8), emptyrow.length)
            receipt.printer.write(row12.toByteArray(Charsets.UTF_8), row12.length)
            receipt.printer.write(row13.toByteArray(Charsets.UTF_8), row13.length)
            receipt.printer.write(row14.toByteArray(Charsets.UTF_8), row14.length)
            receipt.printer.write(row15.toByteArray(Charsets.UTF_8), row15.length)
            receipt.printer.write(row16.toByteArray(Charsets.UTF_8), row16.length)
            receipt.printer.write(row17.toByteArray(Charsets.UTF_8), row17.length)
            // for KVAH Ends
            receipt.printer.write(row18.toByteArray(Charsets.UTF_8), row18.length)
            receipt.printer.write(row19.toByteArray(Charsets.UTF_8), row19.length)
            Thread.sleep(100)
            receipt.printer.write(emptyrow.toByteArray(Charsets.UTF_8), emptyrow.length)
            receipt.printer.write(row20.toByteArray(Charsets.UTF_8), row20.length)
            receipt.printer.write(row21.toByteArray(Charsets.UTF_8), row21.length)
            receipt.printer.write(row22.toByteArray(Charsets.UTF_8), row22.length)
            receipt.printer.write(row23.toByteArray(Charsets.UTF_8), row23.length)
            // Charges print as energy, note, fixed, excess demand, APPS and green cess, then E.D,
            // FPPCA, provisional adjustment and LPF. Inserting a row means placing its write in
            // this sequence, not only declaring it.
            receipt.printer.write(row28.toByteArray(Charsets.UTF_8), row28.length)
            receipt.printer.write(row33.toByteArray(Charsets.UTF_8), row33.length)
            Thread.sleep(100)
            receipt.printer.write(row24.toByteArray(Charsets.UTF_8), row24.length)
            receipt.printer.write(row34.toByteArray(Charsets.UTF_8), row34.length)
            receipt.printer.write(row31.toByteArray(Charsets.UTF_8), row31.length)
            receipt.printer.write(row30.toByteArray(Charsets.UTF_8), row30.length)
            Thread.sleep(100)
            receipt.printer.write(row35.toByteArray(Charsets.UTF_8), row35.length)
            receipt.printer.write(row36.toByteArray(Charsets.UTF_8), row36.length)
            receipt.printer.write(row38.toByteArray(Charsets.UTF_8), row38.length)
            receipt.printer.write(row37.toByteArray(Charsets.UTF_8), row37.length)
            receipt.printer.write(row39.toByteArray(Charsets.UTF_8), row39.length)
            receipt.printer.write(row40.toByteArray(Charsets.UTF_8), row40.length)
            Thread.sleep(100)
            receipt.printer.write(row41.toByteArray(Charsets.UTF_8), row41.length)
            receipt.printer.write(row42.toByteArray(Charsets.UTF_8), row42.length)
            receipt.printer.write(row43.toByteArray(Charsets.UTF_8), row43.length)
            Thread.sleep(100)
            // Total amount, previous payment and payment date print together, with no blank line
            // before them in this layout.
            receipt.printer.write(row44.toByteArray(Charsets.UTF_8), row44.length)
            receipt.printer.write(row45.toByteArray(Charsets.UTF_8), row45.length)
            receipt.printer.write(row46.toByteArray(Charsets.UTF_8), row46.length)
            Thread.sleep(100)
            receipt.printer.write(row47.toByteArray(Charsets.UTF_8), row47.length)


            receipt.printer.write(row48.toByteArray(Charsets.UTF_8), row48.length)
            receipt.printer.write(row49.toByteArray(Charsets.UTF_8), row49.length)
            Thread.sleep(100)
            // The remarks row prints just before the footer, after the common message.
            receipt.printer.write(zerorow.toByteArray(Charsets.UTF_8), zerorow.length)
            // As in V2, only the footer goes through printFormattedText.
            receipt.printFormattedText(footerrow)
            receipt.initialize()
            receipt.printer.write(column1.toByteArray(Charsets.UTF_8), column1.length)
            Thread.sleep(100)
            receipt.printer.write(column2.toByteArray(Charsets.UTF_8), column2.length)
            receipt.printer.write(column3.toByteArray(Charsets.UTF_8), column3.length)
            // These two consecutive sleeps pause for 200 ms in total before the QR code is
            // centred.
            Thread.sleep(100)
            Thread.sleep(100)
            receipt.centerAlign()
            // Here initialize follows the QR code and comes before the version line, so the
            // version is not written straight after centerAlign as it is in V2.
            receipt.printQrCode(qrContent.toString())
            receipt.initialize()
            Thread.sleep(100)
            receipt.printer.write(footerrow2.toByteArray(Charsets.UTF_8), footerrow2.length)
            receipt.printer.write(spacing2.toByteArray(Charsets.UTF_8), spacing2.length)
        }
        } else {
            // Plain paper gets its own fixed heading: a rule line, two company lines, a GSTN line,
            // another rule, the bill title and a closing rule, all constant text written as raw
            // bytes.
            val spacing = String.format("----------------------%n")
            val companyLine1 = String.format("   HILLCREST ENERGY   %n")
            val companyLine2 = String.format("  DISTRIBUTION CO.    %n")
            val gst = String.format("  GSTN:00AAAAA0000A0Z0%n")
            val separator = String.format("----------------------%n")
            val header1 = String.format("   ELECTRICITY BILL   %n")
            val separator2 = String.format("----------------------%n")
            // BILL NO: is shorter than the stationery label, so this row is 20 characters when the
            // number fits, rather than 23.
            val row0 = String.format("BILL NO:%-12s%n", billNumber)
            val row1 = String.format("CONN. NO:%14s%n", scno)
            val row2 = String.format("ACCOUNT NO:%-12s%n", accountNumber)

            val row3 = String.format("METER NO  :%-12s%n", meterNumber)
            val row4 = String.format("CATEGORY  :%-12s%n", categoryCode)

            val row5 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad)
            val row6 = String.format("SUPPLY TYPE:%-12s%n", supplyType)

            val row7 = String.format("FROM DATE :%-12s%n", previousReadingDate)
            val row8 = String.format("TO DATE   :%-12s%n", presentReadingDate)

            val row9 = String.format("BILLED DAYS:%-12s%n", billedMonths)
            val row9_1 = String.format("BILL MONTH:%-12s%n", monthYear)

            val row10 = String.format("DUE DATE  :%-12s%n", dueDate)
            val row11 = String.format("DISC. DATE:%-12s%n", disconnectionDate)

            val title1 = String.format("DIVISION  :%-12s%n", division.take(12))
            val title2 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
            val title3 = String.format("NAME      :%-12s%n", consumerName.take(12))
            val title4 = String.format("ADDRESS   :%-48s%n", address.take(48))
            // The identity, reading and charge rows reuse the narrow stationery widths, so plain
            // paper has the same 23-character grid under its heading.
            val headerandrow = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
            val emptyrow = String.format(" %n%n")
            val row12 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
            val row13 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
            val row14 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)

            // Only current and previous KVAH readings exist in this layout; no KVAH consumption
            // row is built or printed.
            val row15 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
            val row16 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)

            val row18 = String.format("MAX. DEMAND :%10s%n", maxDemand)
            val row19 = String.format("BILL BASIS  :%10s%n", billBasis)
            // Three line feeds end the plain-paper job, fewer than the five used on stationery.
            val spacing2 = String.format(" %n%n%n")

            val row20 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
            val row21 = String.format("%-22s%n", energyChargeNote)
            val row22 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
            val row23 = String.format("EXCESS DEMAND:%9s%n", excessDemandCharge)
            val row24 = String.format("E.D          :%9s%n", edCharge)
            val row25 = String.format("FUEL CHG     :%9s%n", fuelCharge)
            val row26 = String.format("FPPCA(REFUND):%9s%n", fppcaRefund)
            val row27 = String.format("FPPCA        :%9s%n", fppca)
            val row28 = String.format("APPS         :%9s%n", additionalEC)
            val row29 = String.format("GREEN CESS   :%9s%n", greenCess)
            val row30 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
            val row31 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
            val row32 = String.format("OTHER DUES   :%9s%n", otherDues)
            // GOU SUBSIDY uses a 10-wide field here, one more than its neighbours, so its line is
            // 24 characters.
            val row33 = String.format("GOU SUBSIDY  :%10s%n", gouSubsidy)
            val row34 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
            val row35 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
            val row36 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
            val row37 = String.format("CURRENT LPS  :%9s%n", currentLPS)
            val row38 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
            val row39 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
            val row40 = String.format("TOTAL BILL AMT:%9s%n", netPayableAmtPrint)

            val emptyrow2 = String.format(" %n")
            val row41 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
            val row42 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
            val row43 = String.format("INT ON SD    :%9s%n", icdAmount)
            val emptyrow3 = String.format(" %n")
            // Same capping test as the other layouts, so non-matching supply types print a blank
            // line here too.
            val row44 = String.format("%s%n",  if (supplyType.startsWith("0.") || supplyType.startsWith("00.") || supplyType.startsWith("17.") || supplyType.startsWith("18.")) "T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits" else "")
            val row49 = String.format("%45s%n", commonMessageInBillPrint)
            // The footer is right-justified in 48 here, while both stationery layouts left-justify
            // it. It is also written as raw bytes rather than through printFormattedText.
            val footerrow = String.format("%48s%n", footerMessage)

            val spacing3 = String.format(" %n")
            val column1 = String.format("CONN. NO:%14s%n", scno)
            val bill_remarks = String.format("%30s%n", billRemarks)
            val zerorow = String.format("%30s%n", billRemarks)
            val column2 = String.format("ASD RQD    :%12s%n", asdRequired)
            // A space before the 10-wide field makes this row 24 characters, one more than the
            // preprinted version.
            val column3 = String.format("DEPOSITED SD: %10s%n", consumptionDeposit)
            val footerrow2 = String.format("              v%-9s%n", appVersion)

            receipt.printer.write(spacing.toByteArray(Charsets.UTF_8), spacing.length)
            receipt.printer.write(companyLine1.toByteArray(Charsets.UTF_8), companyLine1.length)
            receipt.printer.write(companyLine2.toByteArray(Charsets.UTF_8), companyLine2.length)
            receipt.printer.write(gst.toByteArray(Charsets.UTF_8), gst.length)
            receipt.printer.write(separator.toByteArray(Charsets.UTF_8), separator.length)
            receipt.printer.write(header1.toByteArray(Charsets.UTF_8), header1.length)
            receipt.printer.write(separator2.toByteArray(Charsets.UTF_8), separator2.length)
            // After the heading, the rows run in the same sequence as the narrow stationery
            // layout, with the charge rows reordered as below.
            receipt.printer.write(row0.toByteArray(Charsets.UTF_8), row0.length)
            receipt.printer.write(row1.toByteArray(Charsets.UTF_8), row1.length)
            receipt.printer.write(row2.toByteArray(Charsets.UTF_8), row2.length)
            receipt.printer.write(row3.toByteArray(Charsets.UTF_8), row3.length)
            receipt.printer.write(row4.toByteArray(Charsets.UTF_8), row4.length)
            receipt.printer.write(row5.toByteArray(Charsets.UTF_8), row5.length)
            Thread.sleep(100)
            receipt.printer.write(row6.toByteArray(Charsets.UTF_8), row6.length)
            receipt.printer.write(row7.toByteArray(Charsets.UTF_8), row7.length)
            receipt.printer.write(row8.toByteArray(Charsets.UTF_8), row8.length)
            receipt.printer.write(row9.toByteArray(Charsets.UTF_8), row9.length)
            receipt.printer.write(row9_1.toByteArray(Charsets.UTF_8), row9_1.length)
            receipt.printer.write(row10.toByteArray(Charsets.UTF_8), row10.length)
            receipt.printer.write(row11.toByteArray(Charsets.UTF_8), row11.length)

            receipt.printer.write(title1.toByteArray(Charsets.UTF_8), title1.length)
            receipt.printer.write(title2.toByteArray(Charsets.UTF_8), title2.length)
            receipt.printer.write(title3.toByteArray(Charsets.UTF_8), title3.toByteArray(Charsets.UTF_8).size)
            Thread.sleep(100)
            receipt.printer.write(title4.toByteArray(Charsets.UTF_8), title4.toByteArray(Charsets.UTF_8).size)

            receipt.printer.write(headerandrow.toByteArray(Charsets.UTF_8), headerandrow.length)
            receipt.printer.write(emptyrow.toByteArray(Charsets.UTF_8), emptyrow.length)
            // Readings print as three KWH rows and then two KVAH rows.
            receipt.printer.write(row12.toByteArray(Charsets.UTF_8), row12.length)
            receipt.printer.write(row13.toByteArray(Charsets.UTF_8), row13.length)
            receipt.printer.write(row14.toByteArray(Charsets.UTF_8), row14.length)
            receipt.printer.write(row15.toByteArray(Charsets.UTF_8), row15.length)
            receipt.printer.write(row16.toByteArray(Charsets.UTF_8), row16.length)
            // for KVAH Ends
            receipt.printer.write(row18.toByteArray(Charsets.UTF_8), row18.length)
            receipt.printer.write(row19.toByteArray(Charsets.UTF_8), row19.length)
            receipt.printer.write(emptyrow.toByteArray(Charsets.UTF_8), emptyrow.length)
            receipt.printer.write(row20.toByteArray(Charsets.UTF_8), row20.length)
            receipt.printer.write(row21.toByteArray(Charsets.UTF_8), row21.length)
            receipt.printer.write(row22.toByteArray(Charsets.UTF_8), row22.length)
            receipt.printer.write(row23.toByteArray(Charsets.UTF_8), row23.length)
            Thread.sleep(100)
            receipt.printer.write(row24.toByteArray(Charsets.UTF_8), row24.length)
            // Charges print as E.D, green cess, APPS, provisional adjustment, LPF, FPPCA, FPPCA
            // refund, solar rebate, voltage rebate, other dues and subsidy. The current bill total
            // follows them.
            receipt.printer.write(row29.toByteArray(Charsets.UTF_8), row29.length)
            receipt.printer.write(row28.toByteArray(Charsets.UTF_8), row28.length)
            receipt.printer.write(row35.toByteArray(Charsets.UTF_8), row35.length)
            receipt.printer.write(row31.toByteArray(Charsets.UTF_8), row31.length)

            receipt.printer.write(row27.toByteArray(Charsets.UTF_8), row27.length)
            receipt.printer.write(row26.toByteArray(Charsets.UTF_8), row26.length)

            receipt.printer.write(row34.toByteArray(Charsets.UTF_8), row34.length)
            receipt.printer.write(row30.toByteArray(Charsets.UTF_8), row30.length)
            receipt.printer.write(row32.toByteArray(Charsets.UTF_8), row32.length)
            receipt.printer.write(row33.toByteArray(Charsets.UTF_8), row33.length)
            receipt.printer.write(row36.toByteArray(Charsets.UTF_8), row36.length)
            Thread.sleep(100)
            receipt.printer.write(row37.toByteArray(Charsets.UTF_8), row37.length)
            receipt.printer.write(row38.toByteArray(Charsets.UTF_8), row38.length)
            receipt.printer.write(row39.toByteArray(Charsets.UTF_8), row39.length)
            receipt.printer.write(row40.toByteArray(Charsets.UTF_8), row40.length)
            // Only this layout writes emptyrow2 and emptyrow3: blank lines before the payment rows
            // and before the capping row.
            receipt.printer.write(emptyrow2.toByteArray(Charsets.UTF_8), emptyrow2.length)
            receipt.printer.write(row41.toByteArray(Charsets.UTF_8), row41.length)
            receipt.printer.write(row42.toByteArray(Charsets.UTF_8), row42.length)
            Thread.sleep(100)
            receipt.printer.write(row43.toByteArray(Charsets.UTF_8), row43.length)
            receipt.printer.write(emptyrow3.toByteArray(Charsets.UTF_8), emptyrow3.length)

            receipt.printer.write(row44.toByteArray(Charsets.UTF_8), row44.length)
            receipt.printer.write(row49.toByteArray(Charsets.UTF_8), row49.length)

            // In this layout the remarks row is bill_remarks, which holds the same right-justified
            // 30-column remarks text as zerorow.
            receipt.printer.write(bill_remarks.toByteArray(Charsets.UTF_8), bill_remarks.length)
            Thread.sleep(100)
            receipt.printer.write(footerrow.toByteArray(Charsets.UTF_8), footerrow.length)
            Thread.sleep(100)
            // spacing3 puts one blank line between the footer and the summary rows, and no
            // initialize call comes before them in this layout.
            receipt.printer.write(spacing3.toByteArray(Charsets.UTF_8), spacing3.length)
            receipt.printer.write(column1.toByteArray(Charsets.UTF_8), column1.length)
            receipt.printer.write(column2.toByteArray(Charsets.UTF_8), column2.length)
            receipt.printer.write(column3.toByteArray(Charsets.UTF_8), column3.length)
            Thread.sleep(100)
            // The raw writes above have no pause between the summary rows and centerAlign apart
            // from the single sleep.
            receipt.centerAlign()
            receipt.printQrCode(qrContent.toString())
            // After the QR code, initialize is called before the version line and the final
            // three-line feed.
            receipt.initialize()
            receipt.printer.write(footerrow2.toByteArray(Charsets.UTF_8), footerrow2.length)
            receipt.printer.write(spacing2.toByteArray(Charsets.UTF_8), spacing2.length)
        }
        // Runs after whichever layout printed. When qrCodeBitmap is set, it is centred and printed
        // dithered below the text-based QR code, so both can appear on one bill. A null bitmap
        // adds nothing.
        if (qrCodeBitmap != null) {
            qrCodeBitmap.toString()
            receipt.centerAlign()
            receipt.printBitmapDithered(qrCodeBitmap)

            Thread.sleep(100)
        }

        } finally {
            // Runs after success or after any write, sleep or print call throws, but only for jobs
            // that reached this try.
            btPrinting.element.close()
        }
    }
}

/** Prints the bill text on the picked Bluetooth printer off the main thread, one job at a time. */
internal suspend fun OfflineBillPrintFragment.printTextOnly() {
    // Set before switching to IO, so the flag is already true while the job waits for a worker.
    // The finally clears it whether the print returns, throws or the coroutine is cancelled.
    printInProgress = true
    try {
        // Moves the whole job onto the IO dispatcher, including the Bluetooth calls and the
        // blocking Thread.sleep pauses; the caller suspends until it finishes.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // A new BluetoothPrinter is created for each call and placed in a fresh ObjectRef, so
            // no printer object carries over from one job to the next.
            printTextNewBody(Ref.ObjectRef<BluetoothPrinter>().also { it.element = BluetoothPrinter() })
        }
    } finally {
        printInProgress = false
    }
}
