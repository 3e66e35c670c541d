// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. A banner view
// that stays empty: each loadAd logs "Ad failed to load : 3 (<ad unit>)" (tag "Ads") and reports
// "No fill" to its AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The ad size and ad unit are never checked, where the SDK throws IllegalStateException if
     * either is unset.
     */
    public void loadAd(AdRequest request) {
        NoFill.report(adUnitId, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
