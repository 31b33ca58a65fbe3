// Stand-in for Google Mobile Ads: the video controller of an ad.
package com.google.android.gms.ads;

public class VideoController {
    private final boolean hasVideo;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    /**
     * Ignores the callbacks, so onVideoEnd never fires, unlike with the real controller.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        // Called when the video has ended.
        public void onVideoEnd() {
        }
    }
}
