/*
 * Fetches the device identifier for the controller's activity, stores it on the controller and
 * passes its id to SdkCore. Any exception is caught and only printed.
 */
package com.zenletia.common.sdk;

import com.facebook.u.Y;
import com.zenletia.internal.sdk.base.SdkCore;

class AdIdFetchTask implements Runnable {
    final AdController controller;

    AdIdFetchTask(AdController adController) {
        this.controller = adController;
    }

    @Override
    public void run() {
        try {
            this.controller.deviceId = Y.f(this.controller.activity);
            SdkCore.getInstance().setDeviceId(this.controller.deviceId.getId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
