package com.torlavan.transformbitmaplibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Geometric transforms of bitmaps.
 */
public class TransformBitmap {

    /**
     * Returns a new bitmap holding the source turned by the given degrees; negative degrees turn
     * it anticlockwise.
     */
    public static Bitmap rotateBitmap(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
