/*
 * Supplies the layout for one native ad page. createViews inflates the ad layout and fills the
 * shared view holder. bindViews lets the base class fill those views from the ad, then adjusts the
 * star rating's visibility. createViews must run first, because bindViews reads the rating view
 * that createViews stored in the holder.
 */
package com.zenletia.internal.sdk.facebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import nativead.ViewTargetFactory;
import lib.sdk.internal.facebook.BaseNativeAdBinder;
import lib.sdk.internal.facebook.NativeAdItem;
import lib.sdk.internal.facebook.NativeAdViews;
import lib.sdk.internal.facebook.R;

final class NativeAdBinder
extends BaseNativeAdBinder {
    NativeAdBinder() {
    }

    @Override
    protected final void createViews(NativeAdItem adx, NativeAdViews handle) {
        // The layout is inflated with a null parent and without attaching, so the root comes back
        // detached and its XML layout parameters are not applied; the caller places it.
        handle.root = adx.getRequest().getHost().getActivity().getLayoutInflater().inflate(R.layout.zenletia_facebook_nad_pyp2, null, false);
        // The layout's root must be a NativeAdLayout, or this cast throws ClassCastException.
        handle.adLayout = (NativeAdLayout)handle.root;
        handle.mediaView = (MediaView)handle.root.findViewById(R.id.zenletia_media);
        handle.iconView = (ImageView)handle.root.findViewById(R.id.zenletia_icon);
        handle.titleView = ViewTargetFactory.forTextView((TextView)handle.root.findViewById(R.id.zenletia_title));
        handle.actionView = ViewTargetFactory.forTextView((TextView)handle.root.findViewById(R.id.zenletia_install));
        handle.bodyView = ViewTargetFactory.forTextView((TextView)handle.root.findViewById(R.id.zenletia_body));
        handle.ratingView = ViewTargetFactory.forRatingBar((RatingBar)handle.root.findViewById(R.id.zenletia_stars));
    }

    @Override
    protected final void bindViews(NativeAdItem adx, NativeAdViews handle) {
        super.bindViews(adx, handle);
        // Hide the rating stars when the ad has no star rating.
        View v = handle.ratingView.getView();
        v.setVisibility(adx.getNativeAd().getAdStarRating() == null ? View.GONE : View.VISIBLE);
    }
}
