/*
 * Forwards each activity lifecycle event to the AdController that SdkManager.attach stored on the
 * activity's record under the manager's session key. Activities without a controller are skipped.
 * A create event also makes that activity the manager's current activity, so only tagged
 * activities ever become current.
 */
package com.zenletia.common.sdk;

import java.lang.ref.WeakReference;

import lib.app.lifecycle.ActivityCallbacks;
import lib.app.lifecycle.ActivityRecord;

class ActivityLifecycleListener extends ActivityCallbacks {
    /**
     * Supplies sessionId as the lookup key and receives the current-activity reference.
     */
    final SdkManager manager;

    ActivityLifecycleListener(SdkManager sdkManager) {
        this.manager = sdkManager;
    }

    @Override
    public void onActivityResumed(ActivityRecord activity) {
        // A null result means the activity was never attached, so the event is dropped.
        AdController tag = (AdController) activity.get(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityResumed();
        }
    }

    @Override
    public void onActivityStopped(ActivityRecord activity) {
        AdController tag = (AdController) activity.get(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityStopped();
        }
    }

    @Override
    public void onActivityStarted(ActivityRecord activity) {
        AdController tag = (AdController) activity.get(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityStarted();
        }
    }

    @Override
    public void onActivityCreated(ActivityRecord activity) {
        AdController tag = (AdController) activity.get(this.manager.sessionId);
        if (tag != null) {
            // A weak reference, so remembering the current activity does not keep it alive after
            // it is destroyed.
            this.manager.currentActivity = new WeakReference<>(activity.getActivity());
            tag.onActivityCreated();
        }
    }

    @Override
    public void onActivityDestroyed(ActivityRecord activity) {
        AdController tag = (AdController) activity.get(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityDestroyed();
        }
    }

    @Override
    public void onActivityPaused(ActivityRecord activity) {
        AdController tag = (AdController) activity.get(this.manager.sessionId);
        if (tag != null) {
            tag.onActivityPaused();
        }
    }
}
