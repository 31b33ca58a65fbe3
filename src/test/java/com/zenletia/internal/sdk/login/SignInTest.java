/*
 * Robolectric tests of the login manager's sign-in flows, driven through stubbed Twitter, Facebook
 * and Google SDKs. Each test launches the game and waits for the start-up login to finish. It then
 * adds a listener that turns every login callback into a string in heard, so a whole sequence of
 * events is compared as one list. Platforms are chosen by number, as the handler casts show: 2 is
 * Google, 3 is Facebook and 4 is Twitter. Sign-ins are finished or refused through the Twitter
 * stub, or left open until the Facebook login times out. After each step the tests check whether
 * the manager is still pending, and check the saved settings and logs.
 */
package com.zenletia.internal.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.facebook.AccessToken;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.zenletia.SdkTestBase;
import com.zenletia.game.GameActivity;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.sdk.common.login.LoginListener;
import lib.sdk.internal.base.util.ConfigNode;
import lib.sdk.internal.login.LoginService;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class SignInTest extends SdkTestBase {
    private final LoginManager mgr = (LoginManager) LoginService.getInstance();
    /**
     * Every callback received, in order, as "<platform> <pid>", "error <msg>", "cancelled" or
     * "logout". Tests compare the whole list, so one extra or missing event fails them.
     */
    private final List<String> heard = new ArrayList<>();

    private final LoginListener listener = new LoginListener() {
        @Override
        public void onLoginSuccess(UserInfo userInfo) {
            heard.add(userInfo.getPlat() + " " + userInfo.getPid());
        }

        @Override
        public void onLoginError(ErrorInfo error) {
            heard.add("error " + error.getMsg());
        }

        @Override
        public void onLoginCancelled() {
            heard.add("cancelled");
        }

        @Override
        public void onLogout() {
            heard.add("logout");
        }
    };

    /**
     * Launches the game once the start's silent guest login is over; the account listener is added.
     */
    private ActivityController<GameActivity> launchLoggedIn() throws Exception {
        ActivityController<GameActivity> controller = launch();
        // Waiting before adding the listener keeps any callbacks from the start-up login out of
        // heard, so each test's list begins with its own sign-in.
        waitFor(() -> !mgr.isPending());
        mgr.addListener(listener);
        return controller;
    }

    /**
     * Two Twitter sign-ins in a row each become the account, the second replacing the first. Then
     * a manager logout, and a refused sign-in that ends with an error, a cancel and a logged
     * report.
     */
    @Test
    public void twitterSignInsBecomeTheAccountInTurnAndLogoutEndsTheSession() throws Exception {
        Activity activity = launchLoggedIn().get();
        // Kept so the handler's own session can be checked after the manager logs out.
        TwitterLoginHandler twitter = (TwitterLoginHandler) mgr.getPlatform(4);
        mgr.login(activity, 4);
        // Finishes the pending sign-in as Twitter user 71; waitFor then gives the manager time to
        // turn it into an account.
        TwitterAuthClient.completeSignIn(new TwitterSession(new TwitterAuthToken("tok-a", "s"), 71, "alice"));
        waitFor(() -> !mgr.isPending());
        // The pid is looked up by key p4_71 (platform 4 plus Twitter id 71) rather than assumed.
        String alice = server.account("p4_71").get("pid");
        assertTrue(mgr.isLoggedInAs(alice, 4));
        // The account is also saved as settings; the defaults null and 1 would come back only if
        // nothing had been written.
        assertEquals(alice, SdkCore.getInstance().getSetting("user.pid").getString(null));
        assertEquals(4, SdkCore.getInstance().getSetting("user.type").getInt(1));
        // Signing in again while logged in as alice first logs her out, then reports bob.
        mgr.login(activity, 4);
        TwitterAuthClient.completeSignIn(new TwitterSession(new TwitterAuthToken("tok-b", "s"), 72, "bob"));
        waitFor(() -> !mgr.isPending());
        String bob = server.account("p4_72").get("pid");
        assertTrue(mgr.isLoggedInAs(bob, 4));
        // Each sign-in adds a logout of the current account and then "4 <pid>", which gives these
        // four entries.
        assertEquals(List.of("logout", "4 " + alice, "logout", "4 " + bob), heard);
        assertNull(SdkCore.getInstance().getString("login.lastUsername"));

        // Logging out through the manager also logs the Twitter handler out.
        mgr.logout();
        assertFalse(twitter.isLoggedIn());
        mgr.login(activity, 4);
        TwitterAuthClient.failSignIn("denied");
        // Entries 4 to 6, after the four from the two sign-ins: one logout, then the refusal's
        // message as an error, then a cancel.
        assertEquals(List.of("logout", "error denied", "cancelled"), heard.subList(4, 7));
        assertFalse(mgr.isPending());
        // The refusal is also reported under the ErrorReporter tag, and the text of the first
        // entry is compared exactly.
        assertEquals("[501,406] sdk_exception", ShadowLog.getLogsForTag("ErrorReporter").get(0).msg);
    }

    /**
     * A Facebook login that the stub never answers ends as cancelled. After the first resume, a
     * pause comes within 1000 ms, and nothing is cancelled in the 2000 ms paused that follow. The
     * cancel is heard only after the second resume has run 2200 ms without a pause.
     */
    @Test
    public void aPendingFacebookLoginClosesWhenNoPauseFollowsTheResume() throws Exception {
        ActivityController<GameActivity> controller = launchLoggedIn();
        FacebookLoginHandler facebook = (FacebookLoginHandler) mgr.getPlatform(3);
        // Start-up has already registered the Facebook handler's callback with Facebook's
        // LoginManager.
        assertNotNull(field(com.facebook.login.LoginManager.getInstance(), "callback"));
        mgr.login(controller.get(), 3);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of("logout"), heard);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertEquals(List.of("logout", "cancelled"), heard);
        // Ending the login also drops the handler's listener.
        assertNull(facebook.listener);

        // isLoggedIn follows Facebook's current access token, so setting one logs the handler in
        // without any sign-in flow.
        AccessToken.setCurrentAccessToken(new AccessToken("fb", "1"));
        assertTrue(facebook.isLoggedIn());
        facebook.logout();
        assertFalse(facebook.isLoggedIn());
    }

    /**
     * Sign-ins that cannot run here end at once rather than staying pending. Each handler builds
     * its client only when its settings are present.
     */
    @Test
    public void signInsThatCannotRunHereEndAtOnceAndTheHandlersNeedTheirSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = launchLoggedIn().get();
        GoogleLoginHandler google = (GoogleLoginHandler) mgr.getPlatform(2);
        // With the test app's settings, start-up gave both Google and Twitter their clients.
        assertNotNull(field(google, "googleClient"));
        assertFalse(google.isLoggedIn());
        assertNotNull(field(mgr.getPlatform(4), "identityClient"));

        // Removing the gwcid entry from the app's meta-data means a new Google handler will not
        // find it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("com.zenletia.sdk.login.gwcid");
        // A fresh handler is made, so the registered one keeps its client.
        GoogleLoginHandler unset = new GoogleLoginHandler(1);
        unset.init(app);
        assertNull(field(unset, "googleClient"));
        // Init then builds no client, and its first GoogleLogin log line says the entry is
        // missing.
        assertEquals("meta-data[com.zenletia.sdk.login.gwcid] not found", ShadowLog.getLogsForTag("GoogleLogin").get(0).msg);

        // SdkCore's private config is swapped by reflection for one that holds only twitter_key,
        // and it stays swapped for the rest of the test.
        java.lang.reflect.Field config = SdkCore.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(SdkCore.getInstance(), ConfigNode.parse(new StringReader("{\"twitter_key\": \"k\"}")));
        TwitterLoginHandler keyless = new TwitterLoginHandler();
        keyless.init(app);
        // With only that key, init builds no identity client.
        assertNull(field(keyless, "identityClient"));

        // Google has no sign-in flow here and Twitter no keys: each ends at once, not pending.
        mgr.login(activity, 2);
        // After addPlatform, platform 4 resolves to keyless, as the keys error below shows.
        mgr.addPlatform(keyless);
        mgr.login(activity, 4);
        // There is only one logout, from the Google attempt; the keyless Twitter attempt adds its
        // error and a cancel.
        assertEquals(List.of("logout", "cancelled", "error Twitter keys not set.", "cancelled"), heard);
        assertFalse(mgr.isPending());
    }
}
