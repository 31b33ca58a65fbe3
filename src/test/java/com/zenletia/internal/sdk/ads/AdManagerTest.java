/*
 * Exercises AdManager. It covers the channel registry; how loadAd routes a request to the channel
 * named by its unit and which failure codes come back; the per-type handlers that pass, queue or
 * refuse overlapping loads; findAds filtering; and units read from the config. It also covers
 * per-activity slot holders, a no-ads user and impression uploads. Heard turns each callback into
 * a string in the shared heard list. Keeper captures loads and never answers, so a test decides
 * when and how each one ends. The request helper fixes purpose "main", group "1" and sort 1, so
 * only channel, type, id and host vary.
 */
package com.zenletia.internal.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import com.zenletia.SdkTestBase;
import com.zenletia.game.GameActivity;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.internal.sdk.login.LoginManager;
import com.zenletia.sdk.admob.AdmobChannel;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.ActivityTracker;
import lib.core.api.ads.AdChannel;
import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import lib.sdk.internal.base.util.ConfigNode;
import lib.sdk.internal.login.LoginService;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import sdk.ads.mediation.core.AdSlot;

public class AdManagerTest extends SdkTestBase {
    private final AdManager manager = AdManager.getInstance();
    private final List<String> heard = new ArrayList<>();

    /**
     * Writes what it hears to heard: "ok" or the failure's code.
     */
    private class Heard implements AdCallback<AdResult> {
        /**
         * A cancelled callback is never answered, which is why the routing test waits for five
         * entries after six loads.
         */
        final boolean cancelled;

        Heard(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void onSuccess(AdResult result) {
            heard.add("ok");
        }

        @Override
        public void onFailure(Throwable error, String errorMessage) {
            // Every failure is assumed to be an AdException, so the code alone is recorded.
            heard.add(String.valueOf(((AdException) error).getCode()));
        }
    }

    /**
     * A channel that keeps every load it is handed and never answers.
     */
    private static class Keeper extends com.zenletia.internal.sdk.ads.AdChannel {
        /**
         * The two lists grow together and share indexes, so callbacks.get(3) belongs to the
         * request at loads.get(3).
         */
        final List<AdRequest> loads = new ArrayList<>();
        final List<AdCallback<AdResult>> callbacks = new ArrayList<>();

        Keeper() {
            super("keeper");
        }

        private void keep(AdRequest request, AdCallback<AdResult> callback) {
            loads.add(request);
            callbacks.add(callback);
        }

        @Override
        protected void loadInterstitial(AdRequest request, AdCallback<AdResult> callback) {
            keep(request, callback);
        }

        @Override
        protected void loadVideo(AdRequest request, AdCallback<AdResult> callback) {
            keep(request, callback);
        }

        @Override
        protected void loadAppOpen(AdRequest request, AdCallback<AdResult> callback) {
            keep(request, callback);
        }

        @Override
        protected void loadBanner(AdRequest request, AdCallback<AdResult> callback) {
            keep(request, callback);
        }
    }

    /**
     * The AdUnit arguments are channel, purpose, group, type, sort and id, which match the
     * ad_channel, ad_purpose, ad_group, ad_type, ad_sort and ad_id fields of the impression upload
     * tested below.
     */
    private static AdRequest request(String channel, String type, String id, ActivityRecord host) {
        return new AdRequest(new AdUnit(channel, "main", "1", type, 1, id), AdChannel.MAIN, host, null);
    }

    @Test
    public void theChannelRegistryReplacesByNameAndRejectsNull() {
        // A second channel under an existing name replaces the first instead of being added, so
        // the registry still holds three distinct names.
        AdmobChannel again = new AdmobChannel();
        manager.registerChannel(again);
        assertSame(again, manager.getChannelByName("admob"));
        Set<String> names = new HashSet<>();
        for (int i = 0; i < manager.getChannelCount(); i++) {
            names.add(manager.getChannelAt(i).getChannelName());
        }
        assertEquals(Set.of("admob", "facebook", "mopub"), names);
        try {
            manager.registerChannel(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void loadAdRoutesByUnitTypeAndFailsWithItsCodes() throws Exception {
        // loadAd needs the host activity's record, so a game activity is launched first.
        ActivityRecord host = ActivityTracker.getInstance().getRecord(launch().get());
        // Only the id "admob-interstitial-2" loads successfully, and "fail-reward" fails in the
        // channel itself; the other failures come from routing (unknown channel, unknown type "9",
        // and type "1" for facebook).
        manager.loadAd(request("admob", "2", "x", host), new Heard(true));
        manager.loadAd(request("nowhere", "2", "x", host), new Heard(false));
        manager.loadAd(request("admob", "9", "x", host), new Heard(false));
        manager.loadAd(request("facebook", "1", "x", host), new Heard(false));
        manager.loadAd(request("admob", "2", "admob-interstitial-2", host), new Heard(false));
        manager.loadAd(request("admob", "3", "fail-reward", host), new Heard(false));
        waitFor(() -> heard.size() == 5);
        // The answers arrive in request order: "6" for the unknown channel, "5" for each
        // unsupported route, "ok", then the channel's own "6".
        assertEquals(List.of("6", "5", "5", "ok", "6"), heard);
    }

    @Test
    public void handlersLetThroughQueueOrRefuseUntilTheHoldIsReleased() {
        Keeper keeper = new Keeper();
        manager.registerChannel(keeper);
        // Type "6" loads are held one at a time: open1 goes out, the cancelled request is dropped,
        // and open2 waits behind open1.
        AdRequest open1 = request("keeper", "6", "a", null);
        AdRequest open2 = request("keeper", "6", "b", null);
        manager.loadAd(open1, new Heard(false));
        manager.loadAd(request("keeper", "6", "skipped", null), new Heard(true));
        manager.loadAd(open2, new Heard(false));
        assertEquals(List.of(open1), keeper.loads);
        // Preloading the request that holds the line releases it, so the queued open2 reaches the
        // channel as the second load.
        manager.preloadAd(open1);
        assertEquals(List.of(open1, open2), keeper.loads);

        AdRequest video = request("keeper", "3", "v", null);
        manager.loadAd(video, new Heard(false));
        // Type "3" refuses a second load while one is in flight instead of queueing it, so "w"
        // fails at once with code 2 and never reaches Keeper.
        manager.loadAd(request("keeper", "3", "w", null), new Heard(false));
        assertEquals(List.of("2"), heard);

        AdRequest inter1 = request("keeper", "2", "i", null);
        AdRequest inter2 = request("keeper", "2", "j", null);
        manager.loadAd(inter1, new Heard(false));
        manager.loadAd(inter2, new Heard(false));
        // The fourth load is inter1; failing it passes "6" to its caller and frees the handler, so
        // the queued inter2 becomes the fifth load.
        keeper.callbacks.get(3).onFailure(new AdException(6, "no"), "no");
        assertEquals(List.of("2", "6"), heard);
        assertEquals(inter2, keeper.loads.get(4));

        manager.loadAd(request("keeper", "1", "b1", null), new Heard(false));
        manager.loadAd(request("keeper", "1", "b2", null), new Heard(false));
        // Banners (type "1") are never held: both go out, taking the count from 5 to 7.
        assertEquals(7, keeper.loads.size());
    }

    @Test
    public void findAdsFiltersByPageTypeAndGroupAndAnswersNullForNothing() {
        // Without a group map, all three units of type "4" on the main page match.
        assertEquals(3, manager.findAds("main", "4", null).size());
        // A null page matches every page, while the group map keeps only units of group "1"; one
        // banner is left.
        List<AdUnit> banners = manager.findAds(null, "1", Map.of("1", true));
        assertEquals("admob-banner-top-1", banners.get(0).getId());
        assertEquals(1, banners.size());
        // No match answers null rather than an empty list.
        assertNull(manager.findAds("main", "1", Map.of("2", true)));
        assertNull(manager.findAds("other", null, null));
    }

    @Test
    public void adUnitsComeFromTheConfigAndMalformedNamesAreSkipped() throws Exception {
        // Keys read as page_group_type_sort, with an extra trailing part allowed. A non-numeric
        // sort, an empty group or a missing sort drops the entry, and so does an empty id; only
        // "e" and "a" survive.
        ConfigNode config = ConfigNode.parse(new StringReader("{\"admob\": {\"p_g_2_3_x\": \"e\", \"p_g_2_1\": \"a\","
                + " \"p_g_2_x\": \"b\", \"p__2_1\": \"c\", \"p_g_2\": \"d\", \"p_g_2_2\": \"\"}}"));
        // The config is replaced by reflection so that loadAdUnits reads only this JSON. Units
        // from the start are on other pages and do not affect the count for page "p".
        java.lang.reflect.Field f = SdkCore.class.getDeclaredField("config");
        f.setAccessible(true);
        f.set(SdkCore.getInstance(), config);
        new AdsSdkLib().loadAdUnits(RuntimeEnvironment.getApplication());
        List<AdUnit> units = manager.findAds("p", "2", null);
        assertEquals(2, units.size());
        assertEquals("e", units.get(0).getId());
        assertEquals("a", units.get(1).getId());
    }

    @Test
    public void eachActivityHasOneHolderWhoseSlotsCloseWhenItIsDestroyed() throws Exception {
        ActivityController<GameActivity> controller = launch();
        Activity activity = controller.get();
        // Asking twice for the same activity answers the same holder, so there is one holder per
        // activity.
        AdManager.ActivityAdHolder holder = (AdManager.ActivityAdHolder) manager.getActivityAds(activity);
        assertSame(holder, manager.getActivityAds(activity));
        // The holder's private slots are read by reflection; a game activity has three.
        List<AdSlot> slots = field(holder, "slots");
        assertEquals(3, slots.size());
        // Destroying the activity closes its slots and removes the holder, so a later lookup
        // throws IllegalStateException.
        controller.pause().stop().destroy();
        assertEquals(AdSlot.State.CLOSED, slots.get(0).getState());
        try {
            manager.getActivityAds(activity);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void noAdsFromTheUserBlocksAllButVideoAndClosesTheOpenSlots() throws Exception {
        LoginManager login = (LoginManager) LoginService.getInstance();
        // Waits until the start's silent login has saved a username and finished, so the flag set
        // next applies to that account.
        waitFor(() -> SdkCore.getInstance().getString("login.lastUsername") != null && !login.isPending());
        Activity activity = launch().get();
        ActivityRecord host = ActivityTracker.getInstance().getRecord(activity);
        List<AdSlot> slots = field(manager.getActivityAds(activity), "slots");
        server.setNoAds(SdkCore.getInstance().getString("login.lastUsername"), true);
        // Logging in again fetches the user with the no-ads flag, which closes the open slot
        // without any new ad call.
        login.login();
        waitFor(() -> !login.isPending());
        assertEquals(AdSlot.State.CLOSED, slots.get(0).getState());
        manager.loadAd(request("admob", "1", "admob-banner-top-1", host), new Heard(false));
        manager.loadAd(request("admob", "3", "admob-reward-1", host), new Heard(false));
        waitFor(() -> heard.size() == 2);
        // For a no-ads user the banner fails with code 10, while the reward video still loads.
        assertEquals(List.of("10", "ok"), heard);
    }

    @Test
    public void anImpressionWaitsForTheDeviceIdAndUploadsInSecondsWithTheUsersIds() throws Exception {
        LoginManager login = (LoginManager) LoginService.getInstance();
        waitFor(() -> SdkCore.getInstance().getString("login.lastUsername") != null && !login.isPending());
        // After logout the upload carries pid "0", the default of user.pid.
        login.logout();
        // The empty braces make an anonymous subclass, so an AdResult can be built here from a
        // bare request.
        AdResult shown = new AdResult(new AdRequest(new AdUnit("admob", "main", "1", "2", 4, "imp-1"), AdChannel.MAIN, null, null)) {
        };
        int before = server.uploads().size();
        AdStatisticsReporter.getInstance().recordImpression(shown);
        long now = System.currentTimeMillis() / 1000;
        // With no device id set, the impression is held back and nothing is uploaded yet.
        assertEquals(before, server.uploads().size());
        // Setting the device id releases the held impression; the id is sent as gaid.
        SdkCore.getInstance().setDeviceId("device-1");
        waitFor(() -> server.uploads().size() == before + 1);
        Map<String, String> upload = server.uploads().get(before);
        assertEquals(Map.ofEntries(Map.entry("ad_action", "impression"), Map.entry("ad_channel", "admob"),
                Map.entry("ad_group", "1"), Map.entry("ad_purpose", "main"), Map.entry("ad_type", "2"),
                Map.entry("ad_sort", "4"), Map.entry("ad_id", "imp-1"), Map.entry("func", "AdLogUpload"),
                Map.entry("pid", "0"), Map.entry("plat_type", "1"), Map.entry("gaid", "device-1"),
                Map.entry("time", upload.get("time"))), upload);
        // time is in seconds, not milliseconds, so it must lie within two of the seconds taken
        // just after recording.
        assertTrue(Math.abs(Long.parseLong(upload.get("time")) - now) <= 2);

        login.login();
        waitFor(() -> !login.isPending());
        AdStatisticsReporter.getInstance().recordImpression(shown);
        waitFor(() -> server.uploads().size() == before + 2);
        // Once logged in, the upload's pid is the current user's, as read through the user.pid
        // setting.
        assertEquals(SdkCore.getInstance().getSetting("user.pid").getString(null), server.uploads().get(before + 1).get("pid"));
    }
}
