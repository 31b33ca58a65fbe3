/*
 * Copies the ids of com.zenletia.common's R into one class of the AdMob package, so that package's
 * code names each native ad view through ViewIds.
 */
package com.zenletia.sdk.admob;

import com.zenletia.common.R;

/**
 * The view ids of the AdMob native ad layout.
 */
public final class ViewIds {
	public static final int zenletia_media = R.id.zenletia_media;
	public static final int zenletia_icon = R.id.zenletia_icon;
	public static final int zenletia_title = R.id.zenletia_title;
	public static final int zenletia_store = R.id.zenletia_store;
	public static final int zenletia_install = R.id.zenletia_install;
	public static final int zenletia_body = R.id.zenletia_body;
	public static final int zenletia_stars = R.id.zenletia_stars;
	public static final int zenletia_bottom = R.id.zenletia_bottom;

	private ViewIds() {
	}
}
