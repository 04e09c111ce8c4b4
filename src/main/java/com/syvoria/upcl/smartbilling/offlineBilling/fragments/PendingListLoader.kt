/*
 * Queries Room for the pending connections of the selected book and shows them in the fragment's
 * recycler view. The second query argument is taken from a date one month before now. When the
 * result is empty, it hides the content and shows a "No Data Found." alert instead. Tapping a row
 * replaces the activity's fragment container with OfflineBillingFragmentNew, passing that row's
 * account number, and adds the transaction to the back stack.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.BillingPendingAdapter
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.PendingConData
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.RoomDB
import java.text.SimpleDateFormat
import java.util.Calendar

class PendingListLoader(
    private val fragment: BookWisePendingBillFragment,
    private val selectedBookNo: String
) {

    suspend fun load() {

        val dateFormat = SimpleDateFormat("MM-dd-yyyy")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        // Formatting with "MM-dd-yyyy" and splitting on dashes gives three parts in month, day,
        // year order; index 1 is the second of these.
        val monthList = dateFormat.format(calendar.time).toString().split("-")
        val pendingMonth = monthList[1].split("-")[0]
        fragment.pendingList.clear()
        val dao = RoomDB.myroomDb(fragment.requireContext()).userDao()
        // The fragment's list reference is replaced by the query result; the clear above only
        // empties the previous list object.
        fragment.pendingList = dao.getBookWisePending(selectedBookNo, pendingMonth)
        // The view may have changed while the query ran; returning here keeps the new list stored
        // but shows nothing.
        if (fragment.binding == null) return
        if (fragment.pendingList.isNotEmpty()) {

            fragment.binding.progressBar.visibility = View.GONE
            fragment.pendingAdapter = BillingPendingAdapter(fragment.requireContext(), fragment.pendingList)
            fragment.binding.recyclerView.adapter = fragment.pendingAdapter
            fragment.binding.contentLayout.visibility = View.VISIBLE

            // The click handler is attached after the adapter is set on the recycler view. It
            // casts the fragment's context to AppCompatActivity and passes the row's account
            // through the "accountNo" bundle key.
            fragment.pendingAdapter?.onItemClick = { pendingConData: PendingConData ->

                val offlineBillingFragment = OfflineBillingFragmentNew()
                val activity = fragment.context as AppCompatActivity

                val bundle = Bundle()
                bundle.putString("accountNo", pendingConData.accountNo)
                offlineBillingFragment.arguments = bundle

                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frag_container, offlineBillingFragment)
                    .addToBackStack(null)
                    .commit()
            }

        } else {
            // The progress bar is hidden on both branches, so it never stays spinning after a load
            // finishes.
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.contentLayout.visibility = View.GONE
            Alerts.showAlertMessage("No Data Found.", fragment.requireContext())
        }
    }
}
