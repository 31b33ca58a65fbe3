/*
 * Blocking dialog that cannot be cancelled. It shows text from the removed_info config node, and
 * its close button opens the configured link and then exits the app.
 */
package com.zenletia.internal.sdk.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenletia.internal.sdk.base.SdkCore;

import lib.sdk.internal.base.util.ConfigNode;
import lib.sdk.internal.login.R;

public class RemovedInfoDialog
extends LoginDialogBase {
    public RemovedInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.zenletia_login_dialog_stop);
        TextView msgView = (TextView)this.findViewById(R.id.zenletia_msg);
        ConfigNode data = SdkCore.getInstance().getConfig().get("removed_info");
        String tips = data.get("tips").asString();
        String support = data.get("support").asString();
        String link = data.get("link").asString();
        // When tips and support are both empty or missing, a fixed resource message is shown.
        // Otherwise they are joined by a blank line, with a missing one shown as empty text; for
        // example, tips "A" and no support give "A\n\n".
        if (TextUtils.isEmpty(tips) && TextUtils.isEmpty(support)) {
            msgView.setText(R.string.zenletia_login_msg_notSupported);
        } else {
            msgView.setText(String.format("%s\n\n%s", tips == null ? "" : tips, support == null ? "" : support));
        }
        this.findViewById(R.id.zenletia_close).setOnClickListener(new OpenUrlClickListener(this, link));
    }
}
