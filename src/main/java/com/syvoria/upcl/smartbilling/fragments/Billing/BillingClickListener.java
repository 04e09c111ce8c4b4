package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.g0_2;

/**
 * kind 0 starts a reprint; any other kind launches the camera.
 */
public final class BillingClickListener implements View.OnClickListener {
    public final int kind;
    public final BillRePrintFragment owner;

    public BillingClickListener(BillRePrintFragment billRePrintFragment, int i) {
        this.kind = i;
        this.owner = billRePrintFragment;
    }


    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BillRePrintFragment billRePrintFragment = this.owner;
        switch(kind) {
            case 0: {
                int i = BillRePrintFragment.BILL_DETAIL_REQUEST_CODE;
                SecurePreferences preferences = SecurePreferences.INSTANCE;
                // Re-read on every click so the print uses the currently saved printer.
                billRePrintFragment.btAddress = preferences.getStringShared("BtAddress", null);
                // The POS device prints without a paired Bluetooth printer
                if(!Intrinsics.areEqual(billRePrintFragment.selectedPrinterType, "Amigos_POS")) {
                    String savedAddress = preferences.getStringShared("BtAddress", null);
                    boolean bluetoothEnabled = BluetoothUtils.INSTANCE.isBluetoothEnabled();
                    // Bluetooth is checked before the address. In both failure cases the print is
                    // not started.
                    if(!bluetoothEnabled) {
                        Toast.makeText(billRePrintFragment.requireContext(), "Please Enable Bluetooth.", 0).show();
                        return;
                    }
                    // A missing or empty address opens the printer picker instead of printing.
                    if(savedAddress == null || savedAddress.length() == 0) {
                        billRePrintFragment.selectPrinter();
                        return;
                    }
                }
                // Reached only for the POS device, or with Bluetooth on and a saved address.
                o6_2.f(androidx.camera.core.d_2.c(billRePrintFragment), g0_2.b, null,
                        new BillRePrintFragment$onCreateView$2$1(billRePrintFragment, null), 2);
                return;
            }
            default: {
                int i1 = BillRePrintFragment.BILL_DETAIL_REQUEST_CODE;
                // No output URI is set, so the camera returns only a thumbnail in the "data"
                // extra.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                billRePrintFragment.fragmentManagerRef.a(intent);
                return;
            }
        }
    }
}
