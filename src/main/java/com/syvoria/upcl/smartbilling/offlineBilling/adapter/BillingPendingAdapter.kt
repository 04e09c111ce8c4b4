/*
 * Shows pending consumer records in a RecyclerView and filters them by meter number. It keeps two
 * lists: userDetailsList, which the caller passes in and which the adapter edits in place as the
 * visible rows, and originalList, a copy that the filter searches. performFiltering builds matches
 * from originalList, and publishResults refills userDetailsList from them and redraws. Row taps,
 * whether from the item view or the static onRowClick, go to the optional onItemClick callback.
 * updateOriginalList must be called for the filter to see new data.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import app.ui.billprint.PendingItemBinding

import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.PendingConData
import com.syvoria.upcl.smartbilling.utility.CommonUtils

import java.util.Locale

class BillingPendingAdapter (private var context: Context, val userDetailsList: MutableList<PendingConData>) : RecyclerView.Adapter<BillingPendingAdapter.ViewHolder>(),
    Filterable {

    /**
     * Tap handler for a row; when it is null, taps do nothing.
     */
    var onItemClick : ((PendingConData) -> Unit)? = null

    /**
     * An independent copy, so clearing userDetailsList while publishing results never loses the
     * unfiltered rows.
     */
    private val originalList: ArrayList<PendingConData> = ArrayList(userDetailsList)

    // Filters the list by meter number
    private val mtrNoFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterList = ArrayList<PendingConData>()
            // A null or empty query restores every row from originalList.
            if (constraint.isNullOrEmpty()) {
                filterList.addAll(originalList)
            } else {
                // The query is trimmed and lowercased in the same way as meterNo below, so " MTR12
                // " matches the meter "ab-mtr123".
                val filterPattern = constraint.toString().trim().lowercase(Locale.getDefault())

                for (item in originalList) {
                    if (item.meterNo.lowercase(Locale.getDefault()).contains(filterPattern)) {
                        filterList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filterList
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The caller's list is changed in place, because the adapter and the caller hold the
            // same reference.
            userDetailsList.clear()
            if (results?.values is ArrayList<*>) {
                userDetailsList.addAll(results.values as ArrayList<PendingConData>)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userDetails: PendingConData = userDetailsList[position]
        holder.bindItems(userDetails,position)
        holder.itemView.setOnClickListener {
            // The row is looked up in the current list when it is tapped, not when it is bound.
            onItemClick?.invoke(userDetailsList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.bill_pending_list, parent, false)
        return ViewHolder(PendingItemBinding.bind(view))
    }

    override fun getFilter(): Filter {
        return mtrNoFilter
    }

    override fun getItemCount(): Int {
        "${userDetailsList.size}"
        return userDetailsList.size
    }

    /**
     * Only the filter's source changes here; the visible rows stay as they are until a filter runs
     * again.
     */
    fun updateOriginalList(newList: List<PendingConData>) {
        originalList.clear()
        originalList.addAll(newList)
    }

    companion object {
        /** Entry point for BilledDataClickListener's default mode: hands the row to onItemClick. */
        @JvmStatic
        fun onRowClick(adapter: BillingPendingAdapter, position: Int, view: android.view.View) {
            adapter.onItemClick?.invoke(adapter.userDetailsList[position])
        }
    }

    inner class ViewHolder(val binding: PendingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            userDetails: PendingConData,
            position: Int,
        ) {
      
            binding.tvConsumerName.text = userDetails.name
            // The three codes are joined with no separator, so office "12", group "A" and service
            // "345" show as "12A345".
            binding.tvConsumerNumber.text = "${userDetails.officeCode}${userDetails.groupCode}${userDetails.sCNo}"
            binding.tvAccountNo.text = userDetails.accountNo
            binding.tvMtrNo.text = userDetails.meterNo
            binding.tvPrevReadingDate.text = CommonUtils.INSTANCE.prevReadingDate(userDetails.previousReadingDate)
            binding.tvBookNo.text = userDetails.subTariffCode

        }
    }
}
