package com.zenletia.common.sdk;

import java.lang.ref.WeakReference;

import lib.lifecycle.tracker.ActivityCallback;
import lib.lifecycle.tracker.TrackedActivity;

/**
 * Forwards events only to activities tagged with an AdController under sessionId. Untagged
 * activities are ignored.
 */
class ActivityLifecycleListener extends ActivityCallback {
    final SdkManager manager;

    ActivityLifecycleListener(SdkManager sdkManager) {
        this.manager = sdkManager;
    }

    @Override
    public void onResumed(TrackedActivity activity) {
        AdController tag = (AdController) activity.getTag(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityResumed();
        }
    }

    @Override
    public void onStopped(TrackedActivity activity) {
        AdController tag = (AdController) activity.getTag(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityStopped();
        }
    }

    @Override
    public void onStarted(TrackedActivity activity) {
        AdController tag = (AdController) activity.getTag(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityStarted();
        }
    }

    @Override
    public void onCreated(TrackedActivity activity) {
        AdController tag = (AdController) activity.getTag(this.manager.sessionId);
        if (tag != null) {
            // Held weakly so the manager does not keep a destroyed activity alive. It is set only
            // on create, before the controller runs.
            this.manager.currentActivity = new WeakReference<>(activity.getActivity());
            tag.onActivityCreated();
        }
    }

    @Override
    public void onDestroyed(TrackedActivity activity) {
        AdController tag = (AdController) activity.getTag(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityDestroyed();
        }
    }

    @Override
    public void onPaused(TrackedActivity activity) {
        AdController tag = (AdController) activity.getTag(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityPaused();
        }
    }
}
