/*
 * Deferred impression upload. It holds the reporter, the time captured when the impression was
 * recorded, and the ad result. When SdkCore delivers the device id, it uploads with that original
 * time.
 */
package com.zenletia.internal.sdk.ads;

import com.zenletia.internal.sdk.base.SdkCore;

import lib.sdk.core.ads.AdResult;

final class DeviceIdCallback implements SdkCore.DeviceIdListener {
    final AdStatisticsReporter stats;
    final long timestamp;
    final AdResult request;

    DeviceIdCallback(AdStatisticsReporter statsReporter, long time, AdResult req) {
        this.stats = statsReporter;
        this.timestamp = time;
        this.request = req;
    }

    @Override
    public final void onDeviceIdReady(String deviceId) {
        stats.uploadImpression(deviceId, timestamp, request);
    }
}
