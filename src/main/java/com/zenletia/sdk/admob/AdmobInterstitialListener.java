/*
 * Google AdListener for one interstitial load. On load it builds and keeps the result, failures
 * are converted by AdmobSdkLib.toLoadError, and closing the ad destroys the kept result.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdCallback;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * Reports the interstitial's load and destroys the shown ad when it is closed.
 */
final class AdmobInterstitialListener extends AdListener {
	final AdCallback<AdResult> sdkListener;
	final AdRequest adData;
	final InterstitialAd interstitialAd;
	private AdmobInterstitialAd ad;

	AdmobInterstitialListener(AdCallback<AdResult> sdkListener, AdRequest adData, InterstitialAd interstitialAd) {
		this.sdkListener = sdkListener;
		this.adData = adData;
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void onAdLoaded() {
		AdmobInterstitialAd.logger.debug("onAdLoaded: " + adData.getUnit());
		// The wrapper is kept in the field, so onAdClosed destroys the same result the callback
		// received.
		ad = new AdmobInterstitialAd(adData, interstitialAd);
		sdkListener.onSuccess(ad);
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		AdmobInterstitialAd.logger.warn("onAdFailedToLoad: " + error);
		// The AdMob error becomes an AdException, and its message is passed again as the failure
		// text.
		AdException exc = AdmobSdkLib.toLoadError(error);
		sdkListener.onFailure(exc, exc.getMessage());
	}

	@Override
	public void onAdClosed() {
		ad.destroy();
	}
}
