// Stand-in for Google Mobile Ads: an interstitial ad that loads locally by unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final String id = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null || id.isEmpty() || id.startsWith("fail")) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(3, "No fill for " + id));
                }
            } else {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Only sets a flag, and only once loaded; the real show opens the ad full screen.
     */
    public void show() {
        if (loaded) {
            showing = true;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The real ad has no such method. Here it ends the display and fires onAdClosed once.
     */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
