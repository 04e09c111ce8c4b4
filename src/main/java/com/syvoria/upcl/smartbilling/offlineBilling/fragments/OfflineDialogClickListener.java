/*
 * Handles dialog button clicks for two fragments, chosen by action code. Code 0 refreshes consumer
 * data on the IO dispatcher when the device is online, and otherwise shows a no-internet alert.
 * Code 1 checks radioTwo on the offline billing screen. Any other code deletes the previous
 * months' data in a coroutine on the OfflineOtherOptFragment's lifecycle scope.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert;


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
                // The cast requires that codes 0 and 1 are only paired with an
                // OfflineBillingFragmentNew; any other fragment throws ClassCastException.
                OfflineBillingFragmentNew billingFragment = (OfflineBillingFragmentNew) this.fragment;
                if (IsOnlineKt.isOnline(billingFragment.requireContext())) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(billingFragment), kotlinx.coroutines.Dispatchers.getIO(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OfflineBillingFragmentNewRefreshConsumerDataKt.refreshConsumerDataCoroutine(billingFragment, (kotlin.coroutines.Continuation) continuation));
                    return;
                }
                NoInternetAlert.INSTANCE.showFailedAlert(billingFragment.requireContext());
                return;
            case 1:
                ((OfflineBillingFragmentNew) this.fragment).binding.radioTwo.setChecked(true);
                return;
            default:
                // Likewise, the default branch requires the fragment to be an
                // OfflineOtherOptFragment.
                OfflineOtherOptFragment otherOptFragment = (OfflineOtherOptFragment) this.fragment;
                // With an empty context, the deletion runs on the lifecycle scope's own main
                // dispatcher, unlike code 0, which switches to IO.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(otherOptFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                    otherOptFragment.deletePreviousMonthsData();
                    return kotlin.Unit.INSTANCE;
                });
                return;
        }
    }
}
