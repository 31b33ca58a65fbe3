package com.zenletia.common.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.sdk.login.bean.UserInfo;
import com.zenletia.stub.AccountServer;

import java.net.URI;

import lib.core.api.ads.interstitial.InterstitialAd;
import nativead.NativeAd;
import nativead.NativeAdContainer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import reward.RewardAd;

/**
 * Starts the app in Robolectric: the account server stand-in on SdkConstants.TIT_API_URL's port,
 * MainApp from the manifest, then the launcher activity, and prints the app's log. Then, as the game
 * would, it shows an interstitial, a rewarded video and a native ad from pools of its own. Not a
 * *Test, so `mvn test` skips it; run it with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    public static void main(String[] args) {
        // Robolectric's logging goes to stdout so that it interleaves with the printed results.
        System.setProperty("robolectric.logging", "stdout");
        // The app logs in while it starts, so the server is up first.
        AccountServer server = new AccountServer(URI.create(SdkConstants.TIT_API_URL).getPort());
        server.start();
        // JUnitCore runs the class under RobolectricTestRunner, as its RunWith annotation asks.
        Result result = new JUnitCore().run(RunApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric's main thread is not a daemon and would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void settle() throws InterruptedException {
        // Fifty idles with 20 ms sleeps give background answers about a second to be posted and
        // run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view, String indent) {
        // Views with an id print its resource entry name, TextViews print their text, and gone
        // views are marked.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + (view.getVisibility() == View.GONE ? " (gone)" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of children is indented by two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void launch() throws Exception {
        // ShadowLog.stream sends the app's log to stdout as it is written.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application=" + app.getClass().getName() + " package=" + app.getPackageName());
        // The activity class comes from the launcher intent in the manifest rather than being
        // named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        settle();
        System.out.println("resumed " + activity.getClass().getName());
        // The login result is read back from SdkCore's store under login.userInfo; a null result
        // prints nobody.
        UserInfo user = SdkCore.getInstance().getObject("login.userInfo", UserInfo.class);
        System.out.println("logged in: " + (user == null ? "nobody" : user.getUsername() + " pid=" + user.getPid() + " plat=" + user.getPlat()));

        InterstitialAd interstitial = new InterstitialAd.InterstitialAdConfigBuilder().setActivity(activity).setPreload(true).create();
        RewardAd reward = new RewardAd.RewardAdBuilder().setActivity(activity).setPreload(true).create();
        NativeAd nativeAd = new NativeAd.NativeAdBuilder().setPage("p_y_p_2").setActivity(activity).setPreload(true).create();
        // take returns null unless the slot is READY, so the two shows below depend on the preload
        // finishing during this settle.
        settle();
        interstitial.getSlot("main_1").take().show();
        reward.getSlot("main_1").take().show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // main_1 is AdMob's native unit, main_2 Audience Network's, main_3 MoPub's.
        for (String slot : new String[]{"main_1", "main_2", "main_3"}) {
            FrameLayout box = new FrameLayout(activity);
            content.addView(box);
            // Each loader gets its own container around a fresh frame, so each slot's native ad
            // lands in its own box.
            nativeAd.createLoader().setContainer(new NativeAdContainer(box)).setSlotName(slot).load();
        }
        // This settle gives the loaders time to start their ads, so the printed tree shows what
        // each box holds.
        settle();
        print(content, "");
    }
}
