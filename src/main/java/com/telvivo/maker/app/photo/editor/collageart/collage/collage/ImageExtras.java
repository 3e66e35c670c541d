/*
 * Carries per-image display options for a collage cell (flip flags, circular and mask settings,
 * ordering strings and two JSON arrays) as a mutable holder that only stores and returns values.
 * Some setters return the same instance for chaining while others return void, so a chain must end
 * before setChangeLinesJSON, setCircularGravity, setLineOrder, setPaddingOrientationJSON or
 * setPositionType.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

import org.json.JSONArray;

public class ImageExtras {
    /**
     * Held by reference; the getter returns this same JSONArray, so edits made through it change
     * this object's data.
     */
    private JSONArray changeLinesJSON;
    private String circularGravity;
    private boolean flipHorizontal = false;
    private boolean flipVertical = false;
    /**
     * Starts at -1 and keeps that value until setImageOrder is called; every other field defaults
     * to false or null.
     */
    private int imageOrder = -1;
    private String lineOrder;
    private boolean circular = false;
    private boolean isMaskLayout = false;
    private String maskPath;
    private JSONArray paddingOrientationJSON;
    /**
     * Read and written only through getPathMaskData and setPathMaskData.
     */
    private String PathMaskData;
    /**
     * Set independently of PathMaskData and pathMaskType; nothing here checks that data or a type
     * is present when the flag is true.
     */
    private boolean pathMaskFlag = false;
    private String positionType;
    private String pathMaskType;

    public JSONArray getChangeLinesJSON() {
        return this.changeLinesJSON;
    }

    public String getCircularGravity() {
        return this.circularGravity;
    }

    public int getImageOrder() {
        return this.imageOrder;
    }

    public String getLineOrder() {
        return this.lineOrder;
    }

    public String getMaskPath() {
        return this.maskPath;
    }

    public JSONArray getPaddingOrientationJSON() {
        return this.paddingOrientationJSON;
    }

    public String getPathMaskData() {
        return this.PathMaskData;
    }

    public String getPositionType() {
        return this.positionType;
    }

    public String getPathMaskType() {
        return this.pathMaskType;
    }

    public boolean isCircular() {
        return this.circular;
    }

    public boolean isFlipHorizontal() {
        return this.flipHorizontal;
    }

    public boolean isFlipVertical() {
        return this.flipVertical;
    }

    public boolean isMaskLayout() {
        return this.isMaskLayout;
    }

    public boolean isPathMaskFlag() {
        return this.pathMaskFlag;
    }

    public void setChangeLinesJSON(JSONArray changeLinesJSON) {
        this.changeLinesJSON = changeLinesJSON;
    }

    /**
     * Returns this, so calls such as setCircular(true).setMaskPath(path) can be chained on one
     * instance.
     */
    public ImageExtras setCircular(boolean circular) {
        this.circular = circular;
        return this;
    }

    public void setCircularGravity(String circularGravity) {
        this.circularGravity = circularGravity;
    }

    public ImageExtras setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public ImageExtras setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public ImageExtras setImageOrder(int imageOrder) {
        this.imageOrder = imageOrder;
        return this;
    }

    public ImageExtras setIsMaskLayout(boolean isMaskLayout) {
        this.isMaskLayout = isMaskLayout;
        return this;
    }

    public void setLineOrder(String lineOrder) {
        this.lineOrder = lineOrder;
    }

    public ImageExtras setMaskPath(String maskPath) {
        this.maskPath = maskPath;
        return this;
    }

    public void setPaddingOrientationJSON(JSONArray paddingOrientationJSON) {
        this.paddingOrientationJSON = paddingOrientationJSON;
    }

    public ImageExtras setPathMaskData(String pathMaskData) {
        this.PathMaskData = pathMaskData;
        return this;
    }

    public ImageExtras setPathMaskFlag(boolean pathMaskFlag) {
        this.pathMaskFlag = pathMaskFlag;
        return this;
    }

    public ImageExtras setPathMaskType(String pathMaskType) {
        this.pathMaskType = pathMaskType;
        return this;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }
}
