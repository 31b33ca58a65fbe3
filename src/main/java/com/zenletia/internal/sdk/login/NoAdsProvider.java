/*
 * Answers the user.noAds value from LoginManager's user info on every call, so the value changes
 * whenever that user info does; with no user info the caller's default is returned.
 */
package com.zenletia.internal.sdk.login;

import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.login.LoginService;

final class NoAdsProvider extends SdkCore.ValueProvider {
    final LoginSdkLib lib;

    NoAdsProvider(LoginSdkLib lib) {
        this.lib = lib;
    }

    @Override
    public final boolean getBoolean(boolean defValue) {
        LoginManager mgr = (LoginManager)LoginService.getInstance();
        UserInfo userInfo = mgr.userInfo;
        return userInfo != null ? userInfo.isNoAds() : defValue;
    }
}
