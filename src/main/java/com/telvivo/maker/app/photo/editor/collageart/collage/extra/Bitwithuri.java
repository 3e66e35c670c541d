/*
 * Holds one picked image for a collage: its source Uri, the loaded Bitmap, its position value and
 * the edits applied to it, such as mirroring, rotation, a crop path and a placement rectangle.
 * Values are stored and read back without checks, and callers interpret them.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;

public class Bitwithuri {
    public Uri uri;
    public Bitmap bitmap;
    public int order;

    private boolean mirrorW = false;
    private boolean mirrorH = false;

    /**
     * Rotation in degrees; each rotate call adds 90 and nothing reduces or wraps it, so four calls
     * leave 360 rather than 0, and callers needing an angle from 0 to 359 must take it modulo 360.
     */
    private int rotateNum = 0;

    private float bitHeight;
    public int bitSize = 0;
    private Path cropPath;
    private Rect rectF;
    public static Context appContext;

    private int gpuPos;

    @Override
    public String toString() {
        return "Bitwithuri{" +
                "uri=" + uri +
                ", bitmap=" + bitmap +
                ", order=" + order +
                ", ismirror_w=" + mirrorW +
                ", ismirror_h=" + mirrorH +
                ", roatenum=" + rotateNum +
                ", bitheight=" + bitHeight +
                ", bitsize=" + bitSize +
                ", croppath=" + cropPath +
                ", rectF=" + rectF +
                ", gpupos=" + gpuPos +
                '}';
    }

    public Bitwithuri(Uri fromfile, Bitmap mDurryBitmap, int mark) {
        this.uri = fromfile;
        this.bitmap = mDurryBitmap;
        this.order = mark;
    }

    /**
     * Only drops this object's reference to the Bitmap; recycle is not called, so the pixels stay
     * valid for any other holder.
     */
    public void distorybitmap() {
        bitmap = null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getOrder() {
        return order;
    }

    public Uri getUri() {
        return uri;
    }

    public Path getCropPath() {
        return cropPath;
    }

    public float getBitHeight() {
        return bitHeight;
    }

    public int getBitSize() {
        return bitSize;
    }

    public Rect getRectF() {
        return rectF;
    }

    public int getRotateNum() {
        return rotateNum;
    }

    public void rotate() {
        rotateNum += 90;
    }

    /**
     * Each call flips the flag, so two calls restore the original state; no other mirroring
     * history is kept.
     */
    public void toggleMirrorH() {
        mirrorH = !mirrorH;
    }

    public boolean isMirrorH() {
        return mirrorH;
    }

    public void toggleMirrorW() {
        mirrorW = !mirrorW;
    }

    public boolean isMirrorW() {
        return mirrorW;
    }

    public void setRectF(Rect rectF) {
        this.rectF = rectF;
    }

    public void setCropPath(Path cropPath) {
        this.cropPath = cropPath;
    }

    public void setBitSize(int bitSize) {
        this.bitSize = bitSize;
    }

    public void setBitHeight(float bitHeight) {
        this.bitHeight = bitHeight;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
