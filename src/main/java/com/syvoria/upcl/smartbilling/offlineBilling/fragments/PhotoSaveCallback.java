package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.w0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;

import java.io.File;

/**
 * On success the saved file is handed to the main thread. On error the message is read and the
 * error is otherwise dropped.
 */
public final class PhotoSaveCallback implements w0_2 {
    public final OfflineBillingFragmentNew fragment;
    public final String photoType;
    public final File photoFile;

    public PhotoSaveCallback(OfflineBillingFragmentNew offlineBillingFragmentNew, String str, File file) {
        this.fragment = offlineBillingFragmentNew;
        this.photoType = str;
        this.photoFile = file;
    }

    // Continues on the main thread after the photo has been saved.
    public static void handleSavedPhoto(OfflineBillingFragmentNew fragment, String photoType, File photoFile) {
        // All three conditions must hold. Otherwise the saved photo is left unprocessed and
        // nothing else happens.
        if (fragment.p() && fragment.t0 != null && fragment.binding != null) {
            o6_2.f(androidx.camera.core.d_2.c(fragment.n()), null, null,
                    new OfflineBillingFragmentNew$takePhoto$1$onImageSaved$1$1(fragment, photoType, photoFile, null), 3);
        }
    }

    @Override
    public final void a(ImageCaptureException imageCaptureException) {
        imageCaptureException.getMessage();
    }

    @Override
    public final void b(n7.c_2 result) {
        // Posts to the main looper so that the follow-up runs on the main thread, whichever thread
        // reports the save.
        new Handler(Looper.getMainLooper()).post(new androidx.camera.camera2.internal.i_2(fragment, photoType, photoFile, 6));
    }
}
