package com.syvoria.upcl.smartbilling.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.syvoria.upcl.smartbilling.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton to show a progress dialog while uploading data.
 */
public final class ProgressDialogUpload {

    /**
     * The single instance shares a static dialog field, so every caller works on the same dialog.
     */
    public static final ProgressDialogUpload INSTANCE = new ProgressDialogUpload();

    private ProgressDialogUpload() {}

    /**
     * Holds only the most recently created dialog. displayLoading dismisses an earlier one before
     * replacing it, so hideLoading reaches the only dialog that can still be showing.
     */
    private static Dialog dialog;

    public final Dialog getDialog() {
        return dialog;
    }

    public final void setDialog(Dialog dialog) {
        ProgressDialogUpload.dialog = dialog;
    }

    /**
     * Shows the upload progress dialog with a transparent background.
     * @param context The context requiring the dialog.
     * @param cancelOnTouchOutSide Whether the dialog can be cancelled.
     */
    public final void displayLoading(Context context, boolean cancelOnTouchOutSide) {
        Intrinsics.checkNotNull(context);
        hideLoading();
        dialog = new Dialog(context);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog dialog = ProgressDialogUpload.dialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setContentView(R.layout.main_progress_dialog_upload);
        Dialog dialog2 = ProgressDialogUpload.dialog;
        Intrinsics.checkNotNull(dialog2);
        Window dialogWindow = dialog2.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        // The transparent window background lets only the upload layout's own drawing show.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Dialog dialog3 = ProgressDialogUpload.dialog;
        Intrinsics.checkNotNull(dialog3);
        // False keeps the back key from cancelling the dialog.
        dialog3.setCancelable(cancelOnTouchOutSide);
        // show() can throw when the context's window is no longer valid. That exception is
        // swallowed and the dialog simply does not appear.
        try {
            Dialog dialog4 = ProgressDialogUpload.dialog;
            Intrinsics.checkNotNull(dialog4);
            dialog4.show();
        } catch (Exception ignored) {}
    }

    /**
     * Dismisses the progress dialog if one exists.
     */
    public final void hideLoading() {
        // Errors while dismissing are swallowed, and the field still holds the dismissed dialog
        // afterwards.
        try {
            Dialog dialog = ProgressDialogUpload.dialog;
            if (dialog != null) {
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
            }
        } catch (Exception ignored) {}
    }
}
