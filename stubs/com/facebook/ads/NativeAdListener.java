// Stand-in for Facebook Audience Network: native ad load callbacks.
package com.facebook.ads;

/**
 * The real listener also has onMediaDownloaded, onAdClicked and onLoggingImpression.
 */
public interface NativeAdListener {
    void onAdLoaded(NativeAd ad);

    void onError(NativeAd ad, AdError error);
}
