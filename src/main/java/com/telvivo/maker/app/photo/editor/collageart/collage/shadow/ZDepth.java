/*
 * Table of elevation levels, each holding six density-independent values. ZDepthParam.initZDepth
 * copies the alphas and multiplies the offsets and blurs by screen density. Higher levels give
 * larger offsets and blurs and a stronger top shadow.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.shadow;

/**
 * Material elevation levels. Each level is two shadows: a wide, soft top shadow and a tighter
 * bottom one; offsets and blur radii are in dp, alphas out of 255.
 */
public enum ZDepth {
    /**
     * All zero: both shadows are transparent and unblurred, so nothing visible is drawn.
     */
    Depth0(0, 0, 0f, 0f, 0f, 0f),
    Depth1(31, 61, 1f, 1f, 3f, 2f),
    Depth2(41, 59, 3f, 3f, 6f, 6f),
    /**
     * For example, the top shadow here is 48 of 255, about 19 percent black, 10 dp down with a 20
     * dp blur.
     */
    Depth3(48, 59, 10f, 6f, 20f, 6f),
    Depth4(64, 56, 14f, 10f, 28f, 10f),
    Depth5(77, 56, 19f, 15f, 38f, 12f);

    public final int alphaTopShadow;
    public final int alphaBottomShadow;
    public final float offsetYTopShadowDp;
    public final float offsetYBottomShadowDp;
    public final float blurTopShadowDp;
    public final float blurBottomShadowDp;

    ZDepth(int alphaTopShadow, int alphaBottomShadow, float offsetYTopShadowDp, float offsetYBottomShadowDp,
           float blurTopShadowDp, float blurBottomShadowDp) {
        this.alphaTopShadow = alphaTopShadow;
        this.alphaBottomShadow = alphaBottomShadow;
        this.offsetYTopShadowDp = offsetYTopShadowDp;
        this.offsetYBottomShadowDp = offsetYBottomShadowDp;
        this.blurTopShadowDp = blurTopShadowDp;
        this.blurBottomShadowDp = blurBottomShadowDp;
    }
}
