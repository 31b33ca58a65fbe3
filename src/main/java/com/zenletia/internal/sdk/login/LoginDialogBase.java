/*
 * Base dialog for login screens. It cannot be closed by touching outside, and it has 50 dp side
 * margins and a 320 dp width, each converted to pixels for the device's density.
 */
package com.zenletia.internal.sdk.login;

import android.content.Context;
import android.os.Bundle;

import lib.sdk.internal.base.ui.BaseDialog;
import lib.sdk.internal.base.util.SdkUtils;

class LoginDialogBase
extends BaseDialog {
    LoginDialogBase(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        int hMargin = (int)SdkUtils.dpToPx(this.getContext(), 50.0f);
        this.setMargins(hMargin, 0, hMargin, 0);
        this.setWidth((int)SdkUtils.dpToPx(this.getContext(), 320.0f));
        this.setStyle(0);
    }
}
