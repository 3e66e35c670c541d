/*
 * A single static helper that scales a bitmap to cover a target size, keeping its aspect ratio,
 * and cuts around the centre.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Bitmap cropping for the collage backgrounds.
 */
public class BitmapCrop {
    /**
     * A new width x height bitmap: src scaled to cover it, keeping its aspect ratio, and cut
     * around its centre.
     */
    public static Bitmap cropCenterScaleBitmap(Bitmap src, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The larger of the two ratios makes the image cover both sides: a 200 x 100 source into
        // 100 x 100 gives max(0.5, 1) = 1.
        float scale = Math.max(width / (float) src.getWidth(), height / (float) src.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Centres the scaled image, so the overflow is cut equally from both sides: in the example
        // the shift is (-50, 0), losing 50 px on the left and on the right.
        matrix.postTranslate((width - src.getWidth() * scale) / 2f, (height - src.getHeight() * scale) / 2f);
        new Canvas(result).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
