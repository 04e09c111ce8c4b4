/*
 * Sends one bill from BillPreviewFragment to a Bluetooth receipt printer as fixed-width text,
 * followed by a QR code and an optional image. printTextNew connects the printer held in
 * btPrinting and wraps it in a ReceiptPrinter. It then picks one of three layouts: preprinted
 * stationery with the V2 firmware setting, preprinted stationery with any other setting, or plain
 * paper with its own heading. Each layout formats its lines from the fragment's bill fields with
 * String.format and sends most of them as raw bytes through PrinterBase.write. A blank line,
 * centering, the QR code and the image go through ReceiptPrinter helpers instead. Each path that
 * completes closes the printer it connected.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import app.printer.BluetoothPrinter
import app.printer.PrinterBase
import app.printer.ReceiptPrinter
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import kotlin.jvm.internal.Ref

/**
 * The printer sits inside a Ref.ObjectRef, and its element is read both for connect at the start
 * and for close at the end. The function is a suspend function, but every 100 ms pause below uses
 * Thread.sleep, which blocks whichever thread runs it rather than suspending.
 */
internal suspend fun BillPreviewFragment.printTextNew(btPrinting: Ref.ObjectRef<BluetoothPrinter>) {
    // The connection is opened with billData before anything is written, and every later write and
    // helper call reaches this same printer instance.
    btPrinting.element.run { connect(billData) }
    // One printer object is reached two ways from here: printer for raw byte writes, and rcpFinal
    // for the formatted-text, alignment, QR and bitmap helpers.
    val rcpFinal = ReceiptPrinter().apply { printer = btPrinting.element }
    // Each write passes the string's character count as its length. That count matches the size of
    // toByteArray()'s UTF-8 output only while the line holds ASCII characters.
    val printer: PrinterBase = rcpFinal.printer

    // A checked box selects preprinted stationery, where only short labels, values and blank-line
    // spacing are printed, with no heading block. This branch prints its own image, closes the
    // printer and returns, so the shared image block at the end runs only for plain paper.
    if (binding.preprintedCheckBox.isChecked) {
        // These are declared unassigned so the firmware branch can fill them. The same number
        // holds a different line in each layout; for example, s3 is four line feeds in V2 but the
        // connection number otherwise.
        val s1: String
        val s2: String
        var s3: String
        var s4: String
        var s5: String
        var s6: String
        var s7: String
        var s8: String
        var s9: String
        var s10: String
        var s11: String
        var s12: String
        var s13: String
        var s14: String
        var s15: String
        var s16: String
        var s17: String
        var s18: String
        var s19: String
        var s20: String
        var s21: String
        var s22: String
        var s23: String
        var s24: String
        var s25: String
        var s26: String
        var s27: String
        var s28: String
        var s29: String
        var s30: String
        var s31: String
        var s32: String
        var s33: String
        var s34: String
        var s35: String
        var s36: String
        var s37: String
        var s38: String
        var s39: String
        var s40: String
        var s41: String
        var s42: String
        var s43: String
        var s44: String
        var s45: String
        var s46: String
        var s47: String
        var s48: String
        var s49: String
        var s50: String
        var s51: String
        var s52: String
        var s53: String
        var s54: String
        var s55: String
        var s56: String
        var s57: String
        var s58: String
        var s59: String
        var s60: String
        var s61: String
        var s62: String
        // A null from the preference store becomes the text "null" through toString(), so an unset
        // firmware value falls into the narrower non-V2 layout. Only an exact "V2" selects the
        // wide one.
        if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V2") {
            // printExtraNewLine defaults to true, so with no stored value the two leading feeds
            // are printed; when it is false, s1 and s2 are empty. The same key, with the same
            // default, is read again before the writes and before the closing feeds.
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                s1 = " %n".format()
                s2 = " %n".format()
            } else {
                s1 = ""
                s2 = ""
            }
            // A space followed by four platform line separators, giving four feeds before the
            // first field.
            s3 = " %n%n%n%n".format()
            // V2 header lines are 30 columns wide. "BILL NO    :" is 12 characters, and %-18s pads
            // a billNumber such as "12345" with 13 spaces to 18, giving 30. Padding never cuts, so
            // a value longer than its field widens the line.
            s4 = "BILL NO    :%-18s%n".format(billNumber)
            s5 = "CONNECTION NO:%-16s%n".format(scno)
            s6 = "ACCOUNT NO   :%-16s%n".format(accountNumber)
            s7 = "METER NO     :%-16s%n".format(meterNumber)
            s8 = "CATEGORY     :%-16s%n".format(categoryCode)
            // contractedLoad and loadUnit are joined before padding, so the 14-column field holds
            // both together.
            s9 = "CONTRACTED LOAD:%-14s%n".format(contractedLoad + loadUnit)
            s10 = "SUPPLY TYPE  :%-16s%n".format(supplyType)
            s11 = "FROM DATE    :%-16s%n".format(previousReadingDate)
            s12 = "TO DATE      :%-16s%n".format(presentReadingDate)
            s13 = "BILLED DAYS  :%-16s%n".format(billedMonths)
            s14 = "BILL MONTH   :%-16s%n".format(monthYear)
            s15 = "DUE DATE     :%-16s%n".format(dueDate)
            s16 = "DISC. DATE   :%-16s%n".format(disconnectionDate)
            // take(18) trims long names so the line stays at 30 columns, because %-18s pads short
            // values but never shortens long ones. A 25-character division prints only its first
            // 18 characters.
            s17 = "DIVISION   :%-18s%n".format(division.take(18))
            s18 = "SUBDIVISION:%-18s%n".format(subDivision.take(18))
            // The name is cut to 20 characters and then padded to 24, so a 20-character name is
            // followed by 4 spaces after "NAME :".
            s19 = "NAME :%-24s%n".format(consumerName.take(20))
            s20 = "ADDRESS :%-52s%n".format(address.take(52))
            // Both MF and PF are padded to 8 columns. PF's label therefore starts at the same
            // column whenever mf fits in 8 characters.
            s21 = "MF :%-8s       PF :%-8s%n".format(mf, pf)
            s22 = " %n%n".format()
            // Readings are right-justified: a 16-character label plus %14s ends the value at
            // column 30, so "1234.5" gets 8 leading spaces.
            s23 = "CURRENT KWH    :%14s%n".format(currReadingKwh)
            s24 = "PREVIOUS KWH   :%14s%n".format(previousReadingKwh)
            s25 = "CONSUMPTION KWH:%14s%n".format(billedUnitsKwh)
            s26 = "CURRENT KVAH   :%14s%n".format(currReadingKvah)
            s27 = "PREVIOUS KVAH  :%14s%n".format(previousReadingKvah)
            // This label is one character longer than its neighbours, so the field shrinks to 13
            // to keep the value ending at column 30.
            s28 = "CONSUMPTION KVAH:%13s%n".format(billedUnitsKvah)
            s29 = "MAXIMUM DEMAND :%14s%n".format(maxDemand)
            s30 = "BILL BASIS     :%14s%n".format(billBasis)
            s31 = " %n%n".format()
            // Charge lines pair an 18-character label with a 10-column right-justified amount, so
            // these amounts end at column 28.
            s32 = "ENERGY CHARGE(+) :%10s%n".format(energyCharge)
            // energyChargeRate gets a line of its own, left-justified and padded to 30, written
            // directly under the energy charge amount.
            s33 = "%-30s%n".format(energyChargeRate)
            s34 = "FIXED CHARGE(+)  :%10s%n".format(fixedCharge)
            s35 = "EXCESS DEMAND(+) :%10s%n".format(excessDemand)
            s36 = "E.D(+)           :%10s%n".format(electricityDuty)
            s37 = "APPS(+)          :%10s%n".format(additionalEC)
            s38 = "GREEN CESS(+)    :%10s%n".format(greenCess)
            s39 = "LPF SURCHARGE(+) :%10s%n".format(lpfSurcharge)
            s40 = "PROV. AMT ADJ.   :%10s%n".format(provisionalAmount)
            s41 = "FPPCA(+)         :%10s%n".format(fppcaSAmt)
            s42 = "FPPCA(REFUND)(-) :%10s%n".format(fppcaRAmt)
            s43 = "VOLTAGE S/C(-)   :%10s%n".format(voltageSupplyRebate)
            s44 = "SOLAR REBATE(-)  :%10s%n".format(solarWaterRebate)
            s45 = "OTHER DUES(+/-)  :%10s%n".format(otherDues)
            s46 = "GOU SUBSIDY(-)   :%10s%n".format(gouSubsidy)
            s47 = "CURRENT BILL     :%10s%n".format(currentDueAmount)
            s48 = "CURRENT LPS      :%10s%n".format(currentLps)
            s49 = "PREV BALANCE     :%10s%n".format(prevBillArrears)
            s50 = "ASD INSTALLMENT  :%10s%n".format(asdInstallment)
            s51 = "TOTAL BILL AMOUNT:%10s%n".format(totalPayableAmount)
            " %n".format()
            s52 = "PREVIOUS PAYMENT :%10s%n".format(lastPaidAmount)
            s53 = "PAYMENT DATE     :%10s%n".format(lastPaymentDate)
            s54 = "INT ON SD        :%10s%n".format(icdAmount)
            " %n".format()
            // The capping line carries text only for supply types beginning "0.", "00.", "17." or
            // "18."; "00." needs its own test because its second character is not a dot. For
            // example, totalCappingUnits 120 and remainingCappingUnits 30 give "T.CAP:120
            // R.CAP:30". Any other supply type yields an empty string, so "%s%n" still feeds one
            // blank line.
            s55 =
                "%s%n".format(if (supplyType.startsWith("0.") || supplyType.startsWith("00.")
                    || supplyType.startsWith("17.") || supplyType.startsWith("18.")
                ) "T.CAP:" + totalCappingUnits + "    R.CAP:" + remainingCappingUnits
                else "",
                )
            // %50s right-justifies the common message in 50 columns, and a longer message is
            // printed whole.
            s56 = "%50s%n".format(commonMessageInBillPrint)
            // blankLine is padded to 48 columns. It is sent through rcpFinal.printFormattedText
            // rather than a raw write.
            s57 = "%-48s%n".format(blankLine)
            " %n".format()
            // The lines from here to the QR code form the lower block, written after initialize():
            // the connection number, then the ASD and deposit figures.
            s58 = "CONNECTION NO  :%14s%n".format(scno)
            "ACCOUNT NO     :%14s%n".format(accountNumber)
            "Total Bill AMT :%14s%n".format(totalPayableAmount)
            "BILL DATE      :%14s%n".format(blIssueDate)
            "DUE DATE       :%14s%n".format(dueDate)
            s60 = "ASD RQD        :%14s%n".format(asdAmount)
            s61 = "DEPOSITED SD   :%14s%n".format(totalSDAmount)
            s62 = "ADJ. UNIT(KWH) :%14s%n".format(adjKwh)
            // footerNote is right-justified in 30 columns and written as the last line before the
            // blank line.
            val s63 = "%30s%n".format(footerNote)
            "%30s%n".format(footerNote)
            "                     v%-9s%n".format(appVersionNumber)
            val s64: String
            val s65: String
            // The two closing feeds follow the same preference as s1 and s2.
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                s64 = " %n".format()
                s65 = " %n".format()
            } else {
                s64 = ""
                s65 = ""
            }

            // The leading feeds are written only when the preference is true.
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) printer.run {
                write(s1.toByteArray(), s1.length)
                write(s2.toByteArray(), s2.length)
            }

            // The order on paper comes from the order of the writes, not from the variable
            // numbers. s22 is written twice as a separator, GREEN CESS (s38) comes before APPS
            // (s37), and the provisional adjustment (s40) comes before the LPF surcharge (s39).
            printer.run {
                write(s3.toByteArray(), s3.length)
                write(s4.toByteArray(), s4.length)
                write(s5.toByteArray(), s5.length)
                write(s6.toByteArray(), s6.length)
                write(s7.toByteArray(), s7.length)
                write(s8.toByteArray(), s8.length)
                write(s9.toByteArray(), s9.length)
                write(s10.toByteArray(), s10.length)
                write(s11.toByteArray(), s11.length)
                write(s12.toByteArray(), s12.length)
                // Writes go out in batches of roughly seven to ten lines, with a blocking 100 ms
                // pause between batches.
                Thread.sleep(100)
                write(s13.toByteArray(), s13.length)
                write(s14.toByteArray(), s14.length)
                write(s15.toByteArray(), s15.length)
                write(s16.toByteArray(), s16.length)
                write(s17.toByteArray(), s17.length)
                write(s18.toByteArray(), s18.length)
                write(s19.toByteArray(), s19.length)
                write(s20.toByteArray(), s20.length)
                Thread.sleep(100)
                write(s21.toByteArray(), s21.length)
                write(s22.toByteArray(), s22.length)
                write(s23.toByteArray(), s23.length)
                write(s24.toByteArray(), s24.length)
                write(s25.toByteArray(), s25.length)
                write(s26.toByteArray(), s26.length)
                write(s27.toByteArray(), s27.length)
                write(s28.toByteArray(), s28.length)
                write(s29.toByteArray(), s29.length)
                write(s30.toByteArray(), s30.length)
                write(s22.toByteArray(), s22.length)
                write(s32.toByteArray(), s32.length)
                write(s33.toByteArray(), s33.length)
                write(s34.toByteArray(), s34.length)
                write(s35.toByteArray(), s35.length)
                write(s36.toByteArray(), s36.length)
                write(s38.toByteArray(), s38.length)
                write(s37.toByteArray(), s37.length)
                write(s40.toByteArray(), s40.length)
                write(s39.toByteArray(), s39.length)
                Thread.sleep(100)
                write(s41.toByteArray(), s41.length)
                write(s42.toByteArray(), s42.length)
                write(s43.toByteArray(), s43.length)
                write(s44.toByteArray(), s44.length)
                write(s45.toByteArray(), s45.length)
                write(s46.toByteArray(), s46.length)
                write(s47.toByteArray(), s47.length)
                Thread.sleep(100)
                write(s48.toByteArray(), s48.length)
                write(s49.toByteArray(), s49.length)
                write(s50.toByteArray(), s50.length)
                write(s51.toByteArray(), s51.length)
                write(s52.toByteArray(), s52.length)
                write(s53.toByteArray(), s53.length)
                write(s54.toByteArray(), s54.length)
                Thread.sleep(100)
                // The capping line, the common message and footerNote close the upper block.
                write(s55.toByteArray(), s55.length)
                write(s56.toByteArray(), s56.length)
                write(s63.toByteArray(), s63.length)
                Thread.sleep(100)
            }
            // The blank line goes through the ReceiptPrinter helper, and initialize() is called
            // before the lower block is written raw.
            rcpFinal.printFormattedText(s57)
            rcpFinal.initialize()
            printer.run {
                write(s58.toByteArray(), s58.length)
                write(s60.toByteArray(), s60.length)
                write(s61.toByteArray(), s61.length)
                write(s62.toByteArray(), s62.length)
                Thread.sleep(100)
            }
            // Center alignment is set before printQrCode so that it applies to the code, the
            // consumer's link (qrcUrl).
            rcpFinal.centerAlign()
            // If qrcUrl is null, toString() yields the text "null", and that text is what gets
            // encoded.
            rcpFinal.printQrCode(qrcUrl.toString())
            printer.run {
                // s31 (two feeds) follows the QR code, and the two optional feeds come after it
                // only when printExtraNewLine is true.
                write(s31.toByteArray(), s31.length)
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    write(s64.toByteArray(), s64.length)
                    write(s65.toByteArray(), s65.length)
                }
            }
        } else {
            // The non-V2 preprinted layout is about 22 to 23 columns wide. "BILL NO  :" is 10
            // characters, and %-12s brings "12345" to 12, so the line is 22 long.
            s1 = " %n%n%n%n%n".format()
            s2 = "BILL NO  :%-12s%n".format(billNumber)
            // Unlike the left-justified fields around it, the connection number is right-justified
            // in 14 columns after a 9-character label, ending at column 23.
            s3 = "CONN. NO:%14s%n".format(scno)
            s4 = "ACCOUNT NO:%-12s%n".format(accountNumber)
            s5 = "METER NO  :%-12s%n".format(meterNumber)
            s6 = "CATEGORY  :%-12s%n".format(categoryCode)
            // Only 7 columns follow the 16-character label, so a joined load longer than 7
            // characters widens the line.
            s7 = "CONTRACTED LOAD:%-7s%n".format(contractedLoad + loadUnit)
            s8 = "SUPPLY TYPE:%-12s%n".format(supplyType)
            s9 = "FROM DATE :%-12s%n".format(previousReadingDate)
            s10 = "TO DATE   :%-12s%n".format(presentReadingDate)
            s11 = "BILLED DAYS:%-12s%n".format(billedMonths)
            s12 = "BILL MONTH:%-12s%n".format(monthYear)
            s13 = "DUE DATE  :%-12s%n".format(dueDate)
            s14 = "DISC. DATE:%-12s%n".format(disconnectionDate)
            // Division, subdivision and name are trimmed to their field widths (12, 11 and 12)
            // before padding.
            s15 = "DIVISION  :%-12s%n".format(division.take(12))
            s16 = "SUBDIVISION:%-11s%n".format(subDivision.take(11))
            s17 = "NAME      :%-12s%n".format(consumerName.take(12))
            s18 = "ADDRESS   :%-48s%n".format(address.take(48))
            s19 = "MF :%-5s    PF :%-6s%n".format(mf, pf)
            s20 = " %n%n".format()
            // Readings end at column 23: a 13-character label plus %10s.
            s21 = "CURRENT KWH :%10s%n".format(currReadingKwh)
            s22 = "PREV. KWH   :%10s%n".format(previousReadingKwh)
            s23 = "CONSUM.KWH  :%10s%n".format(billedUnitsKwh)
            s24 = "CURRENT KVAH:%10s%n".format(currReadingKvah)
            s25 = "PREV. KVAH  :%10s%n".format(previousReadingKvah)
            s26 = "CONSUM.KVAH :%10s%n".format(billedUnitsKvah)
            s27 = "MAX. DEMAND :%10s%n".format(maxDemand)
            s28 = "BILL BASIS  :%10s%n".format(billBasis)
            // These seven feeds are written only after the QR code in this layout; s20 serves as
            // the separator after BILL BASIS.
            s29 = " %n%n%n%n%n%n%n".format()
            // Amounts end at column 23, and longer labels take narrower fields to keep that edge.
            // "GOU SUBSIDY(-):" is 15 characters with %8s, and "ASD INSTALLMENT:" is 16 with %7s.
            s30 = "ENERGY CHARGE:%9s%n".format(energyCharge)
            s31 = "%-22s%n".format(energyChargeRate)
            s32 = "FIXED CHARGE :%9s%n".format(fixedCharge)
            s33 = "EXCESS DEMAND:%9s%n".format(excessDemand)
            s34 = "E.D          :%9s%n".format(electricityDuty)
            s35 = "APPS         :%9s%n".format(additionalEC)
            s36 = "GREEN CESS   :%9s%n".format(greenCess)
            s37 = "FPPCA        :%9s%n".format(fppcaSAmt)
            s38 = "FPPCA(REFUND):%9s%n".format(fppcaRAmt)
            s39 = "VOLTAGE S/C  :%9s%n".format(voltageSupplyRebate)
            s40 = "LPF SURCHARGE:%9s%n".format(lpfSurcharge)
            s41 = "SOLAR REBATE :%9s%n".format(solarWaterRebate)
            s42 = "OTHER DUES   :%9s%n".format(otherDues)
            s43 = "GOU SUBSIDY(-):%8s%n".format(gouSubsidy)
            s44 = "PROV.AMT ADJ.:%9s%n".format(provisionalAmount)
            s45 = "CURRENT BILL :%9s%n".format(currentDueAmount)
            s46 = "CURRENT LPS  :%9s%n".format(currentLps)
            s47 = "PREV BALANCE :%9s%n".format(prevBillArrears)
            s48 = "ASD INSTALLMENT:%7s%n".format(asdInstallment)
            s49 = "TOTAL BILL AMT:%9s%n".format(totalPayableAmount)
            " %n".format()
            s50 = "PREV PAYMENT :%9s%n".format(lastPaidAmount)
            s51 = "PAYMENT DATE:%10s%n".format(lastPaymentDate)
            s52 = "INT ON SD    :%9s%n".format(icdAmount)
            " %n".format()
            s53 =
                "%s%n".format(if (supplyType.startsWith("0.") || supplyType.startsWith("00.")
                    || supplyType.startsWith("17.") || supplyType.startsWith("18.")
                ) "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                else "",
                )
            // The common message is right-justified in 45 columns here, against 50 in V2.
            s54 = "%45s%n".format(commonMessageInBillPrint)
            s55 = "%-48s%n".format(blankLine)
            " %n%n%n".format()
            s56 = "CONN. NO:%14s%n".format(scno)
            s57 = "ASD RQD    :%12s%n".format(asdAmount)
            s58 = "DEPOSITED SD:%12s%n".format(totalSDAmount)
            s59 = "ADJ. UNIT(KWH) :%12s%n".format(adjKwh)
            s60 = "%30s%n".format(footerNote)
            "%30s%n".format(footerNote)
            "              v%-9s%n".format(appVersionNumber)

            // Write order again sets the printed order. GREEN CESS comes before APPS, PROV.AMT
            // ADJ. (s44) and LPF SURCHARGE (s40) come before the FPPCA lines, and SOLAR REBATE
            // (s41) follows VOLTAGE S/C.
            printer.apply {
                write(s1.toByteArray(), s1.length)
                write(s2.toByteArray(), s2.length)
                write(s3.toByteArray(), s3.length)
                write(s4.toByteArray(), s4.length)
                write(s5.toByteArray(), s5.length)
                write(s6.toByteArray(), s6.length)
                write(s7.toByteArray(), s7.length)
                write(s8.toByteArray(), s8.length)
                write(s9.toByteArray(), s9.length)
                write(s10.toByteArray(), s10.length)
                Thread.sleep(100)
                write(s11.toByteArray(), s11.length)
                write(s12.toByteArray(), s12.length)
                write(s13.toByteArray(), s13.length)
                write(s14.toByteArray(), s14.length)
                write(s15.toByteArray(), s15.length)
                write(s16.toByteArray(), s16.length)
                write(s17.toByteArray(), s17.length)
                write(s18.toByteArray(), s18.length)
                Thread.sleep(100)
                write(s19.toByteArray(), s19.length)
                write(s20.toByteArray(), s20.length)
                write(s21.toByteArray(), s21.length)
                write(s22.toByteArray(), s22.length)
                write(s23.toByteArray(), s23.length)
                write(s24.toByteArray(), s24.length)
                write(s25.toByteArray(), s25.length)
                write(s26.toByteArray(), s26.length)
                write(s27.toByteArray(), s27.length)
                write(s28.toByteArray(), s28.length)
                write(s20.toByteArray(), s20.length)
                write(s30.toByteArray(), s30.length)
                write(s31.toByteArray(), s31.length)
                write(s32.toByteArray(), s32.length)
                write(s33.toByteArray(), s33.length)
                write(s34.toByteArray(), s34.length)
                write(s36.toByteArray(), s36.length)
                write(s35.toByteArray(), s35.length)
                write(s44.toByteArray(), s44.length)
                write(s40.toByteArray(), s40.length)
                Thread.sleep(100)
                write(s37.toByteArray(), s37.length)
                write(s38.toByteArray(), s38.length)
                write(s39.toByteArray(), s39.length)
                write(s41.toByteArray(), s41.length)
                write(s42.toByteArray(), s42.length)
                write(s43.toByteArray(), s43.length)
                write(s45.toByteArray(), s45.length)
                Thread.sleep(100)
                write(s46.toByteArray(), s46.length)
                write(s47.toByteArray(), s47.length)
                write(s48.toByteArray(), s48.length)
                write(s49.toByteArray(), s49.length)
                write(s50.toByteArray(), s50.length)
                write(s51.toByteArray(), s51.length)
                write(s52.toByteArray(), s52.length)
                Thread.sleep(100)
                write(s53.toByteArray(), s53.length)
                write(s54.toByteArray(), s54.length)
                Thread.sleep(100)
                write(s60.toByteArray(), s60.length)
            }
            // The closing sequence matches V2: the blank line goes through the helper, then
            // initialize(), then the connection number, ASD required, deposited SD and adjusted
            // units are written raw.
            rcpFinal.printFormattedText(s55)
            rcpFinal.initialize()
            printer.apply {
                write(s56.toByteArray(), s56.length)
                write(s57.toByteArray(), s57.length)
                write(s58.toByteArray(), s58.length)
                write(s59.toByteArray(), s59.length)
            }
            // The QR code is centered and followed by the seven feeds of s29.
            rcpFinal.centerAlign()
            rcpFinal.printQrCode(qrcUrl.toString())
            printer.write(s29.toByteArray(), s29.length)
        }

        // Optional image, printed centered; it is skipped when logoBitmap2 is null.
        logoBitmap2?.let {
            rcpFinal.centerAlign()
            rcpFinal.printBitmapDithered(it)
            Thread.sleep(100)
        }
        // The preprinted branch closes the printer and returns here, so the image block and close
        // at the end of the function never run a second time for it.
        btPrinting.element.close()
        return
    } else {
        // Plain paper starts with seven fixed heading lines, with dashed rules of 22 characters
        // around the heading text.
        val s1 = "----------------------%n".format()
        val s2 = "   NORTHRIDGE ENERGY  %n".format()
        val s3 = "  UTILITY SERVICES CO %n".format()
        val s4 = "  GSTN:00ABCDE1234F1Z5%n".format()
        val s5 = "----------------------%n".format()
        val s6 = "   ELECTRICITY BILL   %n".format()
        val s7 = "----------------------%n".format()
        val s8 = "BILL NO  :%-12s%n".format(billNumber)
        val s9 = "CONN. NO:%14s%n".format(scno)
        val s10 = "ACCOUNT NO:%-12s%n".format(accountNumber)
        val s11 = "METER NO  :%-12s%n".format(meterNumber)
        val s12 = "CATEGORY  :%-12s%n".format(categoryCode)
        val s13 = "CONTRACTED LOAD:%-7s%n".format(contractedLoad + loadUnit)
        val s14 = "SUPPLY TYPE:%-12s%n".format(supplyType)
        val s15 = "FROM DATE :%-12s%n".format(previousReadingDate)
        val s16 = "TO DATE   :%-12s%n".format(presentReadingDate)
        val s17 = "BILLED DAYS:%-12s%n".format(billedMonths)
        val s18 = "BILL MONTH:%-12s%n".format(monthYear)
        val s19 = "DUE DATE  :%-12s%n".format(dueDate)
        val s20 = "DISC. DATE:%-12s%n".format(disconnectionDate)
        val s21 = "DIVISION  :%-12s%n".format(division.take(12))
        val s22 = "SUBDIVISION:%-11s%n".format(subDivision.take(11))
        val s23 = "NAME      :%-12s%n".format(consumerName.take(12))
        val s24 = "ADDRESS   :%-48s%n".format(address.take(48))
        val s25 = "MF :%-5s    PF :%-6s%n".format(mf, pf)
        val s26 = " %n%n".format()
        // The field lines match the non-V2 preprinted layout, with an extra FUEL CHG line, and the
        // charges are written in declaration order.
        val s27 = "CURRENT KWH :%10s%n".format(currReadingKwh)
        val s28 = "PREV. KWH   :%10s%n".format(previousReadingKwh)
        val s29 = "CONSUM.KWH  :%10s%n".format(billedUnitsKwh)
        val s30 = "CURRENT KVAH:%10s%n".format(currReadingKvah)
        val s31 = "PREV. KVAH  :%10s%n".format(previousReadingKvah)
        val s32 = "CONSUM.KVAH  :%10s%n".format(billedUnitsKvah)
        val s33 = "MAX. DEMAND :%10s%n".format(maxDemand)
        val s34 = "BILL BASIS  :%10s%n".format(billBasis)
        val s35 = " %n%n%n".format()
        val s36 = "ENERGY CHARGE:%9s%n".format(energyCharge)
        val s37 = "%-22s%n".format(energyChargeRate)
        val s38 = "FIXED CHARGE :%9s%n".format(fixedCharge)
        val s39 = "EXCESS DEMAND:%9s%n".format(excessDemand)
        val s40 = "E.D          :%9s%n".format(electricityDuty)
        val s41 = "FUEL CHG     :%9s%n".format(fuelCharge)
        val s42 = "FPPCA(REFUND):%9s%n".format(fppcaRAmt)
        val s43 = "FPPCA        :%9s%n".format(fppcaSAmt)
        val s44 = "APPS         :%9s%n".format(additionalEC)
        val s45 = "GREEN CESS   :%9s%n".format(greenCess)
        val s46 = "VOLTAGE S/C  :%9s%n".format(voltageSupplyRebate)
        val s47 = "LPF SURCHARGE:%9s%n".format(lpfSurcharge)
        val s48 = "OTHER DUES   :%9s%n".format(otherDues)
        val s49 = "GOU SUBSIDY(-):%8s%n".format(gouSubsidy)
        val s50 = "SOLAR REBATE :%9s%n".format(solarWaterRebate)
        val s51 = "PROV.AMT ADJ.:%9s%n".format(provisionalAmount)
        val s52 = "CURRENT BILL :%9s%n".format(currentDueAmount)
        val s53 = "CURRENT LPS  :%9s%n".format(currentLps)
        val s54 = "PREV BALANCE :%9s%n".format(prevBillArrears)
        val s55 = "ASD INSTALLMENT:%7s%n".format(asdInstallment)
        val s56 = "TOTAL BILL AMT:%9s%n".format(totalPayableAmount)
        val s57 = " %n".format()
        val s58 = "PREV PAYMENT :%9s%n".format(lastPaidAmount)
        val s59 = "PAYMENT DATE:%10s%n".format(lastPaymentDate)
        val s60 = "INT ON SD    :%9s%n".format(icdAmount)
        val s61 = " %n".format()
        // The capping rule is the same as in the other layouts, with two spaces before R.CAP.
        val s62 =
            "%s%n".format(if (supplyType.startsWith("0.") || supplyType.startsWith("00.")
                || supplyType.startsWith("17.") || supplyType.startsWith("18.")
            ) "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
            else "",
            )
        val s63 = "%45s%n".format(commonMessageInBillPrint)
        val s64 = "%-48s%n".format(blankLine)
        " %n%n%n".format()
        val s65 = "CONN. NO:%14s%n".format(scno)
        val s66 = "ASD RQD    :%12s%n".format(asdAmount)
        val s67 = "DEPOSITED SD:%12s%n".format(totalSDAmount)
        val s68 = "ADJ. UNIT(KWH):%10s%n".format(adjKwh)
        // footerNote is formatted twice. s69 prints before the blank line, and s70 prints after
        // initialize(), just ahead of the QR code.
        val s69 = "%30s%n".format(footerNote)
        val s70 = "%30s%n".format(footerNote)
        // The version line is 14 spaces, the letter v, then appVersionNumber left-justified in 9
        // columns, so "2.3.1" is followed by 4 spaces.
        val s71 = "              v%-9s%n".format(appVersionNumber)
        // The heading and fields are written in batches separated by blocking 100 ms pauses, and
        // s26 doubles as the separator after BILL BASIS.
        printer.apply {
            write(s1.toByteArray(), s1.length)
            write(s2.toByteArray(), s2.length)
            write(s3.toByteArray(), s3.length)
            write(s4.toByteArray(), s4.length)
            write(s5.toByteArray(), s5.length)
            write(s6.toByteArray(), s6.length)
            write(s7.toByteArray(), s7.length)
            write(s8.toByteArray(), s8.length)
            write(s9.toByteArray(), s9.length)
            write(s10.toByteArray(), s10.length)
            write(s11.toByteArray(), s11.length)
            write(s12.toByteArray(), s12.length)
            write(s13.toByteArray(), s13.length)
            Thread.sleep(100)
            write(s14.toByteArray(), s14.length)
            write(s15.toByteArray(), s15.length)
            write(s16.toByteArray(), s16.length)
            write(s17.toByteArray(), s17.length)
            write(s18.toByteArray(), s18.length)
            write(s19.toByteArray(), s19.length)
            write(s20.toByteArray(), s20.length)
            write(s21.toByteArray(), s21.length)
            write(s22.toByteArray(), s22.length)
            write(s23.toByteArray(), s23.length)
            Thread.sleep(100)
            write(s24.toByteArray(), s24.length)
            write(s25.toByteArray(), s25.length)
            write(s26.toByteArray(), s26.length)
            write(s27.toByteArray(), s27.length)
            write(s28.toByteArray(), s28.length)
            write(s29.toByteArray(), s29.length)
            write(s30.toByteArray(), s30.length)
            write(s31.toByteArray(), s31.length)
            write(s32.toByteArray(), s32.length)
            write(s33.toByteArray(), s33.length)
            write(s34.toByteArray(), s34.length)
            write(s26.toByteArray(), s26.length)
            write(s36.toByteArray(), s36.length)
            write(s37.toByteArray(), s37.length)
            write(s38.toByteArray(), s38.length)
            Thread.sleep(100)
            write(s39.toByteArray(), s39.length)
            write(s40.toByteArray(), s40.length)
            write(s41.toByteArray(), s41.length)
            write(s42.toByteArray(), s42.length)
            write(s43.toByteArray(), s43.length)
            write(s44.toByteArray(), s44.length)
            write(s45.toByteArray(), s45.length)
            write(s46.toByteArray(), s46.length)
            write(s47.toByteArray(), s47.length)
            write(s48.toByteArray(), s48.length)
            write(s49.toByteArray(), s49.length)
            write(s50.toByteArray(), s50.length)
            write(s51.toByteArray(), s51.length)
            write(s52.toByteArray(), s52.length)
            Thread.sleep(100)
            write(s53.toByteArray(), s53.length)
            write(s54.toByteArray(), s54.length)
            write(s55.toByteArray(), s55.length)
            write(s56.toByteArray(), s56.length)
            write(s57.toByteArray(), s57.length)
            write(s58.toByteArray(), s58.length)
            write(s59.toByteArray(), s59.length)
            Thread.sleep(100)
            write(s60.toByteArray(), s60.length)
            write(s61.toByteArray(), s61.length)
            write(s62.toByteArray(), s62.length)
            write(s63.toByteArray(), s63.length)
            Thread.sleep(100)
            write(s69.toByteArray(), s69.length)
        }
        // blankLine goes through the helper, then the lower block follows: the connection number,
        // a pause, ASD required, deposited SD and adjusted units.
        rcpFinal.printFormattedText(s64)
        printer.apply {
            write(s65.toByteArray(), s65.length)
            Thread.sleep(100)
            write(s66.toByteArray(), s66.length)
            write(s67.toByteArray(), s67.length)
            write(s68.toByteArray(), s68.length)
        }
        // Unlike the preprinted layouts, initialize() runs after the lower block, with the second
        // footerNote copy written just before centering.
        rcpFinal.initialize()
        printer.write(s70.toByteArray(), s70.length)
        rcpFinal.centerAlign()
        rcpFinal.printQrCode(qrcUrl.toString())
        // The version line sits under the QR code, followed by the three feeds of s35.
        printer.apply {
            write(s71.toByteArray(), s71.length)
            write(s35.toByteArray(), s35.length)
        }
    }

    // Optional image below the bill, centered; nothing is printed when logoBitmap2 is null.
    logoBitmap2?.let {
        rcpFinal.centerAlign()
        rcpFinal.printBitmapDithered(it)
        Thread.sleep(100)
    }

    // This closes the connection opened at the top; only the plain-paper branch reaches this line.
    btPrinting.element.close()
}
