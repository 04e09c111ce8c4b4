/*
 * Works out a maximum preview size from the largest display's real size in landscape order, capped
 * by area at 1920x1080, then raised to a PRIV size from z.q_2 when c holds a quirk and that size
 * has more pixels.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

import androidx.camera.core.impl.SurfaceConfig$ConfigType;

public final class k1_2 {
    public static volatile k1_2 f;
    public static final Size d = new Size(
            1920, 1080);
    public static final Object e = new Object();
    public volatile Size b = null;
    public final n7.c_2 c =
            new n7.c_2(3);
    public final DisplayManager a;

    public k1_2(Context context) {
        this.a = (DisplayManager) context.getSystemService("display");
    }

    public final Size a() {
        Point point = new Point();
        b().getRealSize(point);
        // Puts the longer side first, so a portrait 1080x2400 reading becomes 2400x1080.
        Size size = point.x > point.y ? new Size(point.x, point.y) : new Size(point.y, point.x);
        // The cap compares pixel counts, not sides: 2400x1080 (2,592,000) exceeds 2,073,600 and
        // becomes 1920x1080, while 2560x720 (1,843,200) is kept though wider than 1920.
        Size max = size.getWidth() * size.getHeight() > d.getWidth() * d.getHeight()
                ? d
                : size;
        z.q_2 quirk = (z.q_2) this.c.c;
        if (quirk != null) {
            Size privSize = z.q_2.b(SurfaceConfig$ConfigType.PRIV);
            if (privSize != null && privSize.getWidth() * privSize.getHeight() > max.getWidth() * max.getHeight()) {
                max = privSize;
            }
        }
        return max;
    }

    // Returns the only display, or else the one with the largest area.
    public final Display b() {
        Display[] displays = this.a.getDisplays();
        Display display = null;
        int largestArea = -1;
        // A single display is returned without reading its size.
        if (displays.length == 1) {
            return displays[0];
        }
        for (Display candidate : displays) {
            Point point = new Point();
            candidate.getRealSize(point);
            int area = point.x * point.y;
            // Strict comparison keeps the first of equal-area displays; an empty array leaves
            // display null and ends in the exception below.
            if (area > largestArea) {
                largestArea = area;
                display = candidate;
            }
        }
        if (display != null) {
            return display;
        }
        throw new IllegalArgumentException("No display can be found from the input display manager!");
    }
}
