/*
 * Turns AdMob rewarded-ad load results into the SDK's callback. onRewardedAdLoaded receives no ad,
 * so the RewardedAd being loaded is given to the constructor and wrapped as an AdmobRewardedAd on
 * success; a failure is converted by AdmobSdkLib.toLoadError and reported together with the
 * error's own text.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdCallback;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdResult;

final class RewardedLoadCallback extends RewardedAdLoadCallback {
	final AdCallback<AdResult> sdkListener;
	final AdRequest adData;

	/**
	 * Must be the same RewardedAd instance whose load this callback watches, since it is what gets
	 * wrapped on success.
	 */
	final RewardedAd rewardedAd;

	RewardedLoadCallback(AdCallback<AdResult> sdkListener,
			AdRequest adData,
			RewardedAd rewardedAd) {
		this.sdkListener = sdkListener;
		this.adData = adData;

		this.rewardedAd = rewardedAd;
	}


	@Override
	public final void onRewardedAdLoaded() {
		AdmobRewardedAd.logger.debug("onRewardedAdLoaded: " + adData.getUnit());

		sdkListener.onSuccess(new AdmobRewardedAd(adData, rewardedAd));
	}

	@Override
	public final void onRewardedAdFailedToLoad(LoadAdError error) {
		AdmobRewardedAd.logger.warn("onRewardedAdFailedToLoad: " + error);

		// Unlike AppOpenLoadCallback, the failure message is the LoadAdError's toString() rather
		// than the converted exception's message.
		String message = error.toString();
		AdException exc = AdmobSdkLib.toLoadError(error);

		sdkListener.onFailure(exc, message);
	}
}
