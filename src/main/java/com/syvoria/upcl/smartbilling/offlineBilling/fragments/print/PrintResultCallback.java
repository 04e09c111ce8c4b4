/*
 * Handles two kinds of activity result for the offline bill print screen, chosen by the type given
 * at construction. Type 0 takes the camera permission answer and, when it is granted, opens the
 * camera through the fragment's resultLauncher. Any other type takes a camera result and stores
 * the photo in logoBitmap, the field the print button checks when the image checkbox is ticked. It
 * also shows the photo in meterImage.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.ui.billprint.BillPrintOfflineBinding;

public final class PrintResultCallback implements ActivityResultCallback {
    public final int type;
    public final OfflineBillPrintFragment fragment;

    public PrintResultCallback(OfflineBillPrintFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        OfflineBillPrintFragment printFragment = this.fragment;
        // type 0 handles the camera permission result, any other type the captured photo
        switch (this.type) {
            case 0:
                // Type 0 expects a Boolean result, as a permission request returns.
                boolean booleanValue = ((Boolean) output).booleanValue();
                int requestCode = OfflineBillPrintFragment.PRINT_REQUEST_CODE;
                if (booleanValue) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // A granted permission goes straight to the camera with the same intent the
                    // camera button uses, so the user does not tap again.
                    printFragment.resultLauncher.launch(intent);
                    return;
                }
                Toast.makeText(printFragment.requireContext(), "Camera permission denied", Toast.LENGTH_SHORT).show();
                return;
            default:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) output;
                int requestCode2 = OfflineBillPrintFragment.PRINT_REQUEST_CODE;
                // -1 is Activity.RESULT_OK. A cancelled capture returns without touching
                // logoBitmap, so an earlier photo stays in place.
                if (result.getResultCode() == -1) {
                    Intent resultData = result.getData();
                    BaseBundle extras;
                    Object photo = null;
                    if (resultData != null && (extras = resultData.getExtras()) != null) {
                        photo = extras.get("data");
                    }
                    // A missing intent, missing extras or a non-Bitmap "data" value sets
                    // logoBitmap to null and clears meterImage. The print button's image gate will
                    // then ask for a photo again.
                    printFragment.logoBitmap = photo instanceof Bitmap ? (Bitmap) photo : null;
                    BillPrintOfflineBinding billPrintOfflineBinding = printFragment.getBinding();
                    billPrintOfflineBinding.meterImage.setImageBitmap(printFragment.logoBitmap);
                    return;
                }
                return;
        }
    }
}
