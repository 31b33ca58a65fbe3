/*
 * Handles the reply to an account request during login. On success it takes the username and
 * password from the response body and starts a password login with them, passing on the same
 * loading dialog. On failure it closes the dialog and reports an error and then a logged-out
 * state.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.sdk.login.bean.ErrorInfo;

import lib.sdk.internal.base.net.HttpCallback;
import lib.sdk.internal.base.net.HttpError;
import lib.sdk.internal.base.net.HttpRequest;
import lib.sdk.internal.base.net.HttpResponse;
import lib.sdk.internal.base.ui.LoadingDialog;

final class AccountLoginCallback
implements HttpCallback {
    final LoginManager loginManager;
    final LoadingDialog dialog;

    AccountLoginCallback(LoginManager loginManager, LoadingDialog dialog) {
        this.loginManager = loginManager;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(HttpRequest request, HttpError error) {
        ErrorInfo info = LoginManager.toErrorInfo(error);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.loginManager.notifyError(info);
        this.loginManager.notifyLoggedOut();
    }

    @Override
    public final void onSuccess(HttpRequest request, HttpResponse data) {
        String username = data.body.get("username").asString();
        String password = data.body.get("password").asString();
        // The dialog is not dismissed on success; it stays open and is handed on to
        // loginWithPassword.
        this.loginManager.loginWithPassword(this.dialog, username, password);
    }
}
