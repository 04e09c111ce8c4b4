package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.x2_2
import androidx.fragment.app.Fragment
import com.billing.billingapp.Network.ViewModelFactory
import com.google.android.gms.internal.measurement.h3_2
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.ui.billprint.BillAmountHolder
import java.util.concurrent.Executors
import app.network.ApiClientFactory
import soup.neumorphism.NeumorphButton

// Bill print fragment for solar bills: inflates the bill print layout, binds its views,
// loads the billing view model and wires the print and image actions.
class BillPrintFragment : Fragment() {

    lateinit var binding: BillAmountHolder

    lateinit var welcomeActivity: Welcome
    lateinit var billDetails: BillingViewModel

    var toDate: String? = null
    var billAmountText: String? = null
    var prevBalance: String? = null
    var previousKvah: String? = null
    var previousKwh: String? = null
    var exportPrevRdgKwh: String? = null
    lateinit var appVersion: String
    var commonMessage: String? = null

    lateinit var imageView: ImageView
    lateinit var checkbox_billImg: CheckBox
    lateinit var printButton: NeumorphButton
    var printCallback: PrintCallback? = null

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BillAmountHolder.inflate(inflater, container, false)
        val root: View = binding.root
        // The fragment must be hosted by Welcome; any other host, or no host at all, makes this
        // cast throw before the view is built.
        welcomeActivity = activity as Welcome
        val apiUrls = ApiUrls(ApiClientFactory.createApiWithInterceptor())
        val model = h3_2(
            this,
            ViewModelFactory(apiUrls)
        ).k(BillingViewModel::class.java)

        // Start with all bill fields empty
        binding.tvBlIssueDate.text = ""
        binding.tvBillNumber.text = ""
        binding.tvMonthYear.text = ""
        binding.tvPeriodfromDate.text = ""
        binding.tvToDate.text = ""
        binding.tvDueDate.text = ""
        binding.tvDisconnectionDate.text = ""
        binding.tvAccountNumber.text = ""
        binding.tvPrevRdgDate.text = ""
        binding.tvPf.text = ""
        binding.tvBillUnits.text = ""
        binding.tvMaxDemand.text = ""
        binding.tvBillBasis.text = ""
        binding.tvBilledMonths.text = ""
        binding.tvEnergyCharge.text = ""
        binding.tvFixedCharge.text = ""
        binding.tvGreenCess.text = ""
        binding.tvMcgCharge.text = ""
        binding.tvOtherDues.text = ""
        binding.tvExcessDemand.text = ""
        binding.tvElectricityDuty.text = ""
        binding.tvAdditionalEC.text = ""
        binding.tvAdditionalSurcharge.text = ""
        binding.tvCapacitorChargelpfSurcharge.text = ""
        binding.tvFuelCharge.text = ""
        binding.tvCurrentLPS.text = ""
        binding.tvProvisionalAmount.text = ""
        binding.tvSolarWaterRebate.text = ""
        binding.tvCurrentDueAmount.text = ""
        binding.tvTotalArrear.text = ""
        binding.tvBillAmount.text = ""
        binding.tvLastPaymentDate.text = ""
        binding.tvLastPaidAmount.text = ""
        binding.tvDivisionName.text = ""
        binding.tvSubdivisonName.text = ""
        binding.tvName.text = ""
        binding.tvAddress.text = ""
        binding.tvCategorysupplytype.text = ""
        binding.tvLoad.text = ""
        binding.tvMeternumber.text = ""
        binding.tvPresentkwhkvah.text = ""
        binding.tvPreviouskwhkvah.text = ""
        binding.tvPresentExportkwhkvah.text = ""
        binding.tvPreviousExportkwhkvah.text = ""
        binding.tvConsumedunits.text = ""
        binding.tvArrearlps.text = ""
        binding.tvSolarEngChg.text = ""
        billDetails = model
        imageView = binding.imgMtr
        checkbox_billImg = binding.checkboxBillImgSolar
        // printButton is the image-capture button, not btnPrintText.
        printButton = binding.btnClickImage
        // GONE rather than INVISIBLE, so the image takes no space in the layout while unchecked.
        checkbox_billImg.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        // A single-thread executor runs this one task off the main thread; shutdown() right after
        // lets it finish but accepts no further tasks.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(x2_2(21, this))
        executorService.shutdown()
        printCallback = PrintCallback(0)
        // The stored message is read first, defaulting to an empty string when nothing is saved,
        // so commonMessage has a value before getCommonMessageInBillPrint runs.
        commonMessage =
            SecurePreferences.getStringShared("commonMessageInBillPrint", "").toString()
        getCommonMessageInBillPrint()
        // Any exception from the bill request is caught here, so the fragment still gets a view
        // with its buttons wired.
        try {
            requestBillDetails()
        } catch (e: Exception) {
            e.message
        }
        val info = getWelcomeContext().packageManager.getPackageInfo(getWelcomeContext().packageName, 0)
        // appVersion is lateinit and is only set here; reading it before this line throws.
        appVersion = info.versionName
        // Both buttons share one listener class; the second argument selects the action: 0 for the
        // print-text button, 1 for the image button.
        binding.btnPrintText.setOnClickListener(BillPrintClickListener(this, 0))
        binding.btnClickImage.setOnClickListener(BillPrintClickListener(this, 1))
        return root
    }

}
