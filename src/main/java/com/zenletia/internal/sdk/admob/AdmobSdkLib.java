/*
 * Plugs the AdMob channel into the ads module. On pre-init it registers an AdmobChannel with
 * AdManager and a native binder for page "p_y_p_2" with AdPageRegistry. It then starts the Mobile
 * Ads SDK with a listener that only logs adapter states. Two static helpers wrap an AdError into
 * an AdException with code 6.
 */
package com.zenletia.internal.sdk.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdError;
import com.zenletia.internal.sdk.ads.AdPageRegistry;
import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.base.SdkLib;
import com.zenletia.sdk.admob.AdmobChannel;

import lib.sdk.core.ads.AdException;
import core.sdk.common.util.log.Logger;

public class AdmobSdkLib extends SdkLib {

    Logger log = new Logger("AdmobSdkLib");

    public AdmobSdkLib() {
        super("1.0.3.dev6");
        this.addDependency("ads");
        this.addDependency("base");
    }

    @Override
    public void onPreInit(Context applicationContext) {
        AdManager adManager = AdManager.getInstance();
        // registerChannel writes into maps that AdManager.initialize creates, and
        // AdsSdkLib.onPreInit of the "ads" library runs initialize; if it has not run, channels is
        // still null.
        adManager.registerChannel(new AdmobChannel());

        AdPageRegistry adPageRegistry = AdPageRegistry.getInstance();
        adPageRegistry.register("p_y_p_2", new NativeAdBinder());

        log.debug("onPreInit: MobileAds.initialize... ");
        MobileAds.initialize(applicationContext, new InitializationListener(this));
    }

    @Override
    public String getName() {
        return "admob";
    }

    /**
     * Both helpers build the same exception: code 6, the AdError's toString as the message, and
     * the AdError passed to attach.
     */
    public static AdException toLoadError(AdError adError) {
        String message = adError.toString();
        AdException error = new AdException(6, message);
        error.attach(adError);
        return error;
    }

    public static AdException toAdError(AdError adError) {
        String message = adError.toString();
        AdException error = new AdException(6, message);
        error.attach(adError);
        return error;
    }
}
