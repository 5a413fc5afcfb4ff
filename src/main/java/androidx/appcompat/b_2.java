/*
 * Returns a new bitmap of the whole image rotated by the given degrees with filtering on; at 90 or
 * 270 degrees the width and height swap.
 */
package androidx.appcompat;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** App helper: turns a photo upright. */
public final class b_2 {
    private b_2() {
    }

    public static Bitmap A(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
