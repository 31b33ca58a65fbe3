// Stand-in for Facebook login: logs in and out without opening any screen.
package com.facebook.login;

import android.app.Activity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<?> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<?> callback) {
        this.callback = callback;
    }

    /**
     * Does nothing here and never calls the callback; the real logIn opens the login screen.
     */
    public void logIn(Activity activity, Collection<String> permissions) {
    }
}
