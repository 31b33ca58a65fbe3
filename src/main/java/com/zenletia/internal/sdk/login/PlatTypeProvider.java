/*
 * Answers the user.type value with the platform of the current user info, read from LoginManager
 * on every call; the caller's default is returned while there is no user info.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.login.LoginService;

final class PlatTypeProvider extends SdkCore.ValueProvider {
    final LoginSdkLib lib;

    PlatTypeProvider(LoginSdkLib lib) {
        this.lib = lib;
    }

    @Override
    public final int getInt(int defValue) {
        LoginManager mgr = (LoginManager)LoginService.getInstance();
        UserInfo userInfo = mgr.userInfo;
        return userInfo != null ? userInfo.getPlat() : defValue;
    }
}
