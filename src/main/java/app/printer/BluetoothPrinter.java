/*
 * Holds one RFCOMM link to a printer, chosen by MAC address, and sends raw bytes over it. connect
 * opens the socket and both streams and sets connected. It then clears the inherited keep-alive
 * task's flags and starts its heartbeat thread. write pushes bytes and flushes them, and close
 * releases the streams and the socket. A failed write closes the link, which turns isConnected
 * false and so ends the heartbeat loop.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class BluetoothPrinter extends PrinterBase {
    /**
     * The well-known Serial Port Profile service UUID, used to open the RFCOMM socket.
     */
    public static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public BluetoothSocket socket = null;
    public DataInputStream inputStream = null;
    public DataOutputStream outputStream = null;
    public boolean connected = false;
    private Thread keepAliveThread = null;

    @Override
    public final boolean isConnected() {
        return this.connected;
    }

    /**
     * Each resource is nulled after closing, so a repeated close skips it. If one close throws,
     * the later ones are skipped, but connected still ends false.
     */
    public final void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.connected = false;
    }

    @Override
    public final int write(byte[] data, int len) {
        // Returns len after a flushed write, or -1 when no stream is open or the write fails.
        if (outputStream != null) {
            try {
                outputStream.write(data, 0, len);
                outputStream.flush();
            } catch (IOException e) {
                close();
                return -1;
            }
            return len;
        }
        return -1;
    }

    public final void connect(String macAddress) {
        boolean success = true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter nothing changes, including connected.
        if (adapter == null) {
            return;
        }

        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        try {
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
        } catch (IOException e) {
            // ignore
        }

        // Discovery is cancelled first because an ongoing scan slows down RFCOMM connection
        // attempts.
        adapter.cancelDiscovery();

        try {
            socket.connect();
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
        } catch (Exception e) {
            success = false;
            close();
        }

        if (success) {
            connected = true;
        } else {
            connected = false;
            socket = null;
        }

        // Every successful connect clears the keep-alive flags and starts a heartbeat thread unless
        // the previous one is still running.
        if (isConnected()) {
            KeepAliveTask ka = keepAlive;
            ka.paused = false;
            ka.stopped = false;
            // A finished Thread cannot be restarted, so a fresh one wraps the same task object.
            if (keepAliveThread == null || !keepAliveThread.isAlive()) {
                keepAliveThread = new Thread(ka);
                keepAliveThread.start();
            }
        }
    }

    public final void disconnect() {
        close();
    }
}
