/*
 * Keeps at most one progress dialog on screen at a time, in three looks: a general loader on a
 * transparent background, and download and upload variants on white. Each takes caller-supplied
 * text and a cancel setting. Every display call first dismisses whatever is in the shared static
 * slot, then builds and shows a new Dialog for the given context. hideLoading dismisses the dialog
 * and empties the slot.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.syvoria.upcl.smartbilling.databinding.ProgressDialogCommonBinding;
import com.syvoria.upcl.smartbilling.databinding.ProgressDialogDownloadBinding;
import com.syvoria.upcl.smartbilling.databinding.ProgressDialogUploadBinding;

import java.util.Objects;

public final class ProgressDialog {

    public static final ProgressDialog INSTANCE = new ProgressDialog();

    private ProgressDialog() {
    }


    /**
     * This is the one shared dialog slot: each display method overwrites it and hideLoading clears
     * it. So a dialog made from another context is dismissed before the next one appears.
     */
    private static Dialog dialog;


    public static void displayLoading(Context context, boolean cancelable, String loadingText) {
        // Dismissing first keeps two progress dialogs from stacking. A null context then fails in
        // requireNonNull before any new dialog is made.
        hideLoading();
        Objects.requireNonNull(context);
        dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or Android throws an exception
        // because a feature was requested after content was added.
        Objects.requireNonNull(dialog).requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ProgressDialogCommonBinding binding = ProgressDialogCommonBinding.inflate(LayoutInflater.from(context));

        Objects.requireNonNull(dialog);
        dialog.setContentView(binding.getRoot());
        binding.tvLoaderText.setText(loadingText);

        Objects.requireNonNull(dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        try {
            // show() can throw, for example BadTokenException when the context's activity is
            // finishing. The exception is caught and logged, and the dialog stays in the slot for
            // hideLoading to clear.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayDownloading(Context context, boolean cancelable, String loadingText) {
        hideLoading();
        Objects.requireNonNull(context);
        dialog = new Dialog(context);
        Objects.requireNonNull(dialog).requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ProgressDialogDownloadBinding DOWNLODbinding = ProgressDialogDownloadBinding.inflate(LayoutInflater.from(context));

        Objects.requireNonNull(dialog);
        dialog.setContentView(DOWNLODbinding.getRoot());
        DOWNLODbinding.tvLoaderText.setText(loadingText);

        Objects.requireNonNull(dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setCancelable(cancelable);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayUploading(Context context, boolean cancelable, String loadingText) {
        hideLoading();
        Objects.requireNonNull(context);
        dialog = new Dialog(context);
        Objects.requireNonNull(dialog).requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ProgressDialogUploadBinding UPLOADbinding = ProgressDialogUploadBinding.inflate(LayoutInflater.from(context));
        Objects.requireNonNull(dialog);
        dialog.setContentView(UPLOADbinding.getRoot());
        UPLOADbinding.tvLoaderText.setText(loadingText);
        Objects.requireNonNull(dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setCancelable(cancelable);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a dialog that is still showing gets dismissed, but the reference is cleared in every
     * case. So the next display call starts fresh and no old context is kept alive through the
     * static field.
     */
    public static void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }

}
