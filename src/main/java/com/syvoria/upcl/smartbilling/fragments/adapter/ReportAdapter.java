/*
 * Lists OnOfBillDtl records as rows showing bill basis, bill month and year, and count. The
 * adapter owns its backing ArrayList: submitList replaces the contents with a copy of the given
 * elements, and clear empties it. Both are followed by notifyDataSetChanged, so the whole list
 * redraws. onCreateViewHolder builds an ItemReportRowBinding from item_report_row, and
 * onBindViewHolder passes the item at each position to the holder's bind.
 */
package com.syvoria.upcl.smartbilling.fragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.model.others.OnOfBillDtl;

import app.ui.billprint.ItemReportRowBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    private final List<OnOfBillDtl> items = new ArrayList();

    @Override
    public void onBindViewHolder(ReportAdapter.ReportViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OnOfBillDtl item = items.get(position);
        holder.bind(item);
    }

    @Override
    public ReportAdapter.ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_row, parent, false);
        // As in the pending adapter, missingId tracks which of the three TextViews is being looked
        // up, so the exception names the first one the layout lacks.
        int missingId = R.id.textBasis;
        TextView basisView = (TextView)view.findViewById(R.id.textBasis);
        if (basisView != null) {
            missingId = R.id.textCount;
            TextView countView = (TextView)view.findViewById(R.id.textCount);
            if (countView != null) {
                missingId = R.id.textMonthYear;
                TextView monthYearView = (TextView)view.findViewById(R.id.textMonthYear);
                if (monthYearView != null) {
                    // The root view is cast to LinearLayout, so a layout with a different root
                    // type fails here with a ClassCastException.
                    ItemReportRowBinding binding = new ItemReportRowBinding((LinearLayout)view, basisView, countView, monthYearView);
                    return new ReportViewHolder(binding);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    /**
     * Elements are copied into the adapter's own list, so later edits to newItems do not show
     * until submitList is called again. Passing an empty list has the same effect as clear.
     */
    public final void submitList(List<OnOfBillDtl> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        items.clear();
        items.addAll((Collection)newItems);
        notifyDataSetChanged();
    }
    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        private final ItemReportRowBinding binding;

        public ReportViewHolder( ItemReportRowBinding binding) {
            super((View)binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(OnOfBillDtl item) {
            Intrinsics.checkNotNullParameter(item, "item");
            binding.textBasis.setText(item.getBillBasis());
            // Month and year are joined with a slash exactly as the getters return them, with no
            // padding.
            binding.textMonthYear.setText(item.getBillmonth() + "/" + item.getBillyear());
            // String.valueOf turns the count into text, because a bare int given to setText would
            // be taken as a string resource ID.
            binding.textCount.setText(String.valueOf(item.getBillCount()));
        }
    }
}
