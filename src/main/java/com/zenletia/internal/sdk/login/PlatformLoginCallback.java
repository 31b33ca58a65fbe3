/*
 * Adapts lib.sdk.internal.login's LoginListener to LoginManager. Success goes to onLoginSuccess,
 * while an error or a close both end as logged out.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.login.LoginListener;

/**
 * Takes a platform sign-in's result into the account, as the account server's callbacks do.
 */
final class PlatformLoginCallback
implements LoginListener {
    final LoginManager loginManager;

    PlatformLoginCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void onSuccess(UserInfo userInfo) {
        this.loginManager.onLoginSuccess(userInfo);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // The error is reported before the logged-out notice, so listeners learn why the sign-in
        // ended before it ends.
        this.loginManager.notifyError(error);
        this.loginManager.notifyLoggedOut();
    }

    @Override
    public final void onClose() {
        this.loginManager.notifyLoggedOut();
    }
}
