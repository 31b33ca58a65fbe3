/*
 * Failure half of an AdMob native load. Of AdListener only onAdFailedToLoad is overridden and
 * converted by toLoadError; the loaded ad arrives through AdmobNativeLoadedListener instead.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdCallback;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class AdmobNativeAdListener extends AdListener {
	final AdCallback<AdResult> sdkListener;
	final AdRequest adData;
	final AdmobNativeAd[] out;

	AdmobNativeAdListener(AdCallback<AdResult> sdkListener, AdRequest adData, AdmobNativeAd[] out) {
		this.sdkListener = sdkListener;
		this.adData = adData;
		this.out = out;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		// The log names the unit and the raw AdMob error.
		AdmobNativeAd.logger.warn("onAdFailedToLoad: " + adData.getUnit() + " >> " + error);
		AdException exc = AdmobSdkLib.toLoadError(error);
		sdkListener.onFailure(exc, exc.getMessage());
	}
}
