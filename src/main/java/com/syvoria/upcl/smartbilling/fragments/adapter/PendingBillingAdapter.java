/*
 * Shows one row per PendingUnbilled entry in a RecyclerView, with its billing group, billed
 * services, total connections and billed percentage. onCreateViewHolder inflates the
 * online_bill_pending layout and wraps its four TextViews in an OnlineBillPendingBinding.
 * onBindViewHolder then hands the entry at each position to the holder's bindItems. The list
 * passed to the constructor is kept by reference, so the adapter shows whatever that list holds
 * when RecyclerView next asks for its size or items.
 */
package com.syvoria.upcl.smartbilling.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.model.onlinePending.PendingUnbilled;

import app.ui.billprint.OnlineBillPendingBinding;

import java.util.List;

public final class PendingBillingAdapter extends RecyclerView.Adapter<PendingBillingAdapter.ViewHolder> {

    /**
     * This is the same list object the caller supplied, and getUserDetailsList returns it
     * unchanged. Changes made through either reference only reach the screen after the adapter is
     * notified.
     */
    private final List<PendingUnbilled> userDetailsList;
    private Context context;

    @Override
    public void onBindViewHolder( PendingBillingAdapter.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        viewHolder.bindItems((PendingUnbilled)this.userDetailsList.get(position), position);
    }

    @Override
    public PendingBillingAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_bill_pending, parent, false);
        // missingId is updated just before each lookup, so when a lookup fails it names the first
        // absent view; the nested checks stop at that view.
        int missingId = R.id.tv_group;
        TextView groupView = (TextView)view.findViewById(R.id.tv_group);
        if (groupView != null) {
            missingId = R.id.tv_totalBilled;
            TextView totalBilledView = (TextView)view.findViewById(R.id.tv_totalBilled);
            if (totalBilledView != null) {
                missingId = R.id.tv_totalBilledPer;
                TextView totalBilledPerView = (TextView)view.findViewById(R.id.tv_totalBilledPer);
                if (totalBilledPerView != null) {
                    missingId = R.id.tv_totalConnections;
                    TextView totalConnectionsView = (TextView)view.findViewById(R.id.tv_totalConnections);
                    if (totalConnectionsView != null) {
                        OnlineBillPendingBinding binding = new OnlineBillPendingBinding((ConstraintLayout)view, groupView, totalBilledView, totalBilledPerView, totalConnectionsView);

                        // ViewHolder is an inner class, so it has to be created against this
                        // adapter instance.
                        return this.new ViewHolder(binding);
                    }
                }
            }
        }

        // The resource name of the first missing ID goes into the exception message. For example,
        // a layout without tv_totalBilled reports that view rather than a later one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        String.valueOf(this.userDetailsList.size());
        return this.userDetailsList.size();
    }

    public PendingBillingAdapter(Context context, List<PendingUnbilled> userDetailsList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userDetailsList, "userDetailsList");

        this.userDetailsList = userDetailsList;
        this.context = context;
    }

    public final List<PendingUnbilled> getUserDetailsList() {
        return this.userDetailsList;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final OnlineBillPendingBinding binding;

        public ViewHolder(OnlineBillPendingBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Each value is turned into text with String.valueOf, so a null value shows as "null" and
         * numbers show in their default form. The percentage is written as given, with no % sign
         * added.
         */
        public final void bindItems(PendingUnbilled userDetails, int position) {
            Intrinsics.checkNotNullParameter(userDetails, "userDetails");

            TextView textView = this.binding.tvGroup;
            String text = String.valueOf(userDetails.getBillGrp());
            if (text == null) {
                text = "";
            }

            textView.setText(text);

            textView = this.binding.tvTotalBilled;
            text = String.valueOf(userDetails.getBilledServices());
            if (text == null) {
                text = "";
            }

            textView.setText(text);
            textView = this.binding.tvTotalConnections;
            text = String.valueOf(userDetails.getNoOfService());
            if (text == null) {
                text = "";
            }

            textView.setText(text);

            textView = this.binding.tvTotalBilledPer;
            text = String.valueOf(userDetails.getBillPercentage());
            if (text == null) {
                text = "";
            }

            textView.setText(text);


        }


    }
}
