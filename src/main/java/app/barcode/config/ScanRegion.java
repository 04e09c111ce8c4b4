/*
 * A message of type b1_2 describing a region by two int origins, scale, padding and two float
 * lists. It has one default instance, registered with b1_2.g at class load. Setters mark origins
 * in bitField0. The add methods grow the lists copy-on-write, storing the replacement back in the
 * field before appending. j serves the base class's numbered requests.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

import java.util.Arrays;

public final class ScanRegion extends b1_2 {
    private static final ScanRegion DEFAULT_INSTANCE;
    private int bitField0;
    private int originX;
    private int originY;
    private g1_2 xValues;
    private g1_2 yValues;
    private int scale;
    private int padding;

    public ScanRegion() {
        // Both lists start out pointing at the same shared v0_2.v object.
        g1_2 emptyValues = v0_2.v;
        this.xValues = emptyValues;
        this.yValues = emptyValues;
    }

    public static ScanRegionBuilder newBuilder() {
        return (ScanRegionBuilder) DEFAULT_INSTANCE.b();
    }

    public static ScanRegion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setOriginY(ScanRegion scanRegion, int originY) {
        // Bit 1 marks originX and bit 2 marks originY; neither setter checks the value, so a
        // negative origin is stored as given.
        scanRegion.bitField0 |= 2;
        scanRegion.originY = originY;
    }

    public static void addXValues(ScanRegion scanRegion, float other) {
        g1_2 arr = scanRegion.xValues;
        // Replace a frozen list by a copy with doubled capacity before adding.
        if (!((i0_2) arr).c) {
            int size = arr.size();
            // Capacity starts at 10 for an empty list and otherwise doubles: a list of 6 values is
            // copied into an array of 12.
            int capacity = size == 0 ? 10 : size + size;
            v0_2 current = (v0_2) arr;
            // A capacity below u is rejected with IllegalArgumentException before any copy,
            // leaving the field unchanged. If size + size overflows to a negative number not below
            // u, Arrays.copyOf throws NegativeArraySizeException instead.
            if (capacity < current.u) {
                throw new IllegalArgumentException();
            }
            float[] copy = Arrays.copyOf(current.e, capacity);
            // The copy keeps u and is stored back in the field, so the f call that follows acts on
            // the new list and never on the old one.
            scanRegion.xValues = new v0_2(current.u, copy);
        }
        ((v0_2) scanRegion.xValues).f(other);
    }

    public static void addYValues(ScanRegion scanRegion, float other) {
        g1_2 values = scanRegion.yValues;
        // Replace a frozen list by a copy with doubled capacity before adding.
        if (!((i0_2) values).c) {
            // Same growth rule as addXValues, applied to yValues only, so xValues is left as it
            // was.
            int size = values.size();
            int capacity = size == 0 ? 10 : size + size;
            v0_2 current = (v0_2) values;
            if (capacity < current.u) {
                throw new IllegalArgumentException();
            }
            float[] copy = Arrays.copyOf(current.e, capacity);
            scanRegion.yValues = new v0_2(current.u, copy);
        }
        ((v0_2) scanRegion.yValues).f(other);
    }

    public static void setOriginX(ScanRegion scanRegion, int originX) {
        scanRegion.bitField0 |= 1;
        scanRegion.originX = originX;
    }

    // Dispatches message operations by their ordinal.
    @Override
    public final Object j(int i, b1_2 message) {
        // Ordinal 1 gives the byte 1, 2 returns null, 3 a j2_2 over the default, 4 a fresh
        // ScanRegion, 5 a new builder and 6 the shared default.
        switch (i - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> {
            }
            case 2 -> {
                return new j2_2(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", "", "", ""});
            }
            case 3 -> {
                return new ScanRegion();
            }
            case 4 -> {
                return new ScanRegionBuilder();
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        ScanRegion scanRegion = new ScanRegion();
        DEFAULT_INSTANCE = scanRegion;
        b1_2.g(ScanRegion.class, scanRegion);
    }
}
