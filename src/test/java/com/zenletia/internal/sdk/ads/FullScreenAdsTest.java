/*
 * Runs the full-screen ad pools against the admob channel and custom channels. It covers
 * interstitial preload, show and release; the reward pool's 30-second timeout and its queued
 * loads; and the app-open ad that AdManager keeps in pendingAd and shows when the app enters the
 * foreground. Tests advance the main looper with idleFor so that timeouts and queued loads happen
 * deterministically. uploaded checks the fake server's uploads for an ad id to confirm that an
 * impression was recorded.
 */
package com.zenletia.internal.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zenletia.SdkTestBase;
import com.zenletia.common.sdk.SdkConfig;
import com.zenletia.common.sdk.SdkManager;
import com.zenletia.game.GameActivity;
import com.zenletia.sdk.admob.AdmobAppOpenAd;
import com.zenletia.sdk.admob.AdmobRewardedAd;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import reward.RewardAd;
import sdk.ads.mediation.core.AdSlot;

public class FullScreenAdsTest extends SdkTestBase {
    private final AdManager manager = AdManager.getInstance();

    /**
     * Matches any upload carrying the id, whatever its action, by scanning the whole list.
     */
    private boolean uploaded(String adId) {
        for (Map<String, String> upload : server.uploads()) {
            if (adId.equals(upload.get("ad_id"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anInterstitialPreloadsShowsRecordsItsImpressionAndLetsGoWhenClosed() throws Exception {
        // A group "2" interstitial whose id makes the load fail, so that main_2 ends FAILED while
        // main_1 becomes READY.
        manager.addAd(new AdUnit("admob", "main", "2", "2", 1, "fail-interstitial"));
        Activity activity = launch().get();
        lib.core.api.ads.interstitial.InterstitialAd pool = new lib.core.api.ads.interstitial.InterstitialAd.InterstitialAdConfigBuilder()
                .setActivity(activity).setPreload(true).create();
        AdSlot slot = pool.getSlot("main_1");
        waitFor(() -> slot.getState() == AdSlot.State.READY && pool.getSlot("main_2").getState() == AdSlot.State.FAILED);
        // take removes the loaded result from the slot, so the test owns the ad it shows.
        AdResult ad = slot.take();
        InterstitialAd interstitial = field(ad, "interstitial");
        ad.show();
        assertTrue(interstitial.isShowing());
        waitFor(() -> uploaded("admob-interstitial-1"));
        // Closing the platform ad finishes the result and clears the listener, so the interstitial
        // keeps no callback into the SDK.
        interstitial.close();
        assertTrue(ad.isFinished());
        assertNull(field(interstitial, "listener"));
    }

    @Test
    public void theRewardPoolLoadsWithinItsConfiguredTimeAndShowsTheRewardedAd() throws Exception {
        // This channel's video load never answers, so its slot can only leave LOADING through the
        // pool's timeout.
        manager.registerChannel(new com.zenletia.internal.sdk.ads.AdChannel("silent") {
            @Override
            protected void loadVideo(lib.sdk.core.ads.AdRequest request, AdCallback<AdResult> callback) {
            }
        });
        manager.addAd(new AdUnit("silent", "main", "2", "3", 1, "never"));
        // The game activity's own reward pool would hold the silent channel's only video request.
        ((SdkConfig) field(SdkManager.getInstance(), "config")).setRewardVideoAdEnable(false);
        Activity activity = launch().get();
        RewardAd pool = new RewardAd.RewardAdBuilder().setActivity(activity).setPreload(true).create();
        // The timeout is in milliseconds: 30000 is 30 seconds.
        assertEquals(30000, pool.getTimeout());
        AdSlot slot = pool.getSlot("main_1");
        waitFor(() -> slot.getState() == AdSlot.State.READY);
        AdmobRewardedAd ad = (AdmobRewardedAd) slot.take();
        assertTrue(ad.loaded);
        ad.show();
        assertTrue(((RewardedAd) field(ad, "rewardedAd")).isShowing());

        AdSlot silent = pool.getSlot("main_2");
        // After 29 seconds the silent slot is still loading; two more seconds (31 in all) pass the
        // 30-second limit and it fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(AdSlot.State.LOADING, silent.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(AdSlot.State.FAILED, silent.getState());
    }

    @Test
    public void rewardPoolsBuiltWhileAnotherVideoLoadRunsLoadOnceItIsOver() throws Exception {
        // A second admob reward unit in group "2" gives the pool a main_2 slot.
        manager.addAd(new AdUnit("admob", "main", "2", "3", 1, "admob-reward-2"));
        // The game activity's own reward pool is loading main_1 and is refused main_2 meanwhile.
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        RewardAd pool = new RewardAd.RewardAdBuilder().setActivity(activity).setPreload(true).create();
        // Five one-second steps let the running load finish and then the queued main_2 load, so
        // both slots end READY.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(AdSlot.State.READY, pool.getSlot("main_1").getState());
        assertEquals(AdSlot.State.READY, pool.getSlot("main_2").getState());
    }

    @Test
    public void aFailedAppOpenLoadIsFollowedByANewLoadOnTheNextForeground() throws Exception {
        // Putting the failing unit first in AdManager's private list makes it the one the app-open
        // load picks.
        List<AdUnit> ads = field(manager, "ads");
        ads.add(0, new AdUnit("admob", "main", "1", "6", 1, "fail-appopen-1"));
        ActivityController<GameActivity> game = launch();
        // A failed load leaves nothing pending, so nothing is shown.
        assertNull(manager.pendingAd);
        // Removing the failing unit lets the next foreground fall back to the working app-open
        // unit.
        ads.remove(0);
        // Stopping and restarting sends the app to the background and back, which starts a new
        // app-open load and shows it.
        game.pause().stop().restart().start().resume();
        idle();
        assertTrue(((AppOpenAd) field(manager.pendingAd, "appOpenAd")).isShowing());
    }

    @Test
    public void anAppOpenAdShowsOnEnteringTheForegroundAndAgainOnTheResumeAfterItCloses() throws Exception {
        ActivityController<GameActivity> first = launch();
        AdmobAppOpenAd shown = (AdmobAppOpenAd) manager.pendingAd;
        AppOpenAd appOpen = field(shown, "appOpenAd");
        assertTrue(appOpen.isShowing());
        assertEquals("admob-appopen-1", appOpen.getAdUnitId());

        // A second activity starting while the ad shows does not replace it; pendingAd keeps the
        // same object.
        Robolectric.buildActivity(GameActivity.class).setup();
        idle();
        assertTrue(manager.pendingAd == shown);

        // Dismissing the platform ad finishes the result, so the next resume loads and shows a
        // different one.
        appOpen.dismiss();
        assertTrue(shown.isFinished());
        first.pause().resume();
        idle();
        assertNotSame(shown, manager.pendingAd);
        assertTrue(((AppOpenAd) field(manager.pendingAd, "appOpenAd")).isShowing());
    }
}
