package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.x_2
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.SecurePreferences

/**
 * Builds the bill as fixed-width text lines and writes them in order to a Bluetooth receipt
 * printer. The stored firmware setting picks between a wider and a narrower layout, and the text
 * is followed by an optional logo.
 */
class BillPrintFragment : x_2() {

    /**
     * Only "Y", compared without case, turns on the demand-violation remark. Any other value,
     * including the default, leaves it out.
     */
    private var dmdViolationFlag: String = ""
    private var qrCodeText: String = ""

    private lateinit var welcomeActivity: Welcome

    private lateinit var toDate: String
    private lateinit var fromDate:String
    private lateinit var blIssueDate: String
    private var totalSdAmount: String = ""

    /**
     * This defaults to a single space, so the violation remark prints as a blank line unless
     * something assigns it first.
     */
    var blankLineForBlDmdVoilation = " "

    private var logoBitmap: Bitmap? = null

    lateinit var connectionNo:String

    private lateinit var accountNumber2: String

    private lateinit var prevBalance :String
    lateinit var mfValue: String
    lateinit var pfValue: String
    private lateinit var previousKwh: String
    private lateinit var previousKvah: String
    private lateinit var currentLps2 : String
    private lateinit var maximumDemand : String
    lateinit var contractedLoadUnit: String
    private lateinit var supplyType2: String

    private lateinit var fuelCharge:String
    private var fppcaRefund: String? = null
    private lateinit var greenCess2:String
    private lateinit var voltageSurcharge: String
    private lateinit var lpfSurcharge2:String
    private lateinit var otherDues2:String
    private lateinit var solarRebate:String
    private lateinit var fixedCharge2:String


    private lateinit var previousPayment:String
    private lateinit var paymentDate:String
    private lateinit var billAmountText:String
    private lateinit var imageView: ImageView
    private lateinit var rCap :String
    private lateinit var subdivision:String

    private lateinit var billDetails : BillingViewModel
    private lateinit var applicationNumber:String
    private lateinit var totalSdAmount2:String
    private lateinit var meterNo2 : String
    lateinit var blIssueDate2:String
    lateinit var dueDate2 : String
    private lateinit var blIssueDate3:String
    private lateinit var dueDate3 : String


    fun printBill()
    {
        // The value passed to connect comes from fppcaRefund. When it is null or empty, nothing is
        // printed and the missing-printer handling runs instead.
        if (!fppcaRefund.isNullOrEmpty()) {
            val bluetoothPrinter = BluetoothPrinter()
            bluetoothPrinter.pause()
            bluetoothPrinter.connect(fppcaRefund)

            bluetoothPrinter.pause()

            val printer = ReceiptPrinter()
            printer.setPrinter(bluetoothPrinter);

            String.format(" %n")

            // If the preference is missing, null.toString() gives the text "null". So anything
            // other than exactly "V2", with the same case, falls through to the narrow layout in
            // the else branch.
            val selectedFirmware = SecurePreferences.getStringShared("selectFirmware", null)

            if (selectedFirmware.toString() == "V2") {
                val newLine =
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        String.format(" %n")
                    } else {
                        ""
                    }

                // %n expands to the platform line separator, which is "\n" on Android. Each " %n"
                // is therefore a single space plus a newline, and this value gives three padded
                // lines at the top.
                val billNoLine = String.format(" %n%n%n")
                // %-16s pads on the right but never truncates, so a longer value widens the line.
                // That is why division, subdivision, name and address are cut with take() first.
                val billNo = String.format("BILL NO      :%-16s%n", getBillNumber())
                val connectionNoLine = String.format("CONNECTION NO:%-14s%n", connectionNo)
                val accountNoLine = String.format("ACCOUNT NO   :%-16s%n", accountNumber)
                val meterNoLine = String.format("METER NO     :%-16s%n", meterNo)
                val categoryCodeLine =
                    String.format("CATEGORY     :%-16s%n", categoryCode)
                val sanctionedLoadLine =
                    String.format("SANCTIONED LOAD:%-16s%n", contractedLoadUnit)
                val supplyTypeLine = String.format("SUPPLY TYPE  :%-16s%n", supplyType)
                val frmDateLine =
                    String.format("FROM DATE    :%-16s%n", previousReadingDate)
                val toDateLine = String.format("TO DATE      :%-16s%n", presentReadingDate)
                val billedDaysLine = String.format("BILLED DAYS  :%-16s%n", billedMonths)
                val billMonthLine = String.format("BILL MONTH   :%-16s%n", monthYear)
                val dueDateLine = String.format("DUE DATE     :%-16s%n", dueDate)
                val discDateLine =
                    String.format("DISC. DATE   :%-16s%n", disconnectionDate)
                // Cutting to 16 and padding to 17 always leaves at least one trailing space. The
                // line is 14 label characters plus 17, which is 31 columns before the newline.
                val divisionLine =
                    String.format("DIVISION     :%-17s%n", division.take(16))
                val subDivisionLine = String.format(
                    "SUBDIVISION  :%-17s%n",
                    subDivision.take(16)
                )
                val nameLine =
                    String.format("NAME         :%-17s%n", consumerName.take(17))
                // The address is cut to 48 and padded to 48, so the line is always 14 + 48 = 62
                // columns however long the address is.
                val addressLine =
                    String.format("ADDRESS      :%-48s%n", address.take(48))

                // The layout is "MF :", 8 columns, 7 spaces, "PF :", 8 columns. The PF label
                // starts at column 20 unless MF is longer than 8 characters.
                val mfPfLine = String.format("MF :%-8s       PF :%-8s%n", mfValue, pfValue)

                val prevBillLine = String.format(" %n%n%n")

                val currReadingLine = String.format(
                    "CURRENT KWH(I/E):%s/%s%n",
                    currentReadingKwh,
                    exportPrstRdgKvah
                )
                val prevReadingLine = String.format(
                    "PREVIOUS KWH(I/E):%s/%s%n",
                    previousReadingKwh,
                    exportPrevRdgKwh
                )

                val currReadingKvahLine = String.format(
                    "CURRENT KVAH(I/E):%s/%s%n",
                    currentReadingKvah,
                    exportPrstRdgKvah
                )
                val prevReadingKvahLine = String.format(
                    "PREVIOUS KVAH(I/E):%s/%s%n",
                    previousReadingKvah,
                    exportPrevRdgKvah
                )
                // %13s right-aligns the value after a 17-character label, so the values in this
                // group end at column 30.
                val consumptionKwhLine =
                    String.format("CONSUMPTION KWH :%13s%n", billedUnitsKwh)

                val maximumDemandLine = String.format("MAXIMUM DEMAND  :%13s%n", maxDemand)
                val billBasisLine = String.format("BILL BASIS     :%13s%n", billBasis)

                val prevNetLine = String.format(" %n%n%n")
                // Each charge line is an 18-character label plus a right-aligned 10-column value,
                // 28 columns in all. Amounts of equal precision therefore line up on the decimal
                // point.
                val energyChargeLine =
                    String.format("ENERGY CHARGE    :%10s%n", energyCharge)
                // The rate text gets its own line, left-aligned and padded to 30 columns.
                val energyChargeRLine =
                    String.format("%-30s%n", energyChargeRate)
                val fixedChargeLine =
                    String.format("FIXED CHARGE     :%10s%n", fixedCharge)

                val excessDemandLine = String.format("EXCESS FIX. CHG  :%10s%n", excessDemand)
                val electricityDutyLine = String.format("E.D              :%10s%n", electricityDuty)
                val fuelChargeLine = String.format("FUEL CHARGE      :%10s%n", fuelCharge)
                val fppcaRefundLine = String.format("FPPCA(REFUND)    :%10s%n", fppcaRAmt)
                val fppcaLine = String.format("FPPCA            :%10s%n", fppcaSAmt)
                val greenCessLine = String.format("GREEN CESS       :%10s%n", greenCess)
                val voltageSurchargeLine = String.format("VOLTAGE S/C      :%10s%n", voltageSupplyRebate)
                val lpfSurchargeLine = String.format("LPF SURCHARGE    :%10s%n", lpfSurcharge)
                val otherDuesLine = String.format("OTHER DUES       :%10s%n", otherDues)
                val solarWaterRebateLine = String.format("SOLAR REBATE     :%10s%n", solarWaterRebate)
                val provAdjLine = String.format("PROV. AMT ADJ.   :%10s%n", provisionalAmount)
                val currentBillLine = String.format("CURRENT BILL     :%10s%n", currentDueAmount)
                val curLpsLine = String.format("CURRENT LPS      :%10s%n", currentLps)
                val arrearPrevBillLine = String.format("APPS             :%10s%n",additionalEC)

                val totalAmountLine = String.format("PREV BALANCE     :%10s%n", prevBillArrears)
                val asdLine = String.format("ASD INSTALLMENT  :%10s%n", asdInstallment)
                val totalLine = String.format("Total BILL AMOUNT:%10s%n", totalPayableAmount)
                val previousPaymentLine = String.format("PREVIOUS PAYMENT :%10s%n", lastPaidAmount)
                val paymentDateLine = String.format("PAYMENT DATE     :%10s%n", lastPaymentDate)


                // The capping units are shown only for supply types starting with "0.", "00.",
                // "17." or "18.". "00." needs its own test because "00.x" does not start with
                // "0.". A null supplyType compares false, and the empty result still prints as a
                // blank line through totalCappingLine.
                val rStringLine = if (supplyType?.startsWith("0.") == true
                    || supplyType?.startsWith("00.") == true
                    || supplyType?.startsWith("17.") == true
                    || supplyType?.startsWith("18.") == true
                ) {
                    "T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
                } else {
                    ""
                }
                val totalCappingLine = String.format("%s%n", rStringLine)
                // The message is right-aligned into 50 columns. A longer message is printed whole.
                val commentLine = String.format("%50s%n", commonMessageInBillPrint)

                // This line is written only when dmdViolationFlag is "Y" in any case. The text
                // comes from blankLineForBlDmdVoilation padded to 48 columns.
                val remarkLine = String.format("%-48s%n", blankLineForBlDmdVoilation)

                val NoticeLine = String.format(" %n%n")
                val conNumberLine = String.format("CONNECTION NO  :%14s%n", connectionNo)
                val accNumberLine = String.format(
                    "ACCOUNT NO     :%14s%n",
                    accountNumber
                )
                val totalAmountLine2 = String.format(
                    "Total Bill AMT :%14s%n",
                    totalPayableAmount
                )
                val billDateLine = String.format(
                    "BILL DATE      :%14s%n",
                    blIssueDate
                )
                val dueDateLine2 = String.format(
                    "DUE DATE       :%14s%n",
                    dueDate
                )
                val asdRequiredLine =
                    String.format("ASD RQD        :%14s%n", asdAmount)
                val depositedLine = String.format(
                    "DEPOSITED SD   :%14s%n",
                    totalSdAmount
                )
                val versionNumberLine =
                    String.format("                     v%-9s%n", appVersionNumber)



                val newLine2 =
                    if (SecurePreferences.getBooleanShared(
                            "printExtraNewLine",
                            true
                        )
                    ) {
                        String.format(" %n")
                    } else {
                        ""
                    }

                val newLine3 =
                    if (SecurePreferences.getBooleanShared(
                            "printExtraNewLine",
                            true
                        )
                    ) {
                        String.format(" %n")
                    } else {
                        ""
                    }



                // When the setting is on, two extra padded lines come before billNoLine, making
                // five leading lines in all.
                if (SecurePreferences.getBooleanShared(
                        "printExtraNewLine",
                        true
                    )
                ) {
                    // newLine is either " \n" (length 2) or empty (length 0), matching the setting
                    // read above.
                    printer.output.write(newLine.toByteArray(), newLine.length)
                    printer.output.write(newLine.toByteArray(), newLine.length)
                }
                // Kotlin's toByteArray encodes as UTF-8, but the count passed is the String
                // length. The two match only while every character is a single byte.
                printer.output.write(billNoLine.toByteArray(), billNoLine.length)
                printer.output.write(billNo.toByteArray(), billNo.length)
                printer.output.write(connectionNoLine.toByteArray(), connectionNoLine.length)
                printer.output.write(accountNoLine.toByteArray(), accountNoLine.length)
                printer.output.write(meterNoLine.toByteArray(), meterNoLine.length)
                printer.output.write(categoryCodeLine.toByteArray(), categoryCodeLine.length)
                printer.output.write(sanctionedLoadLine.toByteArray(), sanctionedLoadLine.length)
                printer.output.write(supplyTypeLine.toByteArray(), supplyTypeLine.length)
                printer.output.write(frmDateLine.toByteArray(), frmDateLine.length)
                // Each sleep blocks the calling thread for 100 ms. The V2 path has five of them
                // and the other path also has five, plus one more after the logo, so a print run
                // blocks for at least half a second on top of the writes themselves.
                Thread.sleep(100)
                printer.output.write(toDateLine.toByteArray(), toDateLine.length)
                printer.output.write(billedDaysLine.toByteArray(), billedDaysLine.length)
                printer.output.write(billMonthLine.toByteArray(), billMonthLine.length)
                printer.output.write(dueDateLine.toByteArray(), dueDateLine.length)
                printer.output.write(discDateLine.toByteArray(), discDateLine.length)
                printer.output.write(divisionLine.toByteArray(), divisionLine.length)
                printer.output.write(subDivisionLine.toByteArray(), subDivisionLine.length)
                printer.output.write(nameLine.toByteArray(), nameLine.length)
                printer.output.write(addressLine.toByteArray(), addressLine.length)
                printer.output.write(mfPfLine.toByteArray(), mfPfLine.length)
                printer.output.write(prevBillLine.toByteArray(), prevBillLine.length)
                printer.output.write(currReadingLine.toByteArray(), currReadingLine.length)
                printer.output.write(prevReadingLine.toByteArray(), prevReadingLine.length)
                printer.output.write(currReadingKvahLine.toByteArray(), currReadingKvahLine.length)
                printer.output.write(prevReadingKvahLine.toByteArray(), prevReadingKvahLine.length)
                Thread.sleep(100)
                // The print order is the order of these write calls, not the order the lines were
                // built in. In V2, maximum demand and bill basis come before consumption.
                printer.output.write(maximumDemandLine.toByteArray(), maximumDemandLine.length)
                printer.output.write(billBasisLine.toByteArray(), billBasisLine.length)
                printer.output.write(consumptionKwhLine.toByteArray(), consumptionKwhLine.length)
                printer.output.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.output.write(energyChargeLine.toByteArray(), energyChargeLine.length)
                printer.output.write(energyChargeRLine.toByteArray(), energyChargeRLine.length)
                printer.output.write(fixedChargeLine.toByteArray(), fixedChargeLine.length)
                Thread.sleep(100)
                printer.output.write(excessDemandLine.toByteArray(), excessDemandLine.length)
                printer.output.write(electricityDutyLine.toByteArray(), electricityDutyLine.length)
                printer.output.write(fuelChargeLine.toByteArray(), fuelChargeLine.length)
                printer.output.write(fppcaRefundLine.toByteArray(), fppcaRefundLine.length)
                printer.output.write(fppcaLine.toByteArray(), fppcaLine.length)
                printer.output.write(greenCessLine.toByteArray(), greenCessLine.length)
                printer.output.write(voltageSurchargeLine.toByteArray(), voltageSurchargeLine.length)
                printer.output.write(lpfSurchargeLine.toByteArray(), lpfSurchargeLine.length)
                printer.output.write(otherDuesLine.toByteArray(), otherDuesLine.length)
                printer.output.write(solarWaterRebateLine.toByteArray(), solarWaterRebateLine.length)
                printer.output.write(provAdjLine.toByteArray(), provAdjLine.length)
                // APPS is written before CURRENT BILL here, even though it was built after the
                // other charge lines.
                printer.output.write(arrearPrevBillLine.toByteArray(), arrearPrevBillLine.length)
                printer.output.write(currentBillLine.toByteArray(), currentBillLine.length)
                printer.output.write(curLpsLine.toByteArray(), curLpsLine.length)
                printer.output.write(totalAmountLine.toByteArray(), totalAmountLine.length)
                printer.output.write(asdLine.toByteArray(), asdLine.length)
                printer.output.write(totalLine.toByteArray(), totalLine.length)
                printer.output.write(previousPaymentLine.toByteArray(), previousPaymentLine.length)
                printer.output.write(paymentDateLine.toByteArray(), paymentDateLine.length)
                Thread.sleep(100)
                // The capping line is always written, as a blank line when the supply type does
                // not qualify, so the layout below it keeps the same position.
                printer.output.write(totalCappingLine.toByteArray(), totalCappingLine.length)
                printer.output.write(commentLine.toByteArray(), commentLine.length)
                if (dmdViolationFlag.equals("Y", ignoreCase = true))
                    printer.output.write(remarkLine.toByteArray(), remarkLine.length)

                Thread.sleep(100)



                // prevNetLine is written again to add three padded lines between the bill body and
                // the lower section.
                printer.output.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.output.write(conNumberLine.toByteArray(), conNumberLine.length)
                printer.output.write(asdRequiredLine.toByteArray(), asdRequiredLine.length)
                printer.output.write(depositedLine.toByteArray(), depositedLine.length)
                // Center alignment is set just before the QR code. The version line that follows
                // carries its own leading spaces for placement.
                printer.centerAlign()
                printer.printQrCode(qrCodeText.toString())
                printer.output.write(versionNumberLine.toByteArray(), versionNumberLine.length)
                printer.output.write(prevNetLine.toByteArray(), prevNetLine.length)
                if (SecurePreferences.getBooleanShared(
                        "printExtraNewLine",
                        true
                    )
                ) {
                    // Two trailing padded lines, matching the two leading ones, are added only
                    // when the same setting is on.
                    printer.output.write(newLine2.toByteArray(), newLine2.length)
                    printer.output.write(newLine3.toByteArray(), newLine3.length)
                }

            } else {
                val billNoLine = String.format(" %n%n%n")
                // The narrow layout uses shorter labels and widths. For example, "BILL NO   :" is
                // 11 characters plus %-12s, giving at least 23 columns.
                val billNo = String.format("BILL NO   :%-12s%n", getBillNumber())
                // Here the connection number is right-aligned in 14 columns after a 9-character
                // label, unlike the left-aligned fields around it.
                val connectionNoLine = String.format("CONN. NO:%14s%n", connectionNo)
                val accountNoLine = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val meterNoLine = String.format("METER NO  :%-12s%n", meterNo)
                val categoryCodeLine =
                    String.format("CATEGORY  :%-12s%n", categoryCode)
                val sanctionedLoadLine =
                    String.format("SANCTIONED LOAD:%-7s%n", contractedLoadUnit)
                val supplyTypeLine = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val frmDateLine =
                    String.format("FROM DATE :%-12s%n", previousReadingDate)
                val toDateLine = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val billedDaysLine = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val billMonthLine = String.format("BILL MONTH:%-12s%n", monthYear)
                val dueDateLine = String.format("DUE DATE  :%-12s%n", dueDate)
                val discDateLine =
                    String.format("DISC. DATE:%-12s%n", disconnectionDate)
                val divisionLine =
                    String.format("DIVISION  :%-12s%n", division.take(12))
                val subDivisionLine = String.format(
                    "SUBDIVISION:%-11s%n",
                    subDivision.take(11)
                )
                val nameLine =
                    String.format("NAME      :%-12s%n", consumerName.take(12))
                // The address is cut to 32 but padded to 36, so this line always ends with at
                // least four spaces. That makes it 11 + 36 = 47 columns.
                val addressLine =
                    String.format("ADDRESS   :%-36s%n", address.take(32))

                // "MF :" plus 5 columns, 4 spaces, "PF :" plus 6 columns comes to 23 columns when
                // both values fit.
                val mfPfLine = String.format("MF :%-5s    PF :%-6s%n", mfValue, pfValue)

                val prevBillLine = String.format(" %n%n%n")

                // Unlike V2, the narrow layout prints only the import readings, right-aligned in
                // 10 columns after a 13-character label.
                val currReadingLine = String.format("CUR KWH(I)  :%10s%n", currentReadingKwh)
                val prevReadingLine = String.format("PREV KWH(I) :%10s%n", previousReadingKwh)

                val currReadingKvahLine =
                    String.format("CUR KVAH(I) :%10s%n", currentReadingKvah)
                val prevReadingKvahLine =
                    String.format("PREV KVAH(I):%10s%n", previousReadingKvah)
                val maximumDemandLine = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val billBasisLine = String.format("BILL BASIS  :%10s%n", billBasis)
                val consumptionKwhLine =
                    String.format("CONSUM. KWH :%8s%n", billedUnitsKwh)

                val prevNetLine = String.format(" %n%n%n")
                val energyChargeLine =
                    String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val energyChargeRLine =
                    String.format("%-22s%n", energyChargeRate)
                val fixedChargeLine =
                    String.format("FIXED CHARGE :%9s%n", fixedCharge)

                val excessDemandLine = String.format("EX. FIX.CHG  :%9s%n", excessDemand)
                val electricityDutyLine = String.format("E.D          :%9s%n", electricityDuty)
                val fuelChargeLine = String.format("FUEL CHG  :%9s%n", fuelCharge)
                val fppcaRefundLine = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val fppcaLine = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val greenCessLine = String.format("GREEN CESS   :%9s%n", greenCess)
                val voltageSurchargeLine = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val lpfSurchargeLine = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val otherDuesLine = String.format("OTHER DUES   :%9s%n", otherDues)
                val solarWaterRebateLine = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val provAdjLine = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val currentBillLine = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val curLpsLine = String.format("CURRENT LPS  :%9s%n", currentLps)
                val arrearPrevBillLine = String.format("APPS         :%9s%n",additionalEC)

                val totalAmountLine = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                // The longer label is offset by a 7-column value, so "ASD INSTALLMENT:" plus 7
                // still ends at column 23 like the other charge lines.
                val asdLine = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val totalLine =
                    String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val previousPaymentLine =
                    String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val paymentDateLine =
                    String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val rStringLine = if (supplyType?.startsWith("0.") == true
                    || supplyType?.startsWith("00.") == true
                    || supplyType?.startsWith("17.") == true
                    || supplyType?.startsWith("18.") == true
                ) {
                    "T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
                } else {
                    ""
                }
                val totalCappingLine = String.format("%s%n", rStringLine)
                // The message is right-aligned into 45 columns. The V2 layout uses 50.
                val commentLine = String.format("%45s%n", commonMessageInBillPrint)

                // The remark is padded to 46 columns, and like V2 it is written only for a "Y"
                // flag.
                val remarkLine = String.format("%-46s%n", blankLineForBlDmdVoilation)

                val NoticeLine = String.format(" %n%n")
                val conNumberLine = String.format("CONN. NO:%14s%n", connectionNo)
                val accNumberLine = String.format(
                    "ACCOUNT NO:%12s%n",
                    accountNumber
                )
                val totalAmountLine2 = String.format(
                    "T.Bill AMT:%12s%n",
                    totalPayableAmount
                )
                val billDateLine = String.format(
                    "BILL DATE  :%12s%n",
                    blIssueDate
                )
                val dueDateLine2 = String.format(
                    "DUE DATE   :%12s%n",
                    dueDate
                )
                val asdRequiredLine =
                    String.format("ASD RQD    :%12s%n", asdAmount)
                val depositedLine = String.format(
                    "DEPOSITED SD :%9s%n",
                    totalSdAmount
                )
                val versionNumberLine =
                    String.format("              v%-9s%n", appVersionNumber)

                printer.output.write(billNoLine.toByteArray(), billNoLine.length)
                printer.output.write(billNo.toByteArray(), billNo.length)
                printer.output.write(connectionNoLine.toByteArray(), connectionNoLine.length)
                printer.output.write(accountNoLine.toByteArray(), accountNoLine.length)
                printer.output.write(meterNoLine.toByteArray(), meterNoLine.length)
                printer.output.write(categoryCodeLine.toByteArray(), categoryCodeLine.length)
                printer.output.write(sanctionedLoadLine.toByteArray(), sanctionedLoadLine.length)
                // In this layout the sleeps fall at different points than in V2, splitting the
                // stream after the load line, the address, fixed charge, provisional adjustment
                // and the capping line.
                Thread.sleep(100)
                printer.output.write(supplyTypeLine.toByteArray(), supplyTypeLine.length)
                printer.output.write(frmDateLine.toByteArray(), frmDateLine.length)
                printer.output.write(toDateLine.toByteArray(), toDateLine.length)
                printer.output.write(billedDaysLine.toByteArray(), billedDaysLine.length)
                printer.output.write(billMonthLine.toByteArray(), billMonthLine.length)
                printer.output.write(dueDateLine.toByteArray(), dueDateLine.length)
                printer.output.write(discDateLine.toByteArray(), discDateLine.length)
                printer.output.write(divisionLine.toByteArray(), divisionLine.length)
                printer.output.write(subDivisionLine.toByteArray(), subDivisionLine.length)
                printer.output.write(nameLine.toByteArray(), nameLine.length)
                printer.output.write(addressLine.toByteArray(), addressLine.length)
                Thread.sleep(100)
                printer.output.write(mfPfLine.toByteArray(), mfPfLine.length)
                printer.output.write(prevBillLine.toByteArray(), prevBillLine.length)
                printer.output.write(currReadingLine.toByteArray(), currReadingLine.length)
                printer.output.write(prevReadingLine.toByteArray(), prevReadingLine.length)
                printer.output.write(currReadingKvahLine.toByteArray(), currReadingKvahLine.length)
                printer.output.write(prevReadingKvahLine.toByteArray(), prevReadingKvahLine.length)
                printer.output.write(maximumDemandLine.toByteArray(), maximumDemandLine.length)
                printer.output.write(billBasisLine.toByteArray(), billBasisLine.length)
                printer.output.write(consumptionKwhLine.toByteArray(), consumptionKwhLine.length)
                printer.output.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.output.write(energyChargeLine.toByteArray(), energyChargeLine.length)
                printer.output.write(energyChargeRLine.toByteArray(), energyChargeRLine.length)
                printer.output.write(fixedChargeLine.toByteArray(), fixedChargeLine.length)
                Thread.sleep(100)
                printer.output.write(excessDemandLine.toByteArray(), excessDemandLine.length)
                printer.output.write(electricityDutyLine.toByteArray(), electricityDutyLine.length)
                printer.output.write(fuelChargeLine.toByteArray(), fuelChargeLine.length)
                printer.output.write(fppcaRefundLine.toByteArray(), fppcaRefundLine.length)
                printer.output.write(fppcaLine.toByteArray(), fppcaLine.length)
                printer.output.write(greenCessLine.toByteArray(), greenCessLine.length)
                printer.output.write(voltageSurchargeLine.toByteArray(), voltageSurchargeLine.length)
                printer.output.write(lpfSurchargeLine.toByteArray(), lpfSurchargeLine.length)
                printer.output.write(otherDuesLine.toByteArray(), otherDuesLine.length)
                printer.output.write(solarWaterRebateLine.toByteArray(), solarWaterRebateLine.length)
                printer.output.write(provAdjLine.toByteArray(), provAdjLine.length)
                Thread.sleep(100)
                printer.output.write(arrearPrevBillLine.toByteArray(), arrearPrevBillLine.length)
                printer.output.write(currentBillLine.toByteArray(), currentBillLine.length)
                printer.output.write(curLpsLine.toByteArray(), curLpsLine.length)
                printer.output.write(totalAmountLine.toByteArray(), totalAmountLine.length)
                printer.output.write(asdLine.toByteArray(), asdLine.length)
                printer.output.write(totalLine.toByteArray(), totalLine.length)
                printer.output.write(previousPaymentLine.toByteArray(), previousPaymentLine.length)
                printer.output.write(paymentDateLine.toByteArray(), paymentDateLine.length)
                // Here the capping line is written before the sleep, and the message follows after
                // it.
                printer.output.write(totalCappingLine.toByteArray(), totalCappingLine.length)
                Thread.sleep(100)
                printer.output.write(commentLine.toByteArray(), commentLine.length)
                if (dmdViolationFlag.equals("Y", ignoreCase = true))
                    printer.output.write(remarkLine.toByteArray(), remarkLine.length)

                // Three padded lines separate the bill body from the lower section, as in V2.
                printer.output.write(prevNetLine.toByteArray(), prevNetLine.length)
                printer.output.write(conNumberLine.toByteArray(), conNumberLine.length)
                printer.output.write(asdRequiredLine.toByteArray(), asdRequiredLine.length)
                printer.output.write(depositedLine.toByteArray(), depositedLine.length)
                // The QR code is printed after center alignment is set. The version line below
                // carries its own leading spaces.
                printer.centerAlign()
                printer.printQrCode(qrCodeText.toString())

                printer.output.write(versionNumberLine.toByteArray(), versionNumberLine.length)
                printer.output.write(prevNetLine.toByteArray(), prevNetLine.length)
            }
            // The logo is optional and is printed centered after all text in both layouts. Without
            // a bitmap nothing is added.
            logoBitmap?.let { bitmap ->
                printer.centerAlign()
                printer.printBitmapDithered(bitmap)
                // This pause follows the dithered bitmap before the link is closed.
                Thread.sleep(100)
            }
            // The connection is closed only after every line and the logo have been written.
            bluetoothPrinter.close()
        }else{
            // With no printer value, the missing-printer handling runs first and the printer list
            // is shown after it.
            handleMissingPrinter()
            showPrinterList()
        }


    }

    

}
