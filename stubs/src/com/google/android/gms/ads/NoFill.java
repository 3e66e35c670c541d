// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): the one failure every load
// reports. It logs the failure (tag "Ads", with the ad unit) and hands "No fill" to the caller's
// callback on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public final class NoFill {
    private NoFill() {}

    public static void report(String adUnitId, Consumer<LoadAdError> onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", "Ad failed to load : " + AdRequest.ERROR_CODE_NO_FILL + " (" + adUnitId + ")");
            onFailure.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null));
        });
    }
}
