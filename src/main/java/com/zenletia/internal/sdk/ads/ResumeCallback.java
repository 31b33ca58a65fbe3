/*
 * Scheduled by AppLifecycleObserver after a pending ad finishes. On resume it tries the app-open
 * display again, unless no display listener is set.
 */
package com.zenletia.internal.sdk.ads;

import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.StateCallback;

final class ResumeCallback implements StateCallback {
    final AppLifecycleObserver observer;

    ResumeCallback(AppLifecycleObserver lifecycleObserver) {
        this.observer = lifecycleObserver;
    }

    @Override
    public final void onResumed(ActivityRecord lifecycle) {
        if (observer.adManager.displayListener != null) {
            observer.showAd(lifecycle.getActivity());
        }
    }
}
