/*
 * Receives the outcome of a CameraX file capture for one photo type and file, then moves to the
 * main thread. Errors become a long toast carrying the exception message, and a saved file is
 * passed to handlePhotoSaved inside a coroutine on the fragment's view lifecycle scope. Both paths
 * first check that the fragment is still attached, so a result that arrives after the fragment has
 * gone is dropped silently.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

/**
 * On success the saved file is handed to the main thread. On error the message is shown to the
 * user on the main thread.
 */
public final class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {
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
        // The view must be checked before getViewLifecycleOwner is called, because that call
        // throws when the fragment has no view.
        if (fragment.isAdded() && fragment.getView() != null && fragment.binding != null) {
            // Tying the coroutine to the view lifecycle cancels it if the view is destroyed before
            // handlePhotoSaved finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> {
                        HandlePhotoSavedKt.handlePhotoSaved(fragment, photoType, photoFile);
                        return Unit.INSTANCE;
                    });
        }
    }

    @Override
    public final void onError(ImageCaptureException imageCaptureException) {
        // The message is read on the callback's thread so only the string, not the exception, is
        // captured by the posted task.
        String message = imageCaptureException.getMessage();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded() && fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), "Photo could not be saved: " + message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults result) {
        // The output results are not read; the file given to the constructor is the one that gets
        // handled.
        new Handler(Looper.getMainLooper()).post(() -> handleSavedPhoto(fragment, photoType, photoFile));
    }
}
