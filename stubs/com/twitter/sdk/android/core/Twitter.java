// Stand-in for Twitter Kit: SDK start-up, remembered in memory.
package com.twitter.sdk.android.core;

public class Twitter {
    private static volatile boolean initialized;

    private Twitter() {
    }

    public static void initialize(TwitterConfig config) {
        // The configuration is ignored here.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
