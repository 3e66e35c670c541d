/*
 * A plain-colour background. Each call to getLocalImageBitmap builds a new small bitmap filled
 * with the stored colour, so the background can be treated like any image resource.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.graphics.Bitmap;

import com.telvivo.maker.app.photo.editor.collageart.collage.extra.BgImageRes;

/**
 * A background of one plain colour. Its image is a small bitmap filled with that colour, which
 * the background view stretches.
 */
public class BgColorImageRes extends BgImageRes {
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        // A new bitmap on every call, so the caller owns it; a 16 x 16 bitmap of one colour looks
        // the same at any stretch.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
