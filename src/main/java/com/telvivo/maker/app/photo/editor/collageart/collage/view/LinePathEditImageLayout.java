package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ChangeLineHandler;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PathMaskDrawExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LinePathEditImageLayout extends EditImageLayout {
    private List<ChangeLineHandler> handlers;
    private float layoutRound;
    public List<LayoutLine> lineList;
    private List<PointF> bezierPointList;

    private PathMaskDrawExecutor executor;
    private Path path;
    private float padding = 0.0f;
    private Map<String, String> paddingOrientation;
    private RectF locationRect = new RectF();
    private List<PointF> oriVertexPointList;
    private List<PointF> vertexPointList;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    public LinePathEditImageLayout(Context context) {
        super(context);
        this.lineList = new ArrayList();
        Path path = new Path();
        this.path = path;
        this.executor = new PathMaskDrawExecutor(this,path);
        setLayoutDraw(this.executor);
        this.vertexPointList = new ArrayList();
        this.bezierPointList = new ArrayList();
        this.oriVertexPointList = new ArrayList();
    }

    public LinePathEditImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lineList = new ArrayList();
        Path path = new Path();
        this.path = path;
        this.executor = new PathMaskDrawExecutor(this,path);
        setLayoutDraw(this.executor);
        this.vertexPointList = new ArrayList();
        this.bezierPointList = new ArrayList();
        this.oriVertexPointList = new ArrayList();
    }

    private void enabledHardwareRendering(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Distance from a point to Ax + By + C = 0 is |A·x + B·y + C| / √(A² + B²). For example, x − 3
     * = 0 and the point (5, 2) give 2.
     */
    private double pointToLineDistance(LayoutLine layoutLine, PointF pointF) {
        double sqrt = Math.sqrt((double) ((layoutLine.A * layoutLine.A) + (layoutLine.B * layoutLine.B)));
        return Math.abs((layoutLine.A * pointF.x) + (layoutLine.B * pointF.y) + layoutLine.C) / sqrt;
    }

    @Override
    public boolean contains(float f, float f2) {
        Region region = new Region();
        if (this.path != null) {
            RectF rectF = new RectF();
            // The path is stored relative to locationRect, so the touch point is shifted before
            // testing. Points outside locationRect return false without building a Region.
            // Coordinates are truncated to int.
            if (this.locationRect.contains(f, f2)) {
                f -= this.locationRect.left;
                float f3 = f2 - this.locationRect.top;
                this.path.computeBounds(rectF, true);
                region.setPath(this.path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                return region.contains((int) f, (int) f3);
            }
        }
        return false;
    }

    /**
     * Solves A1·x + B1·y + C1 = 0 and A2·x + B2·y + C2 = 0 by Cramer's rule with denominator A1·B2
     * − A2·B1. For example, x − 2 = 0 and y − 3 = 0 give (2, 3). Parallel lines make the
     * denominator zero, so the coordinates become infinite or NaN. The result is never null.
     */
    private PointF findIntersection2(LayoutLine layoutLine, LayoutLine layoutLine2) {
        return new PointF(((layoutLine.B * layoutLine2.C) - (layoutLine2.B * layoutLine.C)) / ((layoutLine.A * layoutLine2.B) - (layoutLine2.A * layoutLine.B)), ((layoutLine.C * layoutLine2.A) - (layoutLine.A * layoutLine2.C)) / ((layoutLine.A * layoutLine2.B) - (layoutLine2.A * layoutLine.B)));
    }

    /**
     * Rebuilds the vertices and the clip path from lineList. Lines must be ordered around the
     * polygon so that each line meets the next one, and the last meets the first. An empty
     * lineList leaves the path empty.
     */
    public void buildPath() {
        this.vertexPointList.clear();
        this.bezierPointList.clear();
        this.oriVertexPointList.clear();
        this.path.reset();
        for (int i = 0; i < this.lineList.size(); i++) {
            LayoutLine layoutLine = this.lineList.get(i);
            // The last line pairs with the first to close the polygon.
            LayoutLine layoutLine2 = i == this.lineList.size() - 1 ? this.lineList.get(0) : this.lineList.get(i + 1);
            PointF findIntersection2 = findIntersection2(layoutLine, layoutLine2);
            // Each line and the vertex list get separate PointF instances, so changing one corner
            // object does not move the others.
            layoutLine.putCrossoverPoint(new PointF(findIntersection2.x, findIntersection2.y));
            layoutLine2.putCrossoverPoint(new PointF(findIntersection2.x, findIntersection2.y));
            this.vertexPointList.add(findIntersection2);
            this.oriVertexPointList.add(new PointF(findIntersection2.x, findIntersection2.y));
        }
        // Only oriVertexPointList is scaled here. For example, with scaleX = 2, (10, 5) becomes
        // (20, 5).
        for (PointF pointF : this.oriVertexPointList) {
            pointF.x *= this.scaleX;
            pointF.y *= this.scaleY;
        }
        // Scaling and padding are applied to clones, so lineList keeps its unscaled coordinates
        // and scale factors are not compounded across rebuilds.
        List<LayoutLine> arrayList = new ArrayList();
        try {
            for (LayoutLine line : this.lineList) {
                arrayList.add((LayoutLine) line.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            LayoutLine layoutLine3 = (LayoutLine) arrayList.get(i2);
            layoutLine3.setPoints(layoutLine3.getPointStart().x * this.scaleX, layoutLine3.getPointStart().y * this.scaleY, layoutLine3.getPointEnd().x * this.scaleX, layoutLine3.getPointEnd().y * this.scaleY);
            if (this.padding != 0.0f) {
                // This is the midpoint of the edge. For example, (0, 0) to (10, 4) gives (5, 2).
                PointF pointF2 = new PointF(layoutLine3.getPointStart().x + ((layoutLine3.getPointEnd().x - layoutLine3.getPointStart().x) / 2.0f), layoutLine3.getPointStart().y + ((layoutLine3.getPointEnd().y - layoutLine3.getPointStart().y) / 2.0f));
                if (layoutLine3.getPointStart().x == layoutLine3.getPointEnd().x) {
                    new PointF(pointF2.x - this.padding, pointF2.y);
                    new PointF(pointF2.x + this.padding, pointF2.y);
                } else if (layoutLine3.getPointStart().y == layoutLine3.getPointEnd().y) {
                    new PointF(pointF2.x, pointF2.y - this.padding);
                    new PointF(pointF2.x, pointF2.y + this.padding);
                } else {
                    // Because sin(90°) is 1, `sin` equals padding. `abs` = padding·|cos(angle)| is
                    // the y offset and `abs2` = padding·|sin(angle)| is the x offset, with angle
                    // in degrees. For example, angle 30 and padding 10 give abs ≈ 8.66 and abs2 =
                    // 5.
                    double sin = (double) this.padding;
                    double sin2 = Math.sin(Math.toRadians((double) 90.0f));
                    sin /= sin2;
                    double abs = Math.abs(Math.sin(Math.toRadians(90.0f - layoutLine3.angle)) * sin);
                    PointF pointF3 = null;
                    double abs2 = Math.abs(Math.sin(Math.toRadians((double) layoutLine3.angle)) * sin);
                    PointF pointF4;
                    // The sign pattern follows the slope K. pointF3 and pointF4 are always the
                    // midpoint plus and minus the same offset, so they lie on opposite sides of
                    // the midpoint.
                    if (layoutLine3.K < 0.0f) {
                        pointF4 = new PointF(pointF2.x - ((float) abs2), pointF2.y - ((float) abs));
                        pointF3 = new PointF(pointF2.x + ((float) abs2), pointF2.y + ((float) abs));
                    } else {
                        pointF3 = new PointF(pointF2.x - ((float) abs2), pointF2.y + ((float) abs));
                        pointF4 = new PointF(pointF2.x + ((float) abs2), pointF2.y - ((float) abs));
                    }
                    if (this.paddingOrientation != null) {
                        String str = this.paddingOrientation.get(layoutLine3.getName());
                        if (!"top".equals(str)) {
                            if (!"bottom".equals(str) && !"left".equals(str) && !"right".equals(str)) {
                                pointF3 = null;
                            }
                            pointF4 = pointF3;
                        }
                        layoutLine3.changeLine(pointF4);
                    }
                }
            }
        }
        // The vertices are recomputed from the scaled, padded clones. The first pass was needed
        // only for the crossover points and oriVertexPointList.
        this.vertexPointList.clear();
        this.path.reset();
        boolean z = true;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            LayoutLine layoutLine4 = (LayoutLine) arrayList.get(i3);
            PointF findIntersection22 = findIntersection2(layoutLine4, i3 == arrayList.size() - 1 ? (LayoutLine) arrayList.get(0) : (LayoutLine) arrayList.get(i3 + 1));
            if (findIntersection22 != null) {
                this.vertexPointList.add(findIntersection22);
                if (z) {
                    this.path.moveTo(findIntersection22.x, findIntersection22.y);
                    z = false;
                } else {
                    this.path.lineTo(findIntersection22.x, findIntersection22.y);
                }
            }
        }
        this.path.close();
        // locationRect becomes the polygon's bounding box in layout coordinates. The path is then
        // rebuilt relative to its top-left corner.
        this.locationRect.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.path.computeBounds(this.locationRect, false);
        setLocationRect(this.locationRect);
        this.path.reset();
        if (this.layoutRound != 0.0f) {
            z = true;
            // The corner radius in pixels is layoutRound × layout2screen(500). For example, if
            // layout2screen(500) is 1000, a layoutRound of 0.05 gives a radius of 50.
            float layout2screen = CollageConfig.getSingleton().layout2screen(500.0f);
            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                LayoutLine layoutLine5 = (LayoutLine) arrayList.get(i4);
                // All points here are relative to locationRect. pointF5 and pointF11 are the
                // current vertex, pointF8 the previous one and pointF6 the next one. Vertex i is
                // where line i meets line i+1, so line i runs from vertex i−1 to vertex i.
                float f = (this.vertexPointList.get(i4).x - this.locationRect.left) - 0.0f;
                float f2 = (this.vertexPointList.get(i4).y - this.locationRect.top) - 0.0f;
                PointF pointF5 = new PointF(f, f2);
                LayoutLine layoutLine6;
                PointF pointF6;
                if (i4 == arrayList.size() - 1) {
                    layoutLine6 = (LayoutLine) arrayList.get(0);
                    pointF6 = new PointF((this.vertexPointList.get(0).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(0).y - this.locationRect.top) - 0.0f);
                } else {
                    layoutLine6 = (LayoutLine) arrayList.get(i4 + 1);
                    pointF6 = new PointF((this.vertexPointList.get(i4 + 1).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(i4 + 1).y - this.locationRect.top) - 0.0f);
                }
                PointF pointF8;
                if (i4 == 0) {
                    pointF8 = new PointF((this.vertexPointList.get(this.vertexPointList.size() - 1).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(this.vertexPointList.size() - 1).y - this.locationRect.top) - 0.0f);
                } else {
                    pointF8 = new PointF((this.vertexPointList.get(i4 - 1).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(i4 - 1).y - this.locationRect.top) - 0.0f);
                }
                // pointF10 starts the rounded corner on the incoming edge and pointF12 ends it on
                // the outgoing edge. The vertex pointF11 is the quadratic control point.
                PointF pointF10 = new PointF(-1.0f, -1.0f);
                PointF pointF11 = new PointF((this.vertexPointList.get(i4).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(i4).y - this.locationRect.top) - 0.0f);
                PointF pointF12 = new PointF(-1.0f, -1.0f);
                // Corner radius is limited to half the length of the adjacent edge
                double distance = Math.sqrt(Math.pow((double) (pointF5.x - pointF8.x), 2.0d) + Math.pow((double) (pointF5.y - pointF8.y), 2.0d));
                float sqrt;
                // For example, a 30-pixel edge with a 20-pixel radius is cut back to 15, so
                // neighbouring corners meet at most at the edge midpoint.
                if (distance / 2.0d < ((double) (this.layoutRound * layout2screen))) {
                    sqrt = ((float) distance) / 2.0f;
                } else {
                    sqrt = this.layoutRound * layout2screen;
                }
                // On a vertical edge the point first steps upward. If it falls outside the edge's
                // y span, it steps downward instead. The upper bound is exclusive.
                if (layoutLine5.getPointStart().x == layoutLine5.getPointEnd().x) {
                    pointF10.x = pointF11.x;
                    pointF10.y = pointF11.y - sqrt;
                    float min = Math.min(pointF5.y, pointF8.y);
                    float max = Math.max(pointF5.y, pointF8.y);
                    if (min > pointF10.y || pointF10.y >= max) {
                        pointF10.y = pointF11.y + sqrt;
                    }
                } else if (layoutLine5.getPointStart().y == layoutLine5.getPointEnd().y) {
                    pointF10.y = pointF11.y;
                    pointF10.x = pointF11.x - sqrt;
                    float min2 = Math.min(pointF5.x, pointF8.x);
                    float max2 = Math.max(pointF5.x, pointF8.x);
                    if (min2 > pointF10.x || pointF10.x >= max2) {
                        pointF10.x = pointF11.x + sqrt;
                    }
                } else {
                    // On a sloped edge the point steps `sqrt` along the line, with x component
                    // cos(angle) and y component sin(angle). If the first direction leaves the
                    // edge, the opposite one is used.
                    double d = (double) sqrt;
                    double sin5 = Math.sin(Math.toRadians((double) 90.0f));
                    sin5 = d / sin5;
                    double abs3 = Math.abs(Math.sin(Math.toRadians(90.0f - layoutLine5.angle)) * sin5);
                    d = Math.abs(Math.sin(Math.toRadians((double) layoutLine5.angle)) * sin5);
                    if (layoutLine5.K < 0.0f) {
                        pointF10.x = pointF11.x - ((float) abs3);
                        pointF10.y = pointF11.y + ((float) d);
                    } else {
                        pointF10.x = pointF11.x - ((float) abs3);
                        pointF10.y = pointF11.y - ((float) d);
                    }
                    // A bounding-box test is enough because the candidate already lies on the line
                    // through both vertices.
                    if (!lineContains(pointF5, pointF8, pointF10)) {
                        if (layoutLine5.K < 0.0f) {
                            pointF10.x = pointF11.x + ((float) abs3);
                            pointF10.y = pointF11.y - ((float) d);
                        } else {
                            pointF10.x = pointF11.x + ((float) abs3);
                            pointF10.y = pointF11.y + ((float) d);
                        }
                    }
                }
                distance = Math.sqrt(Math.pow((double) (pointF5.x - pointF6.x), 2.0d) + Math.pow((double) (pointF5.y - pointF6.y), 2.0d));
                if (distance / 2.0d < ((double) (this.layoutRound * layout2screen))) {
                    sqrt = ((float) distance) / 2.0f;
                } else {
                    sqrt = this.layoutRound * layout2screen;
                }
                if (layoutLine6.getPointStart().x == layoutLine6.getPointEnd().x) {
                    pointF12.x = pointF11.x;
                    pointF12.y = pointF11.y - sqrt;
                    float min3 = Math.min(pointF5.y, pointF6.y);
                    float max3 = Math.max(pointF5.y, pointF6.y);
                    if (min3 > pointF12.y || pointF12.y >= max3) {
                        pointF12.y = pointF11.y + sqrt;
                    }
                } else if (layoutLine6.getPointStart().y == layoutLine6.getPointEnd().y) {
                    pointF12.y = pointF11.y;
                    pointF12.x = pointF11.x - sqrt;
                    float min4 = Math.min(pointF5.x, pointF6.x);
                    float max4 = Math.max(pointF5.x, pointF6.x);
                    if (min4 > pointF12.x || pointF12.x >= max4) {
                        pointF12.x = pointF11.x + sqrt;
                    }
                } else {
                    double d = (double) sqrt;
                    double sin6 = Math.sin(Math.toRadians((double) 90.0f));
                    sin6 = d / sin6;
                    double abs4 = Math.abs(Math.sin(Math.toRadians(90.0f - layoutLine6.angle)) * sin6);
                    double abs5 = Math.abs(Math.sin(Math.toRadians((double) layoutLine6.angle)) * sin6);
                    if (layoutLine6.K < 0.0f) {
                        pointF12.x = pointF11.x + ((float) abs4);
                        pointF12.y = pointF11.y - ((float) abs5);
                    } else {
                        pointF12.x = pointF11.x + ((float) abs4);
                        pointF12.y = pointF11.y + ((float) abs5);
                    }
                    if (!lineContains(pointF5, pointF6, pointF12)) {
                        if (layoutLine6.K < 0.0f) {
                            pointF12.x = pointF11.x - ((float) abs4);
                            pointF12.y = pointF11.y + ((float) abs5);
                        } else {
                            pointF12.x = pointF11.x - ((float) abs4);
                            pointF12.y = pointF11.y - ((float) abs5);
                        }
                    }
                }
                if (z) {
                    this.path.moveTo(pointF10.x, pointF10.y);
                    z = false;
                } else {
                    this.path.lineTo(pointF10.x, pointF10.y);
                }
                this.path.quadTo(pointF11.x, pointF11.y, pointF12.x, pointF12.y);
                this.bezierPointList.add(new PointF(pointF10.x + this.locationRect.left, pointF10.y + this.locationRect.top));
                this.bezierPointList.add(new PointF(pointF11.x + this.locationRect.left, pointF11.y + this.locationRect.top));
                this.bezierPointList.add(new PointF(pointF12.x + this.locationRect.left, pointF12.y + this.locationRect.top));
            }
        } else {
            z = true;
            // Without rounding, the outline is the plain polygon shifted so that locationRect's
            // top-left corner becomes (0, 0).
            for (PointF pointF13 : this.vertexPointList) {
                if (z) {
                    this.path.moveTo(pointF13.x - this.locationRect.left, pointF13.y - this.locationRect.top);
                    z = false;
                } else {
                    this.path.lineTo(pointF13.x - this.locationRect.left, pointF13.y - this.locationRect.top);
                }
            }
        }
        this.path.close();
        enabledHardwareRendering(this);
    }

    /**
     * Returns true when p3 lies inside or on the edges of the axis-aligned box spanned by p1 and
     * p2. It does not check that p3 lies on the segment itself.
     */
    private boolean lineContains(PointF pointF, PointF pointF2, PointF pointF3) {
        if (Math.min(pointF.x, pointF2.x) <= pointF3.x && pointF3.x <= Math.max(pointF.x, pointF2.x) && Math.min(pointF.y, pointF2.y) <= pointF3.y && pointF3.y <= Math.max(pointF.y, pointF2.y)) {
            return true;
        }
        return false;
    }

    public void changeLineData() {
        if (this.handlers != null) {
            for (ChangeLineHandler handler : this.handlers) {
                handler.checkLine();
            }
        }
    }

    /**
     * Returns the live list, which buildPath clears and refills.
     */
    public List<PointF> getBezierPointList() {
        return this.bezierPointList;
    }

    public List<ChangeLineHandler> getHandlers() {
        return this.handlers;
    }

    public float getLayoutRound() {
        return this.layoutRound;
    }

    public List<LayoutLine> getLineList() {
        return this.lineList;
    }

    public List<PointF> getOriVertexPointList() {
        return this.oriVertexPointList;
    }

    public Path getPath() {
        return this.path;
    }

    @Override
    public void getShowLocationRect(RectF rectF) {
        rectF.set(this.locationRect);
    }

    public List<PointF> getVertexPointList() {
        return this.vertexPointList;
    }

    /**
     * Scale factors multiply: scalingToX(2) followed by scalingToX(0.5) restores 1.
     */
    public void scalingToX(float f) {
        this.scaleX *= f;
        buildPath();
        invalidate();
    }

    public void scalingToXY(float f, float f2) {
    }

    public void scalingToY(float f) {
        this.scaleY *= f;
        buildPath();
        invalidate();
    }

    public void setHandlers(List<ChangeLineHandler> list) {
        this.handlers = list;
    }

    /**
     * Takes effect on the next buildPath.
     */
    public void setLayoutRound(float f) {
        this.layoutRound = f;
    }

    public void setLineList(List<LayoutLine> list) {
        this.lineList = list;
    }

    @Override
    public void setPaddingLayout(float f) {
        this.padding = f;
        if (this.handlers != null) {
            for (ChangeLineHandler handler : this.handlers) {
                handler.setPadding(f);
            }
        }
        changeLineData();
        buildPath();
        invalidate();
    }

    public void setPaddingOrientation(Map<String, String> map) {
        this.paddingOrientation = map;
    }

    /**
     * Keeps the executor drawing the same Path instance that buildPath writes to.
     */
    public void setPath(Path path) {
        this.path = path;
        this.executor.setPath(path);
    }

    @Override
    public float getPaddingLayout() {
        return this.padding;
    }


    @Override
    public void changeLeftMobile(float v) {

    }

    @Override
    public void changeTopMobile(float v) {

    }

    @Override
    public void changeBottomMobile(float v) {

    }

    @Override
    public void changeRightMobile(float v) {

    }
}
