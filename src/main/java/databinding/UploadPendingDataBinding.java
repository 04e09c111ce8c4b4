/*
 * Same fields and argument order as UploadBilledDataBinding, but a separate type, so one row
 * binding can't be passed where the other is expected. The constructor only stores its arguments.
 * Two arguments of the same type swapped by position still compile and land in each other's
 * fields.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one upload row; the adapter looks them up and hands them over in this order.
 */
public final class UploadPendingDataBinding {
    /**
     * The row's CardView itself; every other field is a view inside it.
     */
    public final CardView rootView;
    public final Button btnStatus;
    public final Button btnUpload;
    public final TextView tvAccountNo;
    public final TextView tvBillingDate;
    public final TextView tvBookNo;
    public final TextView tvConsumerName;
    public final TextView tvConsumerNumber;
    public final TextView tvMtrNo;

    public UploadPendingDataBinding(CardView rootView, Button btnStatus, Button btnUpload, TextView tvAccountNo, TextView tvBillingDate,
            TextView tvBookNo, TextView tvConsumerName, TextView tvConsumerNumber, TextView tvMtrNo) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.btnUpload = btnUpload;
        this.tvAccountNo = tvAccountNo;
        this.tvBillingDate = tvBillingDate;
        this.tvBookNo = tvBookNo;
        this.tvConsumerName = tvConsumerName;
        this.tvConsumerNumber = tvConsumerNumber;
        this.tvMtrNo = tvMtrNo;
    }
}
