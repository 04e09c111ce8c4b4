/*
 * Reacts to a checkbox on the bill print fragment by showing or hiding the meter photo and its
 * capture button. Unchecking also drops any captured picture, so logoBitmap stays null until a new
 * capture. The print paths that test logoBitmap before printing then ask for an image again.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import android.widget.CompoundButton;

import app.ui.billprint.BillPrintOfflineBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OfflineBillPrintFragmentTesting fragment;

    public ImageToggleListener(OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting) {
        this.fragment = offlineBillPrintFragmentTesting;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultCode = OfflineBillPrintFragmentTesting.defaultCode;
        OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting = this.fragment;
        Intrinsics.checkNotNullParameter(offlineBillPrintFragmentTesting, "this$0");
        // Checking only makes the two views visible (0) and does not restore a picture, so
        // meterImage stays empty until a capture sets one.
        if (isChecked) {
            BillPrintOfflineBinding billPrintOfflineBinding = offlineBillPrintFragmentTesting.getBinding();
            Intrinsics.checkNotNull(billPrintOfflineBinding);
            billPrintOfflineBinding.meterImage.setVisibility(0);
            BillPrintOfflineBinding billPrintOfflineBinding2 = offlineBillPrintFragmentTesting.getBinding();
            Intrinsics.checkNotNull(billPrintOfflineBinding2);
            billPrintOfflineBinding2.clickImageButton.setVisibility(0);
        } else {
            BillPrintOfflineBinding billPrintOfflineBinding = offlineBillPrintFragmentTesting.getBinding();
            Intrinsics.checkNotNull(billPrintOfflineBinding);
            // setImageResource(0) removes the drawable without loading a resource, and the bitmap
            // field is cleared with it so the screen and the stored image agree. Both views are
            // then set to GONE (8), which also frees their layout space.
            billPrintOfflineBinding.meterImage.setImageResource(0);
            offlineBillPrintFragmentTesting.logoBitmap = null;
            BillPrintOfflineBinding billPrintOfflineBinding2 = offlineBillPrintFragmentTesting.getBinding();
            Intrinsics.checkNotNull(billPrintOfflineBinding2);
            billPrintOfflineBinding2.meterImage.setVisibility(8);
            BillPrintOfflineBinding billPrintOfflineBinding3 = offlineBillPrintFragmentTesting.getBinding();
            Intrinsics.checkNotNull(billPrintOfflineBinding3);
            billPrintOfflineBinding3.clickImageButton.setVisibility(8);
        }
    }
}
