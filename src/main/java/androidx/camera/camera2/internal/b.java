/*
 * Zoom control that writes a stored ratio into each capture request's CONTROL_ZOOM_RATIO, bounded
 * by the device's CONTROL_ZOOM_RATIO_RANGE. The range is read once at construction. The ratio
 * starts at 1.0, is written into a request by b and is put back to 1.0 by i. Capture results are
 * ignored.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import options.CaptureRequestOptionsBuilder;

public final class b implements g2_2 {
    public final Range c;
    public float e = 1.0f;

    public b(androidx.camera.camera2.internal.compat.q_2 characteristics) {
        this.c = (Range) characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override // androidx.camera.camera2.internal.g2_2
    public final void b(CaptureRequestOptionsBuilder builder) {
        builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(this.e));
    }

    @Override // androidx.camera.camera2.internal.g2_2
    public final float d() {
        // Both bounds come straight from the cached range, unboxed from Float.
        return ((Float) this.c.getUpper()).floatValue();
    }

    @Override // androidx.camera.camera2.internal.g2_2
    public final float h() {
        return ((Float) this.c.getLower()).floatValue();
    }

    @Override // androidx.camera.camera2.internal.g2_2
    public final void a(TotalCaptureResult totalCaptureResult) {
    }

    @Override // androidx.camera.camera2.internal.g2_2
    public final void i() {
        this.e = 1.0f;
    }
}
