// Stand-in for Twitter Kit: a user's OAuth token and secret.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;

    public TwitterAuthToken(String token, String secret) {
        // The secret is dropped here; the SDK keeps it.
        this.token = token;
    }
}
