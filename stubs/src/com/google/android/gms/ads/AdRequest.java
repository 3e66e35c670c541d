// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. A request
// carries nothing; every load made with it reports ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * The builder is ignored, so a request carries no keywords or other targeting, unlike the SDK.
     */
    protected AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
