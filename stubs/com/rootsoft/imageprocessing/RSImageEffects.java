// This project's replacement of the B4A library class com.rootsoft.imageprocessing.RSImageEffects, written from its callers.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RSImageEffects {
    private static Bitmap transform(Bitmap b, Matrix m) {
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }

    /** Upside down (vertical flip). */
    public Bitmap Flip(Bitmap b) {
        Matrix m = new Matrix();
        m.preScale(1f, -1f);
        return transform(b, m);
    }

    /** Left-right (horizontal flip). */
    public Bitmap Mirror(Bitmap b) {
        Matrix m = new Matrix();
        m.preScale(-1f, 1f);
        return transform(b, m);
    }

    /** Clockwise rotation by degrees. */
    public Bitmap Rotate(Bitmap b, float degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return transform(b, m);
    }
}
