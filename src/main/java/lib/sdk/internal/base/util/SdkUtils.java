/*
 * Static helpers for manifest meta-data, dp conversion, a shared main-thread Handler and exiting
 * the app.
 */
package lib.sdk.internal.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.TypedValue;

import lib.app.lifecycle.ActivityTracker;

public final class SdkUtils {
    private static Handler mainHandler;

    private SdkUtils() {
    }

    /**
     * The application meta-data value under the name, or null when it is absent.
     */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data, the name is absent or not a string, or the
            // package lookup fails.
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static float dpToPx(Context context, float dp) {
        // Uses the screen density, e.g. 10 dp at a density of 2.0 is 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            // Created once, lazily, under the class lock; posts to it run on the main thread.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Finishes every tracked activity and ends the process.
     */
    public static void exitApp() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        // Finishes from newest to oldest record; finish only requests the close, so the records
        // stay in the list during this loop.
        for (int i = tracker.getRecordCount() - 1; i >= 0; i--) {
            tracker.getRecordAt(i).getActivity().finish();
        }
        Process.killProcess(Process.myPid());
    }
}
