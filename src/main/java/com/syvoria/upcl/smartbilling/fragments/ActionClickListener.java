/*
 * Handles three click actions for the settings and sync screens, picked by the kind passed in.
 * Kind 0 opens a Bluetooth printer chooser, kind 1 opens the settings page, and any other kind
 * starts a background image upload. The owner is cast to SettingsFragment for kinds 0 and 1 and to
 * SyncFragment otherwise. Pairing a kind with the wrong fragment therefore fails with a
 * ClassCastException on the first click.
 */
package com.syvoria.upcl.smartbilling.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO;
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper;
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils;
import com.syvoria.upcl.smartbilling.utility.RoomDB;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import pages.SettingsPageFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    public ActionClickListener(Fragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }


    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment owner = this.owner;
        switch(kind) {
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment)owner;
                int i = SettingsFragment.REQUEST_CODE;
                // When Bluetooth is off, only a short toast is shown. The printer list dialog
                // opens only when Bluetooth is enabled.
                if(!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
                    Toast.makeText(settingsFragment.requireContext(), "Please Enable Bluetooth.", 0).show();
                } else {
                    new BluetoothPrinterHelper(settingsFragment.requireContext()).showPrinterListDialog();
                }
                return;
            }
            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment)owner;
                int i1 = SettingsFragment.REQUEST_CODE;
                FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Swaps the container's content for the settings page and records the step on the
                // back stack, so Back returns to this fragment.
                transaction.replace(R.id.frag_container, new SettingsPageFragment());
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            default: {
                SyncFragment syncFragment = (SyncFragment)owner;
                int i2 = SyncFragment.DEFAULT_STATE;
                Context context = syncFragment.requireContext();
                // The DAO is fetched here, before the coroutine starts, and handed to the upload
                // together with the fragment.
                Bill_DAO billDao = RoomDB.Companion.myroomDb(context).userDao();
                // Runs on the IO dispatcher in a new scope that is not tied to the fragment's
                // lifecycle, so leaving the screen does not cancel the upload.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> UploadImageIfOnlineKt.uploadImageIfOnline(syncFragment, billDao, continuation));
                return;
            }
        }
    }
}
