// Stand-in for Physicaloid's com.physicaloid.lib.Physicaloid (the Physicaloid USB serial library is
// served by no registry): the called members only. It opens the first device that UsbManager lists
// and moves bytes with bulk transfers on that device's first bulk IN and OUT endpoints (as the
// library's CDC-ACM driver does); no baud-rate control requests are sent. Read listeners are kept
// but not called: there is no background reader thread.
package com.physicaloid.lib;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.physicaloid.lib.usb.driver.uart.ReadLisener;

import java.util.ArrayList;
import java.util.List;

public class Physicaloid {
    private static final Object LOCK = new Object();
    private static final int TIMEOUT_MS = 100;

    private final Context context;
    private UsbDeviceConnection connection;
    private UsbEndpoint endpointIn;
    private UsbEndpoint endpointOut;
    private final List<ReadLisener> listeners = new ArrayList<>();

    public Physicaloid(Context context) {
        this.context = context;
    }

    public boolean open() {
        synchronized (LOCK) {
            if (connection != null) {
                return true;
            }
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (manager == null || manager.getDeviceList().isEmpty()) {
                return false;
            }
            UsbDevice device = manager.getDeviceList().values().iterator().next();
            UsbDeviceConnection conn = manager.openDevice(device);
            if (conn == null) {
                return false;
            }
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface intf = device.getInterface(i);
                for (int e = 0; e < intf.getEndpointCount(); e++) {
                    UsbEndpoint ep = intf.getEndpoint(e);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN && endpointIn == null) {
                        endpointIn = ep;
                        conn.claimInterface(intf, true);
                    } else if (ep.getDirection() == UsbConstants.USB_DIR_OUT && endpointOut == null) {
                        endpointOut = ep;
                        conn.claimInterface(intf, true);
                    }
                }
            }
            connection = conn;
            return true;
        }
    }

    public boolean close() {
        synchronized (LOCK) {
            if (connection != null) {
                connection.close();
            }
            connection = null;
            endpointIn = null;
            endpointOut = null;
            listeners.clear();
            return true;
        }
    }

    public boolean isOpened() {
        synchronized (LOCK) {
            return connection != null;
        }
    }

    public boolean addReadListener(ReadLisener listener) {
        synchronized (LOCK) {
            if (connection == null) {
                return false;
            }
            listeners.add(listener);
            return true;
        }
    }

    public int read(byte[] buf) {
        synchronized (LOCK) {
            if (connection == null || endpointIn == null) {
                return 0;
            }
            int n = connection.bulkTransfer(endpointIn, buf, buf.length, TIMEOUT_MS);
            return Math.max(n, 0);
        }
    }

    public int write(byte[] buf) {
        synchronized (LOCK) {
            if (connection == null || endpointOut == null) {
                return 0;
            }
            int n = connection.bulkTransfer(endpointOut, buf, buf.length, TIMEOUT_MS);
            return Math.max(n, 0);
        }
    }
}
