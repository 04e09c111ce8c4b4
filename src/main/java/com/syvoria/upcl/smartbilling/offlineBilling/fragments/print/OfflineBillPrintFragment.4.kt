package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.x_2
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import devices.PrinterService

/**
 * Every lateinit field read by printBill2 must be assigned first. Reading one that is not throws
 * UninitializedPropertyAccessException partway through, after some lines may already have printed.
 */
class OfflineBillPrintFragment : x_2() {
    lateinit var groupNo: String
    lateinit var accountNumber: String
    lateinit var dueDate: String
    lateinit var disconnectionDate: String
    lateinit var dueDateBill1: String
    var logoBitmap: Bitmap? = null
    lateinit var amisuDate2: String
    lateinit var connectionNo: String
    lateinit var companyName: String
    lateinit var preprinted: MaterialRadioButton
    lateinit var consumerName: String
    lateinit var consumerAddress: String
    lateinit var currReadingKwh: String
    lateinit var consumedKwh: String
    lateinit var currReadingKvah: String
    lateinit var previousdueDateBill1: String
    lateinit var renewableGenPer: String
    lateinit var meterRent: String
    lateinit var firstDate: String
    lateinit var firstAmount: String
    lateinit var secondDate: String
    lateinit var secondAmount: String
    lateinit var thirdDate: String
    lateinit var thirdAmount: String
    lateinit var billNumber: String
    lateinit var tariffCap: String
    lateinit var previousAmount: String
    lateinit var additionalEC: String
    lateinit var arrears: String
    lateinit var compensation: String
    lateinit var billBasis: String
    lateinit var contractedLoad: String
    lateinit var categoryCode: String
    lateinit var billRemarks2: String
    lateinit var prevBillArrears: String
    lateinit var lpfSurcharge: String
    var copyFlag: String = ""
    lateinit var printerHandle: PrinterService
    lateinit var printerConfig: BillingViewModel
    var blankLine: String = " "
    var billText: String? = null

    fun printBill2() {
        if (!billText.isNullOrEmpty()) {
            // The toast appears before connecting, so it shows even when the connection or
            // printing later fails.
            Toast.makeText(i(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
            var bluetoothPrinter: BluetoothPrinter
            bluetoothPrinter = BluetoothPrinter()
            bluetoothPrinter.prepare();
            // billText is the argument to connect. A null or empty value never reaches here and
            // goes to the printer list instead.
            bluetoothPrinter.connect(billText)
            bluetoothPrinter.prepare();
            val printer = ReceiptPrinter()
            printer.printer = bluetoothPrinter
            // Only this branch writes the slip and closes the connection. When preprinted is
            // unchecked, nothing is written after connecting.
            if (preprinted.isChecked) {
                val extraNewLine = if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    " %n".format()
                } else {
                    ""
                }
                // Each %n is one line feed, and the "N Lines" notes count them. The total decides
                // where each value lands on the preprinted form, so adding or removing a %n shifts
                // everything below it.
                val line1 = " %n%n".format() // 2 Lines
                val billNumberText = "      %18s%n".format(billNumber) // 1 Line
                val consumerAccountMeter = "        %13s     %4s%n%n".format(
                    scno,
                    groupNo
                ) // 2 Lines
                val accNumber = "        %11s%n".format(accountNumber) // 1 Line

                val readingDate = " %13s       %8s%n".format(
                    presentReadingDate,
                    monthYear
                ) // 1 Line
                val previousReadingDateText =
                    "  %8s        %8s%n".format(previousReadingDate, presentReadingDate) // 1 Line
                val billingDays = "    %4s            %7s%n".format(billedMonths, monthYear) // 1 Line
                // Padding widths do not cut longer values, so take() caps these at 14 and 12
                // characters. Without it, a long name would push the rest of the line out of
                // place.
                val divisionSubdiv = "  %14s/%12s%n%n".format(
                    division.take(14),
                    subDivision.take(12)
                ) // 2 Lines
                val duedatedisconnectionDate =
                    "    %8s        %8s%n%n".format(dueDate, disconnectionDate) // 2 Lines
                // This local shadows the consumerName property for the rest of the block. take(24)
                // keeps it within the 24-wide left-aligned field.
                val consumerName = " %-24s%n".format(consumerName.take(24)) // 1 Line
                val consumerAddressText = "  %-59s%n".format(address.take(59)) // 1 Line
                val additonalCharacterDrop = " %n%n".format() // 2 Lines
                val meterNumber = "    %10s          %5s%n".format(meterNumber, mf) // 1 Line
                val contractLoadMd =
                    "    %10s          %5s%n%n".format(contractedLoad, maxDemand) // 2 Lines
                val Category = "    %10s          %5s%n".format(categoryCode, supplyType) // 1 Line
                val ecepthis = " %n%n".format() // 2 Lines

                // split(".")[0] keeps only the part before the first dot, so "1234.56" prints as
                // "1234". A value with no dot prints whole.
                val unitsConsumed =
                    "       %-7s %7s %6s%n".format(
                        previousReadingKwh.split(".")[0],
                        currReadingKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                val addtonalCharacterDriptwo = " %n".format() // 1 Line
                val kvahUnits =
                    "       %-7s %7s %6s%n%n%n".format(
                        previousReadingKvah.split(".")[0],
                        currReadingKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    ) // 3 Lines
                val multFactor = "       %4s       %3s%n".format(
                    pf.take(4),
                    billBasis
                ) // 1 Line
                val additonalCharacterDriftwo =
                    " %n%n%n".format() // 3 Lines

                val consumerNameRep = "%-20s%n".format(addressLine1)

                val toreplaceAddress1Rep =
                    "                   %10s%n".format(addressLine2) // 1 Line
                val addressLine5 = "                   %10s%n".format(addressLine3) // 1 Line
                val toreplaceAddress6 = "                   %10s%n%n".format(addressLine4) // 2 Lines
                val replaceaddress2 =
                    "                %6s/%6s%n".format(periodFrom, periodTo) // 1 Line
                val replaceaddress = "                   %10s%n%n".format(bankDetail) // 2 Lines
                val greenCess =
                    "                   %10s%n%n".format(greenCess) // 2 Lines
                val greenCessTwo =
                    "                   %10s%n".format(lpfSurcharge) // 1 Line
                val provisionalAmount =
                    "                   %10s%n%n".format(provisionalAmount) // 2 Lines
                val unitRate2 =
                    "                   %10s%n".format(compensation) // 1 Line
                val unitRateTwo =
                    "                   %10s%n%n".format(solarWaterRebate) // 2 Lines
                val vatAmount = "                   %10s%n".format(icdAmount) // 1 Line
                val meterRentone = "                   %10s%n".format(otherDues) // 1 Line
                // This is the only amount line with a printed label. Its value is right-aligned in
                // 10 columns, so "1250.00" prints with three leading spaces.
                val gouSubsidy = "     GOU SUBSIDY:  %10s%n%n".format(gouSubsidy) // 2 Lines
                val multiplicationfactor =
                    "                   %10s%n%n".format(currentDueAmount) // 2 Lines
                val unitrateThree =
                    "                   %10s%n".format(prevBillArrears) // 1 Line
                val unitrateThree2 =
                    "                   %10s%n%n%n".format(currentLPS) // 3 Lines
                // All amounts share the 19-space indent and the %10s field, so a value longer than
                // 10 characters pushes past the column edge.
                val totalAmount = "                   %10s%n%n".format(netPayableAmtPrint) // 2 Lines
                val roundOffRebate =
                    "                   %10s%n%n%n%n%n%n".format(asdInstallment) // 6 Lines
                val totalAmountin = "                   %10s%n%n%n".format(lastPaidAmount) // 3 Lines
                val energyChargesMsg2 = " %n".format()


                val privious = "   %8s           %7s%n".format( // Row #1
                    firstDate, firstAmount
                )
                val present = "   %8s           %7s%n".format( // Row #2
                    secondDate, secondAmount


                )
                val due =
                    "   %8s           %7s%n".format(
                        thirdDate,
                        thirdAmount

                    ) // Row #3

                // Capping units are printed only for these supply types
                val energyChargesMsg = if (supplyType.startsWith("0.")
                    || supplyType.startsWith("00.")
                    || supplyType.startsWith("17.")
                    || supplyType.startsWith("18.")
                ) {
                    val cappingUnits = "   T.CAP:${totalCappingUnits}  R.CAP:${remainingCappingUnits}"
                    val energyChargesMsg ="%s%n".format(
                        cappingUnits
                    )
                    energyChargesMsg
                } else {
                    "%s%n".format(
                        ""
                    )
                }
                val newLine = " %n%n%n".format() // 3 Lines
                val commonMsgRep =
                    "%-60s%n".format(commonMessageInBillPrint) // 1 Line
                val messageGcs =
                    "%-48s%n".format(blankLine) // 1 Line
                // The version prints as "v" followed by appVersionNumber, right-aligned in the
                // same amount column.
                val messageV =
                    "                   %10s%n".format(
                        "v${appVersionNumber}"
                    ) // 1 Line
                val followCap =
                    " %n%n%n".format() // 3 Lines
                val lastLine = if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    " %n".format()
                } else {
                    ""
                }

                var _Bytes: ByteArray?
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    // Strings are padded by character count, while UTF-8 uses more than one byte
                    // for characters outside ASCII. For such text, the byte length can exceed the
                    // padded width.
                    _Bytes = extraNewLine.toByteArray(Charsets.UTF_8)
                    printer.printer?.write(_Bytes)
                    printer.printer?.write(_Bytes)
                }

                _Bytes = line1.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = billNumberText.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = consumerAccountMeter.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = accNumber.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = readingDate.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = previousReadingDateText.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = billingDays.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = divisionSubdiv.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = duedatedisconnectionDate.toByteArray(Charsets.UTF_8)
                // Pauses like this one block the calling thread. Five of them always run, adding
                // 500 ms, plus 100 ms more when a logo is printed.
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = consumerName.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = consumerAddressText.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = additonalCharacterDrop.toByteArray(Charsets.UTF_8)

                printer.printer?.write(_Bytes)


                _Bytes = meterNumber.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = contractLoadMd.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = Category.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = ecepthis.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = unitsConsumed.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = addtonalCharacterDriptwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = kvahUnits.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = multFactor.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = additonalCharacterDriftwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = consumerNameRep.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = toreplaceAddress1Rep.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = addressLine5.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = toreplaceAddress6.toByteArray(Charsets.UTF_8)
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = replaceaddress2.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = replaceaddress.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = greenCess.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = greenCessTwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = provisionalAmount.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                // Writes go out in this order, not the order the strings were declared.
                // unitRateTwo prints before vatAmount, and unitRate2 after meterRentone, so moving
                // a write moves that field on the form.
                _Bytes = unitRateTwo.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = vatAmount.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = meterRentone.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = unitRate2.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = gouSubsidy.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = multiplicationfactor.toByteArray(Charsets.UTF_8)
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = unitrateThree.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = unitrateThree2.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = totalAmount.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = roundOffRebate.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                _Bytes = totalAmountin.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = privious.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = present.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = due.toByteArray(Charsets.UTF_8)
                Thread.sleep(100)
                printer.printer?.write(_Bytes)


                _Bytes = energyChargesMsg.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)

                // Only "Y", in any case, adds this one padded blank line, which pushes every later
                // line down by one. Since copyFlag defaults to "", it is left out unless set.
                if (copyFlag.equals("Y", true)) {
                    _Bytes = messageGcs.toByteArray(Charsets.UTF_8)
                    printer.printer?.write(_Bytes)
                }

                Thread.sleep(100)
                _Bytes = messageV.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                _Bytes = followCap.toByteArray(Charsets.UTF_8)
                printer.printer?.write(_Bytes)


                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    _Bytes = lastLine.toByteArray(Charsets.UTF_8)
                    printer.printer?.write(_Bytes)
                    printer.printer?.write(_Bytes)
                }
                // The logo prints centered, after all text, so it lands below the version line.
                if (logoBitmap != null) {
                    printer.centerAlign()
                    printer.printBitmapDithered(logoBitmap)
                    Thread.sleep(100)
                }
                // close only runs if every write above returned. An exception thrown earlier
                // leaves it uncalled.
                bluetoothPrinter.close()
            }
        } else {
            // Any exception from showing the printer list is swallowed, so a failure there gives
            // the user no message.
            try {
                checkBluetoothAndShowPrinters()
            } catch (ex: Exception) {
            }
        }
    }
}
