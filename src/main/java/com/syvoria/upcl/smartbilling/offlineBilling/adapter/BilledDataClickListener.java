/*
 * Carries an adapter, a row position and a mode from the adapter's bind step to the moment of the
 * click. On click, the mode picks which adapter's static handler receives the stored position and
 * the clicked view.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * OnClickListener for row buttons.
 * Modes 0 and 1 belong to UploadBilledDataAdapter (upload, status);
 * any other mode belongs to BillingPendingAdapter.
 */
public final class BilledDataClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public BilledDataClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter is cast to the class its mode expects. Pairing a mode with the other adapter
        // type throws ClassCastException on click.
        switch (mode) {
            case 0:
                UploadBilledDataAdapter.dispatchUploadClick((UploadBilledDataAdapter) adapter, position, view);
                break;
            case 1:
                UploadBilledDataAdapter.dispatchStatusClick((UploadBilledDataAdapter) adapter, position, view);
                break;
            default:
                BillingPendingAdapter.onRowClick((BillingPendingAdapter) adapter, position, view);
                break;
        }
    }
}
