// Stand-in for Google Mobile Ads: base class of an ad load error.
package com.google.android.gms.ads;

public class p {
    private final int code;
    private final String message;

    public p(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
