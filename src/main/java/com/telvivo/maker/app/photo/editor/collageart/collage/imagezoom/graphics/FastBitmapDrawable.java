/*
 * Wraps one bitmap as a Drawable. The constructor sets the bounds to the bitmap's size, draw
 * stretches the whole bitmap into whatever bounds are set, and alpha and colour filter both work
 * through one shared paint.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws one bitmap into its bounds with bitmap filtering and keeps the bitmap
 * reachable for the export drawers.
 */
public class FastBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    /**
     * Bitmap filtering smooths the image when the bounds scale it.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public FastBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            // A null bitmap leaves the bounds empty, and draw then paints nothing.
            setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A recycled bitmap is skipped, because drawing it would throw.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as opaque only when the bitmap has no alpha channel and the paint is fully
        // opaque; after setAlpha(128) it is translucent.
        return bitmap != null && !bitmap.hasAlpha() && paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable convention for having no intrinsic size.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }
}
