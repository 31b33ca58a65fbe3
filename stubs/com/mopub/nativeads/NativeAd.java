// Stand-in for MoPub native ads: a loaded native ad that fills its layout with fixed texts.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeAd {
    private final String adUnitId;
    private final MoPubAdRenderer renderer;

    public NativeAd(Context context, String adUnitId, MoPubAdRenderer renderer) {
        this.adUnitId = adUnitId;
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(renderer.getLayoutId(), parent, false);
    }

    /**
     * Writes fixed texts built from the unit id, not real ad assets; images and media are never
     * set, and other renderer types leave the view as inflated.
     */
    public void renderAdView(View view) {
        if (renderer instanceof MoPubStaticNativeAdRenderer) {
            ViewBinder b = ((MoPubStaticNativeAdRenderer) renderer).viewBinder;
            fill(view, b.titleId, b.textId, b.callToActionId, b.sponsoredTextId);
        } else if (renderer instanceof MoPubVideoNativeAdRenderer) {
            MediaViewBinder b = ((MoPubVideoNativeAdRenderer) renderer).mediaViewBinder;
            fill(view, b.titleId, b.textId, b.callToActionId, b.sponsoredTextId);
        }
    }

    public void destroy() {
        // Nothing to release in the stand-in.
    }

    private void fill(View view, int titleId, int textId, int callToActionId, int sponsoredTextId) {
        setText(view, titleId, "MoPub ad " + adUnitId);
        setText(view, textId, "Text of " + adUnitId);
        setText(view, callToActionId, "Install");
        setText(view, sponsoredTextId, "Sponsored");
    }

    private static void setText(View view, int id, String text) {
        if (id == 0) {
            return;
        }
        View found = view.findViewById(id);
        if (found instanceof TextView) {
            ((TextView) found).setText(text);
        }
    }
}
