/*
 * Shows a new RemovedInfoDialog over the resumed activity each time this state callback reports a
 * resume, so every resume opens another dialog.
 */
package com.zenletia.internal.sdk.login;

import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.StateCallback;

final class StopDialogListener
implements StateCallback {
    final LoginManager loginManager;

    StopDialogListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void onResumed(ActivityRecord data) {
        new RemovedInfoDialog(data.getActivity()).show();
    }
}
