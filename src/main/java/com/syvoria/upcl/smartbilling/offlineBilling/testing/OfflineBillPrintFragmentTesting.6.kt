package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.v_2
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.ui.billprint.BillPrintOfflineBinding
import devices.PrinterService
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

// This file is the closing excerpt of the fragment class. It covers the receipt printing flow,
// the setters and getters that feed the receipt, and the view lifecycle callbacks.
// Members of the wider class that this excerpt calls, one signature per line:
//   fun getElectricityDuty(): String
//   fun getEnergyCharge(): String
//   fun getEnergyChargeRate(): String
//   fun getExcessDemand(): String
//   fun getFixedCharge(): String
//   fun getFppRAmt(): String
//   fun getFppSAmt(): String
//   fun getGouSubsidy(): String
//   fun getGreenCess(): String
//   fun getIcdAmount(): String
//   fun getLastPaidAmount(): String
//   fun getLpfSurcharge(): String
//   fun getMaxDemand(): String
//   fun getMeterNumber(): String
//   fun getMf(): String
//   fun getMonthYear(): String
//   fun getNetPayableAmtPrint(): String
//   fun getOtherDues(): String
//   fun getPf(): String
//   fun getPresentReadingDate(): String
//   fun getPrevBillArrears(): String
//   fun getPreviousReadingDate(): String
//   fun getPreviousReadingKvah(): String
//   fun getAccountNumber(): String
//   fun getPreviousReadingKwh(): String
//   fun getProvisionalAmount(): String
//   fun getAddress(): String
//   fun getRemainingCappingUnits(): String
//   fun getAppVersionNumber(): String
//   fun getScno(): String
//   fun getAsdInstallment(): String
//   fun getSolarWaterRebate(): String
//   fun getBillBasis(): String
//   fun getSubDivision(): String
//   fun getBillNumber(): String
//   fun getSupplyType(): String
//   fun getBilledMonths(): String
//   fun getTotalCappingUnits(): String
//   fun getBilledUnitsKvah(): String
//   fun getBilledUnitsKwh(): String
//   fun getCategoryCode(): String
//   fun getCommonMessageInBillPrint(): String
//   fun getConsumerName(): String
//   fun getContractedLoad(): String
//   fun getCurrReadingKvah(): String
//   fun getCurrReadingKwh(): String
//   fun showPrinterSelection()
class OfflineBillPrintFragmentTesting : Fragment() {

    @JvmField
    var binding: BillPrintOfflineBinding? = null

    @JvmField
    var printText: String? = null

    @JvmField
    val fragmentManager: v_2? = null

    lateinit var compensation: String
    lateinit var currentDueAmount: String
    lateinit var currentLPS: String
    lateinit var disconnectionDate: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var firstAmount: String
    lateinit var firstDate: String
    lateinit var groupNo: String
    lateinit var preprinted: MaterialRadioButton
    lateinit var secondAmount: String
    lateinit var secondDate: String
    lateinit var thirdAmount: String
    lateinit var thirdDate: String

    // "Y" enables printing of the extra message line
    @JvmField
    var extraFlag: String = ""

    @JvmField
    var spacer: String = " "

    @JvmField
    var logoBitmap: Bitmap? = null

    @JvmField
    var imageSaver: PrinterService? = null

    @JvmField
    val printServiceConnection = object : androidx.room.x_2 {
    }

    /**
     * Prints only when printText is set, since it is what connect receives; otherwise printer
     * selection opens, any exception from it is dropped, and nothing is printed.
     */
    fun printReceipt() {
        if(printText.isNullOrEmpty()){
            try {
                showPrinterSelection()
            } catch (e: Exception) { }
            return
        }
        // requireContext throws if the fragment is not attached, so call this only while it is
        // added.
        Toast.makeText((requireContext()), "Print Request Processing.....", Toast.LENGTH_LONG).show()
        val btPrinter: BluetoothPrinter = BluetoothPrinter()
        btPrinter.pause()
        btPrinter.connect(printText)
        btPrinter.pause()
        val printer: ReceiptPrinter = ReceiptPrinter()
        printer.printer = btPrinter
        // preprinted and the lateinit strings read below must be assigned before this call, or
        // Kotlin throws UninitializedPropertyAccessException.
        if (preprinted.isChecked) {
            /**Preprinted**/
            var tempNewLine = ""
            var tempNewLineB = ""
            // The preference defaults to true, and it is read again before the top and bottom
            // writes, so both ends get the same two extra blank lines only if it does not change
            // mid-print.
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                tempNewLine = " %n".format()
                tempNewLineB = " %n".format()
            }
            val newLineTemp = " %n%n".format()
            // Fixed field widths place each value in a box on the preprinted form; %Ns pads but
            // never truncates, so longer values push later columns right.
            val billNumber = "      %18s%n".format(getBillNumber())
            val groupNoName = "        %13s     %4s%n%n".format(getScno(), groupNo)
            val accountNo = "        %11s%n".format(getAccountNumber())
            val readingDateBillMonth = " %13s       %8s%n".format(getPresentReadingDate(), getMonthYear())
            val previousCurrReadingDate = "  %8s        %8s%n".format(getPreviousReadingDate(), getPresentReadingDate())
            val billedMonthsMonthYear = "    %4s            %7s%n".format(getBilledMonths(), getMonthYear())
            // take() caps values that can outgrow their box, e.g. a 20-character division prints
            // as its first 14.
            val divisionSubdivision = "  %14s/%12s%n%n".format(division.take(14), getSubDivision().take(12))
            val dueDateCurrDueAmount = "    %8s        %8s%n%n".format(dueDate, disconnectionDate)
            val billedName = " %-24s%n".format(getConsumerName().take(24))
            val billedAddress = "  %-59s%n".format(getAddress().take(59))
            val newLineAfterAddress = " %n%n".format()
            val previousReadKwhB = "    %10s          %5s%n".format(getMeterNumber(), getMf())
            val previousReadKvahB = "    %10s          %5s%n%n".format(getContractedLoad(), getMaxDemand())
            val currentKvahB = "    %10s          %5s%n".format(getCategoryCode(), getSupplyType())
            val currentLpfB = " %n%n".format()
            // split(".") splits on a literal dot, not a regex, so "1234.56" prints as "1234"; a
            // value with no dot prints whole.
            val previousReadKwh = "       %-7s %7s %6s%n".format(getPreviousReadingKwh().split(".")[0], getCurrReadingKwh().split(".")[0], getBilledUnitsKwh().split(".")[0])
            val currReadKvah = " %n".format()
            val previousReadKvah = "       %-7s %7s %6s%n%n%n".format(getPreviousReadingKvah().split(".")[0], getCurrReadingKvah().split(".")[0], getBilledUnitsKvah().split(".")[0])
            // take(4) keeps the first four characters, so "0.9512" prints as "0.95".
            val mpfWithLossLevel = "       %4s       %3s%n".format(getPf().take(4), getBillBasis())
            val mfAvhifwAvhLimit = " %n%n%n".format()
            // Each row's content comes from the getter it formats, not from the variable name; the
            // form is laid out by the order of the writes below.
            val energyCharges = "%-20s%n".format(getEnergyChargeRate())
            val fixedCharges = "                   %10s%n".format(getEnergyCharge())
            val averageElectricityCharge = "                   %10s%n".format(getFixedCharge())
            val unbalanceDemandCharge = "                   %10s%n%n".format(getExcessDemand())
            val otherCharges = "                %6s/%6s%n".format(getFppSAmt(), getFppRAmt())
            val surchargeDelayedPayment = "                   %10s%n%n".format(getElectricityDuty())
            val currentContribution = "                   %10s%n%n".format(getGreenCess())
            val adjustments = "                   %10s%n".format(getLpfSurcharge())
            val tds = "                   %10s%n%n".format(getProvisionalAmount())
            val tdsf = "                   %10s%n".format(compensation)
            val otherRestricted = "                   %10s%n%n".format(getSolarWaterRebate())
            val arrearAmt = "                   %10s%n".format(getIcdAmount())
            val arrearMonths = "                   %10s%n".format(getOtherDues())
            val billedAmount = "     GOU SUBSIDY:  %10s%n%n".format(getGouSubsidy())
            val paymentMessage = "                   %10s%n%n".format(currentDueAmount)
            val totalDues = "                   %10s%n".format(getPrevBillArrears())
            val agreementNumber = "                   %10s%n%n%n".format(currentLPS)
            val fppsFppr = "                   %10s%n%n".format(getNetPayableAmtPrint())
            val zeroBillMessage = "                   %10s%n%n%n%n%n%n".format(getAsdInstallment())
            val amountText = "                   %10s%n%n%n".format(getLastPaidAmount())
            val historyZero = " %n".format()
            val billHistory = "   %8s           %7s%n".format(firstDate, firstAmount)
            val billHistoryTwo = "   %8s           %7s%n".format(secondDate, secondAmount)
            val billHistoryThree = "   %8s           %7s%n".format(thirdDate, thirdAmount)
            val capping =
                "%s%n".format(if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")) "   T.CAP:${getTotalCappingUnits()}  R.CAP:${getRemainingCappingUnits()}" else "")
            val line = " %n%n%n".format()
            val commonMsg = "%-60s%n".format(getCommonMessageInBillPrint())
            // Pads spacer to 48 characters; with the default single space this is a blank line of
            // that width.
            val mobileNo = "%-48s%n".format(spacer)
            val apkVersionNumber = "                   %10s%n".format("v"+getAppVersionNumber())

            val newLineS = " %n%n%n".format()
            // Blank lines added before the header when the preference is on.
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                printer.printer.write(tempNewLine.toByteArray())
                printer.printer.write(tempNewLineB.toByteArray())
            }
            printer.printer.write(newLineTemp.toByteArray())
            printer.printer.write(billNumber.toByteArray())
            printer.printer.write(groupNoName.toByteArray())
            printer.printer.write(accountNo.toByteArray())
            printer.printer.write(readingDateBillMonth.toByteArray())
            printer.printer.write(previousCurrReadingDate.toByteArray())
            printer.printer.write(billedMonthsMonthYear.toByteArray())
            printer.printer.write(divisionSubdivision.toByteArray())
            // The second argument to write appears only on some rows; Thread.sleep(100) below is a
            // separate fixed pause.
            printer.printer.write(dueDateCurrDueAmount.toByteArray(), 100)
            printer.printer.write(billedName.toByteArray())
            printer.printer.write(billedAddress.toByteArray())
            printer.printer.write(newLineAfterAddress.toByteArray())
            printer.printer.write(previousReadKwhB.toByteArray())
            printer.printer.write(previousReadKvahB.toByteArray())
            printer.printer.write(currentKvahB.toByteArray())
            printer.printer.write(currentLpfB.toByteArray())
            printer.printer.write(previousReadKwh.toByteArray())
            printer.printer.write(currReadKvah.toByteArray())
            printer.printer.write(previousReadKvah.toByteArray())
            printer.printer.write(mpfWithLossLevel.toByteArray())
            printer.printer.write(mfAvhifwAvhLimit.toByteArray())
            printer.printer.write(energyCharges.toByteArray())
            printer.printer.write(fixedCharges.toByteArray())
            printer.printer.write(averageElectricityCharge.toByteArray())
            printer.printer.write(unbalanceDemandCharge.toByteArray(), 100)
            printer.printer.write(otherCharges.toByteArray())
            printer.printer.write(surchargeDelayedPayment.toByteArray())
            printer.printer.write(currentContribution.toByteArray())
            printer.printer.write(adjustments.toByteArray())
            printer.printer.write(tds.toByteArray())
            printer.printer.write(otherRestricted.toByteArray())
            printer.printer.write(arrearAmt.toByteArray())
            printer.printer.write(arrearMonths.toByteArray())
            // tdsf is written after arrearMonths even though it is declared earlier, so moving
            // this write moves the compensation value to a different row.
            printer.printer.write(tdsf.toByteArray())
            printer.printer.write(billedAmount.toByteArray())
            printer.printer.write(paymentMessage.toByteArray(), 100)
            printer.printer.write(totalDues.toByteArray())
            printer.printer.write(agreementNumber.toByteArray())
            printer.printer.write(fppsFppr.toByteArray())
            printer.printer.write(zeroBillMessage.toByteArray())
            printer.printer.write(amountText.toByteArray())
            printer.printer.write(billHistory.toByteArray())
            printer.printer.write(billHistoryTwo.toByteArray())
            printer.printer.write(billHistoryThree.toByteArray(), 100)
            printer.printer.write(capping.toByteArray())
            // Matches "Y" ignoring case, so "y" also prints the extra line.
            if (extraFlag.equals("Y", true))
                printer.printer.write(mobileNo.toByteArray())
            Thread.sleep(100)
            printer.printer.write(apkVersionNumber.toByteArray())
            printer.printer.write(newLineS.toByteArray())
            if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                printer.printer.write(tempNewLine.toByteArray())
                printer.printer.write(tempNewLineB.toByteArray())
            }

            // The logo is printed centred after all text rows, and only when a bitmap has been
            // set.
            logoBitmap?.let { bitmap ->
                printer.centerAlign()
                printer.printBitmapDithered(bitmap)
                Thread.sleep(100)
            }
            // Close is reached only on the preprinted path.
            btPrinter.close()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is held for the view's lifetime and cleared in onDestroyView.
        binding = BillPrintOfflineBinding.inflate(inflater, container)

        // The !! cannot fail right after inflate; the cast throws ClassCastException if the layout
        // root is not a ScrollView.
        return binding!!.rootView as ScrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        binding = null
    }

}
