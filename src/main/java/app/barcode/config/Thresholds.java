/*
 * A message of type b1_2 holding two zzdb formats, two strings, four float ratios and a limit.
 * Every instance starts from non-zero defaults. Format setters null-check before marking their bit
 * in bitField0. As in the other messages, the default instance is registered at class load and
 * backs newBuilder and j.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public final class Thresholds extends b1_2 {
    private static final Thresholds DEFAULT_INSTANCE;
    private int bitField0;
    private zzdb colorFormat;
    private String label;
    private String text;
    private zzdb outputFormat;
    private float minWidthRatio;
    private float minHeightRatio;
    private float maxAspect;
    private float scoreThreshold;
    private int limit;

    public Thresholds() {
        // Both formats start as zzb, the ratios at 0.25, maxAspect at 0.5, scoreThreshold at 0.85
        // and limit at 1, so unset fields do not read as zero.
        zzdb defaultFormat = zzdb.zzb;
        this.label = "";
        this.colorFormat = defaultFormat;
        this.text = "";
        this.outputFormat = defaultFormat;
        this.minWidthRatio = 0.25f;
        this.minHeightRatio = 0.25f;
        this.maxAspect = 0.5f;
        this.scoreThreshold = 0.85f;
        this.limit = 1;
    }

    public static ThresholdsBuilder newBuilder() {
        return (ThresholdsBuilder) DEFAULT_INSTANCE.b();
    }

    public static Thresholds getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setColorFormat(Thresholds thresholds, zzdb format) {
        // A null format throws NullPointerException before anything changes. A valid one sets bit
        // 2, while setOutputFormat uses bit 8.
        format.getClass();
        thresholds.bitField0 |= 2;
        thresholds.colorFormat = format;
    }

    public static void setOutputFormat(Thresholds thresholds, zzdb format) {
        // Same null check as setColorFormat, so the bit is only set when a non-null format is
        // stored.
        format.getClass();
        thresholds.bitField0 |= 8;
        thresholds.outputFormat = format;
    }

    // Dispatches message operations by their ordinal.
    @Override
    public final Object j(int i, b1_2 message) {
        // Ordinal 1 gives the byte 1, 2 returns null, 3 a j2_2 over the default, 4 a fresh
        // Thresholds, 5 a new builder and 6 the default.
        switch (i - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> {
            }
            case 2 -> {
                return new j2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            }
            case 3 -> {
                return new Thresholds();
            }
            case 4 -> {
                return new ThresholdsBuilder();
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        // Created once per class load and shared by getDefaultInstance and every builder.
        Thresholds thresholds = new Thresholds();
        DEFAULT_INSTANCE = thresholds;
        b1_2.g(Thresholds.class, thresholds);
    }
}
