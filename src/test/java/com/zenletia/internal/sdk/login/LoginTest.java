/*
 * Drives LoginManager against the fake server run by SdkTestBase. It covers the guest account that
 * the start's silent login registers, later logins from the saved credentials, and the user
 * settings that SdkCore answers from the logged-in user. It also covers error codes and the
 * removed-account dialog, and the session refresh that LoginSdkLib.onStart performs. recorder
 * writes every listener call into events. guest waits for the start's login and then attaches the
 * recorder. loginAgain calls login twice and waits; the events show that the second call, made
 * while one is pending, does not start another.
 */
package com.zenletia.internal.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.zenletia.SdkTestBase;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import core.sdk.common.login.LoginListener;
import lib.sdk.internal.base.util.ConfigNode;
import lib.sdk.internal.login.LoginService;
import lib.sdk.internal.login.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

public class LoginTest extends SdkTestBase {
    private final LoginManager mgr = (LoginManager) LoginService.getInstance();
    private final SdkCore core = SdkCore.getInstance();
    private final List<String> events = new ArrayList<>();

    private final LoginListener recorder = new LoginListener() {
        @Override
        public void onLoginSuccess(UserInfo userInfo) {
            events.add("success " + userInfo.getPid());
        }

        @Override
        public void onLoginError(ErrorInfo error) {
            events.add("error " + error.getCode() + " " + error.getMsg());
        }

        @Override
        public void onLoginCancelled() {
            events.add("cancelled");
        }

        @Override
        public void onLogout() {
            events.add("logout");
        }
    };

    /**
     * Waits for the silent login of the start and answers the guest's username.
     */
    private String guest() throws Exception {
        mgr.addListener(recorder);
        // The recorder is attached after the start's login, so events begins with the first login
        // made by the test.
        waitFor(() -> !mgr.isPending() && mgr.userInfo != null);
        return core.getString("login.lastUsername");
    }

    private void loginAgain() throws Exception {
        mgr.login();
        mgr.login();
        waitFor(() -> !mgr.isPending());
    }

    @Test
    public void theStartRegistersAGuestAndLaterLoginsUseTheSavedAccount() throws Exception {
        String username = guest();
        String pid = mgr.userInfo.getPid();
        // The start registered the guest and saved the server's password for later logins.
        assertEquals(server.account(username).get("password"), core.getString("login.lastPassword"));
        assertEquals(pid, core.getObject("login.userInfo", UserInfo.class).getPid());
        // The second argument is the user type, which is 1 for the guest.
        assertTrue(mgr.isLoggedInAs(pid, 1));
        assertFalse(mgr.isLoggedInAs(pid, 2));
        loginAgain();
        // Each login first logs out the current user; the two calls in loginAgain give a single
        // logout and a single success.
        assertEquals(List.of("success " + pid, "logout", "success " + pid), events);
        mgr.logout();
        assertFalse(mgr.isSessionValid());
        // Logout also clears the saved user.
        assertNull(core.getObject("login.userInfo", UserInfo.class));
        assertEquals("logout", events.get(3));
    }

    @Test
    public void theUserSettingsAnswerFromTheLoggedInUserAndTheirDefaultsAfterLogout() throws Exception {
        server.setNoAds(guest(), true);
        loginAgain();
        assertEquals(mgr.userInfo.getPid(), core.getSetting("user.pid").getString("0"));
        assertEquals(1, core.getSetting("user.type").getInt(0));
        // user.noAds follows the flag set on the server, once loginAgain has fetched it.
        assertTrue(core.getSetting("user.noAds").getBoolean(false));
        mgr.logout();
        // After logout each setting answers the default passed in.
        assertEquals("0", core.getSetting("user.pid").getString("0"));
        assertEquals(0, core.getSetting("user.type").getInt(0));
        assertFalse(core.getSetting("user.noAds").getBoolean(false));
    }

    @Test
    public void loginErrorsMapToNetworkServerAndRemovedCodes() throws Exception {
        String username = guest();
        String password = core.getString("login.lastPassword");
        // A wrong password gets a 401 from the server, which maps to code 2.
        core.putString("login.lastPassword", "wrong");
        loginAgain();
        server.stop();
        try {
            // With the server stopped, the attempt fails as code 1, and it still reaches the
            // network when no password is saved.
            loginAgain();
            core.putString("login.lastPassword", null);
            loginAgain();
        } finally {
            // The server is restarted even if an assertion fails, so the tearDown and later tests
            // find it running.
            server.start();
        }
        // Every error is followed by "cancelled"; index 0 is the start's success, which
        // events.subList skips.
        assertEquals(List.of("logout", "error 2 Server error code: 401", "cancelled", "error 1 Network error.", "cancelled",
                "error 1 Network error.", "cancelled"), events.subList(1, 8));

        core.putString("login.lastPassword", password);
        // Removing the account makes the server answer 510, which maps to code 3.
        server.removeAccount(username);
        loginAgain();
        assertEquals(List.of("error 3 Server error code: 510", "cancelled"), events.subList(8, 10));
        // No activity is running yet, so the dialog waits until one is launched.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        Activity activity = launch().get();
        RemovedInfoDialog dialog = (RemovedInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("This account has been removed.\n\nContact support@zenletia.example for help.",
                ((TextView) dialog.findViewById(R.id.zenletia_msg)).getText().toString());
        // Closing the dialog opens the support page, finishes the activity and kills the process.
        dialog.findViewById(R.id.zenletia_close).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://zenletia.example/support", opened.getDataString());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theRemovedDialogShowsOnTheTopActivityAndFallsBackToItsOwnMessage() throws Exception {
        guest();
        Activity activity = launch().get();
        java.lang.reflect.Field config = SdkCore.class.getDeclaredField("config");
        config.setAccessible(true);
        // An empty config holds no removed-account message, so the dialog falls back to its own
        // string resource.
        config.set(core, ConfigNode.parse(new StringReader("{}")));
        ErrorInfo removed = new ErrorInfo();
        removed.setCode(3);
        mgr.login();
        // notifyError is called directly with code 3 while a login is pending, which shows the
        // dialog on the top activity.
        mgr.notifyError(removed);
        RemovedInfoDialog dialog = (RemovedInfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.zenletia_login_msg_notSupported),
                ((TextView) dialog.findViewById(R.id.zenletia_msg)).getText().toString());
    }

    @Test
    public void theStartRefreshesASavedSessionFromPlayerInfoAndReportsFailures() throws Exception {
        String username = guest();
        server.setNoAds(username, true);
        // Clearing initialized lets onStart refresh the session again, fetching the no-ads flag
        // from the player info.
        mgr.initialized = false;
        new LoginSdkLib().onStart(RuntimeEnvironment.getApplication());
        waitFor(() -> mgr.userInfo.isNoAds());

        server.setNoAds(username, false);
        mgr.initialized = false;
        new LoginSdkLib().onStart(RuntimeEnvironment.getApplication());
        UserInfo other = mgr.userInfo.clone();
        other.setPid("other");
        // The user is swapped for a copy with another pid while the refresh runs.
        mgr.userInfo = other;
        Thread.sleep(300);
        idle();
        // The refresh answer belongs to the old pid, so it is not applied to the new user, who
        // keeps no-ads true although the server now says false.
        assertTrue(mgr.userInfo.isNoAds());

        other.setPid("nobody");
        // A saved user unknown to the server makes the refresh fail, and the failure is logged
        // under ErrorReporter with its codes and the server url.
        core.putObject("login.userInfo", other);
        mgr.initialized = false;
        new LoginSdkLib().onStart(RuntimeEnvironment.getApplication());
        waitFor(() -> !ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").get(0).msg.startsWith("[502,500] " + server.url()));
    }
}
