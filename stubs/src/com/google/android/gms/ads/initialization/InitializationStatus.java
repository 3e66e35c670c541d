// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. The outcome of
// MobileAds.initialize; there are no mediation adapters to report on.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
