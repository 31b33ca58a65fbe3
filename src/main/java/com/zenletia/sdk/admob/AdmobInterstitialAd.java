package com.zenletia.sdk.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenletia.internal.sdk.ads.AdCallback;

import core.sdk.common.ads.AdData;
import core.sdk.common.ads.BaseAd;
import core.sdk.common.ads.Placement;
import core.sdk.common.ads.interstitial.InterstitialAdBase;
import core.sdk.common.util.log.Logger;

public class AdmobInterstitialAd extends InterstitialAdBase {
	final static Logger logger = new Logger("AdmobInAd");

	// ADMOB INTERSTITIAL AD

	private InterstitialAd interstitial;

	private AdmobInterstitialAd(AdData adData, InterstitialAd interstitial) {
		super(adData);
		this.interstitial = interstitial;
	}

	AdmobInterstitialAd(AdData adData, InterstitialAd interstitial, byte marker) {
		this(adData, interstitial);
	}

	//region ADMOB SDK LOAD CALLBACK

	static void loadAd(AdData adData, AdCallback<BaseAd> sdkListener) {
		logger.debug("loadAd: " + adData.getPlacement());

		Activity activity = adData.getLoader().getHost().getActivity();
		Placement placement = adData.getPlacement();

		InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.a(placement.getUnitId());
		interstitialAd.p(new AdmobInterstitialListener(sdkListener, adData, interstitialAd));
		interstitialAd.p(new AdRequest.Builder().a());
	}

	//endregion ADMOB SDK LOAD CALLBACK

	@Override
	protected void onPrepare() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (interstitial != null) {
			interstitial.p((AdListener) null);
			interstitial = null;
		}
	}

	@Override
	protected void onShow() {
		interstitial.b();
	}
}
