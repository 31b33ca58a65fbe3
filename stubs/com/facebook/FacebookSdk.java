// Stand-in for the Facebook SDK: tells whether the SDK is initialized.
package com.facebook;

public class FacebookSdk {
    private FacebookSdk() {
    }

    // The stand-in SDK needs no set-up, so it is always initialized.
    public static boolean isInitialized() {
        return true;
    }
}
