/*
 * A singleton that loads SdkConfig, initializes the SDK once per process and attaches an
 * AdController to each activity that calls attach. In the app's own process, init takes a tracker
 * key, registers the lifecycle listener, sets the policy files, starts SdkCore with InitCallback
 * and starts crash reporting. Other processes take a separate path. attach depends on init having
 * run first, because it copies config and sessionId into each controller.
 */
package com.zenletia.common.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;
import com.zenletia.internal.sdk.base.SdkCore;

import lib.app.lifecycle.ActivityTracker;
import lib.report.api.crash.CrashReporter;

public class SdkManager {
    private static SdkManager instance;
    private SdkConfig config;
    /**
     * Set after either process path completes. A second init call then returns at once, so a later
     * config is ignored.
     */
    private boolean initialized;

    /**
     * The tracker key under which each activity's AdController is stored. It is zero until init
     * runs in the main process.
     */
    int sessionId;
    /**
     * Set by the lifecycle listener when a tagged activity is created.
     */
    WeakReference<Activity> currentActivity;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        // Locking on the class ensures the instance is created only once, even when threads race.
        synchronized (SdkManager.class) {
            if (instance == null) {
                instance = new SdkManager();
            }
            return instance;
        }
    }

    /**
     * Reads assets file zenletia/sdk.json and closes the reader. An I/O failure becomes an unchecked
     * exception, which propagates out of Application.onCreate.
     */
    public void loadConfig(Context context) {
        try (InputStreamReader isr = new InputStreamReader(context.getAssets().open("zenletia/sdk.json"))) {
            SdkConfig config = new Gson().fromJson(isr, SdkConfig.class);
            init(context, config);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void init(Context context, SdkConfig config) {
        if (this.initialized) {
            return;
        }
        // Resolves bannerTypeStr before logging, so the logged bannerType is the final value.
        config.init(context);
        Log.d("SdkApi", "config: bannerType=" + config.getBannerType() + " silentLogin=" + config.isSilentLogin()
                + " policy=" + config.isZenletiaPolicy1() + "," + config.isZenletiaPolicy2() + " showPolicy=" + config.isZenletiaShowPolicy());
        this.config = config;
        String curProcessName = getCurrentProcessName(context);
        // A null process name, returned when the lookup fails, also takes the other-process
        // branch.
        if (!TextUtils.equals(context.getPackageName(), curProcessName)) {
            initOtherProcess(curProcessName, context, config);
            this.initialized = true;
            return;
        }

        // 主进程
        this.sessionId = ActivityTracker.getInstance().newKey();
        // A set FLAG_DEBUGGABLE marks a debuggable build, and that flag is passed on to crash
        // reporting.
        boolean isDebug = 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        ActivityTracker.getInstance().register(context);
        ActivityTracker.getInstance().addCallbacks(new ActivityLifecycleListener(this));

        initPolicies(context, config);

        // The array always has two slots, with null for a disabled policy. For example, enabling
        // only policy2 gives {null, "zenletia/policy2.html"}.
        if (config.isZenletiaPolicy1() || config.isZenletiaPolicy2()) {
            SdkCore.getInstance().setPolicyFiles(new String[]{config.isZenletiaPolicy1() ? "zenletia/policy.html" : null, config.isZenletiaPolicy2() ? "zenletia/policy2.html" : null});
        }
        SdkCore.getInstance().init(context, new InitCallback(this, config));

        CrashReporter.init(context.getApplicationContext(), config.getBuglyAppId(), isDebug);
        // initialized is set before setupSdk runs, so an exception thrown there still blocks a
        // second init.
        this.initialized = true;

        this.setupSdk(context, config);
    }

    /**
     * Tags the activity with an AdController under sessionId. The activity calls it in onCreate
     * before super.onCreate, so that its create event reaches the controller.
     */
    public void attach(Activity activity) {
        AdController controller = new AdController();
        controller.activity = activity;
        // Requires init to have run. Otherwise config is null and sessionId is zero.
        controller.config = config;
        ActivityTracker.getInstance().getRecord(activity).put(sessionId, controller);
    }

    private void initOtherProcess(String curProcessName, Context context, SdkConfig config) {

    }

    private void initPolicies(Context context, SdkConfig config) {

    }

    private void setupSdk(Context context, SdkConfig config) {

    }

    /**
     * Finds this process's entry by pid in the running-process list. It returns null when the
     * service, the list or the name is unavailable.
     */
    private String getCurrentProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null) {
            return null;
        }

        for (Iterator<ActivityManager.RunningAppProcessInfo> i = infos.iterator(); i.hasNext(); ) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info.pid == android.os.Process.myPid()) {
                if (info.processName != null) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
