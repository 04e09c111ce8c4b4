/*
 * Stand-in for printer.PrintSession, a print-job helper of the printer SDK the app names but no
 * registry serves (origin unknown). Only the members the app calls: attach a connected printer,
 * write ESC/POS bytes to `output`, and print a bitmap as GS v 0 raster rows. The ESC/POS work is
 * the app's own app.printer.ReceiptPrinter; every byte goes out through PrinterBase.write.
 */
package printer;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

import app.printer.PrinterBase;
import app.printer.ReceiptPrinter;

public final class PrintSession {
    private final ReceiptPrinter receipt = new ReceiptPrinter();

    /** Bytes written here go to the attached printer; a failed write throws IOException. */
    public final OutputStream output = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            byte[] data = new byte[len];
            System.arraycopy(b, off, data, 0, len);
            if (receipt.printer.write(data, len) < 0) {
                throw new IOException("printer not connected");
            }
        }
    };

    public void attach(PrinterBase printer) {
        receipt.setPrinter(printer);
    }

    /** Resets the printer (ESC @) so the image is not printed in a text mode left over. */
    public void prepareImage() {
        receipt.initialize();
    }

    public void printBitmap(Bitmap bitmap) {
        receipt.printBitmapThreshold(bitmap);
    }
}
