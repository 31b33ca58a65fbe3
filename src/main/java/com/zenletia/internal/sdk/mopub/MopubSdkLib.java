package com.zenletia.internal.sdk.mopub;

import android.content.Context;

import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.ads.AdPageRegistry;
import com.zenletia.internal.sdk.base.BaseSdkLib;

import core.app.lifecycle.ActivityTracker;
import core.sdk.common.mopub.MopubAdChannel;
import core.sdk.common.util.log.Logger;

public class MopubSdkLib extends BaseSdkLib {
    private Logger log = new Logger("MopubSdkLib");

    public MopubSdkLib() {
        super("1.0.3.dev6");
        addDependency("ads");
        addDependency("base");
    }

    @Override
    public String getSdkName() {
        return "mopub";
    }

    @Override
    public void onInit(Context context) {
    }

    @Override
    public void onPreInit(Context context) {
        AdManager.getInstance().registerChannel(new MopubAdChannel());
        // Register MoPub ad views
        AdPageRegistry.getInstance().register(
                "p_y_p_2",
                new MopubViewBinder());

        MopubActivityManager.getInstance().stateKey = ActivityTracker.getInstance().newKey();
    }


}
