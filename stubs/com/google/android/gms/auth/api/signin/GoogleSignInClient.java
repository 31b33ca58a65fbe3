// Stand-in for Google Sign-In: the client used to sign out.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    // Signs out.
    public void h() {
        GoogleSignIn.lastAccount = null;
    }
}
