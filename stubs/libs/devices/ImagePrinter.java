/*
 * Stand-in for the text and bitmap print calls of the iPOS ("Amigos_POS") printer service (vendor
 * SDK, no registry serves it), which the app reaches by casting its devices.PrinterService to
 * devices.ImagePrinter. Only the members the app calls; PrinterServiceProxy implements them.
 */
package devices;

import android.graphics.Bitmap;
import android.os.RemoteException;

public interface ImagePrinter {
    void printText(String text, String typeface, int fontSize, Object callback) throws RemoteException;

    void printImage(Bitmap bitmap, Object callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, Object callback) throws RemoteException;
}
