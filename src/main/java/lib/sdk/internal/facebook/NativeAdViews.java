/*
 * Holder that a binder's createViews fills and bindViews reads. root is the view the container
 * shows, adLayout, mediaView and iconView go to the SDK for click registration, and the targets
 * take the texts and the rating.
 */
package lib.sdk.internal.facebook;

import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import nativead.ViewTarget;

/**
 * The views of one Audience Network native ad layout.
 */
public class NativeAdViews {
    public View root;
    public NativeAdLayout adLayout;
    public MediaView mediaView;
    public ImageView iconView;
    public ViewTarget<CharSequence> titleView;
    public ViewTarget<CharSequence> actionView;
    public ViewTarget<CharSequence> bodyView;
    public ViewTarget<Float> ratingView;
}
