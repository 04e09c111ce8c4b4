/*
 * Implements SurfaceHolder.Callback and Camera.PictureCallback from the android.hardware.Camera
 * API, and holds a fixed request code of 100 read through getREQUEST_CODE.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlin.NotImplementedError;

public final class CameraXSurfaceView implements SurfaceHolder.Callback, Camera.PictureCallback {
    private final int REQUEST_CODE;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private Camera camera;

    public CameraXSurfaceView() {
        // Set once here and final, so it is 100 for every instance.
        this.REQUEST_CODE = 100;
    }

    public final int getREQUEST_CODE() {
        return REQUEST_CODE;
    }

    @Override
    public void onPictureTaken(byte[] bArr, Camera camera) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
