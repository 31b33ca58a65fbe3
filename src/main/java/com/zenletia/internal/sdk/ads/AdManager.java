/*
 * Holds the process-wide ad state: channels by name, ad units parsed from config, a per-activity
 * ad holder stored in each ActivityRecord under holderKey, and the app-open display listener and
 * pending ad that AppLifecycleObserver reads. initialize must run before the other methods because
 * it creates the maps and the holder key. In loadAd, cancelled requests are dropped and non-video
 * ads are blocked while noAds is on. Otherwise the unit's channel is looked up and the request is
 * handed to it.
 */
package com.zenletia.internal.sdk.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.zenletia.internal.sdk.base.SdkCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.ActivityTracker;
import lib.sdk.core.ads.ActivityAds;
import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import lib.sdk.core.ads.AdUnitType;
import lib.sdk.core.ads.display.AdDisplayListener;
import lib.sdk.core.ads.display.PendingAd;
import core.sdk.common.util.log.Logger;
import sdk.ads.mediation.core.AdSlot;

/**
 * Management of advertising
 */
public class AdManager {

    Logger log = new Logger("AdContext");

    private static AdManager instance;

    /**
     * Key from ActivityTracker.newKey, set in initialize, under which each ActivityRecord stores
     * its ActivityAdHolder.
     */
    int holderKey;

    AdDisplayListener displayListener;
    PendingAd pendingAd;

    private Map<String, AdChannel> channels;
    /**
     * Index-access copy of the channels' values, rebuilt lazily; registerChannel clears it so
     * getChannelAt refills it.
     */
    private List<AdChannel> channelList;

    private List<AdUnit> ads;

    private AdManager() {
    }
    
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        
        return instance;
    }

    /**
     * Load the ad
     */
    public void loadAd(AdRequest request, AdCallback<AdResult> callback) {
        if (callback.isCancelled()) {
            return;
        }

        AdUnit ad = request.getUnit();

        // With noAds on, checkNoAds has already reported failure code 10 to the callback.
        if (checkNoAds(ad, callback)) {
            return;
        }

        AdChannel channel = this.getChannelByName(ad.getChannel());
        if (channel == null) {
            String message = "Can't found channel:" + ad.getChannel();
            callback.onFailure(new AdException(6, message), message);
            return;
        }
        channel.loadAd(request, callback);
    }

    /**
     * Routes to the channel's dispatchShow, which calls release on the handler for the unit type;
     * an unknown channel is silently ignored.
     */
    public void preloadAd(AdRequest request) {
        AdChannel channel = this.getChannelByName(request.getUnit().getChannel());
        if (channel != null) {
            channel.dispatchShow(request);
        }
    }


    public AdChannel getChannelAt(int index) {
        // The size check detects a stale copy. For example, after two registrations channelList is
        // empty while channels holds 2, so it is refilled. Order follows HashMap iteration, not
        // registration order.
        if (channelList.size() != channels.size()) {
            channelList.clear();
            channelList.addAll(channels.values());
        }
        return channelList.get(index);
    }
    
    public AdChannel getChannelByName(String name) {
        return channels.get(name);
    }

    public ActivityAds getActivityAds(Activity activity) {
        // Fails fast for finishing or destroyed activities, so no holder is attached to an
        // activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            throw new IllegalStateException("Invalid activity state!");
        }

        ActivityRecord lifecycle = ActivityTracker.getInstance().getRecord(activity);
        ActivityAdHolder holder = (ActivityAdHolder) lifecycle.get(this.holderKey);
        if (holder == null) {
            holder = new ActivityAdHolder(activity);
            lifecycle.put(this.holderKey, holder);
        }
        return holder;
    }

    final void initialize() {
        this.channels = new HashMap<>();
        this.channelList = new ArrayList<>();

        this.ads = new ArrayList<>();

        // Registers AppLifecycleObserver and sets displayListener to an AppOpenDisplay, which the
        // observer checks before any app-open show.
        this.holderKey = ActivityTracker.getInstance().newKey();
        ActivityTracker.getInstance().addCallbacks(new AppLifecycleObserver(this));
        this.displayListener = new AppOpenDisplay(this);
    }

    final void releaseAds() {
        log.debug("noAds");
        // Walks every tracked activity record and closes the slots of each holder found; records
        // without a holder are skipped.
        int count = ActivityTracker.getInstance().getRecordCount();
        for (int i = 0; i < count; i++) {
            ActivityRecord lifecycle = ActivityTracker.getInstance().getRecordAt(i);
            ActivityAdHolder holder = (ActivityAdHolder) lifecycle.get(holderKey);
            if (holder != null) {
                holder.releaseUnits();
            }
        }
    }

    public int getChannelCount() {
        return channels.size();
    }

    /**
     * Each non-null filter must match: page and type by equality, and groupIds by having a
     * non-null value for the unit's group. When nothing matches the result is null, not an empty
     * list.
     */
    public List<AdUnit> findAds(String page, String type, Map<String, ?> groupIds) {
        List<AdUnit> adList = null;

        for (AdUnit ad : this.ads) {
            if (page != null && !TextUtils.equals(ad.getPage(), page)) {
                continue;
            }
            if (type != null && !TextUtils.equals(ad.getType(), type)) {
                continue;
            }
            if (groupIds != null && groupIds.get(ad.getGroup()) == null) {
                continue;
            }

            if (adList == null) {
                adList = new ArrayList<>();
            }
            adList.add(ad);
        }

        return adList;
    }

    static final class ActivityAdHolder extends ActivityAds {
        ActivityAdHolder(Activity activity) {
            super(activity);
        }

        @Override
        protected final void onResumed() {
            super.onResumed();
        }

        @Override
        protected final void onPaused() {
            super.onPaused();
        }

        @Override
        protected final void onStopped() {
            super.onStopped();
        }

        final void releaseUnits() {
            List<AdSlot> slots = this.slots;
            if (slots != null) {
                for (AdSlot adUnit : slots) {
                    adUnit.close();
                }
            }
        }
    }

    /**
     * Register with an ad channel
     *
     * @param channel Ad channel
     */
    public void registerChannel(AdChannel channel) {
        if (channel == null) {
           throw new IllegalArgumentException("channel is null!");
        }

        // A channel with an already registered name replaces the old one.
        this.channelList.clear();
        this.channels.put(channel.getChannelName(), channel);
    }

    /**
     * Add an advertising unit
     */
    final void addAd(AdUnit unit) {
        this.ads.add(unit);
    }

    /**
     * Return whether advertising is blocked for the unit; if so, the failure is reported to the callback.
     */
    public boolean checkNoAds(AdUnit unit, AdCallback<AdResult> callback) {
        // The "user.noAds" setting defaults to false. Video ads are exempt, so only non-video
        // units are blocked, and they fail with code 10.
        boolean noAds = SdkCore.getInstance().getSetting("user.noAds").getBoolean(false);
        if (!noAds) {
            return false;
        }
        if (unit.getUnitType() == AdUnitType.VIDEO_AD) {
            return false;
        }
        callback.onFailure(new AdException(10, "No advertising has been opened"), "No advertising has been opened");
        return true;
    }
}
