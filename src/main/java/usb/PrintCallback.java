package usb;

import com.physicaloid.lib.usb.driver.uart.ReadLisener;

/**
 * Read listener registered on the meter's serial port when MainActivity opens it. The meter's
 * replies are read by the DLMS reader (MeterReader) itself, so a read notification needs no work
 * here.
 */
public final class PrintCallback implements ReadLisener {
    public final int kind;

    public PrintCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRead(int size) {
    }
}
