/*
 * Models a straight collage divider through two points, kept both as endpoints and as the
 * coefficients of A·x + B·y + C = 0, which setPoints recomputes along with a rounded angle.
 * changeLine moves the line through a touch point while keeping its direction, and for public
 * lines can refuse moves that leave the min–max range of its x- or y-intercept. Callers collect
 * crossing points with putCrossoverPoint, then countSEPoint takes the farthest-apart pair as the
 * start and end extremes. Equality and hashing use the name only.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.graphics.PointF;
import android.util.Pair;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;

import java.util.ArrayList;
import java.util.List;

public class LayoutLine implements Cloneable{
    /**
     * For start (sX, sY) and end (eX, eY): A = eY − sY, B = sX − eX, C = eX·sY − sX·eY, so both
     * points satisfy A·x + B·y + C = 0.
     */
    public float A, B, C;
    /**
     * K is the slope set once in the constructor; setPoints does not update it, which lets
     * changeLine keep the direction. A vertical line gives an infinite or NaN K, since float
     * division by zero does not throw.
     */
    public float K;
    /**
     * Whole degrees from 0 to 90, ignoring which way the line points.
     */
    public float angle;

    private String name;
    private LayoutLine previousLine;
    private PointF pointStart = new PointF(), pointEnd = new PointF();
    private PointF sExtremePoint = new PointF(), eExtremePoint = new PointF();
    private List<PointF> crossoverList = new ArrayList<>();
    private boolean isPublic = false, isBorderFromY;
    /**
     * -1 means no bound; changeLine checks borders only when both are set.
     */
    private float minBorder = -1, maxBorder = -1;

    public LayoutLine(String name, float sX, float sY, float eX, float eY) {
        this.name = name;
        setPoints(sX, sY, eX, eY);
        this.K = (eY - sY) / (eX - sX);
    }

    /**
     * Moves the line through the touch point and keeps its orientation. Returns false for a null
     * point, or for a public line with both borders when the move would cross one. Vertical and
     * horizontal lines span the screen size of 1000 layout units. A slanted line keeps slope K:
     * for K = 0.5 and touch (100, 200), newB = 150, so it runs from (0, 150) to (w, 0.5·w + 150).
     */
    public boolean changeLine(PointF touchPoint) {
        if (touchPoint == null) {
            return false;
        }
        Pair<PointF, PointF> newPoints;
        float newK;
        float tempX, tempY;
        CollageConfig collageConfig = CollageConfig.getSingleton();
        // Exact float comparison: a line counts as vertical or horizontal only when its endpoints
        // share that coordinate exactly.
        if (pointStart.x == pointEnd.x) {
            tempY = collageConfig.layout2screenH(1000);
            newPoints = new Pair<>(new PointF(touchPoint.x, 0), new PointF(touchPoint.x, tempY));
        } else if (pointStart.y == pointEnd.y) {
            tempX = collageConfig.layout2screenW(1000);
            newPoints = new Pair<>(new PointF(0, touchPoint.y), new PointF(tempX, touchPoint.y));
        } else {
            float newB = touchPoint.y - this.K * touchPoint.x;
            tempX = collageConfig.layout2screenW(1000);
            // newK is reused here as the y of the end point at x = tempX.
            newK = this.K * tempX + newB;
            newPoints = new Pair<>(new PointF(0, newB), new PointF(tempX, newK));
        }

        if (isPublic && minBorder != -1 && maxBorder != -1) {
            try {
                // The clone starts non-public, so its changeLine runs without this check and
                // cannot recurse; it yields the candidate position without touching this line.
                LayoutLine temp = this.clone();
                temp.isPublic = false;
                temp.changeLine(touchPoint);
                // A move whose distance falls outside the borders is refused.
                if (this.isBorderFromY) {
                    // getDistanceFromY is the y where the line meets x = 0, getDistanceFromX the x
                    // where it meets y = 0.
                    newK = temp.getDistanceFromY();
                } else {
                    newK = temp.getDistanceFromX();
                }
                if (newK < minBorder || newK > maxBorder) {
                    return false;
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        this.setPoints(newPoints.first.x,newPoints.first.y,newPoints.second.x,newPoints.second.y);
        return true;
    }

    /**
     * Compares every ordered pair of crossover points by squared distance, n² steps in all; the
     * start extreme is the one with the smaller x. With crossings (0,0), (5,0) and (2,1) the
     * largest value is 25, giving start (0,0) and end (5,0). With fewer than two distinct points
     * the extremes keep their previous values, and the stored extremes are the list's own PointF
     * objects.
     */
    public void countSEPoint() {
        int i, j;
        double max = 0;
        double distance;
        for (i = 0; i < crossoverList.size(); i++) {
            for (j = 0; j < crossoverList.size(); j++) {
                distance = Math.abs(Math.pow(crossoverList.get(i).x - crossoverList.get(j).x, 2) + Math.pow(crossoverList.get(i).y - crossoverList.get(j).y, 2));
                if (distance > max) {
                    max = distance;
                    if (crossoverList.get(i).x < crossoverList.get(j).x) {
                        sExtremePoint = crossoverList.get(i);
                        eExtremePoint = crossoverList.get(j);
                    } else {
                        sExtremePoint = crossoverList.get(j);
                        eExtremePoint = crossoverList.get(i);
                    }
                }
            }
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        LayoutLine that = (LayoutLine) obj;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * New PointF objects replace the old ones, so references taken from getPoint keep the old
     * coordinates. For (0,0) to (100,100), sinB = 100/141.4 and the angle rounds to 45; equal
     * endpoints give a NaN angle that Math.round turns into 0.
     */
    public void setPoints(float sX, float sY, float eX, float eY) {
        this.pointStart = new PointF(sX, sY);
        this.pointEnd = new PointF(eX, eY);
        this.A = eY - sY;
        this.B = sX - eX;
        this.C = eX * sY - sX * eY;

        float dx = Math.abs(this.pointStart.x - this.pointEnd.x);
        float dy = Math.abs(this.pointStart.y - this.pointEnd.y);
        double AB = Math.sqrt(dx * dx + dy * dy);
        double sinB = dy / AB;
        angle = (float) (Math.asin(sinB) / Math.PI * 180);
        angle = Math.round(angle);
    }

    @Override
    public String toString() {
        return "LayoutLine{" +
                "name='" + name + '\'' +
                ", previousLine=" + previousLine +
                ", pointStart=" + pointStart +
                ", pointEnd=" + pointEnd +
                ", sExtremePoint=" + sExtremePoint +
                ", eExtremePoint=" + eExtremePoint +
                ", crossoverList=" + crossoverList +
                ", isPublic=" + isPublic +
                ", isBorderFromY=" + isBorderFromY +
                ", minBorder=" + minBorder +
                ", maxBorder=" + maxBorder +
                ", A=" + A +
                ", B=" + B +
                ", C=" + C +
                ", K=" + K +
                ", angle=" + angle +
                '}';
    }

    @Override
    public LayoutLine clone() throws CloneNotSupportedException {
        // Copies the name, endpoints and extreme points; K and the coefficients are recomputed,
        // while the crossover list, previous line, public flag and borders start at their
        // defaults.
        LayoutLine clone = new LayoutLine(name, pointStart.x, pointStart.y, pointEnd.x, pointEnd.y);
        clone.sExtremePoint = new PointF(sExtremePoint.x, sExtremePoint.y);
        clone.eExtremePoint = new PointF(eExtremePoint.x, eExtremePoint.y);
        return clone;
    }

    public void clearCrossoverPoints() {
        crossoverList.clear();
    }

    /**
     * For a vertical line from (300, 0) to (300, h), A = h and C = −300·h, so this returns 300. A
     * horizontal line has A = 0, which gives an infinite or NaN result.
     */
    public float getDistanceFromX() {
        return -(C / A);
    }

    public float getDistanceFromY() {
        return -(C / B);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live endpoint objects, not copies.
     */
    public PointF[] getPoint() {
        return new PointF[]{this.pointStart, this.pointEnd};
    }

    public PointF getPointEnd() {
        return pointEnd;
    }

    public PointF getPointStart() {
        return pointStart;
    }

    public LayoutLine getPreviousLine() {
        return previousLine;
    }

    public PointF geteExtremePoint() {
        return eExtremePoint;
    }

    public PointF getsExtremePoint() {
        return sExtremePoint;
    }

    public boolean isBorderFromY() {
        return isBorderFromY;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void putCrossoverPoint(PointF crossover) {
        this.crossoverList.add(crossover);
    }

    public void setBorderFromY(boolean isBorderFromY) {
        this.isBorderFromY = isBorderFromY;
    }

    public void setMaxBorder(float maxBorder) {
        this.maxBorder = maxBorder;
    }

    public void setMinBorder(float minBorder) {
        this.minBorder = minBorder;
    }

    public void setPointEnd(PointF pointEnd) {
        this.pointEnd = pointEnd;
    }

    public void setPointStart(PointF pointStart) {
        this.pointStart = pointStart;
    }

    public void setPreviousLine(LayoutLine previousLine) {
        this.previousLine = previousLine;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }
}
