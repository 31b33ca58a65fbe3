/*
 * A plain holder with public fields; a single instance carries every view of one inflated layout.
 */
package com.zenletia.sdk.admob;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nativead.ViewTarget;

/**
 * The views of one AdMob native ad layout, filled by AdmobNativeBinder.bindViews.
 */
public class NativeViewHolder {
	public View root;
	public UnifiedNativeAdView adView;
	public AdmobMediaView mediaView;
	/**
	 * Typed targets: the icon takes a Drawable, the text slots take CharSequence and the star
	 * rating takes a Float.
	 */
	public ViewTarget<Drawable> iconView;
	public ViewTarget<CharSequence> headlineView;
	public ViewTarget<CharSequence> storeView;
	public ViewTarget<CharSequence> callToActionView;
	public ViewTarget<CharSequence> bodyView;
	public ViewTarget<Float> starRatingView;
}
