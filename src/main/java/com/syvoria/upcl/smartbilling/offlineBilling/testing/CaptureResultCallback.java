/*
 * Handles two kinds of activity result for the bill print fragment, chosen by actionId. Action 0
 * receives a camera permission answer and, when it is granted, starts an image capture through the
 * fragment's result launcher. Any other action receives that capture's result, stores the returned
 * thumbnail as logoBitmap and shows it in meterImage. The object passed in must match the action,
 * a Boolean for 0 and an ActivityResult otherwise, or the cast throws ClassCastException.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.billprint.BillPrintOfflineBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureResultCallback implements ActivityResultCallback {
    public final int actionId;
    public final OfflineBillPrintFragmentTesting fragment;

    public CaptureResultCallback(OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting, int i) {
        this.actionId = i;
        this.fragment = offlineBillPrintFragmentTesting;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.actionId) {
            case 0:
                boolean granted = ((Boolean) obj).booleanValue();
                OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting = this.fragment;
                int defaultCode = OfflineBillPrintFragmentTesting.defaultCode;
                Intrinsics.checkNotNullParameter(offlineBillPrintFragmentTesting, "this$0");
                // A denial only shows a short toast; no capture is started and logoBitmap keeps
                // its previous value.
                if (granted) {
                    offlineBillPrintFragmentTesting.getResultLauncher().launch(new Intent("android.media.action.IMAGE_CAPTURE"));
                    return;
                } else {
                    Toast.makeText(offlineBillPrintFragmentTesting.requireContext(), "Camera permission denied", 0).show();
                    return;
                }
            default:
                ActivityResult result = (ActivityResult) obj;
                OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting2 = this.fragment;
                int defaultCode2 = OfflineBillPrintFragmentTesting.defaultCode;
                Intrinsics.checkNotNullParameter(offlineBillPrintFragmentTesting2, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled capture falls through and leaves
                // logoBitmap and the displayed image as they were.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    BaseBundle extras;
                    Object data;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        data = extras.get("data");
                    } else {
                        data = null;
                    }
                    // The capture intent is built with only its action and no output location, so
                    // the camera answers with a small Bitmap under the extra "data". A missing
                    // intent, missing extras or a value of another type stores null, which also
                    // clears meterImage.
                    offlineBillPrintFragmentTesting2.logoBitmap = data instanceof Bitmap ? (Bitmap) data : null;
                    BillPrintOfflineBinding billPrintOfflineBinding = offlineBillPrintFragmentTesting2.getBinding();
                    Intrinsics.checkNotNull(billPrintOfflineBinding);
                    billPrintOfflineBinding.meterImage.setImageBitmap(offlineBillPrintFragmentTesting2.logoBitmap);
                    return;
                }
                return;
        }
    }
}
