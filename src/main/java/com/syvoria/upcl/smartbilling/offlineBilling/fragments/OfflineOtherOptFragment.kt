/*
 * Shows a screen of offline-billing maintenance actions with live record counts, and uploads
 * locally stored bills and additional meter information to a server. onCreateView inflates the
 * layout and builds the binding. onViewCreated then copies stored login values into
 * userPreferences, attaches the five cards to onClick and fills the count views from the Room DAO.
 * onClick handles each card: delete asks for confirmation and then calls deletePreviousMonthsData,
 * two cards open another screen, and two upload cards run an IO coroutine that sends each pending
 * record and marks it in the database on success. The upload headers depend on values read in
 * onViewCreated, and binding is non-null only between onCreateView and onDestroyView.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.exportImport.ExportImportBillData
import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.ReplaceFragment
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.isOnline
import app.ui.billprint.FragmentOfflineOtherOptBinding
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClientFactory
import soup.neumorphism.NeumorphTextView
import app.ui.views.BillRowBinding

/**
 * The fragment is its own click listener for all five cards, so a single onClick dispatches on the
 * clicked view's ID.
 */
class OfflineOtherOptFragment : Fragment() , View.OnClickListener {

    /**
     * The current month number as text with no leading zero, from "1" to "12", passed to the
     * billed count.
     */
    private var billMonth: String=""
    /**
     * Its fields are only set in onViewCreated; the billed-data upload in onClick reads them back
     * to build the request headers.
     */
    private val userPreferencesLazy = lazy { UserPreferences() }
    /**
     * Lazy, so requireContext is only called on first access, which happens in onViewCreated after
     * the fragment is attached; requireContext throws IllegalStateException when the fragment is
     * not attached.
     */
    private val roomDbLazy = lazy { RoomDB.myroomDb(requireContext()) }
    /**
     * One DAO instance is taken from the database and shared by the count queries, both uploads
     * and the delete action.
     */
    private val billDaoLazy = lazy { roomDbLazy.value.userDao() }

    /**
     * These getters force the lazy values; after the first access they return the same instances.
     */
    private val billDao get() = billDaoLazy.value
    private val userPreferences get() = userPreferencesLazy.value
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! elsewhere assumes it runs
     * while the view exists.
     */
    private var binding: FragmentOfflineOtherOptBinding?=null
    /**
     * Runs after onCreateView has set binding, so the binding!! accesses here find a value unless
     * that method threw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calendar.MONTH is zero-based, so one is added: a MONTH of 0 becomes 1 and 11 becomes 12.
        val currentMonth = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.MONTH) + 1
        billMonth=currentMonth.toString()

        // The listeners go on the CardViews held by binding, whose IDs are the ones onClick
        // matches, so changing a card ID in the layout needs the matching branch in onClick
        // changed too.
        binding!!.deleteOldData.setOnClickListener(this)
        binding!!.downloadData.setOnClickListener(this)
        binding!!.exportUploadData.setOnClickListener(this)
        binding!!.uploadAllBilledData.setOnClickListener(this)
        binding!!.uploadAddnlData.setOnClickListener(this)

        // A missing key yields the empty default through toString. These five values later become
        // the user headers of each billed-data upload.
        with(userPreferences) {
            keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
            userCode = SecurePreferences.getStringShared("userCode", "").toString()
            userPassword = SecurePreferences.getStringShared("userPassword", "").toString()
            userName = SecurePreferences.getStringShared("loginId", "").toString()
            imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()
        }

        // A missing exportBillData value gives null, and Kotlin's nullable String equals then
        // returns false. So the cards stay hidden unless the stored value is Y in either case.
        com.syvoria.upcl.smartbilling.utility.AppPreferences.getPreferences().getString("exportBillData", null).equals("Y", ignoreCase = true)
            .apply {
                toString()
                // Both the export card and the upload-all card get the same visibility, so they
                // always appear or hide together.
                val visibility = if (this) View.VISIBLE else View.GONE
                binding!!.exportUploadData.visibility = visibility
                binding!!.uploadAllBilledData.visibility = visibility
            }

        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed,
        // before binding is cleared. The count shown is the size of the returned result; for month
        // "8" with five matching rows the text reads 5.
        billDao.getAllBilledCount(billMonth).observe(viewLifecycleOwner){
            binding!!.tvTotalBilled.text=it.size.toString()
        }
        // The office key is "100-" plus the selected sub-division from SecurePreferences. With
        // nothing stored, the key is just "100-".
        billDao.getAllUploadedCount("100-" + SecurePreferences.getStringSubDiv("selectedSubDivision", "")).observe(viewLifecycleOwner){
            binding!!.tvBilledCount.text=it.toString()
        }
        // This count is not filtered by office, unlike the one above.
        billDao.getAllAddInfoCount().observe(viewLifecycleOwner){
            binding!!.tvAddUploadCount.text=it.toString()
        }

        // The downloaded count is read once in a coroutine tied to the view, not observed. The
        // text keeps the value from when the view was created until the view is built again.
        viewLifecycleOwner.lifecycleScope.launch {
            val downloadCount= billDao.getDownloadedCount()
            binding!!.tvDownloadCount.text=downloadCount.toString()
        }
    }

    /**
     * A null view, or an ID with no branch, does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            // Deletion only runs from the OK button; Cancel or dismissing the cancelable dialog
            // leaves all data untouched.
            R.id.deleteOldData_CV->{
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.are_you_sure_want))
                    .setCancelable(true).setTitle("Alert..!!")
                    .setPositiveButton("OK") { _, _ -> deletePreviousMonthsData() }
                    .setNegativeButton("Cancel", null).show()

            }
            // This branch and the export branch both hand navigation to ReplaceFragment, passing
            // the activity's fragment manager and a new fragment instance.
            R.id.downloadData_CV->{
                ReplaceFragment.replace(requireActivity().supportFragmentManager, DownloadConsumerDataFragment())
            }
            R.id.exportUpload_data_CV->{
                ReplaceFragment.replace(requireActivity().supportFragmentManager, ExportImportBillData())
            }
            R.id.uploadAllBilledData_CV->{
                // With no network the upload never starts and no bill is marked; the user only
                // sees the alert.
                if (!isOnline(requireContext())) {
                    NoInternetAlert.showFailedAlert(requireContext())
                }else{
                    // The dialog shown here must be closed on each path out of the coroutine
                    // below. The empty-list return and the end of the loop both switch to the main
                    // thread to do that.
                    ProgressDialog.displayUploading(requireContext(), false, "Uploading.....")
                    // Runs on the IO dispatcher in the fragment's lifecycleScope rather than the
                    // view's. Database and network calls stay off the main thread, and the work is
                    // only cancelled when the fragment itself is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Only bills not yet uploaded are collected.
                        val myRespList = billDao.getAllUploadPendingList("NotUploaded")
                        // With nothing pending, the dialog is closed and the coroutine ends before
                        // any client or view model is created.
                        if(myRespList.isEmpty()){
                            withContext(Dispatchers.Main){
                                ProgressDialog.hideLoading()
                            }
                            return@launch
                        }
                        // One API client and one view model serve every bill in the loop.
                        // ViewModelProvider scoped to this fragment returns the existing
                        // BillingVMOffline if one was already made; the factory only builds it the
                        // first time.
                        val apiInterface = ApiClientFactory.createApiWithInterceptor()
                        val myViewModel = ViewModelProvider(
                            this@OfflineOtherOptFragment,
                            ViewModelFactory(NetworkInfos(apiInterface))
                        )[BillingVMOffline::class.java] as BillingVMOffline
                        // Each bill is sent in its own request inside its own try. A parsing or
                        // network failure for one bill leaves that bill unmarked, and the loop
                        // moves on to the next.
                        myRespList.forEach {
                            try {
                            // Bills without an office id fall back to the selected sub-division
                            val subDiv=com.syvoria.upcl.smartbilling.utility.AppPreferences.getPreferences().getString("selectedSubDivision", null)?:""
                            // ifEmpty only replaces an empty string, so blank or other placeholder
                            // text is sent as it is. A sub-division "X" gives "100-X". This value
                            // comes from AppPreferences, while the count in onViewCreated reads
                            // SecurePreferences.
                            val offid=it.officeID.ifEmpty { "100-" +subDiv }
                            val releaseId = Constants.releaseId
                            // The LinkedHashMap keeps the header entries in insertion order. The
                            // user values come from onViewCreated and the rest come from the bill
                            // row; userName fills three separate keys.
                            val headers: LinkedHashMap<String, Any> = linkedMapOf(
                                "appReleaseId" to releaseId,
                                "appServiceKey" to userPreferences.keyValue,
                                "appUserName" to userPreferences.userName,
                                "userimei" to userPreferences.imeiNumber,
                                "appUserValue" to userPreferences.userPassword,
                                "userCode" to userPreferences.userCode,
                                "officeCode" to it.officeCode,
                                "group" to it.groupCode,
                                "bookNO" to it.bookNo,
                                "userId" to userPreferences.userName,
                                "officeId" to offid,
                                "meterReaderCode" to userPreferences.userName,
                                "latitude" to it.latitude,
                                "longitude" to it.longitude,
                                "probeBilling" to it.probeBilling,
                            )
                            // Numeric columns are held as text and converted here. Any conversion
                            // that fails throws, the catch below takes it, and that bill stays
                            // pending for a later run.
                            val billJson = JsonObject()
                            // Status comes from the row. Response is always the literal Success.
                            billJson.addProperty("Status", it.status.toInt())
                            billJson.addProperty("Response", "Success")
                            // The part after the first hyphen becomes the year number: "ab-24"
                            // sends 24. A value with no hyphen has no index 1 and throws, so that
                            // bill is skipped.
                            billJson.addProperty("BillYear", it.billYear.split("-")[1].toInt())
                            billJson.addProperty("BillMonth", it.billMonth.toInt())
                            billJson.addProperty("BillID",it.billID)
                            // Each hyphen becomes a slash and each space becomes %20, so "a-b c"
                            // is sent as "a/b%20c". The other date fields below only get the
                            // hyphen change.
                            billJson.addProperty("BillDateTime", it.billDateTime.replace("-","/"). replace(" ","%20"))
                            // Account number and book number are passed without conversion.
                            billJson.addProperty("AccountNo", it.accountNo)
                            // Drops the first seven characters, so an 11-character SCNo sends its
                            // last four. Exactly seven characters sends an empty string; fewer
                            // throws StringIndexOutOfBoundsException and the bill is skipped.
                            billJson.addProperty("SCNo", it.SCNo.substring(7))
                            billJson.addProperty("BookNo", it.bookNo)
                            billJson.addProperty("CurrentReadingKWH",it.currentReadingKWH.toInt())
                            billJson.addProperty("CurrentReadingKVAH", it.currentReadingKVAH.toInt())
                            billJson.addProperty("CurrentMDI", it.currentMDI.toDouble())
                            billJson.addProperty("CurrentPF", it.currentPF.toDouble())
                            // Meter status, bill basis and, further down, load unit are text
                            // passed without conversion.
                            billJson.addProperty("CurrentMeterStatus", it.currentMeterStatus)
                            billJson.addProperty("BillBasis", it.billBasis)
                            billJson.addProperty("CurrentReadingDate", it.currentReadingDate.replace("-","/"))
                            // The bill period must also be a whole number in the text.
                            billJson.addProperty("BillPeriod",  it.billPeriod.toInt())
                            billJson.addProperty("LoadUnit", it.loadUnit)
                            billJson.addProperty("BilledConsumptionKWH", it.billedConsumptionKWH.toDouble())
                            billJson.addProperty("BilledConsumptionKVAH", it.billedConsumptionKVAH.toDouble())
                            billJson.addProperty("ActualConsumptionKWH", it.actualConsumptionKWH.toDouble())
                            billJson.addProperty("ActualConsumptionKVAH", it.actualConsumptionKVAH.toDouble())
                            // Kotlin's split with a String splits on a literal dot, not a regex,
                            // so "345.67" gives "345" and then 345. The fraction is dropped, not
                            // rounded; text with no dot is parsed whole.
                            billJson.addProperty("CumActualConsumption", it.cumActualConsumption.split(".")[0].toInt())
                            billJson.addProperty("CumBilledConsumption", it.cumBilledConsumption.split(".")[0].toInt())
                            // Parsed with toInt, unlike the decimal charge fields that follow, so
                            // a fractional value here makes the bill fail.
                            billJson.addProperty("MCGAdjustmentUnits", it.MCGAdjustmentUnits.toInt())
                            billJson.addProperty("CurrentFC", it.currentFC.toDouble())
                            billJson.addProperty("CurrentEC", it.currentEC.toDouble())
                            billJson.addProperty("CurrentAEC", it.currentAEC.toDouble())
                            billJson.addProperty("CurrentFSA", it.currentFSA.toDouble())
                            billJson.addProperty("CurrentDP", it.currentDP.toDouble())
                            billJson.addProperty("CurrentVS", it.currentVS.toDouble())
                            billJson.addProperty("CurrentPFS", it.currentPFS.toDouble())
                            billJson.addProperty("CurrentED", it.currentED.toDouble())
                            billJson.addProperty("CurrentGC", it.currentGC.toDouble())
                            billJson.addProperty("CurrentSR", it.currentSR.toDouble())
                            billJson.addProperty("CurrentMCG", it.currentMCG.toDouble())
                            billJson.addProperty("ProvisionalFC", it.provisionalFC.toDouble())
                            billJson.addProperty("ProvisionalEC", it.provisionalEC.toDouble())
                            billJson.addProperty("ProvisionalAEC", it.provisionalAEC.toDouble())
                            billJson.addProperty("ProvisionalFSA", it.provisionalFSA.toDouble())
                            billJson.addProperty("ProvisionalED", it.provisionalED.toDouble())
                            billJson.addProperty("ProvisionalGC", it.provisionalGC.toDouble())
                            billJson.addProperty("CurrentBill", it.currentBill.toDouble())
                            billJson.addProperty("ArrearAmount", it.arrearAmount.toDouble())
                            billJson.addProperty("ArrearSurcharge", it.arrearSurcharge.toDouble())
                            billJson.addProperty("CurrentDPS", it.currentDPS.toDouble())
                            billJson.addProperty("InterestonACD", it.IngerestonACD.toDouble())
                            // These two adjustment amounts use toInt, so their text must hold a
                            // whole number, unlike the surrounding amounts.
                            billJson.addProperty("MCGECAdjustmentAmount", it.MCGECAdjustmentAmount.toInt())
                            billJson.addProperty("MCGECCFAmount", it.MCGECCFAmount.toInt())
                            billJson.addProperty("NetAmount", it.netAmount.toDouble())
                            billJson.addProperty("RoundAmountCF", it.roundAmountCF.toDouble())
                            // Both due dates only have hyphens turned into slashes; spaces are
                            // left as they are.
                            billJson.addProperty("DueDate", it.dueDate.replace("-","/"))
                            billJson.addProperty("DisconnectionDueDate", it.disconnectionDueDate.replace("-","/"))
                            // The gross amounts, MeterReaderUID, FPPR and FPPS are added with
                            // whatever type the row holds, without parsing.
                            billJson.addProperty("GrossAmountbeforeDC", it.grossAmountbeforeDC)
                            billJson.addProperty("GrossAmountAfterDC", it.grossAmountAfterDC)
                            billJson.addProperty("MeterReaderUID", it.meterReaderUID)
                            billJson.addProperty("ARREAR_CC",  it.ARREARCC.toDouble())
                            billJson.addProperty("ARREAR_ED",  it.ARREARED.toDouble())
                            billJson.addProperty("MISCELLANIOUS_SURCHARGE",  it.MISCELLANIOUSSURCHARGE.toDouble())
                            billJson.addProperty("ADLEC_CHG",  it.ADLECCHG.toDouble())
                            billJson.addProperty("ADLED_CHG",  it.ADLEDCHG.toDouble())
                            billJson.addProperty("OTHER_CHG",  it.OTHERCHG.toDouble())
                            billJson.addProperty("ARREAR_ADL",  it.ARREARADL.toDouble())
                            billJson.addProperty("SaubhagyaCharge",  it.saubhagyaCharge.toDouble())
                            billJson.addProperty("SaubhagyaArrear",  it.saubhagyaArrear.toDouble())
                            // The only count in this group; it is parsed with toInt.
                            billJson.addProperty("SaubhagyaCount",  it.saubhagyaCount.toInt())
                            billJson.addProperty("FPPR", it.FPPR)
                            billJson.addProperty("FPPS", it.FPPS)
                            billJson.addProperty("SUBED", it.SUBED.toDouble())
                            billJson.addProperty("SUBEC", it.SUBEC.toDouble())
                            billJson.addProperty("SUBFC", it.SUBFC.toDouble())
                            billJson.addProperty("SUBFPPR", it.SUBFPPR.toDouble())
                            billJson.addProperty("SUBFPPS", it.SUBFPPS.toDouble())
                            billJson.addProperty("SUBUNITS", it.SUBUNITS.toDouble())

                            // Wraps the bill as the only element of a Data array, giving
                            // {"Data":[bill]}, so each request carries exactly one bill.
                            val ent = JsonObject()
                            val jArr = JsonArray()
                            jArr.add(billJson)
                            ent.add("Data", jArr)
                            // The suspend call runs within this IO coroutine. A null response, or
                            // a body that is not UploadDataResponseModel, is passed over by the
                            // safe cast and leaves the bill pending.
                            val res= myViewModel.uploadBilledDataSuspend(headers, ent)
                            (res?.body() as? UploadDataResponseModel)?.let { r->
                                 r.statusmsg.let { msg->
                                     val isSuccess = r.status.equals("SUCCESS", ignoreCase = true)
                                                 && msg != null
                                                 && (msg.contains("Download data process completed", ignoreCase = true)
                                                 || msg.contains("Duplicate Submission", ignoreCase = true))

                                     // A bill counts as uploaded only when the status is SUCCESS
                                     // in any case and the message is non-null and contains one of
                                     // the two phrases. A duplicate-submission reply counts as
                                     // success, so re-sending a bill the server already holds
                                     // still marks it.
                                     if (isSuccess) {
                                         // The row is marked by account number with the status
                                         // text DataUploaded. That text differs from the
                                         // NotUploaded value the pending query asks for.
                                         billDao.updateUploadedStatus("DataUploaded", it.accountNo)
                                         }
                                 }
                            }
                            } catch (e: Exception) {
                                // Cancellation is rethrown so the coroutine stops when the
                                // fragment's scope is cancelled, instead of being counted as one
                                // bill's failure while the loop carries on.
                                if (e is CancellationException) throw e
                                // Other errors are only printed, and the loop continues with the
                                // next bill.
                                e.printStackTrace()
                            }

                        }
                        // Reached after every bill has been tried, whatever the individual
                        // results; no success count is shown to the user.
                        withContext(Dispatchers.Main){
                            ProgressDialog.hideLoading()
                        }
                    }

                }
            }
            // Same offline check and progress dialog as the billed upload. Here the records come
            // from getPendingInfo and go to saveAdditionalMtrURL through the API client directly,
            // without the view model.
            R.id.uploadAddnlData_CV->{
                if (!isOnline(requireContext())) {
                    NoInternetAlert.showFailedAlert(requireContext())
                }else {
                    ProgressDialog.displayUploading(requireContext(), false, "Uploading.....")
                    lifecycleScope.launch(Dispatchers.IO) {
                        // One try wraps the whole loop: an exception on any record stops the
                        // records after it, and the catch still closes the dialog.
                        try {
                            val listPending = billDao.getPendingInfo()
                            for (pendingInfoModel in listPending) {
                                // A new client is created for each record rather than once before
                                // the loop.
                                val apiInterface = ApiClientFactory.createApiWithInterceptor()

                                // The pending record object itself is passed as the request body.
                                val response = apiInterface.saveMtrAdditionalInfo(Constants.saveAdditionalMtrURL, pendingInfoModel)

                                // Any 2xx response marks the record Uploaded by account number.
                                if (response.isSuccessful) {
                                    billDao.updateStatus(pendingInfoModel.accountNo, "Uploaded")
                                }else if (response.code() == 400) {
                                    // A duplicate means the record is already on the server
                                    val errorMsg = response.errorBody()?.string()
                                    // A 400 is also marked Uploaded, but only when its error body
                                    // contains Duplicate in any case. Other 400s and all other
                                    // error codes leave the record pending for a later run.
                                    if (errorMsg?.contains("Duplicate", ignoreCase = true) == true) {
                                        billDao.updateStatus(pendingInfoModel.accountNo, "Uploaded")
                                    }
                                }
                            }
                            // Closes the dialog on the path where every record was tried.
                            withContext(Dispatchers.Main){
                                ProgressDialog.hideLoading()
                            }
                        } catch (e: Exception) {
                            // Records after the one that failed are not attempted in this run and
                            // keep their status.
                            e.printStackTrace()
                            withContext(Dispatchers.Main){
                                ProgressDialog.hideLoading()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the current month as text, the same 1-to-12 form as billMonth, for example "3" in
     * March. Which rows go is decided by the DAO queries that receive it.
     */
    fun deletePreviousMonthsData() {
        // Launched in the fragment's lifecycleScope on the main dispatcher; the DAO calls are
        // awaited in order, so the result dialog appears only after all three deletes finish.
        lifecycleScope.launch {
            val currentMonth = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.MONTH) + 1
            // Both this delete and the billed delete below return the number of rows removed,
            // which the dialog reports.
            val deletedRows= billDao.deleteOldConData(currentMonth.toString())
            val deletedBill= billDao.deleteOldBilledData(currentMonth.toString())
            // Uploaded additional-info rows are removed, whatever their month, and no count is
            // shown for them.
            billDao.deleteAddInfoData()
            // Reports both counts, one per line; removing 40 consumer rows and 12 bill rows shows
            // 40 on the first line and 12 on the second.
            MyDialog.showAlertDailog(
                requireContext(),
                "Consumer Record Deleted :$deletedRows \nBilled Record Deleted   :$deletedBill"
            )
        }
    }

    /**
     * Inflates without attaching to the container, then checks each required ID in nested order
     * before building the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_offline_other_opt, container, false)
        // Every lookup must succeed. The first missing ID throws a NullPointerException naming
        // that resource, so removing or renaming any of these IDs in the layout stops this screen
        // from being created.
        val cLayout3 = view.findViewById<View>(R.id.cLayout3) as ConstraintLayout?
        if (cLayout3 != null) {
            val clOne = view.findViewById<View>(R.id.cl_one) as ConstraintLayout?
            if (clOne != null) {
                val clTwo = view.findViewById<View>(R.id.cl_two) as ConstraintLayout?
                if (clTwo != null) {
                    val deleteOldData = view.findViewById<View>(R.id.deleteOldData_CV) as CardView?
                    if (deleteOldData != null) {
                        val downloadData = view.findViewById<View>(R.id.downloadData_CV) as CardView?
                        if (downloadData != null) {
                            val exportUploadData = view.findViewById<View>(R.id.exportUpload_data_CV) as CardView?
                            if (exportUploadData != null) {
                                val imageAddDetail = view.findViewById<View>(R.id.image_addDetail) as ImageView?
                                if (imageAddDetail != null) {
                                    val imageExport = view.findViewById<View>(R.id.image_export) as ImageView?
                                    if (imageExport != null) {
                                        val imagePendingBills = view.findViewById<View>(R.id.image_pendingBills) as ImageView?
                                        if (imagePendingBills != null) {
                                            val imageViewmtrDetail = view.findViewById<View>(R.id.image_viewmtrDetail) as ImageView?
                                            if (imageViewmtrDetail != null) {
                                                val textView22 = view.findViewById<View>(R.id.textView22) as TextView?
                                                if (textView22 != null) {
                                                    val textView23 = view.findViewById<View>(R.id.textView23) as TextView?
                                                    if (textView23 != null) {
                                                        val textView24 = view.findViewById<View>(R.id.textView24) as TextView?
                                                        if (textView24 != null) {
                                                            val textViewaddT = view.findViewById<View>(R.id.textViewaddT) as TextView?
                                                            if (textViewaddT != null) {
                                                                // The heading is an included layout, bound on its
                                                                // own with BillRowBinding so that its heading view
                                                                // can be reached.
                                                                val topHeading = view.findViewById<View>(R.id.top_heading)
                                                                if (topHeading != null) {
                                                                    val topHeadingBinding = BillRowBinding.bind(topHeading)
                                                                    val tvAddUploadCount = view.findViewById<View>(R.id.tv_addUploadCount) as TextView?
                                                                    if (tvAddUploadCount != null) {
                                                                        val tvBilledcount = view.findViewById<View>(R.id.tv_billedcount) as TextView?
                                                                        if (tvBilledcount != null) {
                                                                            val tvBilledcountTxt = view.findViewById<View>(R.id.tv_billedcountTxt) as TextView?
                                                                            if (tvBilledcountTxt != null) {
                                                                                val tvDownloadCount = view.findViewById<View>(R.id.tv_downloadCount) as TextView?
                                                                                if (tvDownloadCount != null) {
                                                                                    val tvTotalBilled = view.findViewById<View>(R.id.tv_totalBilled) as TextView?
                                                                                    if (tvTotalBilled != null) {
                                                                                        val tvTotalBilledTxt = view.findViewById<View>(R.id.tv_totalBilledTxt) as TextView?
                                                                                        if (tvTotalBilledTxt != null) {
                                                                                            val uploadAddnlData = view.findViewById<View>(R.id.uploadAddnlData_CV) as CardView?
                                                                                            if (uploadAddnlData != null) {
                                                                                                val uploadAllBilledData = view.findViewById<View>(R.id.uploadAllBilledData_CV) as CardView?
                                                                                                if (uploadAllBilledData != null) {
                                                                                                    val uploadAllTv = view.findViewById<View>(R.id.upload_all_tv) as TextView?
                                                                                                    if (uploadAllTv != null) {
                                                                                                        val uploadImg = view.findViewById<View>(R.id.upload_img) as ImageView?
                                                                                                        if (uploadImg != null) {
                                                                                                            // The arguments follow the binding constructor's
                                                                                                            // parameter order. The inflated root must be a
                                                                                                            // ScrollView, or the cast throws ClassCastException.
                                                                                                            binding = FragmentOfflineOtherOptBinding(
                                                                                                                view as ScrollView, deleteOldData, downloadData, exportUploadData,
                                                                                                                topHeadingBinding, tvAddUploadCount, tvBilledcount, tvDownloadCount,
                                                                                                                tvTotalBilled, uploadAddnlData, uploadAllBilledData,)

                                                                                                            (topHeadingBinding.heading as NeumorphTextView).text = getString(R.string.other_options)

                                                                                                            // Returns the inflated root, which is the same view
                                                                                                            // just passed into the binding.
                                                                                                            return binding?.root!!
                                                                                                        } else {
                                                                                                            // Each else branch below pairs with one lookup
                                                                                                            // above, from the innermost lookup outward, and
                                                                                                            // reports the resource name of the view that was not
                                                                                                            // found.
                                                                                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.upload_img))
                                                                                                        }
                                                                                                    } else {
                                                                                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.upload_all_tv))
                                                                                                    }
                                                                                                } else {
                                                                                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.uploadAllBilledData_CV))
                                                                                                }
                                                                                            } else {
                                                                                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.uploadAddnlData_CV))
                                                                                            }
                                                                                        } else {
                                                                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_totalBilledTxt))
                                                                                        }
                                                                                    } else {
                                                                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_totalBilled))
                                                                                    }
                                                                                } else {
                                                                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_downloadCount))
                                                                                }
                                                                            } else {
                                                                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_billedcountTxt))
                                                                            }
                                                                        } else {
                                                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_billedcount))
                                                                        }
                                                                    } else {
                                                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_addUploadCount))
                                                                    }
                                                                } else {
                                                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top_heading))
                                                                }
                                                            } else {
                                                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewaddT))
                                                            }
                                                        } else {
                                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView24))
                                                        }
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView23))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView22))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_viewmtrDetail))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_pendingBills))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_export))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_addDetail))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.exportUpload_data_CV))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.downloadData_CV))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.deleteOldData_CV))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_two))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_one))
            }
        } else {
            // Reached only when the outermost lookup, the first one made, finds nothing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cLayout3))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The count observers and the download-count coroutine end with this same view lifecycle, so
     * they do not run after binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds no views after its view is destroyed.
        // Any binding!! after this point throws.
        binding = null
    }

}
