/*
 * Holds one ZDepth level's values in pixels for the current screen. initZDepth has to run before
 * the object is given to Shadow.setParameter, which reads these public fields directly.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.shadow;

import android.content.Context;

/**
 * The pixel values of one ZDepth level for a given screen density.
 */
public class ZDepthParam {
    public int mAlphaTopShadow;
    public int mAlphaBottomShadow;
    public float mOffsetYTopShadowPx;
    public float mOffsetYBottomShadowPx;
    public float mBlurTopShadowPx;
    public float mBlurBottomShadowPx;

    public void initZDepth(Context context, ZDepth zDepth) {
        // At a density of 2, Depth2's top blur of 6 dp becomes 12 px and its 3 dp offset becomes 6
        // px; alphas are not scaled.
        float density = context.getResources().getDisplayMetrics().density;
        mAlphaTopShadow = zDepth.alphaTopShadow;
        mAlphaBottomShadow = zDepth.alphaBottomShadow;
        mOffsetYTopShadowPx = zDepth.offsetYTopShadowDp * density;
        mOffsetYBottomShadowPx = zDepth.offsetYBottomShadowDp * density;
        mBlurTopShadowPx = zDepth.blurTopShadowDp * density;
        mBlurBottomShadowPx = zDepth.blurBottomShadowDp * density;
    }
}
