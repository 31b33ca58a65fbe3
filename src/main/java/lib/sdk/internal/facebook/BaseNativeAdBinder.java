/*
 * Base for the binders that lay out an Audience Network native ad. NativeAdItem first calls
 * createViews so a subclass builds its views into a NativeAdViews holder. It then calls bindViews,
 * which copies the ad's headline, call to action, body and star rating into those views and
 * registers the layout with the SDK for clicks.
 */
package lib.sdk.internal.facebook;

import com.facebook.ads.NativeAd;

import nativead.NativeAdContent;

/**
 * Builds and fills the view of an Audience Network native ad: createViews finds the views,
 * bindViews sets the ad's texts and rating and registers the layout for clicks.
 */
public abstract class BaseNativeAdBinder implements NativeAdContent {

    protected abstract void createViews(NativeAdItem adx, NativeAdViews handle);

    protected void bindViews(NativeAdItem adx, NativeAdViews handle) {
        NativeAd nativeAd = adx.getNativeAd();
        handle.titleView.setValue(nativeAd.getAdHeadline());
        handle.actionView.setValue(nativeAd.getAdCallToAction());
        handle.bodyView.setValue(nativeAd.getAdBodyText());
        NativeAd.Rating rating = nativeAd.getAdStarRating();
        // A missing rating shows as 0 rather than leaving the rating view unset.
        handle.ratingView.setValue(rating == null ? 0f : (float) rating.getValue());
        nativeAd.registerViewForInteraction(handle.adLayout, handle.mediaView, handle.iconView);
    }

    @Override
    public String getChannelName() {
        return FacebookAdChannel.NAME;
    }
}
