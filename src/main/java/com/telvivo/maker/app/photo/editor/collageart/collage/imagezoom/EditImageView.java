/*
 * Keeps three matrices. mBaseMatrix is rebuilt by updateBaseMatrix from the view and drawable
 * sizes. mSuppMatrix is changed by the post, zoom and pan methods. mDisplayMatrix holds their
 * product, which applyMatrix pushes to the ImageView. setImageBitmap and onLayout rebuild the base
 * matrix and re-centre, while every user move ends in applyMatrix, and zooms and pans also in
 * center(), which corrects the supplementary matrix. Zoom limits are applied only in zoomTo;
 * postScale and postTranslate are unbounded.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics.FastBitmapDrawable;

/**
 * An ImageView drawn through a matrix. The base matrix scales the bitmap to cover the whole view
 * and centres it; the supplementary (display) matrix holds the user's zoom, pan and flips on top
 * of it. The image is kept covering the view whenever it is large enough to do so.
 */
public class EditImageView extends ImageView {
    public enum DisplayType {
        /** The supplementary matrix is kept as given. */
        NONE,
        /** The supplementary matrix is reset whenever a bitmap is set. */
        FIT_TO_SCREEN
    }

    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch space reused by getImageViewMatrix, which hands out copies instead.
     */
    private final Matrix mDisplayMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];
    /**
     * Reused by panBy, which stores the clamped shift in left and top only.
     */
    protected RectF mScrollRect = new RectF();
    protected float mMinZoom = 1f;
    protected float mMaxZoom = 4f;
    protected DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;
    /**
     * -1 makes the first layout always count as a size change, which builds the base matrix.
     */
    private int mThisWidth = -1;
    private int mThisHeight = -1;

    public EditImageView(Context context) {
        this(context, null);
    }

    public EditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies setImageMatrix only with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
    }

    public DisplayType getDisplayType() {
        return mDisplayType;
    }

    /**
     * Shows bitmap with the given display matrix (null for none) and zoom limits. Must not call
     * setImageBitmap(Bitmap), which subclasses route back here.
     */
    public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
        // The drawable is set first because updateBaseMatrix reads its intrinsic size.
        setImageDrawable(bitmap == null ? null : new FastBitmapDrawable(bitmap));
        mMinZoom = minZoom;
        mMaxZoom = maxZoom;
        mSuppMatrix.reset();
        if (matrix != null && mDisplayType == DisplayType.NONE) {
            mSuppMatrix.set(matrix);
        }
        // Before the first layout the width is 0 and the base matrix stays the identity until
        // onLayout rebuilds it.
        updateBaseMatrix();
        center();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left;
        int h = bottom - top;
        // Only a real size change rebuilds the base matrix and re-centres, so a layout pass at the
        // same size leaves the user's position alone.
        if (w != mThisWidth || h != mThisHeight) {
            mThisWidth = w;
            mThisHeight = h;
            updateBaseMatrix();
            center();
        }
    }

    /**
     * Scales the drawable to cover the view and centres it. Without a size or drawable the base
     * matrix is the identity.
     */
    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        float viewW = getWidth();
        float viewH = getHeight();
        if (drawable == null || viewW <= 0 || viewH <= 0) {
            return;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Cover scale: with a 1000×500 view and a 2000×2000 bitmap, the scale is max(0.5, 0.25) =
        // 0.5. The bitmap becomes 1000×1000 and is shifted by (0, -250).
        float scale = Math.max(viewW / w, viewH / h);
        mBaseMatrix.postScale(scale, scale);
        mBaseMatrix.postTranslate((viewW - w * scale) / 2f, (viewH - h * scale) / 2f);
    }

    private void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    /**
     * A new matrix: base then supplementary, mapping bitmap pixels to view pixels.
     */
    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        // postConcat applies the supplementary matrix after the base, so pans and zoom centres are
        // in view pixels.
        mDisplayMatrix.postConcat(mSuppMatrix);
        return new Matrix(mDisplayMatrix);
    }

    /**
     * A copy of the user's zoom/pan matrix, to be given back to setImageBitmap.
     */
    public Matrix getDisplayMatrix() {
        return new Matrix(mSuppMatrix);
    }

    /**
     * The bitmap's bounds in view coordinates, or null without a bitmap.
     */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /**
     * The zoom of the supplementary matrix, unsigned, so flips and quarter turns do not change it.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        float sx = mMatrixValues[Matrix.MSCALE_X];
        float ky = mMatrixValues[Matrix.MSKEW_Y];
        // A 90° turn at zoom 2 gives sx = 0 and ky = 2, so the scale is 2; a flip with sx = -2
        // also gives 2.
        return (float) Math.sqrt(sx * sx + ky * ky);
    }

    public float getMinScale() {
        return mMinZoom;
    }

    public float getMaxScale() {
        return mMaxZoom;
    }

    public void postTranslate(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Scales about the view's centre; a negative factor mirrors the image in place.
     */
    public void postScale(float sx, float sy) {
        // Not limited by the zoom range.
        mSuppMatrix.postScale(sx, sy, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    protected void postScale(float scale, float centerX, float centerY) {
        mSuppMatrix.postScale(scale, scale, centerX, centerY);
        applyMatrix();
    }

    protected void postRotate(float degrees) {
        mSuppMatrix.postRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    public void zoomTo(float scale) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Zooms about the view's centre. The change is applied at once; durationMs is kept for the
     * callers that pass it.
     */
    public void zoomTo(float scale, float durationMs) {
        zoomTo(scale);
    }

    /**
     * Zooms to scale, limited to the zoom range, about the given point, then re-centres.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        // With limits 1 to 4, a request of 6 becomes 4; if the current scale is 2, the matrix is
        // scaled by a factor of 2.
        scale = Math.max(mMinZoom, Math.min(mMaxZoom, scale));
        float current = getScale();
        // A scale of 0 comes only from a degenerate matrix; skipping it avoids dividing by zero.
        if (current > 0) {
            postScale(scale / current, centerX, centerY);
        }
        center();
    }

    /**
     * Moves the image by up to dx, dy, never so far that it stops covering the view when it is
     * large enough to cover it.
     */
    public void panBy(double dx, double dy) {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return;
        }
        mScrollRect.set((float) dx, (float) dy, 0, 0);
        float w = getWidth();
        float h = getHeight();
        mScrollRect.left = clampShift(rect.left, rect.right, w, mScrollRect.left);
        mScrollRect.top = clampShift(rect.top, rect.bottom, h, mScrollRect.top);
        postTranslate(mScrollRect.left, mScrollRect.top);
        // Re-centres the axes that pan left alone because the image is not larger than the view on
        // them.
        center();
    }

    private static float clampShift(float start, float end, float size, float shift) {
        // On an axis where the image is no larger than the view the shift is 0, and center() then
        // centres the image.
        if (end - start <= size) {
            return 0;
        }
        // With a view width of 100 and the image spanning -50 to 150, a shift of 80 would open a
        // gap on the left, so it is cut to 50.
        if (start + shift > 0) {
            shift = -start;
        }
        if (end + shift < size) {
            shift = size - end;
        }
        return shift;
    }

    public void scrollBy(float dx, float dy) {
        panBy(dx, dy);
    }

    /**
     * Centres an image smaller than the view on that axis; otherwise closes any gap at an edge.
     */
    protected void center() {
        RectF rect = getBitmapRect();
        float w = getWidth();
        float h = getHeight();
        if (rect == null || w <= 0 || h <= 0) {
            // The matrix is still applied, so changes show even without a bitmap or a size.
            applyMatrix();
            return;
        }
        float dx = centerShift(rect.left, rect.right, w);
        float dy = centerShift(rect.top, rect.bottom, h);
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private static float centerShift(float start, float end, float size) {
        if (end - start <= size) {
            // An image spanning 20 to 80 in a 200-wide view shifts by (200 - 60) / 2 - 20 = 50, to
            // 70 to 130.
            return (size - (end - start)) / 2f - start;
        }
        // A larger image with a gap at the start edge is pulled back: spanning 10 to 310 in a
        // 200-wide view, it shifts by -10.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
