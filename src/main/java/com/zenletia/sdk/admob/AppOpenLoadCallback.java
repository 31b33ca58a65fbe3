/*
 * Turns AdMob app-open load results into the SDK's callback: a loaded AppOpenAd is wrapped as an
 * AdmobAppOpenAd and passed to onSuccess, and a LoadAdError is logged, converted by
 * AdmobSdkLib.toLoadError and passed to onFailure together with that exception's message.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdCallback;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
	final AdRequest adData;
	final AdCallback<AdResult> sdkListener;

	AppOpenLoadCallback(
			AdRequest adData,
			AdCallback<AdResult> sdkListener) {
		this.adData = adData;
		this.sdkListener = sdkListener;
	}

	@Override
	public final void onAppOpenAdLoaded(AppOpenAd ad) {
		AdmobAppOpenAd.logger.debug("onAppOpenAdLoaded: " + adData.getUnit());

		AdmobAppOpenAd appOpenAd = new AdmobAppOpenAd(adData, ad);
		sdkListener.onSuccess(appOpenAd);
	}

	@Override
	public final void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
		AdmobAppOpenAd.logger.warn(String.format(
				"onAppOpenAdFailedToLoad: %s >> %s",
				adData.getUnit(),
				loadAdError));
		// The failure message comes from the converted exception, not from the raw LoadAdError
		// text that is logged above.
		Exception exc = AdmobSdkLib.toLoadError(loadAdError);

		sdkListener.onFailure(exc, exc.getMessage());
	}
}
