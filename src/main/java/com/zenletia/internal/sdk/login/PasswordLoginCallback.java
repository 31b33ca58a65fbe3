/*
 * Completes a password login request. On success it closes the loading dialog, builds user info
 * from the response, stores the password used on it and hands it to LoginManager. On failure it
 * closes the dialog, shows the error on screen when a dialog exists, and reports an error and then
 * a logged-out state.
 */
package com.zenletia.internal.sdk.login;

import android.content.Context;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.base.net.HttpCallback;
import lib.sdk.internal.base.net.HttpError;
import lib.sdk.internal.base.net.HttpRequest;
import lib.sdk.internal.base.net.HttpResponse;
import lib.sdk.internal.base.ui.LoadingDialog;

final class PasswordLoginCallback
implements HttpCallback {
    final LoginManager loginManager;
    final LoadingDialog dialog;
    final String password;

    PasswordLoginCallback(LoginManager loginManager, LoadingDialog dialog, String password) {
        this.loginManager = loginManager;
        this.dialog = dialog;
        this.password = password;
    }

    @Override
    public final void onFailure(HttpRequest request, HttpError error) {
        ErrorInfo info = LoginManager.toErrorInfo(error);
        if (this.dialog != null) {
            // The context is read before dismiss so the error can still be shown with it after the
            // dialog is gone.
            Context context = this.dialog.getContext();
            this.dialog.dismiss();
            LoginManager.showError(context, info);
        }
        this.loginManager.notifyError(info);
        this.loginManager.notifyLoggedOut();
    }

    @Override
    public final void onSuccess(HttpRequest request, HttpResponse data) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        UserInfo userInfo = LoginManager.toUserInfo(data);
        userInfo.setPassword(this.password);
        this.loginManager.onLoginSuccess(userInfo);
    }
}
