/*
 * AdHandler subclass that forwards banner requests to the owning channel's loadBanner, which fails
 * with code 5 unless the channel overrides it.
 */
package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class BannerHandler extends AdHandler {
    final AdChannel channel;

    BannerHandler(AdChannel adChannel, AdHandler.HandlerPolicy policy) {
        super(policy, false);
        this.channel = adChannel;
    }

    @Override
    protected final void handleRequest(AdRequest request, AdCallback<AdResult> callback) {
        channel.loadBanner(request, callback);
    }
}
