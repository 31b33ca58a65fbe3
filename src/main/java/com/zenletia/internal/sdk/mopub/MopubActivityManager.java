/*
 * Starts the MoPub SDK at most once per tracked activity and tells callers whether it is ready.
 * The progress is kept in the activity's ActivityRecord under stateKey: absent means not started,
 * 0 means starting, a negative value means failed, and any positive value means ready. A call made
 * while the SDK is starting re-posts itself every 100 ms on the shared handler until InitListener
 * or the failure path changes that value. stateKey must be assigned by MopubSdkLib.onPreInit
 * before initSdk is used.
 */
package com.zenletia.internal.sdk.mopub;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.zenletia.internal.sdk.base.SdkCore;

import core.sdk.common.util.log.Logger;
import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.ActivityTracker;

public class MopubActivityManager {
    private static MopubActivityManager instance;
    Logger logger = new Logger("MopubActivityManager");
    int stateKey;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that first calls
     * getInstance.
     */
    private Handler handler = new Handler();

    private MopubActivityManager() {
    }

    public static MopubActivityManager getInstance() {
        if (instance == null) {
            synchronized (MopubActivityManager.class) {
                if (instance == null) {
                    instance = new MopubActivityManager();
                }
            }
        }
        return instance;
    }

    public void initSdk(Activity activity, InitCallback callback) {

        // An activity that ActivityTracker does not know fails at once and gets no state.
        final ActivityRecord host = ActivityTracker.getInstance().getRecord(activity);
        if (host == null) {
            callback.onFailed();
            return;
        }

        // Check if done.
        Integer state = (Integer) host.get(stateKey);

        if (state == null) {
            // Marking the record with 0 before starting makes calls that overlap with the start-up
            // poll rather than start the SDK twice.
            host.put(stateKey, 0);

            String adUnitId = SdkCore.getInstance()
                                 .getConfig()
                                 .get("as")
                                 .get("s_7")
                                 .asString();
            if (!TextUtils.isEmpty(adUnitId)) {

                // Create SDK configuration object
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId).build();
                // Initialize the SDK
                try {
                    // On success InitListener later reports ready and sets the state to 1, so this
                    // path returns without calling the callback.
                    MoPub.initializeSdk(activity, sdkConfiguration, new InitListener(this, callback, host));
                    return;
                } catch(Exception e) {
                    logger.exception("initializeSdk failed.", e);
                }
            } else {
                logger.error("Mopub app key (unit id) not found.", null);
            }
            // Reached when the unit id is empty or initializeSdk throws; -1 makes every later call
            // for this activity fail at once.
            callback.onFailed();
            host.put(stateKey, -1);

        } else if (state < 0) {
            callback.onFailed();
        } else if (state == 0) {
            // Still starting: ask again until the start-up has finished or failed.
            handler.postDelayed(() -> initSdk(activity, callback), 100);
        } else {
            callback.onReady();
        }
    }

    /**
     * Runs the runnable on the handler's looper ahead of messages already queued, including
     * pending initSdk retries.
     */
    public void postAtFront(Runnable runnable) {
        handler.postAtFrontOfQueue(runnable);
    }

    public interface InitCallback {
        void onReady();

        void onFailed();
    }
}
