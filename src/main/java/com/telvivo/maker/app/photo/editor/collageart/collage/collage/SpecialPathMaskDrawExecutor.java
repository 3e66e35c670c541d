/*
 * Clips a layout's photo to an arbitrary Path, either onto the layout's view or, scaled, into an
 * output bitmap. Each render builds a full-canvas mask bitmap by filling the path in white and
 * erasing a stroke along its edge. It draws that mask into an offscreen layer, then draws the
 * photo, rendered into its own full-canvas bitmap, with SRC_IN so only pixels inside the trimmed
 * shape remain. drawInView uses the path set through the constructor or setPath and calls an
 * optional listener before and after drawing. drawInBitmap instead takes the path from a
 * SpecialShapePathEditImageLayout and does nothing for other layouts.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics.FastBitmapDrawable;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.DrawCompleteListener;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutDrawInterface;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.SpecialShapePathEditImageLayout;

/**
 * 按路径形状裁剪图片的绘制算法
 */
public class SpecialPathMaskDrawExecutor implements LayoutDrawInterface {
    private EditImageLayout imageLayout;

    /**
     * Mask outline in view coordinates, left null by the one-argument constructor until setPath is
     * called. While it is null the mask is empty, so no part of the photo shows.
     */
    private Path mPath;
    /**
     * Used both to fill masks in drawPathBitmap and to composite in drawInView. Its xfermode must
     * be cleared after compositing, or the next mask fill onto a transparent bitmap would leave it
     * empty.
     */
    private Paint mPaint;
    //边框大小
    private float strokeWidth = 6;
    private DrawCompleteListener drawCompleteListener;

    public SpecialPathMaskDrawExecutor(EditImageLayout imageLayout, Path path) {
        this.mPath = path;
        this.imageLayout = imageLayout;
        initPaint();
    }

    public SpecialPathMaskDrawExecutor(EditImageLayout imageLayout) {
        this.imageLayout = imageLayout;
        initPaint();
    }

    /**
     * 创建指定大小的透明位图，并按矩阵绘制图片 a（a 不为空时）
     */
    public Bitmap drawBitmap(int width, int height, Bitmap a, Matrix matrix) {
        // Each call allocates a new bitmap, and callers in this class pass the full canvas size.
        Bitmap photoResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas photoCanvas = new Canvas(photoResult);
        Paint p1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (a != null) {
            photoCanvas.drawBitmap(a, matrix, p1);
        }
        return photoResult;
    }

    public Bitmap drawNullBitmap(int width, int height) {
        Bitmap photoResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return photoResult;
    }

    /**
     * Scales the layout's draw path by srcW/destW and moves it to the output position of the show
     * rect. It then clips the photo, drawn with its view matrix shifted by the screen show rect
     * and scaled by the same factor. Only the width ratio is used, so both path and photo scale
     * uniformly even if srcH/destH differs.
     */
    @Override
    public void drawInBitmap(Canvas canvas, int srcW, int srcH, int destW, int destH) {
        if (imageLayout instanceof SpecialShapePathEditImageLayout) {
            SpecialShapePathEditImageLayout cosshaper = (SpecialShapePathEditImageLayout) imageLayout;

            /**获取当前图片显示的位置RECT***/
            RectF orgRect = new RectF();
            CollageConfig conf = CollageConfig.getSingleton();
            cosshaper.getShowLocationRect(orgRect);
            FastBitmapDrawable drawable = (FastBitmapDrawable) cosshaper.getDrawable();
            if (drawable != null) {
                Bitmap bm = drawable.getBitmap();
                if (bm != null && !bm.isRecycled()) {

                    /**获取当前图片的显示矩阵**/
                    Matrix imageMatrix = cosshaper.getImageViewMatrix();
                    Matrix cloneMaxtrix = new Matrix();
                    cloneMaxtrix.set(imageMatrix);/** 创建画笔**/
                    Paint paint = new Paint();
                    paint.setColor(Color.BLUE);
                    int s = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
                    Path shapePathBig;
                    // Copied so the transform and close below leave the layout's own path
                    // untouched.
                    shapePathBig = new Path(cosshaper.getDrawPath());

                    Bitmap bitmapPathShare;
                    float globalScale = (srcW / (float) destW);
                    Matrix matrix = new Matrix();
                    matrix.setScale(globalScale, globalScale);
                    RectF rF = new RectF();
                    cosshaper.getShowLocationRect(rF);
                    // Scale first, then translate: with factor 2, a path point (10, 10) ends at
                    // (20 + outLeft, 20 + outTop), where outLeft and outTop are the converted
                    // show-rect corner.
                    matrix.postTranslate(CollageConfig.screen2out(rF.left, srcW, destW), CollageConfig.screen2out(rF.top, srcH, destH));
                    shapePathBig.transform(matrix);
                    shapePathBig.close();
                    paint.setStyle(Paint.Style.FILL);
                    bitmapPathShare = drawPathBitmap(canvas.getWidth(), canvas.getHeight(), shapePathBig);
                    canvas.drawBitmap(bitmapPathShare, 0, 0, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    // Here the translate comes before the scale, so the screen offset is scaled
                    // too: a left of 50 at factor 2 puts the photo origin at 100.
                    cloneMaxtrix.postTranslate(orgRect.left, orgRect.top);
                    /** 获取当前图片的缩放比例**/
                    float scale = globalScale;
                    cloneMaxtrix.postScale(scale, scale);
                    Bitmap tmpbit = bm;
                    bitmapPathShare = drawBitmap(canvas.getWidth(), canvas.getHeight(), tmpbit, cloneMaxtrix);
                    canvas.drawBitmap(bitmapPathShare, 0, 0, paint);
                    paint.setStrokeWidth(strokeWidth * 2);
                    canvas.restoreToCount(s);
                }
            }
        }
    }

    /**
     * Fills p3 with mPaint, then strokes the same path with DST_OUT. This erases strokeWidth/2
     * pixels inside the edge and changes nothing outside, where the bitmap is already transparent;
     * with the default of 6 the shape shrinks by 3px. A null path gives a fully transparent
     * bitmap.
     */
    public Bitmap drawPathBitmap(int width, int height, Path p3) {
        Bitmap x = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c1 = new Canvas(x);
        Paint p1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p1.setStyle(Paint.Style.FILL);
        if (p3 != null) {
            c1.drawPath(p3, this.mPaint);
        }
        // 擦除路径边缘的描边宽度
        p1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        p1.setStyle(Paint.Style.STROKE);
        p1.setStrokeWidth(this.strokeWidth);
        if (p3 != null) {
            c1.drawPath(p3, p1);
        }
        return x;
    }

    /**
     * Called by both constructors: sets mPaint to white with anti-aliasing, bitmap filtering and
     * no xfermode.
     */
    public void initPaint() {
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.mPaint.setColor(Color.WHITE);
    }

    @Override
    public void drawInView(Canvas canvas) {
        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas. This method
        // does not clear the filter afterwards.
        PaintFlagsDrawFilter panDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(panDrawFilter);
        Bitmap bitmapPathShare;
        Bitmap bitmapPhoto;
        int s = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // drawStart fires before any drawing, and drawComplete fires only after the overlays.
        if (drawCompleteListener != null) {
            drawCompleteListener.drawStart();
        }
        bitmapPathShare = drawPathBitmap(canvas.getWidth(), canvas.getHeight(), this.mPath);
        canvas.drawBitmap(bitmapPathShare, 0, 0, this.mPaint);
        this.mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.mPaint.setStyle(Paint.Style.FILL);
        Bitmap bitmap = imageLayout.getmBitmap();
        // With no usable layout bitmap, a transparent bitmap is drawn with SRC_IN instead. This
        // clears the white mask from the layer rather than leaving a white shape behind.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmapPhoto = drawBitmap(canvas.getWidth(), canvas.getHeight(), bitmap, imageLayout.getImageMatrix());
            canvas.drawBitmap(bitmapPhoto, 0, 0, this.mPaint);
        } else {
            bitmapPhoto = drawNullBitmap(canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(bitmapPhoto, 0, 0, this.mPaint);
        }
        // Resetting the xfermode keeps mPaint usable for the next mask fill in drawPathBitmap.
        this.mPaint.setXfermode(null);
        canvas.restoreToCount(s);
        // For a special-shape layout with a path, the translucent black dimming covers only the
        // path; otherwise it covers the whole canvas. The mask colour below always covers the
        // whole canvas.
        if (imageLayout.isAvoid()) {
            if (imageLayout instanceof SpecialShapePathEditImageLayout) {
                if (this.mPath != null) {
                    Paint pPs = new Paint();
                    pPs.setStyle(Paint.Style.FILL);
                    pPs.setColor(Color.parseColor("#99000000"));
                    canvas.drawPath(this.mPath, pPs);
                } else {
                    canvas.drawColor(Color.parseColor("#99000000"));
                }
            } else {
                canvas.drawColor(Color.parseColor("#99000000"));
            }
        }
        if (imageLayout.isMaskColor()) {
            canvas.drawColor(imageLayout.getMaskColor());
        }
        if (drawCompleteListener != null) {
            drawCompleteListener.drawComplete();
        }
    }

    public void setDrawCompleteListener(DrawCompleteListener drawCompleteListener) {
        this.drawCompleteListener = drawCompleteListener;
    }

    public void setPath(Path path) {
        this.mPath = path;
    }

    /**
     * Stores twice the given value, so the erasing stroke trims exactly the given width inside the
     * edge: setStrokeWidth(3) stores 6 and trims 3px.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth * 2;
    }

    /**
     * Renders the layout's bitmap through its image matrix into a new transparent bitmap of the
     * given size, with no path mask. If the layout's bitmap is null or recycled, the bitmap is
     * returned blank.
     */
    public Bitmap makeImage(int width, int height) {
        Bitmap photoResultss = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas photoCanvas = new Canvas(photoResultss);
        Paint p1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (imageLayout.getmBitmap() != null && !imageLayout.getmBitmap().isRecycled()) {
            photoCanvas.drawBitmap(imageLayout.getmBitmap(), imageLayout.getImageMatrix(), p1);
        }
        return photoResultss;
    }
}
