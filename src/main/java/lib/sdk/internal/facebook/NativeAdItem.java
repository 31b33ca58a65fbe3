/*
 * Wraps a loaded Audience Network ad as a native ad result. createView has the binder build the
 * views into a fresh NativeAdViews and returns its root. populateView then has the binder fill
 * those views, and onDestroy also destroys the SDK ad after the base cleanup.
 */
package lib.sdk.internal.facebook;

import android.view.View;

import com.facebook.ads.NativeAd;

import lib.sdk.core.ads.AdRequest;
import nativead.NativeAdBase;

/**
 * A loaded Audience Network native ad.
 */
public class NativeAdItem extends NativeAdBase<BaseNativeAdBinder> {
    private NativeAd nativeAd;
    private NativeAdViews views;

    NativeAdItem(AdRequest request, NativeAd nativeAd) {
        super(request);
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    protected View createView() {
        views = new NativeAdViews();
        adapter.createViews(this, views);
        return views.root;
    }

    @Override
    protected void populateView() {
        // Nothing is bound unless createView has run and the binder gave the holder a root.
        if (views != null && views.root != null) {
            adapter.bindViews(this, views);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nativeAd.destroy();
    }
}
