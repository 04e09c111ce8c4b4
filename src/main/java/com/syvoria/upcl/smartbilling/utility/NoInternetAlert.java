/*
 * Shows a dialog built from the no-internet layout, which closes when its OK button is tapped.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.syvoria.upcl.smartbilling.databinding.NoInternetLayoutBinding;

public final class NoInternetAlert {
    public static final NoInternetAlert INSTANCE = new NoInternetAlert();

    private NoInternetAlert() {
    }

    public static void showFailedAlert(Context context) {
        final NoInternetLayoutBinding noInternetLayoutBinding =
                NoInternetLayoutBinding.inflate(LayoutInflater.from(context));
        // show() both creates and displays the dialog, and the reference it returns is what the
        // button listener later dismisses.
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(noInternetLayoutBinding.getRoot())
                .show();
        // The builder leaves the dialog cancelable, so the back key or an outside tap also closes
        // it, not just this button.
        noInternetLayoutBinding.okButton.setOnClickListener((view) -> dismissDialog(alertDialog, view));
    }

    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

}
