/*
 * Registers the MoPub ad channel as an SDK module that depends on the "ads" and "base" modules.
 * Before initialization it registers the MoPub channel with AdManager, binds the page key
 * "p_y_p_2" to MopubViewBinder, and gets a fresh ActivityTracker key for MopubActivityManager to
 * use as its per-activity start-up state.
 */
package com.zenletia.internal.sdk.mopub;

import android.content.Context;

import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.ads.AdPageRegistry;
import com.zenletia.internal.sdk.base.SdkLib;

import core.sdk.common.mopub.MopubAdChannel;
import core.sdk.common.util.log.Logger;
import lib.app.lifecycle.ActivityTracker;

public class MopubSdkLib extends SdkLib {
    private Logger log = new Logger("MopubSdkLib");

    public MopubSdkLib() {
        super("1.0.3.dev6");
        addDependency("ads");
        addDependency("base");
    }

    @Override
    public String getName() {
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

        // Must run before any MopubActivityManager.initSdk call, since that method reads and
        // writes activity records under this key.
        MopubActivityManager.getInstance().stateKey = ActivityTracker.getInstance().newKey();
    }


}
