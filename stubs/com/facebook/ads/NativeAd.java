// Stand-in for Facebook Audience Network: a native ad with fixed assets made from its placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd {
    private final String placementId;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(NativeAdListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // No request is made here. A null, empty or fail-prefixed id gets error 1001 and any
            // other id fills, while the real ad fetches over the network.
            if (placementId == null || placementId.isEmpty() || placementId.startsWith("fail")) {
                l.onError(this, new AdError(1001, "No fill for " + placementId));
            } else {
                l.onAdLoaded(this);
            }
        });
    }

    public String getAdHeadline() {
        return "FB ad " + placementId;
    }

    public String getAdBodyText() {
        return "Body of " + placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public Rating getAdStarRating() {
        if (placementId != null && placementId.contains("bare")) {
            return null;
        }
        return new Rating(4.0, 5);
    }

    public void registerViewForInteraction(View view, MediaView media, ImageView icon) {
        this.registeredView = view;
    }

    public View getRegisteredView() {
        return registeredView;
    }

    public void destroy() {
        // Nothing to release in the stand-in.
    }

    public static class Rating {
        private final double value;

        public Rating(double value, double scale) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
