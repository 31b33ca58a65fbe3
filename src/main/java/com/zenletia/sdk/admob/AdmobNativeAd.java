package com.zenletia.sdk.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenletia.internal.sdk.ads.AdCallback;

import core.sdk.common.ads.AdData;
import core.sdk.common.ads.BaseAd;
import core.sdk.common.ads.Placement;
import nativead.NativeAdBase;
import core.sdk.common.util.log.Logger;

public class AdmobNativeAd extends NativeAdBase<AdmobNativeRenderer> {
	final static Logger logger = new Logger("AdmobNativeAd");

	// ADMOB NATIVE AD

	private UnifiedNativeAd nativeAd;

	private AdmobNativeAd(AdData adData, UnifiedNativeAd nativeAd) {
		super(adData);
		this.nativeAd = nativeAd;
	}

	AdmobNativeAd(AdData adData, UnifiedNativeAd nativeAd, byte marker) {
		this(adData, nativeAd);
	}

	//region ADMOB SDK LOAD CALLBACK

	static void loadAd(AdData adData, AdCallback<BaseAd> sdkListener) {
		Activity activity = adData.getLoader().getHost().getActivity();
		Placement placement = adData.getPlacement();
		VideoOptions.Builder videoOpts = new VideoOptions.Builder();
		videoOpts.a(false);
		VideoOptions vo = videoOpts.a();
		NativeAdOptions.Builder opts = new NativeAdOptions.Builder();
		opts.i(vo);
		NativeAdOptions o = opts.a();
		AdmobNativeAd[] out = new AdmobNativeAd[1];
		AdLoader.Builder adLoader = new AdLoader.Builder(activity, placement.getUnitId());
		adLoader.i(new AdmobNativeLoadedListener(adData, out, sdkListener));
		adLoader.Y(new AdmobNativeAdListener(sdkListener, adData, out));
		adLoader.i(o);

		adLoader.a().Y(new AdRequest.Builder().a());
	}

	//endregion ADMOB SDK LOAD CALLBACK

	@Override
	protected void onBindRenderer() {
		adapter.bindAd(this);
	}

	@Override
	protected View onCreateView() {
		return adapter.createView(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (nativeAd != null) {
			nativeAd.a();
			nativeAd = null;
		}
	}

	public UnifiedNativeAd getNativeAd() {
		return nativeAd;
	}
}
