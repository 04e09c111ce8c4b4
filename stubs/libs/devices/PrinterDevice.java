/*
 * Stand-in for the iPOS ("Amigos_POS") built-in printer itself, the binder its service hands out
 * (vendor SDK, no registry serves it). Nothing is printed on paper: each call is recorded, in paper
 * order, on an in-memory roll that tests read (a String per text call, a copy of each Bitmap).
 * Bind it for the service's intent, e.g. with Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent.
 */
package devices;

import android.graphics.Bitmap;
import android.os.Binder;

import java.util.ArrayList;
import java.util.List;

public class PrinterDevice extends Binder {
    /** Paper width of the built-in printer, in dots. */
    public static final int PAPER_WIDTH = 384;

    public final List<Object> roll = new ArrayList<>();
    public boolean initialized = false;

    public synchronized void initPrinter() {
        initialized = true;
    }

    public synchronized void printText(String text, String typeface, int fontSize) {
        roll.add(text);
    }

    /** Bitmaps wider than the paper are scaled down to it, as the printer does. */
    public synchronized void printBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null");
        }
        if (bitmap.getWidth() > PAPER_WIDTH) {
            int height = Math.max(1, bitmap.getHeight() * PAPER_WIDTH / bitmap.getWidth());
            roll.add(Bitmap.createScaledBitmap(bitmap, PAPER_WIDTH, height, true));
        } else {
            roll.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    /** The text printed so far, one call a line. */
    public synchronized String text() {
        StringBuilder sb = new StringBuilder();
        for (Object o : roll) {
            if (o instanceof String) {
                sb.append((String) o).append('\n');
            }
        }
        return sb.toString();
    }
}
