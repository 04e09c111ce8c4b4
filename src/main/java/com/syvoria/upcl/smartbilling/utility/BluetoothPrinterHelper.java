/*
 * Builds a printer picker from the adapter's bonded devices and saves the picked device's address
 * in the encrypted shared store. showPrinterListDialog fills devices and a list of row labels in
 * the same order, so a row position indexes straight into devices. onDeviceSelected reads that
 * list and the dialog field, stores the address and closes the dialog, so the list must have been
 * shown before a selection arrives.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.billinglogics.common.DialogClickListener;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Printer picker: lists the bonded Bluetooth devices and stores the chosen one's address under
 * "BtAddress", where the print screens read it.
 */
@SuppressLint("MissingPermission")
public final class BluetoothPrinterHelper {
    public final Context context;
    /**
     * Refilled on each showPrinterListDialog call, in the same order as the rows of the shown
     * list.
     */
    public final List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Set only when a list is shown and stays null if no bonded device was found, which is why
     * onDeviceSelected checks it.
     */
    public AlertDialog dialog;

    public BluetoothPrinterHelper(Context context) {
        this.context = context;
    }

    public final void showPrinterListDialog() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<String> names = new ArrayList<>();
        // Cleared first so a second call does not append the same devices again and push positions
        // out of step with the new rows.
        devices.clear();
        // With no Bluetooth adapter, bonded stays null and the method ends in the toast below.
        Set<BluetoothDevice> bonded = adapter != null ? adapter.getBondedDevices() : null;
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                devices.add(device);
                // Each row is the name, then the address on a second line; if getName returns null
                // the row starts with "null".
                names.add(device.getName() + "\n" + device.getAddress());
            }
        }
        if (devices.isEmpty()) {
            Toast.makeText(context, "No paired Bluetooth printer found.", Toast.LENGTH_SHORT).show();
            return;
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new BillingItemClickListener(2, this));
        dialog = new AlertDialog.Builder(context)
                .setTitle("Select Printer")
                .setView(list)
                .setNegativeButton("Cancel", new DialogClickListener(5, this))
                .show();
    }

    public static void onDeviceSelected(BluetoothPrinterHelper helper, AdapterView<?> parent, View view, int position, long id) {
        BluetoothDevice device = helper.devices.get(position);
        // This goes through SecurePreferences, so its init must already have run or this throws a
        // NullPointerException.
        SecurePreferences.putStringShared("BtAddress", device.getAddress());
        Toast.makeText(helper.context, "Printer selected: " + device.getName(), Toast.LENGTH_SHORT).show();
        if (helper.dialog != null) {
            helper.dialog.dismiss();
        }
    }

    public static void onDialogCancelClicked(BluetoothPrinterHelper helper, DialogInterface dialog, int which) {
        // Only closes the dialog, so an address stored by an earlier choice stays in place.
        dialog.dismiss();
    }
}
