/*
 * Handles two activity results for BillPreviewFragment, chosen by switch_condition. Condition 0
 * receives the camera permission answer and, if it is granted, launches the image capture intent
 * through owner.fragmentManager. Any other value receives the capture result, stores the returned
 * bitmap in logoBitmap2 and shows it in the preview.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.billprint.CameraBinding;

public final class CameraResultCallback implements ActivityResultCallback {
    public final int switch_condition;
    public final BillPreviewFragment owner;

    public CameraResultCallback(BillPreviewFragment owner, int switch_condition) {
        this.switch_condition = switch_condition;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.switch_condition) {
            case 0:
                boolean isGranted = (Boolean) obj;
                if (isGranted) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    this.owner.fragmentManager.launch(intent);
                    return;
                }
                // 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(this.owner.requireContext(), "Camera permission denied", 0).show();
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                BillPreviewFragment billPreviewFragment = this.owner;
                // -1 is Activity.RESULT_OK; a cancelled capture leaves logoBitmap2 and the preview
                // unchanged.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Bundle extras = data != null ? data.getExtras() : null;
                    Object obj2 = extras != null ? extras.get("data") : null;

                    // A missing "data" extra, or one that is not a Bitmap, stores null, which also
                    // clears the preview image.
                    billPreviewFragment.logoBitmap2 = obj2 instanceof Bitmap ? (Bitmap) obj2 : null;
                    CameraBinding cameraBinding = billPreviewFragment.binding;
                    cameraBinding.imagePreview.setImageBitmap(billPreviewFragment.logoBitmap2);
                    return;
                }
                return;
        }
    }
}
