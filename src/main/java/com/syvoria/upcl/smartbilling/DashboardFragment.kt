/*
 * Runs the main dashboard screen. onCreateView reads the user's identity fields from
 * SecurePreferences and fills the subdivision picker from a JSON list kept in the subdivision
 * preferences. It then warns when GPS is off and starts background work chosen by the stored
 * "billUploadFlag". onResume rebuilds the picker, so a list or selection changed elsewhere shows
 * on return. Card clicks go through onClick, which opens other fragments, gated by the "accessto"
 * value and, for offline billing, a login time window. Image uploads run in a job kept in the
 * companion object and use keyValue, userCode and loginId, which onCreateView fills first.
 */
package com.syvoria.upcl.smartbilling

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.gms.internal.mlkit_common.r_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.network.ApiClientFactory
import app.ui.billprint.ResultsBinding
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarBillingFragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment
import com.syvoria.upcl.smartbilling.fragments.SettingsFragment
import com.syvoria.upcl.smartbilling.fragments.SyncFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.OtherOptionsFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.ReportsFragment
import com.syvoria.upcl.smartbilling.model.login.Subdivision
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineDashboardFragment
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.BillUploadManager
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.MtrSyncScheduler
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.ReplaceFragment
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.Validator
import com.syvoria.upcl.smartbilling.utility.isOnline
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DashboardFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView; every later use goes through !!, so any method touching it must run
     * after the view has been created.
     */
    var binding: ResultsBinding? = null
    /**
     * Parsed by loadSubdivisions. The name loops dereference each element with !!, so the stored
     * JSON is expected to hold no null elements.
     */
    var subdivisions: List<Subdivision?> = emptyList()
    var userName =""
    /**
     * keyValue, userCode and loginId are read once in onCreateView and sent as text/plain parts
     * with every image upload made from this instance; before that they are empty strings.
     */
    var keyValue =""
    var userCode =""
    var loginId =""
    /**
     * Backing list for the picker adapter, shared by onCreateView and onResume; it is cleared
     * before each refill so names are not doubled when the picker is rebuilt.
     */
    val subdivisionNames: ArrayList<String> = ArrayList()
    /**
     * Repeats the picker setup from onCreateView each time the fragment comes back to the
     * foreground, so the adapter and click listener always reflect what is stored now.
     */
    override fun onResume() {
        super.onResume()
        val allEntries: Map<String, *> = SecurePreferences.getSharedPreferences().getAll()
        for (entry in allEntries.entries) {
            val key: String = entry.key
            val value = entry.value.toString()
        }
        // Load subdivisions from SecurePreferences
        val sharedPreferences = SecurePreferences.getSubDivPreferences()

        val subListString = SecurePreferences.getStringShared("loginId","")
        // When no list is stored this yields an empty list, and the picker ends up with an empty
        // adapter.
        subdivisions = loadSubdivisions(sharedPreferences)


        // Update or reset the AutoCompleteTextView adapter
        val headerAutoCompleteTextView = (binding!!.headerView as AutoCompleteTextView?)!!
        val selectedOffice = SecurePreferences.getStringSubDiv("selectedSubDivisionName", "")
        // A missing or empty saved name leaves the field's current text untouched rather than
        // blanking it.
        if (!selectedOffice.isNullOrEmpty()) {
            headerAutoCompleteTextView.setText(
                    SecurePreferences.getStringSubDiv(
                            "selectedSubDivisionName",
                            ""
                    )
            )
        }

        // Update subdivisionNames list
        subdivisionNames.clear()
        // Names are added in list order, so for subdivisions [A, B] the adapter shows A then B;
        // the click listener maps a name back by value, so if two entries share a name the first
        // one's id is stored.
        for (names in subdivisions.indices) {
            subdivisionNames.add(subdivisions[names]!!.subdivName)
        }

        // Set new adapter
        val officeAdapter: ArrayAdapter<String> = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                subdivisionNames
        )
        val headerAutoCompleteTextView2 = (binding!!.headerView as AutoCompleteTextView?)!!
        headerAutoCompleteTextView2.setAdapter(officeAdapter)
        val headerAutoCompleteTextView3 = (binding!!.headerView as AutoCompleteTextView?)!!
        // The shown text of the chosen item is stored, and its id under "selectedSubDivision".
        // apply() writes in the background.
        headerAutoCompleteTextView3.setOnItemClickListener { parent, _, position, _ ->
            // Remember the chosen subdivision
            SecurePreferences.getSubDivPreferences().edit()
                    .putString("selectedSubDivisionName", parent.getItemAtPosition(position).toString())
                    .apply()
            // Requests read the chosen subdivision's id under "selectedSubDivision"
            val selectedId = subdivisions.firstOrNull { it?.subdivName == parent.getItemAtPosition(position).toString() }?.subdivisionId
            // The id goes to both stores, so code reading either one sees the same selection.
            SecurePreferences.putStringSubDiv("selectedSubDivision", selectedId)
            AppPreferences.preferences.edit().putString("selectedSubDivision", selectedId).apply()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Counts stored records from days before today and, if there are any, shows a dialog that
     * can't be dismissed by tapping outside, asking the user to clear them before downloading
     * again.
     */
    private fun checkPreviousDaysData() {
        // The dd-MM-yyyy string is passed unchanged to the query, so this is the form the DAO
        // compares against.
        val currentDate = SimpleDateFormat("dd-MM-yyyy").format(Date())

        // The query runs on the IO dispatcher and the dialog is switched to Main; lifecycleScope
        // cancels the work when the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO){

            var dao = RoomDB.myroomDb(requireContext()).userDao()
            val prevDaysDataCount  =dao.prevDaysDataCount(currentDate.toString())
            // A null count is treated as zero, so no dialog is shown.
            if((prevDaysDataCount ?: 0) >0){

                withContext(Dispatchers.Main){

                    AlertDialog.Builder(requireContext())
                            .setMessage("Please delete the unbilled data from the previous days and then proceed to download the " +
                                    "latest billing data again.")
                            .setCancelable(false)
                            .setTitle("Alert..!!")
                            .setPositiveButton("OK",DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }).show()
                }

            }
        }
    }

    // Uploads the pending meter images and deletes each local file once the server has accepted it
    fun uploadImagesIfOnline(context: Context) {

        // imageUploadJob lives in the companion object, so a second call on any instance returns
        // at once while a previous pass is still running.
        if (imageUploadJob?.isActive == true) return
        var dao = RoomDB.myroomDb(context).userDao()
        // The scope is not tied to the fragment's lifecycle, so a pass keeps running after the
        // user leaves the screen; the database is opened with the passed context, not
        // requireContext().
        imageUploadJob = CoroutineScope(Dispatchers.IO).launch {
            // The pending list is read once per pass; records that become pending during the pass
            // wait for the next call.
            val unuploadedBills = dao.getAllPendingImageListSync()

            for (bill in unuploadedBills) {
                try {
                    // imageBitmap holds a file path; a record whose file is gone is skipped and
                    // its status is left as it was.
                    val file = File(bill.imageBitmap)

                    if (!file.exists()) {
                        continue
                    }

                    // The image travels as a multipart part named "file", and the other fields are
                    // plain-text parts.
                    val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                    val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                    val api = ApiClientFactory.getCachedAuthApi()

                    // execute() blocks this IO thread, so the images upload one after another.
                    val response = api.uploadAppImageAlt(
                            url = Constants.uploadMtrImage,
                            keyValue = keyValue.toRequestBody("text/plain".toMediaTypeOrNull()),
                            consumerNumber = bill.accountNumber.toRequestBody("text/plain".toMediaTypeOrNull()),
                            loginId = loginId.toRequestBody("text/plain".toMediaTypeOrNull()),
                            releaseId = Constants.releaseId.toRequestBody("text/plain".toMediaTypeOrNull()),
                            userCode = userCode.toRequestBody("text/plain".toMediaTypeOrNull()),
                            multipartBody = body
                    ).execute()

                    // Both checks must pass: HTTP 200 with a body status of "FAILED" leaves the
                    // record unchanged, so the next pass retries it. A null body also counts as a
                    // failure, since the null-safe equals returns false.
                    if (response.isSuccessful && response.body()?.status.equals("success", true)) {
                        // The record is marked both by account number and by row id.
                        dao.picStatusUpdateNew("Uploaded", bill.accountNumber)
                        dao.picStatusUpdate("Uploaded", bill.id)

                        // Delete the image from local storage
                        try {
                            // Deletion runs only after the status update, so a file that fails to
                            // delete stays on disk while its record is already marked uploaded.
                            file.delete()
                        } catch (e: Exception) {
                            // the record is already marked as uploaded; go on with the next one
                        }
                    } else {
                        response.errorBody()?.string()
                    }

                } catch (e: Exception) {
                    // skip this bill and try the next one
                }
            }
        }
    }

    /**
     * Deletes stored records from days before the given date, then always clears the
     * additional-info table, and shows the deleted count only when it is above zero.
     */
    private fun deletePreviousDaysData(currentDate: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The count is kept in an IntRef so the block that runs after the switch to Main can
            // read it.
            val deletedRowCon = Ref.IntRef()
            var dao = RoomDB.myroomDb(requireContext()).userDao()
            deletedRowCon.element = dao.deletePrevDaysData(currentDate.toString())
            val s = deletedRowCon.element.toString()
            dao = RoomDB.myroomDb(requireContext()).userDao()
            // This runs whatever the first delete returned, even when it removed nothing.
            dao.deleteAddInfoData()
            if (deletedRowCon.element > 0) {
                withContext(Dispatchers.Main){
                    MyDialog.showAlertDailog(requireContext(), "Total Record Deleted :" + deletedRowCon.element)
                }

            }
        }
    }

    private fun pendingdownloadCount(month: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = RoomDB.myroomDb(requireContext()).userDao()
            val totalDownloadCountforCurrentMonth: Long = dao.getCurrentMonthDataCount(month.toString())!!.toLong()
        }
    }

    /**
     * Routes each dashboard card click by view id; ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.regularBilling_cv -> {

                val permission= (SecurePreferences.getStringShared("accessto",""));
               // Only an "accessto" value of "OF", in any case, blocks online billing; "ON", an
               // empty value or anything else lets the user through.
               if(!permission.toString().equals("OF",true)) {

                    ReplaceFragment.replace(
                        requireActivity().supportFragmentManager,
                        BillingFragment(),
                    )
                }else {

                   Alerts.showAlertMessage("Currently you don't have online billing permission.",requireContext())
               }
            }
            R.id.solarBilling_cv ->
            {
                val permission= (SecurePreferences.getStringShared("accessto",""));
                // Solar billing uses the same rule as regular billing.
                if(!permission.toString().equals("OF",true)) {

                    ReplaceFragment.replace(requireActivity().supportFragmentManager,SolarBillingFragment())
                }else{
                    Alerts.showAlertMessage("Currently you don't have online billing permission.",requireContext())
            }

            }
            R.id.setting_CV -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, SettingsFragment())
            }
            R.id.offline_CL -> {
                val accessToStatus=SecurePreferences.getStringShared("accessto","")

                // The offline check is the reverse: only "ON", in any case, blocks it, so "OF" or
                // an empty value permits offline billing.
                if(!accessToStatus.toString().equals("ON", ignoreCase = true)){

                    var loginTimeStr=SecurePreferences.getStringShared("loginTime","")
                    var logoutTimeStr=SecurePreferences.getStringShared("logoutTime","")


                    // Navigation happens only when the validator accepts the current time against
                    // the stored login and logout times; otherwise this method does nothing more.
                    if(Validator.isInBetween(requireContext(),loginTimeStr.toString(),logoutTimeStr.toString())){
                            ReplaceFragment.replace(requireActivity().supportFragmentManager,OfflineDashboardFragment())
                            lifecycleScope.launch(Dispatchers.IO) {
                            }
                    }
                }else{
                    Alerts.showAlertMessage("Currently you don't have offline billing permission.",requireContext())}
            }
            R.id.imageSync_CV -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, SyncFragment())
            }
            R.id.otherOptionDashboard_CV ->
                ReplaceFragment.replace(requireActivity().supportFragmentManager, OtherOptionsFragment())
            R.id.billingReport_CV -> {
                ReplaceFragment.replace(requireActivity().supportFragmentManager, ReportsFragment())
            }
        }
    }

    /**
     * Order matters: the binding is created first because every later step uses it, and the
     * identity fields are read before any upload starts at the bottom of this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
        binding = ResultsBinding.bind(root)

        userName = SecurePreferences.getStringShared("userName","").toString()
        keyValue = SecurePreferences.getStringShared("keyValue","").toString()
        userCode = SecurePreferences.getStringShared("userCode","").toString()
        loginId = SecurePreferences.getStringShared("loginId","").toString()

        var headerAutoCompleteTextView1 = binding!!.infoView as r_2
        (headerAutoCompleteTextView1.u as TextView).setText("Welcome : $userName")


        // Load subdivisions from SecurePreferences
        val sharedPreferences = SecurePreferences.getSubDivPreferences()
        // The picker setup below matches the one in onResume; both must change together.
        subdivisions = loadSubdivisions(sharedPreferences)


        // Update or reset the AutoCompleteTextView adapter
        val headerAutoCompleteTextView = (binding!!.headerView as AutoCompleteTextView?)!!
        val selectedOffice = SecurePreferences.getStringSubDiv("selectedSubDivisionName", "")
        if (!selectedOffice.isNullOrEmpty()) {
            headerAutoCompleteTextView.setText(
                    SecurePreferences.getStringSubDiv(
                            "selectedSubDivisionName",
                            ""
                    )
            )
        }


        // Update subdivisionNames list
        subdivisionNames.clear()
        for (names in subdivisions.indices) {
            subdivisionNames.add(subdivisions[names]!!.subdivName)
        }

        // Set new adapter
        val officeAdapter: ArrayAdapter<String> = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                subdivisionNames
        )
        val headerAutoCompleteTextView2 =
            (binding!!.headerView as AutoCompleteTextView?)!!
        headerAutoCompleteTextView2.setAdapter(officeAdapter)
        val headerAutoCompleteTextView3 =
            (binding!!.headerView as AutoCompleteTextView?)!!
        headerAutoCompleteTextView3.setOnItemClickListener { parent, _, position, _ ->
            // Remember the chosen subdivision
            SecurePreferences.getSubDivPreferences().edit()
                    .putString("selectedSubDivisionName", parent.getItemAtPosition(position).toString())
                    .apply()
            // Requests read the chosen subdivision's id under "selectedSubDivision"
            val selectedId = subdivisions.firstOrNull { it?.subdivName == parent.getItemAtPosition(position).toString() }?.subdivisionId
            SecurePreferences.putStringSubDiv("selectedSubDivision", selectedId)
            AppPreferences.preferences.edit().putString("selectedSubDivision", selectedId).apply()
        }


        val LAMAdd =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Only the GPS provider is checked. The dialog can't be dismissed by tapping outside, so
        // the user must choose: Yes opens the system location settings, and No just closes the
        // dialog.
        if (!LAMAdd.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            alertDialogBuilder.setMessage(
                "Your GPS seems to be disabled. Please enable it.")
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton("Yes",
                    DialogInterface.OnClickListener { dialog, which ->
                        val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    })
            alertDialogBuilder.setNegativeButton("No",
                    DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
            val mAlertDialog = alertDialogBuilder.show()
        }

        // The flag is uppercased and a missing value becomes "N", which falls to the else branch
        // and starts nothing; for example, a stored "y" runs the "Y" branch.
        val billUploadType = AppPreferences.getPreferences().getString("billUploadFlag", null)?.uppercase() ?: "N"


        when(billUploadType){
            "D" ->{
               checkPreviousDaysData()
            }
            "Y" ->{
                checkPreviousDaysData()
                if(isOnline(requireContext())){
                    BillUploadManager.enqueueBillUpload(requireContext())
                     uploadImagesIfOnline(requireContext())
                     MtrSyncScheduler.scheduleMtrSync(requireContext())

                }
            }
            "I" ->{
                uploadImagesIfOnline(requireContext())
            }
            "U" -> {
                if(isOnline(requireContext())){
                    BillUploadManager.enqueueBillUpload(requireContext())
                     uploadImagesIfOnline(requireContext())
                     MtrSyncScheduler.scheduleMtrSync(requireContext())

                }
             }

            else -> {

             }
        }

        // All seven cards share this fragment as their listener, so their clicks are dispatched by
        // view id in onClick.
        binding!!.fourthCard.setOnClickListener(this)
        binding!!.sixthCard.setOnClickListener(this)
        binding!!.fifthCard.setOnClickListener(this)
        (binding!!.guidelineView as View).setOnClickListener(this)
        binding!!.secondCard.setOnClickListener(this)
        binding!!.thirdCard.setOnClickListener(this)
        binding!!.firstCard.setOnClickListener(this)

        // The view handed back to the system is the binding's scrollView.
        return binding!!.scrollView
    }


    /**
     * imageUploadJob is held here rather than per instance, so the one-pass-at-a-time check in
     * uploadImagesIfOnline covers every dashboard instance in the process.
     */
    companion object {
        val INITIAL_COUNT = 0
        private var imageUploadJob: Job? = null
        /**
         * Reads the "subDivisionList" JSON array and parses it with Gson into a list in the same
         * order, so an array of two objects gives a list of size two. A missing key gives an empty
         * list, and malformed JSON makes Gson throw to the caller.
         */
        fun loadSubdivisions(sharedPreferences: SharedPreferences): List<Subdivision?> {
            val gson = Gson()

            val json = sharedPreferences.getString("subDivisionList", null)
            var subdivisions: List<Subdivision?> = emptyList()
            if (json != null) {
                subdivisions = gson.fromJson(json, Array<Subdivision?>::class.java).toList()
            }

            return subdivisions
        }
    }
}
