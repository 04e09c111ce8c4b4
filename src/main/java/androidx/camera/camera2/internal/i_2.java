/*
 * Runnable that stores three objects with a kind code; run() casts them to the types that kind
 * needs and does one short job with them. Kind 0 registers a callback with its executor, 1 passes
 * a capture session and surface to a compat helper, 2 swaps an observer, 3 loads an emoji font
 * configuration, and 7 or any unmatched kind delivers a Retrofit response or failure.
 */
package androidx.camera.camera2.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.gms.internal.mlkit_vision_barcode.k7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l6_2;
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.CapturedPhotoSaver;
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.CombinedImageReadyTask;
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineBillingFragmentNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/** Runs one of several small tasks, chosen by {@code c}, on the three stored values. */
public final class i_2 implements Runnable {
    /**
     * Only run() reads this, and it decides how e, u and v are cast, so a kind paired with objects
     * of other types fails with ClassCastException when run.
     */
    public final int c;
    public final Object e;
    public final Object u;
    public final Object v;

    public i_2(Object first, Object second, Object third, int kind) {
        c = kind;
        e = first;
        u = second;
        v = third;
    }

    @Override
    public final void run() {
        int kind = c;
        switch (kind) {
            case 0:
                {
                    o control = (o) this.e;
                    Executor executor = (Executor) this.u;
                    androidx.camera.core.impl.f_2 callback = (androidx.camera.core.impl.f_2) this.v;
                    // The callback goes into set b and map c under the same key, so each
                    // registered callback has an executor to look up; registering it again leaves
                    // the set unchanged and replaces its executor.
                    m_2 callbacks = control.j0;
                    ((Set) callbacks.b).add(callback);
                    ((Map) callbacks.c).put(callback, executor);
                    return;
                }
            case 1:
                {
                    androidx.camera.camera2.internal.compat.l_2 session = (androidx.camera.camera2.internal.compat.l_2) this.e;
                    CameraCaptureSession captureSession = (CameraCaptureSession) this.u;
                    Surface surface = (Surface) this.v;
                    androidx.camera.camera2.internal.compat.b.a(session.a, captureSession, surface);
                    return;
                }
            case 2:
                {
                    m7.a observable = (m7.a) this.e;
                    androidx.camera.core.impl.h0_2 oldObserver = (androidx.camera.core.impl.h0_2) this.u;
                    androidx.camera.core.impl.h0_2 newObserver = (androidx.camera.core.impl.h0_2) this.v;
                    // On a first registration the old observer is null and nothing is removed;
                    // otherwise it is detached first so old and new are not both attached.
                    if (oldObserver != null) {
                        ((androidx.lifecycle.m0_2) observable.e).removeObserver(oldObserver);
                    }
                    ((androidx.lifecycle.m0_2) observable.e).observeForever(newObserver);
                    return;
                }
            case 3:
                {
                    androidx.emoji2.text.n_2 loader = (androidx.emoji2.text.n_2) this.e;
                    com.google.android.gms.internal.mlkit_vision_barcode.c1_2 callback = (com.google.android.gms.internal.mlkit_vision_barcode.c1_2) this.u;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.v;
                    // A null loader throws NullPointerException here, before the try block, so
                    // that case never reaches callback.
                    loader.getClass();
                    try {
                        androidx.emoji2.text.g config = com.google.android.gms.internal.mlkit_vision_barcode.d1_2.a(loader.a_2);
                        // A missing configuration is raised as an exception so it reaches callback
                        // through the catch below like any other failure.
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.u_2 metadataLoader = (androidx.emoji2.text.u_2) config.a;
                        // The executor is stored while holding the metadata loader's lock d,
                        // before the load starts with an m_2 wrapping callback and executor.
                        synchronized (metadataLoader.d) {
                            metadataLoader.f = executor;
                        }
                        config.a.a(new androidx.emoji2.text.m_2(callback, executor));
                    } catch (Throwable throwable) {
                        callback.a(throwable);
                        executor.shutdown();
                    }
                    return;
                }
            case 4:
                throw null;
            case 7:
                {
                    retrofit2.g holder = (retrofit2.g) this.e;
                    retrofit2.f_2 callback = (retrofit2.f_2) this.u;
                    retrofit2.o0_2 response = (retrofit2.o0_2) this.v;
                    retrofit2.l_2 call = (retrofit2.l_2) holder.c;
                    // When call.e.w0() is true the response is not delivered; callback gets an
                    // IOException reading Canceled instead.
                    if (call.e.w0()) {
                        callback.onFailure(call, new IOException("Canceled"));
                    } else {
                        callback.onResponse(call, response);
                    }
                    return;
                }
            // Handles kinds 5, 6 and any other unmatched value by passing the stored Throwable to
            // onFailure with the call from holder.c.
            default:
                {
                    retrofit2.g holder = (retrofit2.g) this.e;
                    retrofit2.f_2 callback = (retrofit2.f_2) this.u;
                    Throwable failure = (Throwable) this.v;
                    callback.onFailure((retrofit2.l_2) holder.c, failure);
                    return;
                }
        }
    }
}
