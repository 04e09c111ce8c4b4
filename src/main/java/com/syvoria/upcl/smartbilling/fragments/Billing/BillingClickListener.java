/*
 * Handles two buttons on the bill reprint screen. Kind 0 is print: it refreshes the fragment's
 * saved printer address, then checks Bluetooth and a saved address unless the POS printer type is
 * selected. It then runs the print work on the IO dispatcher. Any other kind launches the camera
 * through the fragment's launcher.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.syvoria.upcl.smartbilling.utility.BluetoothUtils;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
                // Stored on the fragment on every click, even for the POS type, so the print step
                // sees the latest saved address.
                billRePrintFragment.btAddress = preferences.getStringShared("BtAddress", null);
                // The POS device prints without a paired Bluetooth printer
                if(!Intrinsics.areEqual(billRePrintFragment.selectedPrinterType, "Amigos_POS")) {
                    String savedAddress = preferences.getStringShared("BtAddress", null);
                    boolean bluetoothEnabled = BluetoothUtils.INSTANCE.isBluetoothEnabled();
                    if(!bluetoothEnabled) {
                        Toast.makeText(billRePrintFragment.requireContext(), "Please Enable Bluetooth.", 0).show();
                        return;
                    }
                    // With Bluetooth on but no saved address (null or empty), the printer list is
                    // shown and nothing is printed on this click.
                    if(savedAddress == null || savedAddress.length() == 0) {
                        billRePrintFragment.showBluetoothPrinterList();
                        return;
                    }
                }
                // Uses the fragment's lifecycle scope, so the print job is cancelled when the
                // fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billRePrintFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> billRePrintFragment.handlePrintButtonClick(continuation));
                return;
            }
            default: {
                int i1 = BillRePrintFragment.BILL_DETAIL_REQUEST_CODE;
                // The picture comes back through whatever callback this launcher was registered
                // with.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                billRePrintFragment.fragmentManagerRef.launch(intent);
                return;
            }
        }
    }
}
