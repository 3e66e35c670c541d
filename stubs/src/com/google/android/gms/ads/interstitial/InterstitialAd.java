// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. load()
// logs the failure (tag "Ads", with the ad unit) and reports "No fill" to its callback on the main
// looper, so no InterstitialAd object ever exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

public abstract class InterstitialAd {
    /**
     * The context and request are ignored, so no ad is ever fetched.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        NoFill.report(adUnitId, callback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
