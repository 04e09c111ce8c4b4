/*
 * Carries an UploadPendingAdapter and the bound row position to the click, then hands both, with
 * the clicked view, to one of the adapter's static dispatchers.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.adapter;

import android.view.View;

/**
 * OnClickListener for UploadPendingAdapter row buttons.
 * Mode 0 is the upload button, any other mode the status button.
 */
public final class PendingDataClickListener implements View.OnClickListener {

    public final int mode;
    public final UploadPendingAdapter adapter;
    public final int position;

    public PendingDataClickListener(UploadPendingAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // UploadPendingAdapter binds the status button with mode 1, which reaches the default
        // branch.
        switch (mode) {
            case 0:
                UploadPendingAdapter.dispatchUploadClick(adapter, position, view);
                break;
            default:
                UploadPendingAdapter.dispatchStatusClick(adapter, position, view);
                break;
        }
    }
}
