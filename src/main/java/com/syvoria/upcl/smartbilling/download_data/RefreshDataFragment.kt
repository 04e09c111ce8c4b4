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

class RefreshDataFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: RefreshDataAdapter
    private lateinit var loadingProgressBar: ProgressBar
    private lateinit var tvEmpty: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var btnStartBilling: Button

    private lateinit var viewModelDownload: BillingVMOffline
    private var serviceKey: String = ""
    private var userName: String = ""
    private var userValue: String = ""
    private var imeiNumber: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_refresh_data, container, false)
    }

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
        // The toolbar must become the action bar before supportActionBar is read, or the settings
        // below apply to a different bar or to none.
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

        viewModelDownload = ViewModelProvider(
            this,
            factory
        ).get(BillingVMOffline::class.java)

        val tvSkip = view.findViewById<TextView>(R.id.tvSkip)

        // Skip is offered unless the screen was opened from Constants.fromScreen.
        if(arguments?.getString("from_screen")!= Constants.fromScreen){
            tvSkip.visibility = View.VISIBLE
        }

        tvSkip.setOnClickListener {
            showDashboard()
        }

        // Missing preferences fall back to empty strings, and those are sent as they are in the
        // request.
        serviceKey = SecurePreferences.getStringShared("keyValue", "").toString()
        val userCode = SecurePreferences.getStringShared("userCode", "")
        userValue = SecurePreferences.getStringShared("userPassword", "").toString()
        userName = SecurePreferences.getStringShared("loginId", "").toString()
         imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()

        // The adapter gets the suspend refresh call and the status update as callbacks.
        adapter = RefreshDataAdapter(::refreshConsumerData, ::updateBookRefreshStatus)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        btnStartBilling.setOnClickListener {
            showDashboard()
        }

        loadingProgressBar.visibility = View.VISIBLE
        // Room is queried on IO, and the list is handed to the adapter only on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val groupBookList = loadGroupBookList()
            withContext(Dispatchers.Main) {
                adapter.submitList(groupBookList)
                updateVisibility()
            }
        }
    }

    /**
     * Suspends until one outcome is known. It resumes false on a non-200 fetch status or "Failed",
     * and true on "Success". The shared dataLiveData is first reset to an empty string, which
     * neither observer treats as an outcome.
     */
    private suspend fun refreshConsumerData(item: RefreshItem) = suspendCancellableCoroutine<Any> { cont ->
        viewModelDownload.dataLiveData.postValue("")
        val params =HashMap<String,String>().apply {
            put("appReleaseId", Constants.releaseId)
            put("appServiceKey", serviceKey)
            put("appUserName", userName)
            put("userimei", imeiNumber)
            put("appUserValue", userValue)
            put("accountNumber", "")
            put("officeId", item.officeId)
            put("bookId", item.bookNo)
            put("group", item.groupCode)
            put("reSubmitFlag", Constants.downloadINC)
        }

        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val syncOutDate = dateFormat.format(Date())


        // Set once the continuation has been resumed or cancelled
        var isLastObservable: Boolean = false
        // Status 200 does not resume here; success is reported only through dataLiveData.
        viewModelDownload.fetchConsumerData(params).observe(viewLifecycleOwner) { data ->
            if (data.status != 200 && !isLastObservable) {
                // The flag is set before resuming so the other observer cannot resume the
                // continuation a second time, which would throw.
                isLastObservable = true
                cont.resume(false)
            }
        }

        viewModelDownload.dataLiveData.observe(this@RefreshDataFragment) { value ->
            if (isLastObservable) return@observe
            if (value == "Success") {
                isLastObservable = true
                cont.resume(true)
            } else if(value == "Failed"){
                isLastObservable = true
                cont.resume(false)
            }
        }
        // A cancelled call sets the flag, so emissions that arrive later are ignored.
        cont.invokeOnCancellation { isLastObservable = true }
    }

    /**
     * Records the book and group as refreshed with today's date as dd-MM-yyyy and the flag "1".
     * This runs on IO because Room rejects main-thread queries by default.
     */
    private fun updateBookRefreshStatus(item: RefreshItem) {

        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val syncOutDate= dateFormat.format(Date())
        lifecycleScope.launch(Dispatchers.IO) {
            RoomDB.myroomDb(requireContext()).userDao().updateBookRefreshStatus(
                item.bookNo,
                item.groupCode,"",syncOutDate,"1")
        }
    }

    private fun showDashboard() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.frag_container,
                OfflineDashboardFragment()
            ).commit()
    }

    /**
     * Builds one item per distinct group and book row. It blocks on the database, so callers must
     * be off the main thread.
     */
    private fun loadGroupBookList(): ArrayList<RefreshItem> {
        val offlineData = RoomDB.myroomDb(requireContext()).userDao().getDistinctGroupAndBook()

        val groupBookList = ArrayList<RefreshItem>(offlineData.size)

        for (item in offlineData) {
            groupBookList.add(
                RefreshItem(
                    groupCode = item.groupCode,
                    bookNo = item.bookNo,
                    syncInDate = item.syncInDate,
                    officeId = item.officeId
                )
            )
        }

        return groupBookList
    }

    private fun updateVisibility() {
        // An empty list means no book is left to refresh. Start Billing is shown here unless the
        // screen came from Constants.fromScreen.
        if (adapter.itemCount == 0) {
            if(!(arguments?.getString("from_screen")== Constants.fromScreen)){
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
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
