/*
 * Dispatches item picks from the billing fragment's dropdown lists by actionId. Action 0 hands the
 * click to LoadAccountNumbersKt.handleItemClick. Action 1 sets the meter status and discards any
 * photos taken for the old status, and actions 2 and 3 clear the error shown on the load and
 * supply type fields. Any other value trims the chosen search suggestion to the part before its
 * first dash and runs the search with it.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.utility.HideKeyboard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int actionId;
    public final OfflineBillingFragmentTesting fragment;

    public ListItemClickListener(OfflineBillingFragmentTesting offlineBillingFragmentTesting, int i) {
        this.actionId = i;
        this.fragment = offlineBillingFragmentTesting;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.actionId) {
            case 0:
                LoadAccountNumbersKt.handleItemClick(this.fragment, adapterView, view, i, j);
                return;
            case 1:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting = this.fragment;
                String[] permissions = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting, "this$0");
                // Removes any error shown on the status field, since a choice has now been made.
                offlineBillingFragmentTesting.getMeterStatusView().setError(null);
                HideKeyboard.INSTANCE.hideKeyboard(offlineBillingFragmentTesting.getMeterStatusView(), offlineBillingFragmentTesting.requireContext());
                // The position i indexes meterStatusList directly, so the list must hold its
                // entries in the same order as the adapter that shows them; a shorter list throws
                // IndexOutOfBoundsException.
                Object status = offlineBillingFragmentTesting.meterStatusList.get(i);
                Intrinsics.checkNotNullExpressionValue(status, "meterStatusList[i]");
                offlineBillingFragmentTesting.meterType = (String) status;
                // A new status invalidates earlier photos. The combined bitmap and both image
                // files are nulled and the preview goes back to the camera placeholder, so the
                // user must capture again for the chosen status.
                offlineBillingFragmentTesting.combinedBitmap = null;
                offlineBillingFragmentTesting.firstImageFile = null;
                offlineBillingFragmentTesting.secondImageFile = null;
                offlineBillingFragmentTesting.getMeterImageView().setImageResource(R.drawable.image_camera);
                return;
            case 2:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting2 = this.fragment;
                String[] permissions2 = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting2, "this$0");
                offlineBillingFragmentTesting2.getLoadView().setError(null);
                return;
            case 3:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting3 = this.fragment;
                String[] permissions3 = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting3, "this$0");
                offlineBillingFragmentTesting3.getSupplyTypeView().setError(null);
                return;
            default:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting4 = this.fragment;
                String[] permissions4 = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting4, "this$0");
                HideKeyboard.INSTANCE.hideKeyboard(offlineBillingFragmentTesting4.getSearchNoView(), offlineBillingFragmentTesting4.requireContext());
                TextView searchNoView = offlineBillingFragmentTesting4.getSearchNoView();
                Editable cs = offlineBillingFragmentTesting4.getSearchNoView().getText();
                Intrinsics.checkNotNullExpressionValue(cs, "auTV_seachNo.text");
                // The field text is replaced with element 0 of its split on "-".
                searchNoView.setText(((String) StringsKt.split(cs, new String[]{"-"}, false, 0).get(0)).toString());
                // The search rereads the field after it was rewritten, so it splits the
                // already-replaced text.
                Editable cs2 = offlineBillingFragmentTesting4.getSearchNoView().getText();
                Intrinsics.checkNotNullExpressionValue(cs2, "auTV_seachNo.text");
                // For the text 12345-ABC, the field becomes 12345 and searchByInput receives
                // 12345. Text without a dash, or empty text, passes through whole, because
                // Kotlin's split then returns a one-element list and get(0) does not fail.
                offlineBillingFragmentTesting4.searchByInput((String) StringsKt.split(cs2, new String[]{"-"}, false, 0).get(0));
                return;
        }
    }
}
