/*
 * Fills the oval inscribed in the rectangle given to setParameter, so both shadows take an
 * elliptical outline.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.shadow;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The shadow of the oval inscribed in the placed rectangle.
 */
public class ShadowOval extends Shadow {
    @Override
    protected void drawShape(Canvas canvas, Paint paint) {
        canvas.drawOval(rect, paint);
    }
}
