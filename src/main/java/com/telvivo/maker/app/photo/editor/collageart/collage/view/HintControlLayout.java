/*
 * Draws handle hints over the collage dividers, as a View laid on top of the cells. In ALL state,
 * onDraw walks the vertical, horizontal and tilt controls of LayoutPuzzle. For each one it draws a
 * long line that fades at its ends, plus a short thick grip at its middle. In SINGLE state it
 * draws grips only on the sides of imageLayout that getShowOrientation reports as bordering a
 * control, plus tilt grips on the shared edges of a LinePathEditImageLayout. Nothing is drawn
 * unless isShow is true and Constants reports no selected view (-1); setLocationRect places the
 * view via RelativeLayout params.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.telvivo.maker.app.photo.editor.collageart.R;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;
import com.telvivo.maker.app.photo.editor.collageart.utils.Constants;
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil;

import java.util.List;

public class HintControlLayout extends View implements LayoutBase {

    public Bitmap duplicateBitmap;
    private LayoutPuzzle layoutPuzzle;
    /**
     * Starts as ALL and picks which branch onDraw takes.
     */
    private HintControlState hintControlState;
    private EditImageLayout imageLayout;
    /**
     * showRect is locationRect grown by paddingLayout on every side, and it becomes this view's
     * bounds inside the parent.
     */
    private RectF showRect;
    /**
     * Holds a copy of the rect given to setLocationRect, but SINGLE drawing overwrites it with
     * imageLayout's rect on every draw.
     */
    private RectF locationRect;
    /**
     * Multiplied into tilt line endpoints in ALL mode only, and compounded by scalingToX and
     * scalingToY.
     */
    private float scaleX = 1f,scaleY = 1f;
    /**
     * paint draws the thin gradient line, paint2 the thick coloured grip underlay, and paint3 the
     * narrower white stroke drawn over it.
     */
    private Paint paint,paint2,paint3;
    private Bitmap pullBtnBmp;
    /**
     * Given in dp and turned into px in the constructor; it is the inset of each gradient line's
     * ends from the control's edges.
     */
    private float padding = 5;
    private float longStrokeWidth = 2.5f, shortStrokeWidth = 6;
    private float frontStrokeWidth = 4;
    /**
     * Trimmed from each end of a grip, so 0.38 per side leaves the middle 24%; a 500px tall
     * vertical control gets a grip from 190 to 310.
     */
    private float shortScale = 0.38f;
    /**
     * Stays 0 until setPaddingLayout is called, and only takes effect if it is set before
     * setLocationRect.
     */
    private float paddingLayout;
    public boolean isShow = false;

    public HintControlLayout(Context context, LayoutPuzzle layoutPuzzle){
        super(context);
        hintControlState = HintControlState.ALL;
        duplicateBitmap = null;
        this.layoutPuzzle = layoutPuzzle;
        // Each size field holds dp until this point and pixels afterwards, so the conversion must
        // run exactly once.
        padding = ScreenInfoUtil.INSTANCE.dip2px(context,padding);

        longStrokeWidth = ScreenInfoUtil.INSTANCE.dip2px(context,longStrokeWidth);
        shortStrokeWidth = ScreenInfoUtil.INSTANCE.dip2px(context,shortStrokeWidth);
        frontStrokeWidth = ScreenInfoUtil.INSTANCE.dip2px(context,frontStrokeWidth);

        paint = new Paint();
        paint.setColor(Color.parseColor("#FB5065"));
        paint.setStrokeWidth(longStrokeWidth);

        paint.setStrokeCap(Paint.Cap.ROUND);

        paint2 = new Paint();
        paint2.setColor(Color.parseColor("#FB5065"));
        paint2.setStrokeWidth(shortStrokeWidth);
        paint2.setStrokeCap(Paint.Cap.ROUND);

        paint3 = new Paint();
        paint3.setColor(Color.WHITE);
        paint3.setStrokeWidth(frontStrokeWidth);
        paint3.setStrokeCap(Paint.Cap.ROUND);


        // Allocated here so that SINGLE drawing can fill it even if setLocationRect was never
        // called.
        locationRect = new RectF();
        paint.setAntiAlias(true);
        paint3.setAntiAlias(true);
        paint2.setAntiAlias(true);
    }

    /**
     * Orders the endpoints left to right by rounded x, or top to bottom on a tie. It then puts on
     * paint a radial gradient centred on the midpoint, with radius half the length, solid to 70%
     * of the radius and fading to transparent at the rim. For (0,0)-(0,200) the centre is (0,100)
     * and the radius 100, so the line is solid within 70px of the centre and fades over the last
     * 30px at each end. The shader stays on paint after the call.
     */
    private void drawBackgroundLine(Canvas canvas, PointF p1, PointF p2) {
        PointF sP = new PointF();
        PointF eP = new PointF();
        // Rounding makes endpoints that differ in x by a fraction of a pixel count as vertical, so
        // they are sorted by y.
        if (Math.round(p1.x) < Math.round(p2.x)){
            sP.set(p1);
            eP.set(p2);
        } else if(Math.round(p1.x) == Math.round(p2.x)){
            if (p1.y < p2.y) {
                sP.set(p1);
                eP.set(p2);
            } else {
                sP.set(p2);
                eP.set(p1);
            }
        } else {
            sP.set(p2);
            eP.set(p1);
        }

        float y = sP.y + ((eP.y - sP.y) / 2.0f);
        float radius = ((float) Math.sqrt(Math.pow(sP.x - eP.x, 2.0d) + Math.pow(sP.y - eP.y, 2.0d))) / 2.0f;
        this.paint.setShader(new RadialGradient(((eP.x - sP.x) / 2.0f) + sP.x, y, radius, new int[]{Color.parseColor("#FB5065"), Color.parseColor("#00FB5065")}, new float[]{0.7f, 1.0f}, Shader.TileMode.CLAMP));

        canvas.drawLine(sP.x, sP.y , eP.x,eP.y , this.paint );
    }

    /**
     * Draws the hint for a slanted divider in the same two layers, a faded long line and then a
     * grip. slope only picks the direction of the y offset: with a positive slope y grows with x
     * in screen space, otherwise it shrinks.
     */
    private void drawTiltControl(Canvas canvas, float slope, PointF p1, PointF p2){
        PointF sP = new PointF();
        PointF eP = new PointF();
        if (Math.round(p1.x) < Math.round(p2.x)){
            sP.set(p1);
            eP.set(p2);
        } else if(Math.round(p1.x) == Math.round(p2.x)){
            if (p1.y < p2.y) {
                sP.set(p1);
                eP.set(p2);
            } else {
                sP.set(p2);
                eP.set(p1);
            }
        } else {
            sP.set(p2);
            eP.set(p1);
        }

        double sum = Math.sqrt(Math.pow(sP.x - eP.x, 2d) + Math.pow(sP.y - eP.y, 2d));
        // Shrinks each end by padding along the line. For (0,0)-(60,80), length 100 and padding 10
        // give proportion 0.9, rx 54 and ry 72. The start becomes (54,72) and the end (6,8): both
        // are inset 10px, in swapped order, which drawBackgroundLine sorts again.
        float proportion = (float) ((sum - padding)/sum );

        float rx = Math.abs(eP.x - sP.x) * proportion;
        float ry = Math.abs(eP.y - sP.y) * proportion;
        float sx,sy,ex,ey;

        if (slope > 0) {
            // A vertical line with positive slope is inset by padding in y directly.
            if (Math.round(sP.x) == Math.round(eP.x)) {
                sx = sP.x;
                sy = sP.y + padding;
                ex = eP.x;
                ey = eP.y - padding;
            }
            else {
                sx = sP.x + rx;
                sy = sP.y + ry;
                ex = eP.x - rx;
                ey = eP.y - ry;
            }
        } else{
            sx =  sP.x + rx;
            sy =  sP.y - ry;
            ex = eP.x - rx;
            ey = eP.y + ry;
        }

        PointF p01 = new PointF(sx,sy);
        PointF p02 = new PointF(ex,ey);
        drawBackgroundLine(canvas,p01,p02);

        // Keeps the middle of the segment for the grip. For (0,0)-(60,80), rx is 22.8 and ry is
        // 30.4, so the grip runs from (22.8,30.4) to (37.2,49.6).
        rx = Math.abs(Math.abs(eP.x) - Math.abs(sP.x)) * shortScale;
        ry = Math.abs(Math.abs(eP.y) - Math.abs(sP.y)) * shortScale;
        if (slope > 0) {
            if (Math.round(sP.x) == Math.round(eP.x)) {
                sx = sP.x;
                sy = sP.y + ry;
                ex = eP.x;
                ey = eP.y - ry;
            }else{
                sx = sP.x + rx;
                sy = sP.y + ry;
                ex = eP.x - rx;
                ey = eP.y - ry;
            }
        } else{
            sx =  sP.x + rx;
            sy =  sP.y - ry;
            ex = eP.x - rx;
            ey = eP.y + ry;
        }


        // paint2 must be drawn before the narrower white paint3, so the coloured stroke shows as a
        // border; in the other order the white would be hidden.
        canvas.drawLine(sx, sy, ex, ey, paint2);
        canvas.drawLine(sx, sy, ex, ey, paint3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // While any view is selected, no hints are drawn.
        if(Constants.INSTANCE.getCurrentSelectedViewId() != -1){
            return;
        }
        if(!isShow){
            return;
        }
        super.onDraw(canvas);
        // 根据状态决定是否绘制单个布局的控制条
        if (hintControlState == HintControlState.ALL) {
            // One rect is reused and refilled by each control's getLocationRect.
            RectF rectF = new RectF();
            for (VerticalControlLayout verticalControlLayout : layoutPuzzle.getVerControls()) {
                verticalControlLayout.getLocationRect(rectF);
                // For a vertical control, the line runs down the horizontal centre of its rect,
                // inset by padding at the top and bottom.
                PointF sp = new PointF(rectF.left+rectF.width()/2,rectF.top + padding);
                PointF ep = new PointF(rectF.left+rectF.width()/2,rectF.bottom - padding);
                drawBackgroundLine(canvas,sp,ep);

                float rY = rectF.height() * shortScale;
                sp.y = rectF.top + rY;
                ep.y = rectF.bottom - rY;
                canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint2);
                canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint3);
            }

            for (HorizontalControlLayout horizontalControlLayout : layoutPuzzle.getHorControls()) {
                horizontalControlLayout.getLocationRect(rectF);
                PointF sp = new PointF(rectF.left + padding,rectF.top+rectF.height()/2);
                PointF ep = new PointF(rectF.right - padding,rectF.top+rectF.height()/2);
                drawBackgroundLine(canvas,sp,ep);

                float rX = rectF.width() * shortScale;
                sp.x = rectF.left + rX;
                ep.x = rectF.right - rX;
                canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint2);
                canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint3);
            }

            // Tilt endpoints are in layout units and are scaled into view pixels by scaleX and
            // scaleY, while the line's K gives the slope.
            for (com.telvivo.maker.app.photo.editor.collageart.collage.view.TiltControlLayout tilt : layoutPuzzle.getTiltControls()) {
                LayoutLine line = tilt.getLine();
                PointF p1 = new PointF();
                p1.set(line.getsExtremePoint());
                p1.x *= scaleX;
                p1.y *= scaleY;

                PointF p2 = new PointF();
                p2.set(line.geteExtremePoint());
                p2.x *= scaleX;
                p2.y *= scaleY;

                float slope = line.K;
                drawTiltControl(canvas,slope,p1,p2);
            }
        } else if (hintControlState == HintControlState.SINGLE) {
            if(imageLayout != null) {
                // The fields of rect act as flags, where 1 means a control borders that side of
                // the image.
                Rect rect = getShowOrientation();

                imageLayout.getLocationRect(locationRect);
                PointF sp = new PointF();
                PointF ep = new PointF();
                // Each flagged side gets a faded line inset by padding and a centred grip trimmed
                // by shortScale, measured along that side.
                if(rect.left == 1){
                    sp.x = locationRect.left;
                    sp.y = locationRect.top + padding;
                    ep.x = locationRect.left;
                    ep.y = locationRect.bottom - padding;
                    drawBackgroundLine(canvas,sp,ep);
                    sp.y = locationRect.top + locationRect.height() * shortScale;
                    ep.y = locationRect.bottom - locationRect.height() * shortScale;
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint2);
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint3);
                }
                if(rect.right == 1){
                    sp.x = locationRect.right;
                    sp.y = locationRect.top + padding;
                    ep.x = locationRect.right;
                    ep.y = locationRect.bottom - padding;
                    drawBackgroundLine(canvas,sp,ep);
                    sp.y = locationRect.top + locationRect.height() * shortScale;
                    ep.y = locationRect.bottom - locationRect.height() * shortScale;
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint2);
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint3);
                }
                if (rect.top == 1) {
                    sp.x = locationRect.left + padding;
                    sp.y = locationRect.top ;
                    ep.x = locationRect.right - padding;
                    ep.y = locationRect.top ;
                    drawBackgroundLine(canvas,sp,ep);
                    sp.x = locationRect.left + locationRect.width() * shortScale;
                    ep.x = locationRect.right - locationRect.width() * shortScale;
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint2);
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint3);
                }
                if (rect.bottom == 1) {
                    sp.x = locationRect.left + padding;
                    sp.y = locationRect.bottom;
                    ep.x = locationRect.right - padding;
                    ep.y = locationRect.bottom;
                    drawBackgroundLine(canvas,sp,ep);
                    sp.x = locationRect.left + locationRect.width() * shortScale;
                    ep.x = locationRect.right - locationRect.width() * shortScale;
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint2);
                    canvas.drawLine(sp.x, sp.y, ep.x, ep.y, paint3);
                }

                // Only a LinePathEditImageLayout goes on to tilt grips; for any other type drawing
                // ends here.
                if (!(imageLayout instanceof LinePathEditImageLayout)) return;
                paint.setStyle(Paint.Style.FILL);

                LinePathEditImageLayout pathImageLayout = (LinePathEditImageLayout) this.imageLayout;
                List<PointF> oriVertexPointList = pathImageLayout.getOriVertexPointList();
                List<LayoutLine> lineList = pathImageLayout.getLineList();

                // Edge i runs from the previous vertex (the last one when i is 0) to vertex i and
                // is paired with lineList[i]. lineList must therefore be at least as long as the
                // vertex list. Only public lines get grips, and these points are drawn unscaled.
                for (int i = 0; i < oriVertexPointList.size(); i++) {
                    LayoutLine line = lineList.get(i);
                    if (line.isPublic()) {
                        PointF p1 = oriVertexPointList.get(i);
                        PointF p2;
                        if (i == 0){
                            p2 = oriVertexPointList.get(oriVertexPointList.size()-1);
                        } else {
                            p2 = oriVertexPointList.get(i-1);
                        }
                        float slope = line.K;
                        drawTiltControl(canvas,slope,p2,p1);
                    }
                }
            }
        }
    }

    /**
     * Each call multiplies the scale, so 2 and then 0.5 returns to 1; nothing is redrawn until the
     * next invalidation.
     */
    public void scalingToX(float x) {
        scaleX *= x;
    }

    public void scalingToY(float y) {
        scaleY *= y;
    }

    /**
     * The LayoutBase members from here to contains do nothing, and getName returns null.
     */
    @Override
    public void setName(String name) {
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * With location (10,20,110,220) and paddingLayout 5, showRect is (5,15,115,225), which gives
     * margins 5 and 15 and a size of 110x210.
     */
    @Override
    public void setLocationRect(RectF location) {
        locationRect = new RectF(location);
        showRect = new RectF();
        showRect.left = locationRect.left - paddingLayout;
        showRect.right = locationRect.right + paddingLayout;
        showRect.top = locationRect.top - paddingLayout;
        showRect.bottom = locationRect.bottom + paddingLayout;
        createViewLocation();
    }

    @Override
    public void getLocationRect(RectF location) {

    }

    @Override
    public void addLeftLayout(LayoutBase layout) {

    }

    @Override
    public void addRightLayout(LayoutBase layout) {

    }

    @Override
    public void addTopLayout(LayoutBase layout) {

    }

    @Override
    public void addBottomLayout(LayoutBase layout) {

    }

    @Override
    public float centreDistance(LayoutBase line) {
        return 0;
    }

    @Override
    public void changeLeftMobile(float space) {

    }

    @Override
    public void changeRightMobile(float space) {

    }

    @Override
    public void changeTopMobile(float space) {

    }

    @Override
    public void changeBottomMobile(float space) {

    }

    /**
     * Always false, so hit tests over the layout never pick this overlay.
     */
    @Override
    public boolean contains(float x, float y) {
        return false;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative values. New params are set through
     * setLayoutParams, which requests a new layout.
     */
    private void createViewLocation() {
        RelativeLayout.LayoutParams linLayoutParam = new RelativeLayout.LayoutParams((int) showRect.width(), (int) showRect.height());
        linLayoutParam.leftMargin = (int) (showRect.left+ 0.5f);
        linLayoutParam.topMargin = (int) (showRect.top + 0.5f);
        linLayoutParam.width = (int) (showRect.width()+ 0.5f);
        linLayoutParam.height = (int) (showRect.height()+ 0.5f);
        setLayoutParams(linLayoutParam);
    }

    /**
     * Edits the current params in place and relies on them already being
     * RelativeLayout.LayoutParams from createViewLocation. It does not call setLayoutParams.
     */
    private void changeViewLocation() {

        RelativeLayout.LayoutParams linLayoutParam = (RelativeLayout.LayoutParams)getLayoutParams();
        linLayoutParam.leftMargin = (int) (showRect.left+ 0.5f);
        linLayoutParam.topMargin = (int) (showRect.top + 0.5f);
        linLayoutParam.width = (int) (showRect.width()+ 0.5f);
        linLayoutParam.height = (int) (showRect.height()+ 0.5f);
    }

    /**
     * Scans every control for imageLayout, with lookup done through indexOf and so through
     * imageLayout's equals. A horizontal control holding the image in its top list lies below the
     * image, so it sets bottom. The other three cases mirror this.
     */
    public Rect getShowOrientation() {
        LayoutPuzzle layoutPuzzle = this.layoutPuzzle;
        Rect result = new Rect();

        for (HorizontalControlLayout horizontal : layoutPuzzle.getHorControls()) {
            if (horizontal.getTopLayouts().indexOf(imageLayout) != -1) {
                result.bottom = 1;
            }
            if (horizontal.getBottomLayouts().indexOf(imageLayout) != -1) {
                result.top = 1;
            }
        }
        for (VerticalControlLayout vertical : layoutPuzzle.getVerControls()) {
            if (vertical.getLeftLayouts().indexOf(imageLayout) != -1) {
                result.right = 1;
            }
            if (vertical.getRightLayouts().indexOf(imageLayout) != -1) {
                result.left = 1;
            }
        }
        return result;
    }

    /**
     * The setters below store values for onDraw but do not invalidate, so callers must request a
     * redraw.
     */
    public void setHintControlState(HintControlState hintControlState){
        this.hintControlState = hintControlState;
    }

    public void setImageLayout(EditImageLayout imageLayout){
        this.imageLayout = imageLayout;
    }

    public void setPaddingLayout(float padding){
        this.paddingLayout = padding;
    }

    /**
     * Clears any running animation and bypasses the animated override below.
     */
    public void noAnimationVisibility(int visibility){
        this.clearAnimation();
        super.setVisibility(visibility);
    }

    /**
     * An animation is loaded only when visibility actually changes, and any running one is cleared
     * first so a hide during a show does not stack on it.
     */
    @Override
    public void setVisibility(int visibility) {
        if(visibility != getVisibility()){
            this.clearAnimation();
            Animation animation;
            if(visibility == View.VISIBLE){
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.show_hint_control_anim);
            }else {
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_hint_control_anim);
            }
            setAnimation(animation);
        }
        super.setVisibility(visibility);
    }

    public enum HintControlState{
        SINGLE,ALL,
    }
}
