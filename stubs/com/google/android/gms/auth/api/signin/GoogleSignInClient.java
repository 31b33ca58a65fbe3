// Stand-in for Google Sign-In: the client used to sign out.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /**
     * Returns nothing here; the SDK returns a Task.
     */
    public void signOut() {
        GoogleSignIn.lastAccount = null;
    }
}
