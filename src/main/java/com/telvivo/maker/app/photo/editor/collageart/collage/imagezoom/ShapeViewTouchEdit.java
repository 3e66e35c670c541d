/*
 * Adds a quarter-turn rotation to the touch zoom view. rotation posts 90 degrees onto the
 * inherited image transform, so repeated calls add up.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The touch image view that collage cells extend; adds turning the image a quarter turn.
 */
public class ShapeViewTouchEdit extends EditImageViewTouch {

    /**
     * Only the constructor that takes attributes exists.
     */
    public ShapeViewTouchEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the image 90 degrees clockwise about the view's centre.
     */
    public void rotation() {
        postRotate(90f);
    }
}
