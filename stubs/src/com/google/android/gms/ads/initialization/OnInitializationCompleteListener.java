// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. Called once
// MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
