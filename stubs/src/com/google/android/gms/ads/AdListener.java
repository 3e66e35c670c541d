// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. Banner and
// native loads call onAdFailedToLoad only; the other events never happen.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdClicked() {}

    public void onAdClosed() {}
}
