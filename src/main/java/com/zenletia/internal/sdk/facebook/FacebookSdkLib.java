/*
 * Hooks the Audience Network ad library into the SDK's module system and declares that it needs
 * the ads and base modules. On init it asks the ad library to initialize, with itself as listener.
 * It then registers an ad channel and a native ad binder at once, without waiting for that result.
 */
package com.zenletia.internal.sdk.facebook;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.ads.AdPageRegistry;
import com.zenletia.internal.sdk.base.SdkLib;

import core.sdk.common.util.log.Logger;
import lib.sdk.internal.facebook.FacebookAdChannel;

public class FacebookSdkLib extends SdkLib implements AudienceNetworkAds.InitListener {
    private Logger logger = new Logger("FBLib");

    public FacebookSdkLib() {
        super("1.0.3.dev6");
        addDependency("ads");
        addDependency("base");
    }

    @Override
    public void onInit(Context context) {
        AudienceNetworkAds.buildInitSettings(context).withInitListener(this).initialize();
        AdManager.getInstance().registerChannel(new FacebookAdChannel());
        AdPageRegistry.getInstance().register("p_y_p_2", new NativeAdBinder());
    }

    @Override
    public String getName() {
        return "facebook";
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Only failures are logged; a successful start does nothing further.
        if (!result.isSuccess()) {
            logger.error("onInitialized: " + result.getMessage());
        }
    }
}
