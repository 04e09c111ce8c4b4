/*
 * Stores one pending-list row's root and four text views exactly as the caller passes them.
 * Nothing is looked up or checked, so the caller finds the views first and any null argument is
 * kept as null.
 */
package app.ui.billprint;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for online_bill_pending, one row of the online pending list.
 */
public final class OnlineBillPendingBinding {
    public final ConstraintLayout root;
    public final TextView tvGroup;
    public final TextView tvTotalBilled;
    public final TextView tvTotalBilledPer;
    public final TextView tvTotalConnections;

    public OnlineBillPendingBinding(ConstraintLayout root, TextView tvGroup, TextView tvTotalBilled,
            TextView tvTotalBilledPer, TextView tvTotalConnections) {
        this.root = root;
        this.tvGroup = tvGroup;
        this.tvTotalBilled = tvTotalBilled;
        this.tvTotalBilledPer = tvTotalBilledPer;
        this.tvTotalConnections = tvTotalConnections;
    }
}
