package com.zenletia.internal.sdk.ads;

import android.text.TextUtils;

import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.internal.sdk.base.SdkContext;

import lib.sdk.core.ads.AdPurpose;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import lib.sdk.core.support.http.HttpClient;
import lib.sdk.core.support.http.HttpRequest;
import lib.sdk.core.support.util.Logger;

/**
 * Uploads ad impression events.
 */
public class AdStatisticsReporter {

    Logger log = new Logger("AdStatistics");
    
    private static AdStatisticsReporter instance;

    private SdkContext.Setting userPid;
    private SdkContext.Setting userType;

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
    
    /**
     * userPid and userType come from loadUserIds, and calling this earlier throws
     * NullPointerException. Time is sent in seconds, so 1700000000123 ms becomes 1700000000.
     */
    final void uploadImpression(String deviceId, long timestamp, final AdResult request) {
        AdUnit ad = request.getRequest().getUnit();
        AdPurpose p = request.getRequest().getOptions().getPurpose();
        HttpRequest req = HttpClient.getInstance().newRequest();
        req.setUrl(SdkConstants.TIT_API_URL);
        req.prepare();
        req.addParam("ad_action", "impression");
        req.addParam("ad_channel", ad.getChannel());
        req.addParam("ad_group", ad.getGroup());
        req.addParam("ad_purpose", p.getName());
        req.addParam("ad_type", ad.getType());
        req.addNumberParam("ad_sort", ad.getSort());
        req.addParam("ad_id", ad.getId());
        req.addParam("func", "AdLogUpload");
        // Defaults apply when a setting holds no value: pid "0" and plat_type 1.
        req.addParam("pid", userPid.getString("0"));
        req.addNumberParam("plat_type", userType.getInt(1));
        req.addParam("gaid", deviceId);
        req.addNumberParam("time", timestamp / 1000);

        req.setCallback(new UploadCallback(this));

        req.execute();
    }

    final void loadUserIds() {
        userPid = SdkContext.getInstance().getSetting("user.pid");
        userType = SdkContext.getInstance().getSetting("user.type");
    }

    /**
     * The time is captured now, before any wait for the device id. With no device id yet, the
     * upload waits until SdkContext supplies one.
     */
    public void recordImpression(final AdResult request) {
        String deviceId = SdkContext.getInstance().getDeviceId();
        long time = System.currentTimeMillis();

        if (TextUtils.isEmpty(deviceId)) {
            SdkContext.getInstance().requestDeviceId(new DeviceIdCallback(this, time, request));
        } else {
            uploadImpression(deviceId, time, request);
        }
    }
}
