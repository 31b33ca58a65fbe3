/*
 * Common type for each login platform, identified by platId; LoginSdkLib creates one handler per
 * platform and calls init on each once before use.
 */
package com.zenletia.internal.sdk.login;

import android.app.Activity;
import android.content.Context;

import lib.sdk.internal.login.LoginListener;

abstract class LoginHandler {
    final int platId;

    LoginHandler(int platId) {
        this.platId = platId;
    }

    abstract void logout();

    abstract void init(Context context);

    abstract boolean isLoggedIn();

    abstract void login(Activity activity, LoginListener listener);
}
