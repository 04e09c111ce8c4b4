/*
 * Gets the camera provider from the future, builds a preview use case drawn on the fragment's view
 * finder and a low-latency still-capture use case, and binds both to the back camera under the
 * fragment's view lifecycle. The provider and capture use case are stored in the fragment's
 * cameraProvider and imageCapture fields. The fragment's binding must already be set when this
 * runs, and get() blocks the running thread until the provider is ready.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.util.Log;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.ui.billprint.CaptureBinding;

import java.util.concurrent.Future;

public final class CameraBindTask implements Runnable {
    public final OfflineBillingFragmentNew fragment;
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    public CameraBindTask(OfflineBillingFragmentNew offlineBillingFragmentNew, ListenableFuture<ProcessCameraProvider> future) {
        this.fragment = offlineBillingFragmentNew;
        this.cameraProviderFuture = future;
    }

    @Override
    public final void run() {
        try {
            String[] permissions = OfflineBillingFragmentNew.cameraPermissions;
            OfflineBillingFragmentNew fragment = this.fragment;
            Future future = this.cameraProviderFuture;
            // get() waits for the provider; an ExecutionException or InterruptedException from it
            // is rethrown as-is through sneakyThrow rather than wrapped.
            fragment.cameraProvider = (ProcessCameraProvider) future.get();
            Preview preview = new Preview.Builder().build();
            CaptureBinding binding = fragment.binding;
            // A null binding throws NullPointerException here, before any use case is bound.
            java.util.Objects.requireNonNull(binding);
            preview.setSurfaceProvider(binding.getViewFinder().getSurfaceProvider());
            ImageCapture.Builder builder = new ImageCapture.Builder();
            // Only a target: CameraX may pick a nearby supported size rather than exactly 320x160.
            builder.setTargetResolution(new Size(320, 160));
            builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
            fragment.imageCapture = builder.build();
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            // Exceptions in this block are logged, and the camera stays unbound. Only
            // failures before this point reach the caller.
            try {
                androidx.camera.lifecycle.ProcessCameraProvider provider = fragment.cameraProvider;
                if (provider != null) {
                    // Unbinding first means a repeated run starts from no bound use cases before
                    // the new preview and capture are added.
                    provider.unbindAll();
                }
                androidx.camera.lifecycle.ProcessCameraProvider currentProvider = fragment.cameraProvider;
                if (currentProvider != null) {
                    // Binding to the view lifecycle owner lets CameraX close the camera when the
                    // fragment's view is destroyed.
                    currentProvider.bindToLifecycle(fragment.getViewLifecycleOwner(), cameraSelector, preview, fragment.imageCapture);
                }
            } catch (Exception e) {
                Log.e("CameraBindTask", "Camera use case binding failed", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Future.get() unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time; the RuntimeException return type
        // only lets the caller write throw.
        throw (T) thrown;
    }
}
