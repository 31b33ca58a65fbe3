/*
 * Receives the end of MoPub SDK initialization: it logs the event, tells the waiting InitCallback
 * the SDK is ready, then marks the host activity's record as started.
 */
package com.zenletia.internal.sdk.mopub;

import com.mopub.common.SdkInitializationListener;

import lib.app.lifecycle.ActivityRecord;

final class InitListener implements SdkInitializationListener {
    final MopubActivityManager manager;
    final MopubActivityManager.InitCallback callback;
    final ActivityRecord host;

    InitListener(MopubActivityManager manager, MopubActivityManager.InitCallback callback, ActivityRecord host) {
        this.manager = manager;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void onInitializationFinished() {
        manager.logger.debug("onInitializationFinished");
        callback.onReady();
        // Writing 1 under stateKey makes later initSdk calls for this activity report ready at
        // once and stops the 100 ms polling.
        host.put(manager.stateKey, 1);
    }

}
