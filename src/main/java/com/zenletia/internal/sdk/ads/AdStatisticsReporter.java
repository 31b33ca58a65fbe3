/*
 * Reports each ad impression as a POST to SdkConstants.TIT_API_URL. recordImpression captures the
 * time first. If the device id is not yet known, it defers through DeviceIdCallback until SdkCore
 * provides one. uploadImpression then builds the request from the unit, its purpose and the cached
 * user pid and type settings. loadUserIds, which AdsSdkLib.loadAdUnits calls, must run before any
 * upload because those fields start out null.
 */
package com.zenletia.internal.sdk.ads;

import android.text.TextUtils;

import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.internal.sdk.base.SdkCore;

import lib.sdk.core.ads.AdPurpose;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import core.sdk.common.util.log.Logger;
import lib.sdk.internal.base.net.HttpClient;
import lib.sdk.internal.base.net.HttpRequest;

/**
 * Uploads ad impression events.
 */
public class AdStatisticsReporter {

    Logger log = new Logger("AdStatistics");
    
    private static AdStatisticsReporter instance;

    private SdkCore.ValueProvider userPid;
    private SdkCore.ValueProvider userType;

    private AdStatisticsReporter() {
    }
    
    public static AdStatisticsReporter getInstance() {
        if (instance == null) {
            synchronized (AdStatisticsReporter.class) {
                if (instance == null) {
                    instance = new AdStatisticsReporter();
                }
            }
        }
        
        return instance;
    }
    
    final void uploadImpression(String deviceId, long timestamp, final AdResult request) {
        AdUnit ad = request.getRequest().getUnit();
        AdPurpose p = request.getRequest().getPurpose();
        HttpRequest req = HttpClient.getInstance().newRequest();
        req.setUrl(SdkConstants.TIT_API_URL);
        req.post();
        req.addParam("ad_action", "impression");
        req.addParam("ad_channel", ad.getChannel());
        req.addParam("ad_group", ad.getGroup());
        req.addParam("ad_purpose", p.getName());
        req.addParam("ad_type", ad.getType());
        // ad_sort is the number parsed from the fourth part of the unit's config name.
        req.addIntParam("ad_sort", ad.getSort());
        req.addParam("ad_id", ad.getId());
        req.addParam("func", "AdLogUpload");
        // Defaults apply when a setting has no value: pid "0" and plat_type 1.
        req.addParam("pid", userPid.getString("0"));
        req.addIntParam("plat_type", userType.getInt(1));
        req.addParam("gaid", deviceId);
        // The timestamp is in milliseconds and is sent as whole seconds; for example, 1500 ms
        // becomes 1.
        req.addIntParam("time", timestamp / 1000);

        // UploadCallback only logs the outcome, so failed uploads are not retried.
        req.setCallback(new UploadCallback(this));

        req.send();
    }

    final void loadUserIds() {
        userPid = SdkCore.getInstance().getSetting("user.pid");
        userType = SdkCore.getInstance().getSetting("user.type");
    }

    /**
     * The time is captured now, before any wait for the device id. With no device id yet, the
     * upload waits until SdkCore supplies one.
     */
    public void recordImpression(final AdResult request) {
        String deviceId = SdkCore.getInstance().getDeviceId();
        long time = System.currentTimeMillis();

        if (TextUtils.isEmpty(deviceId)) {
            SdkCore.getInstance().requestDeviceId(new DeviceIdCallback(this, time, request));
        } else {
            uploadImpression(deviceId, time, request);
        }
    }
}
