/*
 * Tracks the application's activities through Android's lifecycle callbacks. After register hooks
 * the inner Callbacks into the Application, each event goes through dispatch. dispatch looks up
 * the record, moveTo sets its state and fires matching runWhen waiters, and then every added
 * ActivityCallbacks hears the event. All lists belong to the single instance from getInstance.
 */
package lib.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Keeps an ActivityRecord for every live activity of the application, in creation order, and
 * passes their lifecycle events on to the added callbacks. A record exists from just before the
 * activity's onCreate until it is destroyed.
 */
public class ActivityTracker {
    private static ActivityTracker instance;

    /**
     * Creation order, newest last; getTopHost and exitApp rely on this order.
     */
    private final List<ActivityRecord> records = new ArrayList<>();
    /**
     * Copy-on-write, so callbacks may be added while an event is being dispatched; the running
     * loop keeps its snapshot.
     */
    private final List<ActivityCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final List<Waiter> waiters = new CopyOnWriteArrayList<>();
    /**
     * Starts at 1, so 0 is never a key handed out.
     */
    private int nextKey = 1;
    private Application application;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        synchronized (ActivityTracker.class) {
            if (instance == null) {
                instance = new ActivityTracker();
            }
            return instance;
        }
    }

    /**
     * A new key, distinct from every key handed out before, for ActivityRecord.get and put.
     */
    public synchronized int newKey() {
        // Synchronized with other newKey calls, so two callers never get the same key; for example
        // the first three calls return 1, 2 and 3.
        return nextKey++;
    }

    /**
     * Starts tracking the application's activities; later calls do nothing.
     */
    public void register(Context context) {
        // The stored application doubles as the registered flag, so a later call returns here
        // instead of hooking the callbacks again.
        if (application != null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Callbacks());
    }

    public void addCallbacks(ActivityCallbacks callback) {
        callbacks.add(callback);
    }

    /**
     * Null when the activity is not tracked.
     */
    public ActivityRecord getRecord(Activity activity) {
        for (ActivityRecord record : records) {
            if (record.getActivity() == activity) {
                return record;
            }
        }
        return null;
    }

    public int getRecordCount() {
        return records.size();
    }

    public ActivityRecord getRecordAt(int index) {
        return records.get(index);
    }

    /**
     * The most recently created live activity, or null when there is none.
     */
    public ActivityRecord getTopHost() {
        // Example: with records [A, B], B is returned even if A was resumed later.
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    /**
     * Runs the callback a single time: now when the top activity is in the state, else when an
     * activity next reaches it. Every caller passes once as true.
     */
    public void runWhen(ActivityState state, StateCallback callback, boolean once) {
        // Only the newest record is checked here; an older activity already in the state does not
        // count, but any record that later reaches it triggers the waiter.
        ActivityRecord top = getTopHost();
        if (top != null && top.state == state) {
            callback.onResumed(top);
            return;
        }
        waiters.add(new Waiter(state, callback));
    }

    private void moveTo(ActivityRecord record, ActivityState state) {
        // The state is set before waiters and callbacks run, so they read the new state.
        record.state = state;
        for (Waiter waiter : waiters) {
            if (waiter.state == state) {
                // Removed before the callback runs. The copy-on-write iteration uses a snapshot,
                // so removing during the loop is allowed, and a waiter the callback adds is not
                // fired in this same pass.
                waiters.remove(waiter);
                waiter.callback.onResumed(record);
            }
        }
    }

    private static final class Waiter {
        final ActivityState state;
        final StateCallback callback;

        Waiter(ActivityState state, StateCallback callback) {
            this.state = state;
            this.callback = callback;
        }
    }

    private ActivityRecord dispatch(Activity activity, ActivityState state, BiConsumer<ActivityCallbacks, ActivityRecord> event) {
        ActivityRecord record = getRecord(activity);
        // Waiters fire before the ActivityCallbacks below are told of the event.
        moveTo(record, state);
        for (ActivityCallbacks callback : callbacks) {
            event.accept(callback, record);
        }
        return record;
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            // The record exists before onCreate, so code running during the activity's onCreate
            // already finds it as the top host.
            records.add(new ActivityRecord(activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            dispatch(activity, ActivityState.CREATED, ActivityCallbacks::onActivityCreated);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            dispatch(activity, ActivityState.STARTED, ActivityCallbacks::onActivityStarted);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            dispatch(activity, ActivityState.RESUMED, ActivityCallbacks::onActivityResumed);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            dispatch(activity, ActivityState.PAUSED, ActivityCallbacks::onActivityPaused);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            dispatch(activity, ActivityState.STOPPED, ActivityCallbacks::onActivityStopped);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed only after the destroyed event has reached waiters and callbacks.
            records.remove(dispatch(activity, ActivityState.DESTROYED, ActivityCallbacks::onActivityDestroyed));
        }
    }
}
