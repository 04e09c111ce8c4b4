/*
 * Runs one of two jobs on whatever thread executes it, chosen by the kind number given at
 * construction. Kind 5 decodes two photo files at reduced size and passes each through the
 * fragment's prepareBitmap and then rotateBitmapByExif. It stacks the two photos vertically with
 * labels and a text stamp, writes the result to a new WEBP file, stores the bitmap on the fragment
 * and posts a CombinedImageReadyTask to the main looper. Kind 6 forwards its three values to
 * handlePhotoSaved. Each intermediate bitmap is recycled once the next stage exists, and any
 * bitmap still held when a step throws is recycled in the catch block.
 */
package androidx.camera.camera2.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.syvoria.upcl.smartbilling.offlineBilling.fragments.CombinedImageReadyTask;
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.HandlePhotoSavedKt;
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineBillingFragmentNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

/**
 * The offline billing screen's own cases of the merged runnable i_2 (5: stack the READING and MD
 * photos into one stamped image; 6: hand a saved photo to the screen), under the name its callers
 * use.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the job in run(); any value other than 5 or 6 makes run() throw
     * IllegalArgumentException.
     */
    public final int c;
    public final Object e;
    public final Object u;
    public final Object v;

    /**
     * Arguments are stored untyped and cast in run(), so their order must match the kind: for 5 it
     * is (first photo File, second photo File, fragment), and for 6 it is (fragment, String,
     * File). A wrong type only shows up as a ClassCastException when run() executes.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind) {
        c = kind;
        e = first;
        u = second;
        v = third;
    }

    @Override
    public final void run() {
        switch (c) {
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
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Sample size 2 halves each side, so a 4000×3000 photo decodes as
                        // 2000×1500, a quarter of the pixels; RGB_565 also uses two bytes per
                        // pixel instead of four.
                        options.inSampleSize = 2;
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        firstDecoded = BitmapFactory.decodeFile(firstFile.getAbsolutePath(), options);
                        secondDecoded = BitmapFactory.decodeFile(secondFile.getAbsolutePath(), options);
                        // decodeFile returns null for a missing or undecodable file; the job then
                        // stops silently after freeing whichever decode succeeded, so nothing is
                        // saved or posted.
                        if (firstDecoded == null || secondDecoded == null) {
                            if (firstDecoded != null) {
                                firstDecoded.recycle();
                            }
                            if (secondDecoded != null) {
                                secondDecoded.recycle();
                            }
                            return;
                        }
                        firstPrepared = fragment.prepareBitmap(firstDecoded);
                        secondPrepared = fragment.prepareBitmap(secondDecoded);
                        firstDecoded.recycle();
                        secondDecoded.recycle();
                        // Nulling each reference right after recycling it keeps the loop in the
                        // outer catch block from recycling the same bitmap twice.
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
                        // The canvas is as wide as the wider photo and as tall as both together: a
                        // 1000×750 photo above an 800×600 one gives 1000×1350, with a blank strip
                        // to the right of the narrower photo.
                        int height = firstRotated.getHeight() + secondRotated.getHeight();
                        combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(combined);
                        Paint labelPaint = new Paint();
                        labelPaint.setColor(-65536);
                        labelPaint.setTextSize(18.0F);
                        labelPaint.setAntiAlias(true);
                        Paint stampPaint = new Paint();
                        stampPaint.setColor(-65536);
                        stampPaint.setTextSize(16.0F);
                        stampPaint.setAntiAlias(true);
                        canvas.drawBitmap(firstRotated, 0.0F, 0.0F, null);
                        canvas.drawText("READING", 10.0F, 50.0F, labelPaint);
                        // The second photo starts where the first one ends, so its label sits 50
                        // px below that edge; with a 750 px first photo, "MD" is drawn at y = 800.
                        canvas.drawBitmap(secondRotated, 0.0F, firstRotated.getHeight(), null);
                        canvas.drawText("MD", 10.0F, firstRotated.getHeight() + 50.0F, labelPaint);
                        Locale locale = Locale.getDefault();
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                                .format(new Date());
                        // The baseline sits 20 px above the bottom edge, for example y = 1330 on a
                        // 1350 px canvas, so the stamp is drawn over the lower photo.
                        canvas.drawText(fragment.imageLabel + " " + timestamp, 20.0F, height - 20.0F, stampPaint);
                        firstRotated.recycle();
                        secondRotated.recycle();
                        firstRotated = null;
                        secondRotated = null;

                        // The output name comes from the fragment's imageLabel, and the file
                        // reference is stored on the fragment before writing, so it stays set even
                        // if the write then fails.
                        fragment.combinedImageFile = fragment.createImageFile(fragment.imageLabel);
                        try {
                            FileOutputStream stream = new FileOutputStream(fragment.combinedImageFile);
                            // The stream is closed whether compress succeeds or throws;
                            // closeFinally receives the original throwable, so a failing close
                            // does not hide it.
                            try {
                                combined.compress(Bitmap.CompressFormat.WEBP, 70, stream);
                            } catch (Throwable throwable) {
                                CloseableKt.closeFinally(stream, throwable);
                                throw throwable;
                            }
                            CloseableKt.closeFinally(stream, null);
                        } catch (IOException ioException) {
                            ioException.getMessage();
                            throw ioException;
                        }
                        // From here the fragment holds the combined bitmap, and the posted task
                        // runs later on the main thread, after this job has moved on.
                        fragment.combinedBitmap = combined;
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new CombinedImageReadyTask(fragment));

                        // Delete files of the same names from the image directory.
                        try {
                            // Only files in getImageDir() named like cropFile and thumbnailFile
                            // are looked up; a null field skips its lookup, and any failure here
                            // is swallowed so it cannot affect the image already saved.
                            File firstImage = fragment.cropFile;
                            if (firstImage != null) {
                                String name = firstImage.getName();
                                File cached = new File(fragment.getImageDir(), name);
                                if (cached.exists()) {
                                    cached.delete();
                                }
                            }
                            File secondImage = fragment.thumbnailFile;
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
                        for (Bitmap bitmap : (List<Bitmap>) CollectionsKt.listOf(new Bitmap[]{firstDecoded, secondDecoded,
                                firstPrepared, secondPrepared, firstRotated, secondRotated, combined})) {
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                        }
                    }
                    return;
                }
            case 6:
                // All the work for this kind happens inside handlePhotoSaved, on the thread that
                // runs this task.
                HandlePhotoSavedKt.handlePhotoSaved((OfflineBillingFragmentNew) this.e,
                        (String) this.u, (File) this.v);
                return;
            default:
                throw new IllegalArgumentException("kind " + c);
        }
    }
}
