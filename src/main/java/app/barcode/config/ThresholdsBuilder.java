/*
 * A builder of type x0_2 seeded with the shared default Thresholds.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ThresholdsBuilder extends x0_2 {
    public ThresholdsBuilder() {
        super(Thresholds.getDefaultInstance());
    }
}
