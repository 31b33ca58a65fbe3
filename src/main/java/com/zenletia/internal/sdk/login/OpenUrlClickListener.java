/*
 * Click handler for the removed-info dialog's close button. It opens the configured link in a
 * viewing activity when one is set, then exits the app in every case.
 */
package com.zenletia.internal.sdk.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import lib.sdk.internal.base.util.SdkUtils;

final class OpenUrlClickListener
implements View.OnClickListener {
    final RemovedInfoDialog dialog;
    final String url;

    OpenUrlClickListener(RemovedInfoDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.url)) {
            try {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(this.url));
                this.dialog.getContext().startActivity(i);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        SdkUtils.exitApp();
    }
}
