package com.syvoria.upcl.smartbilling.utility;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility for generating QR codes as Bitmaps from text content.
 */
public final class QRCodeUtils {

    public static final QRCodeUtils INSTANCE = new QRCodeUtils();

    private QRCodeUtils() {}

    /**
     * Generates a QR code bitmap for the given text, trimmed to the area holding set modules.
     * @param content Text to encode in the QR code.
     * @param size Initial matrix size for encoding.
     * @return Trimmed black/white bitmap of the QR code, or null on failure.
     */
    public static Bitmap generateQRCode(String content, int size) {
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            // Only WriterException is caught below, so any other failure from encoding reaches the
            // caller.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);

            // Starting min at the matrix extent and max at 0 lets the first set module reset all four bounds.
            int minX = bitMatrix.getWidth();
            int maxX = 0;
            int minY = bitMatrix.getHeight();
            int maxY = 0;

            // Every column and row of the encoded matrix is scanned.
            for (int x = 0; x < bitMatrix.getWidth(); x++) {
                for (int y = 0; y < bitMatrix.getHeight(); y++) {
                    if (bitMatrix.get(x, y)) {
                        if (x < minX) minX = x;
                        if (x > maxX) maxX = x;
                        if (y < minY) minY = y;
                        if (y > maxY) maxY = y;
                    }
                }
            }

            // With no set module, min stays above max and null is returned.
            if (minX > maxX || minY > maxY) return null;

            // Bounds are inclusive: modules from x=4 to x=24 give a width of 24 - 4 + 1 = 21.
            int trimmedWidth = maxX - minX + 1;
            int trimmedHeight = maxY - minY + 1;

            // RGB_565 has no alpha, and every pixel is written either black or white.
            Bitmap bitmap = Bitmap.createBitmap(trimmedWidth, trimmedHeight, Bitmap.Config.RGB_565);
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    bitmap.setPixel(x - minX, y - minY, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
