package com.zenletia.internal.sdk.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.zenletia.internal.sdk.base.ConfigStore;
import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.app.lifecycle.ActivityHost;
import core.app.lifecycle.ActivityState;
import core.app.lifecycle.ActivityTracker;
import core.sdk.common.login.LoginListener;
import core.sdk.common.login.LoginModule;
import core.sdk.common.util.callback.TaskCallback;
import core.sdk.common.util.http.ApiClient;
import core.sdk.common.util.http.ApiError;
import core.sdk.common.util.http.ApiRequest;
import core.sdk.common.util.http.ApiResponse;

/**
 * Module to manage the user account.
 */
public class LoginManager extends LoginModule {
    private List<LoginListener> listeners = new CopyOnWriteArrayList<>();
    SparseArray<LoginHandler> platforms;
    UserInfo userInfo;
    boolean initialized = false;
    private boolean pending;
    int loginMode = 1;

    @Override
    public void login() {
        if (shouldLogin()) {
            pending = true;
            loginMode = 1;
            fastLoginOrRegister(null);
        }
    }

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

    final void saveUserInfo(UserInfo userInfo) {
        ConfigStore.getInstance()
           .putObject("login.userInfo", userInfo);

        this.userInfo = userInfo.clone();
    }

    public void logout() {
        ensureInitialized();
        if (isSessionValid()) {
            LoginHandler platform = getPlatform(userInfo.getPlat());
            loginMode = 1;
            userInfo = null;
            ConfigStore.getInstance().putObject("login.userInfo", null);
            if (platform != null) {
                platform.logout();
            }
            for (LoginListener listener : listeners) {
                listener.onLogout();
            }
        }
    }

    private void fastLoginOrRegister(TaskCallback callback) {
        // 尝试登录
        final String username = ConfigStore.getInstance().getString("login.lastUsername");
        final String password = ConfigStore.getInstance().getString("login.lastPassword");
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            loginWithPassword(callback, username, password);
            return;
        }
        // 游客注册
        ApiRequest api = ApiClient.getInstance().newRequest();
        api.url(SdkConstants.TIT_API_URL);
        api.post();
        api.addString("func", "FastReg");
        api.addLong("plat_type", 1L);
        api.setCallback(new AccountLoginCallback(this, callback));
        api.execute();
    }

    final void loginWithPassword(TaskCallback callback, String username, String password) {
        ApiRequest api = ApiClient.getInstance().newRequest();
        api.url(SdkConstants.TIT_API_URL);
        api.post();
        api.addString("func", "Login");
        api.addLong("plat_type", 1L);
        api.addString("username", username);
        api.addString("password", password);
        api.setCallback(new PasswordLoginCallback(this, callback, password));
        api.execute();
    }

    static ErrorInfo toErrorInfo(ApiError error) {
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
            info.setCode(error.code == 510 ? 3 : 2);
            msg = "Server error code: " + error.code;
        } else {
            msg = error.message;
            info.setCode(0);
        }
        info.setMsg(msg);
        if (TextUtils.isEmpty(info.getMsg())) {
            info.setMsg("Unknown error.");
        }
        info.setThrowable(error.throwable);
        info.setRaw(error.raw);
        return info;
    }

    static UserInfo toUserInfo(ApiResponse response) {
        UserInfo info = new UserInfo();
        info.setUsername(response.data.get("username").asString());
        info.setPid(response.data.get("pid").asString());
        info.setUid(response.data.get("uid").asString());
        info.setNickname(response.data.get("nickname").asString());
        info.setPlat(response.data.get("plat").asInt());
        info.setEmail(response.data.get("email").asString());
        info.setToken(response.data.get("token").asString());
        info.setNoAds(response.data.get("is_ad").optInt(0) == 1);
        return info;
    }

    static void fastLogin(int platType, String nickname, String token, String id, String email, String picture, LoginListener listener) {
        ApiRequest api = ApiClient.getInstance().newRequest();
        api.url(SdkConstants.TIT_API_URL);
        api.post();
        api.addLong("plat_type", platType);
        api.addString("func", "FastLogin");
        api.addString("g_token", token);
        api.addString("g_id", id);
        api.setCallback(new UserInfoCallback(platType, email, picture, nickname, listener));
        api.execute();
    }

    final LoginHandler getPlatform(int platformId) {
        return platforms.get(platformId);
    }

    static void showError(Context context, ErrorInfo error) {
        if (error.getCode() == 3) {
            return;
        }
        Toast.makeText(context, error.getMsg(), Toast.LENGTH_SHORT).show();
    }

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

    final void notifyError(ErrorInfo error) {
        if (!pending) {
            return;
        }
        if (error.getCode() == 3) {
            ActivityHost host = ActivityTracker.getInstance().getTopHost();
            if (host == null) {
                ActivityTracker.getInstance().observe(ActivityState.RESUMED, new StopDialogListener(this), true);
            } else {
                new RemovedInfoDialog(host.getActivity()).show();
            }
        }
        for (LoginListener listener : listeners) {
            listener.onLoginError(error);
        }
    }

    final void onLoginSuccess(UserInfo user) {
        if (!pending) {
            return;
        }
        pending = false;
        if (user.getPlat() == 1) {
            ConfigStore.getInstance().putString("login.lastUsername", user.getUsername());
            ConfigStore.getInstance().putString("login.lastPassword", user.getPassword());
        } else {
            ConfigStore.getInstance().putString("login.lastUsername", null);
            ConfigStore.getInstance().putString("login.lastPassword", null);
        }
        this.saveUserInfo(user);
        for (LoginListener listener : listeners) {
            listener.onLoginSuccess(user);
        }
    }
}
