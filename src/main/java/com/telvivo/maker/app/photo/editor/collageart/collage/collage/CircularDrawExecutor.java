/*
 * Draws an EditImageLayout's image clipped to a circle, both in the view and into an output
 * bitmap. Each path opens an offscreen layer and fills a circle whose diameter is the shorter
 * side. It then draws the bitmap with SRC_IN, so only pixels over the circle stay, and restores
 * the layer. The output path reads CollageConfig.getSingleton, so CreateSingleton must have run
 * first.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom.graphics.FastBitmapDrawable;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutDrawInterface;
import com.telvivo.maker.app.photo.editor.collageart.collage.view.EditImageLayout;

public class CircularDrawExecutor implements LayoutDrawInterface {

    private EditImageLayout imageLayout;

    public CircularDrawExecutor(EditImageLayout imageLayout) {
        this.imageLayout = imageLayout;
    }

    @Override
    public void drawInBitmap(Canvas canvas, int width, int height, int outWidth, int outHeight) {
        RectF location = new RectF();
        imageLayout.getShowLocationRect(location);
        CollageConfig config = CollageConfig.getSingleton();

        // screen2out returns width / outWidth * value, e.g. width 1000, outWidth 500 and left 100
        // give 200.
        RectF rect = new RectF(
                config.screen2out(location.left, width, outWidth),
                config.screen2out(location.top, height, outHeight),
                config.screen2out(location.right, width, outWidth),
                config.screen2out(location.bottom, height, outHeight));


        // The drawable must be a FastBitmapDrawable, or the cast throws. A null drawable or a
        // missing or recycled bitmap returns before any layer is saved, so nothing needs
        // restoring.
        FastBitmapDrawable drawable = (FastBitmapDrawable) imageLayout.getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bmp = drawable.getBitmap();
        if (bmp == null || bmp.isRecycled()) {
            return;
        }
        Matrix imageMatrix = imageLayout.getImageViewMatrix();
        Matrix matrix = new Matrix();
        // Works on a copy so the translate and scale below leave the layout's own matrix
        // untouched.
        matrix.set(imageMatrix);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        // The separate layer makes SRC_IN composite against the circle alone, not against what the
        // canvas already holds.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // The shorter side sets the diameter: a 400 by 300 rect gets a radius of 150 at its
        // center.
        float size = rect.width() > rect.height() ? rect.height() : rect.width();
        canvas.drawCircle(rect.left + rect.width() / 2, rect.top + rect.height() / 2, size / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Same ratio that screen2out applies to the location rect.
        float k = width / (float) outWidth;

        // Translating before scaling makes k scale both the image transform and its on-screen
        // offset.
        matrix.postTranslate(location.left, location.top);
        matrix.postScale(k, k);
        canvas.drawBitmap(bmp, matrix, paint);

        canvas.restoreToCount(sc);
    }

    /**
     * 把图片裁剪成圆形绘制
     */
    @Override
    public void drawInView(Canvas canvas) {
        int sc = canvas.saveLayer(0, 0, imageLayout.getWidth(), imageLayout.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);

        // Integer arithmetic: a 301 by 400 view gives size 301 and radius 150.
        int size = imageLayout.getWidth() > imageLayout.getHeight() ? imageLayout.getHeight() : imageLayout.getWidth();
        canvas.drawCircle(imageLayout.getWidth() / 2, imageLayout.getHeight() / 2, size / 2, paint);


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        Bitmap bmp = imageLayout.getmBitmap();
        if (bmp != null && !bmp.isRecycled()) {
            canvas.drawBitmap(bmp, imageLayout.getImageMatrix(), paint);
        }
        // Clears the transfer mode before the layer is merged back.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);

        // These overlays come after the layer is restored, so they fill the canvas's current clip,
        // not just the circle.
        if (imageLayout.isAvoid()) {
            // Translucent black.
            canvas.drawColor(Color.parseColor("#99000000"));
        }
        if (imageLayout.isMaskColor()) {
            canvas.drawColor(imageLayout.getMaskColor());
        }
    }
}
