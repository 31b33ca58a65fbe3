// Stand-in for Google Mobile Ads: ad event callbacks, all no-ops by default.
package com.google.android.gms.ads;

/**
 * The real listener also has onAdOpened, onAdClicked and onAdImpression.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
