/*
 * Formats one electricity bill as fixed-width text lines and streams them in a set order to a
 * Bluetooth receipt printer, through a ReceiptPrinter wrapped around the given BluetoothPrinter.
 * Nothing is connected or sent unless isPrintEnabled() is true and isPrintBlocked() is false.
 * There are three layouts. Two are for preprinted stationery: "V2" firmware gets mostly
 * 30-character lines and any other value gets mostly 23-character lines. The third is for plain
 * paper and adds a heading block. Each layout first builds all its lines with String.format, then
 * writes them as UTF-8 bytes with 100 ms sleeps between groups, then prints a QR code from
 * qrcData, the version line and, when logoBitmap is set, a dithered logo. Once connect has
 * returned, the finally block closes the connection on every exit from the try, including the
 * early return and any thrown exception.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

// Prints the bill in the layout picked by the preprinted switch and the printer firmware.
internal suspend fun OfflineBillPrintFragmentTesting.printTextNew(btPrinting: BluetoothPrinter) {
    // Reused for every line: each formatted string is encoded to UTF-8 into it just before its
    // write call, so it only ever holds the line being sent at that moment.
    var buffer: ByteArray
    // Both checks gate the whole job; if either fails the function returns without calling pause,
    // connect, any write or close.
    if (isPrintEnabled() && !isPrintBlocked()) {
        // The sequence is pause, connect with printText, then pause again. The first pause and
        // connect sit outside the try, so close in the finally block runs only once connect has
        // returned normally.
        btPrinting.pause()
        btPrinting.connect(printText)
        // Everything from here on runs under try/finally, so a write or sleep that throws still
        // reaches btPrinting.close(). The exception is not caught here and goes on to the caller.
        try {
        btPrinting.pause()

        // One ReceiptPrinter is bound to the connected BluetoothPrinter for the whole job. Raw
        // byte writes below go through receiptPrinter.printer, while alignment, formatted text, QR
        // and bitmap output use the ReceiptPrinter helper methods.
        val receiptPrinter = ReceiptPrinter()
        receiptPrinter.setPrinter(btPrinting)
        // A checked preprinted switch uses one of the two stationery layouts, prints the logo and
        // returns early. An unchecked switch falls through to the plain-paper layout in the else
        // branch, which adds a dashed heading block before the same kind of fields.
        if (preprinted.isChecked) {
            // Only the exact string "V2" selects the 30-column layout; any other stored firmware
            // value drops to the narrower layout in the inner else branch.
            if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V2") {
                // optional blank lines before the bill
                var newLine1 = ""
                // Like newLine1, each holds a space followed by the line separator, so each feeds
                // one line. With the preference off, both stay empty and are also skipped at the
                // write stage.
                var newLine2 = ""
                // The preference defaults to true, so these two leading lines are printed unless
                // printExtraNewLine has been stored as false.
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    newLine1 = String.format(" %n")
                    newLine2 = String.format(" %n")
                }
                // These three line feeds are always written before the first field, whatever
                // printExtraNewLine holds.
                val newLine3: String = String.format(" %n%n%n")
                // The 12-character label plus %-18s left-justifies the value in 18 columns and
                // makes a 30-character line. For example, billNumber "12345" gives "BILL NO
                // :12345" followed by 13 spaces and the line separator. A value longer than 18
                // characters is not cut and widens the line.
                val billNo: String = String.format("BILL NO    :%-18s%n", billNumber)
                val conNo: String = String.format("CONNECTION NO:%-16s%n", scno)
                val accountNo: String = String.format("ACCOUNT NO   :%-16s%n", accountNumber)
                val meterNo: String = String.format("METER NO     :%-16s%n", meterNumber)
                // This local shadows the categoryCode property. Inside its own initializer the
                // bare name still reads the property, but every later bare use means the formatted
                // line. The same holds for contractedLoad, supplyType, dueDate, division, address,
                // maxDemand and the charge locals of the same names, which is why the writes below
                // send these locals.
                val categoryCode: String = String.format("CATEGORY     :%-16s%n", categoryCode)
                val contractedLoad: String = String.format("CONTRACTED LOAD:%-14s%n", contractedLoad)
                val supplyType: String = String.format("SUPPLY TYPE  :%-16s%n", supplyType)
                val fromDate: String = String.format("FROM DATE    :%-16s%n", previousReadingDate)
                val toDate: String = String.format("TO DATE      :%-16s%n", presentReadingDate)
                val billedDays: String = String.format("BILLED DAYS  :%-16s%n", billedMonths)
                val billMonth: String = String.format("BILL MONTH   :%-16s%n", monthYear)
                val dueDate: String = String.format("DUE DATE     :%-16s%n", dueDate)
                val disDate: String = String.format("DISC. DATE   :%-16s%n", disconnectionDate)
                // take(18) caps the division at 18 characters, so with the 12-character label this
                // line never passes 30 columns. A shorter name is padded by %-18s; a 10-character
                // division, for example, gets 8 trailing spaces.
                val division: String = String.format("DIVISION   :%-18s%n", division.take(18))
                val SubDivision: String = String.format("SUBDIVISION:%-18s%n", subDivision.take(18))
                // The consumer name is cut to 17 characters before padding, so a long name is
                // shortened on paper rather than pushed onto a further line.
                val name: String = String.format("NAME         :%-17s%n", consumerName.take(17))
                // The address is cut to 48 characters and padded to 48, so this line always
                // carries exactly 48 value characters after its label, well past the 30 columns of
                // the other lines in this layout.
                val address: String =
                    String.format("ADDRESS      :%-48s%n", address.take(48))
                // Both values are left-justified in 8 columns, with a fixed run of spaces between
                // them. For example, mf "1" and pf "0.9" give "MF :1", 7 pad spaces, the 7 literal
                // spaces, then "PF :0.9" and 5 pad spaces.
                val mfPf: String = String.format("MF :%-8s       PF :%-8s%n", mf, pf)
                // Two line feeds. The same string is written twice: once between the header fields
                // and the meter readings, and once between the readings and the charges.
                val newLine7: String = String.format(" %n%n")
                // Readings are right-justified in 14 columns after a 16-character label, giving
                // 30-character lines with the digits aligned on the right. For example,
                // currReadingKwh "5321" is preceded by 10 spaces.
                val currentKwh: String = String.format("CURRENT KWH    :%14s%n", currReadingKwh)
                val previousKwh: String =
                    String.format("PREVIOUS KWH   :%14s%n", previousReadingKwh)
                val consumptionKwh: String =
                    String.format("CONSUMPTION KWH:%14s%n", billedUnitsKwh)
                val currentKvah: String = String.format("CURRENT KVAH   :%14s%n", currReadingKvah)
                val previousKvah: String =
                    String.format("PREVIOUS KVAH  :%14s%n", previousReadingKvah)
                val consumptionKvah: String =
                    String.format("CONSUMPTION KVAH:%14s%n", billedUnitsKvah)
                val maxDemand: String = String.format("MAXIMUM DEMAND :%14s%n", maxDemand)
                val billBasis: String = String.format("BILL BASIS     :%14s%n", billBasis)
                // Five line feeds, written after the version line at the very end of this layout
                // to move the printed bill out past the tear point.
                val newLine9: String = String.format(" %n%n%n%n%n")
                // Charge lines right-justify each amount in 10 columns after an 18-character
                // label, so amounts with the same number of decimals line up. For example,
                // "1234.50" is preceded by 3 spaces; an amount longer than 10 characters is not
                // cut.
                val energyCharge: String =
                    String.format("ENERGY CHARGE(+) :%10s%n", energyCharge)
                // The rate text is left-justified and padded to 30 columns, and it is written on
                // its own line directly under the energy charge.
                val energyChargeRate: String =
                    String.format("%-30s%n", energyChargeRate)
                val fixedCharge: String =
                    String.format("FIXED CHARGE(+)  :%10s%n", fixedCharge)
                val excessDemand: String =
                    String.format("EXCESS DEMAND(+) :%10s%n", excessDemand)
                val ed: String = String.format("E.D(+)           :%10s%n", electricityDuty)
                val apps: String = String.format("APPS(+)          :%10s%n", additionalEC)
                val greenCess: String = String.format("GREEN CESS(+)    :%10s%n", greenCess)
                val lpfSurcharge: String =
                    String.format("LPF SURCHARGE(+) :%10s%n", lpfSurcharge)
                val provisionalAdjustment: String =
                    String.format("PROV. AMT ADJ.(+):%10s%n", provisionalAmount)
                val fppcaCharge: String =
                    String.format("FPPCA(+)         :%10s%n", fppSAmt)
                val fppcaRebateCharge: String =
                    String.format("FPPCA(REFUND)(-) :%10s%n", fppRAmt)
                val voltageRebate: String = String.format("VOLTAGE S/C(-)   :%10s%n", voltageSupplyRebate)
                val solarRebate: String = String.format("SOLAR REBATE(-)  :%10s%n", solarWaterRebate)
                val otherDues: String = String.format("OTHER DUES(+/-)  :%10s%n", otherDues)
                val gouSubisdy: String = String.format("GOU SUBSIDY(-)   :%10s%n", gouSubsidy)
                val currentBillAmount: String =
                    String.format("CURRENT BILL     :%10s%n", currentDueAmount)
                val currentLps: String = String.format("CURRENT LPS      :%10s%n", currentLps)
                val prevBalance: String =
                    String.format("PREV BALANCE     :%10s%n", prevBillArrears)
                val installmentPlanBill: String =
                    String.format("ASD INSTALLMENT  :%10s%n", asdInstallment)
                val totalBillAmount: String =
                    String.format("TOTAL BILL AMOUNT:%10s%n", netPayableAmtPrint)
                val newLine11: String = String.format(" %n")
                val prevPaid: String =
                    String.format("PREVIOUS PAYMENT :%10s%n", lastPaidAmount)
                val paidDate: String =
                    String.format("PAYMENT DATE     :%10s%n", lastPaymentDate)
                val intOnSd: String =
                    String.format("INT ON SD        :%10s%n", icdAmount)
                val newLine12: String = String.format(" %n")

                // The test reads this.supplyType, the property, because the bare name now means
                // the formatted "SUPPLY TYPE  :..." line, which could never start with "0.".
                // Supply types starting with "0.", "00.", "17." or "18." get the total and
                // remaining capping units. Every other type gets an empty string, which "%s%n"
                // turns into a blank line.
                val capping: String = String.format("%s%n", if (this.supplyType.startsWith("0.")
                    || this.supplyType.startsWith("00.") || this.supplyType.startsWith("17.") || this.supplyType.startsWith(
                        "18."
                    )
                ) {
                    "T.CAP:" + totalCappingUnits + "    R.CAP:" + remainingCappingUnits
                } else {
                    ""
                })
                // The message is right-justified in 50 columns. A 20-character message is preceded
                // by 30 spaces, while one of 50 or more characters is printed unchanged.
                val generalCommonInstruction: String =
                    String.format("%50s%n", commonMessageInBillPrint)
                // This local shadows the separatorLine property; the property text is
                // right-justified in 30 columns.
                val separatorLine: String = String.format("%30s%n", separatorLine)
                // The spacer is left-justified and padded to 48 columns. In this layout it is sent
                // through printFormattedText rather than as raw bytes.
                val lineToPrint: String = String.format("%-48s%n", spacerMessage)
                val newLine13: String = String.format(" %n%n")
                // The footer repeats the connection number, right-justified in 14 columns here,
                // whereas the header line left-justifies it.
                val consumer: String = String.format("CONNECTION NO  :%14s%n", scno)
                val acd: String = String.format("ASD RQD        :%14s%n", acdDepositable)
                val cd: String = String.format("DEPOSITED SD   :%14s%n", consumptionDeposit)
                // Leading spaces push the version toward the right of the line. The version
                // follows a literal "v" and is padded to 9 columns.
                val appVersion: String = String.format("                     v%-9s%n", appVersionNumber)
                // optional blank lines after the bill
                var extraNewLine1 = ""
                var extraNewLine2 = ""
                if(SecurePreferences.getBooleanShared("printExtraNewLine",true)) {
                    extraNewLine1 = "${String.format(" %n")}"
                    extraNewLine2 = "${String.format(" %n")}"
                }
                // This re-reads the same preference. When it is true, the two leading lines built
                // above are sent before the fixed three-line feed; when false, newLine1 and
                // newLine2 are empty and nothing is sent for them.
                if(SecurePreferences.getBooleanShared("printExtraNewLine",true)) {
                    buffer = newLine1.toByteArray(charset = Charsets.UTF_8)
                    // The count passed is the string's char count. It matches the UTF-8 byte count
                    // whenever the line holds only ASCII characters, which is the case for the
                    // separators written here.
                    receiptPrinter.printer.write(buffer, newLine1.length)
                    buffer = newLine2.toByteArray(charset = Charsets.UTF_8)
                    receiptPrinter.printer.write(buffer, newLine2.length)
                }
                // From here the header fields go out in a fixed order: bill, connection, account,
                // meter and category. The printed order is set only by this sequence of writes,
                // not by the order the strings were built in.
                buffer = newLine3.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine3.length)
                buffer = billNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billNo.length)
                buffer = conNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, conNo.length)
                buffer = accountNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, accountNo.length)
                buffer = meterNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, meterNo.length)
                buffer = categoryCode.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, categoryCode.length)

                buffer = contractedLoad.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, contractedLoad.length)
                buffer = supplyType.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, supplyType.length)
                buffer = fromDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fromDate.length)
                buffer = toDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, toDate.length)
                // Thread.sleep blocks the calling thread, not just the coroutine, for 100 ms.
                // These pauses split the stream into groups of a few lines each, so removing or
                // moving them changes how quickly data is pushed to the printer.
                Thread.sleep(100)
                buffer = billedDays.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billedDays.length)
                buffer = billMonth.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billMonth.length)
                buffer = dueDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, dueDate.length)
                buffer = disDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, disDate.length)
                buffer = division.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, division.length)
                buffer = SubDivision.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, SubDivision.length)
                buffer = name.toByteArray(charset = Charsets.UTF_8)
                // Name and address pass buffer.size, the encoded byte count, so every byte of a
                // value with multi-byte UTF-8 characters is sent. The neighbouring lines pass the
                // string's char count instead.
                receiptPrinter.printer.write(buffer, buffer.size)
                buffer = address.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, buffer.size)
                Thread.sleep(100)
                // MF/PF closes the header block. The two line feeds that follow separate it from
                // the meter readings.
                buffer = mfPf.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, mfPf.length)
                buffer = newLine7.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine7.length)
                buffer = currentKwh.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentKwh.length)
                buffer = previousKwh.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, previousKwh.length)
                buffer = consumptionKwh.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, consumptionKwh.length)
                buffer = currentKvah.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentKvah.length)
                buffer = previousKvah.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, previousKvah.length)
                buffer = consumptionKvah.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, consumptionKvah.length)
                // Maximum demand and bill basis end the readings block. In this layout both kWh
                // and kVAh readings are always written, even when their values are empty.
                buffer = maxDemand.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, maxDemand.length)
                buffer = billBasis.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billBasis.length)
                Thread.sleep(100)
                buffer = newLine7.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine7.length)
                // The charges block starts with the energy charge and its rate line, followed by
                // fixed charge, excess demand and electricity duty.
                buffer = energyCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, energyCharge.length)
                buffer = energyChargeRate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, energyChargeRate.length)
                buffer = fixedCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fixedCharge.length)
                buffer = excessDemand.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, excessDemand.length)
                buffer = ed.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, ed.length)
                Thread.sleep(100)
                // In this layout the charges after electricity duty come in the order green cess,
                // provisional adjustment, LPF surcharge, APPS and FPPCA. This differs from the
                // narrower layout, so a change to one layout's order does not carry over to the
                // other.
                buffer = greenCess.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, greenCess.length)
                buffer = provisionalAdjustment.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, provisionalAdjustment.length)
                buffer = lpfSurcharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, lpfSurcharge.length)
                buffer = apps.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, apps.length)
                buffer = fppcaCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fppcaCharge.length)
                Thread.sleep(100)
                // Refund, voltage rebate, solar rebate, other dues and subsidy follow, and they
                // end with the current bill amount.
                buffer = fppcaRebateCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fppcaRebateCharge.length)
                buffer = voltageRebate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, voltageRebate.length)
                buffer = solarRebate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, solarRebate.length)
                buffer = otherDues.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, otherDues.length)
                buffer = gouSubisdy.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, gouSubisdy.length)
                buffer = currentBillAmount.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentBillAmount.length)
                Thread.sleep(100)
                // LPS, previous balance and installment lead up to the total payable amount.
                // Previous payment, payment date and interest on SD follow directly, with no blank
                // line in between.
                buffer = currentLps.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentLps.length)
                buffer = prevBalance.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, prevBalance.length)
                buffer = installmentPlanBill.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, installmentPlanBill.length)
                buffer = totalBillAmount.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, totalBillAmount.length)
                buffer = prevPaid.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, prevPaid.length)
                buffer = paidDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, paidDate.length)
                buffer = intOnSd.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, intOnSd.length)
                Thread.sleep(100)
                // An empty capping value still writes a line separator, so consumers outside the
                // capped supply types get a blank line here.
                buffer = capping.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, capping.length)
                buffer = generalCommonInstruction.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, generalCommonInstruction.length)
                Thread.sleep(100)

                // The separator goes out as raw bytes and the spacer goes through
                // printFormattedText. initialize() is then called before the deposit lines.
                buffer = separatorLine.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, separatorLine.length)
                receiptPrinter.printFormattedText(lineToPrint)
                receiptPrinter.initialize()
                Thread.sleep(100)

                // The deposit block is the connection number, then the required ASD, then the
                // deposited SD, each right-justified in 14 columns.
                buffer = consumer.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, consumer.length)

                buffer = acd.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, acd.length)

                buffer = cd.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, cd.length)

                Thread.sleep(100)
                // Center alignment is requested before the QR code, with sleeps on both sides of
                // the call.
                receiptPrinter.centerAlign()
                Thread.sleep(100)

                val url = qrcData
                // The QR content is qrcData converted with toString().
                receiptPrinter.printQrCode(url.toString())
                // In this layout the version line is written after the QR code and before the next
                // initialize(), so no other alignment command comes between centerAlign and the
                // version text.
                buffer = appVersion.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, appVersion.length)

                // After initialize(), five line feeds and, under printExtraNewLine, two more
                // follow. These are the last text bytes of this layout before the logo.
                receiptPrinter.initialize()
                buffer = newLine9.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine9.length)
                // The same preference that added leading lines also adds these two trailing lines;
                // extraNewLine1 and extraNewLine2 are empty when it is false.
                if(SecurePreferences.getBooleanShared("printExtraNewLine",true)) {
                    buffer = extraNewLine1.toByteArray(charset = Charsets.UTF_8)
                    receiptPrinter.printer.write(buffer, extraNewLine1.length)
                    buffer = extraNewLine2.toByteArray(charset = Charsets.UTF_8)
                    receiptPrinter.printer.write(buffer, extraNewLine2.length)
                }
            }
            else {
                // The narrower layout always starts with five line feeds and has no
                // printExtraNewLine handling. Its labels and widths make lines of about 23
                // characters; for example, "BILL NO   :" is 11 characters, followed by %-12s.
                val newLine3: String = String.format(" %n%n%n%n%n")
                val billNo: String = String.format("BILL NO   :%-12s%n", billNumber)
                // The 9-character label plus a value right-justified in 14 columns gives 23
                // characters; a 10-digit scno, for example, is preceded by 4 spaces.
                val conNo: String = String.format("CONN. NO:%14s%n", scno)
                val accountNo: String = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val meterNo: String = String.format("METER NO  :%-12s%n", meterNumber)
                val categoryCode: String = String.format("CATEGORY  :%-12s%n", categoryCode)
                val contractedLoad: String = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad)
                val supplyType: String = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val fromDate: String = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val toDate: String = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val billedDays: String = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val billMonth: String = String.format("BILL MONTH:%-12s%n", monthYear)
                val dueDate: String = String.format("DUE DATE  :%-12s%n", dueDate)
                val disDate: String = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                // Division and name are cut to 12 characters and subdivision to 11, matching their
                // pad widths. This keeps each of these lines at 23 characters.
                val division: String = String.format("DIVISION  :%-12s%n", division.take(12))
                val SubDivision: String = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                val name: String = String.format("NAME      :%-12s%n", consumerName.take(12))
                val address: String =
                    String.format("ADDRESS   :%-48s%n", address.take(48))
                // MF and PF are padded to 5 and 6 columns here, narrower than in the 30-column
                // layout.
                val mfPf: String = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val newLine7: String = String.format(" %n%n")

                // Readings use a 13-character label and a 10-column right-justified value, making
                // 23 characters per line.
                val currentKwh: String = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val previousKwh: String = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val consumptionKwh: String = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val currentKvah: String = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val prevKvah: String = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val consumptionKvah: String =
                    String.format("CONSUM.KVAH :%10s%n", billedUnitsKvah)
                val maxDemand: String = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val billBasis: String = String.format("BILL BASIS  :%10s%n", billBasis)
                val newLine9: String = String.format(" %n%n%n%n%n")
                // Charges use a 14-character label and a 9-column right-justified amount, making
                // 23 characters per line. An amount longer than 9 characters, such as
                // "1234567.50", widens its line.
                val energyCharge: String = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val energyChargeRate: String = String.format("%-22s%n", energyChargeRate)
                val fixedCharge: String = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                val excessDemand: String = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                val ed: String = String.format("E.D          :%9s%n", electricityDuty)
                val fuelChg = String.format("FUEL CHG     :%9s%n", fuelCharge)

                val apps: String = String.format("APPS         :%9s%n", additionalEC)
                val lpfSurcharge: String = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val provisionalAdjustment: String =
                    String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val greenCess: String = String.format("GREEN CESS   :%9s%n", greenCess)

                val fppcaCharge: String = String.format("FPPCA        :%9s%n", fppSAmt)
                val fppcaRebateCharge: String = String.format("FPPCA(REFUND):%9s%n", fppRAmt)
                val voltageRebate: String = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val otherDues: String = String.format("OTHER DUES   :%9s%n", otherDues)
                val gouSubisdy: String = String.format("GOU SUBSIDY  :%9s%n", gouSubsidy)
                val solarRebate: String = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)

                val currentBillAmount: String =
                    String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val currentLps: String = String.format("CURRENT LPS  :%9s%n", currentLps)
                val prevBalance: String = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val installmentPlanBill: String =
                    String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val totalBillAmount: String = String.format("TOTAL BILL AMT:%9s%n", netPayableAmtPrint)
                val newLine11: String = String.format(" %n")
                val prevPaid: String = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                // The 13-character label with a 10-column value keeps the payment date line at 23
                // characters.
                val paidDate: String = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val intOnSd: String = String.format("INT ON SD    :%9s%n", icdAmount)
                val newLine12: String = String.format(" %n")
                // This is the same capped-supply-type test as in the wider layout, reading
                // this.supplyType for the same shadowing reason. Only two spaces separate the two
                // values here.
                val capping: String = String.format("%s%n", if (this.supplyType.startsWith("0.")
                    || this.supplyType.startsWith("00.") || this.supplyType.startsWith("17.") || this.supplyType.startsWith(
                        "18."
                    )
                ) {
                    "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                } else {
                    ""
                })
                val generalCommonInstruction: String =
                    String.format("%45s%n", commonMessageInBillPrint)
                val lineToPrint: String = String.format("%-48s%n", spacerMessage)
                val newLine13: String = String.format(" %n%n")
                val consumer: String = String.format("CONN. NO:%14s%n", scno)
                val acd: String = String.format("ASD RQD    :%12s%n", acdDepositable)
                val cd: String = String.format("DEPOSITED SD:%10s%n", consumptionDeposit)
                val separatorLine: String = String.format("%30s%n", separatorLine)
                val separatorLine1: String = String.format("%30s%n", this.separatorLine)
                val appVersion: String = String.format("              v%-9s%n", appVersionNumber)


                // Writing starts with the five line feeds; no preference is consulted in this
                // layout.
                buffer = newLine3.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine3.length)
                buffer = billNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billNo.length)
                buffer = conNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, conNo.length)
                buffer = accountNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, accountNo.length)
                buffer = meterNo.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, meterNo.length)
                buffer = categoryCode.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, categoryCode.length)
                buffer = contractedLoad.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, contractedLoad.length)
                // This pause comes after the first seven header lines; the later pauses follow
                // different groupings from those in the wider layout.
                Thread.sleep(100)

                buffer = supplyType.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, supplyType.length)
                buffer = fromDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fromDate.length)
                buffer = toDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, toDate.length)
                buffer = billedDays.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billedDays.length)
                buffer = billMonth.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billMonth.length)
                buffer = dueDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, dueDate.length)
                buffer = disDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, disDate.length)
                buffer = division.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, division.length)
                buffer = SubDivision.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, SubDivision.length)
                buffer = name.toByteArray(charset = Charsets.UTF_8)
                // As in the wider layout, name and address are sent with their encoded byte count
                // rather than their char count.
                receiptPrinter.printer.write(buffer, buffer.size)
                Thread.sleep(100)
                buffer = address.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, buffer.size)
                buffer = mfPf.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, mfPf.length)
                buffer = newLine7.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine7.length)
                buffer = currentKwh.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentKwh.length)
                buffer = previousKwh.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, previousKwh.length)
                buffer = consumptionKwh.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, consumptionKwh.length)
                buffer = currentKvah.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentKvah.length)
                buffer = prevKvah.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, prevKvah.length)
                buffer = consumptionKvah.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, consumptionKvah.length)
                buffer = maxDemand.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, maxDemand.length)
                buffer = billBasis.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, billBasis.length)
                Thread.sleep(100)
                // The two line feeds are reused to separate the readings from the charges.
                buffer = newLine7.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine7.length)
                buffer = energyCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, energyCharge.length)
                buffer = energyChargeRate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, energyChargeRate.length)
                buffer = fixedCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fixedCharge.length)
                buffer = excessDemand.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, excessDemand.length)
                // Here APPS and green cess follow excess demand directly, and electricity duty
                // comes after them, followed by FPPCA, provisional adjustment and LPF surcharge.
                // This order differs from the 30-column layout.
                buffer = apps.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, apps.length)
                buffer = greenCess.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, greenCess.length)
                Thread.sleep(100)
                buffer = ed.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, ed.length)
                buffer = fppcaCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fppcaCharge.length)
                buffer = provisionalAdjustment.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, provisionalAdjustment.length)
                buffer = lpfSurcharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, lpfSurcharge.length)
                Thread.sleep(100)
                buffer = fppcaRebateCharge.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, fppcaRebateCharge.length)
                buffer = voltageRebate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, voltageRebate.length)
                buffer = solarRebate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, solarRebate.length)
                buffer = otherDues.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, otherDues.length)
                buffer = gouSubisdy.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, gouSubisdy.length)
                buffer = currentBillAmount.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentBillAmount.length)
                Thread.sleep(100)
                buffer = currentLps.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, currentLps.length)
                buffer = prevBalance.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, prevBalance.length)
                buffer = installmentPlanBill.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, installmentPlanBill.length)
                Thread.sleep(100)
                // The total is followed directly by previous payment and payment date; no blank
                // line is written between them in this layout.
                buffer = totalBillAmount.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, totalBillAmount.length)
                buffer = prevPaid.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, prevPaid.length)
                buffer = paidDate.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, paidDate.length)
                Thread.sleep(100)
                buffer = intOnSd.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, intOnSd.length)
                buffer = capping.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, capping.length)
                buffer = generalCommonInstruction.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, generalCommonInstruction.length)
                Thread.sleep(100)


                buffer = separatorLine.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, separatorLine.length)
                // The spacer goes through printFormattedText and initialize() follows, before the
                // deposit block, as in the wider layout.
                receiptPrinter.printFormattedText(lineToPrint)
                receiptPrinter.initialize()
                buffer = consumer.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, consumer.length)
                Thread.sleep(100)
                buffer = acd.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, acd.length)
                buffer = cd.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, cd.length)

                // Two back-to-back sleeps give a 200 ms pause before centering and the QR code.
                Thread.sleep(100)
                Thread.sleep(100)
                receiptPrinter.centerAlign()
                val url = qrcData

                receiptPrinter.printQrCode(url.toString())
                // In this layout initialize() runs right after the QR code, before the version
                // line is written. The wider layout writes the version first.
                receiptPrinter.initialize()
                Thread.sleep(100)
                buffer = appVersion.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, appVersion.length)
                // Five closing line feeds end the text; this layout has no trailing extra lines.
                buffer = newLine9.toByteArray(charset = Charsets.UTF_8)
                receiptPrinter.printer.write(buffer, newLine9.length)
            }
            // prints the logo bitmap, if one is available
            if (logoBitmap != null) {
                logoBitmap.toString()
                // The logo is centered and printed dithered after all bill text and closing feeds,
                // for either preprinted layout.
                receiptPrinter.centerAlign()
                receiptPrinter.printBitmapDithered(logoBitmap)
                Thread.sleep(100)
            }
            // This leaves before the plain-paper block and its own logo step. The finally block
            // still closes the connection.
            return
        }
        else {
            // plain paper: the full bill with its header
            val newLine: String = String.format("----------------------%n")
            val heading: String = String.format("   NORTHWIND ENERGY   %n")
            val heading1: String = String.format("     SUPPLY COMPANY   %n")
            val gstin: String = String.format("  GSTN:00AAAAA0000A0Z0%n")
            val line2: String = String.format("----------------------%n")
            val heading2: String = String.format("   ELECTRICITY BILL   %n")
            val line3: String = String.format("----------------------%n")
            // The field lines reuse the narrow widths of the non-V2 preprinted layout. The bill
            // number label here is shorter, so that line is narrower.
            val billNo: String = String.format("BILL NO:%-12s%n", billNumber)
            val conNo: String = String.format("CONN. NO:%14s%n", scno)
            val accountNo: String = String.format("ACCOUNT NO:%-12s%n", accountNumber)
            val meterNo: String = String.format("METER NO  :%-12s%n", meterNumber)
            val categoryCode: String = String.format("CATEGORY  :%-12s%n", categoryCode)
            val contractedLoad: String = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad)
            val supplyType: String = String.format("SUPPLY TYPE:%-12s%n", supplyType)
            val fromDate: String = String.format("FROM DATE :%-12s%n", previousReadingDate)
            val toDate: String = String.format("TO DATE   :%-12s%n", presentReadingDate)
            val billedDays: String = String.format("BILLED DAYS:%-12s%n", billedMonths)
            val billMonth: String = String.format("BILL MONTH:%-12s%n", monthYear)
            val dueDate: String = String.format("DUE DATE  :%-12s%n", dueDate)
            val disDate: String = String.format("DISC. DATE:%-12s%n", disconnectionDate)
            val division: String = String.format("DIVISION  :%-12s%n", division.take(12))
            val SubDivision: String = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
            val name: String = String.format("NAME      :%-12s%n", consumerName.take(12))
            val address: String =
                String.format("ADDRESS   :%-48s%n", address.take(48))
            val mfPf: String = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
            val newLine7: String = String.format(" %n%n")

            val currentKwh: String = String.format("CURRENT KWH :%10s%n", currReadingKwh)
            val previousKwh: String = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
            val consumptionKwh: String = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
            val currentKvah: String = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
            val prevKvah: String = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
            val maxDemand: String = String.format("MAX. DEMAND :%10s%n", maxDemand)
            val billBasis: String = String.format("BILL BASIS  :%10s%n", billBasis)
            // Only three closing line feeds are written on plain paper, against five in both
            // preprinted layouts.
            val newLine9: String = String.format(" %n%n%n")

            val energyCharge: String = String.format("ENERGY CHARGE:%9s%n", energyCharge)
            val energyChargeRate: String = String.format("%-22s%n", energyChargeRate)
            val fixedCharge: String = String.format("FIXED CHARGE :%9s%n", fixedCharge)
            val excessDemand: String = String.format("EXCESS DEMAND:%9s%n", excessDemand)
            val ed: String = String.format("E.D          :%9s%n", electricityDuty)
            val fuelChg: String = String.format("FUEL CHG     :%9s%n", fuelCharge)
            val fppcaRebateCharge: String = String.format("FPPCA(REFUND):%9s%n", fppRAmt)
            val fppcaCharge: String = String.format("FPPCA        :%9s%n", fppSAmt)
            val apps: String = String.format("APPS         :%9s%n", additionalEC)
            val greenCess: String = String.format("GREEN CESS   :%9s%n", greenCess)
            // ht holds the voltage surcharge line and line5 the LPF surcharge line. They are
            // written under those names, not under labels matching their text.
            val ht: String = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
            val line5: String = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
            val otherDues: String = String.format("OTHER DUES   :%9s%n", otherDues)
            val gouSubisdy: String = String.format("GOU SUBSIDY  :%10s%n", gouSubsidy)
            val solarRebate: String = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)

            val provisionalAdjustment: String = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
            val currentBillAmount: String = String.format("CURRENT BILL :%9s%n", currentDueAmount)
            val currentLps: String = String.format("CURRENT LPS  :%9s%n", currentLps)
            val prevBalance: String = String.format("PREV BALANCE :%9s%n", prevBillArrears)
            val installmentPlanBill: String = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
            val totalBillAmount: String = String.format("TOTAL BILL AMT:%9s%n", netPayableAmtPrint)
            val newLine11: String = String.format(" %n")
            val prevPaid: String = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
            val paidDate: String = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
            val intOnSd: String = String.format("INT ON SD    :%9s%n", icdAmount)
            val newLine12: String = String.format(" %n")
            val capping: String = String.format("%s%n", if (this.supplyType.startsWith("0.")
                || this.supplyType.startsWith("00.") || this.supplyType.startsWith("17.") || this.supplyType.startsWith(
                    "18."
                )
            ) {
                "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
            } else {
                ""
            })
            val generalCommonInstruction: String =
                String.format("%45s%n", commonMessageInBillPrint)
            // Unlike the preprinted layouts, the spacer is right-justified in 48 columns here and
            // is later written as raw bytes.
            val lineToPrint: String = String.format("%48s%n", spacerMessage)
            val newLine13: String = String.format(" %n")
            val consumer: String = String.format("CONN. NO:%14s%n", scno)
            val acd: String = String.format("ASD RQD    :%12s%n", acdDepositable)
            val cd: String = String.format("DEPOSITED SD: %10s%n", consumptionDeposit)
            val separatorLine: String = String.format("%30s%n", separatorLine)
            val separatorLine1: String = String.format("%30s%n", this.separatorLine)
            val appVersion: String = String.format("              v%-9s%n", appVersionNumber)
            // The heading block goes out first, in the order rule, two title lines, tax number,
            // rule, bill title, rule. The bill fields follow it.
            buffer = newLine.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, newLine.length)
            buffer = heading.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, heading.length)
            buffer = heading1.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, heading1.length)
            buffer = gstin.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, gstin.length)
            buffer = line2.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, line2.length)
            buffer = heading2.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, heading2.length)
            buffer = line3.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, line3.length)
            buffer = billNo.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, billNo.length)
            buffer = conNo.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, conNo.length)
            buffer = accountNo.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, accountNo.length)
            buffer = meterNo.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, meterNo.length)
            buffer = categoryCode.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, categoryCode.length)
            buffer = contractedLoad.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, contractedLoad.length)
            Thread.sleep(100)
            buffer = supplyType.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, supplyType.length)
            buffer = fromDate.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, fromDate.length)
            buffer = toDate.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, toDate.length)
            buffer = billedDays.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, billedDays.length)
            buffer = billMonth.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, billMonth.length)
            buffer = dueDate.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, dueDate.length)
            buffer = disDate.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, disDate.length)
            buffer = division.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, division.length)
            buffer = SubDivision.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, SubDivision.length)
            buffer = name.toByteArray(charset = Charsets.UTF_8)
            // Name and address are sent with their encoded byte count; the other lines pass their
            // char count.
            receiptPrinter.printer.write(buffer, buffer.size)
            Thread.sleep(100)
            buffer = address.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, buffer.size)
            buffer = mfPf.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, mfPf.length)
            buffer = newLine7.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, newLine7.length)
            buffer = currentKwh.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, currentKwh.length)
            buffer = previousKwh.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, previousKwh.length)
            buffer = consumptionKwh.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, consumptionKwh.length)
            buffer = currentKvah.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, currentKvah.length)
            buffer = prevKvah.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, prevKvah.length)
            buffer = maxDemand.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, maxDemand.length)
            buffer = billBasis.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, billBasis.length)
            // The two line feeds separate readings from charges. No kVAh consumption line is
            // written in this layout.
            buffer = newLine7.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, newLine7.length)
            buffer = energyCharge.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, energyCharge.length)
            buffer = energyChargeRate.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, energyChargeRate.length)
            buffer = fixedCharge.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, fixedCharge.length)
            buffer = excessDemand.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, excessDemand.length)
            Thread.sleep(100)
            // After excess demand and a pause, the order is electricity duty, green cess, APPS,
            // provisional adjustment, LPF surcharge, FPPCA, FPPCA refund, solar rebate, voltage
            // surcharge, other dues, subsidy and current bill.
            buffer = ed.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, ed.length)
            buffer = greenCess.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, greenCess.length)
            buffer = apps.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, apps.length)
            buffer = provisionalAdjustment.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, provisionalAdjustment.length)
            buffer = line5.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, line5.length)
            buffer = fppcaCharge.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, fppcaCharge.length)
            buffer = fppcaRebateCharge.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, fppcaRebateCharge.length)
            buffer = solarRebate.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, solarRebate.length)
            buffer = ht.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, ht.length)
            buffer = otherDues.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, otherDues.length)
            buffer = gouSubisdy.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, gouSubisdy.length)
            buffer = currentBillAmount.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, currentBillAmount.length)
            Thread.sleep(100)
            buffer = currentLps.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, currentLps.length)
            buffer = prevBalance.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, prevBalance.length)
            buffer = installmentPlanBill.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, installmentPlanBill.length)
            buffer = totalBillAmount.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, totalBillAmount.length)
            buffer = newLine11.toByteArray(charset = Charsets.UTF_8)
            // Only this layout writes a blank line between the total amount and the previous
            // payment.
            receiptPrinter.printer.write(buffer, newLine11.length)
            buffer = prevPaid.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, prevPaid.length)
            buffer = paidDate.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, paidDate.length)
            Thread.sleep(100)
            buffer = intOnSd.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, intOnSd.length)
            buffer = newLine12.toByteArray(charset = Charsets.UTF_8)
            // A blank line comes before the capping line; the capping line is itself blank for
            // supply types that are not capped.
            receiptPrinter.printer.write(buffer, newLine12.length)
            buffer = capping.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, capping.length)
            buffer = generalCommonInstruction.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, generalCommonInstruction.length)
            buffer = separatorLine.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, separatorLine.length)
            Thread.sleep(100)
            buffer = lineToPrint.toByteArray(charset = Charsets.UTF_8)
            // The spacer is written as raw bytes here rather than through printFormattedText.
            receiptPrinter.printer.write(buffer, lineToPrint.length)
            Thread.sleep(100)
            buffer = newLine13.toByteArray(charset = Charsets.UTF_8)
            // One line feed separates the spacer from the deposit block.
            receiptPrinter.printer.write(buffer, newLine13.length)
            buffer = consumer.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, consumer.length)
            buffer = acd.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, acd.length)
            buffer = cd.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, cd.length)
            Thread.sleep(100)
            // Center alignment comes before the QR code. initialize() runs after the QR code and
            // before the version line and the three closing feeds.
            receiptPrinter.centerAlign()
            val url = qrcData

            receiptPrinter.printQrCode(url.toString())
            receiptPrinter.initialize()
            buffer = appVersion.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, appVersion.length)
            buffer = newLine9.toByteArray(charset = Charsets.UTF_8)
            receiptPrinter.printer.write(buffer, newLine9.length)
        }
        // prints the logo bitmap, if one is available
        if (logoBitmap != null) {
            logoBitmap.toString()
            // This logo step is reached only on the plain-paper path, after its closing feeds,
            // because the preprinted path has already returned.
            receiptPrinter.centerAlign()
            receiptPrinter.printBitmapDithered(logoBitmap)
            Thread.sleep(100)
        }
        } finally {
        // Closing the connection is the final step, also when a write fails; nothing is written after it.
        btPrinting.close()
        }
    }
}
