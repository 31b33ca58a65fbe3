package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * Releases the handler's hold on the request before forwarding, on both success and failure. The
 * release therefore happens even if the wrapped callback throws.
 */
final class ReleasingCallback implements AdCallback {
    final AdHandler handler;
    final AdRequest request;
    final AdCallback callback;

    ReleasingCallback(AdHandler adHandler, AdRequest req, AdCallback cb) {
        this.handler = adHandler;
        this.request = req;
        this.callback = cb;
    }

    @Override
    public final boolean isCancelled() {
        return callback.isCancelled();
    }

    @Override
    public final void onSuccess(Object result) {
        AdResult adResult = (AdResult) result;
        handler.release(request);
        callback.onSuccess(adResult);
    }

    @Override
    public final void onFailure(Throwable throwable, String message) {
        handler.release(request);
        callback.onFailure(throwable, message);
    }
}
