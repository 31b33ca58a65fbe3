/*
 * AdHandler subclass that forwards app-open requests to the owning channel's loadAppOpen, which
 * fails with code 5 unless the channel overrides it.
 */
package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class AppOpenHandler extends AdHandler {
    final AdChannel channel;

    AppOpenHandler(AdChannel adChannel, AdHandler.HandlerPolicy policy) {
        super(policy, false);
        this.channel = adChannel;
    }

    @Override
    protected final void handleRequest(AdRequest request, AdCallback<AdResult> callback) {
        channel.loadAppOpen(request, callback);
    }
}
