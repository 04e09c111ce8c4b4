/*
 * Reacts to picks in the office, group and book dropdowns of OnlinePendingFragment, which depend
 * on each other in that order. An office pick stores the office ID in selectedBook and empties the
 * group, book and pending results. A group pick, when online, asks BillingVMOffline for the book
 * list using stored credentials and that office ID. A book pick asks for the pending bills of the
 * office and book. Both requests hand their result to a BillingResponseObserver and toast any
 * message, and results and messages are bound to the fragment's view lifecycle.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.security.crypto.MasterKeys
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.syvoria.upcl.smartbilling.download_data.MultiCallbackObserver
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt.isOnline
import app.network.ApiClientFactory
import app.network.ApiService
import java.text.SimpleDateFormat
import java.util.Date

/**
 * caseIndex 0 is the office dropdown, 1 is the group dropdown, and any other value is the book
 * dropdown. The fragment must have a live view, since binding is unwrapped with !!.
 */
class PendingBillItemClickListener(
    val fragment: OnlinePendingFragment,
    val caseIndex: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (caseIndex) {
            0 -> {
                val fb = fragment
                // The office ID is the subdivision ID with "100-" in front, so "25" becomes
                // "100-25". It is sent as officeId and readerOfficeId here, and as officeId for
                // the pending list.
                // Typing filters the dropdown, so position counts the names left in it and the
                // chosen name is looked up in the full list.
                val index = fb.subdivisionNames.indexOf(parent!!.getItemAtPosition(position) as String)
                // subdivisionNames and subdivisions must share one order. A name not in
                // subdivisionNames gives index -1, and the lookup throws.
                fb.selectedBook = "100-" + fb.subdivisions[index].subdivisionId
                (fb.binding!!.autvOffice as AutoCompleteTextView).setError(null)
                (fb.binding!!.autvGroup as AutoCompleteTextView).setText("")
                (fb.binding!!.autvBook as AutoCompleteTextView).setText("")
                // The book and pending lists belong to the old office, so they are emptied and the
                // pending views hidden until a new book is picked.
                fb.bookList.clear()
                fb.pendingUnbilledList.clear()
                fb.binding!!.billPendingList.setVisibility(View.GONE)
                fb.binding!!.llPenBill.setVisibility(View.GONE)
            }

            1 -> {
                val fb = fragment
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvOffice as AutoCompleteTextView,
                    fb.requireContext()
                )
                fb.bookList.clear()
                (fb.binding!!.autvGroup as AutoCompleteTextView).setError(null)
                (fb.binding!!.autvBook as AutoCompleteTextView).setText("")
                // When offline, only an alert is shown: no progress bar and no request.
                if (isOnline(fb.requireContext())) {
                    fb.binding!!.progressBar.setVisibility(View.VISIBLE)
                    val apiService: ApiService = ApiClientFactory.createApiWithInterceptor()
                    val networkInfos =
                        NetworkInfos(apiService)
                    val factory2 = ViewModelFactory(networkInfos)
                    val mviewModel2 =
                        ViewModelProvider(fb, factory2).get(BillingVMOffline::class.java)
                    // setValue replaces any earlier message at once, so the observer attached
                    // below is not handed an old text; null is not toasted.
                    mviewModel2.messageLiveData.setValue(null)
                    // Credentials and device data are read from SecurePreferences on each pick
                    // rather than kept in the listener.
                    val serviceKey =
                        SecurePreferences.getStringShared("keyValue", "")
                            .toString()
                    val userName =
                        SecurePreferences.getStringShared("userCode", "").toString()
                    val userPass =
                        SecurePreferences.getStringShared("userPassword", "")
                            .toString()
                    val loginId =
                        SecurePreferences.getStringShared("loginId", "").toString()
                    val userImei =
                        SecurePreferences.getStringShared("imeiNumber", "").toString()
                    val bookParams = HashMap<String, Any>()
                    bookParams.clear()
                    bookParams["appReleaseId"] = Constants.INSTANCE.releaseId
                    bookParams["appServiceKey"] = serviceKey
                    // appUserName carries the login ID, while the stored userCode goes out as both
                    // meterReaderCode and userCode.
                    bookParams["appUserName"] = loginId
                    bookParams["userimei"] = userImei
                    bookParams["appUserValue"] = userPass
                    bookParams["officeId"] = fb.selectedBook
                    // billGroup is the group field's text as it stands after the pick.
                    bookParams["billGroup"] =
                        (fb.binding!!.autvGroup as AutoCompleteTextView).getText().toString()
                    bookParams["categoryId"] = ""
                    bookParams["meterReaderCode"] = userName
                    bookParams["readerOfficeId"] = fb.selectedBook
                    bookParams["userCode"] = userName
                    bookParams["latitude"] = "0"
                    bookParams["longitude"] = "0"
                    val fetchBookList = mviewModel2.getBookList(bookParams)
                    val bookListOwner = fb.viewLifecycleOwner
                    // The book list goes to a BillingResponseObserver made with 0, while the book
                    // branch below passes 1 for the pending list. Both stop receiving when the
                    // fragment's view is destroyed.
                    val fetchBookList2 = BillingResponseObserver(fb, 0)
                    fetchBookList.observe(bookListOwner, fetchBookList2)
                    val mMessageLiveData = mviewModel2.messageLiveData
                    val bookMessageOwner = fb.viewLifecycleOwner
                    // Its callback hides the progress bar on every message, using ?. so that a
                    // destroyed view is skipped, and toasts only non-null text.
                    val multiCallbackObserver2 = MultiCallbackObserver(
                        12,
                        { it: String? ->

                            fb.binding?.progressBar?.setVisibility(View.GONE)
                            if (it != null) Toast.makeText(fb.requireContext(), it, Toast.LENGTH_SHORT).show()


                        }
                    )
                    // removeObservers drops every observer this owner placed on messageLiveData.
                    // Repeated picks therefore don't stack callbacks and toast the same message
                    // several times.
                    mMessageLiveData.removeObservers(bookMessageOwner)
                    mMessageLiveData.observe(bookMessageOwner, multiCallbackObserver2)
                } else {
                    NoInternetAlert.showFailedAlert(fb.requireContext())
                }
            }

            else -> {
                val fb = fragment
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvOffice as AutoCompleteTextView,
                    fb.requireContext()
                )
                (fb.binding!!.autvBook as AutoCompleteTextView).setError(null)
                // The book field's text is saved as selectedGroup and sent as bookNo below.
                fb.selectedGroup =
                    (fb.binding!!.autvBook as AutoCompleteTextView).getText().toString()
                // Old pending results are cleared and hidden before the new request.
                fb.pendingUnbilledList.clear()
                fb.binding!!.billPendingList.setVisibility(View.GONE)
                fb.binding!!.llPenBill.setVisibility(View.GONE)
                // This branch shows a loading dialog, while the message callback below hides
                // progressBar.
                ProgressDialog.displayLoading(fb.requireContext(), false, "Loading.....")
                val apiService2: ApiService = ApiClientFactory.createApiWithInterceptor()
                val networkInfos =
                    NetworkInfos(apiService2)
                val factory3 = ViewModelFactory(networkInfos)
                // Returns the same fragment-scoped BillingVMOffline as case 1 if one exists; the
                // new factory is used only on first creation.
                val mviewModel3 = ViewModelProvider(fb, factory3)
                    .get(BillingVMOffline::class.java)
                mviewModel3.dataLiveData.postValue("")
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                val pendingParams = HashMap<String, Any>()
                // officeId comes from selectedBook, which only an office pick sets, so an office
                // must be picked before a book.
                pendingParams["officeId"] = fb.selectedBook
                pendingParams["bookNo"] = fb.selectedGroup
                val format = SimpleDateFormat("dd-MM-yyyy").format(Date())
                format.javaClass
                val fetchOnlinePendingList = mviewModel3.getOnlinePendingList(pendingParams)
                val pendingListOwner = fb.viewLifecycleOwner
                val fetchBookList3 = BillingResponseObserver(fb, 1)
                fetchOnlinePendingList.observe(pendingListOwner, fetchBookList3)
                val mMessageLiveData2 = mviewModel3.messageLiveData
                val pendingMessageOwner = fb.viewLifecycleOwner
                val multiCallbackObserver3 = MultiCallbackObserver(
                    13,
                    { it: String? ->

                        fb.binding?.progressBar?.setVisibility(View.GONE)
                        if (it != null) Toast.makeText(fb.requireContext(), it, Toast.LENGTH_SHORT).show()


                    }
                )
                // The same reset as in case 1, so only the newest callback answers a message.
                mMessageLiveData2.removeObservers(pendingMessageOwner)
                mMessageLiveData2.observe(pendingMessageOwner, multiCallbackObserver3)
            }
        }
    }
}
