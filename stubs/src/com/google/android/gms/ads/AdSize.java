// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. A banner size
// in density-independent pixels.
package com.google.android.gms.ads;

/**
 * Unlike the SDK, this has no getters or preset sizes such as BANNER.
 */
public final class AdSize {
    /** A size that no ad fits. */
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
