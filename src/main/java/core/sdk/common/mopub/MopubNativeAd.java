/*
 * Wraps a MoPub NativeAd for NativeAdBase. createView asks MoPub for the view, populateView
 * renders into that view, and destroy releases the MoPub ad.
 */
package core.sdk.common.mopub;

import android.view.View;

import com.mopub.nativeads.NativeAd;

import lib.sdk.core.ads.AdRequest;
import nativead.NativeAdBase;

/**
 * A loaded MoPub native ad; its view comes from the renderer that MoPub picked.
 */
public class MopubNativeAd extends NativeAdBase<MopubNativeBinder> {
    private final NativeAd nativeAd;
    private View adView;

    MopubNativeAd(AdRequest request, NativeAd nativeAd) {
        super(request);
        this.nativeAd = nativeAd;
    }

    @Override
    protected View createView() {
        // No parent is passed, and the view is kept for populateView.
        adView = nativeAd.createAdView(getRequest().getHost().getActivity(), null);
        return adView;
    }

    @Override
    protected void populateView() {
        // Before createView runs there is no view, so nothing is rendered.
        if (adView != null) {
            nativeAd.renderAdView(adView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nativeAd.destroy();
    }
}
