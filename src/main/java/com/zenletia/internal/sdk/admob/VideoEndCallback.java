/*
 * Subclasses the Google Mobile Ads VideoController.VideoLifecycleCallbacks and keeps the
 * NativeAdBinder it was built with in a final field.
 */
package com.zenletia.internal.sdk.admob;

import com.google.android.gms.ads.VideoController;

/**
 * Attached in NativeAdBinder to an ad with video content; onVideoEnd only defers to the superclass.
 */
final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeAdBinder binder;

    VideoEndCallback(NativeAdBinder binderRef) {
        this.binder = binderRef;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
