/*
 * A builder of type x0_2 seeded with the shared default BarcodeConfig.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class BarcodeConfigBuilder extends x0_2 {
    public BarcodeConfigBuilder() {
        super(BarcodeConfig.getDefaultInstance());
    }
}
