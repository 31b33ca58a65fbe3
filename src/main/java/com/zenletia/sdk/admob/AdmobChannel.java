/*
 * Maps each AdChannel unit type to the static loadAd of its AdMob result class, passing the
 * request and callback through unchanged.
 */
package com.zenletia.sdk.admob;

import com.zenletia.internal.sdk.ads.AdCallback;
import com.zenletia.internal.sdk.ads.AdChannel;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * The AdMob channel: every unit type loads through the Google Mobile Ads SDK.
 */
public class AdmobChannel extends AdChannel {
	public static final String NAME = "admob";

	public AdmobChannel() {
		super(NAME);
	}

	@Override
	protected void loadBanner(AdRequest request, AdCallback<AdResult> callback) {
		AdmobBannerAd.loadAd(request, callback);
	}

	@Override
	protected void loadInterstitial(AdRequest request, AdCallback<AdResult> callback) {
		AdmobInterstitialAd.loadAd(request, callback);
	}

	@Override
	protected void loadVideo(AdRequest request, AdCallback<AdResult> callback) {
		// Video units load as AdMob rewarded ads.
		AdmobRewardedAd.loadAd(request, callback);
	}

	@Override
	protected void loadAppOpen(AdRequest request, AdCallback<AdResult> callback) {
		AdmobAppOpenAd.loadAd(request, callback);
	}

	@Override
	protected void loadNative(AdRequest request, AdCallback<AdResult> callback) {
		AdmobNativeAd.loadAd(request, callback);
	}
}
