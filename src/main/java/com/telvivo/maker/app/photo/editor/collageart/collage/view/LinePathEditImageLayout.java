/*
 * Draws a collage cell whose outline is a closed polygon built from the cyclic list of LayoutLine
 * edges in lineList. buildPath intersects each edge with the next to get the corners, then scales
 * cloned edges by scaleX and scaleY and may shift sloped ones for padding. It intersects the
 * clones again and stores their bounding box in locationRect, then rebuilds the shared Path
 * relative to that box with straight or quadratic rounded corners. The same Path is held by the
 * PathMaskDrawExecutor for drawing and is used by contains() for hit testing. The scale and
 * padding setters rebuild and redraw at once, but setLineList, setLayoutRound and
 * setPaddingOrientation need a later buildPath call.
 */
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
    /**
     * Corner radius factor: the radius in pixels is this value times layout2screen(500), clamped
     * per edge in buildPath; zero gives sharp corners.
     */
    private float layoutRound;
    /**
     * Edges in cyclic order. Vertex i is where edge i meets edge i+1, and the last edge wraps to
     * the first, so reordering the list changes the shape.
     */
    public List<LayoutLine> lineList;
    /**
     * Filled only when corners are rounded: three points per corner (start, control, end) in the
     * same coordinates as vertexPointList.
     */
    private List<PointF> bezierPointList;

    private PathMaskDrawExecutor executor;
    private Path path;
    private float padding = 0.0f;
    private Map<String, String> paddingOrientation;
    private RectF locationRect = new RectF();
    /**
     * Corners of the unscaled lines, multiplied by the current scale but without padding.
     */
    private List<PointF> oriVertexPointList;
    /**
     * After buildPath, the scaled and padded corners in absolute coordinates, before the
     * locationRect offset is removed.
     */
    private List<PointF> vertexPointList;
    /**
     * Cumulative factors: each scalingToX or scalingToY call multiplies them, so two calls with 2
     * give 4.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    public LinePathEditImageLayout(Context context) {
        super(context);
        init();
    }

    public LinePathEditImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.lineList = new ArrayList();
        Path path = new Path();
        this.path = path;
        // The executor gets this same Path instance, so later changes to the path are what it
        // draws; setPath keeps both in step.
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
     * Distance from a point to the line Ax + By + C = 0 as |Ax + By + C| / sqrt(A² + B²). For A=1,
     * B=0, C=0 (the line x=0) and the point (3, 4), it gives 3. A and B must not both be zero.
     */
    private double pointToLineDistance(LayoutLine layoutLine, PointF pointF) {
        double sqrt = Math.sqrt((double) ((layoutLine.A * layoutLine.A) + (layoutLine.B * layoutLine.B)));
        return Math.abs((layoutLine.A * pointF.x) + (layoutLine.B * pointF.y) + layoutLine.C) / sqrt;
    }

    @Override
    public boolean contains(float x, float y) {
        // The point arrives in the same coordinates as locationRect. It is moved into the path's
        // own space, since the path is stored relative to locationRect's top-left, then tested
        // against a Region clipped to the path bounds. Coordinates are truncated to int.
        Region region = new Region();
        if (this.path != null) {
            RectF rectF = new RectF();
            if (this.locationRect.contains(x, y)) {
                x -= this.locationRect.left;
                y -= this.locationRect.top;
                this.path.computeBounds(rectF, true);
                region.setPath(this.path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                return region.contains((int) x, (int) y);
            }
        }
        return false;
    }

    /**
     * Solves A1x + B1y + C1 = 0 and A2x + B2y + C2 = 0 by Cramer's rule. For x=2 (1, 0, -2) and
     * y=3 (0, 1, -3) the divisor is 1, giving (2, 3). Parallel lines make the divisor zero, so the
     * floats become infinite or NaN. It never returns null.
     */
    private PointF findIntersection2(LayoutLine layoutLine, LayoutLine layoutLine2) {
        return new PointF(((layoutLine.B * layoutLine2.C) - (layoutLine2.B * layoutLine.C)) / ((layoutLine.A * layoutLine2.B) - (layoutLine2.A * layoutLine.B)), ((layoutLine.C * layoutLine2.A) - (layoutLine.A * layoutLine2.C)) / ((layoutLine.A * layoutLine2.B) - (layoutLine2.A * layoutLine.B)));
    }

    public void buildPath() {
        // All four outputs are cleared first, because callers hold these same list objects through
        // the getters.
        this.vertexPointList.clear();
        this.bezierPointList.clear();
        this.oriVertexPointList.clear();
        this.path.reset();
        for (int i = 0; i < this.lineList.size(); i++) {
            LayoutLine layoutLine = this.lineList.get(i);
            // The last edge pairs with the first, closing the polygon.
            LayoutLine layoutLine2 = i == this.lineList.size() - 1 ? this.lineList.get(0) : this.lineList.get(i + 1);
            PointF intersection = findIntersection2(layoutLine, layoutLine2);
            // Each edge is given both of its end corners, as separate copies so the edges do not
            // share PointF objects with the vertex lists.
            layoutLine.putCrossoverPoint(new PointF(intersection.x, intersection.y));
            layoutLine2.putCrossoverPoint(new PointF(intersection.x, intersection.y));
            this.vertexPointList.add(intersection);
            this.oriVertexPointList.add(new PointF(intersection.x, intersection.y));
        }
        // Only the copies are scaled. vertexPointList still holds unscaled corners until it is
        // cleared below.
        for (PointF pointF : this.oriVertexPointList) {
            pointF.x *= this.scaleX;
            pointF.y *= this.scaleY;
        }
        List<LayoutLine> scaledLines = new ArrayList();
        // Clones let scaling and padding change the geometry without touching lineList. If cloning
        // throws, scaledLines keeps only the clones made before it.
        try {
            for (LayoutLine line : this.lineList) {
                scaledLines.add(line.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        for (int i2 = 0; i2 < scaledLines.size(); i2++) {
            LayoutLine paddedLine = scaledLines.get(i2);
            // Endpoints are scaled so that the second round of intersections works in scaled
            // coordinates.
            paddedLine.setPoints(paddedLine.getPointStart().x * this.scaleX, paddedLine.getPointStart().y * this.scaleY, paddedLine.getPointEnd().x * this.scaleX, paddedLine.getPointEnd().y * this.scaleY);
            if (this.padding != 0.0f) {
                PointF midpoint = new PointF(paddedLine.getPointStart().x + ((paddedLine.getPointEnd().x - paddedLine.getPointStart().x) / 2.0f), paddedLine.getPointStart().y + ((paddedLine.getPointEnd().y - paddedLine.getPointStart().y) / 2.0f));
                if (paddedLine.getPointStart().x == paddedLine.getPointEnd().x) {
                    new PointF(midpoint.x - this.padding, midpoint.y);
                    new PointF(midpoint.x + this.padding, midpoint.y);
                } else if (paddedLine.getPointStart().y == paddedLine.getPointEnd().y) {
                    new PointF(midpoint.x, midpoint.y - this.padding);
                    new PointF(midpoint.x, midpoint.y + this.padding);
                } else {
                    // sin(90°) is 1, so this is just padding. abs is |cos(angle)|·padding and abs2
                    // is |sin(angle)|·padding, with angle in degrees. For angle 45 and padding 10
                    // both are about 7.07. The two candidate points sit on opposite sides of the
                    // midpoint, and the sign of K picks which sign pair is used.
                    double sin = (double) this.padding;
                    double sin2 = Math.sin(Math.toRadians((double) 90.0f));
                    sin /= sin2;
                    double abs = Math.abs(Math.sin(Math.toRadians(90.0f - paddedLine.angle)) * sin);
                    PointF pointF3 = null;
                    double abs2 = Math.abs(Math.sin(Math.toRadians((double) paddedLine.angle)) * sin);
                    PointF pointF4;
                    if (paddedLine.K < 0.0f) {
                        pointF4 = new PointF(midpoint.x - ((float) abs2), midpoint.y - ((float) abs));
                        pointF3 = new PointF(midpoint.x + ((float) abs2), midpoint.y + ((float) abs));
                    } else {
                        pointF3 = new PointF(midpoint.x - ((float) abs2), midpoint.y + ((float) abs));
                        pointF4 = new PointF(midpoint.x + ((float) abs2), midpoint.y - ((float) abs));
                    }
                    // pointF4 always has the smaller y. "top" moves the edge through pointF4,
                    // while "bottom", "left" or "right" use pointF3. Any other value or a missing
                    // key passes null, and with no map the edge is not moved.
                    if (this.paddingOrientation != null) {
                        String str = this.paddingOrientation.get(paddedLine.getName());
                        if (!"top".equals(str)) {
                            if (!"bottom".equals(str) && !"left".equals(str) && !"right".equals(str)) {
                                pointF3 = null;
                            }
                            pointF4 = pointF3;
                        }
                        paddedLine.changeLine(pointF4);
                    }
                }
            }
        }
        // Corners are rebuilt from the scaled and padded clones, replacing the unscaled ones
        // gathered earlier.
        this.vertexPointList.clear();
        this.path.reset();
        boolean isFirst = true;
        for (int i3 = 0; i3 < scaledLines.size(); i3++) {
            LayoutLine scaledLine = scaledLines.get(i3);
            PointF scaledVertex = findIntersection2(scaledLine, i3 == scaledLines.size() - 1 ? scaledLines.get(0) : scaledLines.get(i3 + 1));
            // findIntersection2 never returns null, so each edge adds exactly one corner here.
            if (scaledVertex != null) {
                this.vertexPointList.add(scaledVertex);
                if (isFirst) {
                    this.path.moveTo(scaledVertex.x, scaledVertex.y);
                    isFirst = false;
                } else {
                    this.path.lineTo(scaledVertex.x, scaledVertex.y);
                }
            }
        }
        // This first, absolute path exists only to measure its bounds. locationRect is handed to
        // the superclass and then used as the origin for the final path.
        this.path.close();
        this.locationRect.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.path.computeBounds(this.locationRect, false);
        setLocationRect(this.locationRect);
        // The final path is built relative to locationRect's top-left, so it can be drawn in the
        // view's own coordinates.
        this.path.reset();
        if (this.layoutRound != 0.0f) {
            isFirst = true;
            // Screen size of 500 layout units, the unit layoutRound scales. For example, if it
            // maps to 400 px, a layoutRound of 0.05 gives a 20 px radius.
            float layout2screen = CollageConfig.getSingleton().layout2screen(500.0f);
            for (int i4 = 0; i4 < scaledLines.size(); i4++) {
                LayoutLine incomingLine = scaledLines.get(i4);
                // All points here are relative to locationRect. vertex and corner are the
                // current vertex, previousVertex the previous one and nextVertex the next one.
                // Vertex i is where line i meets line i+1, so line i runs from vertex i−1 to
                // vertex i.
                PointF vertex = new PointF((this.vertexPointList.get(i4).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(i4).y - this.locationRect.top) - 0.0f);
                LayoutLine outgoingLine;
                PointF nextVertex;
                if (i4 == scaledLines.size() - 1) {
                    outgoingLine = scaledLines.get(0);
                    nextVertex = new PointF((this.vertexPointList.get(0).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(0).y - this.locationRect.top) - 0.0f);
                } else {
                    outgoingLine = scaledLines.get(i4 + 1);
                    nextVertex = new PointF((this.vertexPointList.get(i4 + 1).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(i4 + 1).y - this.locationRect.top) - 0.0f);
                }
                PointF previousVertex;
                if (i4 == 0) {
                    previousVertex = new PointF((this.vertexPointList.get(this.vertexPointList.size() - 1).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(this.vertexPointList.size() - 1).y - this.locationRect.top) - 0.0f);
                } else {
                    previousVertex = new PointF((this.vertexPointList.get(i4 - 1).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(i4 - 1).y - this.locationRect.top) - 0.0f);
                }
                // cornerStart starts the rounded corner on the incoming edge and cornerEnd ends it
                // on the outgoing edge. The vertex, corner, is the quadratic control point.
                PointF cornerStart = new PointF(-1.0f, -1.0f);
                PointF corner = new PointF((this.vertexPointList.get(i4).x - this.locationRect.left) - 0.0f, (this.vertexPointList.get(i4).y - this.locationRect.top) - 0.0f);
                PointF cornerEnd = new PointF(-1.0f, -1.0f);
                // Corner radius is limited to half the length of the adjacent edge
                double distance = Math.sqrt(Math.pow((double) (vertex.x - previousVertex.x), 2.0d) + Math.pow((double) (vertex.y - previousVertex.y), 2.0d));
                float radius;
                if (distance / 2.0d < ((double) (this.layoutRound * layout2screen))) {
                    radius = ((float) distance) / 2.0f;
                } else {
                    radius = this.layoutRound * layout2screen;
                }
                // The equality test uses the scaled edge endpoints rather than the corners. The
                // step is first tried toward smaller y and flipped if it leaves the edge's
                // y-range. For a corner at (0,100), a previous corner at (0,0) and radius 20, 80
                // stays; with the previous corner at (0,200), 80 falls below 100 and becomes 120.
                if (incomingLine.getPointStart().x == incomingLine.getPointEnd().x) {
                    cornerStart.x = corner.x;
                    cornerStart.y = corner.y - radius;
                    float min = Math.min(vertex.y, previousVertex.y);
                    float max = Math.max(vertex.y, previousVertex.y);
                    if (min > cornerStart.y || cornerStart.y >= max) {
                        cornerStart.y = corner.y + radius;
                    }
                } else if (incomingLine.getPointStart().y == incomingLine.getPointEnd().y) {
                    cornerStart.y = corner.y;
                    cornerStart.x = corner.x - radius;
                    float min2 = Math.min(vertex.x, previousVertex.x);
                    float max2 = Math.max(vertex.x, previousVertex.x);
                    if (min2 > cornerStart.x || cornerStart.x >= max2) {
                        cornerStart.x = corner.x + radius;
                    }
                } else {
                    // On a sloped edge the point steps `radius` along the line, with x component
                    // cos(angle) and y component sin(angle). If the first direction leaves the
                    // edge, the opposite one is used.
                    double d = (double) radius;
                    // As with padding, sin5 equals the radius. For angle 30 and radius 20, abs3 ≈
                    // 17.32 and d = 10. The first try steps toward smaller x.
                    double sin5 = Math.sin(Math.toRadians((double) 90.0f));
                    sin5 = d / sin5;
                    double abs3 = Math.abs(Math.sin(Math.toRadians(90.0f - incomingLine.angle)) * sin5);
                    d = Math.abs(Math.sin(Math.toRadians((double) incomingLine.angle)) * sin5);
                    if (incomingLine.K < 0.0f) {
                        cornerStart.x = corner.x - ((float) abs3);
                        cornerStart.y = corner.y + ((float) d);
                    } else {
                        cornerStart.x = corner.x - ((float) abs3);
                        cornerStart.y = corner.y - ((float) d);
                    }
                    if (!lineContains(vertex, previousVertex, cornerStart)) {
                        if (incomingLine.K < 0.0f) {
                            cornerStart.x = corner.x + ((float) abs3);
                            cornerStart.y = corner.y - ((float) d);
                        } else {
                            cornerStart.x = corner.x + ((float) abs3);
                            cornerStart.y = corner.y + ((float) d);
                        }
                    }
                }
                // The radius is clamped again for the outgoing edge, so the two ends of one corner
                // can differ when its edges differ in length.
                distance = Math.sqrt(Math.pow((double) (vertex.x - nextVertex.x), 2.0d) + Math.pow((double) (vertex.y - nextVertex.y), 2.0d));
                if (distance / 2.0d < ((double) (this.layoutRound * layout2screen))) {
                    radius = ((float) distance) / 2.0f;
                } else {
                    radius = this.layoutRound * layout2screen;
                }
                if (outgoingLine.getPointStart().x == outgoingLine.getPointEnd().x) {
                    cornerEnd.x = corner.x;
                    cornerEnd.y = corner.y - radius;
                    float min3 = Math.min(vertex.y, nextVertex.y);
                    float max3 = Math.max(vertex.y, nextVertex.y);
                    if (min3 > cornerEnd.y || cornerEnd.y >= max3) {
                        cornerEnd.y = corner.y + radius;
                    }
                } else if (outgoingLine.getPointStart().y == outgoingLine.getPointEnd().y) {
                    cornerEnd.y = corner.y;
                    cornerEnd.x = corner.x - radius;
                    float min4 = Math.min(vertex.x, nextVertex.x);
                    float max4 = Math.max(vertex.x, nextVertex.x);
                    if (min4 > cornerEnd.x || cornerEnd.x >= max4) {
                        cornerEnd.x = corner.x + radius;
                    }
                } else {
                    // The outgoing edge first tries the step toward larger x, the opposite of the
                    // incoming edge, falling back to the other direction through lineContains.
                    double d = (double) radius;
                    double sin6 = Math.sin(Math.toRadians((double) 90.0f));
                    sin6 = d / sin6;
                    double abs4 = Math.abs(Math.sin(Math.toRadians(90.0f - outgoingLine.angle)) * sin6);
                    double abs5 = Math.abs(Math.sin(Math.toRadians((double) outgoingLine.angle)) * sin6);
                    if (outgoingLine.K < 0.0f) {
                        cornerEnd.x = corner.x + ((float) abs4);
                        cornerEnd.y = corner.y - ((float) abs5);
                    } else {
                        cornerEnd.x = corner.x + ((float) abs4);
                        cornerEnd.y = corner.y + ((float) abs5);
                    }
                    if (!lineContains(vertex, nextVertex, cornerEnd)) {
                        if (outgoingLine.K < 0.0f) {
                            cornerEnd.x = corner.x - ((float) abs4);
                            cornerEnd.y = corner.y + ((float) abs5);
                        } else {
                            cornerEnd.x = corner.x - ((float) abs4);
                            cornerEnd.y = corner.y - ((float) abs5);
                        }
                    }
                }
                // After the first corner, lineTo draws the straight part of the edge between the
                // previous corner's end and this corner's start. close() later joins the last
                // corner to the first.
                if (isFirst) {
                    this.path.moveTo(cornerStart.x, cornerStart.y);
                    isFirst = false;
                } else {
                    this.path.lineTo(cornerStart.x, cornerStart.y);
                }
                // The original corner is the control point, so the curve bends toward it without
                // passing through it.
                this.path.quadTo(corner.x, corner.y, cornerEnd.x, cornerEnd.y);
                // Offsets are added back, so these are absolute coordinates like vertexPointList.
                // The list ends with three entries per edge.
                this.bezierPointList.add(new PointF(cornerStart.x + this.locationRect.left, cornerStart.y + this.locationRect.top));
                this.bezierPointList.add(new PointF(corner.x + this.locationRect.left, corner.y + this.locationRect.top));
                this.bezierPointList.add(new PointF(cornerEnd.x + this.locationRect.left, cornerEnd.y + this.locationRect.top));
            }
        } else {
            isFirst = true;
            // With no rounding, the outline is the plain polygon through the padded corners,
            // shifted into locationRect space.
            for (PointF vertexPoint : this.vertexPointList) {
                if (isFirst) {
                    this.path.moveTo(vertexPoint.x - this.locationRect.left, vertexPoint.y - this.locationRect.top);
                    isFirst = false;
                } else {
                    this.path.lineTo(vertexPoint.x - this.locationRect.left, vertexPoint.y - this.locationRect.top);
                }
            }
        }
        this.path.close();
        // The hardware layer is set again after every rebuild.
        enabledHardwareRendering(this);
    }

    /**
     * Checks only that pointF3 lies inside the axis-aligned box spanned by pointF and pointF2,
     * edges included. It is used to see whether a step along an edge stayed between that edge's
     * corners.
     */
    private boolean lineContains(PointF pointF, PointF pointF2, PointF pointF3) {
        if (Math.min(pointF.x, pointF2.x) <= pointF3.x && pointF3.x <= Math.max(pointF.x, pointF2.x) && Math.min(pointF.y, pointF2.y) <= pointF3.y && pointF3.y <= Math.max(pointF.y, pointF2.y)) {
            return true;
        }
        return false;
    }

    /**
     * Each handler checks its line. With no handlers set, nothing happens.
     */
    public void changeLineData() {
        if (this.handlers != null) {
            for (ChangeLineHandler handler : this.handlers) {
                handler.checkLine();
            }
        }
    }

    /**
     * This and the list getters below return the live fields, so changing a returned list changes
     * this layout's state.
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
        // Copies into the caller's rect, so the caller cannot change locationRect through it.
        rectF.set(this.locationRect);
    }

    public List<PointF> getVertexPointList() {
        return this.vertexPointList;
    }

    /**
     * Multiplies rather than sets the scale, then rebuilds and redraws.
     */
    public void scalingToX(float scale) {
        this.scaleX *= scale;
        buildPath();
        invalidate();
    }

    public void scalingToXY(float scaleX, float scaleY) {
    }

    public void scalingToY(float scale) {
        this.scaleY *= scale;
        buildPath();
        invalidate();
    }

    public void setHandlers(List<ChangeLineHandler> list) {
        this.handlers = list;
    }

    /**
     * This does not rebuild: buildPath must run before the new radius shows.
     */
    public void setLayoutRound(float layoutRound) {
        this.layoutRound = layoutRound;
    }

    /**
     * Replaces the edge list without rebuilding. The list must be in cyclic order, with each edge
     * meeting the next.
     */
    public void setLineList(List<LayoutLine> list) {
        this.lineList = list;
    }

    @Override
    public void setPaddingLayout(float padding) {
        // Handlers get the new padding and check their lines before buildPath, so the rebuild runs
        // after they have all seen it.
        this.padding = padding;
        if (this.handlers != null) {
            for (ChangeLineHandler handler : this.handlers) {
                handler.setPadding(padding);
            }
        }
        changeLineData();
        buildPath();
        invalidate();
    }

    public void setPaddingOrientation(Map<String, String> map) {
        this.paddingOrientation = map;
    }

    public void setPath(Path path) {
        // The executor is updated too, otherwise it would keep drawing the old Path object.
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
