package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.example.billinglogics.UPCL_Bill
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.databinding.FragmentOfflineBillingBinding
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class OfflineBillingFragmentNew : Fragment() {

    private var _binding: FragmentOfflineBillingBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, or after it has been cleared, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!
    private var annexureNoVal: String = ""
    private lateinit var btBillPrintHelper: BTBillPrintHelper
    private lateinit var billingHelper: BillingHelper

    var scanSuccess = false
    private lateinit var batterySymbol: Drawable
    private lateinit var batteryBorderProgress: View
    private lateinit var batteryPercentageText: TextView
    private lateinit var batteryLevelReceiver: BroadcastReceiver

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOfflineBillingBinding.inflate(inflater, container, false)
        val view = binding.root
        (activity as Welcome).binding.textViewHeader.text=getString(R.string.download_conumer_data)
        return view
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Meter billing is preselected every time the view is recreated.
        binding.billSourceToggle.check(R.id.toggleMeterBilling)

        // The printer helper is lateinit, so any use of it before this branch has run throws
        // UninitializedPropertyAccessException.
        if(activity!=null){
            // The callback is passed as a function reference. onPrinterConnectedSuccess posts its
            // toast to the UI thread, whichever thread calls it.
            btBillPrintHelper = BTBillPrintHelper(requireActivity() as Welcome, ::onPrinterConnectedSuccess)
            btBillPrintHelper.init()
        }

        defaultTheme()
    }

    private fun defaultTheme() {
        // runOnUiThread runs the block at once when already on the main thread, and otherwise
        // posts it.
        requireActivity().runOnUiThread {
            (requireActivity()).window.statusBarColor = resources.getColor(R.color.app_theme_green)
        }
        binding.iconCloudText.text = requireActivity().resources.getString(R.string.tap_to_sync)
        // Resource id 0 clears the cloud icon.
        binding.iconCloudImage.setImageResource(0)
        val images = listOf(
            binding.image1, binding.image2, binding.image3, binding.image4,
            binding.image5, binding.image6, binding.image7, binding.image8
        )
        // Only the first printImages.size slots, up to eight, get a bitmap. The rest keep their
        // layout drawable, and every slot that has a drawable is tinted.
        for (i in images.indices) {
            val image = images[i]
            if (BillUtilities.printImages.size > i) {
                // Scaled to 50x50 px with filtering off, and the aspect ratio is not kept.
                image.setImageBitmap(
                    Bitmap.createScaledBitmap(
                        BillUtilities.printImages[i].image,
                        50, 50, false
                    )
                )
            }
            var drawable = image.drawable
            if (drawable != null) {
                // The tint is set on the wrapped drawable, and that wrapper is set back on the
                // view so the tint shows.
                drawable = DrawableCompat.wrap(drawable) // Wrap the drawable
                DrawableCompat.setTint(drawable, requireActivity().getColor(R.color.app_theme_green)) // Set the tint color
                image.setImageDrawable(drawable) // Set the wrapped drawable
            }
        }
        // Two-digit day, short month name and four-digit year, in the device locale.
        val currentDate = java.text.SimpleDateFormat(
            "dd MMM yyyy",
            java.util.Locale.getDefault()
        ).format(java.util.Date())
        binding.currentDateMonth.text = currentDate
        binding.currentDateMonth.setTextColor(requireActivity().getColor(R.color.black))

        val calendar = java.util.Calendar.getInstance()
        // Stepping back one month also moves the year back in January. Only month and year are
        // shown, so the day that Calendar clamps to does not matter.
        calendar.add(java.util.Calendar.MONTH, -1)

        // Format the date
        val dateFormat = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.getDefault())
        // uppercase() uses the default locale, matching the locale of the formatter.
        val prevMonth = dateFormat.format(calendar.time).uppercase()
        binding.tvPrevMonth.text = prevMonth
        binding.imgbtnMenu.setImageResource(R.drawable.ic_menu_dark)
        binding.header.setImageResource(R.drawable.app_bar_background_blue)
        binding.cardInfo.setBackgroundResource(R.drawable.rounded_button_dark)
        binding.btnMapLocation.setImageResource(R.drawable.ic_location)
        binding.flSearchPhoto.setBackgroundResource(R.drawable.circle_theme_background_blue)
        binding.ivSearch.setColorFilter(requireActivity().getColor(R.color.app_theme_green))
    }

    private fun onPrinterConnectedSuccess() {
        // Guards requireActivity, which throws IllegalStateException if the callback arrives while
        // the fragment is not attached.
        if(activity!=null){
            requireActivity().runOnUiThread{
                Toast.makeText(requireActivity(), "Printer Connected ", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Builds the bill request from downloadedEntities[0], the Ref date holders and the current
     * readings. It generates the bill on Dispatchers.Default, then hands the result to
     * finishBillGeneration on the main thread. Only .element of each Ref is read here.
     */
    private suspend fun setBillingParameters(
        billParameters: JSONObject, currentMonth: Int, currentYear: Int, sCDate: Ref.ObjectRef<String>,
        probeBilling: Ref.ObjectRef<String>, previousDueDate: Ref.ObjectRef<String>,
        solarCapacityChangeDate: Ref.ObjectRef<String>, disconnectionDate: Ref.ObjectRef<String>, previousBillDate: Ref.ObjectRef<String>,
        previousReadingDate: Ref.ObjectRef<String>, previousDisconnectionDate: Ref.ObjectRef<String>, loadChangeDate: Ref.ObjectRef<String>,
        tariffChangeDate: Ref.ObjectRef<String>, meterChangeDate: Ref.ObjectRef<String>, previousReceiptDate: Ref.ObjectRef<String>,
        currentDate: String, currentKwh: String, currentKvah: String, billMonthYear: String
    ) {
        // All JSON building and bill generation run on Dispatchers.Default, off the main thread.
        withContext(Dispatchers.Default) {
            // Every entity field comes from downloadedEntities[0]. An empty list throws
            // IndexOutOfBoundsException before any bill is made. A null property passed to
            // JSONObject.put removes that key instead of storing null.
            billParameters.put("CONSUMER_ID", downloadedEntities[0].accountNo)
            billParameters.put("BILLMONTH", currentMonth.toString())
            billParameters.put("BILYEAR", currentYear.toString())
            billParameters.put("ACCOUNTNO", downloadedEntities[0].accountNo)
            billParameters.put("OFFICE_ID", downloadedEntities[0].officeCode)
            // Keys filled with "" are still sent, as empty strings.
            billParameters.put("CATEGORY_ID", "")
            billParameters.put("AREA_CODE", "")
            billParameters.put("BILLING_STATUS", downloadedEntities[0].previousConsumerStatus)
            billParameters.put("BILLING_CYCLE", downloadedEntities[0].groupCode)
            billParameters.put("SCDATE", sCDate.element)
            billParameters.put("SCNO", downloadedEntities[0].scNo)
            billParameters.put("BOOKNO", downloadedEntities[0].bookNo)
            billParameters.put("GROUPCODE", downloadedEntities[0].groupCode)
            billParameters.put("DIVISIONNAME", downloadedEntities[0].divisionName)
            billParameters.put("SUBDIVISIOCODE", downloadedEntities[0].subDivisionName)
            billParameters.put("OFFICE_CODE", downloadedEntities[0].officeCode)
            billParameters.put("TOWN_CODE", downloadedEntities[0].townCode)
            billParameters.put("ROUTECODE", "")
            billParameters.put("ROUTESEQUENCE", downloadedEntities[0].tariffCode)
            billParameters.put("NAME", downloadedEntities[0].name)
            billParameters.put("FATHER_NAME", downloadedEntities[0].fatherName)
            billParameters.put("ADDRESS_1", downloadedEntities[0].address1)
            billParameters.put("ADDRESS_2", downloadedEntities[0].address2)
            billParameters.put("ADDRESS_3", downloadedEntities[0].address3)
            billParameters.put("ADDRESS_4", downloadedEntities[0].address4)
            billParameters.put("CITY", downloadedEntities[0].city)
            billParameters.put("MOBILENO", downloadedEntities[0].mobileNo)
            billParameters.put("AADHAARNO", downloadedEntities[0].aadharNo)
            billParameters.put("FEEDERNO", downloadedEntities[0].feederNo)
            billParameters.put("DTRNO", downloadedEntities[0].dtrNo)
            billParameters.put("POLENO", downloadedEntities[0].poleNo)
            billParameters.put("TARIFFCODE", downloadedEntities[0].tariffCode)
            billParameters.put("STCODE", downloadedEntities[0].subTariffCode)
            billParameters.put("ISPREPAID", downloadedEntities[0].isPrepaid)
            billParameters.put("LOADUNIT", downloadedEntities[0].loadUnit)
            billParameters.put("SANCTIONEDLOAD", downloadedEntities[0].sanctionedLoad)
            billParameters.put("CONTRACTDEMAND", downloadedEntities[0].contractDemand)
            billParameters.put("PHASECODE", downloadedEntities[0].phaseCode)
            billParameters.put("VOLTAGELEVEL", downloadedEntities[0].voltageLevel)
            billParameters.put("METERTYPE", downloadedEntities[0].meterType)
            billParameters.put("METERNUMBER", downloadedEntities[0].meterNo)
            billParameters.put("METERDIGIT", downloadedEntities[0].meterDigits)
            billParameters.put("MAKE", downloadedEntities[0].make)
            billParameters.put("ISDOWNLOADABLE", downloadedEntities[0].isDownloadable)
            billParameters.put("DOWNLOADABLETYPE", downloadedEntities[0].downloadableType)
            // The probe flag comes from the probeBilling ref, not from the entity.
            billParameters.put("ISPROBEINSTALLED", probeBilling.element)
            billParameters.put("METERMULTIPLIER", downloadedEntities[0].meterMultiplier)
            billParameters.put("OVERALL_MF", downloadedEntities[0].overallMultiplyingFactor)
            billParameters.put("ISMETERINSIDEPREMISES", downloadedEntities[0].isMeterInsidePremises)
            billParameters.put("CEILING_FLAG", "")
            billParameters.put("CEILINGUNITKWH", downloadedEntities[0].ceilingUnitKWH)
            billParameters.put("CEILINGUNITKVAH", downloadedEntities[0].ceilingUnitKVAH)
            billParameters.put("CONSUMPTIONDEPOSIT", downloadedEntities[0].consumptionDeposit)
            billParameters.put("INTERESTONACD", downloadedEntities[0].interestonACD)
            billParameters.put("ACDDEPOSITABLE", downloadedEntities[0].acdDepositable)
            billParameters.put("AVG3MONTHSKWH", downloadedEntities[0].avg3MonthsKWH)
            billParameters.put("AVG12MONTHSKWH", downloadedEntities[0].avg12MonthsKWH)
            billParameters.put("AVG3MONTHSKVAH", downloadedEntities[0].avg3MonthsKVAH)
            billParameters.put("AVG12MONTHSKVAH", downloadedEntities[0].avg3MonthsKVAH)
            billParameters.put("PREVIOUSDUEDATE", previousDueDate.element)
            // previousBalance fills both ARREARAMOUNT and PREVIOUS_BALANCE.
            billParameters.put("ARREARAMOUNT", downloadedEntities[0].previousBalance)
            billParameters.put("ARREARSURCHARGE", downloadedEntities[0].arrearSurcharge)
            billParameters.put("ISEDEXEMPTED", downloadedEntities[0].isEDExempted)
            billParameters.put("CURRENTSOLARCAPACITY", downloadedEntities[0].currentSolarCapacity)
            billParameters.put("PREVIOUSSOLARCAPACITY", downloadedEntities[0].previousSolarCapacity)
            billParameters.put("SOLARCAPACITYCHANGEDATE", solarCapacityChangeDate.element)
            billParameters.put("COMPENSATIONAMOUNT", downloadedEntities[0].compensationAmount)
            billParameters.put("RETROSPECTIVEADJUSTMENTAMOUNT", downloadedEntities[0].retrospectiveAdjustmentAmount)
            billParameters.put("ASSESSEDAMOUNT", downloadedEntities[0].assessedAmount)
            billParameters.put("DISCONNECTION_DATE", disconnectionDate.element)
            billParameters.put("DISCONECTION_READING_KWH", downloadedEntities[0].disconectionReadingKWH)
            billParameters.put("DISCONECTION_READING_KVAH", downloadedEntities[0].disconnectionReadingKVAH)
            billParameters.put("DISCONECTION_READING_KVA", downloadedEntities[0].disconnectionReadingKVA)
            billParameters.put("PREVIOUSBILLDATE", previousBillDate.element)
            billParameters.put("PREVIOUS_READING_DATE", previousReadingDate.element)
            billParameters.put("PREVIOUSCONSUMERSTATUS", downloadedEntities[0].previousConsumerStatus)
            billParameters.put("PREVIOUSBILLBASIS", downloadedEntities[0].previousBillBasis)
            billParameters.put("PREVIOUSMETERSTATUS", downloadedEntities[0].previousMeterStatus)
            billParameters.put("PREVIOUSREADINGKWH", downloadedEntities[0].previousReadingKWH)
            billParameters.put("PREVIOUSREADINGKVAH", downloadedEntities[0].previousReadingKVAH)
            billParameters.put("CUMBILLED_UNITS", downloadedEntities[0].cumBilledUnits)
            billParameters.put("CUMACTUAL_UNITS", downloadedEntities[0].cumActualUnits)
            billParameters.put("MCG_ADJUSTMENT_AMOUNT", downloadedEntities[0].mcgAdjustmentAmount)
            billParameters.put("PREVIOUS_BALANCE", downloadedEntities[0].previousBalance)
            billParameters.put("PREVIOUS_DISCONNECTION_DATE", previousDisconnectionDate.element)
            billParameters.put("LOAD_CHANGE_DATE", loadChangeDate.element)
            billParameters.put("PREVIOUS_LOAD", downloadedEntities[0].previousLoad)
            billParameters.put("TARIFF_CHANGE_DATE", tariffChangeDate.element)
            billParameters.put("PREVIOUSTARIFFCODE", downloadedEntities[0].previousTariffCode)
            billParameters.put("PREVIOUSSUBTARIFFCODE", downloadedEntities[0].previousSubTariffCode)
            billParameters.put("TARIFFCHANGEREADINGKWH", downloadedEntities[0].tariffChangeReadingKWH)
            billParameters.put("TARIFFCHANGEREADINGKVAH", downloadedEntities[0].tariffChangeReadingKVAH)
            billParameters.put("PROVISIONALCOUNT", downloadedEntities[0].provisionalCount)
            billParameters.put("PROVISIONALFC", downloadedEntities[0].provisionalFC)
            billParameters.put("PROVISIONALEC", downloadedEntities[0].provisionalEC)
            billParameters.put("PROVISIONALAEC", downloadedEntities[0].provisionalAEC)
            billParameters.put("PROVISIONALFSA", downloadedEntities[0].provisionalFSA)
            billParameters.put("PROVISIONALED", downloadedEntities[0].provisionalED)
            billParameters.put("PROVISIONALGC", downloadedEntities[0].provisionalGC)
            billParameters.put("METERCHANGEDATE", meterChangeDate.element)
            billParameters.put("OLD_METER_CONSUMPTION", downloadedEntities[0].oldMeterConsumption)
            billParameters.put("PREVIOUSRECEIPTDATE", previousReceiptDate.element)
            billParameters.put("PREVIOUSRECEIPTAMOUNT", downloadedEntities[0].previousReceiptAmount)
            billParameters.put("DISPUTEDARREAR", downloadedEntities[0].disputedArrear)
            billParameters.put("DISPUTEDSURCHARGE", downloadedEntities[0].disputedSurcharge)
            billParameters.put("VOLTAGEUNIT", downloadedEntities[0].voltageLevel)
            // STATUS is always "1" here.
            billParameters.put("STATUS", "1")
            // The same currentDate string is used for CREATE_DATE and CURRENTREADINGDATE.
            billParameters.put("CREATE_DATE", currentDate.toString())
            billParameters.put("UPDATE_DATE", "")
            billParameters.put("RECORD_STATUS", "")
            billParameters.put("SAUBHAGYA_CHARGE", downloadedEntities[0].saubhagyaCharge)
            billParameters.put("SAUBHAGYA_COUNT", downloadedEntities[0].saubhagyaCount)
            billParameters.put("SAUBHAGYA_ARREAR", downloadedEntities[0].saubhagyaArrear)
            billParameters.put("REMAIN_CAPPING_UNITS", "")
            // This is the literal text "NULL", not a JSON null.
            billParameters.put("EMP_CAPPING_UNITS", "NULL")
            billParameters.put("EMP_PURPOSE", "")
            billParameters.put("CURRENTREADINGKWH", currentKwh)
            billParameters.put("CURRENTREADINGKVAH", currentKvah)
            // CURRENTMDI is taken from the text of nameInput.
            billParameters.put("CURRENTMDI", binding.nameInput.text.toString())
            billParameters.put("CURRENTPF", "")
            // unitType fills both CURRENTMETERSTATUS and BILLBASIS.
            billParameters.put("CURRENTMETERSTATUS", unitType)
            billParameters.put("BILLBASIS", unitType)
            billParameters.put("CURRENTREADINGDATE", currentDate.toString())
            billParameters.put("OTHER_CHG", downloadedEntities[0].otherchg)
            billParameters.put("ADLEC_CHG", downloadedEntities[0].adlecchg)
            billParameters.put("ADLED_CHG", downloadedEntities[0].adledchg)
            billParameters.put("DMD_VOILATION_FLAG", downloadedEntities[0].dmdVoilationFlag)
            billParameters.put("SUBSID_FLAG", downloadedEntities[0].subsid_Flag)

            billParameters.toString()
            // The bill engine receives the parameters as a JSON string, together with the offline
            // database path and name. If the fragment is detached, context is null and the cast to
            // Welcome throws.
            val bill = UPCL_Bill(
                context as Welcome,
                billParameters.toString(),
                Constants.offlineDBPath,
                Constants.offlineDbName,
                8
            ).GenerateBill()
            bill.toString()
            // The result is handed back on the main thread, because finishBillGeneration receives
            // the fragment itself.
            withContext(Dispatchers.Main) {
                finishBillGeneration(
                    bill, this@OfflineBillingFragmentNew, currentDate, billMonthYear, currentYear,
                    currentMonth, probeBilling
                )
            }
        }

    }

}
