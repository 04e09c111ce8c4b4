/*
 * A message of type b1_2 that pairs a BarcodeConfig with a Thresholds. Like the other messages, it
 * keeps one default instance, registered with b1_2.g at class load. Static setters store a value
 * and mark it present in bitField0. newBuilder gets its builder from that default instance.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;

public final class DetectorOptions extends b1_2 {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int bitField0;
    private BarcodeConfig detector;
    private Thresholds thresholds;

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.b();
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDetector(DetectorOptions options, BarcodeConfig config) {
        options.detector = config;
        // No null check: a null config is stored and still marked present with bit 1, while
        // setThresholds uses bit 2, so the two presence marks never collide.
        options.bitField0 |= 1;
    }

    public static void setThresholds(DetectorOptions options, Thresholds thresholds) {
        options.thresholds = thresholds;
        options.bitField0 |= 2;
    }

    // Dispatches message operations by their ordinal.
    @Override
    public final Object j(int i, b1_2 message) {
        // Ordinal 1 gives the byte 1, 2 returns null, 3 a j2_2 over the default, 4 a fresh
        // DetectorOptions, 5 a new builder and 6 the shared default.
        switch (i - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> {
            }
            case 2 -> {
                return new j2_2(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", ""});
            }
            case 3 -> {
                return new DetectorOptions();
            }
            case 4 -> {
                return new DetectorOptionsBuilder();
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        DetectorOptions detectorOptions = new DetectorOptions();
        DEFAULT_INSTANCE = detectorOptions;
        b1_2.g(DetectorOptions.class, detectorOptions);
    }
}
