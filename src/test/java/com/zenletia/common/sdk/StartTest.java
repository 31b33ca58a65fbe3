/*
 * Checks the SDK start-up that the shared test base has already run. It looks at the config
 * SdkManager read, the order in which SdkCore takes every registered library through its phases,
 * the ad channel count and the crash-report checks. It then covers the guard against a second
 * init, banner type parsing, and when PolicyGateRunnable runs a task. The last test swaps the
 * SdkCore singleton by reflection, so that a single Recording library and the Listener can write
 * into the shared calls list and show the exact order of phases, listener answers and gated tasks.
 */
package com.zenletia.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.crash.u.g;
import com.zenletia.SdkTestBase;
import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.internal.sdk.base.SdkLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.core.api.base.InitListener;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends SdkTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void startReadsSdkJsonRunsEveryLibraryAndSetsUpCrashReporting() throws Exception {
        // field reads SdkManager's private config by reflection, so the assertions see what the
        // start itself parsed.
        SdkConfig config = field(SdkManager.getInstance(), "config");
        assertEquals(SdkConfig.BANNER_TYPE_BOTTOM, config.getBannerType());
        assertTrue(config.isSilentLogin() && config.isZenletiaPolicy1() && !config.isZenletiaShowPolicy());
        assertEquals(2, SdkCore.getInstance().getInitState());
        List<String> steps = new ArrayList<>();
        // SdkCore logs one line per library per phase, so collecting the tag's messages in order
        // lets the whole sequence be compared at once.
        ShadowLog.getLogsForTag("SdkCore").forEach(item -> steps.add(item.msg));
        List<String> expected = new ArrayList<>();
        // Every library finishes a phase before the next phase begins, so the expected list is
        // phase-major: twenty entries from "onPreInit: ads" to "onStart: login", then the state
        // line.
        for (String phase : new String[]{"onPreInit", "onInit", "loadAdUnits", "onStart"}) {
            for (String lib : new String[]{"ads", "admob", "facebook", "mopub", "login"}) {
                expected.add(phase + ": " + lib);
            }
        }
        expected.add("init state: 2");
        assertEquals(expected, steps);
        assertEquals(3, AdManager.getInstance().getChannelCount());
        // The check count is polled with waitFor, so it may still be rising when the test reaches
        // this line.
        waitFor(() -> g.a(app, "", false).getChecks() == 2);
    }

    @Test
    public void aSecondInitIsIgnoredAndAnUnknownBannerTypeKeepsTheDefault() {
        SdkConfig later = new Gson().fromJson("{\"bannerTypeStr\":\"top\"}", SdkConfig.class);
        // SdkManager was already initialised by the start, so this call does nothing: later never
        // runs its own init, and its banner type stays NONE even though its string is "top".
        SdkManager.getInstance().init(app, later);
        assertEquals(SdkConfig.BANNER_TYPE_NONE, later.getBannerType());

        SdkConfig unknown = new Gson().fromJson("{\"bannerTypeStr\":\"Top\"}", SdkConfig.class);
        // "Top" is not recognised because of its case, so init leaves the default type.
        unknown.init(app);
        assertEquals(SdkConfig.BANNER_TYPE_NONE, unknown.getBannerType());
        // setBannerType returns the config, so the chained init runs on it, and a type set
        // explicitly before init survives an unrecognised string.
        unknown.setBannerType(SdkConfig.BANNER_TYPE_BOTTOM).init(app);
        assertEquals(SdkConfig.BANNER_TYPE_BOTTOM, unknown.getBannerType());
    }

    @Test
    public void thePolicyGateRunsAtState2DefersAtState1AndDropsOtherwise() throws Exception {
        // The start left the core at state 2, so the gate runs its task at once.
        new PolicyGateRunnable(null, () -> calls.add("task")).run();
        assertEquals(Arrays.asList("task"), calls);

        // After the swap, init has not run on the new core, so the next gate drops its task and
        // "dropped" never appears.
        SdkCore core = freshCore();
        new PolicyGateRunnable(null, () -> calls.add("dropped")).run();
        core.registerLib(new Recording("a") {
            @Override
            public void onStart(Context context) {
                // During onStart the core is at state 1, so the gate holds this task until init
                // completes; the expected list shows "deferred" only after the listener's
                // "success".
                new PolicyGateRunnable(null, () -> calls.add("deferred")).run();
                calls.add("onStart");
            }
        });
        core.init(app, new Listener());
        assertEquals(Arrays.asList("task", "onPreInit a", "onInit a", "loadAdUnits a", "onStart", "success", "deferred"), calls);
    }

    /**
     * Nulls SdkCore's static instance so that getInstance answers a core on which init has not yet
     * run.
     */
    private static SdkCore freshCore() throws Exception {
        java.lang.reflect.Field instance = SdkCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return SdkCore.getInstance();
    }

    /**
     * Records the core's init outcome into calls, so its position in the sequence can be asserted.
     */
    private class Listener implements InitListener {
        @Override
        public void onInitSuccess(boolean success) {
            calls.add("success");
        }

        @Override
        public void onInitFailed(Throwable error, String message) {
            calls.add("failed");
        }
    }

    /**
     * A minimal library that writes each phase with its name into calls; the gate test overrides
     * onStart to run a gate from inside that phase.
     */
    private class Recording extends SdkLib {
        private final String name;

        Recording(String name) {
            super("test");
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void onPreInit(Context context) {
            calls.add("onPreInit " + name);
        }

        @Override
        public void onInit(Context context) {
            calls.add("onInit " + name);
        }

        @Override
        public void loadAdUnits(Context context) {
            calls.add("loadAdUnits " + name);
        }

        @Override
        public void onStart(Context context) {
            calls.add("onStart " + name);
        }
    }
}
