/*
 * Draws four white 3 px guide lines that run from the middle of each edge toward the view's centre
 * and stop short of it. This leaves an open gap of 120 dp above the centre and 130 dp to the left,
 * right and below. Every constructor sets up the paint, and each draw recomputes the centre from
 * the current size.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil;

public class MaskView extends View {
    private float[] lastMap;
    private Paint mPaint;
    private float startX;
    private float startY;

    public MaskView(Context context) {
        this(context, null);
        initPaint();
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lastMap = new float[2];

        initPaint();
    }

    private void initPaint() {
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setDither(true);
        this.mPaint.setStrokeWidth(3.0f);
        this.mPaint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is taken from the current width and height on every draw, replacing the
        // values set in onLayout.
        this.startX = ((float) getWidth()) / 2.0f;
        this.startY = ((float) getHeight()) / 2.0f;
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        // Four segments of four floats each: top, left, right and bottom. For a 1000×2000 view
        // with 130 dp mapping to 300 px, the left line runs from (0,1000) to (200,1000).
        canvas.drawLines(new float[]{this.startX, 0.0f, this.startX, this.startY - ScreenInfoUtil.INSTANCE.dip2px(getContext(), 120.0f), 0.0f, this.startY, this.startX - ScreenInfoUtil.INSTANCE.dip2px(getContext(), 130.0f), this.startY, this.startX + ScreenInfoUtil.INSTANCE.dip2px(getContext(), 130.0f), this.startY, this.startX * 2.0f, this.startY, this.startX, this.startY + ScreenInfoUtil.INSTANCE.dip2px(getContext(), 130.0f), this.startX, this.startY * 2.0f}, this.mPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Integer division of the parent-relative right and bottom edges, followed by a redraw.
        this.startX = (float) (right / 2);
        this.startY = (float) (bottom / 2);
        invalidate();
    }
}
