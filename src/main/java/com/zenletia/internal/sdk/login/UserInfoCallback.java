/*
 * Completes a login request. On success it builds user info from the server response, fills in the
 * platform type, email, picture and nickname given at construction, and passes it to the listener.
 * On failure the error is reported and then given to the listener.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.base.net.HttpCallback;
import lib.sdk.internal.base.net.HttpError;
import lib.sdk.internal.base.net.HttpRequest;
import lib.sdk.internal.base.net.HttpResponse;
import lib.sdk.internal.base.util.ErrorReporter;
import lib.sdk.internal.login.LoginListener;

final class UserInfoCallback implements HttpCallback {
    final int platType;
    final String email;
    final String picture;
    final String nickname;
    final LoginListener listener;

    UserInfoCallback(int platType, String email, String picture, String nickname, LoginListener listener) {
        this.platType = platType;
        this.email = email;
        this.picture = picture;
        this.nickname = nickname;
        this.listener = listener;
    }

    @Override
    public final void onFailure(HttpRequest request, HttpError error) {
        // A failure without a request is dropped silently: nothing is reported and the listener
        // gets no error.
        if (request == null) {
            return;
        }
        ErrorReporter.getInstance().reportHttpError(502, 500, request, error);
        ErrorInfo info = LoginManager.toErrorInfo(error);
        this.listener.onError(info);
    }

    @Override
    public final void onSuccess(HttpRequest request, HttpResponse response) {
        UserInfo info = LoginManager.toUserInfo(response);
        info.setPlat(this.platType);
        info.setEmail(this.email);
        info.setPicture(this.picture);
        info.setNickname(this.nickname);
        this.listener.onSuccess(info);
    }
}
