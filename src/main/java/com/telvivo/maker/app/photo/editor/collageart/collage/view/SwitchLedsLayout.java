/*
 * An EditImageLayout that moves as a whole by changing its RelativeLayout margins when an edge
 * moves, rather than resizing. It consumes every touch. It draws its bitmap stretched to outW by
 * outH using the image matrix of the layout given to setImageLayout.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SwitchLedsLayout extends EditImageLayout {

    /**
     * Target drawing size; onDraw draws nothing while either value is 0.
     */
    public float outW = 0;
    public float outH = 0;
    private EditImageLayout imageLayout;

    public SwitchLedsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public SwitchLedsLayout(Context context) {
        super(context, null);
    }

    public void setImageLayout(EditImageLayout imageLayout) {
        this.imageLayout = imageLayout;
    }

    @Override
    public void changeLeftMobile(float mobile) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Math.abs drops the sign, so the direction comes from which method is called: left and
        // top shrink the margin, right and bottom grow it. For example, a move of -12.7 shifts by
        // 12 pixels.
        params.leftMargin -= (int) Math.abs(mobile);

        setLayoutParams(params);
    }

    @Override
    public void changeRightMobile(float mobile) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.leftMargin += (int) Math.abs(mobile);
        setLayoutParams(params);
    }

    @Override
    public void changeBottomMobile(float mobile) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.topMargin += (int) Math.abs(mobile);
        setLayoutParams(params);
    }

    @Override
    public void changeTopMobile(float mobile) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.topMargin -= (int) Math.abs(mobile);
        setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch, so events do not reach views underneath.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bitmap = getmBitmap();
        // 判断是否有bitmap
        if (bitmap != null && !bitmap.isRecycled() && canvas != null && outW != 0 && outH != 0) {
            // imageLayout must be set before a draw with a non-zero size. The scale is set on
            // imageLayout's matrix: a 100x50 bitmap with outW 300 and outH 300 gets scales of 3
            // and 6.
            imageLayout.getImageMatrix().setScale(outW / bitmap.getWidth(), outH / bitmap.getHeight());
            canvas.drawBitmap(bitmap, imageLayout.getImageMatrix(), null);
        }
    }

    public EditImageLayout getImageLayout() {
        return imageLayout;
    }
}
