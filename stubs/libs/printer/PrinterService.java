/*
 * Stand-in for the iPOS ("Amigos_POS") printer service's AIDL interface (vendor SDK, no registry
 * serves it) under the second name the app uses: printer.PrinterService. Only the members the app
 * calls; devices.PrinterServiceProxy implements it over the same PrinterDevice.
 */
package printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import devices.PrinterServiceProxy;

public interface PrinterService extends IInterface {
    void printText(String text, String typeface, int fontSize, Object callback) throws RemoteException;

    abstract class Stub extends Binder implements PrinterService {
        public static PrinterService asInterface(IBinder binder) {
            return binder == null ? null : new PrinterServiceProxy(binder);
        }
    }
}
