/*
 * Holds the SDK settings, filled by Gson from the bundled JSON asset or built in code through
 * fluent setters. The banner type arrives as a string, and init maps it to one of the three int
 * constants. The per-part interstitial time map stores a null part under the empty key.
 */
package com.zenletia.common.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {
    public static final int BANNER_TYPE_NONE = 0;
    public static final int BANNER_TYPE_TOP = 1;
    public static final int BANNER_TYPE_BOTTOM = 2;

    private boolean silentLogin;
    /**
     * Raw banner type text from the configuration. Only init reads it.
     */
    private String bannerTypeStr;

    /**
     * Stays NONE unless set in code or mapped by init from bannerTypeStr.
     */
    private int bannerType = BANNER_TYPE_NONE;
    private boolean interstitialAdEnable = true;
    private boolean rewardVideoAdEnable = true;

    private String buglyAppId;

    private boolean zenletiaPolicy1;
    private boolean zenletiaPolicy2;
    private boolean zenletiaShowPolicy;

    /**
     * Keyed by ad part. A null part is replaced by the empty string on both add and lookup, so the
     * two calls agree.
     */
    private Map<String, Integer> interstitialAdAdPartTimeMap = new HashMap<>();

    public SdkConfig addInterstitialAdAdPartTime(String adPart, int time) {
        if (adPart == null) {
            adPart = "";
        }
        // Adding a part that already exists overwrites its earlier time.
        this.interstitialAdAdPartTimeMap.put(adPart, time);
        return this;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getBuglyAppId() {
        return buglyAppId;
    }

    public Integer getInterstitialAdAdPartTime(String adPart) {
        // Returns null when no time was added for the part, so callers must handle that before
        // unboxing.
        return this.interstitialAdAdPartTimeMap.get(adPart == null ? "" : adPart);
    }

    public void init(Context context) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (bannerTypeStr != null) {
            // Matching is case-sensitive. An unrecognized string such as "Top" leaves bannerType
            // at its previous or default value.
            switch (bannerTypeStr) {
                case "none":
                    bannerType = BANNER_TYPE_NONE;
                    break;
                case "top":
                    bannerType = BANNER_TYPE_TOP;
                    break;
                case "bottom":
                    bannerType = BANNER_TYPE_BOTTOM;
                    break;
                default:
                    break;
            }
        }
    }

    public boolean isInterstitialAdEnable() {
        return interstitialAdEnable;
    }

    public boolean isRewardVideoAdEnable() {
        return rewardVideoAdEnable;
    }

    public boolean isSilentLogin() {
        return silentLogin;
    }

    public boolean isZenletiaPolicy1() {
        return zenletiaPolicy1;
    }

    public boolean isZenletiaPolicy2() {
        return zenletiaPolicy2;
    }

    public boolean isZenletiaShowPolicy() {
        return zenletiaShowPolicy;
    }

    /**
     * There is no range check. Any value other than the three constants is treated as no banner by
     * AdController and AdLoadTask.
     */
    public SdkConfig setBannerType(int bannerType) {
        this.bannerType = bannerType;
        return this;
    }

    public SdkConfig setBuglyAppId(String buglyAppId) {
        this.buglyAppId = buglyAppId;
        return this;
    }

    public SdkConfig setInterstitialAdEnable(boolean interstitialAdEnable) {
        this.interstitialAdEnable = interstitialAdEnable;
        return this;
    }

    public SdkConfig setRewardVideoAdEnable(boolean rewardVideoAdEnable) {
        this.rewardVideoAdEnable = rewardVideoAdEnable;
        return this;
    }

    public SdkConfig setSilentLogin(boolean silentLogin) {
        this.silentLogin = silentLogin;
        return this;
    }

    public SdkConfig setZenletiaPolicy1(boolean zenletiaPolicy1) {
        this.zenletiaPolicy1 = zenletiaPolicy1;
        return this;
    }

    public SdkConfig setZenletiaPolicy2(boolean zenletiaPolicy2) {
        this.zenletiaPolicy2 = zenletiaPolicy2;
        return this;
    }

    public SdkConfig setZenletiaShowPolicy(boolean zenletiaShowPolicy) {
        this.zenletiaShowPolicy = zenletiaShowPolicy;
        return this;
    }
}
