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

import androidx.camera.core.impl.utils.p_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.m0_2;

import usb.PrintCallback;

import com.google.android.gms.internal.mlkit_common.t_2;
import com.google.android.gms.internal.mlkit_vision_barcode.e6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.f8_2;
import com.google.android.gms.internal.mlkit_vision_barcode.f9_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l1_2;

import app.shape.ThemedShapeDrawable;

import app.reader.MeterReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import app.serial.SerialDriver;

import app.dialog.AlertDialog2;

import app.theme.ThemeContextWrapper;

import soup.neumorphism.R;

import amr.com.physicaloid.lib.Physicaloid;

import app.dialogbuilder.AlertDialogBuilder;

import app.meter.MeterReadingTask;

/**
 * Activity that picks serial defaults for a meter type, opens the USB serial port and starts a
 * meter reading task once the port is open.
 */
public class MainActivity extends MasterActivity {
    public SerialDriver serialDriver;
    public HashMap deviceMap;
    public Context appContext;

    public x_2 fragmentManager;


    public MainActivity() {
        new m0_2();
    }

    public MeterReader usbHelper;

    public AlertDialog2 session;


    public void onClickGoForBilling(View view) {
    }


    /**
     * Builds the dialog session, sets serial defaults from mode, then opens the port; the reading
     * task starts only if the port ends up open.
     */
    public final void openUsbSerial(Context context, AlertDialogBuilder builder, int mode, x_2 supportFragmentManager) {

        String.valueOf(true);

        fragmentManager = supportFragmentManager;

        int themeOverlay = AlertDialogBuilder.getThemeOverlay(context);
        Context themedContext = f8_2.a(context, null, R.attr.alertDialogStyle, com.syvoria.upcl.smartbilling.R.style.MaterialAlertDialog_MaterialComponents);
        // An overlay of 0 means no overlay resource, so the themed context is wrapped only for a
        // nonzero value.
        if (themeOverlay != 0) {
            themedContext = new ThemeContextWrapper(themedContext, themeOverlay);
        }
        int dialogThemeOverlay = AlertDialogBuilder.getThemeOverlay(context);
        var context2 = new ContextThemeWrapper(themedContext, AlertDialog2.resolveDialogTheme(themedContext, dialogThemeOverlay));

        LayoutInflater layoutInflater = (LayoutInflater) context2.getSystemService("layout_inflater");
        Resources.Theme theme = context2.getTheme();
        TypedArray obtainStyledAttributes = e6_2.d(context2, null, f9_2.n, R.attr.alertDialogStyle, com.syvoria.upcl.smartbilling.R.style.MaterialAlertDialog_MaterialComponents);
        // Attribute indexes 2, 3, 1 and 0 hold the start, top, end and bottom insets; each falls
        // back to its dimen resource when unset.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(com.syvoria.upcl.smartbilling.R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(com.syvoria.upcl.smartbilling.R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(com.syvoria.upcl.smartbilling.R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(com.syvoria.upcl.smartbilling.R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The typed array must not be read after recycle, so all four insets are fetched first.
        obtainStyledAttributes.recycle();
        // Direction 1 is right-to-left, so start and end swap to give physical left and right
        // insets.
        if (context2.getResources().getConfiguration().getLayoutDirection() == 1) {
            int i = dimensionPixelSize;
            dimensionPixelSize = dimensionPixelSize3;
            dimensionPixelSize3 = i;
        }
        new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        int surfaceColor = t_2.j(context2, AlertDialogBuilder.class.getCanonicalName(), com.syvoria.upcl.smartbilling.R.attr.colorSurface);
        ThemedShapeDrawable materialShapeDrawable = new ThemedShapeDrawable(context2, null, R.attr.alertDialogStyle, com.syvoria.upcl.smartbilling.R.style.MaterialAlertDialog_MaterialComponents);
        materialShapeDrawable.initializeElevationOverlay(context2);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        // dialogCornerRadius exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(context2.getResources().getDisplayMetrics());
            // Type 5 is a dimension value; only a non-negative one replaces the corner size.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.drawableState.shapeAppearanceModel.withCornerSize(dimension));
            }
        }

        session = builder.create();

        new m0_2();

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

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<String> it = deviceList.keySet().iterator();
        // Only the first key is examined, and HashMap order is unspecified, so with several
        // devices the one shown is arbitrary; an empty map skips this.
        if (it.hasNext()) {
            UsbDevice usbDevice = deviceList.get(it.next());

            // Ids appear in upper-case hex, e.g. vendor 1027 gives "403", followed by "true" or
            // "false" for permission.
            p_2.j(context, (((((Integer.toHexString(usbDevice.getVendorId()).toUpperCase(Locale.ENGLISH) + " : ") + Integer.toHexString(usbDevice.getProductId()).toUpperCase(Locale.ENGLISH)) + " : ") + (usbManager.hasPermission(usbDevice)) + "")));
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
                boolean alreadyOpen;
                // Both reads of port.b happen under the same monitor, Physicaloid.c.
                synchronized (Physicaloid.c) {
                    l1_2 serial = port.b;
                    if (serial == null) {
                        alreadyOpen = false;
                    } else {
                        alreadyOpen = serial.e();
                    }
                }
                if (!alreadyOpen) {
                    // A false result leaves isOpen false and registers no callback.
                    if (!serialDriver.physicaloid.a()) {
                        isOpen = false;
                    } else {
                        Physicaloid openedPort = serialDriver.physicaloid;
                        PrintCallback callback = new PrintCallback(0);
                        synchronized (Physicaloid.c) {
                            l1_2 serial = openedPort.b;
                            // A null b skips the callback, yet the port is still reported open.
                            if (serial != null) {
                                serial.i(callback);
                            }
                        }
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
