/*
 * Adds no behavior to BaseDialog; it only gives the loading dialog its own type.
 */
package lib.sdk.internal.base.ui;

import android.content.Context;

/**
 * The dialog shown while a login request runs; the login callbacks dismiss it.
 */
public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
