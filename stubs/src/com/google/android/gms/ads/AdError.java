// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. Why an ad
// could not load or show.
package com.google.android.gms.ads;

/**
 * Unlike the SDK class, this has no getters such as getCode or getMessage.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
