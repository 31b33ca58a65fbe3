package com.zenletia.internal.sdk.login;

import android.app.Activity;
import android.content.Context;

import com.facebook.A;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import lib.app.lifecycle.ActivityMonitor;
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
        com.zenletia.internal.sdk.login.LoginManager.getInstance().logOut();
    }

    @Override
    final void init(Context context) {
        this.callbackManager = CallbackManager.Factory.create();
        if (A.v()) {
            com.zenletia.internal.sdk.login.LoginManager.getInstance().registerCallback(this.callbackManager, this);
        }
        ActivityMonitor.getInstance().addListener(new DialogLifecycleCallback(this));
    }

    @Override
    final boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null;
    }

    public final void finish() {
        LoginListener listener = this.listener;
        if (listener != null) {
            listener.onClose();
            this.resetState();
        }
    }
}
