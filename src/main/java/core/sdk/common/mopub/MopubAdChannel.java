/*
 * Loads MoPub native ads. loadNative asks MopubActivityManager to initialise MoPub for the host
 * activity and then queues the real request. The request builds a MoPubNative whose listener wraps
 * a loaded ad in MopubNativeAd or fails with code 6.
 */
package core.sdk.common.mopub;

import android.app.Activity;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.zenletia.internal.sdk.ads.AdCallback;
import com.zenletia.internal.sdk.ads.AdChannel;
import com.zenletia.internal.sdk.mopub.MopubActivityManager;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * The MoPub channel; it serves native ads only, once MoPub is initialised for the activity.
 */
public class MopubAdChannel extends AdChannel {
    public static final String NAME = "mopub";

    public MopubAdChannel() {
        super(NAME);
    }

    @Override
    protected void loadNative(final AdRequest request, final AdCallback<AdResult> callback) {
        final Activity activity = request.getHost().getActivity();
        MopubActivityManager.getInstance().initSdk(activity, new MopubActivityManager.InitCallback() {
            @Override
            public void onReady() {
                // postAtFront places the request ahead of tasks already queued.
                MopubActivityManager.getInstance().postAtFront(() -> request(activity, request, callback));
            }

            @Override
            public void onFailed() {
                // Init failure and load failure both use code 6; only the message tells them
                // apart.
                callback.onFailure(new AdException(6, "MoPub init failed."), "MoPub init failed.");
            }
        });
    }

    private void request(Activity activity, final AdRequest request, final AdCallback<AdResult> callback) {
        MoPubNative source = new MoPubNative(activity, request.getUnit().getId(), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                callback.onSuccess(new MopubNativeAd(request, nativeAd));
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                // The name of MoPub's error code serves as both the exception message and the
                // failure text.
                callback.onFailure(new AdException(6, errorCode.name()), errorCode.name());
            }
        });
        // The request's ad must be a nativead.NativeAd; it supplies the MopubNativeBinder
        // registered under this channel's name.
        nativead.NativeAd pool = (nativead.NativeAd) request.getAd();
        MopubNativeBinder binder = pool.getAdapter(NAME);
        // Renderers are registered before makeRequest, because MoPub needs one to build the ad
        // view.
        binder.registerRenderers(source);
        source.makeRequest();
    }
}
