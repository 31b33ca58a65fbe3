/*
 * Wraps an AdMob InterstitialAd as an InterstitialAdBase. The static loadAd builds and loads the
 * AdMob ad on the request's host activity, and AdmobInterstitialListener receives the load results
 * together with the raw ad and the caller's callback. The wrapper keeps the raw ad only to show
 * it, and drops it on destroy.
 */
package com.zenletia.sdk.admob;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.zenletia.internal.sdk.ads.AdCallback;

import core.sdk.common.ads.interstitial.InterstitialAdBase;
import core.sdk.common.util.log.Logger;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;

public class AdmobInterstitialAd extends InterstitialAdBase {
	final static Logger logger = new Logger("AdmobInAd");

	// ADMOB INTERSTITIAL AD

	private InterstitialAd interstitial;

	AdmobInterstitialAd(AdRequest adData, InterstitialAd interstitial) {
		super(adData);
		this.interstitial = interstitial;
	}

	//region ADMOB SDK LOAD CALLBACK

	static void loadAd(AdRequest adData, AdCallback<AdResult> sdkListener) {
		// Loading needs a host activity because the AdMob interstitial is created with it.
		logger.debug("loadAd: " + adData.getUnit());

		Activity activity = adData.getHost().getActivity();
		AdUnit placement = adData.getUnit();

		InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(placement.getId());
		interstitialAd.setAdListener(new AdmobInterstitialListener(sdkListener, adData, interstitialAd));
		// The listener is attached before loadAd so that no load event is missed.
		interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	//endregion ADMOB SDK LOAD CALLBACK

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (interstitial != null) {
			// Detaching the listener stops callbacks from reaching this wrapper after it has been
			// destroyed.
			interstitial.setAdListener(null);
			interstitial = null;
		}
	}

	@Override
	protected void onShow() {
		// Relies on onDestroy not having run, since that sets interstitial to null.
		interstitial.show();
	}
}
