/*
 * Wraps a Google AppOpenAd. loadAd starts the load on the host activity with the unit id and an
 * empty ad request, and AppOpenLoadCallback reports to the callback. onShow shows the ad, and a
 * dismissal destroys this result.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenletia.internal.sdk.ads.AdCallback;

import core.sdk.common.util.log.Logger;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * An app-open ad; it is finished once the user closes it.
 */
public class AdmobAppOpenAd extends AdResult {
	final static Logger logger = new Logger("AdmobAppOpenAd");

	private AppOpenAd appOpenAd;

	AdmobAppOpenAd(AdRequest adData, AppOpenAd appOpenAd) {
		super(adData);
		this.appOpenAd = appOpenAd;
	}

	static void loadAd(AdRequest adData, AdCallback<AdResult> sdkListener) {
		logger.debug("loadAd: " + adData.getUnit());
		AppOpenAd.load(adData.getHost().getActivity(), adData.getUnit().getId(),
				new com.google.android.gms.ads.AdRequest.Builder().build(), new AppOpenLoadCallback(adData, sdkListener));
	}

	@Override
	protected void onShow() {
		// The callback is set before show, so the dismissal that destroys this result is not
		// missed.
		appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				destroy();
			}
		});
		appOpenAd.show(getRequest().getHost().getActivity());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The Google ad reference is dropped after super.onDestroy.
		appOpenAd = null;
	}
}
