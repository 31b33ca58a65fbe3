/*
 * AdHandler subclass that forwards interstitial requests to the owning channel's loadInterstitial,
 * which fails with code 5 unless the channel overrides it.
 */
package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class InterstitialHandler extends AdHandler {
    final AdChannel channel;

    InterstitialHandler(AdChannel adChannel, AdHandler.HandlerPolicy policy) {
        super(policy, true);
        this.channel = adChannel;
    }

    @Override
    protected final void handleRequest(AdRequest request, AdCallback<AdResult> callback) {
        channel.loadInterstitial(request, callback);
    }
}
