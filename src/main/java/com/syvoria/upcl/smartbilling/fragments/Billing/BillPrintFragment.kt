/*
 * Fetches one bill detail from the server, shows it on screen and prints it on a receipt printer.
 * onViewCreated sends the fragment's arguments to a ViewModel, and populateBillDetails copies the
 * response into the fragment's string fields, adds the ASD installment to the payable amounts,
 * fills the views and renders a Devanagari receipt into bitmaps through buildReceiptBitmap. The
 * print button then reads the same fields in printBill or printBillPos and writes them as
 * fixed-width text rows over Bluetooth, in a layout chosen by shared preferences and two
 * checkboxes. All of this runs through instance fields, and most of them are lateinit, so a
 * successful populateBillDetails must come before any print or bitmap build.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.b0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.ApiClientFactory
import com.billing.billingapp.Network.ViewModelFactory
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import app.ui.billprint.BillAmountHolder
import app.ui.billprint.BillReceiptBinding
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.google.gson.internal.LinkedTreeMap
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillDetailModel
import com.syvoria.upcl.smartbilling.utility.BitmapUtils
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.SupplyType_Charge
import devices.PrinterService
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import kotlin.Pair
import printer.PrintSession
import retrofit2.Response



// Bill-print fragment: holds the bill detail fields and bitmaps, the activity result
// launchers, and the toast helper used when no image has been captured.
class BillPrintFragment : Fragment() {

    /**
     * Any lateinit String in this class throws UninitializedPropertyAccessException when it is
     * read before it is assigned. The fields that populateBillDetails assigns are the ones that
     * the screen, buildReceiptBitmap and the print methods read, so those readers depend on a
     * SUCCESS response having been processed first.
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
    lateinit var lastPaidLabel: String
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
    /**
     * Holds the QR payload: qrcConsURL followed by the account number, set only on a SUCCESS
     * response. Every print layout passes it to printQrCode, so printing before a successful load
     * fails at that step.
     */
    lateinit var pendingNote: String
    lateinit var pendingDs: String
    /**
     * Filled in onCreateView from the "commonMessageInBillPrint" preference and read through the
     * footerText and consumerMessage aliases. The preference lookup is passed a default of "", so
     * the field holds a string even when nothing is stored.
     */
    lateinit var commonMessage: String
    /**
     * Bluetooth printer address read from the "BtAddress" preference in onCreateView. printBill
     * connects to this stored copy, so a change to the preference after the view was created
     * reaches the connect call only when the view is created again.
     */
    var billText: String? = null
    var billDetail: String? = null
    lateinit var deviceInfoName: String
    /**
     * Devanagari notice printed under the receipt bitmap. populateBillDetails sets it only for the
     * "Y" and "H" demand flags. For any other flag it keeps whatever it held before, which is ""
     * on a fresh fragment.
     */
    var idText2: String = ""
    var fileNameText: String? = null
    lateinit var branchCode: String
    lateinit var energyCharge: String
    lateinit var electricityDuty: String
    lateinit var fuelCharge: String
    var accountNumber: String? = null
    lateinit var detailString1: String
    /**
     * First installment amount, kept as text. populateBillDetails replaces it with the server's
     * firstAmount plus asdInstallment. For example, "500.0" and "100" give "600.0". The "0.0"
     * default is printed only when no successful load has happened.
     */
    var firstAmount = "0.0"
    lateinit var dashedLine: String
    /**
     * Second installment amount, built like firstAmount. For example, "750.25" plus an installment
     * of "0" gives "750.25".
     */
    var secondAmount = "0.0"
    /**
     * Printed padded to 30 characters by "%30s" in every text layout. While it stays empty, each
     * of those rows is 30 spaces followed by a newline.
     */
    var lineText2: String = ""
    /**
     * Holds the 180-size QR bitmap that populateBillDetails generates from the same text as
     * pendingNote. buildReceiptBitmap merges it into headerBitmap2 only when it is non-null. A
     * failed QR generation leaves it null.
     */
    var logoBitmap: Bitmap? = null
    lateinit var firstDate: String
    /**
     * Bitmap of the charges block (the third text section) that buildReceiptBitmap renders. Unlike
     * headerBitmap and footerBitmap, it is not cleared before a rebuild. It is simply overwritten.
     */
    var photoBitmap4: Bitmap? = null
    var selectedItem: String? = null
    /**
     * Bitmap of the bill header block (bill, account, connection and meter numbers, dates).
     * buildReceiptBitmap sets it to null and then assigns a fresh one each time it runs.
     */
    var headerBitmap: Bitmap? = null
    lateinit var appUserName: String
    /**
     * Bitmap of the consumer and meter-reading block: division, name, address, the KWH and KVAH
     * readings, demand and bill basis. It is rebuilt each time by buildReceiptBitmap.
     */
    var footerBitmap: Bitmap? = null
    lateinit var appVersion: String
    /**
     * Printed after the text rows by both printBill and printBillPos, and only when it is
     * non-null. populateBillDetails fills logoBitmap, not this field.
     */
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

    /**
     * Copied from the server's dmdVoilationFlag. A missing value becomes the text "null".
     * populateBillDetails picks the remarks and idText2 content from it, case-insensitively: "Y",
     * then "H", then anything else.
     */
    var dmdViolationFlag = ""
    /**
     * Late-payment surcharge as text. It is exposed again as currentLPS, which printBillPos reads.
     */
    var currentLps = ""

    private val companyData = LinkedTreeMap<String, Any>()

    var asdInstallment = ""
    /**
     * Copied from the server's subsidyAmount. It stays "" until then, so String.format prints it
     * as padding only.
     */
    var gouSubsidy = ""
    /**
     * Remarks block printed through printFormattedText. It starts as a single space.
     * populateBillDetails replaces it with the "dviolenceMsg" preference for flag "Y", a fixed
     * court-order notice for "H", or " \n" otherwise.
     */
    var remarks = " "
    var extraText0 = ""
    var connectionDetails = ""
    var pendingCompanyName = ""
    var percentage = ""
    var billRev = ""

    /**
     * Registered in a property initializer, so registration happens during construction, as
     * registerForActivityResult requires before the fragment is started. The callback ignores the
     * returned result.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


    /**
     * Unlike most bill fields this one is not lateinit. Reading it before populateBillDetails
     * yields "" instead of throwing.
     */
    var disconnectionDate = ""

    /**
     * A permission request launcher, registered at construction for the same reason as
     * resultLauncher. Its callback does nothing with the granted flag.
     */
    val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    fun showClickImageFirstToast() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // helper must only be called while the fragment has a host.
        Toast.makeText(requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Result of merging the rendered item list with the QR logo in buildReceiptBitmap. When
     * logoBitmap is null the merge is skipped, and this keeps its previous value, or null.
     */
    var headerBitmap2: Bitmap? = null
    @JvmField
    var amountValue: Double = 0.0
    @JvmField
    var balanceValue: Double = 0.0
    /**
     * Tariff rate label: "@" followed by SupplyType_Charge.callMe(supplyType), with "(KVAH)"
     * appended for supply type 99.16. It stays "" when callMe throws, and every layout still
     * prints it padded, as an empty row.
     */
    var blankLine = ""
    /**
     * Adjusted KWH units. Unlike the other fields, a missing server value becomes "0" rather than
     * the text "null", because populateBillDetails applies an elvis default.
     */
    var adjKwhUnits = ""
    var printHelper: BillingViewModel? = null
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var billBasis: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var billUnits: String
    lateinit var capacitorCharge: String
    lateinit var categoryCode: String
    lateinit var compensation: String
    lateinit var consumerName: String
    lateinit var contractedLoad: String
    lateinit var currentDueAmount: String
    /**
     * Private, so the file-level extension getters at the end of the file cannot reach it.
     * buildReceiptBitmap reads it through the member getCurrReadingKvah instead.
     */
    private lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var fixedCharge: String
    lateinit var greenCess: String
    lateinit var groupNo: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var totalCappingUnits: String
    lateinit var remainingCappingUnits: String
    lateinit var loadUnit: String
    lateinit var lpfSurcharge: String
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var meterNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var otherDues: String
    lateinit var pf: String
    lateinit var presentReadingDate: String
    lateinit var prevBillArrears: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var provisionalAmount: String
    lateinit var scno: String
    lateinit var secondDate: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var thirdDate: String
    lateinit var totalArrear: String
    lateinit var voltageSupplyRebate: String
    lateinit var icdAmount: String
    lateinit var asdAmount: String
    lateinit var fppcaRAmt: String
    lateinit var fppcaSAmt: String
    /**
     * Payable total including the ASD installment. For example, a totalPayableAmount of "1250.5"
     * and an asdInstallment of "100" give "1350.5". The screen, the Devanagari receipt and all
     * print layouts read it through the totalPayableAmount alias.
     */
    lateinit var grandTotal: String
    lateinit var thirdAmount: String
    /**
     * Total security deposit amount. It is exposed again as totalSDAmount and printed in the
     * deposit rows.
     */
    lateinit var totalSdAmount: String
    /**
     * Reassigned on every onCreateView. populateBillDetails and the print methods always go
     * through this field, so they act on the views of the latest inflation.
     */
    lateinit var receiptBinding: BillReceiptBinding

    // Names the bill text and the screen read for fields kept above under other names.
    val totalPayableAmount get() = grandTotal
    /**
     * Each alias below is a getter and reads its backing field at access time. So reading one
     * before populateBillDetails throws, the same as reading the lateinit field itself.
     */
    val totalSDAmount get() = totalSdAmount
    /**
     * footerText and consumerMessage both return commonMessage. Changing that one
     * preference-backed field changes the footer in printBill and the message row in printBillPos.
     */
    val footerText get() = commonMessage
    val consumerMessage get() = commonMessage
    val billingPeriod get() = billedMonths
    /**
     * billingLabel returns blankLine, so tvBillingLabel shows the tariff rate label, for example
     * "@" plus callMe's text, and "(KVAH)" for supply type 99.16.
     */
    val billingLabel get() = blankLine
    val connectionLabel get() = categoryCode
    /**
     * prevKvahDisplay returns previousReadingKvah. tvPrevKvah therefore shows the same value that
     * also appears after the slash in tvPreviousReading.
     */
    val prevKvahDisplay get() = previousReadingKvah

    // The bill stays hidden behind the progress bar until populateBillDetails fills it from the
    // bill detail response. Print goes to the iPOS printer when it is the chosen printer type,
    // else to the Bluetooth printer stored under "BtAddress".
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container. The fragment manager attaches the returned
        // root itself.
        receiptBinding = BillReceiptBinding.inflate(inflater, container, false)
        // toString turns whatever the preference helper returns into a String, so commonMessage is
        // assigned even when the stored value is missing.
        commonMessage = SecurePreferences.getStringShared("commonMessageInBillPrint", "").toString()
        billText = SecurePreferences.getStringShared("BtAddress", null)
        // printBillPos connects to printerAddress, while printBill connects to billText. Both come
        // from the same "BtAddress" read.
        printerAddress = billText
        // versionName can be null for a package. toString then turns it into the text "null",
        // which the version rows print after "v".
        appVersionNumber = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.toString()
        receiptBinding.btnPrint.setOnClickListener {
            // The preference is compared after toString, so an unset value becomes "null", does
            // not match the POS printer value, and falls through to printBill.
            if (SecurePreferences.getStringShared("selectedPrinterType", null).toString() == "Amigos_POS") printBillPos() else printBill()
        }
        return receiptBinding.root
    }

    /**
     * Asks the server for the bill its arguments name (account, bill month and year, the reader's keys) through
     * billrePrint; populateBillDetails (b0_2 case 4) shows it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the ViewModel and its request survive
        // configuration changes. The factory wraps an API client built with an interceptor.
        val viewModel = ViewModelProvider(this, ViewModelFactory(ApiUrls(ApiClientFactory.createApiWithInterceptor())))
            .get(com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // response that arrives later is then delivered to the next view's observer, not to a dead
        // binding.
        viewModel.loadingState.observe(viewLifecycleOwner, b0_2(4, this))
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments. The request can therefore only be made for a fragment launched with its bill
        // keys.
        val args = requireArguments()
        // Every argument key is mapped to its value as text. Bundle.getString returns null for a
        // value that is not a String, and toString makes that the text "null". So an Int argument
        // would be sent as "null", not as its number.
        viewModel.getBillData(args.keySet().associateWith { args.getString(it).toString() })
    }

    // Shows the paired Bluetooth printers to choose from when no printer address is stored.
    fun printPrinterList() {
        // A new helper is built with the current context on each call. requireContext throws when
        // the fragment is detached, and both callers wrap this call in a try that swallows the
        // exception.
        BluetoothPrinterHelper(requireContext()).showPrinterListDialog()
    }

    companion object {
        @JvmField
        val BILL_DETAIL_REQUEST_CODE: Int = 0

        // Fills the bill fields and views from the bill detail response.
        fun populateBillDetails(
            instance: BillPrintFragment,
            response: Response<BillDetailModel>?
        ) {

            // Retrofit's body() is null for a non-2xx response. In that case status is null, the
            // SUCCESS test below fails, and the user sees a toast whose text is "null".
            val billDetailModel = response?.body()
            try {
                "$billDetailModel"
                // A null response throws here and reaches the generic catch, which hides the
                // progress bar and the bill and shows a message.
                response!!
                // The comparison ignores case, so "success" and "Success" also pass. A null status
                // makes String?.equals return false, which routes to the else branch rather than
                // throwing.
                if (billDetailModel?.status
                        .equals("SUCCESS", true)
                ) {
                    instance.receiptBinding.billLayout.setVisibility(View.VISIBLE)
                    instance.receiptBinding.progressBar.setVisibility(View.GONE)


                    // The same concatenation feeds the QR bitmap further down. If the server omits
                    // the account number, both end in the text "null".
                    instance.pendingNote =
                        Constants.INSTANCE.qrcConsURL + billDetailModel?.accountNumber


                    Constants.INSTANCE.qrcConsURL
                    // Each "${...}" template turns a missing server value into the four-letter
                    // text "null". For example, a null meterNumber appears as "null" on screen and
                    // on the printout rather than as a blank.
                    instance.accountNumber = "${billDetailModel?.accountNumber}"
                    instance.additionalEC = "${billDetailModel?.additionalEC}"
                    instance.additionalSurcharge = "${billDetailModel?.additionalSurcharge}"
                    instance.address = "${billDetailModel?.address}"
                    billDetailModel?.billAmount
                    instance.billBasis = "${billDetailModel?.billBasis}"
                    instance.billedMonths = "${billDetailModel?.billedMonths}"
                    instance.billedUnitsKvah = "${billDetailModel?.billedUnitsKvah}"
                    instance.billedUnitsKwh = "${billDetailModel?.billedUnitsKwh}"
                    instance.billNumber = "${billDetailModel?.billNumber}"
                    instance.billUnits = "${billDetailModel?.billUnits}"
                    instance.blIssueDate = "${billDetailModel?.blIssueDate}"
                    instance.capacitorCharge = "${billDetailModel?.capacitorCharge}"
                    instance.categoryCode = "${billDetailModel?.categoryCode}"
                    billDetailModel?.categoryName
                    billDetailModel?.city
                    instance.compensation = "${billDetailModel?.compensation}"
                    instance.consumerName = "${billDetailModel?.consumerName}"
                    billDetailModel?.continuousSupplySurcharge
                    instance.contractedLoad = "${billDetailModel?.contractedLoad}"
                    instance.currentDueAmount = "${billDetailModel?.currentDueAmount}"
                    instance.currentLps = "${billDetailModel?.currentLPS}"
                    instance.currReadingKvah = "${billDetailModel?.currReadingKvah}"
                    instance.currReadingKwh = "${billDetailModel?.currReadingKwh}"
                    instance.disconnectionDate = "${billDetailModel?.disconnectionDate}"
                    instance.division = "${billDetailModel?.division}"
                    instance.dueDate = "${billDetailModel?.dueDate}"
                    instance.electricityDuty = "${billDetailModel?.electricityDuty}"
                    instance.energyCharge = "${billDetailModel?.energyCharge}"
                    instance.excessDemand = "${billDetailModel?.excessDemand}"
                    instance.firstDate = "${billDetailModel?.firstDate}"
                    instance.fixedCharge = "${billDetailModel?.fixedCharge}"
                    instance.fuelCharge = "${billDetailModel?.fuelCharge}"
                    instance.greenCess = "${billDetailModel?.greenCess}"
                    instance.groupNo = "${billDetailModel?.groupNo}"
                    instance.lastPaidAmount = "${billDetailModel?.lastPaidAmount}"
                    instance.lastPaymentDate = "${billDetailModel?.lastPaymentDate}"
                    instance.totalCappingUnits = "${billDetailModel?.totalCappingUnits}"
                    instance.remainingCappingUnits = "${billDetailModel?.remainingCappingUnits}"
                    instance.loadUnit = "${billDetailModel?.loadUnit}"
                    instance.lpfSurcharge = "${billDetailModel?.lpfSurcharge}"
                    instance.maxDemand = "${billDetailModel?.maxDemand}"
                    instance.mcgCharge = "${billDetailModel?.mcgCharge}"
                    instance.meterNumber = "${billDetailModel?.meterNumber}"
                    instance.mf = "${billDetailModel?.mf}"
                    instance.monthYear = "${billDetailModel?.monthYear}"

                    instance.otherDues = "${billDetailModel?.otherDues}"
                    instance.pf = "${billDetailModel?.pf}"
                    billDetailModel?.presentMeterStatus
                    instance.presentReadingDate = "${billDetailModel?.presentReadingDate}"
                    instance.prevBillArrears = "${billDetailModel?.prevBillArrears}"
                    billDetailModel?.previousMeterStatus
                    instance.previousReadingDate = "${billDetailModel?.previousReadingDate}"
                    instance.previousReadingKvah = "${billDetailModel?.previousReadingKvah}"
                    instance.previousReadingKwh = "${billDetailModel?.previousReadingKwh}"
                    instance.provisionalAmount = "${billDetailModel?.provisionalAmount}"
                    billDetailModel?.saubhagyaAmount
                    instance.scno = "${billDetailModel?.scno}"
                    instance.secondDate = "${billDetailModel?.secondDate}"
                    instance.solarWaterRebate = "${billDetailModel?.solarWaterRebate}"
                    billDetailModel?.status
                    billDetailModel?.statusmsg
                    instance.subDivision = "${billDetailModel?.subDivision}"
                    instance.supplyType = "${billDetailModel?.supplyType}"

                    // Tariff rate label; supply type 99.16 is marked as KVAH
                    try {
                        // The comparison is exact and case-sensitive. "99.16" gets the KVAH
                        // suffix, while "99.160" or " 99.16" do not. A supply type of "null" is
                        // passed to callMe like any other text.
                        if (!instance.supplyType.equals("99.16")) {
                            instance.blankLine =
                                "@" + SupplyType_Charge.callMe(instance.supplyType)
                        } else {
                            instance.blankLine =
                                "@" + SupplyType_Charge.callMe(instance.supplyType) + "(KVAH)"
                        }
                    } catch (ex: Exception) {
                        // A failure in callMe is swallowed, and blankLine keeps its earlier value,
                        // "" on a fresh fragment. Because of that, the tariff label cannot stop
                        // the rest of the bill from loading.
                        ex.toString()
                    }
                    instance.thirdDate = "${billDetailModel?.thirdDate}"
                    instance.totalArrear = "${billDetailModel?.totalArrear}"
                    instance.voltageSupplyRebate = "${billDetailModel?.voltageSupplyRebate}"
                    instance.icdAmount = "${billDetailModel?.icdAmount}"
                    billDetailModel?.demandExceeded
                    // The test is on the text form, so both a null value and a server string
                    // "null" map to "0.0". Any other value is copied unchanged.
                    if ("${billDetailModel?.asdAmount}".equals("null", true)) {
                        instance.asdAmount = "0.0"
                    } else {
                        instance.asdAmount = "${billDetailModel?.asdAmount}"
                    }
                    if (!"${billDetailModel?.fppr}".equals("null", true)) {
                        if (billDetailModel?.fppr != null) {
                            instance.fppcaRAmt =
                                if ("${billDetailModel?.fppr}".toDouble() > 0.0) {
                                    "${billDetailModel?.fppr}"
                                } else {
                                    "${billDetailModel?.fppr}"
                                }
                        } else {
                            instance.fppcaRAmt = "0.0"
                        }
                    } else {
                        instance.fppcaRAmt = "0.0"
                    }

                    // fpps is copied without a numeric parse, so any text the server sends is
                    // printed as is. Only null maps to "0.0".
                    if (!"${billDetailModel?.fpps}".equals("null", true)) {
                        if (billDetailModel?.fpps != null) {
                            instance.fppcaSAmt = "${billDetailModel?.fpps}"
                        } else {
                            instance.fppcaSAmt = "0.0"
                        }
                    } else {
                        instance.fppcaSAmt = "0.0"
                    }

                    instance.dmdViolationFlag = "${billDetailModel?.dmdVoilationFlag}"
                    instance.asdInstallment = "${billDetailModel?.asdInstallment}"
                    instance.gouSubsidy = "${billDetailModel?.subsidyAmount}"


                    instance.grandTotal = "${billDetailModel?.totalPayableAmount!!.toDouble() + instance.asdInstallment!!.toDouble()}"
                    // The installment amounts use the same rule. A missing firstAmount,
                    // secondAmount or thirdAmount becomes "null", whose parse throws. So a
                    // successful load needs all three amounts from the server.
                    instance.firstAmount =
                        "${"${billDetailModel?.firstAmount}".toDouble() + instance.asdInstallment!!.toDouble()}"
                    instance.secondAmount =
                        "${"${billDetailModel?.secondAmount}".toDouble() + instance.asdInstallment!!.toDouble()}"
                    instance.thirdAmount =
                        "${"${billDetailModel?.thirdAmount}".toDouble() + instance.asdInstallment!!.toDouble()}"
                } else {
                    // Only the spinner is hidden here. billLayout keeps whatever visibility it
                    // had, and the method returns before the QR code, remarks and views are set.
                    instance.receiptBinding.progressBar.setVisibility(View.GONE)
                    Toast.makeText(
                        instance.requireContext(),
                        "${billDetailModel?.statusmsg}",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                // Hides the spinner but leaves billLayout as it is. If the SUCCESS branch had
                // already made it visible, it stays visible.
                instance.receiptBinding.progressBar.visibility = View.GONE
                Toast.makeText(
                    instance.requireContext(),
                    "Connection Time out, Please try again",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
                return
            } catch (e: Exception) {
                // Any other failure, including a failed number parse, hides the progress bar and
                // the half-filled bill, so it cannot be printed, and returns with a message.
                instance.receiptBinding.progressBar.visibility = View.GONE
                instance.receiptBinding.billLayout.visibility = View.GONE
                Toast.makeText(instance.requireContext(), "Unable to show the bill, Please try again", Toast.LENGTH_LONG).show()
                e.printStackTrace()
                return

            }
            try {
                // The QR payload matches pendingNote: qrcConsURL plus the account number. 180 is
                // passed as the size. A failure is swallowed, logoBitmap stays null, and
                // buildReceiptBitmap then skips the merge.
                instance.logoBitmap = QRCodeUtils.generateQRCode(
                    Constants.INSTANCE.qrcConsURL + "${billDetailModel?.accountNumber}",
                    180
                )
            } catch (e: Exception) {
                e.toString()
            }

            try {
                // The flag check ignores case. "y" behaves like "Y", and a missing flag (the text
                // "null") falls to the last branch.
                if (instance.dmdViolationFlag.equals("Y", true)) {
                    // For flag "Y", remarks comes from the "dviolenceMsg" preference, with "" as
                    // the lookup default, and idText2 gets a fixed Devanagari notice that includes
                    // a line break.
                    instance.remarks =
                        "${SecurePreferences.getStringShared("dviolenceMsg", "")}"
                    instance.idText2 =
                        "\u092e\u093e\u0902\u0917 \u0915\u093e \u0909\u0932\u094d\u0932\u0902\u0918\u0928 \u0915\u0943\u092a\u092f\u093e \u0932\u094b\u0921 \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f\n\u0906\u0935\u0947\u0926\u0928 \u0915\u0930\u0947\u0902\u0964"

                } else if (instance.dmdViolationFlag.equals("H", true)) {
                    // For flag "H", remarks gets a fixed three-line English court-order notice,
                    // and idText2 gets a multi-line Devanagari notice that ends with a newline.
                    instance.remarks =
                        " BILL IS ISSUED IN TERMS OF INTERIM ORDER\n OF HON'BLE HIGH COURT AND IS SUBJECT TO\n MODIFICATION AS PER FURTHER COURT ORDERS"

                    instance.idText2 =
                        "\u092f\u0939 \u092c\u093f\u0932 \u092e\u093e\u0928\u0928\u0940\u092f \u0909\u091a\u094d\u091a \u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0905\u0902\u0924\u0930\u093f\u092e\n\u0906\u0926\u0947\u0936 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u091c\u093e\u0930\u0940 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0924\u0925\u093e\n\u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0906\u0917\u093e\u092e\u0940 \u0906\u0926\u0947\u0936\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0907\u0938\u092e\u0947\u0902\n\u0938\u0902\u0936\u094b\u0927\u0928 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948\u0964\n"
                } else {
                    // For any other flag, remarks becomes a space and a newline, and idText2 is
                    // left unchanged.
                    instance.remarks = " \n"
                }

                // Assigned only here, in the second try. If the first try returned early,
                // totalSdAmount stays uninitialized and a later read of it throws.
                instance.totalSdAmount = "${billDetailModel?.totalSDAmount}"

                // The elvis applies before the template. A null adjKwhUnits therefore becomes "0"
                // instead of "null". For example, the receipt row reads "0" for a bill with no
                // adjustment.
                instance.adjKwhUnits = "${billDetailModel?.adjKwhUnits ?: "0"}"

                // The view setters below run after every field is assigned. Moving one above the
                // field it reads would throw on the lateinit check and land in the catch that
                // hides only the spinner.
                instance.receiptBinding.tvBillingPeriod.setText(instance.billingPeriod)

                instance.receiptBinding.tvBillIssueDate.setText(instance.blIssueDate)

                instance.receiptBinding.tvBillNumber.setText(instance.billNumber)

                instance.receiptBinding.tvMonthYear.setText(instance.monthYear)

                instance.receiptBinding.tvPreviousReadingDate.setText(instance.previousReadingDate)

                instance.receiptBinding.tvPresentReadingDate.setText(instance.presentReadingDate)

                instance.receiptBinding.tvDueDate.setText(instance.dueDate)

                instance.receiptBinding.tvDisconnectionDate.setText(instance.disconnectionDate)

                instance.receiptBinding.tvScno.setText(instance.scno)

                instance.receiptBinding.tvAccountNumber.setText(instance.accountNumber)

                instance.receiptBinding.tvPreviousDate.setText(instance.previousReadingDate)

                instance.receiptBinding.tvPowerFactor.setText(instance.pf)

                instance.receiptBinding.tvBillUnits.setText(instance.billUnits)

                instance.receiptBinding.tvMaxDemand.setText(instance.maxDemand)

                instance.receiptBinding.tvBillBasis.setText(instance.billBasis)

                instance.receiptBinding.tvBilledMonths.setText(instance.billedMonths)

                instance.receiptBinding.tvEnergyCharge.setText(instance.energyCharge)

                instance.receiptBinding.tvFixedCharge.setText(instance.fixedCharge)

                instance.receiptBinding.tvGreenCess.setText(instance.greenCess)

                instance.receiptBinding.tvMcgCharge.setText(instance.mcgCharge)

                instance.receiptBinding.tvOtherDues.setText(instance.otherDues)

                instance.receiptBinding.tvExcessDemand.setText(instance.excessDemand)

                instance.receiptBinding.tvElectricityDuty.setText(instance.electricityDuty)

                instance.receiptBinding.tvAdditionalEc.setText(instance.additionalEC)

                instance.receiptBinding.tvAdditionalSurcharge.setText(instance.additionalSurcharge)

                instance.receiptBinding.tvBillingLabel.setText(instance.billingLabel)

                instance.receiptBinding.tvFuelCharge.setText(instance.fuelCharge)

                instance.receiptBinding.tvCurrentLps.setText(instance.currentLps)

                instance.receiptBinding.tvProvisionalAmount.setText(instance.provisionalAmount)

                instance.receiptBinding.tvSolarWaterRebate.setText(instance.solarWaterRebate)

                instance.receiptBinding.tvCurrentDueAmount.setText(instance.currentDueAmount)

                instance.receiptBinding.tvTotalArrear.setText(instance.totalArrear)

                // totalPayableAmount returns grandTotal, so the screen shows the server total plus
                // the ASD installment, not the server total alone.
                instance.receiptBinding.tvTotalPayableAmount.setText(instance.totalPayableAmount)

                instance.receiptBinding.tvLastPaymentDate.setText(instance.lastPaymentDate)

                instance.receiptBinding.tvLastPaidAmount.setText(instance.lastPaidAmount)

                instance.receiptBinding.tvDivision.setText(instance.division)

                instance.receiptBinding.tvSubDivision.setText(instance.subDivision)

                instance.receiptBinding.tvBillingPeriod.setText(instance.billingPeriod)

                instance.receiptBinding.tvAddress.setText(instance.address)

                // Joins category code and supply type with a slash. For example, a category "X"
                // and a supply type "10.2" show as "X/10.2".
                instance.receiptBinding.tvConnectionSupplyType.setText("${instance.connectionLabel}/${instance.supplyType}")

                instance.receiptBinding.tvPrevKvah.setText(instance.prevKvahDisplay)

                instance.receiptBinding.tvMeterNumber.setText(instance.meterNumber)

                // Readings are shown as KWH/KVAH pairs. currReadingKvah is private, but code in
                // the companion object of the same class may still read it.
                instance.receiptBinding.tvCurrentReading.setText("${instance.currReadingKwh}/${instance.currReadingKvah}")

                instance.receiptBinding.tvPreviousReading.setText("${instance.previousReadingKwh}/${instance.previousReadingKvah}")

                instance.receiptBinding.tvUnitsBilled.setText(instance.billUnits)

                instance.receiptBinding.tvPrevBillArrears.setText(instance.prevBillArrears)

                instance.receiptBinding.tvFppr.setText(instance.fppcaRAmt)

                instance.receiptBinding.tvFpps.setText(instance.fppcaSAmt)

                instance.receiptBinding.tvAsdInstallment.setText(instance.asdInstallment)

                // Runs only after every field and view is set. A failure inside it goes to the
                // catch below, which hides the spinner but leaves the filled bill on screen.
                instance.buildReceiptBitmap()

            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                instance.receiptBinding.progressBar.visibility = View.GONE
                Toast.makeText(
                    instance.requireContext(),
                    "Connection Time out, Please try again",
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
                return
            } catch (e: Exception) {
                // Unlike the catch in the first try, this one does not hide billLayout, so the
                // bill stays visible even though the receipt bitmaps may be incomplete.
                instance.receiptBinding.progressBar.visibility = View.GONE

                e.toString()
                e.printStackTrace()
                return
            }

        }
    }
    private lateinit var presentUnit: String
    private lateinit var previousUnit: String
    private lateinit var presentDate: String
    private lateinit var previousDate: String
    private lateinit var billYear : String
    private lateinit var billPrintType: String
    private lateinit var billMonth2: String
    /**
     * Printed padded to 30 characters in the receipt's item list. orEmpty there turns null into
     * "", so an unset note prints as 30 spaces.
     */
    private var footerNote: String? = null


    /**
     * Renders the bill as Devanagari text into four bitmaps. The header, consumer and charges
     * blocks are each drawn by createReceiptBitmap. The totals list is wrapped and drawn here on a
     * 400-pixel-wide canvas, then merged with the QR logo. Every getter it calls reads a lateinit
     * field, so it must run after populateBillDetails.
     */
    fun buildReceiptBitmap() {
        // Reset all StringBuilders
        val stringBuilder = StringBuilder()
        val stringBuilderPart2 = StringBuilder()
        val stringBuilderPart3 = StringBuilder()

        stringBuilder.setLength(0)
        stringBuilderPart2.setLength(0)
        stringBuilderPart3.setLength(0)

        // Clear the previous bitmaps (set to null) before creating new ones
        headerBitmap = null
        footerBitmap = null


        // Begin building the receipt text
        stringBuilder.append("\n\n\n")
        stringBuilder.append(
            String.format("बिल संख्या  %-14s\n", getBillNumber())
        )

        stringBuilder.append(
            String.format("खाता संख्या          %-14s\n", getAccountNumber())
        )

        stringBuilder.append(
            String.format("कनेक्शन संख्या    %-14s\n", getScno())
        )

        stringBuilder.append(
            String.format("मीटर संख्या           %-14s\n", getMeterNumber())
        )


        stringBuilder.append(
            String.format("श्रेणी/सप्लाई प्रकार  %-6s/%-6s\n", getCategory(), getSupplyType())
        )

        stringBuilder.append(
            String.format("स्वीकृत भार           %-14s\n", getSanctionedLoad() + getLoadUnit())
        )

        stringBuilder.append(
            String.format("दिनांक से               %-14s\n", getPreviousReadingDate())
        )

        stringBuilder.append(
            String.format("दिनांक तक            %-14s\n", getPresentReadingDate())
        )

        stringBuilder.append(
            String.format("अवधि                      %-14s\n", getBilledMonths().replace("D", "दिन", ignoreCase = true))
        )

        stringBuilder.append(
            String.format("बिल माह               %-14s\n", getMonthYear())
        )

        stringBuilder.append(
            String.format("देय तिथि               %-14s\n", getDueDate())
        )

        stringBuilder.append(
            String.format("विच्छेदन तिथि       %-14s", getDisconnectionDate())
        )

        // take(16) cuts the division to at most 16 characters before "%-16s" pads it. For example,
        // a 20-character name prints its first 16.
        stringBuilderPart2.append("खंड                  %-16s\n".format(getDivision().take(16)))
        stringBuilderPart2.append("उपखंड               %-16s\n".format(getSubDivision().take(16)))
        // The name is cut to 20 and padded to 20, so the field is always exactly 20 characters
        // wide.
        stringBuilderPart2.append("नाम %-20s\n".format(getConsumerName().take(20)))
        // The address is cut to 48, but "%-20s" only pads short values. For example, a
        // 35-character address prints all 35 characters and is not padded.
        stringBuilderPart2.append("पता %-20s\n".format(getAddress().take(48)))
        stringBuilderPart2.append(
            String.format("गुणांक  %8s    पीएफ  %8s\n", getMf(), getPf())
        )

        stringBuilderPart2.append("\n")

        stringBuilderPart2.append(
            String.format("वर्तमान रीडिंग(KWH) %17s\n", getCurrReadingKwh())
        )
        stringBuilderPart2.append(
            String.format("पिछली रीडिंग(KWH) %17s\n", getPreviousReadingKwh())
        )
        stringBuilderPart2.append(
            String.format("उपभोग यूनिट(KWH)  %17s\n", getBilledUnitsKwh())
        )
        stringBuilderPart2.append(
            String.format("वर्तमान रीडिंग(KVAH) %16s\n", getCurrReadingKvah())
        )
        stringBuilderPart2.append(
            String.format("पिछली रीडिंग(KVAH) %16s\n", getPreviousReadingKvah())
        )
        stringBuilderPart2.append(
            String.format("उपभोग यूनिट(KVAH)  %16s\n", getBilledUnitsKvah())
        )
        stringBuilderPart2.append(
            String.format("दर्ज मांग  %5s     बिल आधार  %5s ", getMaxDemand(), getBillBasis())
        )
        stringBuilderPart3.append("\n\n")
        stringBuilderPart3.append(
            String.format("विद्युत मूल्य(+)               %14s\n", getEnergyCharge())
        )
        stringBuilderPart3.append(
            String.format("%-20s\n", blankLine)
        )
        stringBuilderPart3.append(
            String.format("फिक्सड चार्ज(+)             %14s\n", getFixedCharge())
        )
        stringBuilderPart3.append(
            String.format("डिमान्ड चार्ज(+)               %15s\n", getExcessDemand())
        )
        stringBuilderPart3.append(
            String.format("विद्युत कर(+)                 %15s\n", getElectricityDuty())
        )
        stringBuilderPart3.append(
            String.format("अतिरिक्त अधिभार(+)        %14s\n", getAdditionalEC())
        )
        stringBuilderPart3.append(
            String.format("हरित ऊर्जा उपकर(+)        %14s\n", getGreenCess())
        )
        stringBuilderPart3.append(
            String.format("एलपीएफ अधिभार(+)        %14s\n", getLpfSurcharge())
        )
        stringBuilderPart3.append(
            String.format("अस्थाई जमा समायोजन(+) %13s\n", getProvisionalAmount())
        )
        stringBuilderPart3.append(
            String.format("एफपीपीसीए अधिभार(+)   %13s\n", getFppcaSAmt())
        )
        stringBuilderPart3.append(
            String.format("एफपीपीसीए छूट(-)         %14s\n", getFppcaRAmt())
        )
        stringBuilderPart3.append(
            String.format("वोल्टेज आपूर्ति छूट(-)        %14s\n", getVoltageSupplyRebate())
        )
        stringBuilderPart3.append(
            String.format("सोलर वाटर हीटर छूट(-)    %14s\n", getSolarWaterRebate())
        )
        stringBuilderPart3.append(
            String.format("अन्य देय(+/-)                   %13s\n", getOtherDues())
        )
        stringBuilderPart3.append(
            String.format("उत्तराखंड सरकार सब्सिडी(-)%9s", gouSubsidy)
        )

        // Each entry pairs its text with a text size in pixels. The payable total uses 32 and the
        // idText2 notice uses 24. Everything else uses 26, and the wrap and height loops below
        // keep these sizes per line.
        val items = buildList {
            add(String.format("वर्तमान योग                 %16s", getCurrentDueAmount()) to 26f)
            add(String.format("विलम्ब भुगतान अधिभार  %15s", getCurrentLps()) to 26f)
            add(String.format("पिछला बकाया               %16s", getPrevBillArrears()) to 26f)
            // If asdInstallment is still null, String.format prints the word "null". The same
            // holds for idText2 and gouSubsidy.
            add(String.format("अतिरिक्त प्रतिभूति किस्त  %16s", asdInstallment) to 26f)
            // getTotalPayableAmount returns grandTotal, so this larger row includes the ASD
            // installment that the row above also lists on its own.
            add(String.format("कुल देय राशि    %16s", getTotalPayableAmount()) to 32f)
            add(String.format("पिछली भुगतान राशि    %16s", getLastPaidAmount()) to 26f)
            add(String.format("भुगतान तिथि            %14s", getLastPaymentDate()) to 26f)
            add(String.format("प्रतिभूति पर ब्याज           %16s", getIcdAmount()) to 26f)
            // "%20s" only pads values shorter than 20, so this long notice is passed through
            // unchanged. The wrap loop then breaks it into lines of at most 400 pixels.
            add(String.format("%20s", "मासिक बिल पर शीघ्र भुगतान छूट@1.50% (ऑनलाइन) और 1%(ऑफलाइन) की दर     से बिल तिथि  के 10 दिनों के अंतर्गत        भुगतान करने पर दी जाएगी ।") to 26f)
            add(String.format("%30s", footerNote.orEmpty()) to 26f)
            // idText2 can hold line breaks. The split below turns each one into a separate drawn
            // line, and "%40s" pads only when the whole text is shorter than 40 characters.
            add(String.format("%40s", idText2) to 24f)
            add(String.format("कनेक्शन संख्या   %8s", getScno()) to 26f)
            add(String.format("अपेक्षित प्रतिभूति      %17s", getAsdAmount()) to 26f)
            add(String.format("जमा प्रतिभूति          %17s", getTotalSDAmount()) to 26f)
            // adjKwhUnits is "0" when the server omitted it, so this row never prints "null".
            add(String.format("समायोजन यूनिट(KWH) %14s", adjKwhUnits) to 26f)
        }

        val receiptText = stringBuilder.toString()
        val consumerInfoText = stringBuilderPart2.toString()
        val chargesText = stringBuilderPart3.toString()


        // Each text block is passed separately to createReceiptBitmap, so the three blocks become
        // three bitmaps, and only the item list below is drawn with this method's own paint.
        headerBitmap = createReceiptBitmap(receiptText)
        footerBitmap = createReceiptBitmap(consumerInfoText)
        photoBitmap4 = createReceiptBitmap(chargesText)

        val textPaint =
            Paint().apply {
                // Black, anti-aliased, left-aligned fill text on the white canvas drawn below. The
                // text size is set per line in each loop.
                color = Color.BLACK
                isAntiAlias = true
                style = Paint.Style.FILL
                textAlign = Paint.Align.LEFT
            }

        // Wrap every line to the 400px print width, keeping its text size
        val wrappedItems = mutableListOf<Pair<String, Float>>()
        for (item in items) {
            val (text, size) = item
            textPaint.textSize = size
            // Embedded newlines start separate lines before the width check. For example, the
            // two-line "Y" notice in idText2 yields at least two wrapped entries.
            for (line in text.split("\n")) {
                // Lines whose measured width at their own size is at most 400 pixels are kept
                // whole. Wider lines are cut at character boundaries where breakText reports that
                // the text fits.
                if (textPaint.measureText(line) > 400) {
                    var start = 0
                    while (start < line.length) {
                        // breakText returns how many characters, counted from start, fit within
                        // 400 pixels. For example, a line measuring about 900 pixels is split into
                        // three pieces, and each piece keeps the line's text size.
                        val len = textPaint.breakText(line, start, line.length, true, 400f, null)
                        wrappedItems.add(line.substring(start, start + len) to size)
                        start += len
                    }
                } else {
                    wrappedItems.add(line to size)
                }
            }
        }

        var totalHeight = 0f
        // The canvas height is the sum of each line's own font height, bottom minus top. For
        // example, if 26-pixel text measured 30 pixels and 20 lines were all that size, the bitmap
        // would be 600 pixels tall.
        for ((_, size) in wrappedItems) {
            textPaint.textSize = size
            totalHeight += textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        }
        // toInt truncates the fractional height. The list always has entries, because every item
        // gives at least one line, so the height is never zero.
        val finalBitmap = Bitmap.createBitmap(400, totalHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        // Filled white first, so the area around the glyphs prints as blank paper rather than
        // transparent pixels.
        canvas.drawColor(Color.WHITE)

        // The first baseline sits one ascent below the top edge. It is taken from the paint's size
        // at this moment, which is the size of the last wrapped line set by the height loop.
        var y = -textPaint.fontMetrics.top
        for ((text, size) in wrappedItems) {
            textPaint.textSize = size
            canvas.drawText(text, 0f, y, textPaint)
            // Each line advances by its own font height, matching the sum used for the canvas
            // height, so the last line ends at the bitmap's bottom edge.
            y += (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)
        }

        logoBitmap?.let {
            // finalBitmap and the QR logo are passed to mergeBitmapsVertical in that order, and
            // the result becomes headerBitmap2. It runs only when populateBillDetails produced a
            // logo.
            headerBitmap2 = BitmapUtils.INSTANCE.mergeBitmapsVertical(finalBitmap, it)
        }
    }
    private var bluetoothDeviceName: String? = null
    private var fromDate: String? = null
    private var brandingImage: String? = null
    private var fixedChargeLabel: String? = null
    private var excessDemandLabel: String? = null
    private var electricityDutyLabel: String? = null
    private var lpfSurchargeLabel: String? = null
    private var vsrLabel: String? = null


    /**
     * Prints over Bluetooth to the "BtAddress" printer. When lang is checked, it uses one of two
     * English layouts, chosen by the "selectFirmware" preference. Otherwise it uses a third layout
     * that starts with a company header. When no address is stored, it shows the printer list
     * instead.
     */
    fun printBill(){

        // Checks the current preference but connects with billText, the value read in
        // onCreateView. The two can differ if the preference changes while this view exists.
        if (!(SecurePreferences.getStringShared("BtAddress", null)).isNullOrEmpty()) {
            val btPrinter = BluetoothPrinter()
            try {
            // The try has no catch. If connect or any later write throws, close() still runs in
            // the finally, and the exception then leaves printBill.
            btPrinter.connect(billText)
            val printer = ReceiptPrinter()
            printer.setPrinter(btPrinter)

            // lang selects the English layouts. When it is unchecked, the third layout at the end
            // of this method prints instead.
            if (receiptBinding.lang.isChecked()){

                // toString makes an unset firmware preference "null", which is not "V2", so the
                // narrower 22-character layout is used.
                if (SecurePreferences.getStringShared("selectFirmware", null).toString() == "V2") {
                    val line1: String
                    val line2: String
                    // printExtraNewLine defaults to true when unset. The same preference gates
                    // both the two leading feeds and the two trailing feeds.
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        // Spreading an empty array passes no format arguments. " %n" gives a space
                        // and a newline, two characters in all.
                        line1 = String.format(" %n", *emptyArray<Any>())
                        line2 = String.format(" %n", *emptyArray<Any>())
                    } else {
                        line2 = ""
                        line1 = ""
                    }
                    val line3 = String.format(" %n%n%n", *emptyArray<Any>())

                    // V2 rows are about 30 characters wide. For example, "BILL NO    :" is 12
                    // characters, and "%-18s" pads the number to 18, for 30 in all.
                    val line4 = String.format("BILL NO    :%-18s%n", billNumber)
                    val line5 = String.format("CONNECTION NO:%-16s%n", scno)
                    val line6 = String.format("ACCOUNT NO   :%-16s%n", accountNumber)
                    val line7 = String.format("METER NO     :%-16s%n", meterNumber)
                    val line8 = String.format("CATEGORY     :%-16s%n", category)
                    // contractedLoad and loadUnit are joined before padding. For example, "5" and
                    // "KW" print as "5KW" padded to 14.
                    val line9 = String.format("CONTRACTED LOAD:%-14s%n", contractedLoad + loadUnit)
                    val line10 = String.format("SUPPLY TYPE  :%-16s%n", supplyType)
                    val line11 = String.format("FROM DATE    :%-16s%n", previousReadingDate)
                    val line12 = String.format("TO DATE      :%-16s%n", presentReadingDate)
                    val line13 = String.format("BILLED DAYS  :%-16s%n", billedMonths)
                    val line14 = String.format("BILL MONTH   :%-16s%n", monthYear)
                    val line15 = String.format("DUE DATE     :%-16s%n", dueDate)
                    val line16 = String.format("DISC. DATE   :%-16s%n", disconnectionDate)
                    val line17 = String.format("DIVISION   :%-18s%n", division.take(18))
                    val line18 = String.format("SUBDIVISION:%-18s%n", subDivision.take(18))
                    // The name is cut to 22 and padded to 24, so at least two spaces follow it.
                    // For example, "Ravi" is followed by 20 spaces.
                    val line19 = String.format("NAME :%-24s%n", consumerName.take(22))
                    // The address is cut to 52 and padded to 52, so this row is always 61
                    // characters including the label and the newline.
                    val line20 = String.format("ADDRESS :%-52s%n", address.take(52))
                    val line21 = String.format("MF :%-8s       PF :%-8s%n", mf, pf)
                    val line22 = String.format(" %n%n", *emptyArray<Any>())

                    val line23 = String.format("CURRENT KWH    :%14s%n", currReadingKwh)
                    val line24 = String.format("PREVIOUS KWH   :%14s%n", previousReadingKwh)
                    val line25 = String.format("CONSUMPTION KWH:%14s%n", billedUnitsKwh)
                    val line26 = String.format("CURRENT KVAH   :%14s%n", currReadingKvah)
                    val line27 = String.format("PREVIOUS KVAH  :%14s%n", previousReadingKvah)
                    val line28 = String.format("CONSUMPTION KVAH:%14s%n", billedUnitsKvah)
                    val line29 = String.format("MAXIMUM DEMAND :%14s%n", maxDemand)
                    val line30 = String.format("BILL BASIS     :%14s%n", billBasis)

                    val line31 = String.format(" %n%n%n%n", *emptyArray<Any>())

                    val line32 = String.format("ENERGY CHARGE(+) :%10s%n", energyCharge)
                    val line33 = String.format("%-30s%n", blankLine)

                    val line34 = String.format("FIXED CHARGE(+)  :%10s%n", fixedCharge)
                    val line35 = String.format("EXCESS DEMAND(+) :%10s%n", excessDemand)
                    val line36 = String.format("E.D(+)           :%10s%n", electricityDuty)
                    val line37 = String.format("APPS(+)          :%10s%n", additionalEC)
                    val line38 = String.format("GREEN CESS(+)    :%10s%n", greenCess)
                    val line39 = String.format("LPF SURCHARGE(+) :%10s%n", lpfSurcharge)
                    val line40 = String.format("PROV. AMT ADJ.   :%10s%n", provisionalAmount)
                    val line41 = String.format("FPPCA(+)         :%10s%n", fppcaSAmt)
                    val line42 = String.format("FPPCA(REFUND)(-) :%10s%n", fppcaRAmt)
                    val line43 = String.format("VOLTAGE S/C(-)   :%10s%n", voltageSupplyRebate)
                    val line44 = String.format("SOLAR REBATE(-)  :%10s%n", solarWaterRebate)
                    val line45 = String.format("OTHER DUES(+/-)  :%10s%n", otherDues)
                    val line46 = String.format("GOU SUBSIDY(-)   :%10s%n", gouSubsidy)
                    val line47 = String.format("CURRENT BILL     :%10s%n", currentDueAmount)
                    val line48 = String.format("CURRENT LPS      :%10s%n", currentLps)
                    val line49 = String.format("PREV BALANCE     :%10s%n", prevBillArrears)
                    val line50 = String.format("ASD INSTALLMENT  :%10s%n", asdInstallment)
                    val line51 = String.format("TOTAL BILL AMOUNT:%10s%n", totalPayableAmount)
                    val line52 = String.format(" %n")

                    val line53 = String.format("PREVIOUS PAYMENT :%10s%n", lastPaidAmount)
                    val line54 = String.format("PAYMENT DATE     :%10s%n", lastPaymentDate)
                    val line55 = String.format("INT ON SD        :%10s%n", icdAmount)
                    val line56 = String.format(" %n")

                    // A supply type starting with "0.", "00.", "17." or "18." gets a capping row
                    // with the total and remaining units. For example, "17.3" prints "T.CAP:" and
                    // so on, while "10.2" prints an empty line. Both "0." and "00." are listed
                    // because "00.5" does not start with "0.".
                    val line57 = String.format(
                        "%s%n", if (supplyType.startsWith(
                                "0.",
                                false
                            ) || supplyType.startsWith(
                                "00.",
                                false
                            ) || supplyType.startsWith("17.", false) || supplyType.startsWith(
                                "18.",
                                false
                            )
                        ) "T.CAP:" + totalCappingUnits + "    R.CAP:" + remainingCappingUnits else ""
                    )
                    // "%50s" right-justifies the common message. A shorter message is left-padded
                    // to 50, and a longer one is printed whole.
                    val line58 = String.format("%50s%n", footerText)
                    // remarks holds its own line breaks for the "Y" and "H" flags. "%-48s" pads
                    // only when the whole text is shorter than 48.
                    val line59 = String.format("%-48s%n", remarks)
                    val line60 = String.format(" %n")

                    val line61 = String.format("CONNECTION NO  :%14s%n", scno)
                    val line62 = String.format("ACCOUNT NO     :%14s%n", accountNumber)
                    val line63 = String.format("Total Bill AMT :%14s%n", totalPayableAmount)
                    val line64 = String.format("BILL DATE      :%14s%n", blIssueDate)
                    val line65 = String.format("DUE DATE       :%14s%n", dueDate)
                    val line66 = String.format("ASD RQD        :%14s%n", asdAmount)
                    val line67 = String.format("DEPOSITED SD   :%14s%n", totalSDAmount)
                    val line68 = String.format("ADJ. UNIT(KWH) :%14s%n", adjKwhUnits)

                    val line69 = String.format("%30s%n", lineText2)
                    val line70 = String.format("%30s%n", lineText2)
                    // The version follows a fixed run of spaces and a "v". An unknown version
                    // prints as "vnull".
                    val line71 = String.format("                     v%-9s%n", appVersionNumber)
                    val line72: String
                    val line73: String
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        line72 = String.format(" %n", *emptyArray<Any>())
                        line73 = String.format(" %n", *emptyArray<Any>())
                    } else {
                        line72 = ""
                        line73 = ""
                    }

                    // Initialize runs before the first row and again before the slip section and
                    // after the QR code. Each write between these calls goes out in the order it
                    // appears.
                    printer.initialize()
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        // Each row other than name and address is sent with its character count as
                        // the length. That equals the byte count from toByteArray() only while the
                        // row is plain ASCII. %n gives "\n" on Android, so each row ends in one byte.
                        printer.printer.write(line1.toByteArray(), line1.length)
                        printer.printer.write(line2.toByteArray(), line2.length)
                    }
                    printer.printer.write(line3.toByteArray(), line3.length)
                    printer.printer.write(line4.toByteArray(), line4.length)
                    printer.printer.write(line5.toByteArray(), line5.length)
                    printer.printer.write(line6.toByteArray(), line6.length)
                    printer.printer.write(line7.toByteArray(), line7.length)
                    printer.printer.write(line8.toByteArray(), line8.length)
                    printer.printer.write(line9.toByteArray(), line9.length)
                    printer.printer.write(line10.toByteArray(), line10.length)
                    printer.printer.write(line11.toByteArray(), line11.length)
                    printer.printer.write(line12.toByteArray(), line12.length)
                    // The pauses in this layout add up to 950 ms: nine of 100 ms and one of 50 ms.
                    // They run on the calling thread, between groups of rows.
                    Thread.sleep(100)
                    printer.printer.write(line13.toByteArray(), line13.length)
                    printer.printer.write(line14.toByteArray(), line14.length)
                    printer.printer.write(line15.toByteArray(), line15.length)
                    Thread.sleep(100)
                    printer.printer.write(line16.toByteArray(), line16.length)
                    printer.printer.write(line17.toByteArray(), line17.length)
                    printer.printer.write(line18.toByteArray(), line18.length)
                    // Name and address rows are sent with their encoded byte count rather than
                    // their character count. For example, a 30-character row that contains one
                    // two-byte character is written as 31 bytes.
                    printer.printer.write(line19.toByteArray(), line19.toByteArray().size)
                    printer.printer.write(line20.toByteArray(), line20.toByteArray().size)
                    Thread.sleep(100)
                    printer.printer.write(line21.toByteArray(), line21.length)
                    printer.printer.write(line22.toByteArray(), line22.length)
                    printer.printer.write(line23.toByteArray(), line23.length)
                    printer.printer.write(line24.toByteArray(), line24.length)
                    printer.printer.write(line25.toByteArray(), line25.length)
                    printer.printer.write(line26.toByteArray(), line26.length)
                    printer.printer.write(line27.toByteArray(), line27.length)
                    printer.printer.write(line28.toByteArray(), line28.length)
                    printer.printer.write(line29.toByteArray(), line29.length)
                    printer.printer.write(line30.toByteArray(), line30.length)
                    Thread.sleep(100)
                    // line22 (a space and two newlines) is written a second time here as the gap
                    // before the charges.
                    printer.printer.write(line22.toByteArray(), line22.length)
                    printer.printer.write(line32.toByteArray(), line32.length)
                    printer.printer.write(line33.toByteArray(), line33.length)
                    printer.printer.write(line34.toByteArray(), line34.length)
                    printer.printer.write(line35.toByteArray(), line35.length)
                    printer.printer.write(line36.toByteArray(), line36.length)
                    Thread.sleep(100)
                    // The charges go out in a different order from their declarations: green cess,
                    // APPS, provisional adjustment, then LPF surcharge. Then, after the pause,
                    // FPPCA, refund, rebates, dues and subsidy.
                    printer.printer.write(line38.toByteArray(), line38.length)
                    printer.printer.write(line37.toByteArray(), line37.length)
                    printer.printer.write(line40.toByteArray(), line40.length)
                    printer.printer.write(line39.toByteArray(), line39.length)
                    Thread.sleep(100)
                    printer.printer.write(line41.toByteArray(), line41.length)
                    printer.printer.write(line42.toByteArray(), line42.length)
                    printer.printer.write(line43.toByteArray(), line43.length)
                    printer.printer.write(line44.toByteArray(), line44.length)
                    printer.printer.write(line45.toByteArray(), line45.length)
                    printer.printer.write(line46.toByteArray(), line46.length)
                    printer.printer.write(line47.toByteArray(), line47.length)
                    Thread.sleep(100)
                    printer.printer.write(line48.toByteArray(), line48.length)
                    printer.printer.write(line49.toByteArray(), line49.length)
                    printer.printer.write(line50.toByteArray(), line50.length)
                    printer.printer.write(line51.toByteArray(), line51.length)
                    printer.printer.write(line53.toByteArray(), line53.length)
                    printer.printer.write(line54.toByteArray(), line54.length)
                    printer.printer.write(line55.toByteArray(), line55.length)
                    Thread.sleep(100)
                    printer.printer.write(line57.toByteArray(), line57.length)
                    printer.printer.write(line58.toByteArray(), line58.length)
                    printer.printer.write(line69.toByteArray(), line69.length)
                    Thread.sleep(50)
                    // remarks goes through printFormattedText rather than a raw write, so no
                    // length argument limits how much of it is sent.
                    printer.printFormattedText(line59)
                    Thread.sleep(100)
                    printer.initialize()

                    printer.printer.write(line61.toByteArray(), line61.length)
                    // The slip section prints the connection number, required ASD, deposited SD
                    // and adjusted units, and then the centred QR code of pendingNote.
                    printer.printer.write(line66.toByteArray(), line66.length)
                    printer.printer.write(line67.toByteArray(), line67.length)
                    printer.printer.write(line68.toByteArray(), line68.length)
                    printer.centerAlign()
                    // pendingNote must be set. If it is null, !! throws NullPointerException,
                    // which ends the print early; btPrinter.close() still runs.
                    printer.printQrCode(pendingNote!!.toString())
                    printer.initialize()
                    // line31 supplies four blank lines after the QR code, followed by the two
                    // optional feeds.
                    printer.printer.write(line31.toByteArray(), line31.length)
                    if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                        printer.printer.write(line72.toByteArray(), line72.length)
                        printer.printer.write(line73.toByteArray(), line73.length)
                    }

                } else {
                    // The non-V2 layout starts with five blank lines. Its rows are about 22
                    // characters wide: for example, "BILL NO  :" is 10 characters plus a
                    // 12-character padded value.
                    val line1 = String.format(" %n%n%n%n%n", *emptyArray<Any>())
                    val line2 = String.format("BILL NO  :%-12s%n", billNumber)
                    val line3 = String.format("CONN. NO:%14s%n", scno)
                    val line4 = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                    val line5 = String.format("METER NO  :%-12s%n", meterNumber)
                    val line6 = String.format("CATEGORY  :%-12s%n", category)
                    val line7 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                    val line8 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                    val line9 = String.format("FROM DATE :%-12s%n", previousReadingDate)
                    val line10 = String.format("TO DATE   :%-12s%n", presentReadingDate)
                    val line11 = String.format("BILLED DAYS:%-12s%n", billedMonths)
                    val line12 = String.format("BILL MONTH:%-12s%n", monthYear)
                    val line13 = String.format("DUE DATE  :%-12s%n", dueDate)
                    val line14 = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                    val line15 = String.format("DIVISION  :%-12s%n", division.take(12))
                    val line16 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                    // The name is cut to 14 but padded only to 12. For example, a 14-character
                    // name makes this row 25 characters before the newline.
                    val line17 = String.format("NAME      :%-12s%n", consumerName.take(14))
                    val line18 = String.format("ADDRESS   :%-48s%n", address.take(48))
                    val line19 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                    val line20 = String.format(" %n%n", *emptyArray<Any>())

                    val line21 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                    val line22 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                    val line23 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                    val line24 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                    val line25 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                    val line26 = String.format("CONSUM.KVAH  :%10s%n", billedUnitsKvah)
                    val line27 = String.format("MAX. DEMAND :%10s%n", maxDemand)
                    val line28 = String.format("BILL BASIS  :%10s%n", billBasis)
                    val line29 = String.format(" %n%n%n%n%n%n%n", *emptyArray<Any>())

                    val line30 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                    // The tariff label is padded to 22, the width of this layout's rows.
                    val line31 = String.format("%-22s%n", blankLine)
                    val line32 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                    val line33 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                    val line34 = String.format("E.D          :%9s%n", electricityDuty)
                    val line35 = String.format("APPS         :%9s%n", additionalEC)
                    val line36 = String.format("GREEN CESS   :%9s%n", greenCess)
                    val line37 = String.format("FPPCA        :%9s%n", fppcaSAmt)
                    val line38 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                    val line39 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                    val line40 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                    val line41 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                    val line42 = String.format("OTHER DUES   :%9s%n", otherDues)
                    val line43 = String.format("GOU SUBSIDY(-):%8s%n", gouSubsidy)
                    val line44 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                    val line45 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                    val line46 = String.format("CURRENT LPS  :%9s%n", currentLps)
                    val line47 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                    val line48 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                    val line49 = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                    val line50 = String.format(" %n", *emptyArray<Any>())

                    val line51 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                    val line52 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                    val line53 = String.format("INT ON SD    :%9s%n", icdAmount)
                    val line54 = String.format("DEPOSITED SD :%9s%n", totalSDAmount)
                    val line55 = String.format("ADJ. UNIT(KWH):%9s%n", adjKwhUnits)
                    val line56 = String.format(" %n")

                    val line57 = String.format(
                        "%s%n", if (supplyType.startsWith(
                                "0.",
                                false
                            ) || supplyType.startsWith(
                                "00.",
                                false
                            ) || supplyType.startsWith("17.", false) || supplyType.startsWith(
                                "18.",
                                false
                            )
                        ) "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits else ""
                    )
                    // This layout right-justifies the common message to 45 rather than 50.
                    val line58 = String.format("%45s%n", footerText)
                    val line59 = String.format("%-48s%n", remarks)
                    val line60 = String.format(" %n%n%n")

                    val line61 = String.format("CONN. NO:%14s%n", scno)

                    val line62 = String.format("ASD RQD    :%12s%n", asdAmount)
                    val line63 = String.format("%30s%n", lineText2)
                    // This layout prints remarks through line64, right-justified to 30, rather
                    // than through the left-justified line59.
                    val line64 = String.format("%30s%n", remarks)
                    val line65 = String.format("%30s%n", lineText2)

                    val line66 = String.format("              v%-9s%n", appVersionNumber)


                    printer.printer.write(line1.toByteArray(), line1.length)
                    printer.printer.write(line2.toByteArray(), line2.length)
                    printer.printer.write(line3.toByteArray(), line3.length)
                    printer.printer.write(line4.toByteArray(), line4.length)
                    printer.printer.write(line5.toByteArray(), line5.length)
                    Thread.sleep(100)
                    printer.printer.write(line6.toByteArray(), line6.length)
                    printer.printer.write(line7.toByteArray(), line7.length)
                    printer.printer.write(line8.toByteArray(), line8.length)
                    printer.printer.write(line9.toByteArray(), line9.length)
                    printer.printer.write(line10.toByteArray(), line10.length)
                    Thread.sleep(100)
                    printer.printer.write(line11.toByteArray(), line11.length)
                    printer.printer.write(line12.toByteArray(), line12.length)
                    printer.printer.write(line13.toByteArray(), line13.length)
                    printer.printer.write(line14.toByteArray(), line14.length)
                    printer.printer.write(line15.toByteArray(), line15.length)
                    printer.printer.write(line16.toByteArray(), line16.length)
                    printer.printer.write(line17.toByteArray(), line17.toByteArray().size)
                    printer.printer.write(line18.toByteArray(), line18.toByteArray().size)
                    Thread.sleep(100)
                    printer.printer.write(line19.toByteArray(), line19.length)
                    printer.printer.write(line20.toByteArray(), line20.length)
                    printer.printer.write(line21.toByteArray(), line21.length)
                    printer.printer.write(line22.toByteArray(), line22.length)
                    printer.printer.write(line23.toByteArray(), line23.length)
                    printer.printer.write(line24.toByteArray(), line24.length)
                    printer.printer.write(line25.toByteArray(), line25.length)
                    printer.printer.write(line26.toByteArray(), line26.length)
                    printer.printer.write(line27.toByteArray(), line27.length)
                    printer.printer.write(line28.toByteArray(), line28.length)
                    // line20 (two blank lines) is written again as the gap before the charges.
                    printer.printer.write(line20.toByteArray(), line20.length)
                    printer.printer.write(line30.toByteArray(), line30.length)
                    printer.printer.write(line31.toByteArray(), line31.length)
                    printer.printer.write(line32.toByteArray(), line32.length)
                    printer.printer.write(line33.toByteArray(), line33.length)
                    printer.printer.write(line34.toByteArray(), line34.length)
                    Thread.sleep(100)
                    // The charges go out as E.D, APPS, provisional adjustment, LPF, and then after
                    // a pause FPPCA, refund, voltage rebate, solar rebate, other dues, subsidy and
                    // current bill.
                    printer.printer.write(line36.toByteArray(), line36.length)
                    printer.printer.write(line35.toByteArray(), line35.length)
                    printer.printer.write(line44.toByteArray(), line44.length)
                    printer.printer.write(line40.toByteArray(), line40.length)
                    Thread.sleep(100)
                    printer.printer.write(line37.toByteArray(), line37.length)
                    printer.printer.write(line38.toByteArray(), line38.length)
                    printer.printer.write(line39.toByteArray(), line39.length)
                    printer.printer.write(line41.toByteArray(), line41.length)
                    printer.printer.write(line42.toByteArray(), line42.length)
                    printer.printer.write(line43.toByteArray(), line43.length)
                    printer.printer.write(line45.toByteArray(), line45.length)
                    Thread.sleep(100)
                    printer.printer.write(line46.toByteArray(), line46.length)
                    printer.printer.write(line47.toByteArray(), line47.length)
                    printer.printer.write(line48.toByteArray(), line48.length)
                    printer.printer.write(line49.toByteArray(), line49.length)
                    printer.printer.write(line51.toByteArray(), line51.length)
                    printer.printer.write(line52.toByteArray(), line52.length)
                    printer.printer.write(line53.toByteArray(), line53.length)
                    printer.printer.write(line54.toByteArray(), line54.length)
                    printer.printer.write(line55.toByteArray(), line55.length)
                    Thread.sleep(100)
                    printer.printer.write(line57.toByteArray(), line57.length)
                    printer.printer.write(line58.toByteArray(), line58.length)
                    Thread.sleep(100)
                    printer.printer.write(line63.toByteArray(), line63.length)
                    // remarks is sent through printFormattedText, right-justified to 30, just
                    // after the lineText2 row.
                    printer.printFormattedText(line64)
                    printer.initialize()
                    printer.printer.write(line61.toByteArray(), line61.length)
                    printer.printer.write(line62.toByteArray(), line62.length)
                    Thread.sleep(100)
                    printer.centerAlign()
                    // pendingNote is a lateinit String. It is set only by a SUCCESS response in
                    // populateBillDetails, and reading it earlier throws
                    // UninitializedPropertyAccessException before the QR code is sent.
                    printer.printQrCode(pendingNote!!.toString())
                    printer.initialize()
                    // line29 feeds seven blank lines after the QR code, which ends this layout.
                    printer.printer.write(line29.toByteArray(), line29.length)

                }

            } else {

                // This layout opens with a fixed seven-row header: separator rows, two
                // company-name rows, a registration row and a title row, each 22 characters plus a
                // newline.
                val line1 = String.format("----------------------%n", *emptyArray<Any>())

                val line2 = String.format("   NORTHRIDGE ENERGY  %n", *emptyArray<Any>())
                val line3 = String.format("  SUPPLY COMPANY LTD  %n", *emptyArray<Any>())
                val line4 = String.format("  GSTN:00AAAAA0000A1Z0%n", *emptyArray<Any>())
                val line5 = String.format("----------------------%n", *emptyArray<Any>())
                val line6 = String.format("   ELECTRICITY BILL   %n", *emptyArray<Any>())
                val line7 = String.format("----------------------%n", *emptyArray<Any>())

                val line8 = String.format("BILL NO  :%-12s%n", billNumber)
                val line9 = String.format("CONN. NO:%14s%n", scno)
                val line10 = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val line11 = String.format("METER NO  :%-12s%n", meterNumber)
                val line12 = String.format("CATEGORY  :%-12s%n", category)
                val line13 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                val line14 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val line15 = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val line16 = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val line17 = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val line18 = String.format("BILL MONTH:%-12s%n", monthYear)
                val line19 = String.format("DUE DATE  :%-12s%n", dueDate)
                val line20 = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                val line21 = String.format("DIVISION  :%-12s%n", division.take(12))
                val line22 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                // This layout cuts the name to 12, so the padded field stays exactly 12 characters
                // wide.
                val line23 = String.format("NAME      :%-12s%n", consumerName.take(12))
                val line24 = String.format("ADDRESS   :%-48s%n", address.take(48))
                val line25 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val line26 = String.format(" %n%n", *emptyArray<Any>())

                val line27 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val line28 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val line29 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val line30 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val line31 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val line32 = String.format("CONSUM.KVAH  :%10s%n", billedUnitsKvah)
                val line33 = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val line34 = String.format("BILL BASIS  :%10s%n", billBasis)
                val line35 = String.format(" %n%n%n", *emptyArray<Any>())

                val line36 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val line37 = String.format("%-22s%n", blankLine)
                val line38 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                val line39 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                val line40 = String.format("E.D          :%9s%n", electricityDuty)
                // Only this layout and the labelled printBillPos layout print a fuel charge row.
                val line41 = String.format("FUEL CHG     :%9s%n", fuelCharge)
                val line42 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val line43 = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val line44 = String.format("APPS         :%9s%n", additionalEC)
                val line45 = String.format("GREEN CESS   :%9s%n", greenCess)
                val line46 = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val line47 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val line48 = String.format("OTHER DUES   :%9s%n", otherDues)
                val line49 = String.format("GOU SUBSIDY(-):%8s%n", gouSubsidy)
                val line50 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val line51 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val line52 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val line53 = String.format("CURRENT LPS  :%9s%n", currentLps)
                val line54 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val line55 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val line56 = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val line57 = String.format(" %n")

                val line58 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val line59 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val line60 = String.format("INT ON SD    :%9s%n", icdAmount)
                val line61 = String.format(" %n")
                val line62 = String.format(
                    "%s%n", if (supplyType.startsWith(
                            "0.",
                            false
                        ) || supplyType.startsWith(
                            "00.",
                            false
                        ) || supplyType.startsWith("17.", false) || supplyType.startsWith(
                            "18.",
                            false
                        )
                    ) "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits else ""
                )
                val line63 = String.format("%45s%n", footerText)
                val line64 = String.format("%-48s%n", remarks)

                val line65 = String.format(" %n%n%n", *emptyArray<Any>())

                val line66 = String.format("CONN. NO:%14s%n", scno)


                val line67 = String.format("ASD RQD    :%12s%n", asdAmount)
                val line68 = String.format("DEPOSITED SD :%12s%n", totalSDAmount)
                val line69 = String.format("ADJ. UNIT(KWH) :%12s%n", adjKwhUnits)
                val line70 = String.format("%30s%n", lineText2)
                val line71 = String.format("%30s%n", remarks)
                val line72 = String.format("%30s%n", lineText2)

                val line73 = String.format("              v%-9s%n", appVersionNumber)

                printer.printer.write(line1.toByteArray(), line1.length)
                printer.printer.write(line2.toByteArray(), line2.length)
                printer.printer.write(line3.toByteArray(), line3.length)
                printer.printer.write(line4.toByteArray(), line4.length)
                printer.printer.write(line5.toByteArray(), line5.length)
                printer.printer.write(line6.toByteArray(), line6.length)
                printer.printer.write(line7.toByteArray(), line7.length)
                printer.printer.write(line8.toByteArray(), line8.length)
                printer.printer.write(line9.toByteArray(), line9.length)
                printer.printer.write(line10.toByteArray(), line10.length)
                printer.printer.write(line11.toByteArray(), line11.length)
                printer.printer.write(line12.toByteArray(), line12.length)
                printer.printer.write(line13.toByteArray(), line13.length)
                Thread.sleep(100)
                printer.printer.write(line14.toByteArray(), line14.length)
                printer.printer.write(line15.toByteArray(), line15.length)
                printer.printer.write(line16.toByteArray(), line16.length)
                printer.printer.write(line17.toByteArray(), line17.length)
                printer.printer.write(line18.toByteArray(), line18.length)
                printer.printer.write(line19.toByteArray(), line19.length)
                Thread.sleep(100)
                printer.printer.write(line20.toByteArray(), line20.length)
                printer.printer.write(line21.toByteArray(), line21.length)
                printer.printer.write(line22.toByteArray(), line22.length)
                // The name and address are again sent with their encoded byte counts, so a name
                // that contains multi-byte characters is sent in full.
                printer.printer.write(line23.toByteArray(), line23.toByteArray().size)
                Thread.sleep(100)
                printer.printer.write(line24.toByteArray(), line24.toByteArray().size)
                printer.printer.write(line25.toByteArray(), line25.length)
                printer.printer.write(line26.toByteArray(), line26.length)
                printer.printer.write(line27.toByteArray(), line27.length)
                printer.printer.write(line28.toByteArray(), line28.length)
                printer.printer.write(line29.toByteArray(), line29.length)
                printer.printer.write(line30.toByteArray(), line30.length)
                printer.printer.write(line31.toByteArray(), line31.length)
                printer.printer.write(line32.toByteArray(), line32.length)
                printer.printer.write(line33.toByteArray(), line33.length)
                printer.printer.write(line34.toByteArray(), line34.length)
                Thread.sleep(100)
                // line26 (two blank lines) is written again as the gap before the charges.
                printer.printer.write(line26.toByteArray(), line26.length)
                printer.printer.write(line36.toByteArray(), line36.length)
                printer.printer.write(line37.toByteArray(), line37.length)
                printer.printer.write(line38.toByteArray(), line38.length)
                Thread.sleep(100)
                printer.printer.write(line39.toByteArray(), line39.length)
                printer.printer.write(line40.toByteArray(), line40.length)
                printer.printer.write(line41.toByteArray(), line41.length)
                printer.printer.write(line42.toByteArray(), line42.length)
                printer.printer.write(line43.toByteArray(), line43.length)
                printer.printer.write(line44.toByteArray(), line44.length)
                printer.printer.write(line45.toByteArray(), line45.length)
                printer.printer.write(line46.toByteArray(), line46.length)
                printer.printer.write(line47.toByteArray(), line47.length)
                Thread.sleep(100)
                printer.printer.write(line48.toByteArray(), line48.length)
                printer.printer.write(line49.toByteArray(), line49.length)
                printer.printer.write(line50.toByteArray(), line50.length)
                printer.printer.write(line51.toByteArray(), line51.length)
                printer.printer.write(line52.toByteArray(), line52.length)
                Thread.sleep(100)
                printer.printer.write(line53.toByteArray(), line53.length)
                printer.printer.write(line54.toByteArray(), line54.length)
                printer.printer.write(line55.toByteArray(), line55.length)
                printer.printer.write(line56.toByteArray(), line56.length)
                printer.printer.write(line57.toByteArray(), line57.length)
                printer.printer.write(line58.toByteArray(), line58.length)
                printer.printer.write(line59.toByteArray(), line59.length)
                Thread.sleep(100)
                printer.printer.write(line60.toByteArray(), line60.length)
                printer.printer.write(line61.toByteArray(), line61.length)
                printer.printer.write(line62.toByteArray(), line62.length)
                printer.printer.write(line63.toByteArray(), line63.length)
                Thread.sleep(100)
                // The lineText2 row is written here and again in the slip section below, with
                // remarks printed through printFormattedText between them.
                printer.printer.write(line70.toByteArray(), line70.length)
                printer.printFormattedText(line71)
                printer.initialize()
                // line65 feeds three blank lines between the bill body and the slip section.
                printer.printer.write(line65.toByteArray(), line65.length)
                Thread.sleep(100)
                printer.printer.write(line66.toByteArray(), line66.length)
                Thread.sleep(100)
                printer.printer.write(line67.toByteArray(), line67.length)
                printer.printer.write(line68.toByteArray(), line68.length)
                printer.printer.write(line69.toByteArray(), line69.length)
                printer.printer.write(line70.toByteArray(), line70.length)
                printer.initialize()
                printer.printer.write(line72.toByteArray(), line72.length)
                Thread.sleep(100)
                printer.centerAlign()
                // Same requirement as in the other layouts: a null pendingNote throws here, and
                // close() still runs.
                printer.printQrCode(pendingNote!!.toString())
                printer.initialize()
                printer.printer.write(line73.toByteArray(), line73.length)
                // After the version row, line35 adds three blank lines as the final feed.
                printer.printer.write(line35.toByteArray(), line35.length)
            }
            // qrBitmap is printed centred after whichever of the three layouts ran, and only when
            // it is non-null, which populateBillDetails does not arrange.
            if (qrBitmap != null) {
                printer.centerAlign()
                printer.printBitmapThreshold(qrBitmap)
                Thread.sleep(100)
            }
            } finally {
                // Runs whether or not the writes above returned normally.
                btPrinter.close()
            }
        } else{
            try {
                // Shows a short toast reading "else" before the printer list. Any exception from
                // either call is swallowed.
                Toast.makeText(requireContext(), "else", Toast.LENGTH_SHORT).show()
                printPrinterList()
            }catch 
                (e: Exception) { }
        }
    }




    fun setPendingMessage(message: String){
        // Stores the message in currReadingKwhText. pendingNote, which the QR code prints, is not
        // changed.
        currReadingKwhText = message
    }

    /**
     * A member getter, because currReadingKvah is private and the file-level extension getters
     * cannot read private members.
     */
    fun getCurrReadingKvah(): String {
        return currReadingKvah
    }
    lateinit var appVersionNumber: String
    /**
     * category returns categoryCode. The print layouts print it in their CATEGORY rows.
     */
    val category get() = categoryCode
    var additionalNote: String? = null
    /**
     * currentLPS returns currentLps, so both names read the same field.
     */
    val currentLPS get() = currentLps
    var arrearRemark: String? = null
    var photoBitmap: Bitmap? = null
    var printerAddress: String? = null
    /**
     * Starts as "" and is printed as the note row under the energy charge in printBillPos. Because
     * the field is nullable, setting it to null would print the text "null".
     */
    var energyChargeNote: String? = ""
    /**
     * Compared with "Y", ignoring case. A null value makes the String?.equals call return false,
     * so the notice row is skipped.
     */
    var printNoticeFlag: String? = null
    /**
     * Printed padded to 48 only when printNoticeFlag is "Y". A null value would print as "null"
     * followed by 44 spaces.
     */
    var noticeText: String? = null
    var statusText: String? = null

    // Prints the bill on the configured printer: either only the values, placed onto
    // pre-printed stationery, or a fully labelled receipt. Without a printer address
    // the missing-printer handling runs instead.
    fun printBillPos() {
        // Reads the printerAddress copy taken in onCreateView, not the preference, so a printer
        // chosen from the list takes effect here only after the view is recreated.
        if (!printerAddress.isNullOrEmpty()) {
            val printer = BluetoothPrinter()
            printer.prepare()
            // prepare is called before and after connect, and the connect happens outside the try.
            // If connect throws, the finally with disconnect is not reached.
            printer.connect(printerAddress.toString())
            printer.prepare()
            try {
            val printSession = PrintSession()
            printSession.attach(printer)
            // When checked, only the values are printed, at fixed offsets. This layout needs no
            // labels, and its blank lines and spacing set where each value lands.
            if (receiptBinding.preprintedCheck.isChecked) {
                val extraTop1: String
                val extraTop2: String
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    extraTop1 = String.format(" %n")
                    extraTop2 = String.format(" %n")
                } else {
                    extraTop2 = ""
                    extraTop1 = ""
                }
                val headerGap = String.format(" %n%n")
                val billNumberLine = String.format("      %18s%n", billNumber)
                // The connection number is right-justified to 13 and the group number to 4,
                // followed by an extra blank line. For example, "G1" prints as two spaces then
                // "G1".
                val connectionLine = String.format("        %13s     %4s%n%n", scno, groupNo)
                val accountLine = String.format("        %11s%n", accountNumber)
                val readingDateMonthLine = String.format(" %13s       %8s%n", presentReadingDate, monthYear)
                val readingDatesLine = String.format("  %8s        %8s%n", previousReadingDate, presentReadingDate)
                val billedMonthsLine = String.format("    %4s            %7s%n", billedMonths, monthYear)
                // Division and subdivision are cut to 14 and 12 and right-justified around a
                // slash, followed by a blank line.
                val divisionLine = String.format("  %14s/%12s%n%n", division.take(14), subDivision.take(12))
                val dueDatesLine = String.format("    %8s        %8s%n%n", dueDate, disconnectionDate)
                // The name is cut to 24 and left-justified after one space, so this row is always
                // 26 characters including the newline.
                val nameLine = String.format(" %-24s%n", consumerName.take(24))
                val addressLine = String.format("  %-59s%n", address.take(59))
                val gapLine1 = String.format(" %n%n")
                val meterLine = String.format("    %10s          %5s%n", meterNumber, mf)
                val loadLine = String.format("    %10s          %5s%n%n", contractedLoad, maxDemand)
                val categoryLine = String.format("    %10s          %5s%n", category, supplyType)
                val gapLine2 = String.format(" %n%n")
                // split(".")[0] drops everything from the first dot on. For example, a reading of
                // "12345.67" prints as "12345". A value with no dot prints whole.
                val kwhLine = String.format(
                    "       %-7s %7s %6s%n",
                    previousReadingKwh.split(".")[0],
                    currReadingKwh.split(".")[0],
                    billedUnitsKwh.split(".")[0]
                )
                val gapLine3 = String.format(" %n")
                val kvahLine = String.format(
                    "       %-7s %7s %6s%n%n%n",
                    previousReadingKvah.split(".")[0],
                    currReadingKvah.split(".")[0],
                    billedUnitsKvah.split(".")[0]
                )
                // pf.take(4) keeps four characters. For example, "0.956" prints as "0.95", while
                // "1" prints as "1" right-justified to 4.
                val pfBasisLine = String.format("       %4s       %3s%n", pf.take(4), billBasis)
                val gapLine4 = String.format(" %n%n%n")
                val noteLine = String.format("%-20s%n", energyChargeNote)
                val energyChargeLine = String.format("                   %10s%n", energyCharge)
                val fixedChargeLine = String.format("                   %10s%n", fixedCharge)
                val excessDemandLine = String.format("                   %10s%n%n", excessDemand)
                // Surcharge and refund share one row. For example, "12.5" and "0.0" print as "
                // 12.5/   0.0".
                val fppcaLine = String.format("                %6s/%6s%n", fppcaSAmt, fppcaRAmt)
                val electricityDutyLine = String.format("                   %10s%n%n", electricityDuty)
                val greenCessLine = String.format("                   %10s%n%n", greenCess)
                val lpfSurchargeLine = String.format("                   %10s%n", lpfSurcharge)
                val provisionalAmountLine = String.format("                   %10s%n%n", provisionalAmount)
                val compensationLine = String.format("                   %10s%n", compensation)
                val solarRebateLine = String.format("                   %10s%n%n", solarWaterRebate)
                val icdLine = String.format("                   %10s%n", icdAmount)
                val otherDuesLine = String.format("                   %10s%n%n%n", otherDues)
                val subsidyLine = String.format("    GOU SUBSIDY:   %10s%n", gouSubsidy)
                val currentBillLine = String.format("                   %10s%n%n", currentDueAmount)
                val prevArrearsLine = String.format("                   %10s%n", prevBillArrears)
                val currentLpsLine = String.format("                   %10s%n%n%n", currentLPS)
                val totalAmountLine = String.format("                   %10s%n%n", totalPayableAmount)
                val asdInstallmentLine = String.format("                   %10s%n%n%n%n%n%n", asdInstallment)
                String.format("                   %10s%n%n", "####")
                val lastPaidLine = String.format("                   %10s%n%n%n", lastPaidAmount)
                String.format(" %n")
                // The installment amounts already include the ASD installment added in
                // populateBillDetails. Without a successful load they print "0.0".
                val firstInstallmentLine = String.format("   %8s           %7s%n", firstDate, firstAmount)
                val secondInstallmentLine = String.format("   %8s           %7s%n", secondDate, secondAmount)
                val thirdInstallmentLine = String.format("   %8s           %7s%n", thirdDate, thirdAmount)
                // The same capping test as in printBill, written negated. When the supply type
                // matches none of "0.", "00.", "17." or "18.", the row is an empty line.
                val cappingLine = String.format(
                    "%s%n",
                    if (!supplyType.startsWith("0.") && !supplyType.startsWith("00.") && !supplyType.startsWith("17.")
                        && !supplyType.startsWith("18.")
                    ) "" else "   T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                )
                String.format(" %n%n%n")
                String.format("%-60s%n", consumerMessage)
                val noticeLine = String.format("%-48s%n", noticeText)
                val versionLine = String.format("                   %10s%n", "v" + appVersionNumber)
                val bottomGap = String.format(" %n%n%n")
                val extraBottom1: String
                val extraBottom2: String
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    extraBottom1 = String.format(" %n")
                    extraBottom2 = String.format(" %n")
                } else {
                    extraBottom1 = ""
                    extraBottom2 = ""
                }
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    // UTF-8 is named explicitly, and write takes the whole byte array. Multi-byte
                    // names and addresses are therefore sent in full without any length
                    // bookkeeping.
                    val charset: Charset = Charsets.UTF_8
                    printSession.output.write(extraTop1.toByteArray(charset))
                    printSession.output.write(extraTop2.toByteArray(charset))
                }
                val charset: Charset = Charsets.UTF_8
                printSession.output.write(headerGap.toByteArray(charset))
                printSession.output.write(billNumberLine.toByteArray(charset))
                printSession.output.write(connectionLine.toByteArray(charset))
                printSession.output.write(accountLine.toByteArray(charset))
                printSession.output.write(readingDateMonthLine.toByteArray(charset))
                printSession.output.write(readingDatesLine.toByteArray(charset))
                printSession.output.write(billedMonthsLine.toByteArray(charset))
                printSession.output.write(divisionLine.toByteArray(charset))
                printSession.output.write(dueDatesLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(nameLine.toByteArray(charset))
                printSession.output.write(addressLine.toByteArray(charset))
                printSession.output.write(gapLine1.toByteArray(charset))
                printSession.output.write(meterLine.toByteArray(charset))
                printSession.output.write(loadLine.toByteArray(charset))
                printSession.output.write(categoryLine.toByteArray(charset))
                printSession.output.write(gapLine2.toByteArray(charset))
                printSession.output.write(kwhLine.toByteArray(charset))
                printSession.output.write(gapLine3.toByteArray(charset))
                printSession.output.write(kvahLine.toByteArray(charset))
                printSession.output.write(pfBasisLine.toByteArray(charset))
                printSession.output.write(gapLine4.toByteArray(charset))
                printSession.output.write(noteLine.toByteArray(charset))
                printSession.output.write(energyChargeLine.toByteArray(charset))
                printSession.output.write(fixedChargeLine.toByteArray(charset))
                printSession.output.write(excessDemandLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(fppcaLine.toByteArray(charset))
                printSession.output.write(electricityDutyLine.toByteArray(charset))
                printSession.output.write(greenCessLine.toByteArray(charset))
                printSession.output.write(lpfSurchargeLine.toByteArray(charset))
                printSession.output.write(provisionalAmountLine.toByteArray(charset))
                printSession.output.write(compensationLine.toByteArray(charset))
                printSession.output.write(solarRebateLine.toByteArray(charset))
                printSession.output.write(icdLine.toByteArray(charset))
                printSession.output.write(otherDuesLine.toByteArray(charset))
                printSession.output.write(subsidyLine.toByteArray(charset))
                printSession.output.write(currentBillLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(prevArrearsLine.toByteArray(charset))
                printSession.output.write(currentLpsLine.toByteArray(charset))
                printSession.output.write(totalAmountLine.toByteArray(charset))
                printSession.output.write(asdInstallmentLine.toByteArray(charset))
                printSession.output.write(lastPaidLine.toByteArray(charset))
                printSession.output.write(firstInstallmentLine.toByteArray(charset))
                printSession.output.write(secondInstallmentLine.toByteArray(charset))
                printSession.output.write(thirdInstallmentLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(cappingLine.toByteArray(charset))
                // The notice row is the only conditional row in the body. Skipping it shifts every
                // later row up by one line on the paper.
                if (printNoticeFlag.equals("Y", ignoreCase = true)) {
                    printSession.output.write(noticeLine.toByteArray(charset))
                }
                Thread.sleep(100L)
                printSession.output.write(versionLine.toByteArray(charset))
                printSession.output.write(bottomGap.toByteArray(charset))
                if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
                    printSession.output.write(extraBottom1.toByteArray(charset))
                    printSession.output.write(extraBottom2.toByteArray(charset))
                }
            } else {
                val separator1 = String.format("----------------------%n")
                val companyLine1 = String.format("   SAMPLE ELECTRIC    %n")
                val companyLine2 = String.format("    SUPPLY COMPANY    %n")
                val gstLine = String.format("  GSTN:00AAAAA0000A0Z0%n")
                val separator2 = String.format("----------------------%n")
                val titleLine = String.format("   ELECTRICITY BILL   %n")
                val separator3 = String.format("----------------------%n")
                val billNoLine = String.format("BILL NO:%-12s%n", billNumber)
                val connNoLine = String.format("CONN. NO:%14s%n", scno)
                val accountNoLine = String.format("ACCOUNT NO:%-12s%n", accountNumber)
                val meterNoLine = String.format("METER NO  :%-12s%n", meterNumber)
                val categoryLine = String.format("CATEGORY  :%-12s%n", category)
                val contractedLoadLine = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
                val supplyTypeLine = String.format("SUPPLY TYPE:%-12s%n", supplyType)
                val fromDateLine = String.format("FROM DATE :%-12s%n", previousReadingDate)
                val toDateLine = String.format("TO DATE   :%-12s%n", presentReadingDate)
                val billedDaysLine = String.format("BILLED DAYS:%-12s%n", billedMonths)
                val billMonthLine = String.format("BILL MONTH:%-12s%n", monthYear)
                val dueDateLine = String.format("DUE DATE  :%-12s%n", dueDate)
                val discDateLine = String.format("DISC. DATE:%-12s%n", disconnectionDate)
                val divisionLine = String.format("DIVISION  :%-12s%n", division.take(12))
                val subDivisionLine = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
                val nameLine = String.format("NAME      :%-12s%n", consumerName.take(12))
                val addressLine = String.format("ADDRESS   :%-48s%n", address.take(48))
                val mfPfLine = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
                val gapLine = String.format(" %n%n")
                val currentKwhLine = String.format("CURRENT KWH :%10s%n", currReadingKwh)
                val prevKwhLine = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
                val consumedKwhLine = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
                val currentKvahLine = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
                val prevKvahLine = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
                val maxDemandLine = String.format("MAX. DEMAND :%10s%n", maxDemand)
                val billBasisLine = String.format("BILL BASIS  :%10s%n", billBasis)
                val endGap = String.format(" %n%n%n")
                val energyChargeLine = String.format("ENERGY CHARGE:%9s%n", energyCharge)
                val noteLine = String.format("%-22s%n", energyChargeNote)
                val fixedChargeLine = String.format("FIXED CHARGE :%9s%n", fixedCharge)
                val excessDemandLine = String.format("EXCESS DEMAND:%9s%n", excessDemand)
                val electricityDutyLine = String.format("E.D          :%9s%n", electricityDuty)
                val fuelChargeLine = String.format("FUEL CHG     :%9s%n", fuelCharge)
                val fppcaRefundLine = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
                val fppcaLine = String.format("FPPCA        :%9s%n", fppcaSAmt)
                val appsLine = String.format("APPS         :%9s%n", additionalEC)
                val greenCessLine = String.format("GREEN CESS   :%9s%n", greenCess)
                val voltageLine = String.format("VOLTAGE S/C  :%9s%n", voltageSupplyRebate)
                val lpfLine = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
                val otherDuesLine = String.format("OTHER DUES   :%9s%n", otherDues)
                val subsidyLine = String.format("GOU SUBSIDY  :%9s%n", gouSubsidy)
                val solarRebateLine = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
                val provAmtLine = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
                val currentBillLine = String.format("CURRENT BILL :%9s%n", currentDueAmount)
                val currentLpsLine = String.format("CURRENT LPS  :%9s%n", currentLPS)
                val prevBalanceLine = String.format("PREV BALANCE :%9s%n", prevBillArrears)
                val asdInstallmentLine = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
                val totalBillLine = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
                val gapLine2 = String.format(" %n")
                val prevPaymentLine = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
                val paymentDateLine = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
                val intOnSdLine = String.format("INT ON SD    :%9s%n", icdAmount)
                val gapLine3 = String.format(" %n")
                val cappingLine = String.format(
                    "%s%n",
                    if (!supplyType.startsWith("0.") && !supplyType.startsWith("00.") && !supplyType.startsWith("17.")
                        && !supplyType.startsWith("18.")
                    ) "" else "T.CAP:" + totalCappingUnits + "  R.CAP:" + remainingCappingUnits
                )
                // The common message is right-justified to 45. A longer message is printed whole.
                val messageLine = String.format("%45s%n", consumerMessage)
                val noticeLine = String.format("%-48s%n", noticeText)
                val gapLine4 = String.format(" %n%n")
                val slipConnNoLine = String.format("CONN. NO:%14s%n", scno)
                // The slip repeats the connection and account numbers, the total including the ASD
                // installment, the bill date, the due date and the required ASD.
                val slipAccountNoLine = String.format("ACCOUNT NO:%12s%n", accountNumber)
                val slipTotalLine = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
                val slipBillDateLine = String.format("BILL DATE  :%12s%n", blIssueDate)
                val slipDueDateLine = String.format("DUE DATE   :%12s%n", dueDate)
                val slipAsdLine = String.format("ASD RQD      :%12s%n", asdAmount)
                val slipVersionLine = String.format("              v%-9s%n", appVersionNumber)
                val charset: Charset = Charsets.UTF_8
                printSession.output.write(separator1.toByteArray(charset))
                printSession.output.write(companyLine1.toByteArray(charset))
                printSession.output.write(companyLine2.toByteArray(charset))
                printSession.output.write(gstLine.toByteArray(charset))
                printSession.output.write(separator2.toByteArray(charset))
                printSession.output.write(titleLine.toByteArray(charset))
                printSession.output.write(separator3.toByteArray(charset))
                printSession.output.write(billNoLine.toByteArray(charset))
                printSession.output.write(connNoLine.toByteArray(charset))
                printSession.output.write(accountNoLine.toByteArray(charset))
                printSession.output.write(meterNoLine.toByteArray(charset))
                printSession.output.write(categoryLine.toByteArray(charset))
                printSession.output.write(contractedLoadLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(supplyTypeLine.toByteArray(charset))
                printSession.output.write(fromDateLine.toByteArray(charset))
                printSession.output.write(toDateLine.toByteArray(charset))
                printSession.output.write(billedDaysLine.toByteArray(charset))
                printSession.output.write(billMonthLine.toByteArray(charset))
                printSession.output.write(dueDateLine.toByteArray(charset))
                printSession.output.write(discDateLine.toByteArray(charset))
                printSession.output.write(divisionLine.toByteArray(charset))
                printSession.output.write(subDivisionLine.toByteArray(charset))
                printSession.output.write(nameLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(addressLine.toByteArray(charset))
                printSession.output.write(mfPfLine.toByteArray(charset))
                printSession.output.write(gapLine.toByteArray(charset))
                printSession.output.write(currentKwhLine.toByteArray(charset))
                printSession.output.write(prevKwhLine.toByteArray(charset))
                printSession.output.write(consumedKwhLine.toByteArray(charset))
                printSession.output.write(currentKvahLine.toByteArray(charset))
                printSession.output.write(prevKvahLine.toByteArray(charset))
                printSession.output.write(maxDemandLine.toByteArray(charset))
                printSession.output.write(billBasisLine.toByteArray(charset))
                printSession.output.write(gapLine.toByteArray(charset))
                printSession.output.write(energyChargeLine.toByteArray(charset))
                printSession.output.write(noteLine.toByteArray(charset))
                printSession.output.write(fixedChargeLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(excessDemandLine.toByteArray(charset))
                printSession.output.write(electricityDutyLine.toByteArray(charset))
                printSession.output.write(fuelChargeLine.toByteArray(charset))
                printSession.output.write(fppcaRefundLine.toByteArray(charset))
                printSession.output.write(fppcaLine.toByteArray(charset))
                printSession.output.write(appsLine.toByteArray(charset))
                printSession.output.write(greenCessLine.toByteArray(charset))
                printSession.output.write(voltageLine.toByteArray(charset))
                printSession.output.write(lpfLine.toByteArray(charset))
                printSession.output.write(otherDuesLine.toByteArray(charset))
                printSession.output.write(subsidyLine.toByteArray(charset))
                printSession.output.write(solarRebateLine.toByteArray(charset))
                printSession.output.write(provAmtLine.toByteArray(charset))
                printSession.output.write(currentBillLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(currentLpsLine.toByteArray(charset))
                printSession.output.write(prevBalanceLine.toByteArray(charset))
                printSession.output.write(asdInstallmentLine.toByteArray(charset))
                printSession.output.write(totalBillLine.toByteArray(charset))
                printSession.output.write(gapLine2.toByteArray(charset))
                printSession.output.write(prevPaymentLine.toByteArray(charset))
                printSession.output.write(paymentDateLine.toByteArray(charset))
                Thread.sleep(100L)
                printSession.output.write(intOnSdLine.toByteArray(charset))
                printSession.output.write(gapLine3.toByteArray(charset))
                printSession.output.write(cappingLine.toByteArray(charset))
                printSession.output.write(messageLine.toByteArray(charset))
                Thread.sleep(100L)
                if (printNoticeFlag.equals("Y", ignoreCase = true)) {
                    printSession.output.write(noticeLine.toByteArray(charset))
                }
                printSession.output.write(gapLine4.toByteArray(charset))
                printSession.output.write(slipConnNoLine.toByteArray(charset))
                printSession.output.write(slipAccountNoLine.toByteArray(charset))
                printSession.output.write(slipTotalLine.toByteArray(charset))
                printSession.output.write(slipBillDateLine.toByteArray(charset))
                printSession.output.write(slipDueDateLine.toByteArray(charset))
                printSession.output.write(slipAsdLine.toByteArray(charset))
                printSession.output.write(slipVersionLine.toByteArray(charset))
                printSession.output.write(endGap.toByteArray(charset))
            }
            // prepareImage runs before printBitmap, and only when qrBitmap is non-null. The image
            // follows the text of whichever layout printed.
            if (qrBitmap != null) {
                printSession.prepareImage()
                printSession.printBitmap(qrBitmap)
                Thread.sleep(100L)
            }
            } finally {
                // Runs even if a write or sleep throws, so the session's printer is released. The
                // exception still leaves printBillPos.
                printer.disconnect()
            }
        } else {
            try {
                // Unlike printBill, this path shows no toast before the list. Any exception is
                // swallowed.
                printPrinterList()
            } catch (e: Exception) {
            }
        }
    }
}

// The getters buildReceiptBitmap calls by name, over the bill fields of BillPrintFragment.
private fun BillPrintFragment.getScno() = scno
private fun BillPrintFragment.getVoltageSupplyRebate() = voltageSupplyRebate
/**
 * Returns totalSdAmount, which is assigned only in the second try of populateBillDetails.
 */
private fun BillPrintFragment.getTotalSDAmount() = totalSdAmount
/**
 * Returns grandTotal, the server total plus the ASD installment, not the server's
 * totalPayableAmount alone.
 */
private fun BillPrintFragment.getTotalPayableAmount() = grandTotal
private fun BillPrintFragment.getSupplyType() = supplyType
private fun BillPrintFragment.getSubDivision() = subDivision
private fun BillPrintFragment.getSolarWaterRebate() = solarWaterRebate
/**
 * Returns contractedLoad. The receipt appends loadUnit to it, for example "5" and "KW" giving
 * "5KW".
 */
private fun BillPrintFragment.getSanctionedLoad() = contractedLoad
private fun BillPrintFragment.getProvisionalAmount() = provisionalAmount
private fun BillPrintFragment.getPreviousReadingKwh() = previousReadingKwh
private fun BillPrintFragment.getPreviousReadingKvah() = previousReadingKvah
private fun BillPrintFragment.getPreviousReadingDate() = previousReadingDate
private fun BillPrintFragment.getPrevBillArrears() = prevBillArrears
private fun BillPrintFragment.getPresentReadingDate() = presentReadingDate
private fun BillPrintFragment.getPf() = pf
private fun BillPrintFragment.getOtherDues() = otherDues
private fun BillPrintFragment.getMonthYear() = monthYear
private fun BillPrintFragment.getMf() = mf
private fun BillPrintFragment.getMeterNumber() = meterNumber
private fun BillPrintFragment.getMaxDemand() = maxDemand
private fun BillPrintFragment.getLpfSurcharge() = lpfSurcharge
private fun BillPrintFragment.getLoadUnit() = loadUnit
private fun BillPrintFragment.getLastPaymentDate() = lastPaymentDate
private fun BillPrintFragment.getLastPaidAmount() = lastPaidAmount
private fun BillPrintFragment.getIcdAmount() = icdAmount
private fun BillPrintFragment.getGreenCess() = greenCess
private fun BillPrintFragment.getFppcaSAmt() = fppcaSAmt
private fun BillPrintFragment.getFppcaRAmt() = fppcaRAmt
private fun BillPrintFragment.getFixedCharge() = fixedCharge
private fun BillPrintFragment.getExcessDemand() = excessDemand
private fun BillPrintFragment.getEnergyCharge() = energyCharge
private fun BillPrintFragment.getElectricityDuty() = electricityDuty
private fun BillPrintFragment.getDueDate() = dueDate
private fun BillPrintFragment.getDivision() = division
private fun BillPrintFragment.getDisconnectionDate() = disconnectionDate
private fun BillPrintFragment.getCurrentLps() = currentLps
private fun BillPrintFragment.getCurrentDueAmount() = currentDueAmount
private fun BillPrintFragment.getCurrReadingKwh() = currReadingKwh
private fun BillPrintFragment.getConsumerName() = consumerName
/**
 * Returns categoryCode, the same field that the category and connectionLabel properties return.
 */
private fun BillPrintFragment.getCategory() = categoryCode
private fun BillPrintFragment.getBilledUnitsKwh() = billedUnitsKwh
private fun BillPrintFragment.getBilledUnitsKvah() = billedUnitsKvah
private fun BillPrintFragment.getBilledMonths() = billedMonths
private fun BillPrintFragment.getBillNumber() = billNumber
private fun BillPrintFragment.getBillBasis() = billBasis
private fun BillPrintFragment.getAsdAmount() = asdAmount
private fun BillPrintFragment.getAddress() = address
private fun BillPrintFragment.getAdditionalEC() = additionalEC
/**
 * Returns the nullable accountNumber. String.format prints a null value as "null".
 * populateBillDetails always assigns it text, which is "null" when the server omits the number.
 */
private fun BillPrintFragment.getAccountNumber() = accountNumber
