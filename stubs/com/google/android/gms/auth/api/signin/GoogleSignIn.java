// Stand-in for Google Sign-In: entry point keeping the last signed-in account in memory.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {
    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Reads only this in-memory field; the SDK returns the stored account.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }
}
