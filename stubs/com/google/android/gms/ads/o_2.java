// Stand-in for Google Mobile Ads: base of an ad's media content.
package com.google.android.gms.ads;

public class o_2 {
    private final boolean hasVideo;

    public o_2(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean b() {
        return hasVideo;
    }

    public void i(M callbacks) {
    }

    public abstract static class M {
        // Called when the video has ended.
        public void a() {
        }
    }
}
