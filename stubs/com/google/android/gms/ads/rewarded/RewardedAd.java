// Stand-in for Google Mobile Ads: a rewarded ad that loads locally by unit id.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private final String adUnitId;
    private boolean loaded;
    private boolean showing;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // No network here: null, empty or "fail"-prefixed ids fail with code 3, and others
            // load.
            if (adUnitId == null || adUnitId.isEmpty() || adUnitId.startsWith("fail")) {
                cb.onRewardedAdFailedToLoad(new LoadAdError(3, "No fill for " + adUnitId));
            } else {
                loaded = true;
                cb.onRewardedAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (loaded) {
            showing = true;
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
