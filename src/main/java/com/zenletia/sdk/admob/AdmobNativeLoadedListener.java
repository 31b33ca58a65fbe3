/*
 * Success half of an AdMob native load: it wraps the UnifiedNativeAd in AdmobNativeAd and reports
 * it.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenletia.internal.sdk.ads.AdCallback;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class AdmobNativeLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	final AdRequest adData;
	final AdmobNativeAd[] out;
	final AdCallback<AdResult> sdkListener;

	AdmobNativeLoadedListener(AdRequest adData, AdmobNativeAd[] out, AdCallback<AdResult> sdkListener) {
		this.adData = adData;
		this.out = out;
		this.sdkListener = sdkListener;
	}

	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
		AdmobNativeAd.logger.debug("onUnifiedNativeAdLoaded: " + adData.getUnit());
		// Slot 0 of the one-slot array gets the wrapper before onSuccess, so whoever holds the
		// array sees the wrapper when the callback runs.
		out[0] = new AdmobNativeAd(adData, ad);
		sdkListener.onSuccess(out[0]);
	}
}
