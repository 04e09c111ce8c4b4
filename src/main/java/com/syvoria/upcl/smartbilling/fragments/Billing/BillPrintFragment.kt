package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.billprint.BillAmountHolder
import com.google.gson.internal.LinkedTreeMap
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.Welcome
import devices.PrinterService

// Bill-print fragment: holds the bill detail fields and bitmaps, the activity result
// launchers, and the toast helper used when no image has been captured.
class BillPrintFragment : Fragment() {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException. The nullable fields below start as null and the plain
     * text fields start as empty strings, so those can be read at any time.
     */
    lateinit var billData: String
    lateinit var billNumberText: String
    lateinit var billAmountHolder: BillAmountHolder
    lateinit var divisionText: String
    lateinit var billUnitsText: String
    lateinit var billedMonthsText: String
    lateinit var asdAmountText: String
    lateinit var compensationText: String
    lateinit var currentDueAmountText: String
    lateinit var dueDateText: String
    lateinit var contractedLoadText: String
    lateinit var meterText0: String
    lateinit var craftInstance: BillPrintStart
    lateinit var lastPaidLabel: String
    lateinit var welcomeActivity: Welcome
    lateinit var addressText: String
    lateinit var accountNumberText: String
    lateinit var billingCycleText: String
    lateinit var currReadingKwhText: String
    lateinit var currReadingKvahText: String
    lateinit var consumerNameText: String
    lateinit var addressLine1: String
    lateinit var addressLine2: String
    lateinit var cityName: String
    lateinit var categoryCodeText: String
    lateinit var connNo: String
    lateinit var billMonth: String
    lateinit var fixedChargeText: String
    lateinit var energyChargeLabel: String
    lateinit var fppsText: String
    lateinit var pendingPayment: String
    lateinit var excessDemand: String
    lateinit var blIssueDate: String
    lateinit var arrearAmount: String
    lateinit var additionalEcText: String
    lateinit var energyChargeText: String
    lateinit var dateValue2: String
    lateinit var currentLpsText: String
    lateinit var errorText2: String
    lateinit var capacitorChargeText: String
    lateinit var fuelChargeLabel: String
    lateinit var disconnectionDateText: String
    lateinit var electricityDutyText: String
    lateinit var firstDateDisplay: String
    lateinit var additionalSurchargeText: String
    lateinit var icdAmountText: String
    lateinit var fuelChargeText: String
    lateinit var amountText1: String
    lateinit var disconnectionDate2: String
    lateinit var currentDate: String
    lateinit var pendingNote: String
    lateinit var pendingDs: String
    lateinit var commonMessage: String
    var billText: String? = null
    var billDetail: String? = null
    lateinit var deviceInfoName: String
    lateinit var idText2: String
    var fileNameText: String? = null
    lateinit var branchCode: String
    lateinit var energyCharge: String
    lateinit var electricityDuty: String
    lateinit var fuelCharge: String
    var accountNumber: String? = null
    lateinit var detailString1: String
    /**
     * Both amounts start at 0.0 until they are assigned.
     */
    var firstAmount = 0.0
    lateinit var dashedLine: String
    var secondAmount = 0.0
    lateinit var lineText2: String
    var logoBitmap: Bitmap? = null
    lateinit var firstDate: String
    var photoBitmap4: Bitmap? = null
    var selectedItem: String? = null
    var headerBitmap: Bitmap? = null
    lateinit var appUserName: String
    var footerBitmap: Bitmap? = null
    lateinit var appVersion: String
    var qrBitmap: Bitmap? = null
    lateinit var companyName: String
    lateinit var billNumber: String
    var capturedBitmap: Bitmap? = null
    lateinit var invoiceData2: String
    lateinit var devices: PrinterService
    lateinit var pendingPaymentLabel: String
    lateinit var solarFragment: BillingViewModel
    lateinit var firmName: String
    lateinit var extraData: String
    lateinit var connData: String

    var dmdViolationFlag = ""
    var currentLps = ""

    /**
     * Gson's LinkedTreeMap iterates in insertion order.
     */
    private val companyData = LinkedTreeMap<String, Any>()

    var asdInstallment = ""
    var gouSubsidy = ""
    /**
     * Starts as a single space, unlike the other text fields, which start empty.
     */
    var remarks = " "
    var extraText0 = ""
    var connectionDetails = ""
    var pendingCompanyName = ""
    var percentage = ""
    var billRev = ""

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, so it is registered
     * as a field initializer at construction. The empty callback means the returned result is
     * ignored.
     */
    val resultLauncher =
        registerForActivityResult(n.b(2)) { }

    val roomCallback = androidx.room.x_2(3, this)

    var disconnectionDate = ""

    /**
     * Registered at construction for the same reason as resultLauncher. Its result is also
     * ignored.
     */
    val pickFileLauncher =
        registerForActivityResult(n.b(0)) { }

    /**
     * requireContext() throws IllegalStateException when the fragment is not attached, so this
     * toast can only be shown while it is attached to an activity.
     */
    fun showClickImageFirstToast() {
        Toast.makeText(requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show()
    }
}
