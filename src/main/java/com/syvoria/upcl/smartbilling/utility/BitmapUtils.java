/*
 * Stacks two bitmaps into one new white-backed ARGB_8888 image.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class BitmapUtils {
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    /**
     * The result is as wide as the wider input and as tall as both inputs plus 150 blank pixels.
     * For example, 384x200 above 300x100 gives 384x450, with the second bitmap drawn at x 42, y
     * 200.
     */
    public final Bitmap mergeBitmapsVertical(Bitmap bitmap, Bitmap bitmap2) {
        int iMax = Math.max(bitmap.getWidth(), bitmap2.getWidth());
        int height = bitmap.getHeight();
        int height2 = bitmap2.getHeight();		
		// Extra blank space below the second bitmap
		int customHeight=150;
        int i = height + height2+customHeight;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iMax, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        // -1 is opaque white; filling first makes transparent pixels, the side margins and the
        // bottom strip white.
        paint.setColor(-1);
        canvas.drawRect(0.0f, 0.0f, iMax, i, paint);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(bitmap2, 0.0f+(iMax-bitmap2.getWidth())/2.0f, bitmap.getHeight(), (Paint) null);
        return bitmapCreateBitmap;
    }
}
