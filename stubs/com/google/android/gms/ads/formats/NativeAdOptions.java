// Stand-in for Google Mobile Ads: native ad options.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        /**
         * Ignores the options in this stub; the SDK builder keeps them for the native ad request.
         */
        public Builder setVideoOptions(VideoOptions o) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
