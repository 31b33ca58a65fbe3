// Stand-in for Google Sign-In: the options of a sign-in request.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions f = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions base) {
            this.serverClientId = base.serverClientId;
            this.requestEmail = base.requestEmail;
        }

        // Requests an id token for the given server client id.
        public Builder a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        // Requests the user's email.
        public Builder b() {
            this.requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
