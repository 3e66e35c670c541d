/*
 * Uses a stored path as the shadow shape, drawn in coordinates relative to the placed rectangle's
 * top-left corner.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.shadow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The shadow of a path. The path is relative to the left and top given to setParameter.
 */
public class ShadowPath extends Shadow {
    protected Path path;

    public void setPath(Path path) {
        this.path = path;
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint) {
        // With no path set, no shadow is drawn and nothing fails.
        if (path == null) {
            return;
        }
        canvas.save();
        // Moves the origin to the rectangle's corner, so the path's local coordinates land in
        // place.
        canvas.translate(rect.left, rect.top);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
