package com.zenletia.internal.sdk.mopub;

import com.mopub.common.SdkInitializationListener;

import core.app.lifecycle.ActivityHost;

final class InitListener implements SdkInitializationListener {
    final MopubActivityManager manager;
    final MopubActivityManager.InitCallback callback;
    final ActivityHost host;

    InitListener(MopubActivityManager manager, MopubActivityManager.InitCallback callback, ActivityHost host) {
        this.manager = manager;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void onInitializationFinished() {
        manager.logger.debug("onInitializationFinished");
        callback.onReady();
        host.put(manager.stateKey, 1);
    }

}
