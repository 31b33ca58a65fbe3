/*
 * AdHandler subclass that forwards video requests to the owning channel's loadVideo, which fails
 * with code 5 unless the channel overrides it.
 */
package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class VideoHandler extends AdHandler {
    final AdChannel channel;

    VideoHandler(AdChannel adChannel, AdHandler.HandlerPolicy policy) {
        super(policy, true);
        this.channel = adChannel;
    }

    @Override
    protected final void handleRequest(AdRequest request, AdCallback<AdResult> callback) {
        channel.loadVideo(request, callback);
    }
}
