/*
 * Holds a shape's outline path and a smaller variant, two gravity values, a name, a path-only flag
 * and a centre length. The two ini methods store scaled copies of a given path. The plain setters
 * store the passed Path object itself, so later changes to that object show through the getters.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.graphics.Matrix;
import android.graphics.Path;

public class ShapeMaskHolder {
    private int CenterLenth;
    private Boolean isPathOnly;
    private Path shapePath;
    private Path shapePathSmall;
    private int shapeGravity;
    private int shapeGravity2;
    private String shapename;

    /**
     * Defaults are an empty name, both gravities 0, not path-only, and two empty paths, so the
     * path getters return non-null paths until a setter passes null.
     */
    public ShapeMaskHolder() {
        shapeGravity = 0;
        shapeGravity2 = 0;
        shapename = "";
        isPathOnly = false;
        shapePath = new Path();
        shapePathSmall = new Path();
    }

    /**
     * Copies pathSave and scales the copy uniformly about the origin, so a point (10, 20) with
     * globalScale 2 becomes (20, 40), and the caller's path stays unchanged. A null pathSave keeps
     * the path stored before.
     */
    public void iniPathRecord(Path pathSave, float globalScale) {
        if (pathSave != null) {
            Path p = new Path(pathSave);
            Matrix matrix = new Matrix();
            matrix.setScale(globalScale, globalScale);
            p.transform(matrix);
            this.shapePath = p;
        }

    }

    /**
     * Same scaled copy as iniPathRecord, stored as the small path instead. A null argument
     * likewise keeps the previous value.
     */
    public void iniSmallPathRecord(Path pathSave, float globalScale) {
        if (pathSave != null) {
            Path p = new Path(pathSave);
            Matrix matrix = new Matrix();
            matrix.setScale(globalScale, globalScale);
            p.transform(matrix);
            this.shapePathSmall = p;
        }
    }

    public int getCenterLenth() {
        return CenterLenth;
    }

    public Boolean getPathOnly() {
        return isPathOnly;
    }

    public int getShapeGravity() {
        return shapeGravity;
    }

    public int getShapeGravity2() {
        return shapeGravity2;
    }

    public Path getShapePath() {
        return shapePath;
    }

    public Path getShapePathSmall() {
        return shapePathSmall;
    }

    public String getShapename() {
        return shapename;
    }

    public void setCenterLenth(int centerLenth) {
        CenterLenth = centerLenth;
    }

    /**
     * The field is a boxed Boolean, so null is accepted here and returned by getPathOnly.
     */
    public void setPathOnly(Boolean pathOnly) {
        isPathOnly = pathOnly;
    }

    public void setShapeGravity(int shapeGravity) {
        this.shapeGravity = shapeGravity;
    }

    public void setShapeGravity2(int shapeGravity2) {
        this.shapeGravity2 = shapeGravity2;
    }

    public void setShapePath(Path shapePath) {
        this.shapePath = shapePath;
    }

    public void setShapePathSmall(Path shapePathSmall) {
        this.shapePathSmall = shapePathSmall;
    }

    public void setShapename(String shapename) {
        this.shapename = shapename;
    }
}
