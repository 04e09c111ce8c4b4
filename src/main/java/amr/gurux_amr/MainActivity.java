package amr.gurux_amr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import usb.PrintCallback;

import app.reader.MeterReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import app.serial.SerialDriver;

import com.physicaloid.lib.Physicaloid;

import app.meter.MeterReadingTask;

/**
 * Activity that picks serial defaults for a meter type, opens the USB serial port and starts a
 * meter reading task once the port is open.
 */
public class MainActivity extends MasterActivity {
    public SerialDriver serialDriver;
    public HashMap deviceMap;
    public Context appContext;

    public Fragment fragmentManager;


    public MainActivity() {
    }

    public MeterReader usbHelper;

    public AlertDialog session;


    public void onClickGoForBilling(View view) {
    }


    /**
     * Builds the dialog session, sets serial defaults from mode, then opens the port; the reading
     * task starts only if the port ends up open.
     */
    public final void openUsbSerial(Context context, AlertDialog.Builder builder, int mode, Fragment supportFragmentManager) {

        String.valueOf(true);

        fragmentManager = supportFragmentManager;

        session = builder.create();

        // Default serial settings for the selected meter type
        switch (mode) {
            case 1:
                meterPassword = "lnt1";
                meterMake = "LNT";
                baudRate = "9600";
                dataBits = "8";
                parity = "NONE";
                break;
            case 2:
                meterPassword = "1A2B3C4D";
                meterMake = "GOE";
                baudRate = "9600";
                dataBits = "8";
                parity = "NONE";
                break;
            case 3:
                meterPassword = "ABCD0001";
                meterMake = "EHL";
                baudRate = "9600";
                dataBits = "8";
                parity = "EVEN";
                break;
            // Any mode other than 1 to 3 gets the same settings as mode 2.
            default:
                meterPassword = "1A2B3C4D";
                meterMake = "GOE";
                baudRate = "9600";
                dataBits = "8";
                parity = "NONE";
                break;

        }
        // The reading task hands the statics to the DLMS reader: the meter make is the
        // manufacturer's identification.
        manufacturerId = meterMake;
        password = meterPassword;

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<String> it = deviceList.keySet().iterator();
        // Only the first key is examined, and HashMap order is unspecified, so with several
        // devices the one shown is arbitrary; an empty map skips this.
        if (it.hasNext()) {
            UsbDevice usbDevice = deviceList.get(it.next());

            // Ids appear in upper-case hex, e.g. vendor 1027 gives "403", followed by "true" or
            // "false" for permission.
            Toast.makeText(context, (((((Integer.toHexString(usbDevice.getVendorId()).toUpperCase(Locale.ENGLISH) + " : ") + Integer.toHexString(usbDevice.getProductId()).toUpperCase(Locale.ENGLISH)) + " : ") + (usbManager.hasPermission(usbDevice)) + "")), Toast.LENGTH_SHORT).show();
            String.valueOf(usbManager.hasPermission(usbDevice));
        }

        Physicaloid physicaloid = new Physicaloid(context);
        serialDriver = new SerialDriver(context, physicaloid);

        usbHelper = new MeterReader();
        Objects.toString(physicaloid);

        // Open the serial port unless it is already open, then register the read callback
        boolean isOpen;
        try {
            Physicaloid port = serialDriver.physicaloid;
            if (port == null) {
                isOpen = false;
            } else {
                boolean alreadyOpen = port.isOpened();
                if (!alreadyOpen) {
                    // A false result leaves isOpen false and registers no callback.
                    if (!serialDriver.physicaloid.open()) {
                        isOpen = false;
                    } else {
                        Physicaloid openedPort = serialDriver.physicaloid;
                        PrintCallback callback = new PrintCallback(0);
                        openedPort.addReadListener(callback);
                        isOpen = true;
                    }
                } else {
                    // An already open port gets no second callback.
                    isOpen = true;
                }
            }
        } catch (Exception ex) {
            isOpen = false;
        }

        if (isOpen) {

            Toast.makeText(context, ("Open USB Serial Successful"), Toast.LENGTH_LONG).show();

            new MeterReadingTask(this, context, fragmentManager).execute(new Void[0]);
        }

    }

}
