/*
 * Lists the group/book pairs stored offline that were not refreshed today, and lets the user
 * re-download consumer data for one book at a time. onViewCreated wires the views, the
 * BillingVMOffline view model and the adapter, then loadData fills the list from Room on an IO
 * coroutine. A row tap runs ItemRefreshClickHandler, which suspends in refreshConsumerData until
 * ConsumerDataResponseHandler or ConsumerDataErrorHandler resumes it with true or false. A
 * Ref.BooleanRef shared by those handlers lets only the first outcome resume the continuation. On
 * success the rows are saved to Room, the book is stamped as refreshed and its row is removed.
 * updateVisibility switches to the empty message once no rows remain.
 */
package com.syvoria.upcl.smartbilling.download_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.fetchConsumerData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClientFactory
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineDashboardFragment
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import android.widget.Toast
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Response

class RefreshDataFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: RefreshDataAdapter
    private lateinit var loadingProgressBar: ProgressBar
    private lateinit var tvEmpty: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var btnStartBilling: Button

    /**
     * Scoped to this fragment; its dataLiveData field carries the error text that
     * ConsumerDataErrorHandler reads for the current download.
     */
    private lateinit var viewModelDownload: BillingVMOffline
    /**
     * These four values are read from SecurePreferences in onViewCreated and sent with every
     * consumer-data request built in refreshConsumerData.
     */
    private var serviceKey: String = ""
    private var userName: String = ""
    private var userValue: String = ""
    private var imeiNumber: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_refresh_data, container, false)
    }

    /**
     * The view model and the credentials are set before loadData runs, because row taps need both.
     * The adapter is also attached before loadData fills it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        recyclerView = view.findViewById(R.id.recyclerView)
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar)
        tvEmpty = view.findViewById(R.id.tvEmpty)
        toolbar = view.findViewById(R.id.toolbar)
        btnStartBilling = view.findViewById(R.id.btnStartBilling)

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)

        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
         val api = ApiClientFactory.createApiWithInterceptor()

        val factory = ViewModelFactory(NetworkInfos(api))

        // ViewModelProvider returns the BillingVMOffline already stored for this fragment when
        // there is one, so the factory built above is only used to create the first instance.
        viewModelDownload = ViewModelProvider(
            this,
            factory
        ).get(BillingVMOffline::class.java)

        val tvSkip = view.findViewById<TextView>(R.id.tvSkip)

        // Skip is offered unless the screen was opened from Constants.INSTANCE.fromScreen.
        if(arguments?.getString("from_screen")!= Constants.INSTANCE.fromScreen){
            tvSkip.visibility = View.VISIBLE
        }

        // Skip and Start Billing both replace this screen with the offline dashboard, however many
        // books are still listed.
        tvSkip.setOnClickListener {
            showDashboard()
        }

        serviceKey = SecurePreferences.getStringShared("keyValue", "").toString()
        val userCode = SecurePreferences.getStringShared("userCode", "")
        userValue = SecurePreferences.getStringShared("userPassword", "").toString()
        userName = SecurePreferences.getStringShared("loginId", "").toString()
         imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()

        // The adapter gets the list-changed and the row-click handlers as callbacks.
        adapter = RefreshDataAdapter(ListChangedHandler(this), ItemRefreshClickHandler(this))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        btnStartBilling.setOnClickListener {
            showDashboard()
        }

        // The progress bar stays visible until loadData's main-thread block hides it, whether
        // loading succeeds or fails.
        loadingProgressBar.visibility = View.VISIBLE
        loadData()
    }

    /**
     * Suspends until one outcome is known: ConsumerDataResponseHandler answers from the fetch,
     * ConsumerDataErrorHandler from the error text in dataLiveData, which is first reset to an
     * empty string that the error handler ignores.
     */
    private suspend fun refreshConsumerData(item: RefreshDataItem) = suspendCancellableCoroutine<Boolean> { cont ->
        viewModelDownload.dataLiveData.value = ""
        // Request body for one book. accountNumber is left empty, and the tapped row supplies
        // officeId, bookId and group.
        val params =HashMap<String,Any>().apply {
            put("appReleaseId", Constants.INSTANCE.releaseId)
            put("appServiceKey", serviceKey)
            put("appUserName", userName)
            put("userimei", imeiNumber)
            put("appUserValue", userValue)
            put("accountNumber", "")
            put("officeId", item.officeId)
            put("bookId", item.bookNo)
            put("group", item.groupCode)
            put("reSubmitFlag", Constants.INSTANCE.downloadINC)
        }

        // Today's date, as two-digit day, two-digit month and four-digit year, is stored as
        // dateTime on every row saved from this download.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val syncOutDate = dateFormat.format(Date())

        // Set once the continuation has been resumed or cancelled
        val isCompleted = Ref.BooleanRef()
        // Both observers follow the view lifecycle. Whichever handler settles the request first
        // sets isCompleted, and both handlers then ignore later values.
        viewModelDownload.fetchConsumerData(params).observe(viewLifecycleOwner,
            CallbackObserver(0, ConsumerDataResponseHandler(isCompleted, this, cont, item, syncOutDate)))
        // dataLiveData is one shared field, so observers from earlier taps stay attached until the
        // view is destroyed. Their own flags are already set, so they ignore this request. The
        // reset to an empty string above is needed because LiveData hands a new observer its
        // current value at once; otherwise the previous error would be replayed into this request.
        viewModelDownload.dataLiveData.observe(viewLifecycleOwner,
            CallbackObserver(0, ConsumerDataErrorHandler(isCompleted, this, cont, item)))
        // If the waiting coroutine is cancelled, for example when lifecycleScope ends with the
        // fragment, the flag keeps late callbacks from resuming it.
        cont.invokeOnCancellation(ConsumerDataCancelHandler(isCompleted))
    }

    /**
     * Fire-and-forget: the DAO write runs in its own IO coroutine, so callers carry on, and may
     * resume their continuation, before the write finishes. The book number and group code pick
     * the record. The other arguments are an empty string, today's date in the day-month-year
     * pattern and the flag "1".
     */
    private fun updateBookRefreshStatus(item: RefreshDataItem) {

        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val syncOutDate= dateFormat.format(Date())
        lifecycleScope.launch(Dispatchers.IO) {
            RoomDB.myroomDb(requireContext()).userDao().updateBookRefreshStatus(
                item.bookNo,
                item.groupCode,"",syncOutDate,"1")
        }
    }

    /**
     * Replaces whatever is in frag_container with a new OfflineDashboardFragment. The transaction
     * is not added to the back stack.
     */
    private fun showDashboard() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.frag_container,
                OfflineDashboardFragment()
            ).commit()
    }

    /**
     * Runs a blocking Room query and is called only from loadData's IO coroutine. It maps each
     * distinct group/book row to exactly one RefreshDataItem, in the order the DAO returns them.
     */
    private fun loadGroupBookList(): ArrayList<RefreshDataItem> {
        val offlineData = RoomDB.myroomDb(requireContext()).userDao().getDistinctGroupAndBook()

        val groupBookList = ArrayList<RefreshDataItem>(offlineData.size)

        for (item in offlineData) {
            groupBookList.add(
                RefreshDataItem(
                    item.groupCode,
                    item.bookNo,
                    item.SyncInDate,
                    item.officeID
                )
            )
        }

        return groupBookList
    }

    private fun updateVisibility() {
        // An empty list means no book is left to refresh. Start Billing is shown here unless the
        // screen came from Constants.INSTANCE.fromScreen.
        if (adapter.itemCount == 0) {
            if(!(arguments?.getString("from_screen")== Constants.INSTANCE.fromScreen)){
                btnStartBilling.visibility = View.VISIBLE
            }
            recyclerView.visibility = View.GONE
            tvEmpty.text = "All data refreshed successfully!"
            tvEmpty.visibility = View.VISIBLE
        } else {
            btnStartBilling.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            tvEmpty.visibility = View.GONE
        }
    }
    /**
     * Reads the list off the main thread, then updates the views on Main. An empty database shows
     * tvEmpty with its layout text and leaves Start Billing untouched. A non-empty database goes
     * through updateVisibility, which decides from adapter.itemCount after the today filter.
     */
    fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val fetchedData = loadGroupBookList()

                withContext(Dispatchers.Main) {
                    loadingProgressBar.visibility = View.GONE

                    if (fetchedData.isNotEmpty()) {
                        // Clearing first means a repeated loadData replaces the rows instead of
                        // appending duplicates.
                        adapter.items.clear()

                        // Books already refreshed today are not listed again
                        val itemsToAdd = fetchedData.filter { it.syncInDate != adapter.today }

                        // Example: three stored books, one with syncInDate equal to adapter.today,
                        // leave two rows here.
                        adapter.items.addAll(itemsToAdd)
                        adapter.notifyDataSetChanged()
                        tvEmpty.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        // Runs after the views were made visible above, and hides them again when
                        // the adapter reports no items.
                        updateVisibility()
                    } else {
                        tvEmpty.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loadingProgressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), "Error loading data", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stamps the book as refreshed today, like updateBookRefreshStatus.
     */
    fun markRefreshStatusWhenEmpty(item: RefreshDataItem) {
        updateBookRefreshStatus(item)
    }

    /**
     * Row-click callback handed to the adapter. It covers the screen with the progress dialog and
     * marks the row hidden in the adapter. It then waits for refreshConsumerData in a
     * lifecycleScope coroutine on the main thread. The row is restored before the result is
     * checked, so a false result leaves it listed. Messages for a false result come from the data
     * handlers, not from here.
     */
    private class ItemRefreshClickHandler(private val fragment: RefreshDataFragment) : (RefreshDataItem) -> Unit {
        override fun invoke(item: RefreshDataItem) {
            ProgressDialog.displayLoading(fragment.requireContext(), false, "Refreshing...")

            fragment.adapter.setItemHidden(item, true)

            fragment.lifecycleScope.launch {
                try {
                    val isSuccess = fragment.refreshConsumerData(item)

                    fragment.adapter.setItemHidden(item, false)
                    ProgressDialog.hideLoading()

                    if (isSuccess) {
                        // Only a true result removes the row and then rechecks, through
                        // updateVisibility, whether this was the last one.
                        fragment.adapter.removeItem(item)
                        Toast.makeText(
                            fragment.requireContext(),
                            "Refreshed ${item.bookNo} for group ${item.groupCode}",
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.updateVisibility()
                    }
                } catch (e: Exception) {
                    fragment.adapter.setItemHidden(item, false)
                    ProgressDialog.hideLoading()
                    Toast.makeText(
                        fragment.requireContext(),
                        "Refresh failed: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Adapter callback for list changes; it only recomputes which of the list, the empty text and
     * the Start Billing button are shown.
     */
    private class ListChangedHandler(private val fragment: RefreshDataFragment) : () -> Unit {
        override fun invoke() {
            fragment.updateVisibility()
        }
    }

    /**
     * Observer for the fetch result. It returns at once when another path has already settled the
     * request. Otherwise an empty successful body, a stored download, a failed insert and an error
     * response each set isCompleted and resume the continuation once.
     */
    private class ConsumerDataResponseHandler(
        private val isCompleted: Ref.BooleanRef,
        private val fragment: RefreshDataFragment,
        private val continuation: CancellableContinuation<Boolean>,
        private val item: RefreshDataItem,
        private val currentDate: String
    ) : (Response<DownloadConDataModel>?) -> Unit {
        override fun invoke(it: Response<DownloadConDataModel>?) {
            it?.body().toString()

            if (isCompleted.element) return

            if (it!!.isSuccessful) {
                val dataList = it.body()
                // An empty list still stamps the book as refreshed, but it resumes false, so the
                // click handler keeps the row and shows no success toast.
                if (dataList!!.isEmpty()) {
                    fragment.lifecycleScope.launch { fragment.updateBookRefreshStatus(item) }
                    isCompleted.element = true
                    continuation.resume(false)
                } else {
                    // Rows are built and inserted on IO, and the continuation is resumed from this
                    // coroutine only after the loop ends.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            for (i in 0 until it.body()!!.size) {
                                val dao = RoomDB.myroomDb(fragment.requireContext()).userDao()
                                // Each response row becomes one entity. billFlag starts as the
                                // unbilled status and dateTime is the download date from
                                // refreshConsumerData. office_ID comes from the tapped row rather
                                // than the response, oldSolarCapacity is empty and
                                // actual_downloaded is "Y".
                                val entity = DownloadConDataEntity(
                                    acdDepositable = it.body()!![i].acdDepositable,
                                    adlecchg = it.body()!![i].adlecchg,
                                    adledchg = it.body()!![i].adledchg,
                                    arrearadl = it.body()!![i].arrearadl,
                                    arrearcc = it.body()!![i].arrearcc,
                                    arreared = it.body()!![i].arreared,
                                    aadharNo = it.body()!![i].aadharNo,
                                    accountNo = it.body()!![i].accountNo,
                                    address1 = it.body()!![i].address1,
                                    address2 = it.body()!![i].address2,
                                    address3 = it.body()!![i].address3,
                                    address4 = it.body()!![i].address4,
                                    arrearAmount = it.body()!![i].arrearAmount,
                                    arrearSurcharge = it.body()!![i].arrearSurcharge,
                                    assessedAmount = it.body()!![i].assessedAmount,
                                    avg12MonthsKVAH = it.body()!![i].avg12MonthsKVAH,
                                    avg12MonthsKWH = it.body()!![i].avg12MonthsKWH,
                                    avg3MonthsKVAH = it.body()!![i].avg3MonthsKVAH,
                                    avg3MonthsKWH = it.body()!![i].avg3MonthsKWH,
                                    billMonth = it.body()!![i].billMonth,
                                    billYear = it.body()!![i].billYear,
                                    bookNo = it.body()!![i].bookNo,
                                    ceilingUnitKVAH = it.body()!![i].ceilingUnitKVAH,
                                    ceilingUnitKWH = it.body()!![i].ceilingUnitKWH,
                                    city = it.body()!![i].city,
                                    compensationAmount = it.body()!![i].compensationAmount,
                                    consumptionDeposit = it.body()!![i].consumptionDeposit,
                                    contractDemand = it.body()!![i].contractDemand,
                                    cumActualUnits = it.body()!![i].cumActualUnits,
                                    cumBilledUnits = it.body()!![i].cumBilledUnits,
                                    currentSolarCapacity = it.body()!![i].currentSolarCapacity,
                                    currentSurcharge = it.body()!![i].currentSurcharge,
                                    dtrNo = it.body()!![i].dtrNo,
                                    disconectionReadingKWH = it.body()!![i].disconectionReadingKWH,
                                    disconnectionDate = it.body()!![i].disconnectionDate,
                                    disconnectionReadingKVA = it.body()!![i].disconnectionReadingKVA,
                                    disconnectionReadingKVAH = it.body()!![i].disconnectionReadingKVAH,
                                    disputedArrear = it.body()!![i].disputedArrear,
                                    disputedSurcharge = it.body()!![i].disputedSurcharge,
                                    divisionName = it.body()!![i].divisionName,
                                    downloadableType = it.body()!![i].downloadableType,
                                    fatherName = it.body()!![i].fatherName,
                                    feederNo = it.body()!![i].feederNo,
                                    groupCode = it.body()!![i].groupCode,
                                    interestonACD = it.body()!![i].interestonACD,
                                    downloadable = it.body()!![i].isDownloadable,
                                    edExempted = it.body()!![i].isEDExempted,
                                    meterInsidePremises = it.body()!![i].isMeterInsidePremises,
                                    prepaid = it.body()!![i].isPrepaid,
                                    probeInstalled = it.body()!![i].isProbeInstalled,
                                    loadChangeDate = it.body()!![i].loadChangeDate,
                                    loadUnit = it.body()!![i].loadUnit,
                                    mcgAdjustmentAmount = it.body()!![i].mcgAdjustmentAmount,
                                    miscellanioussurcharge = it.body()!![i].miscellanioussurcharge,
                                    make = it.body()!![i].make,
                                    meterChangeDate = it.body()!![i].meterChangeDate,
                                    meterDigits = it.body()!![i].meterDigits,
                                    meterMultiplier = it.body()!![i].meterMultiplier,
                                    meterNo = it.body()!![i].meterNo,
                                    meterType = it.body()!![i].meterType,
                                    mobileNo = it.body()!![i].mobileNo,
                                    name = it.body()!![i].name,
                                    otherchg = it.body()!![i].otherchg,
                                    officeCode = it.body()!![i].officeCode,
                                    oldMeterConsumption = it.body()!![i].oldMeterConsumption,
                                    overallMultiplyingFactor = it.body()!![i].overallMultiplyingFactor,
                                    phaseCode = it.body()!![i].phaseCode,
                                    phoneNo = it.body()!![i].phoneNo,
                                    poleNo = it.body()!![i].poleNo,
                                    previousBalance = it.body()!![i].previousBalance,
                                    previousBillBasis = it.body()!![i].previousBillBasis,
                                    previousBillDate = it.body()!![i].previousBillDate,
                                    previousConsumerStatus = it.body()!![i].previousConsumerStatus,
                                    previousDisconnectionDate = it.body()!![i].previousDisconnectionDate,
                                    previousDueDate = it.body()!![i].previousDueDate,
                                    previousLoad = it.body()!![i].previousLoad,
                                    previousMeterStatus = it.body()!![i].previousMeterStatus,
                                    previousReadingDate = it.body()!![i].previousReadingDate,
                                    previousReadingKVAH = it.body()!![i].previousReadingKVAH,
                                    previousReadingKWH = it.body()!![i].previousReadingKWH,
                                    previousReceiptAmount = it.body()!![i].previousReceiptAmount,
                                    previousReceiptDate = it.body()!![i].previousReceiptDate,
                                    previousSolarCapacity = it.body()!![i].previousSolarCapacity,
                                    previousSubTariffCode = it.body()!![i].previousSubTariffCode,
                                    previousTariffCode = it.body()!![i].previousTariffCode,
                                    provisionalAEC = it.body()!![i].provisionalAEC,
                                    provisionalCount = it.body()!![i].provisionalCount,
                                    provisionalEC = it.body()!![i].provisionalEC,
                                    provisionalED = it.body()!![i].provisionalED,
                                    provisionalFC = it.body()!![i].provisionalFC,
                                    provisionalFSA = it.body()!![i].provisionalFSA,
                                    provisionalGC = it.body()!![i].provisionalGC,
                                    retrospectiveAdjustmentAmount = it.body()!![i].retrospectiveAdjustmentAmount,
                                    scDate = it.body()!![i].scDate,
                                    scNo = it.body()!![i].bookNo + it.body()!![i].scNo,
                                    sanctionedLoad = it.body()!![i].sanctionedLoad,
                                    saubhagyaArrear = it.body()!![i].saubhagyaArrear,
                                    saubhagyaCharge = it.body()!![i].saubhagyaCharge,
                                    saubhagyaCount = it.body()!![i].saubhagyaCount,
                                    solarCapacityChangeDate = it.body()!![i].solarCapacityChangeDate,
                                    subDivisionName = it.body()!![i].subDivisionName,
                                    subTariffCode = it.body()!![i].subTariffCode,
                                    tariffChangeDate = it.body()!![i].tariffChangeDate,
                                    tariffChangeReadingKVAH = it.body()!![i].tariffChangeReadingKVAH,
                                    tariffChangeReadingKWH = it.body()!![i].tariffChangeReadingKWH,
                                    tariffCode = it.body()!![i].tariffCode,
                                    townCode = it.body()!![i].townCode,
                                    voltageLevel = it.body()!![i].voltageLevel,
                                    billFlag = Constants.INSTANCE.billingStatus_unBilled,
                                    dateTime = currentDate.toString(),
                                    oldSolarCapacity = "",
                                    dmdVoilationFlag = it.body()!![i].dmdVoilationFlag,
                                    asd_Installment = it.body()!![i].asdInstallment,
                                    subsid_Flag = it.body()!![i].subsid_Flag,
                                    subsid_Arrear = it.body()!![i].subsid_Arrear,
                                    office_ID = item.officeId,
                                    actual_downloaded = "Y"

                                )
                                // An exception on any row stops the loop. Rows inserted before it
                                // stay in Room, and the catch below resumes false.
                                dao.insertIfNotBilled(entity)
                            }
                            it.body()!!.size
                            // DownloadStatus is written only after every row has been inserted.
                            SecurePreferences.putStringShared("DownloadStatus", "Success")
                            // The refresh stamp is launched but not awaited, so true may be
                            // resumed before the stamp reaches Room.
                            fragment.updateBookRefreshStatus(item)
                            isCompleted.element = true
                            continuation.resume(true)
                        } catch (exc: Exception) {
                            exc.printStackTrace()
                            isCompleted.element = true
                            continuation.resume(false)
                            // The continuation is resumed before this alert, so the click handler
                            // may already have restored the row when the alert appears.
                            withContext(Dispatchers.Main) {
                                Alerts.showAlertMessage("Something went wrong. Please try again.", fragment.requireContext())
                            }
                        }

                    }
                }
            } else {
                // A non-successful HTTP response shows the no-data alert and resumes false without
                // touching Room.
                Alerts.showAlertMessage("No Data Found !!", fragment.requireContext())
                isCompleted.element = true
                continuation.resume(false)
            }
        }
    }

    /**
     * Observer for the error text in dataLiveData. It ignores null or empty values and anything
     * that arrives after the request is settled. The cases are tested in order, so text that
     * matches an earlier case never reaches a later one.
     */
    private class ConsumerDataErrorHandler(
        private val isCompleted: Ref.BooleanRef,
        private val fragment: RefreshDataFragment,
        private val continuation: CancellableContinuation<Boolean>,
        private val item: RefreshDataItem
    ) : (String?) -> Unit {
        override fun invoke(it: String?) {
            if (!it.isNullOrEmpty() && !isCompleted.element) {
                when {
                    // An object where an array was expected counts as a finished refresh. The book
                    // is stamped and true is resumed, so the click handler removes the row and
                    // shows the success toast.
                    it.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT") -> {
                        fragment.lifecycleScope.launch {
                            fragment.updateBookRefreshStatus(item)
                            isCompleted.element = true
                            continuation.resume(true)
                        }
                    }
                    // Text containing either substring is reported as a connection failure, even
                    // if it also mentions a token.
                    it.contains("appservices") || it.contains("upcl") -> {
                        Alerts.showAlertMessage("Failed to connect to the server.", fragment.requireContext())
                        isCompleted.element = true
                        continuation.resume(false)
                    }
                    // The match ignores case, so "Token" or "TOKEN" also leads to the
                    // session-expired message.
                    it.contains("token", ignoreCase = true) -> {
                        Alerts.showAlertMessage("Session Expired. Please login again.", fragment.requireContext())
                        isCompleted.element = true
                        continuation.resume(false)
                    }
                    else -> {
                        Alerts.showAlertMessage("Something went wrong. Please try again.", fragment.requireContext())
                        isCompleted.element = true
                        continuation.resume(false)
                    }
                }
                // Clearing the value keeps the same text from being delivered again; the null this
                // emits fails the null-or-empty check above.
                fragment.viewModelDownload.dataLiveData.value = null
            }
        }
    }

    /**
     * Registered through invokeOnCancellation. Marking the request as settled makes both observers
     * ignore anything they receive later.
     */
    private class ConsumerDataCancelHandler(private val isCompleted: Ref.BooleanRef) : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            isCompleted.element = true
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
