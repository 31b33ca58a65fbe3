/*
 * Wraps a caller's callback so the handler releases the request before the result reaches the
 * caller, on success and failure alike. Because release comes first, it happens even if the
 * caller's callback throws. Cancellation is read straight from the wrapped callback.
 */
package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

final class ReleasingCallback implements AdCallback<AdResult> {
    final AdHandler handler;
    final AdRequest request;
    final AdCallback<AdResult> callback;

    ReleasingCallback(AdHandler adHandler, AdRequest req, AdCallback<AdResult> cb) {
        this.handler = adHandler;
        this.request = req;
        this.callback = cb;
    }

    @Override
    public final boolean isCancelled() {
        return callback.isCancelled();
    }

    @Override
    public final void onSuccess(AdResult result) {
        handler.release(request);
        callback.onSuccess(result);
    }

    @Override
    public final void onFailure(Throwable throwable, String message) {
        handler.release(request);
        callback.onFailure(throwable, message);
    }
}
