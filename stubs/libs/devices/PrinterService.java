/*
 * Stand-in for the AIDL interface of the iPOS ("Amigos_POS") built-in printer service
 * (com.iposprinter.iposprinterservice.IPosPrintService, a vendor SDK no registry serves), as the app
 * names it: devices.PrinterService. Only the members the app calls. Stub.asInterface wraps the bound
 * binder in a PrinterServiceProxy; the printer behind it is a PrinterDevice.
 */
package devices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrinterService extends IInterface {
    String DESCRIPTOR = "com.iposprinter.iposprinterservice.IPosPrinterService";

    void printText(String text, String typeface, int fontSize, Object callback) throws RemoteException;

    abstract class Stub extends Binder implements PrinterService {
        public static PrinterService asInterface(IBinder binder) {
            return binder == null ? null : new PrinterServiceProxy(binder);
        }
    }
}
