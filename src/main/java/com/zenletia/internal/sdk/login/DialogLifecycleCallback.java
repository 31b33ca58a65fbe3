/*
 * Watches the activity that started a Facebook login. A pause sets the handler's loggingIn flag. A
 * resume clears the flag and schedules a DismissTask 2.2 seconds later. Other activities are
 * ignored.
 */
package com.zenletia.internal.sdk.login;

import lib.app.lifecycle.ActivityCallbacks;
import lib.app.lifecycle.ActivityRecord;
import lib.sdk.internal.base.util.SdkUtils;

final class DialogLifecycleCallback
extends ActivityCallbacks {
    final FacebookLoginHandler handler;

    DialogLifecycleCallback(FacebookLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onActivityResumed(ActivityRecord data) {
        if (data.getActivity() == this.handler.activity) {
            this.handler.loggingIn = false;
            SdkUtils.getMainHandler().postDelayed(new DismissTask(this), 2200L);
        }
    }

    @Override
    public final void onActivityPaused(ActivityRecord data) {
        if (data.getActivity() == this.handler.activity) {
            this.handler.loggingIn = true;
        }
    }
}
