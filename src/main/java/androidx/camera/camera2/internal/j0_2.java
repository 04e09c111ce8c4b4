/*
 * Chain step that takes a TotalCaptureResult, sets the pipeline's f to n0_2.j when r0_2.n accepts
 * it for the stored flags, and returns pipeline.h.b's future for that result.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public final class j0_2 implements c0.a {
    public final n0_2 c;
    public final int e;

    public j0_2(n0_2 pipeline, int flags) {
        this.c = pipeline;
        this.e = flags;
    }

    @Override
    public final p5.a apply(Object input) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) input;
        n0_2 pipeline = this.c;
        pipeline.getClass();
        if (r0_2.n(this.e, totalCaptureResult)) {
            pipeline.f = n0_2.j;
        }
        return pipeline.h.b(totalCaptureResult);
    }
}
