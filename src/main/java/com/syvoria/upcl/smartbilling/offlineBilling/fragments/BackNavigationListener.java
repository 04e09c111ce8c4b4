/*
 * Runs one of four click behaviours, chosen by an integer code fixed at construction. Codes 0, 1
 * and 2 cast the stored target to a specific fragment and ask its activity to handle back, and any
 * other code treats the target as an AlertDialog. The target field is typed as
 * OnCreateContextMenuListener because Fragment and Dialog both implement that interface, so one
 * field can hold either kind.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class BackNavigationListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    public final int action;

    public BackNavigationListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int action) {
        this.action = action;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        // The code and the target must be paired when the listener is built; a target whose class
        // does not match its code fails with ClassCastException only when the click happens.
        switch (n) {
            case 0: {
                Fragment fragment = (BillingReportFragment) onCreateContextMenuListener;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                Fragment fragment = (BookWisePendingBillFragment) onCreateContextMenuListener;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 2: {
                Fragment fragment = (DownloadConsumerDataFragment) onCreateContextMenuListener;
                fragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                // Any other action closes the dialog this listener belongs to.
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) onCreateContextMenuListener;
                dialog.dismiss();
                return;
            }
        }
    }
}
