/*
 * Builds the app's dialogs with AlertDialog.Builder: a loading dialog made in code from a spinner
 * beside a message, a plain alert with one OK button, and a session alert whose OK also pops the
 * fragment back stack. Only the loading dialog is kept in the static field, so hideLoading closes
 * it but never either alert. The field is never cleared, so after hideLoading getDialog still
 * returns the closed dialog.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.CancelDialogListener;

/**
 * Holds one progress dialog shared by all callers. A new setProgressDialog call dismisses the
 * earlier one before replacing the reference.
 */
public final class Alerts {

    public final static Alerts INSTANCE = new Alerts();
    /**
     * Static, so the instance accessors and the static methods share one reference; setDialog
     * replaces it without dismissing the dialog it held.
     */
    private static AlertDialog dialog;

    private Alerts() {
    }

    /**
     * Has the shape of DialogInterface.OnClickListener.onClick, so it can be passed as a method
     * reference for a button.
     */
    public static void onAlertOk(DialogInterface dialog, int which) {
        handleAlertOk(dialog, which);
    }

    private static void handleAlertOk(DialogInterface dialog, int which) {
        // The OK button only closes the dialog.
    }

    public final AlertDialog getDialog() {
        return dialog;
    }

    public static void hideLoading() {
        // Any exception from dismiss is swallowed, so a failed dismissal never reaches the caller.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        catch (Exception ex) {

        }
    }

    public final void setDialog(AlertDialog dialog) {
        Alerts.dialog = dialog;
    }

    public static void setProgressDialog(Context context, boolean backPressedKeyEnable, String loadingMsg) {
        hideLoading();
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(30, 30, 30, 30);
        ll.setGravity(Gravity.CENTER);
        // -2 is LayoutParams.WRAP_CONTENT; this one params object is given to both the row and the
        // spinner.
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(-2, -2);
        llParam.gravity = Gravity.CENTER;
        ll.setLayoutParams(llParam);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Padding is in pixels, not dp, so the 30-pixel gap between spinner and text looks
        // narrower on denser screens.
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(llParam);
        LinearLayout.LayoutParams llParam2 = new LinearLayout.LayoutParams(-2, -2);
        llParam2.gravity = Gravity.CENTER;
        TextView tvText = new TextView(context);
        tvText.setText(loadingMsg);
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20.0f);
        tvText.setLayoutParams(llParam2);
        ll.addView(progressBar);
        ll.addView(tvText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable, so the back key can close the loading dialog without hideLoading.
        builder.setCancelable(true);
        builder.setView(ll);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            // Width and height -2 (WRAP_CONTENT) shrink the window to the spinner-and-text row.
            // They are applied after show(), over a copy of the shown window's current attributes.
            layoutParams.width = -2;
            layoutParams.height = -2;
            if (dialog != null) {
                Window window3 = dialog.getWindow();
                if (window3 != null) {
                    window3.setAttributes(layoutParams);
                }
            }
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so the dialog window takes no
            // touch events and they pass to the window behind.
            window.setFlags(16, 16);
        }
    }

    public static void showAlertMessage(String str, Context context) {
        // Not stored in the shared field, so hideLoading does not close this alert.
        new AlertDialog.Builder(context).setMessage(str).setCancelable(true).setTitle("Alert..!!").setPositiveButton("OK", new CancelDialogListener(19)).show();
    }

    public static void showSessionInvalidMessage(String str, Context context, androidx.fragment.app.FragmentManager fragmentManager) {
        // Not cancelable, so only OK closes it; the lambda dismisses the dialog, then pops the top
        // entry of the given FragmentManager's back stack.
        new AlertDialog.Builder(context).setMessage(str).setCancelable(false).setTitle("Session Invalid").setPositiveButton("OK", (d, which) -> {
            d.dismiss();
            fragmentManager.popBackStack();
        }).show();
    }
}
