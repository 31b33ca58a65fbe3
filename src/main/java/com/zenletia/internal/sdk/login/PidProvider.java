/*
 * Answers the user.pid value by reading LoginManager's user info on every call rather than caching
 * it; before any user info exists, the caller's default is returned.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.login.LoginService;

final class PidProvider extends SdkCore.ValueProvider {
    final LoginSdkLib lib;

    PidProvider(LoginSdkLib lib) {
        this.lib = lib;
    }

    @Override
    public final String getString(String defValue) {
        LoginManager mgr = (LoginManager)LoginService.getInstance();
        UserInfo userInfo = mgr.userInfo;
        return userInfo != null ? userInfo.getPid() : defValue;
    }
}
