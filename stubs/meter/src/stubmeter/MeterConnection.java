/*
 * Part of the meter stand-in (StubMeter): Robolectric's shadow of a USB device connection, whose
 * bulk transfers out go to the plugged meter; the meter's answer comes back as incoming data, read
 * by the app's UsbRequest on the IN endpoint. Tests that plug a meter in name it in @Config(shadows).
 */
package stubmeter;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

@Implements(UsbDeviceConnection.class)
public class MeterConnection extends ShadowUsbDeviceConnection {
    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        try {
            byte[] reply = StubMeter.plugged.handleRequest(Arrays.copyOf(buffer, length));
            if (reply != null && reply.length != 0) {
                writeIncomingData(reply);
            }
            return length;
        } catch (Exception e) {
            return -1;
        }
    }
}
