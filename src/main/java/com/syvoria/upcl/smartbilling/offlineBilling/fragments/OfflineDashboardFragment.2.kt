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

import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.download_data.RefreshDataFragment
import com.syvoria.upcl.smartbilling.download_data.DownloadRefreshFragment
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.BillUploadManager
import com.syvoria.upcl.smartbilling.utility.Constants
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

class OfflineDashboardFragment : Fragment(), View.OnClickListener {

    private var _binding: ResultsBinding? = null
    /**
     * Throws if used while _binding is null, so it is valid only after onCreateView has set it.
     */
    private val binding get() = _binding!!
    var keyValue: String = ""
    var userCode: String = ""
    var userPassword: String = ""
    var loginId: String = ""
    var imeiNumber: String = ""

    /**
     * Lazy, so the database is first opened on first use, which needs the fragment to be attached
     * for requireContext.
     */
    private val roomDb by lazy { RoomDB.myroomDb(requireContext()) }
    private val userDao by lazy { roomDb.userDao() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultsBinding.inflate(inflater, container, false)
        (binding.topHeading.headingText as NeumorphTextView).text = "Offline Dashboard"
        // The template always yields a non-null String, so a null from getStringShared is stored
        // as the text "null" rather than as null.
        keyValue = "${SecurePreferences.getStringShared("keyValue", "")}"
        userCode = "${SecurePreferences.getStringShared("userCode", "")}"
        userPassword = "${SecurePreferences.getStringShared("userPassword", "")}"
        loginId = "${SecurePreferences.getStringShared("loginId", "")}"
        imeiNumber = "${SecurePreferences.getStringShared("imeiNumber", "")}"
        val subDivision = AppPreferences.preferences.getString("selectedSubDivision", null)


        binding.secondCard.setOnClickListener(this)
        binding.fifthCard.setOnClickListener(this)
        binding.firstCard.setOnClickListener(this)
        binding.sixthCard.setOnClickListener(this)
        binding.fourthCard.setOnClickListener(this)
        binding.thirdCard.setOnClickListener(this)
        binding.container.setOnClickListener(this)

        val billFlag = AppPreferences.preferences.getString("billUploadFlag", null)
        // Calling equals on a null String returns false, so a missing flag takes the else branch
        // just as any value other than "S" does.
        if (billFlag.equals("S", ignoreCase = true)) {
            binding.fifthCard.visibility = View.GONE
        }else{
            // Calendar.MONTH counts from zero, so adding one gives 1 to 12; March is 2 + 1 = 3.
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

            lifecycleScope.launch(Dispatchers.IO) {
                userDao.updateMonthData(currentMonth)
            }
        }
        val pendingCount = RoomDB.myroomDb(requireContext()).userDao().getAllPendingBillCount()
        pendingCount.observe(viewLifecycleOwner, Observer { pendingCounts ->
            binding.tvBilledcount.text = pendingCounts.toString()
        })

        // The same day-month-year string is passed to the query and shown in the status text.
        pendingdownloadCount(SimpleDateFormat("dd-MM-yyyy").format(Date()))

       // These flags are read here on the main thread and captured by the background block below,
       // which marks only the matching masters as synced.
       var isTariffCalculationDataDownloaded = false
        var isTariffMasterDataDownloaded = false
        var isTariffSwitchingDataDownloaded = false
        var isTariffTypeMasterDownloaded = false

        val tariffCalcDownload =
            SecurePreferences.getStringShared("tariffCalMas", null)
        // Only the exact value "Synced" counts; null or any other value leaves the flag false.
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
        lifecycleScope.launch(Dispatchers.IO) {
            val countMasterDataMismatch = userDao.countMasterDataMismatch()

            if (countMasterDataMismatch>0){
                // Runs once per mismatch counted before the loop; a count of zero skips it.
                for (i in 0 until countMasterDataMismatch) {
                    val masterData = userDao.getMasterDataMismatch(i)
                    userDao.updateMastersAsSynced(
                        masterData.master_download,
                        masterData.category_code
                    )
                }
            }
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

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onClick(v: View?) {
        // A null view has no id and matches no branch, so nothing happens.
        when (v?.id) {
            R.id.offlineBilling_cv -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, OfflineBillingFragmentNew())
            }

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

                lifecycleScope.launch {

                    if (!requireContext().isOnline()) {
                        NoInternetAlert.showFailedAlert(requireContext())
                        return@launch
                    }

                    // Checked before the dialog is shown, so a repeated tap gives a toast instead
                    // of starting a second upload.
                    if (BillUploadManager.isUploadInProgress(requireContext())) {
                        Toast.makeText(
                            requireContext(),
                            "Upload already in progress",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@launch
                    }

                    // Once shown, this dialog is hidden only by observeWorkerCompletion, after the
                    // upload work reaches a finished state.
                    ProgressDialog.displayUploading(requireContext(), false, "Uploading.....")

                    uploadAllBilledData()
                }
            }
        }
    }

    private fun uploadAllBilledData() {
        // startUpload runs off the main thread, but LiveData.observe must be called on the main
        // thread, hence the switch back.
        lifecycleScope.launch(Dispatchers.IO) {
            val uploadWork = BillUploadManager.startUpload(requireContext())
            withContext(Dispatchers.Main) {
                observeWorkerCompletion(uploadWork)
            }
        }
    }

    // Hides the upload progress once the first reported work has finished.
    private fun observeWorkerCompletion(workInfos: LiveData<List<WorkInfo>>) {
        workInfos.observe(viewLifecycleOwner) { workInfoList ->

            if (workInfoList.isNullOrEmpty()) return@observe

            // Only the first entry is checked; any further work in the list does not affect the
            // dialog.
            val workInfo = workInfoList[0]

            // isFinished is true only for SUCCEEDED, FAILED and CANCELLED, so the dialog is hidden
            // on any terminal outcome, including failure.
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

    private fun pendingdownloadCount(date: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The query is built on the IO dispatcher, and observing switches to Main because
            // observe must run on the main thread.
            val datePendingCount = RoomDB.myroomDb(requireContext()).userDao().allDownloadDatePending(date)
            withContext(Dispatchers.Main) {
                datePendingCount.observe(
                    viewLifecycleOwner,
                    Observer { pendingCount ->
                        if (pendingCount > 0) {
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
}
