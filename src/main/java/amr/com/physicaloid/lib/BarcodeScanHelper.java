/*
 * Lazily creates a scanner from the context under a shared lock, then registers a new callback
 * with it only when its h() check returns true, reporting that outcome to the caller.
 */
package amr.com.physicaloid.lib;

import android.content.Context;

import usb.PrintCallback;

import com.google.android.gms.internal.mlkit_vision_barcode.k1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l1_2;

public final class BarcodeScanHelper {

    public static final Object LOCK = new Object();
    public final Context context;
    public l1_2 scanner;

    public BarcodeScanHelper(Context context) {
        this.context = context;
    }

    public final boolean startScanning() {
        PrintCallback callback = new PrintCallback();
        // The lock is static, so the null check, creation and registration run as one step across
        // every helper instance.
        synchronized (LOCK) {
            if (scanner == null) {
                scanner = k1_2.a(context);
            }
            boolean isAvailable = scanner.h();
            if (isAvailable) {
                scanner.i(callback);
                return true;
            }
            return false;
        }
    }
}
