/*
 * Stand-in for the client side (AIDL Stub.Proxy) of the iPOS ("Amigos_POS") printer service (vendor
 * SDK, no registry serves it). It forwards each call to the PrinterDevice behind the bound binder;
 * a binder that is no PrinterDevice fails the call with a RemoteException, as a dead service would.
 */
package devices;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

public final class PrinterServiceProxy implements PrinterService, ImagePrinter, printer.PrinterService {
    private final IBinder remote;

    public PrinterServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private PrinterDevice device() throws RemoteException {
        if (remote instanceof PrinterDevice) {
            return (PrinterDevice) remote;
        }
        throw new RemoteException("no iPOS printer service behind " + remote);
    }

    public void initPrinter(Object callback) throws RemoteException {
        device().initPrinter();
    }

    @Override
    public void printText(String text, String typeface, int fontSize, Object callback) throws RemoteException {
        device().printText(text, typeface, fontSize);
    }

    @Override
    public void printImage(Bitmap bitmap, Object callback) throws RemoteException {
        device().printBitmap(bitmap);
    }

    @Override
    public void printBitmap(Bitmap bitmap, Object callback) throws RemoteException {
        device().printBitmap(bitmap);
    }
}
