/*
 * Lets the user pick an office, a bill group and a book, then downloads consumer data for that
 * selection. onCreateView inflates the layout and gathers its views into a binding object. It
 * fills the office dropdown from a JSON subdivision list kept in preferences and the group
 * dropdown from a fixed list, and attaches DropdownItemClickListener instances that write officeId
 * and bookId back into this fragment's public fields. onClick checks connectivity and the three
 * fields, builds a request map from stored credentials plus those fields, and hands it to
 * BillingVMOffline; results go to DownloadConsumerObserver and messages are toasted. The binding
 * exists only between onCreateView and onDestroyView, so listeners must touch it only in that
 * window.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.network.ApiClientFactory
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.mlkit_common.r_2
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.model.login.Subdivision
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.Validator
import com.syvoria.upcl.smartbilling.utility.isOnline
import databinding.OnlinePendingBillBinding
import java.text.SimpleDateFormat
import java.util.Date

class DownloadConsumerDataFragment : Fragment(), View.OnClickListener {
    /**
     * Null before onCreateView and after onDestroyView; every access uses !!, so touching it
     * outside that window throws a NullPointerException.
     */
    var binding: OnlinePendingBillBinding?=null
    /**
     * Replaced wholesale in onCreateView and kept in the same order as subdivisionNames, so one
     * dropdown position indexes both lists.
     */
    var subdivisions = arrayListOf<Subdivision>()
    val subdivisionNames = arrayListOf<String?>()
    var groups =listOf<String>()
    @JvmField
    val bookList=arrayListOf<String>()
    /**
     * Empty until an office is picked, then "100-" plus the subdivision id; it is sent as is in
     * both the book-list and the download request.
     */
    var officeId = ""
    var bookId = ""

    override fun onClick(v: View?) {
        if(v?.id == R.id.button_downloadData){
            if(isOnline(requireContext())){
                // The request goes ahead only when nullCheck returns false for all three fields;
                // && stops at the first field that returns true, so the fields after it are not
                // checked on that click.
                if (!Validator.nullCheck(binding!!.autvOffice as AutoCompleteTextView,"Can't be empty") &&
                        !Validator.nullCheck(binding!!.autvGroup as AutoCompleteTextView,"Can't be empty") &&
                        !Validator.nullCheck(binding!!.autvBook as AutoCompleteTextView,"Can't be empty")){

                    // The progress dialog is shown before any request is built, with false as its
                    // second argument.
                    ProgressDialog.displayDownloading(requireContext(), false, "Downloading.....")

                    val dI = NetworkInfos(ApiClientFactory.createApiWithInterceptor())
                    var billingVM: BillingVMOffline? = null
                    // With this fragment as owner, ViewModelProvider returns the same
                    // BillingVMOffline on later clicks and on group selections, so the factory and
                    // the new NetworkInfos are only used the first time.
                    billingVM = ViewModelProvider(this, ViewModelFactory(dI))[BillingVMOffline::class.java]
                    // postValue delivers asynchronously on the main thread, so this reset of
                    // dataLiveData lands after onClick returns.
                    billingVM.dataLiveData.postValue("")

                    // Each stored credential falls back to an empty string when it is absent.
                    val keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
                    val userCode = SecurePreferences.getStringShared("userCode", "").toString()
                    val userPassword = SecurePreferences.getStringShared("userPassword", "").toString()
                    val loginId = SecurePreferences.getStringShared("loginId", "").toString()
                    val imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()


                    val map = HashMap<String, Any>()
                    map["appReleaseId"] = Constants.releaseId
                    map["appServiceKey"] = keyValue
                    map["appUserName"] = loginId
                    map["userimei"] = imeiNumber
                    map["appUserValue"] = userPassword
                    map["accountNumber"] = ""
                    map["officeId"] = officeId
                    map["bookId"] = bookId
                    // The group comes straight from the field text, while the office and book come
                    // from the ids set by DropdownItemClickListener.
                    map["group"] = (binding!!.autvGroup as AutoCompleteTextView).text.toString()
                    map["reSubmitFlag"] =Constants.downloadAll
                    // Two-digit day and month and a four-digit year joined by hyphens, in the
                    // device's default locale; the string is handed to the observer.
                    val currentDate = SimpleDateFormat("dd-MM-yyyy").format(Date())

                    billingVM.fetchConsumerOnlineData(map).observe(viewLifecycleOwner, DownloadConsumerObserver(this,currentDate))

                    // Any non-null message from the shared ViewModel is shown as a short toast; a
                    // null message is ignored.
                    billingVM.messageLiveData.observe(viewLifecycleOwner, Observer { message ->
                        if (message != null) {
                            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
                        }
                    })

                }
            }
            else{
                // When offline, nothing is validated or sent and only the failure alert appears.
                NoInternetAlert.showFailedAlert(requireContext())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The layout root must be a ScrollView, because it is cast to one when the binding is
        // built.
        val view = inflater.inflate(R.layout.fragment_download_book, container, false)

        // Look up every required child view; the first missing one aborts with its resource name
        val autvBook = view.findViewById<View>(R.id.autv_book) as AutoCompleteTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.autv_book))
        val autvGroup = view.findViewById<View>(R.id.autv_group) as AutoCompleteTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.autv_group))
        val autvOffice = view.findViewById<View>(R.id.autv_office) as AutoCompleteTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.autv_office))
        val buttonDownloadData = view.findViewById<View>(R.id.button_downloadData) as Button?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_downloadData))
        val headerView = view.findViewById<View>(R.id.header)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
        val header = r_2.d(headerView)
        val mainContainer = view.findViewById<View>(R.id.main_containerCL) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_containerCL))
        val progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        val textILBook = view.findViewById<View>(R.id.textIL_book) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textIL_book))
        val textILGroup = view.findViewById<View>(R.id.textIL_group) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textIL_group))
        val textILOffice = view.findViewById<View>(R.id.textIL_office) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textIL_office))
        val tvDownloadStatus = view.findViewById<View>(R.id.tv_downoadStatus) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_downoadStatus))

        // Type 2 is passed to the binding, and the when below selects the root from it.
        binding = OnlinePendingBillBinding(view as ScrollView, autvBook, autvGroup, autvOffice, buttonDownloadData,
                header, mainContainer, progressBar, textILBook, textILGroup, textILOffice, tvDownloadStatus, 2)
        // Both branches return the same ScrollView root.
        val mainView = when(binding!!.type){
            2->binding!!.root as ScrollView
            else -> binding!!.root as ScrollView
        }

        ((binding!!.header as r_2).v as Toolbar).setNavigationIcon(R.drawable.ic_back)
        ((binding!!.header as r_2).u as TextView).text = ("DOWNLOAD CONSUMER DATA(2)")
        ((binding!!.header as r_2).u as TextView).textSize=18f
        ((binding!!.header as r_2).v as Toolbar).setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Fragment fields outlive a destroyed view, so the lists are reset here to avoid stale or
        // duplicated entries when the view is created again.
        subdivisions.clear()
        // With no stored list, the office dropdown stays empty and no office can be picked.
        val json = SecurePreferences.subDivPreferences.getString("subDivisionList",null)

        // Gson parses the JSON into an array that is copied into an ArrayList; malformed JSON
        // throws from Gson here.
        subdivisions = if (json == null) arrayListOf()
        else Gson().fromJson(
                json,
                Array<Subdivision>::class.java
        ).toList().toCollection(ArrayList())
        subdivisions.toString()

        subdivisionNames.clear()
        for (subdiv in subdivisions) {
            // Names may be null because the list holds String?; each name keeps the index of its
            // subdivision.
            subdivisionNames.add(subdiv.subdivName)
        }

        subdivisionNames.toString()
        // The listener with type 0 turns the clicked position back into a subdivision through this
        // shared order.
        val subDivsOneAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, subdivisionNames)
        (binding!!.autvOffice as AutoCompleteTextView).setAdapter(subDivsOneAdapter)
        (binding!!.autvOffice as AutoCompleteTextView).onItemClickListener = DropdownItemClickListener(this, 0)

        // Fixed group codes offered in the group dropdown; the chosen text is sent as billGroup
        // and later as group.
        groups = listOf("1","2","3","4","6","7")
        val adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, groups)
        (binding!!.autvGroup as AutoCompleteTextView).setAdapter(adapter)
        (binding!!.autvGroup as AutoCompleteTextView).onItemClickListener = DropdownItemClickListener(this,1)


        (binding!!.buttonDownloadData as Button).setOnClickListener(this)
        return mainView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views; listeners that fire after this point would
        // throw on binding!!.
        binding = null
    }

}
