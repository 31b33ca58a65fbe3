/*
 * Observer for the noAds setting. When the setting reads true, every activity's ad slots are
 * closed through AdManager.releaseAds. A false value does nothing here.
 */
package com.zenletia.internal.sdk.ads;

import com.zenletia.internal.sdk.base.SdkCore;

final class NoAdsRefreshTask implements Runnable {
    final AdsSdkLib lib;
    final SdkCore.ValueProvider noAdsSetting;

    NoAdsRefreshTask(AdsSdkLib adsSdkLib, SdkCore.ValueProvider noAds) {
        this.lib = adsSdkLib;
        this.noAdsSetting = noAds;
    }

    @Override
    public final void run() {
        if (noAdsSetting.getBoolean(false)) {
            AdManager.getInstance().releaseAds();
        }
    }
}
