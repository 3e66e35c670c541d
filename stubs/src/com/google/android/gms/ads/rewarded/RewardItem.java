// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. The reward of
// a rewarded ad; none is ever given.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks getAmount and getType.
 */
public interface RewardItem {
}
