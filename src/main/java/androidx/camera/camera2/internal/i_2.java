package androidx.camera.camera2.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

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
    public final int c;
    public final Object e;
    public final Object u;
    public final Object v;

    /**
     * Stores first in e, second in u and third in v; kind picks the case in run() and decides what
     * types those three must have.
     */
    public i_2(Object first, Object second, Object third, int kind) {
        c = kind;
        e = first;
        u = second;
        v = third;
    }

    @Override
    public final void run() {
        int kind = c;
        // Each case casts e, u and v to the types it expects, so a kind that doesn't match the
        // stored values fails with ClassCastException.
        switch (kind) {
            case 0:
                {
                    o control = (o) this.e;
                    Executor executor = (Executor) this.u;
                    androidx.camera.core.impl.f_2 callback = (androidx.camera.core.impl.f_2) this.v;
                    // The callback goes into both the set and the executor map, so every
                    // registered callback has an executor to run on.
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
                    // A null old observer means nothing is registered yet; otherwise it is removed
                    // first, so the two are never attached together.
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
                    // This is outside the try, so a null loader throws here and the callback is
                    // never told.
                    loader.getClass();
                    try {
                        androidx.emoji2.text.g config = com.google.android.gms.internal.mlkit_vision_barcode.d1_2.a(loader.a_2);
                        // A null config reaches the catch below, so the callback gets this
                        // exception and the executor is shut down.
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.u_2 metadataLoader = (androidx.emoji2.text.u_2) config.a;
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
            case 5:
                {
                    File firstFile = (File) this.e;
                    File secondFile = (File) this.u;
                    OfflineBillingFragmentNew fragment = (OfflineBillingFragmentNew) this.v;
                    // Bitmaps still held when something fails, so they can be recycled.
                    Bitmap firstDecoded = null;
                    Bitmap secondDecoded = null;
                    Bitmap firstPrepared = null;
                    Bitmap secondPrepared = null;
                    Bitmap firstRotated = null;
                    Bitmap secondRotated = null;
                    Bitmap combined = null;
                    try {
                        // Decoding at half width and height in RGB_565 (2 bytes per pixel) keeps
                        // memory low. For example, a 4000x3000 photo decodes to 2000x1500, about 6
                        // MB.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        firstDecoded = BitmapFactory.decodeFile(firstFile.getAbsolutePath(), options);
                        secondDecoded = BitmapFactory.decodeFile(secondFile.getAbsolutePath(), options);
                        // If either file can't be decoded, nothing is saved and no task is posted.
                        if (firstDecoded == null || secondDecoded == null) {
                            return;
                        }
                        firstPrepared = fragment.prepareBitmap(firstDecoded);
                        secondPrepared = fragment.prepareBitmap(secondDecoded);
                        // Each source is recycled as soon as its successor exists. The variable is
                        // set to null so the catch below doesn't recycle it a second time.
                        firstDecoded.recycle();
                        secondDecoded.recycle();
                        firstDecoded = null;
                        secondDecoded = null;
                        firstRotated = OfflineBillingFragmentNew.rotateBitmapByExif(firstPrepared, firstFile.getAbsolutePath());
                        secondRotated = OfflineBillingFragmentNew.rotateBitmapByExif(secondPrepared, secondFile.getAbsolutePath());
                        firstPrepared.recycle();
                        secondPrepared.recycle();
                        firstPrepared = null;
                        secondPrepared = null;

                        // Stack both photos, label them and stamp the bottom with the label and time.
                        int width = Math.max(firstRotated.getWidth(), secondRotated.getWidth());
                        int height = firstRotated.getHeight() + secondRotated.getHeight();
                        // ARGB_8888 takes 4 bytes per pixel, so 1000x1950 needs about 7.8 MB.
                        combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(combined);
                        Paint labelPaint = new Paint();
                        // -65536 is 0xFFFF0000, which is opaque red.
                        labelPaint.setColor(-65536);
                        labelPaint.setTextSize(18.0F);
                        labelPaint.setAntiAlias(true);
                        Paint stampPaint = new Paint();
                        stampPaint.setColor(-65536);
                        stampPaint.setTextSize(16.0F);
                        stampPaint.setAntiAlias(true);
                        canvas.drawBitmap(firstRotated, 0.0F, 0.0F, null);
                        // Text y values are baselines, so each label sits 50 px below the top of
                        // its photo.
                        canvas.drawText("READING", 10.0F, 50.0F, labelPaint);
                        // The second photo starts exactly where the first one ends.
                        canvas.drawBitmap(secondRotated, 0.0F, firstRotated.getHeight(), null);
                        canvas.drawText("MD", 10.0F, firstRotated.getHeight() + 50.0F, labelPaint);
                        Locale locale = Locale.getDefault();
                        // Formatting with the default locale means the digits follow the device
                        // locale.
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                                .format(new Date());
                        // The stamp's baseline is 20 px above the bottom edge, so it is drawn over
                        // the second photo.
                        canvas.drawText(fragment.imageLabel + " " + timestamp, 20.0F, height - 20.0F, stampPaint);
                        // combined is not recycled, because it is handed to the fragment below.
                        firstRotated.recycle();
                        secondRotated.recycle();
                        firstRotated = null;
                        secondRotated = null;

                        // If this throws, the outer catch recycles combined and nothing is posted.
                        fragment.combinedImageFile = fragment.createImageFile(fragment.imageLabel);
                        try {
                            FileOutputStream stream = new FileOutputStream(fragment.combinedImageFile);
                            try {
                                combined.compress(Bitmap.CompressFormat.WEBP, 70, stream);
                            } catch (Throwable throwable) {
                                kotlin.io.CloseableKt.closeFinally(stream, throwable);
                                throw throwable;
                            }
                            kotlin.io.CloseableKt.closeFinally(stream, null);
                        } catch (IOException ioException) {
                            ioException.getMessage();
                            return;
                        }
                        // Assigned before the post, so the main-thread task sees the new bitmap.
                        fragment.combinedBitmap = combined;
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new CombinedImageReadyTask(fragment));

                        // Delete files of the same names from the image directory.
                        try {
                            File firstImage = fragment.firstImageFile;
                            if (firstImage != null) {
                                String name = firstImage.getName();
                                // Only the name is reused: this deletes a file of that name in
                                // getImageDir(), wherever the photo itself lives.
                                File cached = new File(fragment.getImageDir(), name);
                                if (cached.exists()) {
                                    cached.delete();
                                }
                            }
                            File secondImage = fragment.secondImageFile;
                            if (secondImage != null) {
                                String name = secondImage.getName();
                                File cached = new File(fragment.getImageDir(), name);
                                if (cached.exists()) {
                                    cached.delete();
                                }
                            }
                        } catch (Exception cleanupException) {
                            cleanupException.getMessage();
                        }
                    } catch (Exception exception) {
                        exception.getMessage();
                        for (Bitmap bitmap : java.util.Arrays.asList(new Bitmap[]{firstDecoded, secondDecoded,
                                firstPrepared, secondPrepared, firstRotated, secondRotated, combined})) {
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                        }
                    }
                    return;
                }
            case 6:
                CapturedPhotoSaver.saveCapturedPhoto((OfflineBillingFragmentNew) this.e,
                        (String) this.u, (File) this.v);
                return;
            case 7:
                {
                    retrofit2.g holder = (retrofit2.g) this.e;
                    retrofit2.f_2 callback = (retrofit2.f_2) this.u;
                    retrofit2.o0_2 response = (retrofit2.o0_2) this.v;
                    retrofit2.l_2 call = (retrofit2.l_2) holder.c;
                    // When call.e.w0() holds, the callback gets an IOException("Canceled") instead
                    // of the response.
                    if (call.e.w0()) {
                        callback.onFailure(call, new IOException("Canceled"));
                    } else {
                        callback.onResponse(call, response);
                    }
                    return;
                }
            // Every kind other than 0 to 7 lands here and reports the stored Throwable.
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
