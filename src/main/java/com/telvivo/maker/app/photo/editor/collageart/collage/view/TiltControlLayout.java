/*
 * A draggable, tilted divider in a collage. It keeps a centre point that the four change*Mobile
 * methods nudge by the absolute offset. It then asks the wrapped line to pass through the new
 * point, and undoes the nudge when the line refuses. After every change, and on setLine, it
 * rebuilds a two-point path between the line's extreme points, shifted by -padding, for drawing.
 * contains checks a touch against the box spanned by those points, then against the perpendicular
 * distance to the line. setLocationRect must run before any change*Mobile call, because it creates
 * centPoint. setLine must run before contains.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;
import com.telvivo.maker.app.photo.editor.collageart.utils.ScreenInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class TiltControlLayout implements LayoutBase {

    private LayoutLine line;
    private RectF locationRect = new RectF();
    private PointF centPoint;
    /**
     * Holds only LinePathEditImageLayout neighbours added from the left; the other add methods
     * ignore their argument.
     */
    private List<LinePathEditImageLayout> lineLayout = new ArrayList<>();
    private float angle;
    private float padding;
    private Path path = new Path();
    /**
     * Touch tolerance in pixels for contains; the constructor replaces the initial 60 with 20dp
     * converted by ScreenInfoUtil.
     */
    private int rloffset = 60;

    public TiltControlLayout(Context context) {
        this.rloffset = ScreenInfoUtil.INSTANCE.dip2px(context, 20.0F);
    }

    public LayoutLine getLine() {
        return line;
    }

    @Override
    public void addLeftLayout(LayoutBase layout) {
        // Other LayoutBase types are dropped silently.
        if (layout instanceof LinePathEditImageLayout) {
            lineLayout.add((LinePathEditImageLayout) layout);
        }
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
    public void getLocationRect(RectF rectF) {
        rectF.set(locationRect);
    }


    @Override
    public void setName(String name) {
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void changeLeftMobile(float offset) {
        // The sign of offset is ignored; the method picks the direction. If changeLine rejects the
        // moved point, the nudge is reversed, so centPoint stays on a position the line accepted.
        centPoint.x -= Math.abs(offset);
        if (!line.changeLine(centPoint)){
            centPoint.x += Math.abs(offset);
        }
        // The path is rebuilt even when the move was undone.
        updatePath();
    }

    @Override
    public void changeRightMobile(float offset) {
        centPoint.x += Math.abs(offset);
        if (!line.changeLine(centPoint)){
            centPoint.x -= Math.abs(offset);
        }
        updatePath();

    }

    @Override
    public void changeTopMobile(float offset) {
        centPoint.y -= Math.abs(offset);
        if (!line.changeLine(centPoint)){
            centPoint.y += Math.abs(offset);
        }
        updatePath();
    }

    @Override
    public void changeBottomMobile(float offset) {
        centPoint.y += Math.abs(offset);
        if (!line.changeLine(centPoint)){
            centPoint.y -= Math.abs(offset);
        }
        updatePath();
    }

    @Override
    public float centreDistance(LayoutBase layout) {
        return 0;
    }

    public void setLine(LayoutLine line) {
        this.line = line;
        updatePath();
    }

    @Override
    public void setLocationRect(RectF rectF) {
        // Copies the values, so later changes to the caller's rect do not reach this layout.
        locationRect.set(rectF);

        float offsetY = 0;
        float offsetX = Math.abs(locationRect.left - locationRect.right);
        float offsetH = Math.abs(locationRect.top - locationRect.bottom);

        double hypotenuse = Math.sqrt(offsetX * offsetX + offsetH * offsetH);
        angle = Math.round((float) (Math.asin(offsetY / hypotenuse) / Math.PI * 180));


        // Centre of the rect: for (100, 200, 300, 600) this gives (200, 400). Each call replaces
        // centPoint with a new object.
        float cx = rectF.left
                + rectF.width() / 2;
        float cy = rectF.top
                + rectF.height() / 2;
        centPoint = new PointF(cx, cy);
    }

    private void updatePath() {

        // Reset drops the previous segment; with a null line the path is left with no segment.
        path.reset();
        if (line != null) {
            // Both ends move up and left by padding for drawing; contains adds padding to the
            // touch point so hit tests line up with this drawn position.
            path.moveTo(line.getsExtremePoint().x - padding,line.getsExtremePoint().y- padding);

            path.lineTo(line.geteExtremePoint().x- padding,line.geteExtremePoint().y- padding);
        }
        path.close();
    }

    @Override
    public boolean contains(float x, float y) {
        boolean hasContains = false;
        x += padding;
        y += padding;
        // When the line's ends round to the same x (or y), that axis keeps the range 0 to
        // layout2screen(1000), so a vertical or horizontal line is not rejected by a zero-width
        // box.
        float minX = 0, minY = 0;
        float maxX = CollageConfig.getSingleton().layout2screenW(1000), maxY = CollageConfig.getSingleton()
                .layout2screenH(1000);

        if (Math.round(line.getsExtremePoint().x) != Math.round(line.geteExtremePoint().x)) {
            minX = Math.min(line.getsExtremePoint().x,line.geteExtremePoint().x);
            maxX = Math.max(line.getsExtremePoint().x,line.geteExtremePoint().x);
        }
        if (Math.round(line.getsExtremePoint().y) != Math.round(line.geteExtremePoint().y)) {
            minY = Math.min(line.getsExtremePoint().y,line.geteExtremePoint().y);
            maxY = Math.max(line.getsExtremePoint().y,line.geteExtremePoint().y);
        }
        if (minX > x || x > maxX || minY > y || y > maxY) {
            return false;
        }
        // distance from the touch point to the line A*x + B*y + C = 0
        float yItem = (float) Math.abs((line.A * x) + (line.B * y) + line.C);
        // Perpendicular distance |Ax + By + C| / sqrt(A² + B²). For the vertical line A=1, B=0,
        // C=-200, a touch at x=210 gives 10, which is a hit whenever 10 < rloffset.
        double yDelta = yItem / (Math.sqrt(line.A * line.A + line.B * line.B));
        if (yDelta < rloffset) {
            hasContains = true;
        }

        return hasContains;
    }

    public Path getPath() {
        return path;
    }

    public float getPadding() {
        return padding;
    }
}
