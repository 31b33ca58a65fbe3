/*
 * A rewarded AdMob ad. loadAd builds a RewardedAd for the host activity and unit id and starts it
 * with an empty ad request, and RewardedLoadCallback reports the outcome.
 */
package com.zenletia.sdk.admob;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zenletia.internal.sdk.ads.AdCallback;

import core.sdk.common.util.log.Logger;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import reward.BaseRewardAd;

public class AdmobRewardedAd extends BaseRewardAd {
	final static Logger logger = new Logger("AdmobRewardAd");

	private RewardedAd rewardedAd;

	AdmobRewardedAd(AdRequest adData, RewardedAd rewardedAd) {
		super(adData);
		this.rewardedAd = rewardedAd;
		// An instance counts as loaded from construction on.
		this.loaded = true;
	}

	static void loadAd(AdRequest adData, AdCallback<AdResult> sdkListener) {
		logger.debug("loadAd: " + adData.getUnit());
		RewardedAd rewardedAd = new RewardedAd(adData.getHost().getActivity(), adData.getUnit().getId());
		rewardedAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedLoadCallback(sdkListener, adData, rewardedAd));
	}

	@Override
	protected void onShow() {
		// Shown on the activity of the request's host.
		rewardedAd.show(getRequest().getHost().getActivity());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		rewardedAd = null;
	}
}
