/*
 * Fills the placed rectangle, with corners rounded by roundSize, as the shape for both shadows.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.shadow;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The shadow of a (rounded) rectangle.
 */
public class ShadowRect extends Shadow {
    /**
     * Corner radius in pixels; while unset it is 0, giving square corners.
     */
    private float roundSize;

    public void setRoundSize(float roundSize) {
        this.roundSize = roundSize;
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint) {
        canvas.drawRoundRect(rect, roundSize, roundSize, paint);
    }
}
