/*
 * Holds an activity with its last state and per-activity values; ActivityTracker creates records
 * and updates their state.
 */
package lib.app.lifecycle;

import android.app.Activity;
import android.util.SparseArray;

/**
 * One tracked activity with its state and the values stored under keys from ActivityTracker.newKey.
 */
public class ActivityRecord {
    private final Activity activity;
    private final SparseArray<Object> values = new SparseArray<>();
    /**
     * CREATED from construction, before onCreate runs; package-private, so only this package
     * updates it.
     */
    ActivityState state = ActivityState.CREATED;

    ActivityRecord(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Object get(int key) {
        return values.get(key);
    }

    public void put(int key, Object value) {
        values.put(key, value);
    }
}
