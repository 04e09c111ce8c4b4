/*
 * Turns text, QR contents and bitmaps into printer command bytes and hands each finished buffer to
 * one write call on the current printer. Commands come from the shared EscPosCommands arrays,
 * whose parameter bytes are set before concat joins them with the payload. Bitmaps are scaled to a
 * fixed dot width and desaturated. They are then reduced to 0/1 dots, either against their average
 * brightness or against an ordered-dither matrix, and packed by toRasterBytes. Until setPrinter is
 * called, the target is a plain PrinterBase, whose write sends nothing and returns -1.
 */
package app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.UnsupportedEncodingException;

public final class ReceiptPrinter {
    public PrinterBase printer = new PrinterBase();
    public final EscPosCommands commands = new EscPosCommands();

    public final void initialize() {
        EscPosCommands ctx = this.commands;
        byte[] data = ctx.escInit;
        this.printer.write(data, data.length);
    }

    public final void centerAlign() {
        byte[] data = this.commands.alignCmd;
        // Writes into the shared array, so the alignment value stays 1 for any later send of
        // alignCmd.
        data[2] = 1;
        this.printer.write(data, data.length);
    }

    public final void printQrCode(String value) {
        byte[] contentBytes;
        try {
            // If GBK is unavailable, the QR code is silently skipped.
            contentBytes = value.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return;
        }

        EscPosCommands ctx = this.commands;

        byte[] qrHeader = ctx.barcodeWidthCmd;
        qrHeader[2] = 2;

        byte[] qrInfo = ctx.barcodeCmd;
        qrInfo[3] = 5;
        qrInfo[4] = 1;
        // The content length is split into low and high bytes; for example, 300 bytes gives 44
        // then 1, and lengths above 65535 lose their upper bits.
        qrInfo[5] = (byte) (contentBytes.length & 255);
        qrInfo[6] = (byte) ((contentBytes.length & 65280) >> 8);

        byte[] qrData = concat(new byte[][]{qrHeader, qrInfo, contentBytes});
        this.printer.write(qrData, qrData.length);
    }

    public final void printFormattedText(String content) {
        // Empty content sends nothing, not even the format commands.
        if (((content.length() == 0 ? 1 : 0) | 0) != 0) {
            return;
        }

        EscPosCommands ctx = this.commands;
        byte[] position = ctx.positionCmd;
        position[2] = 0;
        position[3] = 0;

        // Index 0 of both tables is used, so the size byte is 0 + 0 = 0.
        byte[] ints3 = new byte[]{0, 16, 32, 48, 64, 80, 96, 112};
        byte[] ints0 = new byte[]{0, 1, 2, 3, 4, 5, 6, 7};

        byte fontSize = (byte) (ints3[0] + ints0[0]);
        byte[] fontSizeCmd = ctx.fontSizeCmd;
        fontSizeCmd[2] = fontSize;

        byte[] font = ctx.fontCmd;
        font[2] = 1;

        byte[] bold = ctx.boldCmd;
        bold[2] = 1;

        byte[] underline = ctx.underlineCmd;
        underline[2] = 0;

        byte[] cnUnderline = ctx.chineseUnderlineCmd;
        cnUnderline[2] = 0;

        byte[] upsideDown = ctx.upsideDownCmd;
        upsideDown[2] = 0;

        byte[] invert = ctx.invertCmd;
        invert[2] = 0;

        byte[] rotate = ctx.rotateCmd;
        rotate[2] = 0;

        byte[] textBytes;
        try {
            // Text is sent as UTF-8, unlike the GBK used for QR content.
            textBytes = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }

        // All format commands and the text go into one buffer, so each call makes a single write.
        byte[] result = concat(new byte[][]{ctx.positionCmd, fontSizeCmd, font, bold, underline, cnUnderline, upsideDown, invert, rotate, textBytes});
        this.printer.write(result, result.length);
    }

    /** Callers' name for printFormattedText (BillPreviewFragment.printBill sends each row through it). */
    public final void printText(String content) {
        printFormattedText(content);
    }

    /** 16x16 ordered-dither (Bayer) threshold matrix, values 0..255. */
    static final int[][] DITHER_16X16 = new int[16][16];

    static {
        // Each of the four index bits adds two bits from high to low, x xor y and then y. For
        // example, (1,0) gives 128, (0,1) gives 192, (1,1) gives 64 and (0,0) gives 0.
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                int v = 0;
                for (int bit = 0; bit < 4; bit++) {
                    int bx = (x >> bit) & 1;
                    int by = (y >> bit) & 1;
                    v |= ((bx ^ by) << (7 - 2 * bit)) | (by << (6 - 2 * bit));
                }
                DITHER_16X16[x][y] = v;
            }
        }
    }

    /**
     * Copies the parts in array order into one buffer sized to their total length.
     */
    static byte[] concat(byte[][] parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, pos, part.length);
            pos += part.length;
        }
        return result;
    }

    static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * RGB_565 output has no alpha, and saturation 0 makes the channels roughly equal, so one
     * channel can stand for brightness.
     */
    static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(bitmap, 0, 0, paint);
        return gray;
    }

    /**
     * Swaps the target for all later sends, while the command arrays and their stored parameters
     * stay as they are.
     */
    public final void setPrinter(PrinterBase printerBase) {
        this.printer = printerBase;
    }

    // Packs 0/1 dots into one GS v 0 raster command per pixel row.
    public static byte[] toRasterBytes(byte[] bitmap, int mWidth) {
        int[] mMapBit1 = new int[] {0, 128};
        int[] mMapBit2 = new int[] {0, 64};
        int[] mMapBit3 = new int[] {0, 32};
        int[] mMapBit4 = new int[] {0, 16};
        int[] mMapBit5 = new int[] {0, 8};
        int[] mMapBit6 = new int[] {0, 4};
        int[] mMapBit7 = new int[] {0, 2};
        // Every bitmap value must be 0 or 1, since each one indexes a two-entry table. Both widths
        // used here, 384 and 200, are multiples of 8. For example, 384 gives 48 data bytes plus
        // the 8-byte header, 56 bytes per row.
        int rows = bitmap.length / mWidth;
        int bytesPerRow = mWidth / 8;
        int lineLength = bytesPerRow + 8;
        byte[] hzdm = new byte[rows * lineLength];
        int count = 0;
        for (int row = 0; row < rows; row++) {
            int startPoint = row * lineLength;
            hzdm[startPoint + 0] = 29;
            hzdm[startPoint + 1] = 118;
            hzdm[startPoint + 2] = 48;
            hzdm[startPoint + 3] = (byte) 0;
            // Row byte count goes in as a low byte then a high byte, so 48 gives 48, 0.
            hzdm[startPoint + 4] = (byte) (bytesPerRow % 256);
            hzdm[startPoint + 5] = (byte) (bytesPerRow / 256);
            hzdm[startPoint + 6] = 1;
            hzdm[startPoint + 7] = 0;
            for (int k = 0; k < bytesPerRow; k++) {
                // The first of eight dots lands in bit 7 and the eighth adds its 0 or 1 directly;
                // for example, dots 1,0,0,0,0,0,0,1 pack to 129.
                hzdm[startPoint + 8 + k] = (byte) (mMapBit1[bitmap[count]] + mMapBit2[bitmap[count + 1]] + mMapBit3[bitmap[count + 2]] + mMapBit4[bitmap[count + 3]]
                        + mMapBit5[bitmap[count + 4]] + mMapBit6[bitmap[count + 5]] + mMapBit7[bitmap[count + 6]] + bitmap[count + 7]);
                count += 8;
            }
        }
        return hzdm;
    }

    public final void printBitmapThreshold(Bitmap originalBmp) {
        int nPaperWidth = 384;
        // Height scales with the width ratio and rounds up to a multiple of 8; for example, a
        // 300x101 image gives 129, then 136. It is applied only when the width is not already 384,
        // so a 384-wide image keeps its own height.
        int mHeight = (originalBmp.getHeight() * nPaperWidth / originalBmp.getWidth() + 7) / 8 * 8;
        Bitmap bitmap = toGrayscale(originalBmp.getWidth() != nPaperWidth ? resize(originalBmp, nPaperWidth, mHeight) : originalBmp);
        int width = bitmap.getWidth();
        int[] mPixels = new int[bitmap.getHeight() * width];
        byte[] gray = new byte[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(mPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int width2 = bitmap.getWidth();
        int heigth = bitmap.getHeight();
        int density = 0;
        int k = 0;
        for (int y = 0; y < heigth; y++) {
            for (int i = 0; i < width2; i++) {
                // The low byte is the blue channel, which after desaturation tracks the gray
                // level.
                density += mPixels[k] & 255;
                k++;
            }
        }
        // Average brightness is the black/white threshold.
        density = density / heigth / width2;
        k = 0;
        for (int y = 0; y < heigth; y++) {
            for (int i = 0; i < width2; i++) {
                // A pixel brighter than the average becomes 0; one at or below it becomes 1.
                if ((mPixels[k] & 255) > density) {
                    gray[k] = 0;
                } else {
                    gray[k] = 1;
                }
                k++;
            }
        }
        byte[] codecontent = toRasterBytes(gray, nPaperWidth);
        printer.write(codecontent, codecontent.length);
    }

    public final void printBitmapDithered(Bitmap bitmap) {
        int nPaperWidth = 200;
        // Always resizes to 200 wide; for example, a 400x300 image gives 150, rounded up to 152.
        int bmpHeight = ((( bitmap.getHeight() * nPaperWidth) / bitmap.getWidth() + 7) / 8) * 8;
        Bitmap bmp = toGrayscale(resize(bitmap, nPaperWidth, bmpHeight));
        int[] mPixels = new int[(bmp.getWidth() * bmp.getHeight())];
        byte[] gray = new byte[(bmp.getWidth() * bmp.getHeight())];
        bmp.getPixels(mPixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int k2 = 0;
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width; k++) {
                // Ordered dither against a 16x16 threshold matrix.
                if ((mPixels[k2] & 255) > DITHER_16X16[k & 15][i & 15]) {
                    // The threshold depends on position: gray 100 becomes 1 at column 1 row 0,
                    // where the matrix holds 128, but 0 at column 0 row 0, where it holds 0.
                    gray[k2] = 0;
                } else {
                    gray[k2] = 1;
                }
                k2++;
            }
        }
        byte[] codecontent = toRasterBytes(gray, nPaperWidth);
        printer.write(codecontent, codecontent.length);
    }
}
