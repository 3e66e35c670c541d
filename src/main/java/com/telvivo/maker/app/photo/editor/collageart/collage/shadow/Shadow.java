/*
 * Base for drawn shadows. setParameter stores the depth parameters and the shape's rectangle and
 * sets up one paint for each shadow. onDraw then fills the subclass's shape twice, once with each
 * paint, each shifted down by its own offset. Until setParameter has run, onDraw draws nothing.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.shadow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.BlurMaskFilter;

/**
 * A shape that casts the two shadows of a ZDepthParam: setParameter places it, onDraw paints the
 * shadows (not the shape itself).
 */
public abstract class Shadow {
    protected ZDepthParam param;
    protected final RectF rect = new RectF();
    protected final Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setParameter(ZDepthParam param, int left, int top, int right, int bottom) {
        this.param = param;
        rect.set(left, top, right, bottom);
        setUp(topPaint, param.mAlphaTopShadow, param.mBlurTopShadowPx);
        setUp(bottomPaint, param.mAlphaBottomShadow, param.mBlurBottomShadowPx);
    }

    private static void setUp(Paint paint, int alpha, float blur) {
        paint.setStyle(Paint.Style.FILL);
        // Shifting the alpha into the top byte gives black at that opacity: 61 gives 0x3D000000.
        paint.setColor(alpha << 24);
        // BlurMaskFilter does not accept a radius of 0, so an unblurred level such as Depth0
        // clears the filter instead.
        paint.setMaskFilter(blur > 0 ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
    }

    public void onDraw(Canvas canvas) {
        if (param == null) {
            return;
        }
        // Each shadow is drawn inside its own save and restore, so the first offset does not add
        // to the second or leak to the caller. The bottom shadow is painted over the top one.
        canvas.save();
        canvas.translate(0, param.mOffsetYTopShadowPx);
        drawShape(canvas, topPaint);
        canvas.restore();
        canvas.save();
        canvas.translate(0, param.mOffsetYBottomShadowPx);
        drawShape(canvas, bottomPaint);
        canvas.restore();
    }

    /**
     * Fills the shape at its place with paint.
     */
    protected abstract void drawShape(Canvas canvas, Paint paint);
}
