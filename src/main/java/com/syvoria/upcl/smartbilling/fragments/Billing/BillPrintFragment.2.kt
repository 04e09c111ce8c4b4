package com.syvoria.upcl.smartbilling.fragments.Billing

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.fragment.app.v_2
import androidx.fragment.app.Fragment
import app.ui.billprint.BillAmountHolder
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarFragment
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillDetailModel
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.SupplyType_Charge
import devices.PrinterService
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * Holds the values of one bill for display and printing. The bill values are lateinit strings that
 * populateBillDetails assigns only on a SUCCESS response. Reading one before that throws
 * UninitializedPropertyAccessException.
 */
class BillPrintFragment : Fragment() {
    val database: androidx.room.x_2
    var logoBitmap: Bitmap? = null
    var headerBitmap: Bitmap? = null
    var qrBitmap: Bitmap? = null
    var footerBitmap: Bitmap? = null
    var headerBitmap2: Bitmap? = null
    var photoBitmap4: Bitmap? = null
    var amountValue: Double = 0.0
    var balanceValue: Double = 0.0
    /**
     * Holds "@" plus the tariff label for the supply type, and stays "" if the lookup fails.
     */
    var blankLine = ""
    var adjKwhUnits = ""
    var pendingNote: String? = null
    var remarks: String? = null
    var idText2: String? = null
    var dmdViolationFlag: String? = null
    var asdInstallment: String? = null
    var gouSubsidy: String? = null
    var billData: PrinterService? = null
    val pickFileLauncher: v_2
    val fragmentManagerRef: v_2

    var solarFragment: SolarFragment? = null
    var printHelper: BillingViewModel? = null
    var billAmountHolder: BillAmountHolder? = null

    var welcomeActivity: Welcome? = null

    lateinit var accountNumber: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var billBasis: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var billNumber: String
    lateinit var billUnits: String
    lateinit var blIssueDate: String
    lateinit var capacitorCharge: String
    lateinit var categoryCode: String
    lateinit var compensation: String
    lateinit var consumerName: String
    lateinit var contractedLoad: String
    lateinit var currentDueAmount: String
    lateinit var currentLps: String
    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String
    lateinit var disconnectionDate: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var excessDemand: String
    lateinit var firstDate: String
    lateinit var fixedCharge: String
    lateinit var fuelCharge: String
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
    lateinit var grandTotal: String
    lateinit var firstAmount: String
    lateinit var secondAmount: String
    lateinit var thirdAmount: String
    lateinit var totalSdAmount: String

    companion object {
        @JvmField
        val BILL_DETAIL_REQUEST_CODE: Int

        // Fills the bill fields and views from the bill detail response.
        fun populateBillDetails(
            instance: BillPrintFragment,
            response: Response<BillDetailModel>?
        ) {

            // The body is read outside the try, so the handlers below do not cover this call.
            val billDetailModel = response?.body()
            try {
                "$billDetailModel"
                // A null response throws here and reaches the generic catch, which hides the
                // progress bar without any message.
                response!!
                // The ignore-case equals on a nullable String returns false for a null status or a
                // null body, so both cases take the failure branch.
                if (billDetailModel?.getStatus()
                        .equals("SUCCESS", true)
                ) {
                    // The bill layout is shown only for a SUCCESS status. The failure paths only
                    // hide the progress bar.
                    instance.receiptBinding.billLayout.setVisibility(View.VISIBLE)
                    instance.receiptBinding.progressBar.setVisibility(View.GONE)


                    // The consumer URL is followed by the account number. String concatenation
                    // writes a null account number as "null".
                    instance.pendingNote =
                        Constants.INSTANCE.qrcConsURL + billDetailModel?.getAccountNumber()


                    Constants.INSTANCE.qrcConsURL
                    // String templates turn a null getter result into the text "null". Every
                    // lateinit field is therefore assigned on this path, and a missing value shows
                    // as "null" instead of failing.
                    instance.accountNumber = "${billDetailModel?.getAccountNumber()}"
                    instance.additionalEC = "${billDetailModel?.getAdditionalEC()}"
                    instance.additionalSurcharge = "${billDetailModel?.getAdditionalSurcharge()}"
                    instance.address = "${billDetailModel?.getAddress()}"
                    billDetailModel?.getBillAmount()
                    instance.billBasis = "${billDetailModel?.getBillBasis()}"
                    instance.billedMonths = "${billDetailModel?.getBilledMonths()}"
                    instance.billedUnitsKvah = "${billDetailModel?.getBilledUnitsKvah()}"
                    instance.billedUnitsKwh = "${billDetailModel?.getBilledUnitsKwh()}"
                    instance.billNumber = "${billDetailModel?.getBillNumber()}"
                    instance.billUnits = "${billDetailModel?.getBillUnits()}"
                    instance.blIssueDate = "${billDetailModel?.getBlIssueDate()}"
                    instance.capacitorCharge = "${billDetailModel?.getCapacitorCharge()}"
                    instance.categoryCode = "${billDetailModel?.getCategoryCode()}"
                    billDetailModel?.getCategoryName()
                    billDetailModel?.getCity()
                    instance.compensation = "${billDetailModel?.getCompensation()}"
                    instance.consumerName = "${billDetailModel?.getConsumerName()}"
                    billDetailModel?.getContinuousSupplySurcharge()
                    instance.contractedLoad = "${billDetailModel?.getContractedLoad()}"
                    instance.currentDueAmount = "${billDetailModel?.getCurrentDueAmount()}"
                    instance.currentLps = "${billDetailModel?.getCurrentLPS()}"
                    instance.currReadingKvah = "${billDetailModel?.getCurrReadingKvah()}"
                    instance.currReadingKwh = "${billDetailModel?.getCurrReadingKwh()}"
                    instance.disconnectionDate = "${billDetailModel?.getDisconnectionDate()}"
                    instance.division = "${billDetailModel?.getDivision()}"
                    instance.dueDate = "${billDetailModel?.getDueDate()}"
                    instance.electricityDuty = "${billDetailModel?.getElectricityDuty()}"
                    instance.energyCharge = "${billDetailModel?.getEnergyCharge()}"
                    instance.excessDemand = "${billDetailModel?.getExcessDemand()}"
                    instance.firstDate = "${billDetailModel?.getFirstDate()}"
                    instance.fixedCharge = "${billDetailModel?.getFixedCharge()}"
                    instance.fuelCharge = "${billDetailModel?.getFuelCharge()}"
                    instance.greenCess = "${billDetailModel?.getGreenCess()}"
                    instance.groupNo = "${billDetailModel?.getGroupNo()}"
                    instance.lastPaidAmount = "${billDetailModel?.getLastPaidAmount()}"
                    instance.lastPaymentDate = "${billDetailModel?.getLastPaymentDate()}"
                    instance.totalCappingUnits = "${billDetailModel?.getTotalCappingUnits()}"
                    instance.remainingCappingUnits = "${billDetailModel?.getRemainingCappingUnits()}"
                    instance.loadUnit = "${billDetailModel?.getLoadUnit()}"
                    instance.lpfSurcharge = "${billDetailModel?.getLpfSurcharge()}"
                    instance.maxDemand = "${billDetailModel?.getMaxDemand()}"
                    instance.mcgCharge = "${billDetailModel?.getMcgCharge()}"
                    instance.meterNumber = "${billDetailModel?.getMeterNumber()}"
                    instance.mf = "${billDetailModel?.getMf()}"
                    instance.monthYear = "${billDetailModel?.getMonthYear()}"

                    instance.otherDues = "${billDetailModel?.getOtherDues()}"
                    instance.pf = "${billDetailModel?.getPf()}"
                    billDetailModel?.getPresentMeterStatus()
                    instance.presentReadingDate = "${billDetailModel?.getPresentReadingDate()}"
                    instance.prevBillArrears = "${billDetailModel?.getPrevBillArrears()}"
                    billDetailModel?.getPreviousMeterStatus()
                    instance.previousReadingDate = "${billDetailModel?.getPreviousReadingDate()}"
                    instance.previousReadingKvah = "${billDetailModel?.getPreviousReadingKvah()}"
                    instance.previousReadingKwh = "${billDetailModel?.getPreviousReadingKwh()}"
                    instance.provisionalAmount = "${billDetailModel?.getProvisionalAmount()}"
                    billDetailModel?.getSaubhagyaAmount()
                    instance.scno = "${billDetailModel?.getScno()}"
                    instance.secondDate = "${billDetailModel?.getSecondDate()}"
                    instance.solarWaterRebate = "${billDetailModel?.getSolarWaterRebate()}"
                    billDetailModel?.getStatus()
                    billDetailModel?.getStatusmsg()
                    instance.subDivision = "${billDetailModel?.getSubDivision()}"
                    instance.supplyType = "${billDetailModel?.getSupplyType()}"

                    // Tariff rate label; supply type 99.16 is marked as KVAH
                    try {
                        // This is an exact string match, so only the text "99.16" gets the (KVAH)
                        // suffix.
                        if (!instance.supplyType.equals("99.16")) {
                            instance.blankLine =
                                "@" + SupplyType_Charge.callMe(instance.supplyType)
                        } else {
                            instance.blankLine =
                                "@" + SupplyType_Charge.callMe(instance.supplyType) + "(KVAH)"
                        }
                    } catch (ex: Exception) {
                        // If the label lookup throws, blankLine keeps its previous value, which is
                        // "" on a fresh instance, and filling continues.
                        ex.toString()
                    }
                    instance.thirdDate = "${billDetailModel?.getThirdDate()}"
                    instance.totalArrear = "${billDetailModel?.getTotalArrear()}"
                    instance.voltageSupplyRebate = "${billDetailModel?.getVoltageSupplyRebate()}"
                    instance.icdAmount = "${billDetailModel?.getIcdAmount()}"
                    billDetailModel?.getDemandExceeded()
                    // Because the template renders null as "null", comparing against that text,
                    // ignoring case, detects an absent ASD amount and stores "0.0" instead.
                    if ("${billDetailModel?.getAsdAmount()}".equals("null", true)) {
                        instance.asdAmount = "0.0"
                    } else {
                        instance.asdAmount = "${billDetailModel?.getAsdAmount()}"
                    }
                    // Same "null" text test as above, so an absent value becomes "0.0".
                    if (!"${billDetailModel?.getFppr()}".equals("null", true)) {
                        if (billDetailModel?.getFppr() != null) {
                            // The value is parsed as a Double here, so a non-numeric string throws
                            // and ends the method through the catch below.
                            instance.fppcaRAmt =
                                if ("${billDetailModel?.getFppr()}".toDouble() > 0.0) {
                                    "${billDetailModel?.getFppr()}"
                                } else {
                                    "${billDetailModel?.getFppr()}"
                                }
                        } else {
                            instance.fppcaRAmt = "0.0"
                        }
                    } else {
                        instance.fppcaRAmt = "0.0"
                    }

                    // An absent value stores "0.0", matching fppcaRAmt.
                    if (!"${billDetailModel?.getFpps()}".equals("null", true)) {
                        if (billDetailModel?.getFpps() != null) {
                            instance.fppcaSAmt = "${billDetailModel?.getFpps()}"
                        } else {
                            instance.fppcaSAmt = "0.0"
                        }
                    } else {
                        instance.fppcaSAmt = "0.0"
                    }

                    instance.dmdViolationFlag = "${billDetailModel?.getDmdVoilationFlag()}"
                    // Kept as text, but the totals below parse it, so it must be numeric.
                    instance.asdInstallment = "${billDetailModel?.getAsdInstallment()}"
                    instance.gouSubsidy = "${billDetailModel?.getSubsidyAmount()}"


                    instance.grandTotal = "${billDetailModel?.getTotalPayableAmount()!!.toDouble() + instance.asdInstallment!!.toDouble()}"
                    // The three dated amounts follow the same rule as the grand total, each raised
                    // by the same installment.
                    instance.firstAmount =
                        "${"${billDetailModel?.getFirstAmount()}".toDouble() + instance.asdInstallment!!.toDouble()}"
                    instance.secondAmount =
                        "${"${billDetailModel?.getSecondAmount()}".toDouble() + instance.asdInstallment!!.toDouble()}"
                    instance.thirdAmount =
                        "${"${billDetailModel?.getThirdAmount()}".toDouble() + instance.asdInstallment!!.toDouble()}"
                } else {
                    instance.receiptBinding.progressBar.setVisibility(View.GONE)
                    // Shows the server's status message, which appears as "null" when absent.
                    Toast.makeText(
                        instance.requireContext(),
                        "${billDetailModel?.getStatusmsg()}",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            } catch (e: SocketTimeoutException) {
                // Timeouts get a long toast asking the user to retry. This catch must stay ahead
                // of the Exception catch, which would otherwise take it.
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
                // Any other failure, including a failed number parse, hides the progress bar and
                // returns without a message. The QR code, remarks and views are then not set.
                instance.receiptBinding.progressBar.visibility = View.GONE
                e.toString()
                e.printStackTrace()
                return

            }
            try {
                // Encodes the same URL stored in pendingNote, with 180 as the size argument. A
                // failure leaves logoBitmap unchanged and does not stop the view update.
                instance.logoBitmap = QRCodeUtils.generateQRCode(
                    Constants.INSTANCE.qrcConsURL + "${billDetailModel?.getAccountNumber()}",
                    180
                )
            } catch (e: Exception) {
                e.toString()
            }

            try {
                // dmdViolationFlag comes from a template, so a null flag reads "null" and falls
                // through to the blank remark. "Y" and "H" match in either case.
                if (instance.dmdViolationFlag.equals("Y", true)) {
                    // The message text is read from SecurePreferences under "dviolenceMsg", with
                    // "" when it is absent.
                    instance.remarks =
                        "${SecurePreferences.getStringShared("dviolenceMsg", "")}"
                    instance.idText2 =
                        "\u092e\u093e\u0902\u0917 \u0915\u093e \u0909\u0932\u094d\u0932\u0902\u0918\u0928 \u0915\u0943\u092a\u092f\u093e \u0932\u094b\u0921 \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f\n\u0906\u0935\u0947\u0926\u0928 \u0915\u0930\u0947\u0902\u0964"

                } else if (instance.dmdViolationFlag.equals("H", true)) {
                    instance.remarks =
                        " BILL IS ISSUED IN TERMS OF INTERIM ORDER\n OF HON'BLE HIGH COURT AND IS SUBJECT TO\n MODIFICATION AS PER FURTHER COURT ORDERS"

                    instance.idText2 =
                        "\u092f\u0939 \u092c\u093f\u0932 \u092e\u093e\u0928\u0928\u0940\u092f \u0909\u091a\u094d\u091a \u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0905\u0902\u0924\u0930\u093f\u092e\n\u0906\u0926\u0947\u0936 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u091c\u093e\u0930\u0940 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948 \u0924\u0925\u093e\n\u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f \u0915\u0947 \u0906\u0917\u093e\u092e\u0940 \u0906\u0926\u0947\u0936\u094b\u0902 \u0915\u0947 \u0905\u0928\u0941\u0938\u093e\u0930 \u0907\u0938\u092e\u0947\u0902\n\u0938\u0902\u0936\u094b\u0927\u0928 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948\u0964\n"
                } else {
                    // Any other flag prints a blank remark line.
                    instance.remarks = " \n"
                }

                instance.totalSdAmount = "${billDetailModel?.getTotalSDAmount()}"

                // A null adjusted-units value defaults to "0", so unlike most fields it never
                // shows "null".
                instance.adjKwhUnits = "${billDetailModel?.getAdjKwhUnits() ?: "0"}"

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

                instance.receiptBinding.tvTotalPayableAmount.setText(instance.totalPayableAmount)

                instance.receiptBinding.tvLastPaymentDate.setText(instance.lastPaymentDate)

                instance.receiptBinding.tvLastPaidAmount.setText(instance.lastPaidAmount)

                instance.receiptBinding.tvDivision.setText(instance.division)

                instance.receiptBinding.tvSubDivision.setText(instance.subDivision)

                instance.receiptBinding.tvBillingPeriod.setText(instance.billingPeriod)

                instance.receiptBinding.tvAddress.setText(instance.address)

                // Shown as "<connection label>/<supply type>".
                instance.receiptBinding.tvConnectionSupplyType.setText("${instance.connectionLabel}/${instance.supplyType}")

                instance.receiptBinding.tvPrevKvah.setText(instance.prevKvahDisplay)

                instance.receiptBinding.tvMeterNumber.setText(instance.meterNumber)

                // Readings are shown as kWh/kVAh pairs, for example "1520/1610". The previous
                // reading below uses the same layout.
                instance.receiptBinding.tvCurrentReading.setText("${instance.currReadingKwh}/${instance.currReadingKvah}")

                instance.receiptBinding.tvPreviousReading.setText("${instance.previousReadingKwh}/${instance.previousReadingKvah}")

                instance.receiptBinding.tvUnitsBilled.setText(instance.billUnits)

                instance.receiptBinding.tvPrevBillArrears.setText(instance.prevBillArrears)

                instance.receiptBinding.tvFppr.setText(instance.fppcaRAmt)

                instance.receiptBinding.tvFpps.setText(instance.fppcaSAmt)

                instance.receiptBinding.tvAsdInstallment.setText(instance.asdInstallment)

                // Reached only when every step above succeeded, since any exception returns first.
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
                instance.receiptBinding.progressBar.visibility = View.GONE

                e.toString()
                e.printStackTrace()
                return
            }

        }
    }

}
