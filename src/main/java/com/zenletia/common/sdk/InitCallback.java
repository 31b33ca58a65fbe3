/*
 * The listener that SdkManager passes to SdkCore.init. On success it logs the result flag and,
 * when silent login is configured, starts a login. Failures are ignored.
 */
package com.zenletia.common.sdk;

import android.util.Log;

import lib.core.api.base.InitListener;
import lib.sdk.internal.login.LoginService;

class InitCallback implements InitListener {
    final SdkManager manager;
    final SdkConfig config;

    InitCallback(SdkManager sdkManager, SdkConfig sdkConfig) {
        this.manager = sdkManager;
        this.config = sdkConfig;
    }

    @Override
    public void onInitSuccess(boolean success) {
        Log.d("SdkApi", "SampleSdk.onInitSuccess: " + success);
        if (this.config.isSilentLogin()) {
            LoginService.getInstance().login();
        }
    }

    @Override
    public void onInitFailed(Throwable error, String message) {
    }
}
