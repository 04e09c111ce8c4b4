// Stand-in for Physicaloid's com.physicaloid.lib.Physicaloid (the Physicaloid USB serial library is
// served by no registry): the called members only. It opens the first device that UsbManager lists
// and moves bytes with bulk transfers on that device's first bulk IN and OUT endpoints (as the
// library's CDC-ACM driver does): writes are bulk transfers on the OUT endpoint, reads are a
// UsbRequest queued on the IN endpoint (which Robolectric's USB shadows serve: in tests the meter
// stand-in, stubs/meter, takes the bulk transfers out and answers with writeIncomingData()). No
// baud-rate control requests are sent. Read listeners are kept but not
// called: there is no background reader thread.
package com.physicaloid.lib;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import com.physicaloid.lib.usb.driver.uart.ReadLisener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class Physicaloid {
    private static final Object LOCK = new Object();
    private static final int TIMEOUT_MS = 100;

    private final Context context;
    private UsbDeviceConnection connection;
    private UsbEndpoint endpointIn;
    private UsbEndpoint endpointOut;
    private UsbRequest readRequest;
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
                boolean used = false;
                for (int e = 0; e < intf.getEndpointCount(); e++) {
                    UsbEndpoint ep = intf.getEndpoint(e);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN && endpointIn == null) {
                        endpointIn = ep;
                        used = true;
                    } else if (ep.getDirection() == UsbConstants.USB_DIR_OUT && endpointOut == null) {
                        endpointOut = ep;
                        used = true;
                    }
                }
                if (used) {
                    conn.claimInterface(intf, true);
                }
            }
            if (endpointIn != null) {
                readRequest = new UsbRequest();
                readRequest.initialize(conn, endpointIn);
            }
            connection = conn;
            return true;
        }
    }

    public boolean close() {
        synchronized (LOCK) {
            if (readRequest != null) {
                readRequest.close();
            }
            if (connection != null) {
                connection.close();
            }
            readRequest = null;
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
            if (connection == null || readRequest == null) {
                return 0;
            }
            // One byte per request: Robolectric's UsbRequest shadow completes a request only once
            // the whole buffer is filled.
            ByteBuffer buffer = ByteBuffer.wrap(buf, 0, Math.min(buf.length, 1));
            if (!readRequest.queue(buffer)) {
                return 0;
            }
            try {
                connection.requestWait(TIMEOUT_MS);
            } catch (TimeoutException e) {
                readRequest.cancel();
                return 0;
            }
            return buffer.position();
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
