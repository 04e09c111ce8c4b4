/*
 * Dispatches clicks for the offline billing screen according to the action code given at
 * construction. Codes 0 and 1 start the camera, tagging reportDate as "Reading" or "MD", or else
 * request camera permission with request code 10. Code 2 takes the photo named by reportDate. Code
 * 3 releases the camera and swaps the bottom bar for the button row. Any other code clears the
 * form and, if the consumer field is filled and location is on, searches by that field's text.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.view.View;

import com.syvoria.upcl.smartbilling.utility.HideKeyboard;
import com.syvoria.upcl.smartbilling.utility.LocationCheckUtils;
import com.syvoria.upcl.smartbilling.utility.Validator;

public final class OfflineBillingClickListener implements View.OnClickListener {
    public final OfflineBillingFragmentNew fragment;
    public final int action;

    public OfflineBillingClickListener(OfflineBillingFragmentNew fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HideKeyboard.INSTANCE.hideKeyboard(this.fragment.binding.getAutoTextViewConNo(), this.fragment.requireContext());
                if (this.fragment.hasCameraPermission()) {
                    // Setting reportDate before startCamera tells the later capture click (code 2)
                    // which photo to take.
                    this.fragment.reportDate = "Reading";
                    this.fragment.startCamera();
                    return;
                } else {
                    // Without permission the camera is not started. The user has to click again
                    // after granting it, because nothing here retries.
                    androidx.core.app.ActivityCompat.requestPermissions(this.fragment.requireActivity(), OfflineBillingFragmentNew.cameraPermissions, 10);
                    return;
                }
            case 1:
                HideKeyboard.INSTANCE.hideKeyboard(this.fragment.binding.modeSelector, this.fragment.requireContext());
                if (this.fragment.hasCameraPermission()) {
                    this.fragment.reportDate = "MD";
                    this.fragment.startCamera();
                    return;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this.fragment.requireActivity(), OfflineBillingFragmentNew.cameraPermissions, 10);
                    return;
                }
            case 2:
                if (java.util.Objects.equals(this.fragment.reportDate, "Reading")) {
                    // Exceptions from takePhoto are caught, and the click then ends with no
                    // further action.
                    try {
                        this.fragment.takePhoto("Reading");
                        return;
                    } catch (Exception e) {
                        String error = e.toString();
                        return;
                    }
                } else if (!java.util.Objects.equals(this.fragment.reportDate, "MD")) {
                    return;
                } else {
                    try {
                        this.fragment.takePhoto("MD");
                        return;
                    } catch (Exception e2) {
                        String error = e2.toString();
                        return;
                    }
                }
            case 3:
                HideKeyboard.INSTANCE.hideKeyboard(this.fragment.binding.modeSelector, this.fragment.requireContext());
                try {
                    androidx.camera.lifecycle.ProcessCameraProvider provider = this.fragment.cameraProvider;
                    if (provider != null) {
                        // unbindAll detaches every use case from the lifecycle. Both camera fields
                        // are then nulled, so the fragment holds no camera references.
                        provider.unbindAll();
                    }
                    this.fragment.cameraProvider = null;
                    this.fragment.imageCapture = null;
                } catch (Exception ex) {
                    String message = ex.getMessage();
                }
                // 8 is View.GONE and 0 is View.VISIBLE.
                this.fragment.binding.bottomBar.setVisibility(8);
                this.fragment.binding.buttonRow.setVisibility(0);
                return;
            default:
                // clearForm runs before validation, so the form is cleared even when the search is
                // then refused.
                this.fragment.clearForm();
                Validator.Companion validator = Validator.Companion;
                // The search goes ahead only when nullCheck returns false for the consumer field.
                if (!validator.nullCheck(this.fragment.binding.getAutoTextViewConNo(), "Can't be empty")) {
                    // With location services off, the user is sent to location settings and the
                    // search is not run.
                    if (!LocationCheckUtils.INSTANCE.isLocationEnabled(this.fragment.requireContext())) {
                        HideKeyboard.INSTANCE.hideKeyboard(this.fragment.binding.modeSelector, this.fragment.requireContext());
                        LocationCheckUtils.INSTANCE.redirectToLocationSettings(this.fragment.requireActivity());
                        return;
                    }
                    HideKeyboard.INSTANCE.hideKeyboard(this.fragment.binding.modeSelector, this.fragment.requireContext());
                    this.fragment.searchByType(this.fragment.binding.getAutoTextViewConNo().getText().toString());
                    return;
                }
                return;
        }
    }
}
