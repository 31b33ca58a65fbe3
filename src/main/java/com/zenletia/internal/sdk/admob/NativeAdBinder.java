/*
 * Supplies the layout for native ads on the "p_y_p_2" page, where AdmobSdkLib registers it.
 * bindViews inflates the layout and wraps each child view in a view target stored on the holder.
 * After the base class fills the views, populateViews hides each optional view whose ad field is
 * missing. It also hides the bottom view when the ad carries video, and attaches a
 * VideoEndCallback in that case.
 */
package com.zenletia.internal.sdk.admob;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenletia.sdk.admob.AdmobMediaView;
import com.zenletia.sdk.admob.AdmobNativeAd;
import com.zenletia.sdk.admob.AdmobNativeBinder;
import com.zenletia.sdk.admob.NativeViewHolder;
import com.zenletia.sdk.admob.ResourceIds;
import com.zenletia.sdk.admob.ViewIds;

import nativead.ViewTargetFactory;

final class NativeAdBinder extends AdmobNativeBinder {
    @Override
    protected final void bindViews(AdmobNativeAd ad, NativeViewHolder holder) {
        // The inflater comes from the requesting host's activity, and with a null parent the root
        // is left detached for the caller to place.
        holder.root = ad.getRequest().getHost().getActivity().getLayoutInflater().inflate(ResourceIds.zenletia_admob_nad_pyp2, null, false);

        // The cast requires the layout's root element to be a UnifiedNativeAdView; any other root
        // throws ClassCastException.
        holder.adView = (UnifiedNativeAdView) holder.root;
        holder.mediaView = (AdmobMediaView) holder.root.findViewById(ViewIds.zenletia_media);
        // Each child is looked up by id inside the inflated root and wrapped by ViewTargetFactory
        // for its widget type: image, text or rating bar.
        holder.iconView = ViewTargetFactory.forImageView((ImageView)holder.root.findViewById(ViewIds.zenletia_icon));
        holder.headlineView = ViewTargetFactory.forTextView((TextView)holder.root.findViewById(ViewIds.zenletia_title));
        holder.storeView = ViewTargetFactory.forTextView((TextView)holder.root.findViewById(ViewIds.zenletia_store));
        holder.callToActionView = ViewTargetFactory.forTextView((TextView)holder.root.findViewById(ViewIds.zenletia_install));
        holder.bodyView = ViewTargetFactory.forTextView((TextView)holder.root.findViewById(ViewIds.zenletia_body));
        holder.starRatingView = ViewTargetFactory.forRatingBar((RatingBar)holder.root.findViewById(ViewIds.zenletia_stars));
    }

    @Override
    protected final void populateViews(AdmobNativeAd ad, NativeViewHolder holder) {
        // The base population runs first, so the visibility set below is the value that remains.
        super.populateViews(ad, holder);

        UnifiedNativeAd nativeAd = ad.getNativeAd();
        View btmEnd = holder.root.findViewById(ViewIds.zenletia_bottom);
        // Each optional field is handled alike. A null or empty value sets its view to GONE, so it
        // takes no layout space, and a present value sets it back to VISIBLE explicitly.
        if (nativeAd.getIcon() == null) {
            holder.iconView.getView().setVisibility(View.GONE);
        } else {
            holder.iconView.getView().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(nativeAd.getBody())) {
            holder.bodyView.getView().setVisibility(View.GONE);
        } else {
            holder.bodyView.getView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            holder.starRatingView.getView().setVisibility(View.GONE);
        } else {
            holder.starRatingView.getView().setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(nativeAd.getStore())) {
            holder.storeView.getView().setVisibility(View.GONE);
        } else {
            holder.storeView.getView().setVisibility(View.VISIBLE);
        }

        // getVideoController() must not return null here. With video content the bottom view is
        // hidden and a VideoEndCallback is attached.
        VideoController videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            btmEnd.setVisibility(View.GONE);
            videoController.setVideoLifecycleCallbacks(new VideoEndCallback(this));
        } else {
            btmEnd.setVisibility(View.VISIBLE);
        }
    }
}
