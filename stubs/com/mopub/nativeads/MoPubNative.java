// Stand-in for MoPub native ads: loads a native ad locally by unit id.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mopub.common.MoPub;

public class MoPubNative {
    private final Context context;
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubAdRenderer staticRenderer;
    private MoPubAdRenderer videoRenderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        if (renderer instanceof MoPubVideoNativeAdRenderer) {
            videoRenderer = renderer;
        } else {
            staticRenderer = renderer;
        }
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MoPubNativeNetworkListener l = listener;
            // No network request: an uninitialized SDK or a null, empty or "fail"-prefixed id
            // gives NETWORK_NO_FILL, and an id containing "video" picks the video renderer when
            // one is registered.
            if (!MoPub.isSdkInitialized() || adUnitId == null || adUnitId.isEmpty()
                    || adUnitId.startsWith("fail")) {
                l.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                return;
            }
            MoPubAdRenderer renderer = adUnitId.contains("video") && videoRenderer != null
                    ? videoRenderer
                    : staticRenderer;
            if (renderer == null) {
                l.onNativeFail(NativeErrorCode.UNSPECIFIED);
            } else {
                l.onNativeLoad(new NativeAd(context, adUnitId, renderer));
            }
        });
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
