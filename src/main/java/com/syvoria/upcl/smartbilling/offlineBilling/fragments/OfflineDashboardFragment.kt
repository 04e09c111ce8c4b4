/*
 * Runs the offline billing dashboard: when the view is created it loads saved credentials, wires
 * the menu cards, keeps the pending-bill and pending-download counts live from Room, and
 * reconciles tariff master sync flags on an IO coroutine. Taps go through onClick, which either
 * swaps in another screen or, for bill upload, checks connectivity and any running upload before
 * starting BillUploadManager and watching its WorkInfo LiveData to close the progress dialog.
 * uploadAllBilledDataDirect is a separate path that posts each pending bill itself through
 * BillingVMOffline. It uses the credential fields filled in onCreateView, so it needs that method
 * to have run first.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.lifecycle.ViewModelProvider
import app.network.ApiClientFactory
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.download_data.RefreshDataFragment
import com.syvoria.upcl.smartbilling.download_data.DownloadRefreshFragment
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.BillUploadManager
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.ReplaceFragment
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.isOnline

import app.ui.billprint.ResultsBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import soup.neumorphism.NeumorphTextView

/**
 * Registers itself as the click listener for the dashboard cards, so every tap arrives at onClick
 * and is routed there by view id.
 */
class OfflineDashboardFragment : Fragment(), View.OnClickListener {

    /**
     * The backing binding is non-null only between onCreateView and onDestroyView; the binding
     * getter throws NullPointerException if it is read outside that window.
     */
    private var _binding: ResultsBinding? = null
    val binding get() = _binding!!
    /**
     * These credential fields are filled from SecurePreferences in onCreateView and read later by
     * uploadAllBilledDataDirect; they stay empty strings until then.
     */
    var keyValue: String = ""
    var userCode: String = ""
    var userPassword: String = ""
    var loginId: String = ""
    var imeiNumber: String = ""

    /**
     * Created lazily because requireContext() needs the fragment to be attached; userDao below is
     * taken from this handle on its first use.
     */
    private val roomDb by lazy { RoomDB.myroomDb(requireContext()) }
    private val userDao by lazy { roomDb.userDao() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // view itself.
        _binding = ResultsBinding.inflate(inflater, container, false)
        (binding.topHeading.headingText as NeumorphTextView).text = "Offline Dashboard"
        // The string template turns a null result into the text "null", so these fields hold
        // either the stored text or "null", never a null reference.
        keyValue = "${SecurePreferences.getStringShared("keyValue", "")}"
        userCode = "${SecurePreferences.getStringShared("userCode", "")}"
        userPassword = "${SecurePreferences.getStringShared("userPassword", "")}"
        loginId = "${SecurePreferences.getStringShared("loginId", "")}"
        imeiNumber = "${SecurePreferences.getStringShared("imeiNumber", "")}"
        val subDivision = AppPreferences.getPreferences().getString("selectedSubDivision", null)


        // Every card and the container send taps to onClick; an id that onClick does not match
        // does nothing.
        binding.secondCard.setOnClickListener(this)
        binding.fifthCard.setOnClickListener(this)
        binding.firstCard.setOnClickListener(this)
        binding.sixthCard.setOnClickListener(this)
        binding.fourthCard.setOnClickListener(this)
        binding.thirdCard.setOnClickListener(this)
        binding.container.setOnClickListener(this)

        val billFlag = AppPreferences.getPreferences().getString("billUploadFlag", null)
        // String?.equals returns false for a null receiver, so a missing flag takes the else
        // branch; only "S" in any case hides the fifth card.
        if (billFlag.equals("S", ignoreCase = true)) {
            binding.fifthCard.visibility = View.GONE
        }else{
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; in March it yields 2 + 1 =
            // 3.
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

            // Runs on IO so the database write does not block the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                userDao.updateMonthData(currentMonth)
            }
        }
        // Room re-emits this LiveData when its table changes, so the billed counter follows new
        // and uploaded bills; the number shown is the list size.
        val pendingCount = RoomDB.myroomDb(requireContext()).userDao().getAllPendingBillCount()
        pendingCount.observe(viewLifecycleOwner, Observer { pendingCounts ->
            binding.tvBilledcount.text = pendingCounts.size.toString()
        })

        // Passes today's date formatted dd-MM-yyyy in the default locale; the same string is the
        // query key and also appears in the label text.
        pendingdownloadCount(SimpleDateFormat("dd-MM-yyyy").format(Date()))

       // Each flag becomes true only when its preference equals "Synced" exactly; null or any
       // other value leaves it false. The values are fixed here and then read by the coroutine
       // below.
       var isTariffCalculationDataDownloaded = false
        var isTariffMasterDataDownloaded = false
        var isTariffSwitchingDataDownloaded = false
        var isTariffTypeMasterDownloaded = false

        val tariffCalcDownload =
            SecurePreferences.getStringShared("tariffCalMas", null)
        if (tariffCalcDownload == "Synced") {
            isTariffCalculationDataDownloaded = true
        }

        val tariffMasterDownload =
            SecurePreferences.getStringShared("tariffMas", null)
        if (tariffMasterDownload == "Synced") {
            isTariffMasterDataDownloaded = true
        }

        val tariffSwitchingDownload =
            SecurePreferences.getStringShared("tariffSwitch", null)
        if (tariffSwitchingDownload == "Synced") {
            isTariffSwitchingDataDownloaded = true
        }

        val tariffTypeMasterDownload =
            SecurePreferences.getStringShared("tariffType", null)
        if (tariffTypeMasterDownload == "Synced") {
            isTariffTypeMasterDownloaded = true
        }
        // Runs three steps in order on IO: the master sync, then marking mismatched master rows as
        // synced, then copying the preference flags into Room.
        lifecycleScope.launch(Dispatchers.IO) {
            // Tariff masters not yet marked "Synced" are loaded from the bundled CSV assets.
            syncMasterData(
                isTariffCalculationDataDownloaded, isTariffMasterDataDownloaded,
                isTariffSwitchingDataDownloaded, isTariffTypeMasterDownloaded
            )
            // The count is read once, so the loop below runs exactly that many times even if the
            // updates change the table meanwhile.
            val countMasterDataMismatch = userDao.countMasterDataMismatch()

            if (countMasterDataMismatch>0){
                for (i in 0 until countMasterDataMismatch) {
                    // Each pass reads the row at position 0, not i, and marks its master_download
                    // and category_code pair as synced; with a count of 3,
                    // getMasterDataMismatch(0) is called three times.
                    val masterData = userDao.getMasterDataMismatch(0)
                    userDao.updateMastersAsSynced(
                        masterData.master_download,
                        masterData.category_code
                    )
                }
            }
            // Each preference-level "Synced" flag is written to Room under its Constants key;
            // masters that are not flagged are left untouched.
            if (isTariffCalculationDataDownloaded){
                userDao.setSyncStatus(Constants.tariff_cal_mas,"Synced")
            }
            if (isTariffMasterDataDownloaded){
                userDao.setSyncStatus(Constants.tariff_master,"Synced")
            }
            if (isTariffSwitchingDataDownloaded){
                userDao.setSyncStatus(Constants.tariff_switching,"Synced")
            }
            if (isTariffTypeMasterDownloaded){
                userDao.setSyncStatus(Constants.tariff_type,"Synced")
            }
        }

        return binding.scrollView

    }

    /**
     * Dropping the binding stops the fragment from holding the old view hierarchy; the observers
     * stop with viewLifecycleOwner at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * A null view or an unknown id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.offlineBilling_cv -> {
                // ReplaceFragment.replace handles the plain screen swaps; the refresh screen below
                // is committed inline with arguments and a back-stack entry.
                ReplaceFragment.replace(requireActivity().supportFragmentManager, OfflineBillingFragmentNew())
            }

            // Passes Constants.fromScreen under the "from_screen" key, and addToBackStack(null)
            // lets Back pop the user to this dashboard.
            R.id.refreshData_CV -> {
                requireActivity().supportFragmentManager.commit {
                    replace(R.id.frag_container, RefreshDataFragment().apply {
                        arguments = bundleOf("from_screen" to Constants.fromScreen)
                    })
                    addToBackStack(null)
                }
            }

            R.id.downloadData_CV -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, DownloadRefreshFragment())
            }

            R.id.otherOption_CV -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, OfflineOtherOptFragment())
            }
            R.id.pendingReportData_CV -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, BillingReportFragment())
            }

            R.id.uploadPendingData_CV -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, UploadStatusFragment())
            }

            R.id.uploadBilledData_CV ->{

                // lifecycleScope runs on the main dispatcher, so the checks and the dialog run on
                // the UI thread; the upload itself moves to IO in uploadAllBilledData.
                lifecycleScope.launch {

                    // When offline, it returns with an alert before any dialog is shown.
                    if (!isOnline(requireContext())) {
                        NoInternetAlert.showFailedAlert(requireContext())
                        return@launch
                    }

                    // Returns early while BillUploadManager reports an upload in progress, so a
                    // second tap does not start another one.
                    if (BillUploadManager.isUploadInProgress(requireContext())) {
                        Toast.makeText(
                            requireContext(),
                            "Upload already in progress",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@launch
                    }

                    // This dialog is closed in observeWorkerCompletion once the first reported
                    // WorkInfo finishes.
                    ProgressDialog.displayUploading(requireContext(), false, "Uploading.....")

                    uploadAllBilledData()
                }
            }
        }
    }

    /**
     * startUpload is called on IO, and its LiveData is observed back on Main because
     * LiveData.observe must be called from the main thread.
     */
    private fun uploadAllBilledData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val uploadWork = BillUploadManager.startUpload(requireContext())
            withContext(Dispatchers.Main) {
                observeWorkerCompletion(uploadWork)
            }
        }
    }

    // Hides the upload progress once the first reported work has finished.
    private fun observeWorkerCompletion(workInfos: LiveData<List<WorkInfo>>) {
        // Null or empty emissions are skipped and leave the dialog open until a non-empty list
        // arrives.
        workInfos.observe(viewLifecycleOwner) { workInfoList ->

            if (workInfoList.isNullOrEmpty()) return@observe

            // Only the first WorkInfo in the list is examined; any further entries are ignored.
            val workInfo = workInfoList[0]

            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the dialog closes
            // whatever the outcome; ENQUEUED, RUNNING and BLOCKED updates leave it open.
            if (workInfo.state.isFinished) {
                ProgressDialog.hideLoading()

                when (workInfo.state) {

                    WorkInfo.State.ENQUEUED -> {

                    }

                    WorkInfo.State.RUNNING -> {

                    }

                    WorkInfo.State.SUCCEEDED -> {

                    }

                    WorkInfo.State.FAILED -> {

                    }

                    WorkInfo.State.BLOCKED -> {

                    }

                    WorkInfo.State.CANCELLED -> {

                    }
                }
            }
        }
    }

    /**
     * The Room LiveData is fetched on IO and observed on Main, since observe works only on the
     * main thread; both labels always receive the same text.
     */
    private fun pendingdownloadCount(date: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val datePendingCount = RoomDB.myroomDb(requireContext()).userDao().allDownloadDatePending(date)
            withContext(Dispatchers.Main) {
                datePendingCount.observe(
                    viewLifecycleOwner,
                    Observer { pendingCount ->
                        if (pendingCount > 0) {
                            // With 5 pending for the date, both labels read "Pending Download for
                            // <date>: 5"; a count of zero or less shows the all-downloaded text
                            // instead.
                            binding.tvDownloadCount.text =
                                "Pending Download for $date: $pendingCount"
                            binding.tvDownloadCountRef.setText("Pending Download for $date: $pendingCount")
                        } else {
                            binding.tvDownloadCount.text = "All Meters Downloaded for $date"
                            binding.tvDownloadCountRef.setText("All Meters Downloaded for $date")

                        }
                    })
            }
        }
    }

    suspend fun uploadAllBilledDataDirect() {
        val billedDataList = userDao.getAllPendingBillList()
        // With no pending bills it runs UploadAllBilledData1 on Main and returns without creating
        // the API client.
        if (billedDataList.isEmpty()) {
            withContext(Dispatchers.Main, UploadAllBilledData1)
            return
        }
        // One client and one view model serve the whole loop; the view model is scoped to this
        // fragment through ViewModelProvider(this, ...).
        val apiService = ApiClientFactory.createApiWithInterceptor()
        val networkInfos = NetworkInfos(apiService)
        val billingVM =
            ViewModelProvider(this, ViewModelFactory(networkInfos))[BillingVMOffline::class.java]
        for (billedData in billedDataList) {
            var office_id = billedData.officeID
            // An empty office id falls back to "100-" plus the selected subdivision, so
            // subdivision "42" gives "100-42" and a missing preference gives "100-".
            if (office_id.isEmpty()) {
                val subDivision = AppPreferences.getPreferences().getString("selectedSubDivision", null)?:""
                office_id = "100-$subDivision"
            }
            // linkedMapOf keeps insertion order, so the entries reach uploadBilledDataSuspend in
            // the order written here; loginId fills appUserName, userId and meterReaderCode alike.
            val userCredentials = linkedMapOf<String, Any>()
            userCredentials["appReleaseId"] = Constants.releaseId
            userCredentials["appServiceKey"] = keyValue
            userCredentials["appUserName"] = loginId
            userCredentials["userimei"] = imeiNumber
            userCredentials["appUserValue"] = userPassword
            userCredentials["userCode"] = userCode
            userCredentials["officeCode"] = billedData.officeCode
            userCredentials["group"] = billedData.groupCode
            userCredentials["bookNO"] = billedData.bookNo
            userCredentials["userId"] = loginId
            userCredentials["officeId"] = office_id
            userCredentials["meterReaderCode"] = loginId
            userCredentials["latitude"] = billedData.latitude
            userCredentials["longitude"] = billedData.longitude
            userCredentials["probeBilling"] = billedData.probeBilling
            // Numeric text fields are converted below; any value that is not a valid number throws
            // NumberFormatException and ends the whole upload loop.
            val jsonObject = JsonObject()
            jsonObject.addProperty("Status", billedData.status.toInt())
            jsonObject.addProperty("Response", "Success")
            // Keeps only the part after the first hyphen, as an int: "10-11" becomes 11, and a
            // value with no hyphen throws IndexOutOfBoundsException.
            jsonObject.addProperty(
                "BillYear",
                billedData.billYear.split("-")[1].toInt()
            )
            jsonObject.addProperty(
                "BillMonth",
                billedData.billMonth.toInt()
            )
            jsonObject.addProperty("BillID", billedData.billID)
            // Hyphens become slashes and spaces are pre-encoded as %20, so "a-b-c d" becomes
            // "a/b/c%20d".
            jsonObject.addProperty("BillDateTime",
                billedData.billDateTime.replace("-", "/").replace(" ", "%20")
            )
            jsonObject.addProperty("AccountNo", billedData.accountNo)
            // Drops the first seven characters, so "ABCDEFG123" becomes "123"; a shorter value
            // throws StringIndexOutOfBoundsException.
            jsonObject.addProperty("SCNo",
                billedData.SCNo.substring(7)
            )
            jsonObject.addProperty("BookNo", billedData.bookNo)
            jsonObject.addProperty("CurrentReadingKWH", billedData.currentReadingKWH.toInt())
            jsonObject.addProperty("CurrentReadingKVAH", billedData.currentReadingKVAH.toInt())
            jsonObject.addProperty("CurrentMDI", billedData.currentMDI.toDouble())

            jsonObject.addProperty("CurrentPF", billedData.currentPF.toDouble())
            jsonObject.addProperty("CurrentMeterStatus", billedData.currentMeterStatus)
            jsonObject.addProperty("BillBasis", billedData.billBasis)
            jsonObject.addProperty("CurrentReadingDate",
                billedData.currentReadingDate.replace("-", "/")
            )
            jsonObject.addProperty("BillPeriod", billedData.billPeriod.toInt())
            jsonObject.addProperty("LoadUnit", billedData.loadUnit)

            jsonObject.addProperty(
                "BilledConsumptionKWH",
                billedData.billedConsumptionKWH.toDouble()
            )
            jsonObject.addProperty(
                "BilledConsumptionKVAH",
                billedData.billedConsumptionKVAH.toDouble()
            )
            jsonObject.addProperty(
                "ActualConsumptionKWH",
                billedData.actualConsumptionKWH.toDouble()
            )
            jsonObject.addProperty(
                "ActualConsumptionKVAH",
                billedData.actualConsumptionKVAH.toDouble()
            )
            // Truncates at the decimal point instead of rounding, so "125.75" becomes 125; the
            // same applies to CumBilledConsumption.
            jsonObject.addProperty("CumActualConsumption",
                billedData.cumActualConsumption.split(".")[0].toInt()
            )
            jsonObject.addProperty(
                "CumBilledConsumption",
                billedData.cumBilledConsumption.split(".")[0].toInt()
            )
            jsonObject.addProperty("MCGAdjustmentUnits", billedData.MCGAdjustmentUnits.toInt())
            jsonObject.addProperty("CurrentFC", billedData.currentFC.toDouble())
            jsonObject.addProperty("CurrentEC", billedData.currentEC.toDouble())
            jsonObject.addProperty("CurrentAEC", billedData.currentAEC.toDouble())
            jsonObject.addProperty("CurrentFSA", billedData.currentFSA.toDouble())
            jsonObject.addProperty("CurrentDP", billedData.currentDP.toDouble())
            jsonObject.addProperty("CurrentVS", billedData.currentVS.toDouble())
            jsonObject.addProperty("CurrentPFS", billedData.currentPFS.toDouble())
            jsonObject.addProperty("CurrentED", billedData.currentED.toDouble())
            jsonObject.addProperty("CurrentGC", billedData.currentGC.toDouble())
            jsonObject.addProperty("CurrentSR", billedData.currentSR.toDouble())
            jsonObject.addProperty("CurrentMCG", billedData.currentMCG.toDouble())
            jsonObject.addProperty("ProvisionalFC", billedData.provisionalFC.toDouble())
            jsonObject.addProperty("ProvisionalEC", billedData.provisionalEC.toDouble())
            jsonObject.addProperty("ProvisionalAEC", billedData.provisionalAEC.toDouble())
            jsonObject.addProperty("ProvisionalFSA", billedData.provisionalFSA.toDouble())
            jsonObject.addProperty("ProvisionalED", billedData.provisionalED.toDouble())
            jsonObject.addProperty("ProvisionalGC", billedData.provisionalGC.toDouble())
            jsonObject.addProperty("CurrentBill", billedData.currentBill.toDouble())

            jsonObject.addProperty("ArrearAmount", billedData.arrearAmount.toDouble())
            jsonObject.addProperty("ArrearSurcharge", billedData.arrearSurcharge.toDouble())
            jsonObject.addProperty("CurrentDPS", billedData.currentDPS.toDouble())
            jsonObject.addProperty("InterestonACD", billedData.ingerestonACD.toDouble())
            jsonObject.addProperty(
                "MCGECAdjustmentAmount",
                billedData.MCGECAdjustmentAmount.toInt()
            )
            jsonObject.addProperty("MCGECCFAmount", billedData.MCGECCFAmount.toInt())
            jsonObject.addProperty("NetAmount", billedData.netAmount.toDouble())
            jsonObject.addProperty(
                "RoundAmountCF",
                billedData.roundAmountCF.toDouble()
            )
            // Here, as for CurrentReadingDate, only hyphens are swapped for slashes; unlike
            // BillDateTime, spaces are not encoded.
            jsonObject.addProperty("DueDate", billedData.dueDate.replace("-", "/"))
            jsonObject.addProperty("DisconnectionDueDate",
                billedData.disconnectionDueDate.replace("-", "/")
            )
            jsonObject.addProperty("GrossAmountbeforeDC", billedData.grossAmountbeforeDC)
            jsonObject.addProperty("GrossAmountAfterDC", billedData.grossAmountAfterDC)
            jsonObject.addProperty("MeterReaderUID", billedData.meterReaderUID)
            jsonObject.addProperty("ARREAR_CC", billedData.ARREARCC.toDouble())
            jsonObject.addProperty("ARREAR_ED", billedData.ARREARED.toDouble())
            jsonObject.addProperty(
                "MISCELLANIOUS_SURCHARGE",
                billedData.MISCELLANIOUSSURCHARGE.toDouble()
            )
            jsonObject.addProperty("ADLEC_CHG", billedData.ADLECCHG.toDouble())
            jsonObject.addProperty("ADLED_CHG", billedData.ADLEDCHG.toDouble())
            jsonObject.addProperty("OTHER_CHG", billedData.OTHERCHG.toDouble())
            jsonObject.addProperty("ARREAR_ADL", billedData.ARREARADL.toDouble())
            jsonObject.addProperty(
                "SaubhagyaCharge",
                billedData.saubhagyaCharge.toDouble()
            )
            jsonObject.addProperty(
                "SaubhagyaArrear",
                billedData.saubhagyaArrear.toDouble()
            )
            jsonObject.addProperty("SaubhagyaCount", billedData.saubhagyaCount.toInt())
            jsonObject.addProperty("FPPR", billedData.FPPR)
            jsonObject.addProperty("FPPS", billedData.FPPS)
            jsonObject.addProperty("SUBED", billedData.SUBED.toDouble())
            jsonObject.addProperty("SUBEC", billedData.SUBEC.toDouble())
            jsonObject.addProperty("SUBFC", billedData.SUBFC.toDouble())
            jsonObject.addProperty("SUBFPPR", billedData.SUBFPPR.toDouble())
            jsonObject.addProperty("SUBFPPS", billedData.SUBFPPS.toDouble())
            jsonObject.addProperty("SUBUNITS", billedData.SUBUNITS.toDouble())

            // Each bill travels alone, as a one-element array under "Data".
            val parentObject = JsonObject()
            val jsonArray = JsonArray()
            jsonArray.add(jsonObject)
            parentObject.add("Data", jsonArray)
            // Each call is awaited before the next bill starts, so uploads are strictly
            // sequential; a null result leaves this bill's row unchanged.
            val billedUploadData =  billingVM.uploadBilledDataSuspend(
                userCredentials,
                parentObject
            )
            // The safe cast yields null for any other body type, which makes uploadStatus false.
            val jsonResponse= billedUploadData?.body() as? com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
            val uploadStatusMsg=jsonResponse?.statusmsg

            // Success needs status "SUCCESS" in any case plus a message containing either phrase;
            // a "Duplicate Submission" reply counts too, so a bill the server already holds is
            // still marked uploaded. Any other reply leaves the row unchanged.
            val uploadStatus: Boolean = (jsonResponse?.status.equals("SUCCESS",true) && (uploadStatusMsg?.contains(
                "Download data process completed",true) == true || uploadStatusMsg?.contains("Duplicate Submission",true) == true))
            if (uploadStatus) {
                userDao.updateUploadedStatus(
                    "DataUploaded",
                    billedData.accountNo
                )
            }

        }
        // Once the loop ends, UploadAllBilledData2 runs on Main whatever the individual outcomes
        // were.
        withContext(Dispatchers.Main, UploadAllBilledData2)
    }
}
