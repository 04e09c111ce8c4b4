/*
 * Dialog button handler that ticks the meter checkbox on the billing screen.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import android.content.DialogInterface;

import app.ui.billprint.OfflineBillingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MeterCheckDialogListener implements DialogInterface.OnClickListener {
    public final OfflineBillingFragmentTesting fragment;

    public MeterCheckDialogListener(OfflineBillingFragmentTesting offlineBillingFragmentTesting) {
        this.fragment = offlineBillingFragmentTesting;
    }

    /**
     * The pressed button index i is ignored, so any button wired to this listener ticks the box.
     * getBinding must return a non-null binding, or checkNotNull throws a NullPointerException.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] permissions = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
        OfflineBillingFragmentTesting offlineBillingFragmentTesting = this.fragment;
        Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting, "this$0");
        OfflineBillingBinding offlineBillingBinding = offlineBillingFragmentTesting.getBinding();
        Intrinsics.checkNotNull(offlineBillingBinding);
        offlineBillingBinding.meterCheckBox.setChecked(true);
    }
}
