// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. Every load
// fails with one of these (code 3, "No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * Takes no ResponseInfo, unlike the SDK's constructor.
     */
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
