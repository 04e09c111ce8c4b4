/*
 * getClient's scanner builds a ZXing luminance source from a frame's Y plane, decodes it, and maps
 * ZXing's format onto the stub's ML Kit numbers.
 */
package com.google.mlkit.vision.barcode;

import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's BarcodeScanning (stubs/libs): ML Kit's scanner runs native code that these machines can't
 * load, so the client decodes the frame's luminance plane with ZXing (served library) instead.
 */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return image -> {
            try {
                // Unlike ML Kit, which completes later and lists every barcode in the frame, this
                // decodes on the calling thread and returns a finished task holding at most one
                // barcode.
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(luminance(image.getMediaImage()))));
                List<Barcode> found = new ArrayList<>();
                found.add(new Barcode(result.getText(), format(result.getBarcodeFormat())));
                return Tasks.forResult(found);
            } catch (NotFoundException e) {
                return Tasks.forResult(Collections.<Barcode>emptyList());
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        };
    }

    /** The Y plane of a YUV_420_888 frame: one luminance byte a pixel, rows rowStride apart. */
    private static PlanarYUVLuminanceSource luminance(Image image) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        int rowStride = plane.getRowStride();
        byte[] bytes = new byte[rowStride * image.getHeight()];
        buffer.get(bytes, 0, Math.min(buffer.remaining(), bytes.length));
        return new PlanarYUVLuminanceSource(bytes, rowStride, image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
    }

    private static int format(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }
}
