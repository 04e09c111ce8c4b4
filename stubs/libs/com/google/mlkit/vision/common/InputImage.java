package com.google.mlkit.vision.common;

import android.media.Image;

/**
 * Stand-in for ML Kit's InputImage (stubs/libs): ML Kit's barcode scanner runs native code that these machines can't
 * load. It holds the camera frame that the stand-in BarcodeScanner decodes with ZXing.
 */
public class InputImage {
    private final Image mediaImage;

    private InputImage(Image mediaImage) {
        this.mediaImage = mediaImage;
    }

    /** The frame as CameraX's ImageAnalysis hands it on (YUV_420_888); the rotation is not needed by ZXing. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image);
    }

    public Image getMediaImage() {
        return mediaImage;
    }
}
