/*
 * Base for listeners added with ActivityTracker.addCallbacks; subclasses override only the events
 * they need.
 */
package lib.app.lifecycle;

/**
 * Lifecycle events of every tracked activity. Each method does nothing unless overridden.
 */
public abstract class ActivityCallbacks {
    /**
     * Runs after the record's state is already set, so lifecycle reports the new state.
     */
    public void onActivityCreated(ActivityRecord lifecycle) {
    }

    public void onActivityStarted(ActivityRecord lifecycle) {
    }

    public void onActivityResumed(ActivityRecord lifecycle) {
    }

    public void onActivityPaused(ActivityRecord lifecycle) {
    }

    public void onActivityStopped(ActivityRecord lifecycle) {
    }

    public void onActivityDestroyed(ActivityRecord lifecycle) {
    }
}
