/*
 * Shows the fragment's capturedBitmap in panelIcon and makes buttonRow visible (0 is
 * View.VISIBLE). It does nothing when the fragment's binding is null.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import app.ui.billprint.CaptureBinding;

public final class CapturedImageRunnable implements Runnable {
    public final OfflineBillingFragmentNew fragment;

    public CapturedImageRunnable(OfflineBillingFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        OfflineBillingFragmentNew fragment = this.fragment;
        CaptureBinding captureBinding = fragment.binding;
        if (captureBinding != null) {
            captureBinding.panelIcon.setImageBitmap(fragment.capturedBitmap);
            captureBinding.buttonRow.setVisibility(0);
        }
    }
}
