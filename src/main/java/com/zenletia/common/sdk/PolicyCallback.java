/*
 * The deferred half of PolicyGateRunnable: when SdkCore reports initialization success it runs the
 * gate's wrapped task, and on failure it drops the task.
 */
package com.zenletia.common.sdk;

import lib.core.api.base.InitListener;

class PolicyCallback implements InitListener {
    final PolicyGateRunnable gate;

    PolicyCallback(PolicyGateRunnable policyGateRunnable) {
        this.gate = policyGateRunnable;
    }

    @Override
    public void onInitSuccess(boolean success) {
        this.gate.task.run();
    }

    @Override
    public void onInitFailed(Throwable error, String message) {
    }
}
