package com.syvoria.upcl.smartbilling.offlineBilling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.e0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;

import databinding.UploadPendingDataBinding;

import java.util.List;

import kotlin.text.s_2;

/**
 * Shows one card per entry with upload and status buttons. A click hands that entry to whichever
 * callback the host has set.
 */
public final class UploadPendingAdapter extends e0_2 {

    /**
     * This is the caller's list object itself, not a copy. The item count and click lookups see
     * later changes to it.
     */
    private final List<UploadConDetailEntity> userDetailsList;
    private Context context;

    /**
     * Both callbacks start null and may stay null. A click then does nothing.
     */
    private u8.b onItemUploadClick;
    private u8.b onItemStatusClick;

    public final List<UploadConDetailEntity> getUserDetailsList() {
        return userDetailsList;
    }

    public UploadPendingAdapter(Context context, List<UploadConDetailEntity> userDetailsList) {
        super();
        j6.b.g(context, "context");
        j6.b.g(userDetailsList, "userDetailsList");
        this.userDetailsList = userDetailsList;
        this.context = context;
    }

    public final u8.b getOnItemUploadClick() {
        return this.onItemUploadClick;
    }

    public final void setOnItemUploadClick(u8.b onItemClickCallback) {
        this.onItemUploadClick = onItemClickCallback;
    }

    public final u8.b getOnItemStatusClick() {
        return this.onItemStatusClick;
    }

    public final void setOnItemStatusClick(u8.b onItemClickCallback) {
        this.onItemStatusClick = onItemClickCallback;
    }

    @Override
    public UploadPendingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j6.b.g(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewGroup viewGroup = parent;
        // attachToRoot is false, so the parent only supplies layout parameters and the row is not
        // added to it here.
        View view = layoutInflater.inflate(R.layout.upload_bill_pending_list, viewGroup, false);

        // Looks up every view of the row; the first missing one is reported by its ID
        int missingId = R.id.btn_status;
        Button btnStatus = (Button) t9_2.f(view, R.id.btn_status);
        if (btnStatus != null) {
            missingId = R.id.btn_upload;
            Button btnUpload = (Button) t9_2.f(view, R.id.btn_upload);
            if (btnUpload != null) {
                missingId = R.id.cl_list_itemOne;
                if ((ConstraintLayout) t9_2.f(view, R.id.cl_list_itemOne) != null) {
                    missingId = R.id.tv_accountNo;
                    TextView tvAccountNo = (TextView) t9_2.f(view, R.id.tv_accountNo);
                    if (tvAccountNo != null) {
                        missingId = R.id.tv_billingDate;
                        TextView tvBillingDate = (TextView) t9_2.f(view, R.id.tv_billingDate);
                        if (tvBillingDate != null) {
                            missingId = R.id.tv_bookNo;
                            TextView tvBookNo = (TextView) t9_2.f(view, R.id.tv_bookNo);
                            if (tvBookNo != null) {
                                missingId = R.id.tv_consumerName;
                                TextView tvConsumerName = (TextView) t9_2.f(view, R.id.tv_consumerName);
                                if (tvConsumerName != null) {
                                    missingId = R.id.tv_consumerNumber;
                                    TextView tvConsumerNumber = (TextView) t9_2.f(view, R.id.tv_consumerNumber);
                                    if (tvConsumerNumber != null) {
                                        missingId = R.id.tv_mtrNo;
                                        TextView tvMtrNo = (TextView) t9_2.f(view, R.id.tv_mtrNo);
                                        if (tvMtrNo != null) {
                                            missingId = R.id.txt_AccountNo;
                                            if ((TextView) t9_2.f(view, R.id.txt_AccountNo) != null) {
                                                missingId = R.id.txt_billingDate;
                                                if ((TextView) t9_2.f(view, R.id.txt_billingDate) != null) {
                                                    missingId = R.id.txt_bookNo;
                                                    if ((TextView) t9_2.f(view, R.id.txt_bookNo) != null) {
                                                        missingId = R.id.txt_consumerName;
                                                        if ((TextView) t9_2.f(view, R.id.txt_consumerName) != null) {
                                                            missingId = R.id.txt_consumerNo;
                                                            if ((TextView) t9_2.f(view, R.id.txt_consumerNo) != null) {
                                                                missingId = R.id.txt_meterNo;
                                                                if ((TextView) t9_2.f(view, R.id.txt_meterNo) != null) {
                                                                    // The layout root must be a CardView or this cast
                                                                    // throws. The txt_ labels and cl_list_itemOne are
                                                                    // only checked for presence.
                                                                    UploadPendingDataBinding binding = new UploadPendingDataBinding((CardView) view, btnStatus, btnUpload,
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
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Listeners are set anew on each bind, so a recycled row never keeps its previous entry's
     * listener. The stored position is looked up on click, so the list must change only together
     * with a rebind.
     */
    public void onBindViewHolder(UploadPendingAdapter.ViewHolder holder, int position) {
        j6.b.g(holder, "holder");

        Object obj = userDetailsList.get(position);
        holder.bindItems((UploadConDetailEntity) obj, position);
        // Mode 0 goes to the upload callback. Mode 1, like any value other than 0, goes to the
        // status callback.
        holder.getBinding().btnUpload.setOnClickListener(new PendingDataClickListener(this, position, 0));
        holder.getBinding().btnStatus.setOnClickListener(new PendingDataClickListener(this, position, 1));
    }

    /**
     * These are entry points for PendingDataClickListener, which cannot call the private handlers
     * below.
     */
    public static void dispatchUploadClick(UploadPendingAdapter adapter, int position, View view) {
        onBindViewHolder$lambda$0(adapter, position, view);
    }

    public static void dispatchStatusClick(UploadPendingAdapter adapter, int position, View view) {
        onBindViewHolder$lambda$1(adapter, position, view);
    }

    /**
     * The callback is read at click time, so one set after binding still applies.
     */
    private static final void onBindViewHolder$lambda$0(UploadPendingAdapter this$0, int $position, View it) {
        j6.b.g(this$0, "this$0");

        u8.b onItemClickCallback = this$0.onItemUploadClick;
        if (onItemClickCallback != null) {
            onItemClickCallback.invoke(this$0.userDetailsList.get($position));
        }
    }

    private static final void onBindViewHolder$lambda$1(UploadPendingAdapter this$0, int $position, View it) {
        j6.b.g(this$0, "this$0");

        u8.b onItemClickCallback = this$0.onItemStatusClick;
        if (onItemClickCallback != null) {
            onItemClickCallback.invoke(this$0.userDetailsList.get($position));
        }
    }

    @Override
    public int getItemCount() {
        String.valueOf(userDetailsList.size());
        return userDetailsList.size();
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder.
     */
    @Override
    public void onBindViewHolder(d1_2 holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The class is not static, so each holder keeps a reference to its adapter.
     */
    public final class ViewHolder extends d1_2 {
        private final UploadPendingDataBinding binding;

        public ViewHolder(UploadPendingDataBinding binding) {
            super(binding.rootView);
            j6.b.g(binding, "binding");
            this.binding = binding;
        }

        public final UploadPendingDataBinding getBinding() {
            return this.binding;
        }

        public final void bindItems(UploadConDetailEntity userDetails, int p) {
            j6.b.g(userDetails, "userDetails");
            binding.tvConsumerName.setText(userDetails.getConsumerName());
            binding.tvConsumerNumber.setText(userDetails.getSCNo());
            binding.tvAccountNo.setText(userDetails.getAccountNo());
            binding.tvMtrNo.setText(userDetails.getMeterNumber());
            binding.tvBookNo.setText(userDetails.getBookNo());

            TextView textView = binding.tvBillingDate;
            String strBillDate = userDetails.getBillDateTime();
            // When s_2.w reports true for " ", only element 0 of the s_2.I result is shown.
            // Otherwise the value is shown as is.
            if (s_2.w(strBillDate, " ", false)) {
                strBillDate = (String) s_2.I(strBillDate, new String[]{" "}).get(0);
            }

            textView.setText(strBillDate);
        }
    }
}
