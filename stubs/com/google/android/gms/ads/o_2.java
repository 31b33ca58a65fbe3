// Stand-in for Google Mobile Ads: base of an ad's media content.
package com.google.android.gms.ads;

public class o_2 {
    private final boolean hasVideo;
    private M callbacks;

    public o_2(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean b() {
        return hasVideo;
    }

    public void i(M callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class M {
        // Called when the video has ended.
        public void a() {
        }
    }
}
