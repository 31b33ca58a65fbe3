/*
 * Holds the ad state for one activity. On the activity's create event it can show the policy,
 * starts a device-id fetch, reads a test-group meta-data value and builds a banner container for a
 * top or bottom banner type. It then loads the ads through AdLoadTask. Loading is wrapped in
 * PolicyGateRunnable, which holds it back until SdkCore initialization has succeeded.
 */
package com.zenletia.common.sdk;

import android.app.Activity;
import android.os.Looper;

import com.facebook.u.Y;

import banner.BannerController;
import banner.BannerPosition;
import lib.core.api.ads.interstitial.InterstitialAd;
import reward.RewardAd;
import com.zenletia.internal.sdk.base.SdkCore;
import lib.sdk.internal.base.util.SdkUtils;

public class AdController {
    Activity activity;
    protected SdkConfig config;
    BannerController bannerAd;
    RewardAd rewardVideoAd;
    InterstitialAd interstitialAd;

    /**
     * Set by AdIdFetchTask and stays null until that task succeeds.
     */
    Y deviceId;

    private String testGroup;

    private void runOnMainThread(Runnable runnable) {
        Runnable r = new PolicyGateRunnable(this, runnable);
        // Compares thread ids to detect the main thread. Off it, the gate is posted with
        // runOnUiThread so that ad objects are always built on the UI thread.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            r.run();
        } else {
            activity.runOnUiThread(r);
        }
    }

    void onActivityCreated() {
        if (this.config.isZenletiaShowPolicy()) {
            SdkCore.getInstance().showPolicy(activity);
        }
        SdkCore.getInstance().execute(activity, new AdIdFetchTask(this));
        testGroup = SdkUtils.getMetaData(activity, "com.zenletia.sdk.ads.test_group");

        BannerController banner;
        // A banner type of none, or any unknown value, leaves bannerAd null, and AdLoadTask checks
        // for that before attaching a pool.
        switch (config.getBannerType()) {
            case SdkConfig.BANNER_TYPE_TOP:
                banner = new BannerController(activity);
                banner.createContainer(BannerPosition.TOP);
                bannerAd = banner;
                break;
            case SdkConfig.BANNER_TYPE_BOTTOM:
                banner = new BannerController(activity);
                banner.createContainer(BannerPosition.BOTTOM);
                bannerAd = banner;
                break;
            default:
                break;
        }

        this.runOnMainThread(new AdLoadTask(this));
    }

    void onActivityResumed() {

    }

    void onActivityStarted() {

    }

    void onActivityStopped() {

    }

    void onActivityPaused() {

    }

    void onActivityDestroyed() {

    }
}
