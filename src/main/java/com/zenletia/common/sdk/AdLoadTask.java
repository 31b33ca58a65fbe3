/*
 * Builds preloaded ad objects for the controller's activity on the main channel. It sets a banner
 * pool when a banner container exists, and builds an interstitial and a rewarded ad when the
 * config enables them. It runs through PolicyGateRunnable, so only after SdkCore reports that
 * initialization is done.
 */
package com.zenletia.common.sdk;

import lib.core.api.ads.AdChannel;
import banner.BannerAd;
import banner.BannerPosition;
import lib.core.api.ads.interstitial.InterstitialAd;
import reward.RewardAd;

class AdLoadTask implements Runnable {
    final AdController controller;

    AdLoadTask(AdController adController) {
        this.controller = adController;
    }

    @Override
    public void run() {
        BannerPosition bp = null;
        // Maps the banner type to a position again. An unknown type leaves bp null, so no pool is
        // set even when a container exists.
        switch (this.controller.config.getBannerType()) {
            case SdkConfig.BANNER_TYPE_TOP:
                bp = BannerPosition.TOP;
                break;
            case SdkConfig.BANNER_TYPE_BOTTOM:
                bp = BannerPosition.BOTTOM;
                break;
            default:
                break;
        }
        if (this.controller.bannerAd != null && bp != null) {
            this.controller.bannerAd.setAdPool(new BannerAd.BannerAdBuilder()
                    .setPosition(bp).setPreload(true).setActivity(this.controller.activity).setChannel(AdChannel.MAIN).create());
        }
        // Both flags default to true in SdkConfig, so these ads are built unless the configuration
        // turns them off.
        if (this.controller.config.isInterstitialAdEnable()) {
            this.controller.interstitialAd = new InterstitialAd.InterstitialAdConfigBuilder()
                    .setActivity(this.controller.activity).setChannel(AdChannel.MAIN)
                    .setPreload(true).create();
        }
        if (this.controller.config.isRewardVideoAdEnable()) {
            this.controller.rewardVideoAd = new RewardAd.RewardAdBuilder()
                    .setActivity(this.controller.activity).setPreload(true).setChannel(AdChannel.MAIN).create();
        }
    }
}
