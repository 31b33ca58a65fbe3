// Stand-in for Google Mobile Ads: the error passed when an ad fails to show.
package com.google.android.gms.ads;

public class M {
    private final int code;
    private final String message;

    public M(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
