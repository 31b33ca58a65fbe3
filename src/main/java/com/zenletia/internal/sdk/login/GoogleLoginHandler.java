/*
 * Holds the Google sign-in setup for platform id 2. init reads a client id from the app's manifest
 * meta-data and, if it is present, builds a sign-in client that requests an ID token for that id
 * and the email. logout signs out through that client when it exists. isLoggedIn asks Google
 * Sign-In for the last signed-in account, using the activity stored by login.
 */
package com.zenletia.internal.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import core.sdk.common.util.log.Logger;
import lib.sdk.internal.base.util.SdkUtils;
import lib.sdk.internal.login.LoginListener;

final class GoogleLoginHandler extends LoginHandler {
    Activity activity;
    private GoogleSignInClient googleClient;
    Logger logger = new Logger("GoogleLogin");
    private int platType;

    GoogleLoginHandler(int platType) {
        super(2);
        this.platType = platType;
    }

    @Override
    final void logout() {
        GoogleSignInClient client = this.googleClient;
        if (client != null) {
            client.signOut();
        }
    }

    @Override
    final void init(Context context) {
        String gwcid = SdkUtils.getMetaData(context, "com.zenletia.sdk.login.gwcid");
        // Without the meta-data key, googleClient stays null, so a later logout does nothing.
        if (TextUtils.isEmpty(gwcid)) {
            this.logger.warn("meta-data[com.zenletia.sdk.login.gwcid] not found", null);
            return;
        }
        GoogleSignInOptions.Builder cfg = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        cfg.requestIdToken(gwcid);
        cfg.requestEmail();
        this.googleClient = GoogleSignIn.getClient(context, cfg.build());
    }

    @Override
    final boolean isLoggedIn() {
        return GoogleSignIn.getLastSignedInAccount(this.activity) != null;
    }

    @Override
    final void login(Activity activity, LoginListener listener) {
        this.activity = activity;
        listener.onClose();
    }
}
