// Stand-in for Google Mobile Ads: the container view of a native ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * These asset view setters ignore their view, while the SDK registers it for clicks and
     * impressions.
     */
    public void setMediaView(MediaView mediaView) {
    }

    public void setIconView(View iconView) {
    }

    public void setHeadlineView(View headlineView) {
    }

    public void setStoreView(View storeView) {
    }

    public void setCallToActionView(View callToActionView) {
    }

    public void setBodyView(View bodyView) {
    }

    public void setStarRatingView(View starRatingView) {
    }
}
