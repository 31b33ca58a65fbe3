/*
 * Feeds activity lifecycle events to AdManager. Pause, resume and destroy are forwarded to the
 * activity's ad holder. App-open display is driven by shownCount, the number of started but not
 * yet stopped activities. When the count reaches 1 the app has come to the foreground, so the
 * display listener is asked to show an ad and is told of any pending ad.
 */
package com.zenletia.internal.sdk.ads;

import android.app.Activity;

import lib.app.lifecycle.ActivityCallbacks;
import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.ActivityState;
import lib.app.lifecycle.ActivityTracker;

final class AppLifecycleObserver extends ActivityCallbacks {
    int shownCount = 0;

    final AdManager adManager;

    AppLifecycleObserver(AdManager manager) {
        this.adManager = manager;
    }

    @Override
    public final void onActivityCreated(ActivityRecord lifecycle) {
        if (adManager.displayListener != null) {
            showAd(lifecycle.getActivity());
        }
    }

    @Override
    public final void onActivityResumed(ActivityRecord lifecycle) {
        AdManager.ActivityAdHolder holder = (AdManager.ActivityAdHolder) lifecycle.get(adManager.holderKey);
        if (holder != null) {
            holder.onResumed();
        }

        // A finished pending ad is cleared, and a new show attempt is scheduled through
        // ResumeCallback for the resumed state.
        if (adManager.pendingAd != null && adManager.pendingAd.isFinished()) {
            adManager.pendingAd = null;
            ActivityTracker.getInstance().runWhen(ActivityState.RESUMED, new ResumeCallback(this), true);
        }
    }

    @Override
    public final void onActivityDestroyed(ActivityRecord lifecycle) {
        AdManager.ActivityAdHolder holder = (AdManager.ActivityAdHolder) lifecycle.get(adManager.holderKey);
        if (holder != null) {
            // Destroy is reported to the holder as onStopped.
            holder.onStopped();
        }
    }

    @Override
    public final void onActivityPaused(ActivityRecord lifecycle) {
        AdManager.ActivityAdHolder holder = (AdManager.ActivityAdHolder) lifecycle.get(adManager.holderKey);
        if (holder != null) {
            holder.onPaused();
        }
    }

    @Override
    public final void onActivityStarted(ActivityRecord lifecycle) {
        shownCount++;
        if (shownCount == 1 && adManager.displayListener != null) {
            adManager.log.debug("App:shown");
            Activity activity = lifecycle.getActivity();
            showAd(activity);
            if (adManager.pendingAd != null) {
                adManager.displayListener.onPending(adManager.pendingAd);
            }
        }
    }

    @Override
    public final void onActivityStopped(ActivityRecord lifecycle) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start.
        if (shownCount > 0) {
            shownCount--;
        }
        if (shownCount == 0) {
            adManager.log.debug("App:hided");
        }
    }

    final void showAd(Activity activity) {
        // Shows only when no pending ad is still unfinished.
        if (adManager.pendingAd == null || adManager.pendingAd.isFinished()) {
            adManager.displayListener.onForeground(activity);
        }
    }
}
