/*
 * Wraps an AdMob UnifiedNativeAd as a NativeAdBase whose views come from an AdmobNativeRenderer.
 * The static loadAd builds an AdLoader for the request's unit, with video options that do not
 * start muted, and gives the same one-element array to both listeners so that what one stores
 * there the other can read. Creating and filling the view is handed to the renderer held in
 * adapter, and destroying the wrapper destroys the native ad.
 */
package com.zenletia.sdk.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenletia.internal.sdk.ads.AdCallback;

import core.sdk.common.util.log.Logger;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import nativead.NativeAdBase;

public class AdmobNativeAd extends NativeAdBase<AdmobNativeRenderer> {
	final static Logger logger = new Logger("AdmobNativeAd");

	// ADMOB NATIVE AD

	private UnifiedNativeAd nativeAd;

	AdmobNativeAd(AdRequest adData, UnifiedNativeAd nativeAd) {
		super(adData);
		this.nativeAd = nativeAd;
	}

	//region ADMOB SDK LOAD CALLBACK

	static void loadAd(AdRequest adData, AdCallback<AdResult> sdkListener) {
		Activity activity = adData.getHost().getActivity();
		AdUnit placement = adData.getUnit();
		VideoOptions.Builder videoOpts = new VideoOptions.Builder();
		videoOpts.setStartMuted(false);
		VideoOptions vo = videoOpts.build();
		NativeAdOptions.Builder opts = new NativeAdOptions.Builder();
		opts.setVideoOptions(vo);
		NativeAdOptions o = opts.build();
		// A one-element holder shared by the loaded listener and the ad listener.
		AdmobNativeAd[] out = new AdmobNativeAd[1];
		AdLoader.Builder adLoader = new AdLoader.Builder(activity, placement.getId());
		adLoader.forUnifiedNativeAd(new AdmobNativeLoadedListener(adData, out, sdkListener));
		adLoader.withAdListener(new AdmobNativeAdListener(sdkListener, adData, out));
		adLoader.withNativeAdOptions(o);

		adLoader.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	//endregion ADMOB SDK LOAD CALLBACK

	@Override
	protected void populateView() {
		// Renderers that do not override bindAd inherit a method that does nothing.
		adapter.bindAd(this);
	}

	@Override
	protected View createView() {
		return adapter.createView(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (nativeAd != null) {
			// After this getNativeAd returns null, so views must not be rebuilt once the ad is
			// destroyed.
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	public UnifiedNativeAd getNativeAd() {
		return nativeAd;
	}
}
