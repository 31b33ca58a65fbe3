/*
 * Drives Facebook login for platform id 3 and shares its fields with DialogLifecycleCallback and
 * DismissTask. login stores the activity and listener and opens the Facebook login, asking for
 * public_profile and email. finish tells the listener the login closed and clears all three
 * fields. Only the lifecycle callback writes loggingIn, and only the dismiss task reads it.
 */
package com.zenletia.internal.sdk.login;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

import com.facebook.FacebookSdk;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import lib.app.lifecycle.ActivityTracker;
import lib.sdk.internal.login.LoginListener;

final class FacebookLoginHandler extends LoginHandler implements FacebookCallback<Object> {
    Activity activity;
    private CallbackManager callbackManager;
    LoginListener listener;
    boolean loggingIn;

    FacebookLoginHandler() {
        super(3);
    }

    private void resetState() {
        this.listener = null;
        this.activity = null;
        this.loggingIn = false;
    }

    @Override
    final void logout() {
        com.facebook.login.LoginManager.getInstance().logOut();
    }

    @Override
    final void init(Context context) {
        this.callbackManager = CallbackManager.Factory.create();
        // Registration depends on the Facebook SDK having started before init runs; if it has not,
        // the callback manager is created but nothing is registered to it.
        if (FacebookSdk.isInitialized()) {
            com.facebook.login.LoginManager.getInstance().registerCallback(this.callbackManager, this);
        }
        ActivityTracker.getInstance().addCallbacks(new DialogLifecycleCallback(this));
    }

    @Override
    final boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null;
    }

    @Override
    final void login(Activity activity, LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
        com.facebook.login.LoginManager.getInstance().logIn(activity, Arrays.asList("public_profile", "email"));
    }

    public final void finish() {
        LoginListener listener = this.listener;
        // With no listener, for example after an earlier finish, this does nothing, so a second
        // call has no effect.
        if (listener != null) {
            listener.onClose();
            this.resetState();
        }
    }
}
