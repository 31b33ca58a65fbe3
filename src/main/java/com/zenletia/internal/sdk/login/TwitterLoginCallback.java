/*
 * Passes the server's login result to the listener of the Twitter login in progress, then clears
 * the handler's activity and listener so that result is delivered at most once.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.login.LoginCallback;

final class TwitterLoginCallback
extends LoginCallback {
    final TwitterLoginHandler handler;

    TwitterLoginCallback(TwitterLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onError(ErrorInfo error) {
        if (this.handler.activity != null && this.handler.listener != null) {
            this.handler.listener.onError(error);
            // An error also closes the login for the listener; success does not call onClose.
            this.handler.listener.onClose();
            this.handler.activity = null;
            this.handler.listener = null;
        }
    }

    @Override
    public final void onSuccess(UserInfo userInfo) {
        if (this.handler.activity != null && this.handler.listener != null) {
            this.handler.listener.onSuccess(userInfo);
            this.handler.activity = null;
            this.handler.listener = null;
        }
    }
}
