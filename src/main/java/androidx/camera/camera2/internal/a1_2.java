/*
 * Holds a camera capture callback in field a, throwing NullPointerException on null at
 * construction, so readers of a never need a null check.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

public final class a1_2 extends androidx.camera.core.impl.f_2 {
    public final CameraCaptureSession.CaptureCallback a;

    public a1_2(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null) {
            throw new NullPointerException("captureCallback is null");
        }
        this.a = captureCallback;
    }
}
