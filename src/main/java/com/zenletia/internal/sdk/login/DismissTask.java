/*
 * Runs on the main thread after DialogLifecycleCallback's delay and checks the handler's shared
 * fields before calling finish.
 */
package com.zenletia.internal.sdk.login;

/**
 * Ends a pending Facebook login when no new pause happened after the activity resumed.
 */
final class DismissTask
implements Runnable {
    final DialogLifecycleCallback dlc;

    DismissTask(DialogLifecycleCallback dlc) {
        this.dlc = dlc;
    }

    @Override
    public final void run() {
        // A pause during the delay sets this back to true, so the task leaves the login open.
        if (this.dlc.handler.loggingIn) {
            return;
        }
        if (this.dlc.handler.activity != null && this.dlc.handler.listener != null) {
            this.dlc.handler.finish();
        }
    }
}
