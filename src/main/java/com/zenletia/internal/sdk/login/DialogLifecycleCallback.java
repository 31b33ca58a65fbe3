package com.zenletia.internal.sdk.login;

import com.zenletia.internal.sdk.base.SdkRuntime;

import lib.app.lifecycle.ActivityEvent;
import lib.app.lifecycle.ActivityListener;

final class DialogLifecycleCallback
extends ActivityListener {
    final FacebookLoginHandler handler;

    DialogLifecycleCallback(FacebookLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onActivityResumed(ActivityEvent data) {
        if (data.getActivity() == this.handler.activity) {
            this.handler.loggingIn = false;
            SdkRuntime.getMainHandler().postDelayed(new DismissTask(this), 2200L);
        }
    }

    @Override
    public final void onActivityPaused(ActivityEvent data) {
        if (data.getActivity() == this.handler.activity) {
            this.handler.loggingIn = true;
        }
    }
}
