// Stand-in for Google Mobile Ads: video playback options.
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * The flag is dropped here; the real builder keeps it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
