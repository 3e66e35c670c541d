// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. No
// full-screen ad ever loads, so none is shown and these are never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
