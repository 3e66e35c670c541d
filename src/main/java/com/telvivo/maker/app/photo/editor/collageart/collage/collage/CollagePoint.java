/*
 * Holds preset collage layouts: each CollagePoint pairs an unscaled position with a dp-scaled size
 * and a small rotation, and a lazily built static table groups these points by photo count and
 * layout variant. Callers use getsize to learn how many variants a group offers and
 * getCollagePoint to fetch one variant's array. Both build the table on first use through init,
 * which fills it once and then leaves it alone while the static field is non-null. The table and
 * the arrays in it are shared by every caller, so changes made through setPoint or setSize on a
 * returned point stay in place for later lookups.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import android.graphics.Point;

import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication;

/**
 * One placement slot in a collage layout, holding a position, a size and a rotation for a single
 * photo.
 */
public class CollagePoint {
    /**
     * Position in the layout's own units; preset values run from 50 to 310 on each axis and,
     * unlike size, are never multiplied by the dp factor.
     */
    private Point point;
    /**
     * Rotation tilt; stays 0 when the three-argument constructor is used, and preset values lie
     * between -10 and 10.
     */
    private int rotate = 0;
    /**
     * Kept as a float because both constructors multiply the integer size by the float factor from
     * MyApplication.
     */
    private float size;

    public CollagePoint(int x, int y, int size) {
        this.point = new Point(x, y);
        // Example: a size of 180 with a dp factor of 2.0 stores 360.0f, while the x and y passed
        // alongside it stay unscaled.
        this.size = ((float) size) * MyApplication.Companion.getDpsize();
    }

    /**
     * Works like the three-argument form but also records the rotation, so each preset point can
     * carry its own tilt.
     */
    public CollagePoint(int x, int y, int size, int rotate) {
        this.point = new Point(x, y);
        this.size = ((float) size) * MyApplication.Companion.getDpsize();
        this.rotate = rotate;
    }

    /**
     * Returns the stored Point itself, so editing its x or y changes this slot, and the shared
     * preset too when the slot came from the table.
     */
    public Point getPoint() {
        return this.point;
    }

    public int getRotate() {
        return this.rotate;
    }

    public float getSize() {
        return this.size;
    }

    /**
     * Replaces the Point reference without copying it, so later changes the caller makes to that
     * object show through this slot.
     */
    public void setPoint(Point point) {
        this.point = point;
    }

    /**
     * Stores the value as given, with no dp multiplication: setSize(180) leaves 180.0f, whereas
     * the constructor given 180 stores 180 times the dp factor.
     */
    public void setSize(int size) {
        this.size = (float) size;
    }

    // Preset layouts: manmager[photoCount - 1][variant] holds one point per photo
    public static CollagePoint[][][] manmager;

    /**
     * Builds the table only while manmager is null. The outer array gets getDiynum() - 1 slots and
     * slots 0 through 11 are written, so that count must be at least 12 or the first out-of-range
     * write throws ArrayIndexOutOfBoundsException; any slot past 11 stays null. Group g holds
     * arrays of g + 1 points: group 0 has one variant, group 1 has two, and groups 2 to 11 have
     * three each.
     */
    public static void init() {
        if (manmager == null) {
            manmager = new CollagePoint[MyApplication.Companion.getDiynum() - 1][][];
            // i never changes from 0, so i + n is simply group index n, and manmager[i][i] is
            // group 0, variant 0.
            int i = 0;
            manmager[i] = new CollagePoint[1][];
            // Single-photo layout: one slot at (180, 180) with size 270 before scaling, the
            // largest in the table, and no rotation.
            manmager[i][i] = new CollagePoint[]{
                    new CollagePoint(180, 180, 270)
            };
            manmager[i + 1] = new CollagePoint[2][];
            // Two photos: the two variants put their slots on opposite diagonals and tilt them in
            // opposite directions, -4 and 4 here, -3 and 3 in the next variant.
            manmager[i + 1][i] = new CollagePoint[]{
                    new CollagePoint(120, 120, 220, -4),
                    new CollagePoint(240, 240, 220, 4)
            };
            manmager[i + 1][i + 1] = new CollagePoint[]{
                    new CollagePoint(240, 120, 220, -3),
                    new CollagePoint(120, 240, 220, 3)
            };
            // From three photos onward each group gets exactly three variants, and each variant is
            // an array holding one point per photo.
            manmager[i + 2] = new CollagePoint[3][];
            manmager[i + 2][i] = new CollagePoint[]{
                    new CollagePoint(260, 260, 180, 8),
                    new CollagePoint(100, 200, 180, -8),
                    new CollagePoint(180, 100, 180, 0)
            };
            manmager[i + 2][i + 1] = new CollagePoint[]{
                    new CollagePoint(150, 250, 180),
                    new CollagePoint(100, 100, 180, -8),
                    new CollagePoint(270, 160, 180, 8)
            };
            manmager[i + 2][i + 2] = new CollagePoint[]{
                    new CollagePoint(260, 100, 180, 9),
                    new CollagePoint(100, 180, 180, -7),
                    new CollagePoint(200, 260, 180)
            };
            // Four-photo group; points in one variant no longer share a size, for example variant
            // 0 ranges from 120 to 160 before scaling, so the array position a photo is paired
            // with decides how large it is drawn.
            manmager[i + 3] = new CollagePoint[3][];
            manmager[i + 3][i] = new CollagePoint[]{
                    new CollagePoint(210, 80, 150, -4),
                    new CollagePoint(100, 180, 160, 5),
                    new CollagePoint(160, 290, 120, -10),
                    new CollagePoint(280, 230, 130, 3)
            };
            manmager[i + 3][i + 1] = new CollagePoint[]{
                    new CollagePoint(90, 270, 130, 5),
                    new CollagePoint(250, 100, 130, 5),
                    new CollagePoint(250, 250, 180, -7),
                    new CollagePoint(100, 110, 180, -3)
            };
            manmager[i + 3][i + 2] = new CollagePoint[]{
                    new CollagePoint(80, 80, 110, -10),
                    new CollagePoint(240, 100, 180, -2),
                    new CollagePoint(280, 280, 130, -9),
                    new CollagePoint(100, 250, 200, 6)
            };
            // Five-photo group; variant 0 places four size-140 slots toward the corners and a
            // larger size-180 slot at (200, 200).
            manmager[i + 4] = new CollagePoint[3][];
            manmager[i + 4][i] = new CollagePoint[]{
                    new CollagePoint(90, 90, 140, 9),
                    new CollagePoint(280, 80, 140, -2),
                    new CollagePoint(120, 280, 140, -4),
                    new CollagePoint(280, 270, 140, 4),
                    new CollagePoint(200, 200, 180, 4)
            };
            manmager[i + 4][i + 1] = new CollagePoint[]{
                    new CollagePoint(100, 100, 160, -7),
                    new CollagePoint(260, 110, 140, 4),
                    new CollagePoint(70, 270, 140, 6),
                    new CollagePoint(280, 260, 140, -6),
                    new CollagePoint(180, 280, 110)
            };
            manmager[i + 4][i + 2] = new CollagePoint[]{
                    new CollagePoint(70, 80, 120, 5),
                    new CollagePoint(290, 80, 120, -3),
                    new CollagePoint(100, 270, 150, -6),
                    new CollagePoint(270, 280, 140, 5),
                    new CollagePoint(180, 120, 160)
            };
            // Six-photo group; every slot in variant 0 uses size 120, and the rotations alone vary
            // between slots.
            manmager[i + 5] = new CollagePoint[3][];
            manmager[i + 5][i] = new CollagePoint[]{
                    new CollagePoint(110, 70, 120, 10),
                    new CollagePoint(270, 80, 120, -4),
                    new CollagePoint(90, 260, 120, -8),
                    new CollagePoint(290, 270, 120, 6),
                    new CollagePoint(190, 290, 120, 4),
                    new CollagePoint(180, 160, 120, 0)
            };
            manmager[i + 5][i + 1] = new CollagePoint[]{
                    new CollagePoint(80, 100, 120, 4),
                    new CollagePoint(280, 80, 120, 4),
                    new CollagePoint(70, 280, 120, -5),
                    new CollagePoint(290, 280, 120, -8),
                    new CollagePoint(200, 120, 120, -8),
                    new CollagePoint(180, 250, 120, 6)
            };
            manmager[i + 5][i + 2] = new CollagePoint[]{
                    new CollagePoint(80, 80, 110, 5),
                    new CollagePoint(280, 70, 110, -4),
                    new CollagePoint(90, 280, 120, 3),
                    new CollagePoint(280, 280, 120, -5),
                    new CollagePoint(260, 180, 130, 5),
                    new CollagePoint(120, 180, 130, 5)
            };
            // Seven-photo group; entries built with the three-argument constructor, such as (230,
            // 190, 130), get rotation 0.
            manmager[i + 6] = new CollagePoint[3][];
            manmager[i + 6][i] = new CollagePoint[]{
                    new CollagePoint(70, 70, 120, -7),
                    new CollagePoint(230, 190, 130),
                    new CollagePoint(190, 80, 100, -2),
                    new CollagePoint(290, 70, 120, 5),
                    new CollagePoint(80, 220, 140, 4),
                    new CollagePoint(150, 300, 100, -5),
                    new CollagePoint(290, 280, 120, 5)
            };
            manmager[i + 6][i + 1] = new CollagePoint[]{
                    new CollagePoint(80, 80, 140, 4),
                    new CollagePoint(280, 60, 100, -4),
                    new CollagePoint(200, 120, 110),
                    new CollagePoint(70, 290, 120, -2),
                    new CollagePoint(180, 250, 150, 4),
                    new CollagePoint(290, 280, 100, -6),
                    new CollagePoint(310, 180, 80, 6)
            };
            manmager[i + 6][i + 2] = new CollagePoint[]{
                    new CollagePoint(120, 100, 160, -6),
                    new CollagePoint(270, 80, 120, 7),
                    new CollagePoint(120, 280, 120, 3),
                    new CollagePoint(270, 270, 100, -3),
                    new CollagePoint(210, 210, 80, 6),
                    new CollagePoint(60, 180, 100, 7),
                    new CollagePoint(300, 150, 100, -6)
            };
            manmager[i + 7] = new CollagePoint[3][];
            manmager[i + 7][i] = new CollagePoint[]{
                    new CollagePoint(80, 280, 120, 6),
                    new CollagePoint(70, 140, 110, -10),
                    new CollagePoint(280, 70, 120, 7),
                    new CollagePoint(300, 180, 100),
                    new CollagePoint(250, 280, 120, 10),
                    new CollagePoint(150, 300, 100, -5),
                    new CollagePoint(140, 70, 100, 4),
                    new CollagePoint(180, 170, 100, 7)
            };
            manmager[i + 7][i + 1] = new CollagePoint[]{
                    new CollagePoint(60, 120, 100, -3),
                    new CollagePoint(80, 180, 130, 5),
                    new CollagePoint(70, 300, 100, -6),
                    new CollagePoint(280, 60, 100, 8),
                    new CollagePoint(300, 180, 80, 0),
                    new CollagePoint(290, 280, 100, -6),
                    new CollagePoint(200, 120, 110, 3),
                    new CollagePoint(180, 270, 140, 4)
            };
            manmager[i + 7][i + 2] = new CollagePoint[]{
                    new CollagePoint(80, 80, 120, -6),
                    new CollagePoint(210, 70, 140, 5),
                    new CollagePoint(80, 200, 100, 2),
                    new CollagePoint(300, 150, 100, -3),
                    new CollagePoint(60, 300, 110, -5),
                    new CollagePoint(150, 300, 80, 5),
                    new CollagePoint(280, 280, 120, 6),
                    new CollagePoint(180, 180, 100, -6)
            };
            manmager[i + 8] = new CollagePoint[3][];
            manmager[i + 8][i] = new CollagePoint[]{
                    new CollagePoint(100, 70, 110, 2),
                    new CollagePoint(180, 60, 80, -3),
                    new CollagePoint(280, 70, 110, -4),
                    new CollagePoint(60, 160, 60, 4),
                    new CollagePoint(300, 180, 60, 5),
                    new CollagePoint(60, 250, 100, -7),
                    new CollagePoint(170, 290, 80, 4),
                    new CollagePoint(290, 290, 110, 6),
                    new CollagePoint(200, 180, 130, 0)
            };
            manmager[i + 8][i + 1] = new CollagePoint[]{
                    new CollagePoint(60, 60, 110, -5),
                    new CollagePoint(200, 60, 100, 6),
                    new CollagePoint(300, 80, 110, -5),
                    new CollagePoint(100, 200, 120, 9),
                    new CollagePoint(280, 200, 100, 5),
                    new CollagePoint(60, 300, 90, -6),
                    new CollagePoint(150, 300, 90, 9),
                    new CollagePoint(300, 300, 110, -7),
                    new CollagePoint(180, 150, 140, -2)
            };
            manmager[i + 8][i + 2] = new CollagePoint[]{
                    new CollagePoint(90, 60, 110, -7),
                    new CollagePoint(180, 60, 90, 8),
                    new CollagePoint(310, 60, 90, -7),
                    new CollagePoint(70, 180, 120, 3),
                    new CollagePoint(300, 200, 100, -7),
                    new CollagePoint(240, 100, 100, 5),
                    new CollagePoint(90, 300, 90, -7),
                    new CollagePoint(250, 290, 100, 8),
                    new CollagePoint(170, 230, 120, -4)
            };
            // Ten-photo group; sizes drop to between 80 and 120 so that ten slots fit in the same
            // coordinate span.
            manmager[i + 9] = new CollagePoint[3][];
            manmager[i + 9][i] = new CollagePoint[]{
                    new CollagePoint(50, 50, 80, 6),
                    new CollagePoint(300, 70, 100, 4),
                    new CollagePoint(220, 60, 110, -7),
                    new CollagePoint(80, 200, 100, 5),
                    new CollagePoint(210, 190, 80, 5),
                    new CollagePoint(130, 120, 120, -5),
                    new CollagePoint(300, 290, 90, 5),
                    new CollagePoint(300, 190, 100, -9),
                    new CollagePoint(60, 300, 100, -9),
                    new CollagePoint(160, 300, 90, -2)
            };
            manmager[i + 9][i + 1] = new CollagePoint[]{
                    new CollagePoint(160, 60, 90, -8),
                    new CollagePoint(60, 60, 110, -8),
                    new CollagePoint(290, 90, 110, -6),
                    new CollagePoint(70, 180, 80, -4),
                    new CollagePoint(170, 180, 120, 5),
                    new CollagePoint(300, 200, 80, -3),
                    new CollagePoint(60, 300, 100, 5),
                    new CollagePoint(310, 300, 80, 4),
                    new CollagePoint(230, 300, 100, -6),
                    new CollagePoint(140, 300, 100, -6)
            };
            manmager[i + 9][i + 2] = new CollagePoint[]{
                    new CollagePoint(160, 60, 80, -8),
                    new CollagePoint(270, 70, 110, -4),
                    new CollagePoint(70, 170, 80, -6),
                    new CollagePoint(60, 80, 100, 7),
                    new CollagePoint(70, 280, 90, 10),
                    new CollagePoint(150, 200, 120, 2),
                    new CollagePoint(190, 310, 80, 5),
                    new CollagePoint(280, 200, 100, 5),
                    new CollagePoint(290, 300, 100, -6),
                    new CollagePoint(310, 140, 80, 8)
            };
            manmager[i + 10] = new CollagePoint[3][];
            manmager[i + 10][i] = new CollagePoint[]{
                    new CollagePoint(130, 60, 100, -4),
                    new CollagePoint(50, 100, 80, 6),
                    new CollagePoint(200, 60, 90, 7),
                    new CollagePoint(300, 100, 100, -6),
                    new CollagePoint(60, 280, 100, -9),
                    new CollagePoint(100, 180, 120, 7),
                    new CollagePoint(200, 150, 80, -2),
                    new CollagePoint(290, 210, 100, 4),
                    new CollagePoint(140, 300, 90, 4),
                    new CollagePoint(310, 310, 90, -10),
                    new CollagePoint(220, 280, 100, 7)
            };
            manmager[i + 10][i + 1] = new CollagePoint[]{
                    new CollagePoint(50, 50, 80, 3),
                    new CollagePoint(60, 160, 90, -10),
                    new CollagePoint(110, 80, 100, -7),
                    new CollagePoint(190, 60, 90, 8),
                    new CollagePoint(140, 190, 120, 5),
                    new CollagePoint(300, 80, 100, 3),
                    new CollagePoint(300, 200, 100, -3),
                    new CollagePoint(220, 170, 80, -5),
                    new CollagePoint(60, 280, 70, -5),
                    new CollagePoint(160, 310, 90, -6),
                    new CollagePoint(260, 300, 110, 6)
            };
            manmager[i + 10][i + 2] = new CollagePoint[]{
                    new CollagePoint(60, 90, 100, -7),
                    new CollagePoint(150, 80, 80, 6),
                    new CollagePoint(230, 60, 100, -5),
                    new CollagePoint(80, 190, 100, 5),
                    new CollagePoint(190, 190, 80, 0),
                    new CollagePoint(300, 190, 100, -6),
                    new CollagePoint(290, 110, 80, 7),
                    new CollagePoint(60, 310, 80, 7),
                    new CollagePoint(200, 310, 90, -7),
                    new CollagePoint(130, 280, 80, -3),
                    new CollagePoint(280, 290, 90, 4)
            };
            // Twelve-photo group, the last one filled; a request for group 12 or higher finds
            // either no slot or a null one.
            manmager[i + 11] = new CollagePoint[3][];
            manmager[i + 11][i] = new CollagePoint[]{
                    new CollagePoint(80, 50, 80, -7),
                    new CollagePoint(50, 210, 80, 5),
                    new CollagePoint(170, 160, 80, 5),
                    new CollagePoint(80, 140, 110, 4),
                    new CollagePoint(300, 170, 100, -6),
                    new CollagePoint(220, 80, 100, 5),
                    new CollagePoint(310, 60, 90, 4),
                    new CollagePoint(70, 300, 100, -6),
                    new CollagePoint(140, 270, 80, -8),
                    new CollagePoint(310, 310, 80, 10),
                    new CollagePoint(230, 290, 100, 6),
                    new CollagePoint(230, 210, 80, 5)
            };
            manmager[i + 11][i + 1] = new CollagePoint[]{
                    new CollagePoint(80, 140, 110, 4),
                    new CollagePoint(200, 110, 80, 4),
                    new CollagePoint(50, 50, 80, -6),
                    new CollagePoint(140, 60, 100, 4),
                    new CollagePoint(310, 90, 90, -5),
                    new CollagePoint(60, 300, 100, 4),
                    new CollagePoint(180, 300, 100, 9),
                    new CollagePoint(250, 280, 80),
                    new CollagePoint(310, 310, 80, 7),
                    new CollagePoint(90, 230, 80, -6),
                    new CollagePoint(190, 220, 80, -10),
                    new CollagePoint(300, 190, 100, -2)
            };
            manmager[i + 11][i + 2] = new CollagePoint[]{
                    new CollagePoint(90, 60, 80, -9),
                    new CollagePoint(270, 80, 80, 6),
                    new CollagePoint(200, 60, 100, 8),
                    new CollagePoint(60, 130, 100, -5),
                    new CollagePoint(60, 220, 80, -10),
                    new CollagePoint(150, 170, 110, 3),
                    new CollagePoint(280, 310, 90, -7),
                    new CollagePoint(280, 240, 90, 4),
                    new CollagePoint(310, 160, 90, -7),
                    new CollagePoint(100, 300, 100, 8),
                    new CollagePoint(180, 270, 80, -7),
                    new CollagePoint(220, 190, 80, 4)
            };
        }
    }

    /**
     * Returns the table's own array for the given group (photo count minus 1) and variant, not a
     * copy. Valid variants are 0 for group 0, 0 to 1 for group 1, and 0 to 2 for groups 2 to 11;
     * other indices throw ArrayIndexOutOfBoundsException, and a group slot left null past 11
     * throws NullPointerException. Example: getCollagePoint(2, 1) returns the three points
     * starting at (150, 250).
     */
    public static CollagePoint[] getCollagePoint(int group, int variant) {
        if (manmager == null) {
            init();
        }
        return manmager[group][variant];
    }

    /**
     * Returns the number of variants in a group, not a point count: 1 for group 0, 2 for group 1
     * and 3 for groups 2 to 11, so it serves as the exclusive upper bound for getCollagePoint's
     * variant index.
     */
    public static int getsize(int group) {
        if (manmager == null) {
            init();
        }
        return manmager[group].length;
    }
}
