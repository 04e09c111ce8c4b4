package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert;

import kotlinx.coroutines.g0_2;

/**
 * action decides what the button does and which fragment type is expected. Actions 0 and 1 cast to
 * OfflineBillingFragmentNew, and any other value casts to OfflineOtherOptFragment, so a mismatch
 * throws ClassCastException.
 */
public final class OfflineDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public OfflineDialogClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                OfflineBillingFragmentNew billingFragment = (OfflineBillingFragmentNew) this.fragment;
                // The refresh work starts only when the device is online. Otherwise the
                // no-internet alert shows and nothing is launched.
                if (IsOnlineKt.isOnline(billingFragment.S())) {
                    o6_2.f(androidx.camera.core.d_2.c(billingFragment), g0_2.b, null, new OfflineBillingFragmentNew$showAlertRefreshMessage$1$1(billingFragment, null), 2);
                    return;
                }
                NoInternetAlert.INSTANCE.showFailedAlert(billingFragment.S());
                return;
            case 1:
                ((OfflineBillingFragmentNew) this.fragment).binding.radioTwo.setChecked(true);
                return;
            default:
                OfflineOtherOptFragment otherOptFragment = (OfflineOtherOptFragment) this.fragment;
                o6_2.f(androidx.camera.core.d_2.c(otherOptFragment), null, null, new OfflineOtherOptFragment$deletePreviousMonthsData$1(otherOptFragment, null), 3);
                return;
        }
    }
}
