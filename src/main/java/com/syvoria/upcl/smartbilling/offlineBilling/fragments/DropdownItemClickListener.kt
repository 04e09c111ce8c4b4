/*
 * Handles dropdown selections, choosing its behaviour by the type given at construction. Type 0
 * (office) stores officeId and clears the office error and the group and book fields. Type 1
 * (group) empties bookList and, when online, requests the book list for the chosen office and
 * group through BillingVMOffline, showing the progress bar until a message arrives and sending
 * results to FragmentObserver. Type 2 (book) stores bookId from bookList. Any other type forwards
 * the click to OfflineBillingFragmentNew.onConsumerItemClick. Each branch casts fragment to the
 * class it expects, so a mismatched type and fragment pair throws ClassCastException.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.network.ApiClientFactory
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.isOnline

class DropdownItemClickListener(val fragment: Fragment, val type: Int) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(type){
            0-> {
                (fragment as DownloadConsumerDataFragment).apply {
                    // Position indexes subdivisions directly; for example, subdivisionId 42 gives
                    // officeId "100-42".
                    officeId = "100-" + subdivisions[position].subdivisionId
                    (binding!!.autvOffice as AutoCompleteTextView).error = null
                    (binding!!.autvGroup as AutoCompleteTextView).setText("")
                    (binding!!.autvBook as AutoCompleteTextView).setText("")
                }
            }
            1->{
                (fragment as DownloadConsumerDataFragment).apply {

                    // The old list is dropped before the new request, but bookId keeps its earlier
                    // value until a book is picked again.
                    bookList.clear()
                    (binding!!.autvGroup as AutoCompleteTextView).error = null
                    (binding!!.autvBook as AutoCompleteTextView).setText("")
                    // The book list is requested only when the device is online; otherwise only
                    // the no-internet alert is shown.
                    if (isOnline(fragment.requireContext())) {
                        val group=(binding!!.autvGroup as AutoCompleteTextView).text.toString()
                        (binding!!.progressBar as ProgressBar).visibility= View.VISIBLE

                        val dI = NetworkInfos(ApiClientFactory.createApiWithInterceptor())
                        var billingVM: BillingVMOffline? = null
                        // Inside apply, this is the fragment, so this is the same ViewModel
                        // instance that the download button uses.
                        billingVM = ViewModelProvider(this, ViewModelFactory(dI))[BillingVMOffline::class.java]
                        // setValue runs synchronously and must be called on the main thread,
                        // unlike postValue in the download click; the observer below does not
                        // toast a null message.
                        billingVM.messageLiveData.value = null

                        val keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
                        val userCode = SecurePreferences.getStringShared("userCode", "").toString()
                        val userPassword = SecurePreferences.getStringShared("userPassword", "").toString()
                        val loginId = SecurePreferences.getStringShared("loginId", "").toString()
                        val imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()

                        val map = HashMap<String, Any>()
                        map.clear()
                        map["appReleaseId"] = Constants.releaseId
                        map["appServiceKey"] = keyValue
                        map["appUserName"] = loginId
                        map["userimei"] = imeiNumber
                        map["appUserValue"] = userPassword
                        map["officeId"] = officeId
                        // The group text is sent as billGroup; officeId fills both officeId and
                        // readerOfficeId, and userCode fills both meterReaderCode and userCode.
                        map["billGroup"] = group
                        map["categoryId"] = ""
                        map["meterReaderCode"] = userCode
                        map["readerOfficeId"] = officeId
                        map["userCode"] = userCode
                        // The coordinates are always sent as the string "0".
                        map["latitude"] = "0"
                        map["longitude"] = "0"

                        billingVM.fetchBookList(map).observe(viewLifecycleOwner, FragmentObserver(this, 1))
                        billingVM.messageLiveData.observe(viewLifecycleOwner, Observer { message ->
                            (binding!!.progressBar as ProgressBar).visibility = View.GONE
                            if (message != null) {
                                Toast.makeText(fragment.requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
                            }
                        })
                        (binding!!.autvGroup as AutoCompleteTextView).text.toString()


                    } else {
                        NoInternetAlert.showFailedAlert(fragment.requireContext())
                    }
                }
            }
            2->{
                (fragment as DownloadConsumerDataFragment).apply {
                    (binding!!.autvBook as AutoCompleteTextView).error=null
                    // The position must be within bookList, or this throws
                    // IndexOutOfBoundsException, for example right after a group change has
                    // emptied the list.
                    bookId = bookList[position]
                    (binding!!.autvBook as AutoCompleteTextView).text.toString()

                }
            }
            else -> {
                (fragment as OfflineBillingFragmentNew).onConsumerItemClick(parent, view, position, id)
            }
        }
    }
}
