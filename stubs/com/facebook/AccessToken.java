// Stand-in for Facebook login: an access token, with the current one kept in memory.
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    /**
     * Both arguments are ignored here, unlike the real token, which keeps them.
     */
    public AccessToken(String token, String userId) {
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
