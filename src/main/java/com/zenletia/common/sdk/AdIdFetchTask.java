package com.zenletia.common.sdk;

import com.facebook.u.Y;

class AdIdFetchTask implements Runnable {
    final AdController controller;

    AdIdFetchTask(AdController adController) {
        this.controller = adController;
    }

    @Override
    public void run() {
        // Any failure is only printed and leaves controller.deviceId unchanged.
        try {
            this.controller.deviceId = Y.f(this.controller.activity);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
