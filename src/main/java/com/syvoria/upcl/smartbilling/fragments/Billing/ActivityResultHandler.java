/*
 * Receives activity results for the bill reprint screen, chosen by kind. Kind 0 takes a camera
 * result, keeps the returned thumbnail scaled to 200 by 200 on the fragment and shows it in the
 * preview. Any other kind reads a permission result map and requests the device location once fine
 * location is granted.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import databinding.BillRePrintBinding;

import com.syvoria.upcl.smartbilling.utility.LocationUtils;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final BillRePrintFragment owner;

    public ActivityResultHandler(BillRePrintFragment billRePrintFragment, int i) {
        this.kind = i;
        this.owner = billRePrintFragment;
    }

    @Override  // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        int kind = this.kind;
        BillRePrintFragment billRePrintFragment = this.owner;
        switch(kind) {
            case 0: {
                ActivityResult result = (ActivityResult)value;
                int i = BillRePrintFragment.BILL_DETAIL_REQUEST_CODE;
                // -1 is RESULT_OK. A cancelled or failed capture leaves the previous bitmap and
                // preview untouched.
                if(result.getResultCode() == -1) {
                    Intent data = result.getData();
                    BaseBundle extras;
                    Object extra;
                    if(data != null && (extras = data.getExtras()) != null) {
                        extra = extras.get("data");
                    } else {
                        extra = null;
                    }
                    Bitmap captured;
                    // A missing intent, missing extras or a non-bitmap "data" extra all yield
                    // null, which then clears the preview image.
                    if(extra instanceof Bitmap) {
                        captured = (Bitmap)extra;
                    } else {
                        captured = null;
                    }
                    billRePrintFragment.capturedBitmap = captured;
                    // Overwrites the raw bitmap with a filtered 200x200 copy, so only the scaled
                    // image stays on the fragment.
                    billRePrintFragment.capturedBitmap = captured != null ? Bitmap.createScaledBitmap(captured, 200, 200, true) : null;
                    BillRePrintBinding binding = billRePrintFragment.getBinding();
                    binding.imagePreview.setImageBitmap(billRePrintFragment.capturedBitmap);
                }
                return;
            }
            default: {
                Map permissions = (Map)value;
                int i1 = BillRePrintFragment.BILL_DETAIL_REQUEST_CODE;
                // Only an explicit true counts. A denied or missing entry compares unequal, and no
                // location is requested.
                if(Intrinsics.areEqual(permissions.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE)) {
                    LocationUtils.INSTANCE.getLocation(billRePrintFragment.requireContext(), new BillingLocationCallback(billRePrintFragment, 0));
                }
                return;
            }
        }
    }
}
