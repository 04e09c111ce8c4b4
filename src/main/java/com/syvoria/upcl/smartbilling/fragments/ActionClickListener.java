package com.syvoria.upcl.smartbilling.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.x_2;

import com.google.android.gms.internal.mlkit_vision_barcode.l6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO;
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper;
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils;
import com.syvoria.upcl.smartbilling.utility.RoomDB;

import kotlinx.coroutines.g0_2;

import pages.SettingsPageFragment;

/**
 * kind decides how owner is cast: 0 and 1 expect SettingsFragment, others SyncFragment. A mismatch
 * throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final x_2 owner;

    public ActionClickListener(x_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }


    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        x_2 owner = this.owner;
        switch(kind) {
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment)owner;
                int i = SettingsFragment.REQUEST_CODE;
                // The printer list is built only when Bluetooth is on. Toast duration 0 is
                // Toast.LENGTH_SHORT.
                if(!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
                    Toast.makeText(settingsFragment.S(), "Please Enable Bluetooth.", 0).show();
                } else {
                    new BluetoothPrinterHelper(settingsFragment.S()).showPrinterListDialog();
                }
                return;
            }
            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment)owner;
                int i1 = SettingsFragment.REQUEST_CODE;
                q0_2 fragmentManager = settingsFragment.Z;
                // A fresh SettingsPageFragment is created on every click and targets
                // R.id.frag_container.
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                transaction.i(new SettingsPageFragment(), R.id.frag_container);
                transaction.c(null);
                transaction.f(false);
                return;
            }
            default: {
                SyncFragment syncFragment = (SyncFragment)owner;
                int i2 = SyncFragment.DEFAULT_STATE;
                Context context = syncFragment.S();
                // The DAO is fetched from the fragment's context on each click. It is passed to
                // the upload task together with the fragment.
                Bill_DAO billDao = RoomDB.Companion.myroomDb(context).userDao();
                o6_2.f(l6_2.b(g0_2.b), null, null, new SyncFragment$uploadImageIfOnline$1(billDao, syncFragment, null), 3);
                return;
            }
        }
    }
}
