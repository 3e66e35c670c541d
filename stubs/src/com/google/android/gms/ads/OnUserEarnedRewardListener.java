// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): loads no ad. No rewarded ad
// loads, so no reward is ever earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
