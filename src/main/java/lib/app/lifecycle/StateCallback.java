/*
 * Called for whatever state was awaited, not only for the resumed state.
 */
package lib.app.lifecycle;

/**
 * Run by ActivityTracker.runWhen once an activity is in the awaited state.
 */
public interface StateCallback {
    void onResumed(ActivityRecord lifecycle);
}
