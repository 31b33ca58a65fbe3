package com.zenletia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenletia.game.GameActivity;
import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.internal.sdk.login.LoginManager;
import com.zenletia.stub.AccountServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.function.BooleanSupplier;

import lib.sdk.internal.login.LoginService;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every test starts MainApp from the manifest against the account server stand-in, which runs on
 * SdkConstants.TIT_API_URL's port for the whole run. The SDK's singletons outlive a test in
 * Robolectric, so they are cleared after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * Classes whose static non-final fields are reset after each test. Every name listed here must
     * load, or Class.forName fails the teardown.
     */
    private static final String[] STATEFUL = {
            "com.zenletia.common.sdk.SdkManager", "com.zenletia.internal.sdk.base.SdkCore",
            "com.zenletia.internal.sdk.ads.AdManager", "com.zenletia.internal.sdk.ads.AdPageRegistry",
            "com.zenletia.internal.sdk.ads.AdStatisticsReporter", "lib.app.lifecycle.ActivityTracker",
            "lib.sdk.internal.login.LoginService", "com.zenletia.internal.sdk.mopub.MopubActivityManager",
            "lib.sdk.internal.base.util.SdkUtils", "com.facebook.AccessToken", "com.twitter.sdk.android.core.Twitter",
            "com.twitter.sdk.android.core.TwitterCore", "com.twitter.sdk.android.core.identity.TwitterAuthClient",
            "com.mopub.common.MoPub", "com.tencent.bugly.crashreport.crash.u.g"};

    protected static AccountServer server;

    @BeforeClass
    public static void startServer() {
        // The null check keeps one server across all test classes, since the static field is never
        // cleared.
        if (server == null) {
            server = new AccountServer(URI.create(SdkConstants.TIT_API_URL).getPort());
            server.start();
        }
    }

    @After
    public void clearSingletons() throws Exception {
        // A login still waiting for the server would answer into the next test's app.
        waitFor(() -> !((LoginManager) LoginService.getInstance()).isPending());
        // Only static non-final fields are touched: booleans become false and the rest null. This
        // way accessors such as LoginService.getInstance build a fresh instance in the next test.
        for (String name : STATEFUL) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; requests to the server answer on it.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds of wall time, polling between looper idles.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // The short sleep gives server threads time to post their answers before the next
            // idle.
            idle();
            Thread.sleep(10);
        }
    }

    protected static ActivityController<GameActivity> launch() {
        // setup takes the activity through create, start and resume, and the idle then runs
        // whatever those steps posted.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) throws Exception {
        // A Class target reads a static field; any other target reads an instance field, searched
        // from its class up through the superclasses.
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target instanceof Class ? null : target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    // When no class up to Object declares the name, the lookup fails with
                    // NoSuchFieldException.
                    throw e;
                }
            }
        }
    }
}
