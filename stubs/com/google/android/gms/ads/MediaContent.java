// Stand-in for Google Mobile Ads: media content with an aspect ratio.
package com.google.android.gms.ads;

public class MediaContent extends o_2 {
    private final float aspectRatio;

    public MediaContent(boolean hasVideo, float aspectRatio) {
        super(hasVideo);
        this.aspectRatio = aspectRatio;
    }

    public float a() {
        return aspectRatio;
    }
}
