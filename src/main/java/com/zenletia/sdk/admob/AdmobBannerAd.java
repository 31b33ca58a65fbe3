/*
 * Loads an AdMob banner into a new AdView on the host activity. Once loaded, the AdView becomes
 * the BannerAdBase view, and destroy tears it down.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdCallback;

import banner.BannerAdBase;
import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class AdmobBannerAd extends BannerAdBase {
	private AdmobBannerAd(AdRequest request, AdView adView) {
		super(request);
		this.view = adView;
	}

	static void loadAd(final AdRequest request, final AdCallback<AdResult> sdkListener) {
		final AdView adView = new AdView(request.getHost().getActivity());
		adView.setAdUnitId(request.getUnit().getId());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Every onAdLoaded call wraps the same AdView in a new result.
				sdkListener.onSuccess(new AdmobBannerAd(request, adView));
			}

			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				// toLoadError turns the Google error into the AdException passed on, and its
				// message becomes the failure text.
				AdException exc = AdmobSdkLib.toLoadError(error);
				sdkListener.onFailure(exc, exc.getMessage());
			}
		});
		adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	@Override
	protected void onDestroy() {
		// super runs first, then the AdView itself is destroyed.
		super.onDestroy();
		((AdView) view).destroy();
	}
}
