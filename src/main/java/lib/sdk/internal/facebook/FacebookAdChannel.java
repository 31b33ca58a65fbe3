/*
 * Loads one Audience Network native ad per request and reports the outcome through the callback. A
 * success wraps the SDK ad in a NativeAdItem tied to the request. A failure turns the SDK error
 * into an AdException with code 6 that carries the SDK error.
 */
package lib.sdk.internal.facebook;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.zenletia.internal.sdk.ads.AdCallback;
import com.zenletia.internal.sdk.ads.AdChannel;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * The Audience Network channel; it serves native ads only.
 */
public class FacebookAdChannel extends AdChannel {
    public static final String NAME = "facebook";

    public FacebookAdChannel() {
        super(NAME);
    }

    @Override
    protected void loadNative(final AdRequest request, final AdCallback<AdResult> callback) {
        // The SDK ad is created for the requesting activity, with the unit's id as its placement
        // id.
        NativeAd nativeAd = new NativeAd(request.getHost().getActivity(), request.getUnit().getId());
        nativeAd.loadAd(new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                callback.onSuccess(new NativeAdItem(request, ad));
            }

            @Override
            public void onError(NativeAd ad, AdError error) {
                // The SDK's message becomes the exception message, and the same text is passed
                // again as the failure message.
                AdException exc = new AdException(6, error.getErrorMessage());
                exc.attach(error);
                callback.onFailure(exc, exc.getMessage());
            }
        });
    }
}
