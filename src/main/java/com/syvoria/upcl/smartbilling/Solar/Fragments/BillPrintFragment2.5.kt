package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.x_2
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.ui.billprint.BillDataHelper
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

// Builds the printed bill lines and sends them to the connected Bluetooth receipt printer.
class BillPrintFragment2 : x_2() {

private  lateinit var  barcodeBitmap : Bitmap
var logoBitmap:Bitmap? = null
var binding : BillDataHelper? = null
var version = ""
var connectionType = ""
var contractedDemand = ""
var b2bType = ""
var amiMeter = ""
var amiSegment = ""
var billingCycle = ""
var disconnectionStatus = ""
var remarks1 = ""
var remarks2 = ""
var lastPaidDate = ""
var billDueDate = ""
/**
 * lateinit: each of these is read below when the checkbox is ticked, so reading one before it is
 * assigned throws UninitializedPropertyAccessException.
 */
lateinit var contractedLoad : String
lateinit var billedUnitsKvah : String
lateinit var compensation : String
lateinit var groupNo : String
lateinit var firstDate : String
lateinit var firstAmount : String
lateinit var secondDate : String
lateinit var secondAmount : String
lateinit var thirdDate : String
lateinit var thirdAmount : String
// When this is "Y" the additional message line is printed
var additionalMessageFlag = ""
var additionalMessage = ""
   lateinit var billingViewModel : BillingViewModel
   var fromDate = ""
   var toDate = ""
   var blockStatus = ""
    var scTypeCategorySubCategoryDuration =""
  var deviceAddress: String? = null
   /**
    * Must be assigned before printBill3 is called; the toast and the address check read it.
    */
   lateinit var welcomeActivity: Welcome

    /**
     * Prints the bill to the Bluetooth printer at deviceAddress, or opens the printer picker when
     * no address is set yet; in that case nothing is printed.
     */
    fun printBill3() {
        val macAddress = deviceAddress

        // Null and "" are treated alike: no connection is tried, only the picker dialog is shown.
        if (macAddress.isNullOrEmpty()) {
            this.welcomeActivity?.let {
                val helper = BluetoothPrinterHelper(this.S())
                helper.showPrinterListDialog()
            }
        } else {

            Toast.makeText(
                welcomeActivity,
                "Print Request Processing.....",
                Toast.LENGTH_LONG
            ).show()

            var printerBluetooth = BluetoothPrinter()

            printerBluetooth.pause()
            printerBluetooth.connect(macAddress)
            printerBluetooth.pause()

            var receipt = ReceiptPrinter()
            receipt.printer = printerBluetooth

            val prefs = SecurePreferences

            // The text block is built and sent only when the checkbox is ticked; binding must be
            // set before this point or !! throws.
            if (binding!!.printCheckBox.isChecked) {

                var extraSpace1 =""
                var extraSpace2 =""
                // The preference defaults to true, so the extra blank lines are printed until it
                // is explicitly turned off.
                if(prefs.getBooleanShared("printExtraNewLine", true)==true) {
                    extraSpace1 = " %n".format()
                    extraSpace2 = " %n".format()
                }
                var newLine2 = " %n%n".format() //2 NL
                // Width is a minimum: "%18s" pads a 10-char bill number with 8 leading spaces, but
                // a longer value is not cut and pushes the rest of the line right.
                var billNo = "      %18s%n".format(
                    billNumber
                )
                // The trailing %n%n ends the line and leaves one blank line under it; the count of
                // %n at each line's end sets the vertical spacing of the whole bill.
                var scnoxgroupNo = "       %13s     %4s%n%n".format(
                    scno,
                    groupNo
                )
                var accountNo = "        %11s%n".format(
                    accountNumber
                )
                var currentNewLine1 = " %13s       %8s%n".format(
                    presentReadingDate,
                    monthYear
                )
                var previousNewLine2 =  "  %8s        %8s%n".format(
                         previousReadingDate,
                        presentReadingDate
                )
                var billedMonthsLine = "    %4s            %7s%n".format(
                    billedMonths,
                    monthYear
                )
                // take() caps each part so the line never exceeds 2+14+1+12 = 29 chars before the
                // line breaks.
                var divisionLine = "  %14s/%12s%n%n".format(
                    division.take(14),
                    subDivision.take(12)
                )

                var billdues = "    %8s        %8s%n%n".format(
                    dueDate,
                    disconnectionDate
                )
                // Left-justified and cut to 24 chars, so a long name cannot spill onto the next
                // line.
                var consumerName2 = " %-24s%n".format(
                    consumerName.take(24)
                )
                var consumerAddress2 = "  %-59s%n".format(
                    address.take(59)
                )

                var billMonth = " %n%n".format()
                var meterno3 = "    %10s          %5s%n".format(
                    meterNumber,
                    mf
                )
                var meterno32 = "    %10s          %5s%n%n".format(
                    contractedLoad,
                    maxDemand
                )
                var meterno33 = "    %10s          %5s%n".format(
                    categoryCode,
                    supplyType
                )

                var energy = " %n%n".format() //2NL

                // split(".") here is a literal split. "1234.56" prints as "1234" (truncated, not
                // rounded); a value with no dot prints whole.
                var EnergyKVAHsp =
                    "   %-7s[I] %7s[I] %6s%n".format(
                        importPrevRdgKwh.split(".")[0],
                        importPrstRdgKwh.split(".")[0],
                        billedUnitsKwh.split(".")[0]
                    )
                var newLine = " %n".format()
                var EnergyKWHsp =
                    "   %-7s[I] %7s[I] %6s%n%n%n".format(
                        importPrevRdgKvah.split(".")[0],
                        importPrstRdgKvah.split(".")[0],
                        billedUnitsKvah.split(".")[0]
                    )
                // take(4) truncates: "0.987" prints as "0.98".
                var pfmsbillBasis = "       %4s       %3s%n".format(
                    pf.take(4),
                    billBasis
                )

                var newLine5 = " %n%n%n".format() //3NL
                var energyChargeRateone = "%-20s%n".format(
                    energyChargeRate
                )
                var energyChargetwo = "                   %10s%n".format(
                    energyCharge
                )
                var fixedChargefour = "                   %10s%n".format(
                    fixedCharge
                )
                var excessDemandfive = "                   %10s%n%n".format(
                    excessDemand
                )
                // Two right-aligned 6-wide amounts separated by "/", e.g. "   1.5/  2.25".
                var energyChargesosix = "                %6s/%6s%n".format(
                    fppcaSAmt,
                    fppcaRAmt
                )

                var facsix = "                   %10s%n%n".format(
                    electricityDuty
                )
                var electricy = "                   %10s%n%n".format(
                    greenCess
                )
                var seven = "                   %10s%n".format(
                    lpfSurcharge
                )
                var eight = "                   %10s%n%n".format(
                    provisionalAmount
                )
                var arrearrr = "                   %10s%n".format(
                    compensation
                )
                var kasd = "                   %10s%n%n".format(
                    solarWaterRebate
                )
                var ksad = "                   %10s%n".format(
                    otherDues
                )
                var Amount = "                   %10s%n%n".format(
                    currentDueAmount
                )
                var nine = "                   %10s%n".format(
                    prevBillArrears
                )
                var ten = "                   %10s%n%n%n".format(
                    currentLPS
                )
                var eleven = "                   %10s%n%n".format(
                    totalPayableAmount
                )
                var twelve = "                   %10s%n%n%n%n".format(
                    asdInstallment
                )
                var hashLine = "                   %10s%n%n".format(
                    "####"
                )
            var payment ="                   %10s%n%n%n".format(
                lastPaidAmount
            )

                var sdain = " %n".format()
                var thirteen = "   %8s           %7s%n".format(
                    firstDate, firstAmount)
                var fourteen = "   %8s           %7s%n".format(
                    secondDate, secondAmount)

                var fifteen = "   %8s           %7s%n".format(
                    thirdDate,
                    thirdAmount
                )

                // Capping units are shown only for these supply types
                var Capline: String = "%s%n".format(
                    if(supplyType.startsWith("0.")||supplyType.startsWith("00.")||supplyType.startsWith("17.")||supplyType.startsWith("18.")){
                        "   T.CAP:${totalCappingUnits}  R.CAP:${remainingCappingUnits}"
                    }else{""}
                )



                var extraSpace3 =""
                var extraSpace4 =""
                if(prefs.getBooleanShared("printExtraNewLine", true)==true) {
                    extraSpace3 = " %n".format()
                    extraSpace4 = " %n".format()
                }

                var newLine6 = " %n%n%n".format()
                var mestwo = "%-60s%n".format(
                    commonMessageInBillPrint
                )
                var mesone = "%-48s%n".format(
                    additionalMessage
                )
                // Prints the app version as "v" plus the number, right-aligned in a 10-char
                // column.
                var Appversion = "                   %10s%n".format(
                    "v".plus(appVersionNumber)
                )
                var exthree = " %n%n%n".format()

                if(prefs.getBooleanShared("printExtraNewLine", true)==true) {
                    receipt.printer.print(extraSpace1.toByteArray())
                    receipt.printer.print(extraSpace2.toByteArray())
                }
                // The print order fixes where each value lands on the paper; insert or remove
                // lines only with the layout in mind.
                receipt.printer.print(newLine2.toByteArray())
                receipt.printer.print(billNo.toByteArray())
                receipt.printer.print(scnoxgroupNo.toByteArray())
                receipt.printer.print(accountNo.toByteArray())
                receipt.printer.print(currentNewLine1.toByteArray())
                receipt.printer.print(previousNewLine2.toByteArray())
                receipt.printer.print(billedMonthsLine.toByteArray())
                receipt.printer.print(divisionLine.toByteArray())
                // Some lines go through printWithDelay(…, 100) and a 100 ms sleep follows the
                // message; keep these points when adding lines.
                receipt.printer.printWithDelay(billdues.toByteArray(), 100)
                receipt.printer.print(consumerName2.toByteArray())
                receipt.printer.print(consumerAddress2.toByteArray())
                receipt.printer.print(billMonth.toByteArray())
                receipt.printer.print(meterno3.toByteArray())
                receipt.printer.print(meterno32.toByteArray())
                receipt.printer.print(meterno33.toByteArray())
                receipt.printer.print(energy.toByteArray())
               receipt.printer.print(EnergyKVAHsp.toByteArray())
                receipt.printer.print(newLine.toByteArray())
                receipt.printer.print(EnergyKWHsp.toByteArray())
                receipt.printer.print(pfmsbillBasis.toByteArray())
                receipt.printer.print(newLine5.toByteArray())
                receipt.printer.print(energyChargeRateone.toByteArray())
                receipt.printer.print(energyChargetwo.toByteArray())
                receipt.printer.print(fixedChargefour.toByteArray())
                receipt.printer.printWithDelay(excessDemandfive.toByteArray(), 100)
               receipt.printer.print(energyChargesosix.toByteArray())
                receipt.printer.print(facsix.toByteArray())
                receipt.printer.print(electricy.toByteArray())
                receipt.printer.print(seven.toByteArray())
                receipt.printer.print(eight.toByteArray())
                receipt.printer.print(arrearrr.toByteArray())
                receipt.printer.print(kasd.toByteArray())
                receipt.printer.print(ksad.toByteArray())
                receipt.printer.printWithDelay(Amount.toByteArray(), 100)
                receipt.printer.print(nine.toByteArray())
                receipt.printer.print(ten.toByteArray())
                receipt.printer.print(eleven.toByteArray())
                receipt.printer.print(twelve.toByteArray())
                receipt.printer.print(payment.toByteArray())
                receipt.printer.print(thirteen.toByteArray())
                receipt.printer.print(fourteen.toByteArray())
                receipt.printer.printWithDelay(fifteen.toByteArray(), 100)
                receipt.printer.print(Capline.toByteArray())
                // Case-insensitive, so "y" also prints the message. When skipped, the lines after
                // it move up one.
                if (additionalMessageFlag.equals("Y", true)) {
                    receipt.printer.print(mesone.toByteArray())
                }
                Thread.sleep(100)

                receipt.printer.print(Appversion.toByteArray())
                receipt.printer.print(exthree.toByteArray())
                if(prefs.getBooleanShared("printExtraNewLine", true)==true) {
                    receipt.printer.print(extraSpace3.toByteArray())
                    receipt.printer.print(extraSpace4.toByteArray())
                }

                // The logo is printed centred and dithered after all text lines; nothing is
                // printed for it when logoBitmap is null.
                if (logoBitmap != null) {
                    receipt.centerAlign()
                    receipt.printBitmapDithered(logoBitmap!!)
                    Thread.sleep(100)
                }

                printerBluetooth.close()

            }

            if (logoBitmap != null) {
                receipt.centerAlign()
                receipt.printBitmapDithered(logoBitmap!!)
                Thread.sleep(100)
            }

            printerBluetooth.close()
        }
    }

}
