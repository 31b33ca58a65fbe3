package com.zenletia.internal.sdk.login;

import android.content.Context;

abstract class LoginHandler {
    final int platId;

    LoginHandler(int platId) {
        this.platId = platId;
    }

    abstract void logout();

    abstract void init(Context context);

    abstract boolean isLoggedIn();
}
