/*
 * Stand-in for the electricity meter that the reader's USB optical probe talks to (a device): a
 * DLMS/COSEM meter over HDLC, logical name referencing, built on the Gurux DLMS library's own
 * server side (GXDLMSServer). It holds the energy registers it is given (kWh and kVAh import, kW
 * and kVA maximum demand) and accepts a low-level association only with its own password. plugIn
 * attaches it to the phone through Robolectric's USB shadows as a serial adapter with one bulk IN
 * and one bulk OUT endpoint; MeterConnection hands it what the app writes there.
 */
package stubmeter;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.IBinder;

import gurux.dlms.GXDLMSConnectionEventArgs;
import gurux.dlms.GXDLMSServer;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.InterfaceType;
import gurux.dlms.enums.ObjectType;
import gurux.dlms.enums.SourceDiagnostic;
import gurux.dlms.enums.Unit;
import gurux.dlms.objects.GXDLMSAssociationLogicalName;
import gurux.dlms.objects.GXDLMSExtendedRegister;
import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSRegister;

import static org.robolectric.Shadows.shadowOf;

public final class StubMeter extends GXDLMSServer {
    /** The meter on the probe's cable; MeterConnection serves the app's USB connections with it. */
    static StubMeter plugged;

    private final String password;

    public StubMeter(String password, double kwh, double kw, double kvah, double kva) {
        super(true, InterfaceType.HDLC);
        this.password = password;
        getItems().add(new GXDLMSAssociationLogicalName());
        getItems().add(register(new GXDLMSRegister("1.0.1.8.0.255"), kwh, Unit.ACTIVE_ENERGY));
        getItems().add(register(new GXDLMSExtendedRegister("1.0.1.6.0.255"), kw, Unit.ACTIVE_POWER));
        getItems().add(register(new GXDLMSRegister("1.0.9.8.0.255"), kvah, Unit.APPARENT_ENERGY));
        getItems().add(register(new GXDLMSExtendedRegister("1.0.9.6.0.255"), kva, Unit.APPARENT_POWER));
        initialize();
    }

    private static GXDLMSRegister register(GXDLMSRegister register, double value, Unit unit) {
        register.setValue(value);
        register.setScaler(1);
        register.setUnit(unit);
        return register;
    }

    /** Connects this meter to the phone: a serial adapter (FTDI's ids) the app may open. */
    public void plugIn(Context context) {
        UsbInterface serial = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        serial.setEndpoints(new UsbEndpoint[] {
            new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "meter probe", 0x80, 50);
        configuration.setInterfaces(new UsbInterface[] {serial});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0403, 0x6001, 0, 0, 0, "FTDI",
            "Optical probe", "1.0", new UsbConfiguration[] {configuration}, "P1", false, false, false, false, false)
            .build(new IUsbSerialReader() {
                @Override public String getSerial(String packageName) { return "P1"; }
                @Override public IBinder asBinder() { return null; }
            });
        plugged = this;
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
    }

    @Override
    protected boolean isTarget(int serverAddress, int clientAddress) {
        return true;
    }

    @Override
    protected SourceDiagnostic validateAuthentication(Authentication authentication, byte[] given) {
        if (authentication == Authentication.NONE) {
            return SourceDiagnostic.NONE;
        }
        return password.equals(new String(given)) ? SourceDiagnostic.NONE : SourceDiagnostic.AUTHENTICATION_FAILURE;
    }

    @Override
    protected GXDLMSObject onFindObject(ObjectType type, int sn, String ln) {
        return null;
    }

    // The registers answer reads from the values they hold; nothing is written or invoked.
    @Override
    public void read(ValueEventArgs[] args) {
    }

    @Override
    protected void write(ValueEventArgs[] args) {
    }

    @Override
    protected void action(ValueEventArgs[] args) {
    }

    @Override
    protected void connected(GXDLMSConnectionEventArgs e) {
    }

    @Override
    protected void invalidConnection(GXDLMSConnectionEventArgs e) {
    }

    @Override
    protected void disconnected(GXDLMSConnectionEventArgs e) {
    }
}
