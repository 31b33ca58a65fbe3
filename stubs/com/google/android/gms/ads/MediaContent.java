// Stand-in for Google Mobile Ads: media content with an aspect ratio.
package com.google.android.gms.ads;

public class MediaContent {
    private final boolean hasVideo;
    private final float aspectRatio;

    /**
     * Fixed values here; the real MediaContent is an interface.
     */
    public MediaContent(boolean hasVideo, float aspectRatio) {
        this.hasVideo = hasVideo;
        this.aspectRatio = aspectRatio;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
