/*
 * A message of type b1_2 holding a list of ScanRegion entries and no presence bits. The list
 * starts as the shared i2_2.v. addScanRegions replaces the list through d() when its c flag is
 * clear, then adds to whichever list the field now holds. The default instance is registered with
 * b1_2.g at class load.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;

public final class ScanRegionList extends b1_2 {
    private static final ScanRegionList DEFAULT_INSTANCE;
    private j1_2 scanRegions = i2_2.v;

    public static ScanRegionListBuilder newBuilder() {
        return (ScanRegionListBuilder) DEFAULT_INSTANCE.b();
    }

    public static ScanRegionList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addScanRegions(ScanRegionList scanRegionList, ScanRegion scanRegion) {
        j1_2 regions = scanRegionList.scanRegions;
        // Replace a frozen list by a copy with doubled capacity before adding.
        if (!((i0_2) regions).c) {
            int size = regions.size();
            // d receives the new capacity: 10 for an empty list, 8 for a list of 4. The result
            // must be stored back here, or the add below would act on the old list.
            scanRegionList.scanRegions = regions.d(size == 0 ? 10 : size + size);
        }
        scanRegionList.scanRegions.add(scanRegion);
    }

    // Dispatches message operations by their ordinal.
    @Override
    public final Object j(int i, b1_2 message) {
        // Ordinal 1 gives the byte 1, 2 returns null, 3 a j2_2 over the default whose array
        // carries ScanRegion.class after its string, 4 a fresh list, 5 a new builder and 6 the
        // default.
        switch (i - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> {
            }
            case 2 -> {
                return new j2_2(DEFAULT_INSTANCE, "",
                        new Object[]{"", ScanRegion.class});
            }
            case 3 -> {
                return new ScanRegionList();
            }
            case 4 -> {
                return new ScanRegionListBuilder();
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        // Runs once per class load; getDefaultInstance and newBuilder both depend on this
        // assignment.
        ScanRegionList scanRegionList = new ScanRegionList();
        DEFAULT_INSTANCE = scanRegionList;
        b1_2.g(ScanRegionList.class, scanRegionList);
    }
}
