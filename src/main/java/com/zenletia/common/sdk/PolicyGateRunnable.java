/*
 * Wraps a task so that it runs only once SdkCore initialization has finished. While initialization
 * is still in progress, it registers a PolicyCallback to run the task later.
 */
package com.zenletia.common.sdk;

import com.zenletia.internal.sdk.base.SdkCore;

class PolicyGateRunnable implements Runnable {
    final AdController controller;
    final Runnable task;

    PolicyGateRunnable(AdController adController, Runnable runnable) {
        this.controller = adController;
        this.task = runnable;
    }

    @Override
    public void run() {
        // state 2 runs the task now, state 1 runs it once initialization reports success
        switch (SdkCore.getInstance().getInitState()) {
            case 2:
                this.task.run();
                return;
            case 1:
                SdkCore.getInstance().addInitListener(new PolicyCallback(this));
                return;
            // Any other state discards the task without retrying, so no ads load for that
            // activity.
            default:
                return;
        }
    }
}
