/*
 * AdHandler subclass that forwards native requests to the owning channel's loadNative, which fails
 * with code 5 unless the channel overrides it.
 */
package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class NativeHandler extends AdHandler {
    final AdChannel channel;

    NativeHandler(AdChannel adChannel, AdHandler.HandlerPolicy policy) {
        super(policy, true);
        this.channel = adChannel;
    }

    @Override
    protected final void handleRequest(AdRequest request, AdCallback<AdResult> callback) {
        channel.loadNative(request, callback);
    }
}
