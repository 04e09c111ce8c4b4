/*
 * A configuration message of type b1_2 with one shared default instance, created and registered
 * through b1_2.g when the class loads. Builders come from newBuilder, which asks the default
 * instance for one through b() and casts the result. Static setters write one field and mark it in
 * bitField0. The j method answers the base class's numbered requests with the default instance,
 * fresh instances, new builders or a j2_2 built over the default.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public final class BarcodeConfig extends b1_2 {
    private static final BarcodeConfig DEFAULT_INSTANCE;
    private int bitField0;
    private ScanRegionList regionList;
    private String name;
    private y2_2 options;
    private zzdb format;
    private int maxResults;
    private float threshold;
    private float minSize;
    private g1_2 weights;
    private int mode;
    private int width;
    private int depth;
    private int channels;

    public BarcodeConfig() {
        // Every instance, the default included, starts from these non-zero values, so a fresh read
        // of maxResults gives 10, not 0, and weights starts as the shared v0_2.v object.
        g1_2 emptyWeights = v0_2.v;
        this.name = "";
        this.format = zzdb.zzb;
        this.maxResults = 10;
        this.threshold = 0.5f;
        this.minSize  = 0.05f;
        this.weights = emptyWeights;
        this.mode = 1;
        this.width = 320;
        this.depth = 4;
        this.channels = 2;
    }

    public static BarcodeConfigBuilder newBuilder() {
        return (BarcodeConfigBuilder) DEFAULT_INSTANCE.b();
    }

    public static BarcodeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setRegionList(BarcodeConfig barcodeConfig, ScanRegionList scanRegionList) {
        barcodeConfig.regionList = scanRegionList;
        // There is no null check here, unlike setFormat, so a null list is stored and bit 32 is
        // still set.
        barcodeConfig.bitField0 |= 32;
    }

    public static void setFormat(BarcodeConfig barcodeConfig, zzdb format) {
        // getClass() throws NullPointerException on a null format before the bit or the field is
        // touched, which leaves the message unchanged.
        format.getClass();
        barcodeConfig.bitField0 |= 2;
        barcodeConfig.format = format;
    }

    // Dispatches message operations by their ordinal.
    @Override
    public final Object j(int i, b1_2 message) {
        // Ordinals are one-based. 1 gives the byte 1, 2 leaves the switch and returns null, 3
        // builds the j2_2 over the default, 4 gives a fresh BarcodeConfig, 5 a new builder and 6
        // the shared default. Any other ordinal also returns null.
        switch (i - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> {
            }
            case 2 -> {
                return new j2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            }
            case 3 -> {
                return new BarcodeConfig();
            }
            case 4 -> {
                return new BarcodeConfigBuilder();
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        // Runs once per class load, so the object that getDefaultInstance returns is the same one
        // registered with b1_2.g for this class.
        BarcodeConfig barcodeConfig = new BarcodeConfig();
        DEFAULT_INSTANCE = barcodeConfig;
        b1_2.g(BarcodeConfig.class, barcodeConfig);
    }
}
