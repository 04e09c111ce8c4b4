package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.x_2
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.Constants
import app.ui.billprint.BillAmountHolder

class BillPrintFragment : x_2() {

    var _binding: BillAmountHolder? = null
    /**
     * Throws NullPointerException whenever _binding is null, so read it only while _binding has
     * been set.
     */
    val binding: BillAmountHolder get() = _binding!!

    lateinit var vm: BillingViewModel
    lateinit var context: Welcome

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var meterNumber: String
    lateinit var otherDues: String
    lateinit var pf: String
    lateinit var prevBillArrears: String
    lateinit var provisionalAmount: String
    lateinit var presentReadingDate: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var scno: String
    lateinit var secondAmount: String
    lateinit var secondDate: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var thirdAmount: String
    lateinit var thirdDate: String
    lateinit var totalArrear: String
    lateinit var totalPayableAmount: String
    lateinit var voltageSupplyRebate: String
    lateinit var voltageSurcharge: String
    lateinit var issueDate: String

    lateinit var capacitorCharge: String
    lateinit var compensation: String
    lateinit var consumerName: String
    lateinit var contractedLoad: String
    lateinit var currentDueAmount: String
    lateinit var currentLps: String
    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String
    lateinit var currentLps2: String
    lateinit var disconnectionDate: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var dueDate2: String
    lateinit var excessDemand: String
    lateinit var firstAmount: String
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

    lateinit var billMonth: String
    lateinit var accountNumber: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var billAmount: String
    lateinit var billBasis: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var billNumber: String
    lateinit var billUnitsRaw: String
    lateinit var billingPeriod: String
    lateinit var categoryCode: String

    lateinit var solarEngChg: String
    lateinit var exportPrstRdgKvah: String
    lateinit var exportPrevRdgKvah: String
    lateinit var exportPrstRdgKwh: String
    lateinit var exportPrevRdgKwh: String
    lateinit var appVersionNumber: String
    lateinit var commonMessageInBillPrint: String
    lateinit var energy_charge_rate: String
    lateinit var asdAmount: String
    lateinit var fppcaSAmt: String
    lateinit var fppcaRAmt: String
    lateinit var asdInstallment: String

    private var totalSdAmount: String = ""
    private var blankLine = " "
    private var qrCodeText = ""
    private var dmdViolationFlag = ""

    var headerBitmap: Bitmap? = null
    var logoBitmap : Bitmap? = null
    private var imageView: ImageView? = null
    private var checkBox: CheckBox? = null

    override fun F() {
        super.F()
        val intent = Intent()
        intent.setPackage("com.iposprinter.iposprinterservice")
        intent.action = "com.iposprinter.iposprinterservice.IPosPrintService"
        // The package and action together make this an explicit intent, which bindService
        // requires. BIND_AUTO_CREATE starts the print service if it is not already running.
        R().bindService(intent, printLauncher, BIND_AUTO_CREATE)


    }

    /**
     * Property initializers run during construction, so this connection already exists when F()
     * passes it to bindService, even though it is declared below.
     */
    private val printLauncher =


        object : ServiceConnection {
            override fun onServiceDisconnected(componentName: ComponentName) {
            }

            /* This is called upon a successful connection */
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {

            }
        }

    fun requestBillDetails() {
        // The content stays hidden and the loading view shown until something outside this method
        // swaps them back.
        binding.contentView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE

        val consumerNumberJsonObject = HashMap<String, String>()
        consumerNumberJsonObject.clear()

        consumerNumberJsonObject.put(
            "accountNumber", x?.getString("accountNumber").toString()
        )
        consumerNumberJsonObject.put(
            "appServiceKey", x?.getString("appServiceKey").toString()
        )
        consumerNumberJsonObject.put(
            "meterReaderCode", x?.getString("meterReaderCode").toString()
        )
        consumerNumberJsonObject.put(
            "userimei", x?.getString("userimei").toString()
        )
        consumerNumberJsonObject.put(
            "billMonth", x?.getString("billMonth").toString()
        )
        consumerNumberJsonObject.put(
            "billYear", x?.getString("billYear").toString()
        )
        consumerNumberJsonObject.put(
            "appUserName", x?.getString("appUserName").toString()
        )
        // Unlike the other request values, the release id comes from Constants rather than from x.
        consumerNumberJsonObject.put("appReleaseId", Constants.releaseId)
        // The location is always sent as "0" for both latitude and longitude.
        consumerNumberJsonObject.put("latitude", "0")
        consumerNumberJsonObject.put("longitude", "0")


        // Only exceptions thrown while starting the request or registering the observer land here;
        // each one shows the long server-error toast.
        try {

            vm.getSolarBillData(
                context,
                consumerNumberJsonObject


            )

            vm.consumerResult.observe(n(), {

            })

        } catch (th: Exception) {

            th.printStackTrace()
            Toast.makeText(
                S(),
                "Server Error, Please try again", Toast.LENGTH_LONG
            ).show()
        }
    }

    fun showImageRequiredToast() {
        Toast.makeText(
            S(), "Please click Image First.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
