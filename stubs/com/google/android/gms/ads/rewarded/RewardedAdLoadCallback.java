// Stand-in for Google Mobile Ads: rewarded ad load callbacks, no-ops by default.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    // Called when the ad has loaded.
    public void onRewardedAdLoaded() {
    }

    // Called when the ad failed to load.
    public void onRewardedAdFailedToLoad(LoadAdError error) {
    }
}
