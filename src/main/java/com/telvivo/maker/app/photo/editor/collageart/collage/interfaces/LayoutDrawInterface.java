/*
 * Contract for cells that paint their own shape. drawInView is called with the cell view's canvas
 * on screen, and drawInBitmap with the export canvas when saving.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.interfaces;

import android.graphics.Canvas;

/**
 * Draws one cell in a shape of its own: on screen into the cell's view, and into the exported
 * bitmap.
 */
public interface LayoutDrawInterface {
    /**
     * width and height are the export canvas size, outWidth and outHeight the collage view size.
     */
    void drawInBitmap(Canvas canvas, int width, int height, int outWidth, int outHeight);

    void drawInView(Canvas canvas);
}
