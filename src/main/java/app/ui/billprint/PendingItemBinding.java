/*
 * Wraps an already inflated pending-list row: bind passes the row to the private constructor,
 * which finds the six text views by id once, so callers can keep the binding and set row text
 * without searching again.
 */
package app.ui.billprint;

import android.view.View;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * Views of one row of bill_pending_list.
 */
public final class PendingItemBinding {
    private final View root;
    public final TextView tvConsumerName;
    public final TextView tvConsumerNumber;
    public final TextView tvAccountNo;
    public final TextView tvMtrNo;
    public final TextView tvPrevReadingDate;
    public final TextView tvBookNo;

    /**
     * An id absent from the row leaves its field null, and nothing here checks for that.
     */
    private PendingItemBinding(View root) {
        this.root = root;
        this.tvConsumerName = root.findViewById(R.id.tv_consumerName);
        this.tvConsumerNumber = root.findViewById(R.id.tv_consumerNumber);
        this.tvAccountNo = root.findViewById(R.id.tv_accountNo);
        this.tvMtrNo = root.findViewById(R.id.tv_mtrNo);
        this.tvPrevReadingDate = root.findViewById(R.id.tv_prevReadingDate);
        this.tvBookNo = root.findViewById(R.id.tv_bookNo);
    }

    public static PendingItemBinding bind(View view) {
        return new PendingItemBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
