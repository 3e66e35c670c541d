/*
 * Contract for a layout rectangle. Neighbours are bound on each of the four sides through the add
 * methods, edges are moved through the change methods, contains tests hits, and the rectangle is
 * read and written through getLocationRect and setLocationRect.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.interfaces;

import android.graphics.RectF;

/**
 * A named rectangle of a collage layout (a cell, a divider control, the selection frame) that
 * neighbours can be bound to and whose edges can be moved.
 */
public interface LayoutBase {
    void addBottomLayout(LayoutBase layoutBase);

    void addLeftLayout(LayoutBase layoutBase);

    void addRightLayout(LayoutBase layoutBase);

    void addTopLayout(LayoutBase layoutBase);

    float centreDistance(LayoutBase layoutBase);

    void changeBottomMobile(float v);

    void changeLeftMobile(float v);

    void changeRightMobile(float v);

    void changeTopMobile(float v);

    boolean contains(float x, float y);

    void getLocationRect(RectF rectF);

    String getName();

    void setLocationRect(RectF rectF);

    void setName(String name);
}
