/*
 * Routes a click to one of six actions chosen by type, with first and second holding the objects
 * that action needs. Their expected classes depend on the type, and a mismatch fails with
 * ClassCastException at click time. Type 0 serves the refresh button of RefreshDataAdapter rows,
 * types 1, 2 and 4 leave the screen and dismiss a dialog, type 3 opens a logout confirmation, and
 * any other type asks LoginActivity to upload an image.
 */
package com.syvoria.upcl.smartbilling.download_data;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.syvoria.upcl.smartbilling.CancelDialogListener;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.Welcome;
import com.syvoria.upcl.smartbilling.fragments.AbnormalActivitiesFragment;
import com.syvoria.upcl.smartbilling.fragments.LogoutConfirmListener;
import com.syvoria.upcl.smartbilling.fragments.MeterDetailFragment;
import com.syvoria.upcl.smartbilling.fragments.SettingsFragment;
import com.syvoria.upcl.smartbilling.fragments.otherOptions.UpdateMobileNumberFragment;
import com.syvoria.upcl.smartbilling.login.LoginActivity;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: the int comes last, and first and second are only
     * cast when onClick runs.
     */
    public DialogClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                RefreshDataItem item = (RefreshDataItem) this.first;
                RefreshDataAdapter adapter = (RefreshDataAdapter) this.second;
                // A row marked isRefreshing ignores clicks, so a second tap during a refresh does
                // not call onItemClick again; the adapter also hides the button in that state.
                if (!item.isRefreshing) {
                    adapter.onItemClick.invoke(item);
                }
                return;
            }
            case 1: {
                AbnormalActivitiesFragment fragment = (AbnormalActivitiesFragment) this.first;
                AlertDialog dialog = (AlertDialog) this.second;
                // Back navigation runs before the dialog is dismissed here and in type 2, while
                // type 4 dismisses first.
                fragment.requireActivity().onBackPressed();
                dialog.dismiss();
                return;
            }
            case 2: {
                MeterDetailFragment fragment = (MeterDetailFragment) this.first;
                AlertDialog dialog = (AlertDialog) this.second;
                fragment.requireActivity().onBackPressed();
                dialog.dismiss();
                return;
            }
            case 3: {
                Welcome context = (Welcome) this.first;
                SettingsFragment settingsFragment = (SettingsFragment) this.second;
                MaterialAlertDialogBuilder bVar = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
                bVar.setTitle("Logout");
                bVar.setMessage("Do you want to Logout?");
                // Ok hands the logout to LogoutConfirmListener with the settings fragment; nothing
                // in this branch logs out directly.
                bVar.setNegativeButton("Cancel", new CancelDialogListener(15));
                bVar.setPositiveButton("Ok", new LogoutConfirmListener(settingsFragment));
                bVar.show();
                return;
            }
            case 4: {
                AlertDialog dialog = (AlertDialog) this.first;
                UpdateMobileNumberFragment fragment = (UpdateMobileNumberFragment) this.second;
                dialog.dismiss();
                fragment.requireActivity().onBackPressed();
                return;
            }
            // Any type above 4, or below 0, lands here; second must be an androidx AlertDialog,
            // not the android.app one used by types 1, 2 and 4.
            default:
                ((LoginActivity) this.first).uploadMrImage((androidx.appcompat.app.AlertDialog) this.second);
                return;
        }
    }
}
