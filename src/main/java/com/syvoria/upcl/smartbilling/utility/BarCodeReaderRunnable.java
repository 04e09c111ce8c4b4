package com.syvoria.upcl.smartbilling.utility;

import androidx.camera.view.PreviewView;

/**
 * BarCodeReaderRunnable
 *
 * <p>Runnable that hands the preview view to the online (mode 0) or offline barcode reader.
 */
public final class BarCodeReaderRunnable implements Runnable {

    public final int mode;
    public final PreviewView view;

    public BarCodeReaderRunnable(PreviewView previewView, int mode) {
        this.mode = mode;
        this.view = previewView;
    }

    @Override
    public final void run() {
        // Only mode 0 uses the online reader. Every other value, not just 1, falls through to the
        // offline reader.
        switch (this.mode) {
            case 0:
                BarCodeReader.startCameraPreview(view);
                break;
            default:
                BarCodeReaderOffline.bindCamera(view);
                break;
        }
    }
}
