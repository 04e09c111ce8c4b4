/*
 * Shows UploadConDetailEntity records as cards in a RecyclerView and reports button presses to the
 * screen that owns it. onCreateViewHolder inflates upload_billed_data_list, checks that each
 * expected child view exists, and wraps the used ones in an UploadBilledDataBinding held by the
 * inner ViewHolder. onBindViewHolder fills the texts and gives the upload and status buttons a
 * BilledDataClickListener with modes 0 and 1. On click, that listener calls dispatchUploadClick or
 * dispatchStatusClick, which pass the list item at the bound position to the Function1 callback
 * the owner set. A callback left unset makes its button do nothing.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;

import databinding.UploadBilledDataBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UploadBilledDataAdapter extends RecyclerView.Adapter {

    /**
     * This is the list object passed to the constructor, not a copy. getItemCount and the click
     * handlers read it directly, so changes to it show up in later binds and clicks.
     */
    private final List<UploadConDetailEntity> userDetailsList;
    private Context context;

    /**
     * Set by the owning screen. It receives the UploadConDetailEntity of the clicked row, and its
     * return value is ignored. Null makes the upload button do nothing.
     */
    private Function1 onItemUploadClick;
    /**
     * Same contract as onItemUploadClick, for the status button.
     */
    private Function1 onItemStatusClick;

    public final List<UploadConDetailEntity> getUserDetailsList() {
        return userDetailsList;
    }

    /**
     * Throws NullPointerException at once when context or the list is null.
     */
    public UploadBilledDataAdapter(Context context, List<UploadConDetailEntity> userDetailsList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userDetailsList, "userDetailsList");
        this.userDetailsList = userDetailsList;
        this.context = context;
    }

    public final Function1 getOnItemUploadClick() {
        return this.onItemUploadClick;
    }

    /**
     * Can be called before or after rows are bound, because the handler reads the field at click
     * time. Passing null turns the upload action off.
     */
    public final void setOnItemUploadClick(Function1 onItemClickCallback) {
        this.onItemUploadClick = onItemClickCallback;
    }

    public final Function1 getOnItemStatusClick() {
        return this.onItemStatusClick;
    }

    public final void setOnItemStatusClick(Function1 onItemClickCallback) {
        this.onItemStatusClick = onItemClickCallback;
    }

    /**
     * viewType is not read, so every row uses the same layout.
     */
    @Override
    public UploadBilledDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewGroup viewGroup = parent;
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout parameters are resolved against it.
        View view = layoutInflater.inflate(R.layout.upload_billed_data_list, viewGroup, false);

        // Looks up every view of the row; the first missing one is reported by its ID
        int missingId = R.id.btn_status;
        // missingId is set to the next ID before each lookup, so when the chain falls through it
        // holds exactly the view that came back null. Views that are checked but not stored, such
        // as cl_list_itemOne and the txt_ labels, are still required.
        Button btnStatus = (Button) view.findViewById(R.id.btn_status);
        if (btnStatus != null) {
            missingId = R.id.btn_upload;
            Button btnUpload = (Button) view.findViewById(R.id.btn_upload);
            if (btnUpload != null) {
                missingId = R.id.cl_list_itemOne;
                if ((ConstraintLayout) view.findViewById(R.id.cl_list_itemOne) != null) {
                    missingId = R.id.tv_accountNo;
                    TextView tvAccountNo = (TextView) view.findViewById(R.id.tv_accountNo);
                    if (tvAccountNo != null) {
                        missingId = R.id.tv_billingDate;
                        TextView tvBillingDate = (TextView) view.findViewById(R.id.tv_billingDate);
                        if (tvBillingDate != null) {
                            missingId = R.id.tv_bookNo;
                            TextView tvBookNo = (TextView) view.findViewById(R.id.tv_bookNo);
                            if (tvBookNo != null) {
                                missingId = R.id.tv_consumerName;
                                TextView tvConsumerName = (TextView) view.findViewById(R.id.tv_consumerName);
                                if (tvConsumerName != null) {
                                    missingId = R.id.tv_consumerNumber;
                                    TextView tvConsumerNumber = (TextView) view.findViewById(R.id.tv_consumerNumber);
                                    if (tvConsumerNumber != null) {
                                        missingId = R.id.tv_mtrNo;
                                        TextView tvMtrNo = (TextView) view.findViewById(R.id.tv_mtrNo);
                                        if (tvMtrNo != null) {
                                            missingId = R.id.txt_AccountNo;
                                            if ((TextView) view.findViewById(R.id.txt_AccountNo) != null) {
                                                missingId = R.id.txt_billingDate;
                                                if ((TextView) view.findViewById(R.id.txt_billingDate) != null) {
                                                    missingId = R.id.txt_bookNo;
                                                    if ((TextView) view.findViewById(R.id.txt_bookNo) != null) {
                                                        missingId = R.id.txt_consumerName;
                                                        if ((TextView) view.findViewById(R.id.txt_consumerName) != null) {
                                                            missingId = R.id.txt_consumerNo;
                                                            if ((TextView) view.findViewById(R.id.txt_consumerNo) != null) {
                                                                missingId = R.id.txt_meterNo;
                                                                if ((TextView) view.findViewById(R.id.txt_meterNo) != null) {
                                                                    // The root view is cast to CardView, so the layout's
                                                                    // root must be a CardView or this throws
                                                                    // ClassCastException.
                                                                    UploadBilledDataBinding binding = new UploadBilledDataBinding((CardView) view, btnStatus, btnUpload,
                                                                            tvAccountNo, tvBillingDate, tvBookNo, tvConsumerName, tvConsumerNumber, tvMtrNo);
                                                                    return new ViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The name takes the form package:type/entry, e.g. com.syvoria.upcl.smartbilling:id/tv_bookNo.
        String str = view.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null. The message carries that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Listeners are created anew on every bind, so a recycled holder gets the position it now
     * shows. The listener keeps that position, and the handler reads the list at it on click, so
     * the list must not change between binding and the click unless the rows are bound again.
     */
    public void onBindViewHolder(UploadBilledDataAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object obj = userDetailsList.get(position);
        holder.bindItems((UploadConDetailEntity) obj, position);
        holder.getBinding().btnUpload.setOnClickListener(new BilledDataClickListener(this, position, 0));
        holder.getBinding().btnStatus.setOnClickListener(new BilledDataClickListener(this, position, 1));
    }

    /**
     * Entry point for BilledDataClickListener mode 1, the status button path.
     */
    public static void dispatchStatusClick(UploadBilledDataAdapter adapter, int position, View view) {
        onBindViewHolder$lambda$1(adapter, position, view);
    }

    /**
     * Entry point for BilledDataClickListener mode 0, the upload button path.
     */
    public static void dispatchUploadClick(UploadBilledDataAdapter adapter, int position, View view) {
        onBindViewHolder$lambda$0(adapter, position, view);
    }

    /**
     * Reads onItemUploadClick at click time, not at bind time, and skips the call when it is null.
     * An index no longer in the list throws IndexOutOfBoundsException from get.
     */
    private static final void onBindViewHolder$lambda$0(UploadBilledDataAdapter this$0, int $position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Function1 onItemClickCallback = this$0.onItemUploadClick;
        if (onItemClickCallback != null) {
            onItemClickCallback.invoke(this$0.userDetailsList.get($position));
        }
    }

    /**
     * Same steps as the upload handler, but with onItemStatusClick.
     */
    private static final void onBindViewHolder$lambda$1(UploadBilledDataAdapter this$0, int $position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Function1 onItemClickCallback = this$0.onItemStatusClick;
        if (onItemClickCallback != null) {
            onItemClickCallback.invoke(this$0.userDetailsList.get($position));
        }
    }

    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        String.valueOf(userDetailsList.size());
        return userDetailsList.size();
    }

    /**
     * RecyclerView calls this overload. The cast holds because onCreateViewHolder only returns
     * this inner ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Keeps the row's binding so each bind reaches the text views and buttons without looking them
     * up again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final UploadBilledDataBinding binding;

        public ViewHolder(UploadBilledDataBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final UploadBilledDataBinding getBinding() {
            return this.binding;
        }

        /**
         * Copies five entity fields straight into their text views, then shortens the billing
         * date.
         */
        public final void bindItems(UploadConDetailEntity userDetails, int p) {
            Intrinsics.checkNotNullParameter(userDetails, "userDetails");
            binding.tvConsumerName.setText(userDetails.getConsumerName());
            binding.tvConsumerNumber.setText(userDetails.getSCNo());
            binding.tvAccountNo.setText(userDetails.getAccountNo());
            binding.tvMtrNo.setText(userDetails.getMeterNumber());
            binding.tvBookNo.setText(userDetails.getBookNo());

            TextView textView = binding.tvBillingDate;
            String strBillDate = userDetails.getBillDateTime();
            // When the date holds a space, only the part before it is shown.
            // Otherwise the value is shown as is.
            if (StringsKt.contains(strBillDate, " ", false)) {
                // split with limit 0 places no limit on the number of parts, and get(0) takes the
                // text before the first space. For example, "a b c" shows as "a", and a value
                // starting with a space shows as empty.
                strBillDate = (String) StringsKt.split(strBillDate, new String[]{" "}, false, 0).get(0);
            }

            textView.setText(strBillDate);
        }
    }
}
