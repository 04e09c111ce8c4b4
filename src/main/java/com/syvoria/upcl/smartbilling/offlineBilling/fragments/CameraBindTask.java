package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.util.Size;

import androidx.camera.core.impl.k0_2;
import androidx.camera.core.j1_2;

import java.util.concurrent.Future;

/**
 * Runs after the camera provider future completes. It attaches a preview to the fragment's view
 * and creates the image capture used for photos.
 */
public final class CameraBindTask implements Runnable {
    public final OfflineBillingFragmentNew fragment;
    public final p5.a cameraProviderFuture;

    public CameraBindTask(OfflineBillingFragmentNew offlineBillingFragmentNew, c0.c_2 future) {
        this.fragment = offlineBillingFragmentNew;
        this.cameraProviderFuture = future;
    }

    @Override
    public final void run() {
        try {
            String[] permissions = OfflineBillingFragmentNew.requiredPermissions;
            OfflineBillingFragmentNew fragment = this.fragment;
            Future future = this.cameraProviderFuture;
            // get() blocks until the provider is ready. Its checked exceptions leave through
            // sneakyThrow instead of being wrapped.
            fragment.cameraProvider = (androidx.camera.lifecycle.c_2) future.get();
            j1_2 preview = new x.a(1).a();
            b8.k_2 binding = fragment.binding;
            j6.b.d(binding);
            preview.y(binding.P.getSurfaceProvider());
            g7.c_2 builder = new g7.c_2(4);
            builder.J(new Size(320, 160));
            ((k0_2) builder.c).p(androidx.camera.core.impl.z_2.e, 1);
            fragment.imageCapture = builder.A();
            androidx.camera.core.p_2 cameraSelector = androidx.camera.core.p_2.c;
            // Exceptions in this block are swallowed, so the camera simply stays unbound. Only
            // failures before this point reach the caller.
            try {
                androidx.camera.lifecycle.c_2 provider = fragment.cameraProvider;
                // Both calls are skipped when the provider field is null.
                if (provider != null) {
                    provider.c();
                }
                androidx.camera.lifecycle.c_2 currentProvider = fragment.cameraProvider;
                if (currentProvider != null) {
                    currentProvider.a(fragment.n(), cameraSelector, preview, fragment.imageCapture);
                }
            } catch (Exception e) {
                // binding failures are ignored
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Future.get() unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the caught Throwable propagates as it is.
        throw (T) thrown;
    }
}
