/*
 * Lifecycle states in the order an activity passes through them.
 */
package lib.app.lifecycle;

/**
 * The lifecycle state an ActivityRecord was last seen in.
 */
public enum ActivityState {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
}
