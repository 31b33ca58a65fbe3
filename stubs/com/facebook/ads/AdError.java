// Stand-in for Facebook Audience Network: an ad error.
package com.facebook.ads;

public class AdError {
    private final String message;

    /**
     * The code is dropped here; the real AdError returns it from getErrorCode.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
