package com.syvoria.upcl.smartbilling.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.syvoria.upcl.smartbilling.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that manages a simple progress dialog.
 * Provides methods to show (with optional cancellation) and hide the dialog.
 */
public final class ProgressDialogUtil {

    /**
     * The field below is static, so all callers share one dialog through this instance.
     */
    public static final ProgressDialogUtil INSTANCE = new ProgressDialogUtil();

    private ProgressDialogUtil() {}

    /**
     * Only the latest dialog is kept here. A second displayLoading dismisses the first before
     * replacing the reference.
     */
    private static Dialog dialog;

    public final Dialog getDialog() {
        return dialog;
    }

    public final void setDialog(Dialog dialog) {
        ProgressDialogUtil.dialog = dialog;
    }

    /**
     * Shows the progress dialog with a transparent background.
     * @param context Context requiring the dialog.
     * @param cancelOnTouchOutside Whether the dialog can be cancelled.
     */
    public final void displayLoading(Context context, boolean cancelOnTouchOutside) {
        Intrinsics.checkNotNull(context);
        hideLoading();
        dialog = new Dialog(context);
        // Must run before setContentView, because Android rejects feature requests after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialog = ProgressDialogUtil.dialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setContentView(R.layout.main_progress_dialog);
        Dialog dialog2 = ProgressDialogUtil.dialog;
        Intrinsics.checkNotNull(dialog2);
        Window dialogWindow = dialog2.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        // A transparent background so the main_progress_dialog layout alone decides what is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialog dialog3 = ProgressDialogUtil.dialog;
        Intrinsics.checkNotNull(dialog3);
        // Passing false stops the back key from cancelling the dialog.
        dialog3.setCancelable(cancelOnTouchOutside);
        // A failing show(), for example on a context whose window has gone, is ignored.
        try {
            Dialog dialog4 = ProgressDialogUtil.dialog;
            Intrinsics.checkNotNull(dialog4);
            dialog4.show();
        } catch (Exception ignored) {}
    }

    /**
     * Dismisses the dialog if one exists.
     */
    public final void hideLoading() {
        // Dismiss errors are ignored, and the reference is not cleared after dismissal.
        try {
            Dialog dialog = ProgressDialogUtil.dialog;
            if (dialog != null) {
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
            }
        } catch (Exception ignored) {}
    }
}
