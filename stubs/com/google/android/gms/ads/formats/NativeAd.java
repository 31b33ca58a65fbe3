// Stand-in for Google Mobile Ads: holder of the native ad image type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public static class Image {
        private final Drawable drawable;

        /**
         * Concrete here, while the real Image is abstract.
         */
        public Image(Drawable d) {
            this.drawable = d;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
