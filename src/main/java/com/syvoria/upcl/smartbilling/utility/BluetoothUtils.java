/*
 * Reports whether the device's default Bluetooth adapter exists and is switched on.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothUtils {

    public final static BluetoothUtils INSTANCE = new BluetoothUtils();

    private BluetoothUtils() {
    }

    public final boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // On devices without Bluetooth, getDefaultAdapter returns null, which yields false.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
}
