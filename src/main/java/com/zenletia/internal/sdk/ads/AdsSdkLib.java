/*
 * The "ads" library: onPreInit initializes AdManager, and loadAdUnits turns config into ad units.
 * For each registered channel it reads the config node named after the channel. Each item named
 * page_group_type_sort becomes an AdUnit whose id is the item's value. Afterwards it loads the
 * user ids for statistics and watches the noAds setting.
 */
package com.zenletia.internal.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.internal.sdk.base.SdkLib;

import java.util.List;

import lib.sdk.core.ads.AdUnit;
import lib.sdk.internal.base.util.ConfigNode;

public class AdsSdkLib extends SdkLib {

    public AdsSdkLib() {
        super("1.0.3.dev6");
        this.addDependency("base");
    }

    @Override
    public void onPreInit(Context applicationContext) {
        AdManager.getInstance().initialize();
    }

    @Override
    public String getName() {
        return "ads";
    }

    @Override
    public void loadAdUnits(Context context) {
        ConfigNode adsConfig = SdkCore.getInstance().getConfig();
        int channelCount = AdManager.getInstance().getChannelCount();
        for (int i = 0; i < channelCount; i++) {
            AdChannel channel = AdManager.getInstance().getChannelAt(i);
            String channelName = channel.getChannelName();
            ConfigNode channelAd = adsConfig.get(channelName);
            if (channelAd.isPresent()) {
                List<ConfigNode.Item> list = channelAd.getItems();
                if (list != null && list.size() != 0) {
                    for (ConfigNode.Item item : list) {
                        String unit = item.getName();
                        // Items with an empty name or an empty id are skipped silently.
                        if (TextUtils.isEmpty(unit)) {
                            continue;
                        }
                        String id = item.getValue().asString();
                        if (TextUtils.isEmpty(id)) {
                            continue;
                        }
                        // Unit names have the form <page>_<group>_<type>_<sort>
                        String[] parts = unit.split("_");
                        // For example, "home_top_banner_1" gives page "home", group "top", type
                        // "banner" and sort 1. Names with fewer than four parts are skipped, and
                        // parts beyond the fourth are ignored.
                        if (parts.length < 4) {
                            continue;
                        }
                        boolean next = false;
                        // An empty part among the first four, as in "a__b_1", skips the item.
                        for (int i2 = 0; i2 < 4; i2++) {
                            String part = parts[i2];
                            if (TextUtils.isEmpty(part)) {
                                next = true;
                                break;
                            }
                        }
                        if (next) {
                            continue;
                        }
                        int sort;
                        try {
                            // A non-numeric sort such as "x" skips only that item instead of
                            // failing the whole load.
                            sort = Integer.parseInt(parts[3]);
                        } catch (Exception ignored) {
                            continue;
                        }
                        AdManager.getInstance().addAd(new AdUnit(channelName, parts[0], parts[1], parts[2], sort, id));
                    }
                }
            }
        }

        AdStatisticsReporter.getInstance().loadUserIds();

        // With no noAds setting nothing is watched. Otherwise the observer re-checks on changes,
        // and the current value is applied at once so ads are released even before any change
        // fires.
        final SdkCore.ValueProvider noAds = SdkCore.getInstance().findSetting("user.noAds");
        if (noAds != null) {
            noAds.addObserver(new NoAdsRefreshTask(this, noAds));

            if (noAds.getBoolean(false)) {
                AdManager.getInstance().releaseAds();
            }
        }
    }
}
