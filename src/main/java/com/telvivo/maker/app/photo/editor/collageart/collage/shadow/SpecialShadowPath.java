/*
 * Renders a cell's path into an offscreen mask rather than drawing it through onDraw. setSize
 * fixes the mask's size, the inherited setPath and setParameter place the shape, and
 * setStrokeWidth sets how much edge to trim. drawInBitmap then fills the path in black and erases
 * a stroke along its outline, leaving a slightly smaller opaque shape.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.shadow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The shadow of a special-shape cell: its path less an edge of strokeWidth, as
 * SpecialPathMaskDrawExecutor trims the cell itself.
 */
public class SpecialShadowPath extends ShadowPath {
    private int width;
    private int height;
    private float strokeWidth;

    /**
     * The context is not needed to draw; the constructor takes it as ShadowBackgroundView passes it.
     */
    public SpecialShadowPath(Context context) {
    }

    /**
     * Size of the mask bitmap, normally the size of the drawing area.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * A width x height bitmap holding the trimmed shape in opaque black, the edge trimmed by
     * strokeWidth times strokeScale, for the caller to blur through extractAlpha.
     */
    public Bitmap drawInBitmap(float strokeScale) {
        // Creating a bitmap with a zero side throws, so each side is at least 1. Without a path
        // the mask is left fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        if (path == null) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        canvas.save();
        // The same offset that ShadowPath applies, so the mask lines up with the drawn shadow.
        canvas.translate(rect.left, rect.top);
        canvas.drawPath(path, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * strokeScale);
            // DST_OUT erases wherever the stroke paints. The stroke is centred on the outline, so
            // only half its width eats into the shape: a strokeWidth of 10 at strokeScale 0.5
            // makes a 5 px stroke and trims 2.5 px inward.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawPath(path, paint);
        }
        canvas.restore();
        return bitmap;
    }
}
