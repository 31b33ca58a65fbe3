package com.zenletia.internal.sdk.ads;

import lib.sdk.core.support.http.HttpCallback;
import lib.sdk.core.support.http.HttpError;
import lib.sdk.core.support.http.HttpRequest;
import lib.sdk.core.support.http.HttpResponse;

/**
 * Only logs the outcome of the impression upload. A failure triggers no further action here.
 */
final class UploadCallback implements HttpCallback {
    final AdStatisticsReporter stats;

    UploadCallback(AdStatisticsReporter reporter) {
        this.stats = reporter;
    }

    @Override
    public final void onUploadFailed(HttpRequest request, HttpError error) {
        stats.log.error("uploadShownEvent.failed: " + error.message);
    }

    @Override
    public final void onUploadSucceeded(HttpRequest request, HttpResponse result) {
        stats.log.debug("uploadShownEvent.success: " + result.body);
    }
}
