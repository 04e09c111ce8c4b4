/*
 * Lets a user pick a subdivision, group code and book, then stores downloaded consumer records in
 * the local Room database. onViewCreated reads stored login values and the saved subdivision list,
 * fills the office and group dropdowns, and registers click listeners and two LiveData observers
 * on BillingVMOffline. Callbacks call the companion routines with the fragment: resetBookSelection
 * empties the book dropdown after an error, and processDownloadedData calls deleteNonBilled,
 * inserts one entity per record and reports the count. Public fields such as bookList,
 * selectedBook and subDivisionCode are read and written by those collaborators, so they form
 * shared state.
 */
package com.syvoria.upcl.smartbilling.download_data

import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.network.ApiClientFactory

import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.model.login.Subdivision
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadRefreshFragment : Fragment() {
    lateinit var autv_office: AutoCompleteTextView
    lateinit var autv_book: AutoCompleteTextView
    lateinit var autv_group: AutoCompleteTextView
    lateinit var btnDownloadData: Button
    lateinit var btnRefreshData: Button
    lateinit var btnOfflineDashboard: Button
    lateinit var progressBar: ProgressBar

    /**
     * Reassigned, not just refilled, in onViewCreated, so anything holding the old list object
     * would not see the new entries.
     */
    @JvmField
    var subdivisions: ArrayList<Subdivision> = arrayListOf()
    val subdivisionNames: ArrayList<String> = arrayListOf()
    val groupCodes = listOf("1", "2", "3", "4", "6", "7")
    @JvmField
    val bookList: ArrayList<String> = arrayListOf()

    @JvmField
    var keyValue: String = ""
    @JvmField
    var userCode: String = ""
    @JvmField
    var userPassword: String = ""
    @JvmField
    var loginId: String = ""
    @JvmField
    var imeiNumber: String = ""
    @JvmField
    var subDivisionCode = ""
    /**
     * Empty until a book is chosen. resetBookSelection and BookListCallback set it back to empty,
     * and processDownloadedData passes it to deleteNonBilled.
     */
    @JvmField
    var selectedBook = ""

    /**
     * Holds references only. The observers stop on their own because they are registered with
     * viewLifecycleOwner, and onDestroyView just empties this list.
     */
    val observers = arrayListOf<DownloadMessageObserver>()

    /**
     * Built lazily on first access, which is the observe call in onViewCreated. The factory passes
     * the client from ApiClientFactory through NetworkInfos into ViewModelFactory.
     */
    val viewModel: BillingVMOffline by viewModels {
        val api = ApiClientFactory.createApiWithInterceptor()
        val networkInfo = NetworkInfos(api)
        ViewModelFactory(networkInfo)
    }
    
    companion object {
        const val defaultValue: Int = 0
        fun resetBookSelection(fragment: DownloadRefreshFragment, message: String?) {
            // A missing message may arrive as null, as an empty string or as the literal text
            // "null"; each of these shows "No Data found." instead, and any other text is shown as
            // is.
            val displayMessage = if (message.isNullOrEmpty() || message.equals("null", true)) "No Data found." else message
            Alerts.showAlertMessage(displayMessage, fragment.requireContext())
            fragment.bookList.clear()
            // A null adapter leaves the book dropdown with no suggestions until a new list
            // arrives.
            fragment.autv_book.setAdapter(null)
            fragment.autv_book.setText("")
            fragment.selectedBook = ""
        }

        /**
         * Called from DownloadConsumerCallback on Dispatchers.IO, so the database work runs off
         * the main thread. requireContext throws if the fragment is no longer attached, and that
         * exception, like any from the DAO, goes to the caller's catch.
         */
        suspend fun processDownloadedData(
            fragment: DownloadRefreshFragment,
            data: DownloadConDataModel,
            groupCode: String
        ) {
            val db = RoomDB.myroomDb(fragment.requireContext())
            // Runs before any insert, keyed by the selected book, the given group code and the
            // fragment's subdivision code.
            db.userDao().deleteNonBilled(fragment.selectedBook, groupCode, fragment.subDivisionCode)

            // Computed once, so every row of one download carries the same date in dd-MM-yyyy
            // form.
            val date = SimpleDateFormat("dd-MM-yyyy").format(Date())
            // Each record becomes one entity. Besides the record's own fields, it gets the
            // unbilled status constant, today's date, the fragment's subDivisionCode and two empty
            // strings, and one argument is built from getBookNo() + getSCNo().
            data.forEach { x ->
                val conData = DownloadConDataEntity(
                    x.getACDDepositable(),x.getADLECCHG(),x.getADLEDCHG(),x.getARREARADL(),x.getARREARCC(),x.getARREARED(),
                    x.getAadharNo(),x.getAccountNo(),x.getAddress1(),x.getAddress2(),x.getAddress3(),x.getAddress4(),
                    x.getArrearAmount(),x.getArrearSurcharge(),x.getAssessedAmount(),x.getAvg12MonthsKVAH(),x.getAvg12MonthsKWH(),
                    x.getAvg3MonthsKVAH(),x.getAvg3MonthsKWH(),x.getBillMonth(),x.getBillYear(),x.getBookNo(),x.getCeilingUnitKVAH(),
                    x.getCeilingUnitKWH(),x.getCity(),x.getCompensationAmount(),x.getConsumptionDeposit(),x.getContractDemand(),
                    x.getCumActualUnits(),x.getCumBilledUnits(),x.getCurrentSolarCapacity(),x.getCurrentSurcharge(),x.getDTRNo(),
                    x.getDisconectionReadingKWH(),x.getDisconnectionDate(),x.getDisconnectionReadingKVA(),x.getDisconnectionReadingKVAH(),
                    x.getDisputedArrear(),x.getDisputedSurcharge(),
                    x.getDivisionName(),x.getDownloadableType(),x.getFatherName(),x.getFeederNo(),x.getGroupCode(),
                    x.getInterestonACD(), x.isDownloadable(), x.isEDExempted(), x.isMeterInsidePremises(), x.isPrepaid(),x.isProbeInstalled(),x.getLoadChangeDate(),
                    x.getLoadUnit(),x.getMCGAdjustmentAmount(),x.getMISCELLANIOUSSURCHARGE(),x.getMake(),x.getMeterChangeDate(),x.getMeterDigits(),x.getMeterMultiplier(),x.getMeterNo(),
                    x.getMeterType(),x.getMobileNo(),x.getName(),x.getOTHERCHG(),x.getOfficeCode(),x.getOldMeterConsumption(),x.getOverallMultiplyingFactor(),
                    x.getPhaseCode(),x.getPhoneNo(),x.getPoleNo(),x.getPreviousBalance(), x.getPreviousBillBasis(),x.getPreviousBillDate(),x.getPreviousConsumerStatus(),x.getPreviousDisconnectionDate(),x.getPreviousDueDate(),
                    x.getPreviousLoad(),x.getPreviousMeterStatus(),x.getPreviousReadingDate(),x.getPreviousReadingKVAH(),x.getPreviousReadingKWH(),
                    x.getPreviousReceiptAmount(),x.getPreviousReceiptDate(),
                    x.getPreviousSolarCapacity(),x.getPreviousSubTariffCode(),x.getPreviousTariffCode(),x.getProvisionalAEC(),x.getProvisionalCount(),
                    x.getProvisionalEC(),x.getProvisionalED(),x.getProvisionalFC(),x.getProvisionalFSA(),x.getProvisionalGC(),x.getRetrospectiveAdjustmentAmount(),
                    x.getSCDate(),x.getBookNo()+x.getSCNo(),x.getSanctionedLoad(),x.getSaubhagyaArrear(),x.getSaubhagyaCharge(),x.getSaubhagyaCount(),
                    x.getSolarCapacityChangeDate(),x.getSubDivisionName(),x.getSubTariffCode(),x.getTariffChangeDate(),x.getTariffChangeReadingKVAH(),
                    x.getTariffChangeReadingKWH(),x.getTariffCode(),
                    x.getTownCode(),x.getVoltageLevel(), Constants.INSTANCE.billingStatus_unBilled, date,"", x.getDmdVoilationFlag(),x.getAsdInstallment(),x.getSubsid_Flag(),
                    x.getSubsid_Arrear(),fragment.subDivisionCode,""
                )

                // Rows are inserted one call at a time. If an insert throws, rows already inserted
                // stay, and the caller's error alert is shown instead of the count.
                db.userDao().insertConDataDownload(conData)
            }
            // The singular is used only for exactly one: 1 gives "Successfully downloaded 1
            // record.", and 3 gives "Successfully downloaded 3 records."
            val downloadMessage = "Successfully downloaded ${data.size} ${if (data.size == 1) "record" else "records"}."

            // Store the download status in the preferences
            com.syvoria.upcl.smartbilling.utility.SecurePreferences.putStringShared(
                "DownloadStatus",
                "Success"
            )
            // Switch to the main thread for the UI updates
            withContext(Dispatchers.Main) {
                // Hide loading
                ProgressDialog.hideLoading()

                // Show the alert
                Alerts.showAlertMessage(downloadMessage, fragment.requireContext())
            }


        }
    }

    /**
     * Views are bound first, since later steps and the callbacks reach them through lateinit
     * fields; reading one before this runs throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        autv_office = view.findViewById(R.id.autv_office)
        autv_book = view.findViewById(R.id.autv_book)
        autv_group = view.findViewById(R.id.autv_group)
        btnDownloadData = view.findViewById(R.id.button_downloadData)
        btnRefreshData = view.findViewById(R.id.button_refreshData)
        btnOfflineDashboard = view.findViewById(R.id.button_offline_dashboard)
        progressBar = view.findViewById(R.id.progressBar)

        // Load Secure Preferences
        keyValue = SecurePreferences.getStringShared("keyValue", "") ?: ""
        // Each value falls back to an empty string, so these fields are never null even when
        // nothing is stored.
        userCode = SecurePreferences.getStringShared("userCode", "") ?: ""
        userPassword = SecurePreferences.getStringShared("userPassword", "") ?: ""
        loginId = SecurePreferences.getStringShared("loginId", "") ?: ""
        imeiNumber = SecurePreferences.getStringShared("imeiNumber", "") ?: ""

        // Populate subdivision list
        subdivisions.clear()
        val subDivPreferences = SecurePreferences.getSubDivPreferences()
        val subDivisionJson = subDivPreferences.getString("subDivisionList", null)
        subdivisions = if (subDivisionJson == null) {
            arrayListOf()
        } else {
            val array = Gson().fromJson(subDivisionJson, Array<Subdivision>::class.java)
            ArrayList(array.toList())
        }
        subdivisionNames.clear()
        // Names are added in the same order as subdivisions, so a position in the office dropdown
        // is also an index into subdivisions.
        subdivisions.forEach { subdivisionNames.add(it.subdivName) }

        autv_office.setAdapter(ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, subdivisionNames))
        autv_office.setOnItemClickListener(DownloadItemClickListener(this, 1))

        autv_group.setAdapter(ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, groupCodes))
        autv_group.setOnItemClickListener(DownloadItemClickListener(this, 0))

        val toolBar = view.findViewById<Toolbar>(R.id.toolbar)
        val title = view.findViewById<TextView>(R.id.header_text)
        toolBar.setNavigationIcon(R.drawable.ic_back)
        title.text = "Download Data"
        title.textSize = 20.0f
        toolBar.setNavigationOnClickListener(DownloadClickListener(this, 0))
        val currentDate = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January and 12 for December. The
        // value is only printed.
        val currentMonth = currentDate.get(Calendar.MONTH) + 1
        println("Current month: $currentMonth")
        btnDownloadData.setOnClickListener(DownloadClickListener(this, 1))
        btnRefreshData.setOnClickListener(DownloadClickListener(this, 2))
        val messageObserver = DownloadMessageObserver(this, 0)
        // Both observers are tied to viewLifecycleOwner, so LiveData stops delivering to them once
        // the view is destroyed.
        viewModel.messageLiveData.observe(viewLifecycleOwner, messageObserver)
        observers.add(messageObserver)
        val dataObserver = DownloadMessageObserver(this, 1)
        viewModel.dataLiveData.observe(viewLifecycleOwner, dataObserver)
        observers.add(dataObserver)
    }

    fun setLoadingState(isLoading: Boolean) {
        // true shows the progress bar and disables all three buttons; false hides the bar with
        // GONE and enables them again.
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        btnDownloadData.isEnabled = !isLoading
        btnRefreshData.isEnabled = !isLoading
        btnOfflineDashboard.isEnabled = !isLoading
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_download_refresh, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observers.clear()
    }
}
