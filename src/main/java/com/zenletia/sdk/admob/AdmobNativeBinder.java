/*
 * Builds an AdMob native ad view by letting a subclass supply a holder of views, then filling
 * every asset view the holder provides. createView requires root and adView, fills the assets, and
 * attaches the native ad last, so every asset view is registered on the ad view before the ad is
 * set.
 */
package com.zenletia.sdk.admob;

import android.view.View;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class AdmobNativeBinder extends AdmobNativeRenderer {

	/**
	 * Must set at least root and adView on the holder; the other views are optional and are
	 * skipped when null.
	 */
	protected abstract void bindViews(AdmobNativeAd ad, NativeViewHolder attrs);

	@Override
	public View createView(AdmobNativeAd ad) {
		NativeViewHolder attrs = new NativeViewHolder();
		bindViews(ad, attrs);
		if (attrs.root == null) {
			throw new IllegalArgumentException("NativeViewHolder.root is null");
		}
		if (attrs.adView == null) {
			throw new IllegalArgumentException("NativeViewHolder.adView is null");
		}

		// Runs before setNativeAd so the ad view already knows its asset views when the ad is
		// attached.
		populateViews(ad, attrs);

		attrs.adView.setNativeAd(ad.getNativeAd());
		return attrs.root;
	}

	protected void populateViews(AdmobNativeAd ad, NativeViewHolder attrs) {
		UnifiedNativeAd nativeAd = ad.getNativeAd();

		if (attrs.mediaView != null) {
			attrs.adView.setMediaView(attrs.mediaView);
			// Match the media view to the content's aspect ratio.
			MediaContent mc = nativeAd.getMediaContent();
			// The aspect ratio is only changed for video content, so image content keeps whatever
			// ratio the media view already has.
			if (mc.hasVideoContent()) {
				attrs.mediaView.setAspectRatio(mc.getAspectRatio());
			}
		}

		// Set other ad assets.
		if (attrs.iconView != null) {
			attrs.adView.setIconView(attrs.iconView.getView());
			// Show the app icon.
			NativeAd.Image icon = nativeAd.getIcon();
			// A missing icon clears the view with null, so a reused view does not keep an older
			// ad's icon.
			if (icon != null) {
				attrs.iconView.setValue(icon.getDrawable());
			} else {
				attrs.iconView.setValue(null);
			}
		}

		if (attrs.headlineView != null) {
			attrs.adView.setHeadlineView(attrs.headlineView.getView());
			attrs.headlineView.setValue(nativeAd.getHeadline());
		}

		if (attrs.storeView != null) {
			attrs.adView.setStoreView(attrs.storeView.getView());
			attrs.storeView.setValue(nativeAd.getStore());
		}

		if (attrs.callToActionView != null) {
			attrs.adView.setCallToActionView(attrs.callToActionView.getView());
			attrs.callToActionView.setValue(nativeAd.getCallToAction());
		}

		if (attrs.bodyView != null) {
			attrs.adView.setBodyView(attrs.bodyView.getView());
			attrs.bodyView.setValue(nativeAd.getBody());
		}

		if (attrs.starRatingView != null) {
			attrs.adView.setStarRatingView(attrs.starRatingView.getView());
			Double starRating = nativeAd.getStarRating();
			// A missing rating is shown as 0.0F rather than being left unset.
			if (starRating != null) {
				attrs.starRatingView.setValue(starRating.floatValue());
			} else {
				attrs.starRatingView.setValue(0.0F);
			}
		}
	}
}
