/*
 * Tests what the SDK sets up around an activity. This covers the per-activity AdController with
 * its pools and bottom banner frame, fallback past a banner unit that never answers, and the
 * banner-type switch that turns banners off. It also covers the policy dialogs and AdMob's
 * start-up and error wrapping. Tests launch the game activity through SdkTestBase and read private
 * state by reflection.
 */
package com.zenletia.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zenletia.SdkTestBase;
import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdCallback;
import com.zenletia.internal.sdk.ads.AdChannel;
import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.base.SdkCore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import banner.BannerAd;
import banner.BannerController;
import lib.app.lifecycle.ActivityTracker;
import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class ActivityAdsTest extends SdkTestBase {

    /**
     * The controller is stored in the activity's record under the SDK session id.
     */
    private static AdController controllerOf(Activity activity) {
        return (AdController) ActivityTracker.getInstance().getRecord(activity).get(SdkManager.getInstance().sessionId);
    }

    /**
     * The banner frame in the activity's content, or null.
     */
    private static FrameLayout frameOf(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // The first content child with a color background counts as the banner frame.
            if (content.getChildAt(i).getBackground() instanceof ColorDrawable) {
                return (FrameLayout) content.getChildAt(i);
            }
        }
        return null;
    }

    private static SdkConfig config() throws Exception {
        return field(SdkManager.getInstance(), "config");
    }

    @Test
    public void theGameActivityGetsAControllerPoolsAndABottomBannerThatRecordsItsImpression() throws Exception {
        Activity activity = launch().get();
        AdController controller = controllerOf(activity);
        assertSame(activity, controller.activity);
        assertEquals("A", field(controller, "testGroup"));
        assertNotNull(controller.interstitialAd);
        assertNotNull(controller.rewardVideoAd);
        FrameLayout frame = frameOf(activity);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        assertEquals(50, frame.getLayoutParams().height);
        assertEquals(0xFF000000, ((ColorDrawable) frame.getBackground()).getColor());
        // The banner loads asynchronously, so the test waits for the frame's first child before
        // checking the unit id.
        waitFor(() -> frame.getChildCount() == 1);
        assertEquals("admob-banner-bottom-1", ((AdView) frame.getChildAt(0)).getAdUnitId());
        // The impression upload carries the device id as gaid, so the test waits for the id and
        // for the upload separately.
        waitFor(() -> SdkCore.getInstance().getDeviceId() != null);
        waitFor(() -> uploadOf("admob-banner-bottom-1") != null);
        assertEquals(SdkCore.getInstance().getDeviceId(), uploadOf("admob-banner-bottom-1").get("gaid"));

        BannerAd pool = field(controller.bannerAd, "adPool");
        // Closing the banner slot removes the frame from the content.
        pool.getSlot("main_1").close();
        assertNull(frameOf(activity));
    }

    private static Map<String, String> uploadOf(String adId) {
        for (Map<String, String> upload : server.uploads()) {
            if (adId.equals(upload.get("ad_id"))) {
                return upload;
            }
        }
        return null;
    }

    @Test
    public void aBannerPoolFallsPastASilentUnitAfterBannerLoadTimeAndNoneShowsNoFrame() throws Exception {
        // A channel whose banner load never calls back, so only the slot's timeout can move past
        // it.
        AdManager.getInstance().registerChannel(new AdChannel("silent") {
            @Override
            protected void loadBanner(AdRequest request, AdCallback<AdResult> callback) {
            }
        });
        List<AdUnit> units = field(AdManager.getInstance(), "ads");
        // Added to AdManager's unit list before launch so that the banner pool built at launch
        // includes the silent unit.
        units.add(new AdUnit("silent", "main", "1", "5", 0, "never"));
        Activity activity = launch().get();
        FrameLayout frame = frameOf(activity);
        // At nine seconds the silent unit is still inside the banner load time and the frame is
        // empty. Two seconds later the timeout has passed and the AdMob unit fills the frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, frame.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("admob-banner-bottom-1", ((AdView) frame.getChildAt(0)).getAdUnitId());

        // With banners switched off, a newly launched activity gets neither a frame nor a banner
        // controller.
        config().setBannerType(SdkConfig.BANNER_TYPE_NONE);
        Activity none = launch().get();
        assertNull(frameOf(none));
        assertNull(controllerOf(none).bannerAd);
        try {
            // A container from the banner-less activity must reject the first activity's banner
            // pool with IllegalArgumentException.
            new BannerController(none).createContainer(banner.BannerPosition.TOP).setAdPool(field(controllerOf(activity).bannerAd, "adPool"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void thePolicyPagesShowWhenTheConfigAsksAndADisabledSlotShowsNothing() throws Exception {
        // With the policy flag on, launch shows two dialogs, each a WebView on one policy page, in
        // order.
        config().setZenletiaShowPolicy(true);
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        List<String> urls = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            urls.add(shadowOf((WebView) shadowOf((AlertDialog) dialog).getView()).getLastLoadedUrl());
        }
        assertEquals(List.of("file:///android_asset/zenletia/policy.html", "file:///android_asset/zenletia/policy2.html"), urls);

        config().setZenletiaShowPolicy(false);
        // With the flag off, an explicit showPolicy call whose first file is null adds only one
        // dialog, for the second file.
        SdkCore.getInstance().setPolicyFiles(new String[]{null, "zenletia/policy2.html"});
        SdkCore.getInstance().showPolicy(launch().get());
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void admobStartsMobileAdsAndWrapsItsErrorsAsCode6() {
        // Idling lets AdMob's start-up callback run and log the adapter status.
        idle();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdmobSdkLib")) {
            logged |= item.msg.equals("onPreInit: AdapterStatus[com.google.android.gms.ads.MobileAds,READY,Ready]");
        }
        assertTrue(logged);
        LoadAdError error = new LoadAdError(3, "No fill");
        // toLoadError keeps the AdMob error's toString as the message and uses code 6, the same
        // code the Audience Network channel uses.
        AdException wrapped = AdmobSdkLib.toLoadError(error);
        assertEquals(6, wrapped.getCode());
        assertEquals(error.toString(), wrapped.getMessage());
    }
}
