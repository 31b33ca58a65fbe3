/*
 * Listens for the app coming to the foreground and is also the load callback. onForeground builds
 * a main-channel request and hands it to AdManager.loadAd. Success makes the result the pending ad
 * and shows it; failure passes the request to preloadAd and clears it.
 */
package com.zenletia.internal.sdk.ads;

import android.app.Activity;

import java.util.List;

import lib.app.lifecycle.ActivityTracker;
import lib.core.api.ads.AdChannel;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import lib.sdk.core.ads.display.AdDisplayListener;
import lib.sdk.core.ads.display.PendingAd;

/**
 * Loads the first app-open unit of the main page when the app comes to the foreground and shows
 * it; the shown ad is AdManager's pending ad until it is closed. One load runs at a time.
 */
final class AppOpenDisplay implements AdDisplayListener, AdCallback<AdResult> {
    final AdManager adManager;
    /**
     * The load in progress, or null.
     */
    private AdRequest request;

    AppOpenDisplay(AdManager manager) {
        this.adManager = manager;
    }

    @Override
    public void onForeground(Activity activity) {
        List<AdUnit> units = adManager.findAds(AdChannel.MAIN.getName(), "6", null);
        // The foreground is skipped while a load is in progress or when findAds returns no list
        // for type "6".
        if (request != null || units == null) {
            return;
        }
        request = new AdRequest(units.get(0), AdChannel.MAIN, ActivityTracker.getInstance().getRecord(activity), null);
        adManager.loadAd(request, this);
    }

    @Override
    public void onPending(PendingAd ad) {
        adManager.log.debug("App:pending finished=" + ad.isFinished());
    }

    @Override
    public boolean isCancelled() {
        // Never cancelled, so AdHandler never drops this callback from its wait queue.
        return false;
    }

    @Override
    public void onSuccess(AdResult result) {
        // The request is cleared before show, so the next foreground can start a new load.
        request = null;
        adManager.pendingAd = result;
        result.show();
    }

    @Override
    public void onFailure(Throwable error, String errorMessage) {
        // preloadAd runs before the field is cleared, because it needs the failed request.
        adManager.preloadAd(request);
        request = null;
        adManager.log.debug("App:open failed " + errorMessage);
    }
}
