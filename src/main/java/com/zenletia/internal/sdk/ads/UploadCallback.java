/*
 * Outcome handler for impression uploads that only logs through the reporter's logger: the error
 * message on failure and the response body on success. Nothing is retried or passed back.
 */
package com.zenletia.internal.sdk.ads;

import lib.sdk.internal.base.net.HttpCallback;
import lib.sdk.internal.base.net.HttpError;
import lib.sdk.internal.base.net.HttpRequest;
import lib.sdk.internal.base.net.HttpResponse;

final class UploadCallback implements HttpCallback {
    final AdStatisticsReporter stats;

    UploadCallback(AdStatisticsReporter reporter) {
        this.stats = reporter;
    }

    @Override
    public final void onFailure(HttpRequest request, HttpError error) {
        stats.log.error("uploadShownEvent.failed: " + error.message);
    }

    @Override
    public final void onSuccess(HttpRequest request, HttpResponse result) {
        stats.log.debug("uploadShownEvent.success: " + result.body);
    }
}
