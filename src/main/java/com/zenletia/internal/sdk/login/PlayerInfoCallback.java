/*
 * Handles the player-info refresh sent at start. A successful reply is saved only if it belongs to
 * the user still logged in. Failures go to the error reporter without changing the login.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.base.net.HttpCallback;
import lib.sdk.internal.base.net.HttpError;
import lib.sdk.internal.base.net.HttpRequest;
import lib.sdk.internal.base.net.HttpResponse;
import lib.sdk.internal.base.util.ErrorReporter;

final class PlayerInfoCallback implements HttpCallback {
    final LoginManager loginManager;

    PlayerInfoCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void onFailure(HttpRequest request, HttpError error) {
        if (request == null) {
            return;
        }
        ErrorReporter.getInstance().reportHttpError(502, 500, request, error);
    }

    @Override
    public final void onSuccess(HttpRequest request, HttpResponse data) {
        UserInfo userInfo = LoginManager.toUserInfo(data);
        // The user may have logged out or switched account while the request ran, so data for a
        // different pid or platform is discarded.
        if (this.loginManager.isLoggedInAs(userInfo.getPid(), userInfo.getPlat())) {
            this.loginManager.saveUserInfo(userInfo);
        }
    }
}
