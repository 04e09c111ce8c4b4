/*
 * Routes button taps on the offline billing screen by actionId. Actions 0 and 1 open the camera
 * for a Reading or an MD photo and record which one in the fragment's remarks field. Action 2 is
 * the shutter, which reads remarks to tag the photo. Action 3 closes the camera and restores the
 * billing form, and any other value clears the form and searches for the typed number. The order
 * matters: 0 or 1 must set remarks before a tap on 2 does anything.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.syvoria.upcl.smartbilling.utility.HideKeyboard;
import com.syvoria.upcl.smartbilling.utility.Validator;

import java.util.concurrent.ExecutorService;

import app.ui.billprint.OfflineBillingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineBillingButtonListener implements View.OnClickListener {
    public final int actionId;
    public final OfflineBillingFragmentTesting fragment;

    public OfflineBillingButtonListener(OfflineBillingFragmentTesting offlineBillingFragmentTesting, int i) {
        this.actionId = i;
        this.fragment = offlineBillingFragmentTesting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting = this.fragment;
                String[] permissions = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting, "this$0");
                HideKeyboard.INSTANCE.hideKeyboard(offlineBillingFragmentTesting.getSearchNoView(), offlineBillingFragmentTesting.requireContext());
                // Without camera permission, the tap only requests it with request code 10.
                // remarks is left unchanged and the camera is not started, so the user taps again
                // once permission is granted.
                if (offlineBillingFragmentTesting.hasCameraPermission()) {
                    // remarks is set before startCamera so that the shutter in action 2 knows this
                    // capture is a reading.
                    offlineBillingFragmentTesting.remarks = "Reading";
                    offlineBillingFragmentTesting.startCamera();
                    return;
                } else {
                    ActivityCompat.requestPermissions(offlineBillingFragmentTesting.requireActivity(), OfflineBillingFragmentTesting.CAMERA_PERMISSIONS, 10);
                    return;
                }
            case 1:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting2 = this.fragment;
                String[] permissions2 = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting2, "this$0");
                HideKeyboard.INSTANCE.hideKeyboard(offlineBillingFragmentTesting2.getMeterStatusView(), offlineBillingFragmentTesting2.requireContext());
                if (offlineBillingFragmentTesting2.hasCameraPermission()) {
                    offlineBillingFragmentTesting2.remarks = "MD";
                    offlineBillingFragmentTesting2.startCamera();
                    return;
                } else {
                    ActivityCompat.requestPermissions(offlineBillingFragmentTesting2.requireActivity(), OfflineBillingFragmentTesting.CAMERA_PERMISSIONS, 10);
                    return;
                }
            case 2:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting3 = this.fragment;
                String[] permissions3 = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting3, "this$0");
                // Only the exact values Reading and MD lead to takePhoto. Any other remarks, such
                // as null before a camera button was used, makes the shutter do nothing.
                // Exceptions from takePhoto are caught and end the click.
                if (Intrinsics.areEqual(offlineBillingFragmentTesting3.remarks, "Reading")) {
                    try {
                        offlineBillingFragmentTesting3.takePhoto("Reading");
                        return;
                    } catch (Exception exception) {
                        exception.toString();
                        return;
                    }
                } else if (!Intrinsics.areEqual(offlineBillingFragmentTesting3.remarks, "MD")) {
                    return;
                } else {
                    try {
                        offlineBillingFragmentTesting3.takePhoto("MD");
                        return;
                    } catch (Exception exception) {
                        exception.toString();
                        return;
                    }
                }
            case 3:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting4 = this.fragment;
                String[] permissions4 = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting4, "this$0");
                HideKeyboard.INSTANCE.hideKeyboard(offlineBillingFragmentTesting4.getMeterStatusView(), offlineBillingFragmentTesting4.requireContext());
                // Both the executor and cameraLayout are checked; if either was never assigned, an
                // UninitializedPropertyAccessException is thrown instead of hiding the camera. The
                // executor is shut down before the layout check, so a missing layout still leaves
                // it shut down.
                ExecutorService executorService = offlineBillingFragmentTesting4.cameraExecutor;
                if (executorService != null) {
                    // shutdown lets queued tasks finish but accepts no new ones, and the executor
                    // is not replaced here.
                    executorService.shutdown();
                    View cameraLayout = offlineBillingFragmentTesting4.cameraLayout;
                    if (cameraLayout != null) {
                        cameraLayout.setVisibility(8);
                        OfflineBillingBinding offlineBillingBinding = offlineBillingFragmentTesting4.getBinding();
                        Intrinsics.checkNotNull(offlineBillingBinding);
                        offlineBillingBinding.billingContentLayoutOffline.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cameraCL");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            default:
                OfflineBillingFragmentTesting offlineBillingFragmentTesting5 = this.fragment;
                String[] permissions5 = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting5, "this$0");
                // clearFields runs before validation, so the old results are cleared even when the
                // search field turns out to be empty.
                offlineBillingFragmentTesting5.clearFields();
                Validator.Companion companion = Validator.Companion;
                // A true result from nullCheck, given the message Can't be empty, ends the click
                // before any search.
                if (companion.nullCheck(offlineBillingFragmentTesting5.getSearchNoView(), "Can't be empty")) {
                    return;
                }
                HideKeyboard.INSTANCE.hideKeyboard(offlineBillingFragmentTesting5.getMeterStatusView(), offlineBillingFragmentTesting5.requireContext());
                // The search uses the raw field text, without the dash split done by the list item
                // handler.
                offlineBillingFragmentTesting5.searchByInput(offlineBillingFragmentTesting5.getSearchNoView().getText().toString());
                return;
        }
    }
}
