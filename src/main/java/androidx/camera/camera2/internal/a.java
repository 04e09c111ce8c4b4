/*
 * Static helpers that forward to platform calls: reading this app's recorded process exit reasons
 * with no pid or count limit, and setting an editor's initial surrounding text at offset 0.
 */
package androidx.camera.camera2.internal;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class a {
    public static List n(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void o(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.toString();
    }

    public static void r(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
