// Stand-in for Google Mobile Ads: an app-open ad that loads locally by unit id.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean showing;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // There is no network fetch here. A null, empty or fail-prefixed id gets code 3 and
            // any other id gets an ad, while the real load requests one.
            if (adUnitId == null || adUnitId.isEmpty() || adUnitId.startsWith("fail")) {
                callback.onAppOpenAdFailedToLoad(new LoadAdError(3, "No fill for " + adUnitId));
            } else {
                callback.onAppOpenAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback cb) {
        this.callback = cb;
    }

    public void show(Activity activity) {
        // Only flags showing and fires the callback at once; the real ad opens full screen.
        showing = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Not in the real ad: ends the display and fires the dismissal callback once.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }
}
