/*
 * Application subclass that runs bootstrap attachment as soon as the base context exists, then
 * loads the SDK configuration from assets once onCreate starts.
 */
package com.zenletia.common.app;

import app.boot.AppBootstrap;

import android.app.Application;
import android.content.Context;

import com.zenletia.common.sdk.SdkManager;

public class MainApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppBootstrap.attach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager.getInstance().loadConfig(this);
    }
}
