/*
 * Fills the MoPub native binder specs with this package's layouts and view ids. Video ads get a
 * media layout where static ads get a main image; the title, text, icon, call-to-action, privacy
 * icon and sponsored text ids are the same in both, so changes to the shared views must be made in
 * both methods.
 */
package com.zenletia.internal.sdk.mopub;

import com.mopub.nativeads.MoPubNative;

import core.sdk.common.mopub.Layouts;
import core.sdk.common.mopub.MopubNativeBinder;
import core.sdk.common.mopub.StaticBinderSpec;
import core.sdk.common.mopub.VideoBinderSpec;
import core.sdk.common.mopub.ViewIds;

final class MopubViewBinder extends MopubNativeBinder {

    @Override
    public final void configureVideoBinder(MoPubNative nativeAdSource, VideoBinderSpec binder) {
        // Video ads use their own list-item layout, which must contain every view id assigned
        // below.
        binder.layoutId = Layouts.zenletia_mopub_video_ad_list_item;
        binder.titleId = ViewIds.zenletia_native_title;
        binder.textId = ViewIds.zenletia_native_text;
        binder.mediaLayoutId = ViewIds.zenletia_native_media_layout;
        binder.iconImageId = ViewIds.zenletia_native_icon_image;
        binder.callToActionId = ViewIds.zenletia_native_cta;
        binder.privacyIconId = ViewIds.zenletia_native_privacy_information_icon_image;
        binder.sponsoredTextId = ViewIds.zenletia_native_sponsored_text_view;
    }

    @Override
    public final void configureStaticBinder(MoPubNative nativeAdSource, StaticBinderSpec binder) {
        // The static layout must contain zenletia_native_main_image in place of the video media
        // layout.
        binder.layoutId = Layouts.zenletia_mopub_native_ad_list_item;
        binder.titleId = ViewIds.zenletia_native_title;
        binder.textId = ViewIds.zenletia_native_text;
        binder.mainImageId = ViewIds.zenletia_native_main_image;
        binder.iconImageId = ViewIds.zenletia_native_icon_image;
        binder.callToActionId = ViewIds.zenletia_native_cta;
        binder.privacyIconId = ViewIds.zenletia_native_privacy_information_icon_image;
        binder.sponsoredTextId = ViewIds.zenletia_native_sponsored_text_view;
    }
}
