// Stand-in for Google Mobile Ads: loads a native ad locally by unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    AdLoader(Context context, String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener,
            AdListener adListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // No request is made here. A null, empty or fail-prefixed unit id gets code 3, which
            // is the real no-fill code, and any other id gets an ad built from it; the real loader
            // fetches over the network.
            if (adUnitId == null || adUnitId.isEmpty() || adUnitId.startsWith("fail")) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill for " + adUnitId));
                }
            } else if (loadedListener != null) {
                loadedListener.onUnifiedNativeAdLoaded(UnifiedNativeAd.fromUnitId(context, adUnitId));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) {
            this.loadedListener = l;
            return this;
        }

        public Builder withAdListener(AdListener l) {
            this.adListener = l;
            return this;
        }

        /**
         * The options are dropped here, unlike in the real builder.
         */
        public Builder withNativeAdOptions(NativeAdOptions o) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, adUnitId, loadedListener, adListener);
        }
    }
}
