/*
 * Base renderer for AdMob native ads: subclasses must create the view, bindAd does nothing by
 * default, and the channel is always AdmobChannel.NAME.
 */
package com.zenletia.sdk.admob;

import android.view.View;

import nativead.NativeAdContent;

public abstract class AdmobNativeRenderer implements NativeAdContent {

	public void bindAd(AdmobNativeAd ad) {
	}


	public abstract View createView(AdmobNativeAd ad);

	@Override
	public String getChannelName() {
		return AdmobChannel.NAME;
	}
}
