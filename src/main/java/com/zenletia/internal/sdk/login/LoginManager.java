/*
 * Tracks the signed-in account and runs sign-in. The no-argument login replays the stored username
 * and password, or else asks the server for a guest account, while the platform variant hands the
 * work to a LoginHandler looked up by id. Every attempt sets the pending flag, and the callbacks
 * report back through onLoginSuccess, notifyError or notifyLoggedOut, which all ignore calls once
 * pending is clear. A successful sign-in is persisted through SdkCore and cached in userInfo,
 * which isSessionValid, isLoggedInAs and logout read. initialized must be true before login or
 * logout is called, or an IllegalStateException is thrown.
 */
package com.zenletia.internal.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.sdk.common.login.LoginListener;
import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.ActivityState;
import lib.app.lifecycle.ActivityTracker;
import lib.sdk.internal.base.net.HttpClient;
import lib.sdk.internal.base.net.HttpError;
import lib.sdk.internal.base.net.HttpRequest;
import lib.sdk.internal.base.net.HttpResponse;
import lib.sdk.internal.base.ui.LoadingDialog;
import lib.sdk.internal.login.LoginService;

/**
 * Module to manage the user account.
 */
public class LoginManager extends LoginService {
    /**
     * Iteration sees a snapshot of the list, so a listener may add another listener while it is
     * being notified without disturbing the loop.
     */
    private List<LoginListener> listeners = new CopyOnWriteArrayList<>();
    SparseArray<LoginHandler> platforms;
    UserInfo userInfo;
    boolean initialized = false;
    /**
     * True from the start of a login until onLoginSuccess or notifyLoggedOut clears it; while it
     * is set, new login calls are refused and results are delivered.
     */
    private boolean pending;
    /**
     * Holds the platform id of the current attempt: 1 for account login, or the platId passed to
     * login(Activity, int); logout resets it to 1.
     */
    int loginMode = 1;

    @Override
    public void login() {
        // shouldLogin may log out a valid session first, so listeners hear onLogout before the new
        // attempt starts.
        if (shouldLogin()) {
            pending = true;
            loginMode = 1;
            fastLoginOrRegister(null);
        }
    }

    /**
     * Starts a sign-in with a platform (3 Facebook, 4 Twitter); the account listeners hear its result.
     */
    public void login(Activity activity, int platId) {
        if (shouldLogin()) {
            pending = true;
            loginMode = platId;
            // getPlatform returns whatever was registered by addPlatform under platId.
            getPlatform(platId).login(activity, new PlatformLoginCallback(this));
        }
    }

    public void addListener(LoginListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns false only while an attempt is pending; a valid session is ended first so that a new
     * login always starts from a signed-out state.
     */
    private boolean shouldLogin() {
        ensureInitialized();
        if (isPending()) {
            return false;
        }
        if (isSessionValid()) {
            logout();
        }
        return true;
    }

    /**
     * True only when a session is valid and both the pid and the platform id match;
     * TextUtils.equals treats two nulls as equal.
     */
    public boolean isLoggedInAs(String pid, int plat) {
        return isSessionValid()
                && TextUtils.equals(userInfo.getPid(), pid)
                && userInfo.getPlat() == plat;
    }

    private void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Acme sdk not initial.");
        }
    }

    /**
     * A cached user counts as signed in when its platform has no registered handler (as for
     * account login) or when that handler reports itself logged in.
     */
    public boolean isSessionValid() {
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            LoginHandler handler = getPlatform(userInfo.getPlat());
            return (handler == null || handler.isLoggedIn());
        } else {
            return false;
        }
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Persists the user under "login.userInfo" first, then caches the value returned by clone(),
     * then notifies SdkCore that its settings changed.
     */
    final void saveUserInfo(UserInfo userInfo) {
        SdkCore.getInstance()
           .putObject("login.userInfo", userInfo);

        this.userInfo = userInfo.clone();
        SdkCore.getInstance().notifySettingsChanged();
    }

    /**
     * Does nothing when no session is valid, so a second call produces no further onLogout.
     */
    public void logout() {
        ensureInitialized();
        if (isSessionValid()) {
            // Looked up before userInfo is cleared, because the lookup needs userInfo.getPlat().
            LoginHandler platform = getPlatform(userInfo.getPlat());
            loginMode = 1;
            // State is cleared and persisted before the platform logout and the listeners run, so
            // any of them that calls isSessionValid already sees false.
            userInfo = null;
            SdkCore.getInstance().putObject("login.userInfo", null);
            SdkCore.getInstance().notifySettingsChanged();
            if (platform != null) {
                platform.logout();
            }
            for (LoginListener listener : listeners) {
                listener.onLogout();
            }
        }
    }

    /**
     * dialog may be null, as it is from login(); it is only handed on to the request callbacks.
     */
    private void fastLoginOrRegister(LoadingDialog dialog) {
        // 尝试登录
        final String username = SdkCore.getInstance().getString("login.lastUsername");
        final String password = SdkCore.getInstance().getString("login.lastPassword");
        // Both the stored username and the stored password must be non-empty to replay a login;
        // otherwise a FastReg request is sent instead.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            loginWithPassword(dialog, username, password);
            return;
        }
        // 游客注册
        HttpRequest api = HttpClient.getInstance().newRequest();
        api.setUrl(SdkConstants.TIT_API_URL);
        api.post();
        api.addParam("func", "FastReg");
        api.addIntParam("plat_type", 1L);
        // AccountLoginCallback receives the registration reply.
        api.setCallback(new AccountLoginCallback(this, dialog));
        api.send();
    }

    final void loginWithPassword(LoadingDialog dialog, String username, String password) {
        HttpRequest api = HttpClient.getInstance().newRequest();
        api.setUrl(SdkConstants.TIT_API_URL);
        api.post();
        api.addParam("func", "Login");
        api.addIntParam("plat_type", 1L);
        api.addParam("username", username);
        api.addParam("password", password);
        // The password is passed to the callback because toUserInfo never sets one, and
        // onLoginSuccess stores user.getPassword() for the next replay.
        api.setCallback(new PasswordLoginCallback(this, dialog, password));
        api.send();
    }

    /**
     * Maps an HttpError to an ErrorInfo code: an IOException gives 1, any other throwable gives 0
     * with its message, an HTTP code of 510 gives 3, any other HTTP code gives 2, and no throwable
     * or code gives 0. For example, code 404 gives 2 with "Server error code: 404".
     */
    static ErrorInfo toErrorInfo(HttpError error) {
        ErrorInfo info = new ErrorInfo();
        String msg;
        if (error.throwable != null) {
            if (error.throwable instanceof IOException) {
                info.setCode(1);
                msg = "Network error.";
            } else {
                msg = error.message;
                info.setCode(0);
            }
        } else if (error.code != null) {
            // A throwable takes priority over an HTTP code, so the code is only read when no
            // throwable is present.
            info.setCode(error.code == 510 ? 3 : 2);
            msg = "Server error code: " + error.code;
        } else {
            msg = error.message;
            info.setCode(0);
        }
        info.setMsg(msg);
        // Covers a null or empty error.message in the branches that copy it.
        if (TextUtils.isEmpty(info.getMsg())) {
            info.setMsg("Unknown error.");
        }
        info.setThrowable(error.throwable);
        info.setRaw(error.raw);
        return info;
    }

    /**
     * Reads fixed keys from the response body; the password is never set here.
     */
    static UserInfo toUserInfo(HttpResponse response) {
        UserInfo info = new UserInfo();
        info.setUsername(response.body.get("username").asString());
        info.setPid(response.body.get("pid").asString());
        info.setUid(response.body.get("uid").asString());
        info.setNickname(response.body.get("nickname").asString());
        info.setPlat(response.body.get("plat").asInt());
        info.setEmail(response.body.get("email").asString());
        info.setToken(response.body.get("token").asString());
        // A missing or non-integer "is_ad" falls back to 0, which gives setNoAds(false); only the
        // value 1 gives true.
        info.setNoAds(response.body.get("is_ad").optInt(0) == 1);
        return info;
    }

    /**
     * Only platType, token and id are sent to the server; email, picture and nickname go to
     * UserInfoCallback, which gets the reply along with the listener.
     */
    static void fastLogin(int platType, String nickname, String token, String id, String email, String picture, lib.sdk.internal.login.LoginListener listener) {
        HttpRequest api = HttpClient.getInstance().newRequest();
        api.setUrl(SdkConstants.TIT_API_URL);
        api.post();
        api.addIntParam("plat_type", platType);
        api.addParam("func", "FastLogin");
        api.addParam("g_token", token);
        api.addParam("g_id", id);
        api.setCallback(new UserInfoCallback(platType, email, picture, nickname, listener));
        api.send();
    }

    final LoginHandler getPlatform(int platformId) {
        return platforms.get(platformId);
    }

    /**
     * Errors with code 3 produce no toast; notifyError shows a RemovedInfoDialog for them instead.
     */
    static void showError(Context context, ErrorInfo error) {
        if (error.getCode() == 3) {
            return;
        }
        Toast.makeText(context, error.getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports a cancelled attempt only while one is pending, and clears pending first so that
     * repeated calls notify only once.
     */
    final void notifyLoggedOut() {
        if (!pending) {
            return;
        }
        pending = false;
        for (LoginListener listener : listeners) {
            listener.onLoginCancelled();
        }
    }

    final void addPlatform(LoginHandler platform) {
        platforms.put(platform.platId, platform);
    }

    /**
     * Results that arrive when no attempt is pending are dropped.
     */
    final void notifyError(ErrorInfo error) {
        if (!pending) {
            return;
        }
        // With no top host activity, the dialog is put off until an activity reaches RESUMED
        // through StopDialogListener; otherwise it is shown on the host at once.
        if (error.getCode() == 3) {
            ActivityRecord host = ActivityTracker.getInstance().getTopHost();
            if (host == null) {
                ActivityTracker.getInstance().runWhen(ActivityState.RESUMED, new StopDialogListener(this), true);
            } else {
                new RemovedInfoDialog(host.getActivity()).show();
            }
        }
        for (LoginListener listener : listeners) {
            listener.onLoginError(error);
        }
    }

    /**
     * Clears pending before notifying, so a listener can start a new login from inside
     * onLoginSuccess.
     */
    final void onLoginSuccess(UserInfo user) {
        if (!pending) {
            return;
        }
        pending = false;
        // Only account logins (plat 1) keep credentials for the replay in fastLoginOrRegister; any
        // other platform clears them, so the next no-argument login registers a guest.
        if (user.getPlat() == 1) {
            SdkCore.getInstance().putString("login.lastUsername", user.getUsername());
            SdkCore.getInstance().putString("login.lastPassword", user.getPassword());
        } else {
            SdkCore.getInstance().putString("login.lastUsername", null);
            SdkCore.getInstance().putString("login.lastPassword", null);
        }
        this.saveUserInfo(user);
        for (LoginListener listener : listeners) {
            listener.onLoginSuccess(user);
        }
    }
}
