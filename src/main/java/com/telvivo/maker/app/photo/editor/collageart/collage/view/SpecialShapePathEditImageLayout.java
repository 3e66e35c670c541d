/*
 * Builds a clip path for a collage cell from one or more shape masks and keeps it current as the
 * cell's geometry changes. The same drawPath object is handed to the SpecialPathMaskDrawExecutor
 * at construction and is only ever reset and refilled, never replaced. Every geometry setter calls
 * the superclass and then selectType, which rebuilds through buildPathSmall when layoutType is 0
 * and through buildPathBig otherwise; buildPath is a separate variant that selectType does not
 * call. Paths are built in coordinates local to showRect, with its top-left corner moved to the
 * origin. contains hit-tests against whatever the last rebuild produced.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.view.Gravity;
import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ShapeMaskHolder;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.SpecialPathMaskDrawExecutor;

import java.util.ArrayList;
import java.util.List;

public class SpecialShapePathEditImageLayout extends EditImageLayout {

    /**
     * Each builder resets and refills this object rather than assigning a new one, so the
     * reference given to the draw executor always sees the latest shape.
     */
    private Path drawPath;
    /**
     * 0 routes rebuilds to buildPathSmall; any other value routes them to buildPathBig.
     */
    private int layoutType;
    /**
     * Fraction of showRect's width used as the corner radius, so 0.1 on a 300-wide cell gives a
     * radius of 30; 0 means square corners.
     */
    private float layoutRound;
    /**
     * Each holder contributes one sub-path per rebuild, and the builders read the list afresh
     * every time.
     */
    public List<ShapeMaskHolder> maskHolders;

    public SpecialShapePathEditImageLayout(Context context, int layoutType) {
        super(context);
        maskHolders = new ArrayList<>();
        // No path is built here, so drawPath stays empty until a setter such as setLayoutRound or
        // setLocationRect triggers selectType.
        this.layoutType = 0;
        drawPath = new Path();
        setLayoutDraw(new SpecialPathMaskDrawExecutor(this, drawPath));
        disableHardwareRendering(this);
        this.layoutType = layoutType;
    }

    private void selectType() {
        if (layoutType == 0) {
            buildPathSmall();
        } else {
            buildPathBig();
        }
    }

    public void addMaskHolder(ShapeMaskHolder maskHolder) {
        maskHolders.add(maskHolder);
    }

    /**
     * Scales each small shape uniformly to fill showRect's shorter side and centres it along the
     * longer side, optionally clipping it to the rounded cell.
     */
    public void buildPath() {
        RectF rectF = new RectF();
        rectF.set(showRect);
        float dx = rectF.left;
        float dy = rectF.top;
        // Shifts the rectangle so its top-left is (0,0); every path is placed in this cell-local
        // space.
        rectF.left -= dx;
        rectF.right -= dx;
        rectF.top -= dy;
        rectF.bottom -= dy;
        // rf keeps the full local cell; in the other builders rectF is shrunk by edge masks, so rf
        // is the stable copy.
        RectF rf = new RectF(rectF);
        drawPath.reset();
        for (ShapeMaskHolder holder : maskHolders) {
            Matrix m = new Matrix();
            Path path = new Path(holder.getShapePathSmall());
            RectF bound = new RectF();
            path.computeBounds(bound, false);
            // For example, with showRect 200x400 and a 100x100 shape, s = 2 gives a 200x200 shape
            // shifted down by (400-200)/2 = 100.
            if (showRect.width() < showRect.height()) {
                float s = showRect.width() / bound.width();
                m.setScale(s, s);
                m.postTranslate(0, (showRect.height() - bound.height() * s) / 2f);
            } else {
                float s = showRect.height() / bound.height();
                m.setScale(s, s);
                m.postTranslate((showRect.width() - bound.width() * s) / 2f, 0);
            }
            path.transform(m);
            path.computeBounds(bound, false);
            Path bacRect = new Path();
            if (layoutRound != 0) {
                // The radius scales with the cell width, so the corners stay proportional when the
                // cell is resized.
                float round = showRect.width() * layoutRound;
                RectF roundRect = new RectF(showRect);
                roundRect.left -= dx;
                roundRect.right -= dx;
                roundRect.top -= dy;
                roundRect.bottom -= dy;
                bacRect.addRoundRect(roundRect, round, round, Path.Direction.CCW);
                Path roundPath = new Path();
                // Keeps only the part of the shape inside the rounded cell, so no mask pixels
                // appear outside the rounded corners.
                roundPath.op(path, bacRect, Path.Op.INTERSECT);
                drawPath.addPath(roundPath);
            } else {
                drawPath.addPath(path);
            }
        }
        // The whole cell rectangle is added as an extra contour unless there is exactly one
        // centred mask.
        if (!(maskHolders.size() == 1 && maskHolders.get(0).getShapeGravity() == Gravity.CENTER)) {
            drawPath.addRect(rf, Path.Direction.CCW);
        }
        // 闭合
        drawPath.close();
    }

    /**
     * Uses the full-size shape path and places each holder against one cell edge, chosen by
     * gravity, with gravity2 setting its position along that edge.
     */
    public void buildPathBig() {
        RectF rectF = new RectF();
        rectF.set(showRect);
        float dx = rectF.left;
        float dy = rectF.top;
        rectF.left -= dx;
        rectF.right -= dx;
        rectF.top -= dy;
        rectF.bottom -= dy;
        RectF rf = new RectF(rectF);
        drawPath.reset();
        for (ShapeMaskHolder holder : maskHolders) {
            Matrix m = new Matrix();
            Path path = new Path(holder.getShapePath());
            RectF bound = new RectF();
            path.computeBounds(bound, false);
            int gravity = holder.getShapeGravity();
            int gravity2 = holder.getShapeGravity2();
            float d_h = rf.height() - bound.height();
            float d_w = rf.width() - bound.width();
            // For a right-edge mask the shape is scaled to the full cell height and then pushed
            // right. For example, a 300x400 cell and a 50x100 shape give s = 4, a 200x400 shape,
            // and d_w = 100.
            if (gravity == Gravity.RIGHT) {
                float s = rf.height() / bound.height();
                m.setScale(s, s);
                path.transform(m);
                path.computeBounds(bound, false);
                d_w = rf.width() - bound.width();
                d_h = rf.height() - bound.height();
                rectF.right -= bound.width();
                m = new Matrix();
                if (gravity2 == Gravity.TOP) {
                    m.setTranslate(d_w, 0);
                } else if (gravity2 == Gravity.BOTTOM) {
                    m.setTranslate(d_w, d_h);
                } else {
                    m.setTranslate(d_w, d_h / 2);
                }
                path.transform(m);
                drawPath.addPath(path);
            } else if (gravity == Gravity.LEFT) {
                // Mirror of the right-edge case, except that the shape stays at x = 0 and only its
                // vertical position follows gravity2.
                float s = rf.height() / bound.height();
                m.setScale(s, s);
                path.transform(m);
                path.computeBounds(bound, false);
                d_h = rf.height() - bound.height();
                m = new Matrix();
                rectF.left += bound.width();
                if (gravity2 == Gravity.TOP) {
                    m.setTranslate(0, 0);
                } else if (gravity2 == Gravity.BOTTOM) {
                    m.setTranslate(0, d_h);
                } else {
                    m.setTranslate(0, d_h / 2);
                }
                path.transform(m);
                drawPath.addPath(path);
            } else if (gravity == Gravity.CENTER) {
                // For a bottom mask the shape is scaled to the cell width and moved down by the
                // leftover height d_h.
                if (gravity2 == Gravity.BOTTOM) {
                    float s = rf.width() / bound.width();
                    m.setScale(s, s);
                    path.transform(m);
                    path.computeBounds(bound, false);
                    d_w = rf.width() - bound.width();
                    d_h = rf.height() - bound.height();
                    rectF.bottom -= bound.height();
                    m = new Matrix();
                    if (holder.getShapeGravity2() == Gravity.LEFT) {
                        m.setTranslate(0, d_h);
                    } else if (holder.getShapeGravity2() == Gravity.RIGHT) {
                        m.setTranslate(d_w, d_h);
                    } else {
                        m.setTranslate(d_w / 2, d_h);
                    }
                    path.transform(m);
                    drawPath.addPath(path);
                } else if (gravity2 == Gravity.TOP) {
                    // Takes the larger ratio so the shape covers the cell on both axes. For
                    // example, a 300x400 cell and a 100x100 shape give s1 = 3 and s2 = 4, so the
                    // scale is 4.
                    float s1 = rf.width() / bound.width();
                    float s2 = rf.height() / bound.height();
                    m = new Matrix();
                    if (s2 > s1) {
                        m.setScale(s2, s2);
                    } else {
                        m.setScale(s1, s1);
                    }
                    path.transform(m);
                    path.computeBounds(bound, false);
                    d_w = rf.width() - bound.width();
                    rectF.top += bound.height();
                    m = new Matrix();
                    if (holder.getShapeGravity2() == Gravity.LEFT) {
                        m.setTranslate(0, 0);
                    } else if (holder.getShapeGravity2() == Gravity.RIGHT) {
                        m.setTranslate(d_w, 0);
                    } else {
                        m.setTranslate(d_w / 2, 0);
                    }
                    path.transform(m);
                    drawPath.addPath(path);
                } else if (gravity2 == Gravity.CENTER) {
                    // Fit-and-centre along the longer side, the same calculation as in buildPath.
                    if (showRect.width() < showRect.height()) {
                        float s = showRect.width() / bound.width();
                        m.setScale(s, s);
                        m.postTranslate(0, (showRect.height() - bound.height() * s) / 2f);
                    } else {
                        float s = showRect.height() / bound.height();
                        m.setScale(s, s);
                        m.postTranslate((showRect.width() - bound.width() * s) / 2f, 0);
                    }
                    path.transform(m);
                    path.computeBounds(bound, false);
                    drawPath.addPath(path);
                }
            }
        }
        drawPath.close();
    }

    /**
     * Handles the same edge placements for the small shape paths. It adds a free-form clipped mode
     * for NO_GRAVITY and then decides whether to add the cell rectangle.
     */
    public void buildPathSmall() {
        RectF rectF = new RectF();
        rectF.set(showRect);
        float dx = rectF.left;
        float dy = rectF.top;
        rectF.left -= dx;
        rectF.right -= dx;
        rectF.top -= dy;
        rectF.bottom -= dy;
        RectF rf = new RectF(rectF);
        drawPath.reset();
        for (ShapeMaskHolder holder : maskHolders) {
            Matrix m = new Matrix();
            Path path = new Path(holder.getShapePathSmall());
            RectF bound = new RectF();
            path.computeBounds(bound, false);
            int gravity = holder.getShapeGravity();
            if (gravity == Gravity.BOTTOM) {

                boolean boo= holder.getShapename().equals("test2");

                // s1 and s2 are applied independently, so the shape is stretched to the cell. For
                // example, a 300x400 cell and a 100x50 shape give s1 = 3 and s2 = 8.
                float s1  = rf.width() / bound.width();
                float s2  = rf.height() / bound.height();
                m = new Matrix();


                if (holder.getShapename().equals("test2")) {
                    s1 *= 0.6f;
                    s2 *= 0;
                }

                m.setScale(s1, s2);
                path.transform(m);
                path.computeBounds(bound, false);
                float d_h = rf.height() - bound.height();
                // rectF is reduced by the height the mask occupies at the bottom.
                rectF.bottom -= bound.height();
                m = new Matrix();
                m.setTranslate(0, d_h);
                path.transform(m);
                drawPath.addPath(path);
            } else if (gravity == Gravity.TOP) {
                // A top mask is scaled to the cell width and left at y = 0.
                float s = rf.width() / bound.width();
                m = new Matrix();
                m.setScale(s, s);
                path.transform(m);
                path.computeBounds(bound, false);
                rectF.top += bound.height();
                m = new Matrix();
                m.setTranslate(0, 0);
                path.transform(m);
                drawPath.addPath(path);
            } else if (gravity == Gravity.RIGHT) {
                // A right mask is scaled to the cell height and moved right by the leftover width
                // d_w.
                float s = rf.height() / bound.height();
                m = new Matrix();
                m.setScale(s, s);
                path.transform(m);
                path.computeBounds(bound, false);
                float d_w = rf.width() - bound.width();
                rectF.right -= bound.width();
                m = new Matrix();
                m.setTranslate(d_w, 0);
                path.transform(m);
                drawPath.addPath(path);
            } else if (gravity == Gravity.LEFT) {
                float s = rf.height() / bound.height();
                m = new Matrix();
                m.setScale(s, s);
                path.transform(m);
                path.computeBounds(bound, false);
                rectF.left += bound.width();
                m = new Matrix();
                m.setTranslate(0, 0);
                path.transform(m);
                drawPath.addPath(path);
            } else if (gravity == Gravity.NO_GRAVITY) {
                // Side length, in screen units, of the square region used to rasterise the mask
                // paths below.
                float scal = CollageConfig.getSingleton().layout2screen(1000);
                float p_scal = getPaddingLayout();
                m = new Matrix();
                // Offsets the shape by the layout padding, which is why setPaddingLayout triggers
                // a rebuild.
                m.postTranslate(-getPaddingLayout(), -getPaddingLayout());
                path.transform(m);
                path.computeBounds(bound, false);
                Path bacRect = new Path();
                if (layoutRound != 0) {
                    float round = showRect.width() * layoutRound;
                    // bacRect uses showRect in its original, unshifted coordinates, and the result
                    // is only moved to cell-local space after the intersection.
                    bacRect.addRoundRect(showRect, round, round, Path.Direction.CCW);
                } else {
                    bacRect.addRect(showRect, Path.Direction.CCW);
                }
                // Both paths are clipped to this square from the origin, so any part lying beyond
                // layout2screen(1000) is dropped.
                Rect rect = new Rect(0, 0, (int) scal, (int) scal);
                Region reBack = new Region(rect);
                Region reCircle = new Region(rect);
                reCircle.setPath(path, new Region(rect));
                reBack.setPath(bacRect, new Region(rect));
                // Region works on integer pixels, so the intersection has stepped edges rather
                // than smooth curves.
                reBack.op(reCircle, Region.Op.INTERSECT);
                RegionIterator ri = new RegionIterator(reBack);
                Rect r = new Rect();
                Path resultPath = new Path();
                // The region is turned back into a path as the union of its rectangles.
                while (ri.next(r)) {
                    RectF rectF2 = new RectF(r);
                    resultPath.addRect(rectF2, Path.Direction.CCW);
                }
                m = new Matrix();
                // Moves the result from showRect's position into the cell-local space that the
                // other branches use.
                m.setTranslate(-dx, -dy);
                resultPath.transform(m);
                drawPath.addPath(resultPath);
            } else if (gravity == Gravity.CENTER) {
                if (showRect.width() < showRect.height()) {
                    float s = showRect.width() / bound.width();
                    m.setScale(s, s);
                    m.postTranslate(0, (showRect.height() - bound.height() * s) / 2f);
                } else {
                    float s = showRect.height() / bound.height();
                    m.setScale(s, s);
                    m.postTranslate((showRect.width() - bound.width() * s) / 2f, 0);
                }
                path.transform(m);
                path.computeBounds(bound, false);
                drawPath.addPath(path);
            }
        }
        // Precondition: maskHolders must hold at least one entry here, because the second test
        // reads get(0) whenever there is not exactly one rounded holder. Because of how && and ||
        // group, a first holder with getPathOnly set suppresses the rectangle whatever the list
        // size.
        if (layoutRound != 0 && maskHolders.size() == 1) {
            // a single rounded mask gets no surrounding rect
        } else if (!((maskHolders.size() == 1 &&
                (maskHolders.get(0).getShapeGravity() == Gravity.CENTER || maskHolders.get(0).getShapeGravity() == Gravity.NO_GRAVITY) ||
                maskHolders.get(0).getPathOnly()))) {
            drawPath.addRect(rf, Path.Direction.CCW);
        }
    }

    public void disableHardwareRendering(View view) {
    }

    /**
     * 设置弧度
     *
     * @param layoutRound
     */
    public void setLayoutRound(float layoutRound) {
        // Rebuilds before invalidate so the next draw uses the new corner radius.
        this.layoutRound = layoutRound;
        selectType();
        invalidate();
        disableHardwareRendering(this);
    }

    @Override
    public void setPaddingLayout(float paddingLayout) {
        // The superclass runs first so the NO_GRAVITY branch reads the new padding through
        // getPaddingLayout.
        super.setPaddingLayout(paddingLayout);
        selectType();
        disableHardwareRendering(this);
        requestLayout();
    }

    @Override
    public void setLocationRect(RectF locationRect) {
        super.setLocationRect(locationRect);
        // The rebuild follows the superclass call so it works from the showRect that call leaves.
        selectType();
    }

    @Override
    public void changeLeftMobile(float mobile) {
        super.changeLeftMobile(mobile);
        selectType();
    }

    @Override
    public void changeRightMobile(float mobile) {
        super.changeRightMobile(mobile);
        selectType();
    }

    @Override
    public void changeBottomMobile(float mobile) {
        super.changeBottomMobile(mobile);
        selectType();
    }

    @Override
    public void changeTopMobile(float mobile) {
        super.changeTopMobile(mobile);
        selectType();
    }

    /**
     * Returns a new closed polygon through (0,0), (0,width), (width,height) and (0,height). Only
     * rectf's size is used, not its position.
     */
    public Path getPath(RectF rectf) {
        Path path = new Path();
        path.moveTo(0, 0);         // 此点为多边形的起点
        path.lineTo(0, rectf.width());
        path.lineTo(rectf.width(), rectf.height());
        path.lineTo(0, rectf.height());
        path.close(); // 使这些点构成封闭的多边形
        return path;

    }

    @Override
    public boolean contains(float x, float y) {
        Region region = new Region();
        if (drawPath != null) {
            RectF bounds = new RectF();
            if (locationRect.contains(x, y)) {
                float viewX = x - locationRect.left;
                float viewY = y - locationRect.top;
                drawPath.computeBounds(bounds, true);
                // The path is rasterised into a region clipped to its own bounds, and the point is
                // truncated to whole pixels before the test.
                region.setPath(drawPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                return region.contains((int) viewX, (int) viewY);
            }
        }
        return false;
    }

    public Path getDrawPath() {
        return drawPath;
    }

    public List<ShapeMaskHolder> getMaskHolders() {
        // Returns the live list, so changes made through it take effect at the next rebuild.
        return maskHolders;
    }

    public void setMaskHolders(List<ShapeMaskHolder> maskHolders) {
        // Replaces the list without rebuilding; drawPath keeps the old shape until the next setter
        // calls selectType.
        this.maskHolders = maskHolders;
    }
}
