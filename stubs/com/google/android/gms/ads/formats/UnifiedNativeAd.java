// Stand-in for Google Mobile Ads: a native ad with fixed assets made from its unit id.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String store;
    private final Double starRating;
    private final NativeAd.Image icon;
    private final MediaContent media;

    public UnifiedNativeAd(String headline, String body, String callToAction, String store, Double starRating,
            NativeAd.Image icon, MediaContent media) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.starRating = starRating;
        this.icon = icon;
        this.media = media;
    }

    /**
     * The SDK has no fromUnitId and gives native ads through an ad loader; here the assets are
     * fixed texts derived from the unit id.
     */
    public static UnifiedNativeAd fromUnitId(Context c, String unitId) {
        String headline = "Ad " + unitId;
        if (unitId.contains("bare")) {
            return new UnifiedNativeAd(headline, null, "Install", null, null, null, new MediaContent(false, 0f));
        }
        MediaContent media = unitId.contains("video")
                ? new MediaContent(true, 16f / 9f)
                : new MediaContent(false, 1.5f);
        return new UnifiedNativeAd(headline, "Body of " + unitId, "Install", "Google Play", 4.5,
                new NativeAd.Image(new ColorDrawable(0xFF3366CC)), media);
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getBody() {
        return body;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public MediaContent getMediaContent() {
        return media;
    }

    public VideoController getVideoController() {
        return new VideoController(media.hasVideoContent());
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    // Destroys the ad; nothing to release in the stand-in.
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
