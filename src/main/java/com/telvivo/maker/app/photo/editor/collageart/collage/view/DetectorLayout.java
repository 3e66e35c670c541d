/*
 * Implements LayoutBase as a bare rectangle: it stores a location RectF, moves each edge by a
 * given delta, and reports width, height and the stored bounds. Only the rectangle is tracked, and
 * the naming, neighbour and hit-test methods keep no state.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.graphics.RectF;

import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBase;

public class DetectorLayout implements LayoutBase {
    /**
     * Starts empty with every edge at 0, so width and height read 0 until setLocationRect or an
     * edge move changes it.
     */
    private RectF locationRect = new RectF();
    @Override
    public void changeLeftMobile(float v) {
        locationRect.left += v;
    }

    @Override
    public void changeRightMobile(float v) {
        locationRect.right += v;
    }

    @Override
    public void changeTopMobile(float v){
        locationRect.top += v;
    }

    public float getWidth(){
        return locationRect.width();
    }
    public float getHeight(){
        return locationRect.height();
    }
    @Override
    public void changeBottomMobile(float v) {
        locationRect.bottom += v;
    }

    @Override
    public float centreDistance(LayoutBase layoutBase) {
        return 0;
    }

    @Override
    public void setLocationRect(RectF rectF){
        // Copies the values, so later changes to the caller's RectF leave this layout unchanged.
        locationRect.set(rectF);
    }
    @Override
    public void addLeftLayout(LayoutBase layoutBase) {

    }

    @Override
    public void addRightLayout(LayoutBase layoutBase) {

    }

    @Override
    public void addTopLayout(LayoutBase layoutBase) {

    }

    @Override
    public void addBottomLayout(LayoutBase layoutBase) {

    }
    @Override
    public void setName(String s) {

    }
    @Override
    public void getLocationRect(RectF out) {
        // Writes into the caller's RectF instead of handing out the internal instance.
        out.set(locationRect);
    }
    @Override
    public boolean contains(float x, float y) {
        return false;
    }

    @Override
    public String getName() {
        return null;
    }

}
