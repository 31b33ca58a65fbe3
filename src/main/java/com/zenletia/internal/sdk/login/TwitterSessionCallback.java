/*
 * Receives the outcome of Twitter authorization. A granted session goes to the handler for the
 * server login. A failure is reported and turned into an error and then a close for the waiting
 * listener.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import lib.sdk.internal.base.util.ErrorReporter;

final class TwitterSessionCallback
extends Callback<TwitterSession> {
    final TwitterLoginHandler handler;

    TwitterSessionCallback(TwitterLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void failure(TwitterException cause) {
        ErrorReporter.getInstance().reportException(501, 406, "sdk_exception", cause);
        // The exception is reported even when no login is waiting; only the listener part is
        // skipped.
        if (this.handler.activity == null || this.handler.listener == null) {
            return;
        }
        ErrorInfo error = new ErrorInfo();
        error.setMsg(cause.getMessage());
        error.setThrowable(cause);
        error.setCode(0);
        this.handler.listener.onError(error);
        this.handler.listener.onClose();
        this.handler.activity = null;
        this.handler.listener = null;
    }

    @Override
    public final void success(Result<TwitterSession> result) {
        // A result that arrives after the login was cleared is dropped.
        if (this.handler.activity == null || this.handler.listener == null) {
            return;
        }
        this.handler.handleSession(result.data);
    }
}
