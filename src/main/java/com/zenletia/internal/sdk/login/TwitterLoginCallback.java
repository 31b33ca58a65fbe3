package com.zenletia.internal.sdk.login;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.login.LoginCallback;
import lib.sdk.internal.login.LoginListener;

final class TwitterLoginCallback
extends LoginCallback {
    final TwitterLoginHandler handler;

    TwitterLoginCallback(TwitterLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onError(ErrorInfo error) {
        LoginListener listener;
        if (this.handler.activity != null && (listener = this.handler.listener) != null) {
            listener.onError(error);
            this.handler.listener.onClose();
            this.handler.activity = null;
            this.handler.listener = null;
        }
    }

    @Override
    public final void onSuccess(UserInfo userInfo) {
        LoginListener listener;
        if (this.handler.activity != null && (listener = this.handler.listener) != null) {
            listener.onSuccess(userInfo);
            this.handler.activity = null;
            this.handler.listener = null;
        }
    }
}
