package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.x_2
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter

/**
 * Builds a fixed-width text receipt for a bill and sends it row by row to a Bluetooth printer. The
 * lateinit fields loadUnit, fuelCharge, voltageSupplyRebate, blIssueDate and asdAmount are read
 * while the rows are built. Each must be set before printBill runs, or it throws
 * UninitializedPropertyAccessException.
 */
class BillPrintFragment2 : x_2() {

    private val billingViewModel: BillingViewModel= BillingViewModel()
    private var demandExceeded: String? = null
    private lateinit var fromDate:String
    private lateinit var toDate:String
    private lateinit var billedUnitsKvah: String
    private lateinit var billMonth: String
    private lateinit var blIssueDate:String
    private lateinit var dueDate: String

    private lateinit var subdivision:String
    private lateinit var energyCharge:String
    private lateinit var fixedCharge:String
    private lateinit var rCap:String
    private var blankText: String? = null
    private lateinit var tCap:String
    private lateinit var accountNumber: String
    private var consumerAddress: String? = null
    private lateinit var billBasis: String
    private lateinit var connectionNo:String
    private lateinit var loadUnit: String
    private lateinit var contractedLoad: String
    private lateinit var powerFactor: String
    private lateinit var addressLine:String
    private lateinit var billingPeriod:String
    private lateinit var voltageSupplyRebate: String
    private lateinit var asdAmount:String
    private lateinit var fuelCharge: String
    private var logoBitmap: Bitmap? = null
    private var qrBitmap: Bitmap? = null
    private var welcomeActivity: Welcome? = null
    /**
     * Throws NullPointerException while welcomeActivity is null. Both the Toast and the picker
     * path depend on it being set.
     */
    private fun getWelcomeActivity(): Welcome = welcomeActivity!!

    /**
     * Read once when the fragment is constructed, so a printer saved later is only seen after this
     * var is reassigned. An empty string is treated the same as no address.
     */
    var deviceAddress=SecurePreferences.getStringShared("deviceAddress",null)

    /**
     * Prints the bill over the saved Bluetooth address, or opens the printer picker when none is
     * saved. It connects, writes and sleeps on the calling thread, so it blocks until the whole
     * receipt and logo are sent.
     */
    fun printBill()
    {
        if (!deviceAddress.isNullOrEmpty()) {
                Toast.makeText(getWelcomeActivity(), "Print Request Processing.....", Toast.LENGTH_LONG).show()
                val mPrinter = BluetoothPrinter()
                // pause() runs both before and after connect, so the connect sits between two
                // waits; keep that order when moving these lines.
                mPrinter.pause()

                mPrinter.connect(deviceAddress)
                mPrinter.pause()

                val mPrint = ReceiptPrinter()
                mPrint.setPrinter(mPrinter)

                // A space followed by a line break, giving one separator row. %n expands to the
                // platform line separator, a single \n on Android.
                val DA = String.format(" %n")
                val preferences = SecurePreferences

                // Only the exact value "V2" selects the wider layout. Any other value takes the
                // narrower one, including an unset key turned into the text "null".
                if (preferences.getStringShared("selectFirmware", null)
                        .toString() == "V2"
                ) {

                    var preDA = ""

                    var postDA = ""

                    // The flag defaults to true, so a missing key prints the extra leading rows.
                    if (preferences.getBooleanShared("printExtraNewLine", true)) {
                        preDA = String.format(" %n")
                        postDA = String.format(" %n")
                    }
                    // V2 rows target about 30 columns: a 14-character label plus a value padded to
                    // 16, e.g. "BILL NO      :" + "1234" + 12 spaces. A value longer than 16
                    // widens the row rather than being cut.
                    val billNo =  String.format("BILL NO      :%-16s%n", getBillNumber())
                    val connectionNo=String.format("CONNECTION NO:%-14s%n",getScno())
                    val accountNo=String.format("ACCOUNT NO   :%-16s%n",getAccountNumber())
                    val meterNo = String.format("METER NO     :%-16s%n",getMeterNumber())
                    val category = String.format("CATEGORY     :%-16s%n",getCategoryCode())
                    val contractedLoad = String.format("CONTRACTED LOAD:%-16s%n", loadUnit)
                    val supply = String.format("SUPPLY TYPE  :%-16s%n",getSupplyType())
                    val fromDate = String.format("FROM DATE    :%-16s%n",getPreviousReadingDate())
                    val toDate = String.format("TO DATE      :%-16s%n",getPresentReadingDate())
                    val billedDays= String.format("BILLED DAYS  :%-16s%n",getBilledMonths())
                    val billMonth = String.format("BILL MONTH   :%-16s%n",getMonthYear())
                    val dueDate = String.format("DUE DATE     :%-16s%n",getDueDate())
                    val distDate = String.format("DISC. DATE   :%-16s%n",getDisconnectionDate())
                    // take() does the truncation that the format width cannot, because %-17s only
                    // pads. A 20-character division name keeps 16 characters, and %-17s adds one
                    // space, giving 14 + 17 = 31 columns.
                    val division = String.format("DIVISION     :%-17s%n",getDivision().take(16))
                    val subdivision = String.format("SUBDIVISION  :%-17s%n",getSubDivision().take(16))
                    val consumerName = String.format("NAME         :%-17s%n",getConsumerName().take(17))
                    val address =  String.format("ADDRESS      :%-48s%n",getAddress().take(48))
                    val mfPf = String.format("MF :%-8s       PF :%-8s%n", getMf(),getPf())
                    val preDARowBlank2 = String.format(" %n%n%n")
                    val curReadingKWH = String.format("CURRENT KWH(I/E):%s/%s%n",getImportPrstRdgKwh(), getExportPrstRdgKwh())
                    val prevReadingKWH = String.format("PREVIOUS KWH(I/E):%s/%s%n",getImportPrevRdgKwh(), getExportPrevRdgKwh())
                    val curReadingKVAH = String.format("CURRENT KVAH(I/E):%s/%s%n",getImportPrstRdgKvah(), getExportPrstRdgKwh())
                    val prevReadingKVAH = String.format("PREVIOUS KVAH(I/E):%s/%s%n", getImportPrevRdgKvah(), getExportPrevRdgKvah())
                    val multiplicationFactor = String.format("MAXIMUM DEMAND  :%13s%n",getMaxDemand())
                    val pf = String.format("BILL BASIS     :%13s%n", getBillBasis())
                    val billStatus = String.format("CONSUMPTION KWH :%13s%n",getBilledUnitsKwh())
                    val preDARowBlank3 = String.format(" %n%n%n")
                    // Amounts are right-aligned in 10 columns after an 18-character label, so
                    // values with the same number of decimals line up. For example, "1234.50" is
                    // preceded by three spaces.
                    val energyCharge = String.format("ENERGY CHARGE    :%10s%n",getEnergyCharge())
                    val ecRate=String.format("%-30s%n",getEnergyChargeRate())
                    val fixedCharge = String.format("FIXED CHARGE     :%10s%n", getFixedCharge())
                    val excessDemand = String.format("EXCESS FIX. CHG  :%10s%n", getExcessDemand())
                    val electricityDuty = String.format("E.D              :%10s%n",getElectricityDuty())
                    // The fuelCharge passed here is the class property, because a local is not in
                    // scope inside its own initializer. The same holds for every other local in
                    // this method that reuses a property name.
                    val fuelCharge = String.format("FUEL CHARGE      :%10s%n",fuelCharge)
                    val fppcaR = String.format("FPPCA(REFUND)    :%10s%n",getFppcaRAmt())
                    val fppcaS = String.format("FPPCA            :%10s%n",getFppcaSAmt())
                    val greenCess = String.format("GREEN CESS       :%10s%n",getGreenCess())
                    val voltageSupply = String.format("VOLTAGE S/C      :%10s%n",voltageSupplyRebate)
                    val lpfSurcharge = String.format("LPF SURCHARGE    :%10s%n",getLpfSurcharge())
                    val otherDues = String.format("OTHER DUES       :%10s%n",getOtherDues())
                    val solarWaterRebate = String.format("SOLAR REBATE     :%10s%n", getSolarWaterRebate())
                    val provisionalAmount = String.format("PROV. AMT ADJ.   :%10s%n", getProvisionalAmount())
                    val currentDue = String.format("CURRENT BILL     :%10s%n",getCurrentDueAmount())
                    val currentLPS = String.format("CURRENT LPS      :%10s%n",getCurrentLPS())
                    val apps = String.format("APPS             :%10s%n", getAdditionalEC())

                    val previousDue = String.format("PREV BALANCE     :%10s%n",getPrevBillArrears())
                    val asdInstallment = String.format("ASD INSTALLMENT  :%10s%n",getAsdInstallment())
                    val totalPayable = String.format("Total BILL AMOUNT:%10s%n",getTotalPayableAmount())
                    val lastPayment = String.format("PREVIOUS PAYMENT :%10s%n",getLastPaidAmount())
                    val lastPaymentDate = String.format("PAYMENT DATE     :%10s%n",getLastPaymentDate())
                    // Only supply types starting with "0.", "00.", "17." or "18." get the capping
                    // line; for example, "17.2" prints "T.CAP:<total>  R.CAP:<remaining>". All
                    // others still emit a line break, so the row count stays the same.
                    val tCapRCap = String.format("%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")) "T.CAP:"+getTotalCappingUnits()+"  R.CAP:"+getRemainingCappingUnits()
                        else "")
                    // Right-aligns the message in 50 columns. A longer message is printed in full
                    // and runs past that width.
                    val consumerNameReserve = String.format("%50s%n",getCommonMessageInBillPrint())
                    val consumerAdd = String.format("%-48s%n",consumerAddress)
                    val preDARowBlank4 = String.format(" %n%n")
                    val connectionNoBot = String.format("CONNECTION NO  :%14s%n", getScno())
                    val accountNoBot = String.format("ACCOUNT NO     :%14s%n", getAccountNumber())
                    val totalBillBot = String.format("Total Bill AMT :%14s%n", getTotalPayableAmount())
                    val billDateBot = String.format("BILL DATE      :%14s%n", blIssueDate)
                    val dueDateBot = String.format("DUE DATE       :%14s%n", getDueDate())
                    val asdRqdBot = String.format("ASD RQD        :%14s%n", asdAmount)
                    // 21 spaces, "v" and a version padded to 9 give a 31-column row, pushing the
                    // version toward the right edge.
                    val appVersionNumber = String.format("                     v%-9s%n",
                        getAppVersionNumber()
                    )

                    var mPrefix = ""

                    var mPostfix = ""

                    if (preferences.getBooleanShared("printExtraNewLine", true)) {
                        mPrefix = String.format(" %n")
                        mPostfix = String.format(" %n")
                    }

                    if (preferences.getBooleanShared("printExtraNewLine", true)) {
                        // Each write passes the string's character count. toByteArray() encodes
                        // UTF-8, so that count equals the byte count only while the text is ASCII.
                        // Names or addresses with other characters encode to more bytes than the
                        // count passed.
                        mPrint.printer.write(preDA.toByteArray(), preDA.length)
                        mPrint.printer.write(postDA.toByteArray(), postDA.length)
                    }



                    mPrint.printer.write(preDARowBlank2.toByteArray(), preDARowBlank2.length)
                    mPrint.printer.write(billNo.toByteArray(), billNo.length)
                    mPrint.printer.write(connectionNo.toByteArray(), connectionNo.length)
                    mPrint.printer.write(accountNo.toByteArray(), accountNo.length)
                    mPrint.printer.write(meterNo.toByteArray(), meterNo.length)
                    mPrint.printer.write(category.toByteArray(), category.length)
                    mPrint.printer.write(contractedLoad.toByteArray(), contractedLoad.length)
                    mPrint.printer.write(supply.toByteArray(), supply.length)
                    mPrint.printer.write(fromDate.toByteArray(), fromDate.length)
                    mPrint.printer.write(toDate.toByteArray(), toDate.length)
                    mPrint.printer.write(billedDays.toByteArray(), billedDays.length)
                    mPrint.printer.write(billMonth.toByteArray(), billMonth.length)
                    mPrint.printer.write(dueDate.toByteArray(), dueDate.length)
                    // Each sleep blocks the calling thread for 100 ms and splits the receipt into
                    // groups of writes. Every added sleep lengthens the whole print.
                    Thread.sleep(100)
                    mPrint.printer.write(distDate.toByteArray(), distDate.length)
                    mPrint.printer.write(division.toByteArray(), division.length)
                    mPrint.printer.write(subdivision.toByteArray(), subdivision.length)
                    mPrint.printer.write(consumerName.toByteArray(), consumerName.length)
                    mPrint.printer.write(address.toByteArray(), address.length)
                    mPrint.printer.write(mfPf.toByteArray(), mfPf.length)
                    mPrint.printer.write(preDARowBlank2.toByteArray(), preDARowBlank2.length)
                    mPrint.printer.write(curReadingKWH.toByteArray(), curReadingKWH.length)
                    mPrint.printer.write(prevReadingKWH.toByteArray(), prevReadingKWH.length)
                    mPrint.printer.write(curReadingKVAH.toByteArray(), curReadingKVAH.length)
                    mPrint.printer.write(prevReadingKVAH.toByteArray(), prevReadingKVAH.length)
                    mPrint.printer.write(
                        multiplicationFactor.toByteArray(),
                        multiplicationFactor.length
                    )
                    mPrint.printer.write(pf.toByteArray(), pf.length)
                    mPrint.printer.write(billStatus.toByteArray(), billStatus.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(), preDARowBlank3.length)
                    mPrint.printer.write(energyCharge.toByteArray(), energyCharge.length)
                    mPrint.printer.write(ecRate.toByteArray(), ecRate.length)
                    mPrint.printer.write(fixedCharge.toByteArray(), fixedCharge.length)
                    Thread.sleep(100)
                    mPrint.printer.write(excessDemand.toByteArray(), excessDemand.length)
                    mPrint.printer.write(electricityDuty.toByteArray(), electricityDuty.length)
                    mPrint.printer.write(fuelCharge.toByteArray(), fuelCharge.length)
                    mPrint.printer.write(fppcaR.toByteArray(), fppcaR.length)
                    mPrint.printer.write(fppcaS.toByteArray(), fppcaS.length)
                    mPrint.printer.write(greenCess.toByteArray(), greenCess.length)
                    mPrint.printer.write(voltageSupply.toByteArray(), voltageSupply.length)
                    mPrint.printer.write(lpfSurcharge.toByteArray(), lpfSurcharge.length)
                    mPrint.printer.write(otherDues.toByteArray(), otherDues.length)
                    mPrint.printer.write(solarWaterRebate.toByteArray(), solarWaterRebate.length)
                    mPrint.printer.write(provisionalAmount.toByteArray(),provisionalAmount.length)
                    mPrint.printer.write(apps.toByteArray(), apps.length)
                    mPrint.printer.write(currentDue.toByteArray(), currentDue.length)
                    mPrint.printer.write(currentLPS.toByteArray(), currentLPS.length)
                    mPrint.printer.write(previousDue.toByteArray(), previousDue.length)
                    mPrint.printer.write(asdInstallment.toByteArray(), asdInstallment.length)
                    mPrint.printer.write(totalPayable.toByteArray(), totalPayable.length)
                    // In this layout the separator comes between the total and the previous
                    // payment; the narrower layout places it after the payment date instead.
                    mPrint.printer.write(DA.toByteArray(), DA.length)
                    mPrint.printer.write(lastPayment.toByteArray(), lastPayment.length)
                    mPrint.printer.write(lastPaymentDate.toByteArray(), lastPaymentDate.length)
                    Thread.sleep(100)
                    mPrint.printer.write(String.format(" %n").toByteArray(), String.format(" %n").length)
                    mPrint.printer.write(tCapRCap.toByteArray(), tCapRCap.length)
                    mPrint.printer.write(consumerNameReserve.toByteArray(), consumerNameReserve.length)
                    // equals with ignoreCase accepts "y" or "Y". A null demandExceeded compares
                    // false, so the extra row is skipped. A null consumerAddress formats as the
                    // text "null".
                    if(demandExceeded.equals("Y", true)){
                        mPrint.printer.write(String.format(" %n").toByteArray(), String.format(" %n").length)
                              mPrint.printer.write(consumerAdd.toByteArray(), consumerAdd.length)
                    }
                    Thread.sleep(100)
                    mPrint.printer.write(preDARowBlank4.toByteArray(), preDARowBlank4.length)
                    mPrint.printer.write(connectionNoBot.toByteArray(), connectionNoBot.length)
                    mPrint.printer.write(asdRqdBot.toByteArray(), asdRqdBot.length)
                    // The QR code is centered. It is written after the bottom summary rows and
                    // before the version line.
                    mPrint.centerAlign()
                    // When blankText is null, toString() yields the text "null", and that is what
                    // the QR code carries.
                    mPrint.printQrCode(
                        blankText.toString()
                    )
                    mPrint.printer.write(appVersionNumber.toByteArray(), appVersionNumber.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(),preDARowBlank3.length)

                    if (preferences.getBooleanShared("printExtraNewLine", true)) {
                        mPrint.printer.write(mPrefix.toByteArray(), mPrefix.length)
                        mPrint.printer.write(mPostfix.toByteArray(), mPostfix.length)
                    }

                } else {
                    // Narrower layout: rows target about 23 columns, e.g. "BILL NO   :" (11
                    // characters) plus a value padded to 12.
                    val prevDA = String.format(" %n%n%n")

                    val billNo =  String.format("BILL NO   :%-12s%n", getBillNumber())
                    val connectionNo=String.format("CONN. NO:%14s%n",getScno())
                    val accountNo=String.format("ACCOUNT NO:%-12s%n",getAccountNumber())
                    val meterNo = String.format("METER NO  :%-12s%n",getMeterNumber())
                    val category = String.format("CATEGORY  :%-12s%n",getCategoryCode())
                    val contractedLoad = String.format("CONTRACTED LOAD:%-7s%n", loadUnit)
                    val supply = String.format("SUPPLY TYPE:%-12s%n",getSupplyType())
                    val fromDate = String.format("FROM DATE :%-12s%n",getPreviousReadingDate())
                    val toDate = String.format("TO DATE   :%-12s%n",getPresentReadingDate())
                    val billedDays= String.format("BILLED DAYS:%-12s%n",getBilledMonths())
                    val billMonth = String.format("BILL MONTH:%-12s%n",getMonthYear())
                    val dueDate = String.format("DUE DATE  :%-12s%n",getDueDate())
                    val distDate = String.format("DISC. DATE:%-12s%n",getDisconnectionDate())
                    val division = String.format("DIVISION  :%-12s%n",getDivision().take(12))
                    val subdivision = String.format("SUBDIVISION:%-11s%n",getSubDivision().take(11))
                    val consumerName = String.format("NAME      :%-12s%n",getConsumerName().take(12))
                    // The address is cut to 32 characters but padded to 36, so this row always
                    // ends with at least 4 spaces.
                    val address =  String.format("ADDRESS   :%-36s%n",getAddress().take(32))
                    val mfPf = String.format("MF :%-5s    PF :%-6s%n", getMf(),getPf())
                    val preDARowBlank2 = String.format(" %n%n%n")
                    // Only import readings are printed here, while the V2 layout prints
                    // import/export pairs on each reading row.
                    val curReadingKWH = String.format("CUR KWH(I)  :%10s%n",getImportPrstRdgKwh())
                    val prevReadingKWH = String.format("PREV KWH(I) :%10s%n", getImportPrevRdgKwh())
                    val curReadingKVAH = String.format("CUR KVAH(I) :%10s%n",getImportPrstRdgKvah())
                    val prevReadingKVAH = String.format("PREV KVAH(I):%10s%n", getImportPrevRdgKvah())
                    val multiplicationFactor = String.format("MAX. DEMAND :%10s%n",getMaxDemand())
                    val pf = String.format("BILL BASIS  :%10s%n", getBillBasis())
                    val billStatus = String.format("CONSUM. KWH :%8s%n",getBilledUnitsKwh())

                    val preDARowBlank3 = String.format(" %n%n%n")
                    val energyCharge = String.format("ENERGY CHARGE:%9s%n",getEnergyCharge())
                    val ecRate=String.format("%-22s%n",getEnergyChargeRate())
                    val fixedCharge = String.format("FIXED CHARGE :%9s%n", getFixedCharge())
                    val excessDemand = String.format("EX. FIX.CHG  :%9s%n", getExcessDemand())
                    val electricityDuty = String.format("E.D          :%9s%n",getElectricityDuty())
                    val fuelCharge = String.format("FUEL CHG     :%9s%n",fuelCharge)
                    val fppcaR = String.format("FPPCA(REFUND)   :%9s%n",getFppcaRAmt())
                    val fppcaS = String.format("FPPCA           :%9s%n",getFppcaSAmt())
                    val greenCess = String.format("GREEN CESS   :%9s%n",getGreenCess())
                    val voltageSupply = String.format("VOLTAGE S/C  :%9s%n",voltageSupplyRebate)
                    val lpfSurcharge = String.format("LPF SURCHARGE:%9s%n",getLpfSurcharge())
                    val otherDues = String.format("OTHER DUES   :%9s%n",getOtherDues())
                    val solarWaterRebate = String.format("SOLAR REBATE :%9s%n", getSolarWaterRebate())
                    val provisionalAmount = String.format("PROV.AMT ADJ.:%9s%n", getProvisionalAmount())
                    val currentDue = String.format("CURRENT BILL :%9s%n",getCurrentDueAmount())
                    val currentLPS = String.format("CURRENT LPS  :%9s%n",getCurrentLPS())
                    val apps = String.format("APPS         :%9s%n", getAdditionalEC())
                    val previousDue = String.format("PREV BALANCE :%9s%n",getPrevBillArrears())
                    val asdInstallment = String.format("ASD INSTALLMENT:%7s%n",getAsdInstallment())
                    val totalPayable = String.format("TOTAL BILL AMT:%9s%n",getTotalPayableAmount())
                    val lastPayment = String.format("PREV PAYMENT :%9s%n",getLastPaidAmount())
                    val lastPaymentDate = String.format("PAYMENT DATE:%10s%n",getLastPaymentDate())
                    val tCapRCap = String.format("%s%n",
                        if (getSupplyType().startsWith("0.") || getSupplyType().startsWith("00.") || getSupplyType().startsWith("17.") || getSupplyType().startsWith("18.")) "  T.CAP:"+getTotalCappingUnits()+"  R.CAP:"+getRemainingCappingUnits()
                        else "")
                    // 45 columns here, against 50 in the V2 layout; a longer message still prints
                    // in full.
                    val consumerNameReserve = String.format("%45s%n",getCommonMessageInBillPrint())
                    val consumerAdd = String.format("%-48s%n",consumerAddress)
                    val preDARowBlank4 = String.format(" %n%n")
                    val connectionNoBot = String.format("CONN. NO:%14s%n", getScno())
                    val accountNoBot = String.format("ACCOUNT NO:%12s%n", getAccountNumber())
                    val totalBillBot = String.format("T.Bill AMT:%12s%n", getTotalPayableAmount())
                    val billDateBot = String.format("BILL DATE  :%12s%n", blIssueDate)
                    val dueDateBot = String.format("DUE DATE   :%12s%n", getDueDate())
                    val asdRqdBot = String.format("ASD RQD    :%12s%n", asdAmount)
                    val appVersionNumber = String.format("              v%-9s%n",
                        getAppVersionNumber())
                    mPrint.printer.write(prevDA.toByteArray(), prevDA.length)
                    mPrint.printer.write(billNo.toByteArray(), billNo.length)
                    mPrint.printer.write(connectionNo.toByteArray(), connectionNo.length)
                    mPrint.printer.write(accountNo.toByteArray(), accountNo.length)
                    mPrint.printer.write(meterNo.toByteArray(), meterNo.length)
                    mPrint.printer.write(category.toByteArray(), category.length)
                    mPrint.printer.write(contractedLoad.toByteArray(), contractedLoad.length)
                    mPrint.printer.write(supply.toByteArray(), supply.length)
                    mPrint.printer.write(fromDate.toByteArray(), fromDate.length)
                    mPrint.printer.write(toDate.toByteArray(), toDate.length)
                    mPrint.printer.write(billedDays.toByteArray(), billedDays.length)
                    mPrint.printer.write(billMonth.toByteArray(), billMonth.length)
                    mPrint.printer.write(dueDate.toByteArray(), dueDate.length)
                    Thread.sleep(100)
                    mPrint.printer.write(distDate.toByteArray(), distDate.length)
                    mPrint.printer.write(division.toByteArray(), division.length)
                    mPrint.printer.write(subdivision.toByteArray(), subdivision.length)
                    mPrint.printer.write(consumerName.toByteArray(), consumerName.length)
                    mPrint.printer.write(address.toByteArray(), address.length)
                    mPrint.printer.write(mfPf.toByteArray(), mfPf.length)
                    mPrint.printer.write(preDARowBlank2.toByteArray(), preDARowBlank2.length)
                    mPrint.printer.write(curReadingKWH.toByteArray(), curReadingKWH.length)
                    mPrint.printer.write(prevReadingKWH.toByteArray(), prevReadingKWH.length)
                    mPrint.printer.write(curReadingKVAH.toByteArray(), curReadingKVAH.length)
                    mPrint.printer.write(prevReadingKVAH.toByteArray(), prevReadingKVAH.length)
                    mPrint.printer.write(multiplicationFactor.toByteArray(), multiplicationFactor.length)
                    mPrint.printer.write(pf.toByteArray(), pf.length)
                    mPrint.printer.write(billStatus.toByteArray(), billStatus.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(), preDARowBlank3.length)
                    mPrint.printer.write(energyCharge.toByteArray(), energyCharge.length)
                    mPrint.printer.write(ecRate.toByteArray(), ecRate.length)
                    mPrint.printer.write(fixedCharge.toByteArray(), fixedCharge.length)
                    Thread.sleep(100)
                    mPrint.printer.write(excessDemand.toByteArray(), excessDemand.length)
                    mPrint.printer.write(electricityDuty.toByteArray(), electricityDuty.length)
                    mPrint.printer.write(fuelCharge.toByteArray(), fuelCharge.length)
                    mPrint.printer.write(fppcaR.toByteArray(), fppcaR.length)
                    mPrint.printer.write(fppcaS.toByteArray(), fppcaS.length)
                    mPrint.printer.write(greenCess.toByteArray(), greenCess.length)
                    mPrint.printer.write(voltageSupply.toByteArray(), voltageSupply.length)
                    mPrint.printer.write(lpfSurcharge.toByteArray(), lpfSurcharge.length)
                    mPrint.printer.write(otherDues.toByteArray(), otherDues.length)
                    mPrint.printer.write(solarWaterRebate.toByteArray(), solarWaterRebate.length)
                    mPrint.printer.write(provisionalAmount.toByteArray(),provisionalAmount.length)
                    mPrint.printer.write(apps.toByteArray(), apps.length)
                    mPrint.printer.write(currentDue.toByteArray(), currentDue.length)
                    mPrint.printer.write(currentLPS.toByteArray(), currentLPS.length)
                    mPrint.printer.write(previousDue.toByteArray(), previousDue.length)
                    mPrint.printer.write(asdInstallment.toByteArray(), asdInstallment.length)
                    mPrint.printer.write(totalPayable.toByteArray(), totalPayable.length)
                    mPrint.printer.write(lastPayment.toByteArray(), lastPayment.length)
                    mPrint.printer.write(lastPaymentDate.toByteArray(), lastPaymentDate.length)
                    Thread.sleep(100)
                    mPrint.printer.write(DA.toByteArray(), DA.length)
                    mPrint.printer.write(tCapRCap.toByteArray(), tCapRCap.length)
                    mPrint.printer.write(consumerNameReserve.toByteArray(), consumerNameReserve.length)
                    if(demandExceeded.equals("Y", true)){
                        mPrint.printer.write(String.format(" %n").toByteArray(), String.format(" %n").length)
                        mPrint.printer.write(consumerAdd.toByteArray(), consumerAdd.length)
                    }
                    Thread.sleep(100)

                    mPrint.printer.write(preDARowBlank4.toByteArray(), preDARowBlank4.length)
                    mPrint.printer.write(connectionNoBot.toByteArray(), connectionNoBot.length)
                    mPrint.printer.write(asdRqdBot.toByteArray(), asdRqdBot.length)
                    mPrint.centerAlign()
                    mPrint.printQrCode(
                        blankText.toString()
                    )
                    mPrint.printer.write(appVersionNumber.toByteArray(), appVersionNumber.length)
                    mPrint.printer.write(preDARowBlank3.toByteArray(),preDARowBlank3.length)

                }

                // The logo is printed after either layout, so it always comes last, below the QR
                // code and version line.
                if (logoBitmap != null) {
                    mPrint.centerAlign()
                    mPrint.printBitmapDithered(logoBitmap)
                    Thread.sleep(100)
                }

                // Closed only after the logo, so every row above goes over one connection.
                mPrinter.close()
        }else {
            getWelcomeActivity()
            // Nothing is printed on this call; the picker only lets a printer be chosen.
            val bluetoothHelper = BluetoothPrinterHelper(S())
            bluetoothHelper.showPrinterListDialog()

        }
    }

}
