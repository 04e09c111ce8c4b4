/*
 * Holds the values for one printed bill and starts Bluetooth printer selection. Almost every field
 * is a lateinit string that code outside this class must assign before anything reads it. Only
 * showPrinterList touches Bluetooth: it checks that the adapter is on before it builds a printer
 * helper and shows the helper's dialog. The companion object takes a preview fragment and forwards
 * a single text line to that fragment's printLine.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils

import kotlin.Pair

/**
 * Every bill figure, such as amounts, units, rates and dates, is kept as a string, so no number is
 * parsed or formatted in this class.
 */
class BillPrintFragment2 : Fragment() {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so the caller has to fill every field that the print
     * path reads.
     */
    lateinit var blIssueDate: String
    lateinit var billNumber: String
    lateinit var monthYear: String
    lateinit var dueDate: String
    lateinit var scno: String
    lateinit var categoryCode: String
    lateinit var supplyType: String
    lateinit var contractedLoad: String
    lateinit var disconnectionDate: String
    lateinit var accountNumber: String
    lateinit var previousReadingDate: String
    lateinit var presentReadingDate: String
    lateinit var billedMonths: String
    lateinit var mf: String
    lateinit var pf: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var currReadingKvah: String
    lateinit var maxDemand: String
    lateinit var billBasis: String
    lateinit var meterNumber: String
    lateinit var billAmount: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var lpfSurcharge: String
    lateinit var subDivision: String
    lateinit var division: String
    lateinit var address: String
    lateinit var excessDemand: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var energyChargeRate: String
    lateinit var fixedCharge: String
    lateinit var additionalEC: String
    lateinit var greenCess: String
    lateinit var voltageSupplyRebate: String
    lateinit var solarWaterRebate: String
    lateinit var otherDues: String
    /**
     * gouSubsidy starts as an empty string, unlike its lateinit neighbours, so reading it before
     * assignment gives "" instead of throwing.
     */
    var gouSubsidy: String = ""
    lateinit var prevBillArrears: String
    lateinit var totalPayableAmount: String
    lateinit var asdAmount: String
    lateinit var remainingCappingUnits: String
    lateinit var provisionalAmount: String
    lateinit var fppcaSAmt: String
    lateinit var fppcaRAmt: String
    lateinit var icdAmount: String
    lateinit var currentDueAmount: String
    lateinit var currentLps: String
    /**
     * The bitmap fields start as null and stay null until assigned, so any code that draws them
     * has to handle the null case.
     */
    var logoBitmap: Bitmap? = null
    lateinit var totalCappingUnits: String
    lateinit var loadUnit: String
    lateinit var asdInstallment: String
    var bitmap: Bitmap? = null
    var barcodeBitmap: Bitmap? = null
    var bitmapP: Bitmap? = null
    var bitmapQ: Bitmap? = null
    var bodyText: String = ""
    var asdAmt: String = ""
    var footerText: String = ""
    /**
     * dviolenceMsgHindi starts as a single space, not as an empty string.
     */
    var dviolenceMsgHindi: String = " "
    lateinit var name: String
    lateinit var groupNo: String
    lateinit var meterNo: String
    lateinit var accountNumber2: String
    lateinit var consumerName: String
    lateinit var toDate: String
    lateinit var currReadingKwh: String
    lateinit var previousKwh: String
    lateinit var connNo: String
    lateinit var compensation: String
    lateinit var fixedCharge2: String
    lateinit var billUnits: String
    lateinit var previousPayment: String
    lateinit var paymentDate: String
    lateinit var billAmount2: String
    lateinit var previousBalance: String
    lateinit var solarRebate: String
    lateinit var lpfSurcharge2: String
    lateinit var currentLps2: String
    lateinit var fromDate: String
    /**
     * The early return means the printer dialog appears only while Bluetooth is enabled, and the
     * user gets a short toast otherwise. requireContext throws IllegalStateException if the
     * fragment is not attached.
     */
    fun showPrinterList() {
        if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
            Toast.makeText(requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()
            return
        }
        // Each call builds a new helper, and this class keeps no reference to it once the dialog
        // opens.
        val printerHelper = BluetoothPrinterHelper(requireContext())
        printerHelper.showPrinterListDialog()
    }
    fun setPrinterAddress(address: String) {
        lpfSurcharge2 = address  // assign to class variable
    }
    private lateinit var subdivision: String
    private lateinit var firstDate: String
    lateinit var subDiv: String
    lateinit var div: String
    lateinit var currReadingKwh2: String

    companion object {
        /** One line of BillPreviewFragment's text print, as BillingClickListener3 calls it. */
        @JvmStatic
        fun printLine(fragment: BillPreviewFragment, text: String) = fragment.printLine(text)
    }
}
