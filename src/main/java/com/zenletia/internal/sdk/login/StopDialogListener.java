package com.zenletia.internal.sdk.login;

import lib.app.lifecycle.ActivityCallback;
import lib.app.lifecycle.ActivityEvent;

final class StopDialogListener
implements ActivityCallback {
    final LoginManager loginManager;

    StopDialogListener(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void onActivity(ActivityEvent data) {
        new RemovedInfoDialog(data.getActivity()).show();
    }
}
