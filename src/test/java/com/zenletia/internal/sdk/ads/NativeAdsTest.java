/*
 * Checks native ads built through NativeAd pools for the admob, Audience Network and MoPub
 * channels. It covers how each adapter fills its layout and hides views the ad has no content for,
 * how the admob media view keeps its aspect, and how loading fails without a container or an
 * adapter. It also covers how MopubActivityManager starts MoPub once and answers the callbacks
 * waiting on that start. poolWith adds units in groups 4 and up and builds a preloading pool for
 * page p_y_p_2. show waits for a slot, loads it into the shared parent frame and returns the view
 * placed there.
 */
package com.zenletia.internal.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.common.MoPub;
import com.zenletia.SdkTestBase;
import com.zenletia.common.R;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.internal.sdk.mopub.MopubActivityManager;
import com.zenletia.sdk.admob.AdmobMediaView;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.sdk.core.ads.AdUnit;
import lib.sdk.internal.base.util.ConfigNode;
import nativead.NativeAd;
import nativead.NativeAdContainer;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import sdk.ads.mediation.core.AdSlot;

public class NativeAdsTest extends SdkTestBase {
    private Activity activity;
    private NativeAd pool;
    /**
     * One frame is shared by every show call, which empties it first so that child 0 is always the
     * latest view.
     */
    private final FrameLayout parent = new FrameLayout(org.robolectric.RuntimeEnvironment.getApplication());

    /**
     * Adds units in groups 4, 5, ... of the main page, then builds the page's native pool.
     */
    private void poolWith(String channel, String... ids) {
        for (int i = 0; i < ids.length; i++) {
            // Groups start at "4", so the added ids land in slots main_4, main_5 and so on, next
            // to the page's own units.
            AdManager.getInstance().addAd(new AdUnit(channel, "main", String.valueOf(4 + i), "4", 1, ids[i]));
        }
        activity = launch().get();
        pool = new NativeAd.NativeAdBuilder().setPage("p_y_p_2").setActivity(activity).setPreload(true).create();
    }

    /**
     * Loads the slot's ad into parent and answers the view shown there.
     */
    private View show(String slotName) throws Exception {
        AdSlot slot = pool.getSlot(slotName);
        waitFor(() -> slot.getState() == AdSlot.State.READY);
        parent.removeAllViews();
        pool.createLoader().setContainer(new NativeAdContainer(parent)).setSlotName(slotName).load();
        // When the load fails, nothing is added and this returns null.
        return parent.getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void anAdmobNativeAdFillsItsLayoutAndHidesWhatTheAdLacks() throws Exception {
        poolWith("admob", "admob-bare-native", "admob-video-native");
        // The native pool's timeout is 10 seconds, a third of the reward pool's.
        assertEquals(10000, pool.getTimeout());
        View full = show("main_1");
        assertEquals(0x7f0b0048, R.layout.zenletia_admob_nad_pyp2);
        assertNotNull(((UnifiedNativeAdView) full).getNativeAd());
        assertEquals("Ad admob-native-1", text(full, R.id.zenletia_title));
        assertEquals("Body of admob-native-1", text(full, R.id.zenletia_body));
        assertEquals("Google Play", text(full, R.id.zenletia_store));
        assertEquals("Install", text(full, R.id.zenletia_install));
        assertEquals(4.5f, ((RatingBar) full.findViewById(R.id.zenletia_stars)).getRating(), 0.01f);
        // A fully filled ad shows every optional view, including the bottom bar.
        for (int id : new int[]{R.id.zenletia_icon, R.id.zenletia_body, R.id.zenletia_stars, R.id.zenletia_store, R.id.zenletia_bottom}) {
            assertEquals(View.VISIBLE, visibility(full, id));
        }
        waitFor(() -> server.uploads().stream().anyMatch(u -> "admob-native-1".equals(u.get("ad_id"))));

        View bare = show("main_4");
        // An ad without icon, body, rating or store hides each of those views, but still shows the
        // bottom bar.
        for (int id : new int[]{R.id.zenletia_icon, R.id.zenletia_body, R.id.zenletia_stars, R.id.zenletia_store}) {
            assertEquals(View.GONE, visibility(bare, id));
        }
        assertEquals(View.VISIBLE, visibility(bare, R.id.zenletia_bottom));

        View video = show("main_5");
        // A video ad hides the bottom bar and shows its media view instead.
        assertEquals(View.GONE, visibility(video, R.id.zenletia_bottom));
        AdmobMediaView media = video.findViewById(R.id.zenletia_media);
        // The media view keeps 16:9: an exact width of 320 gives 320 × 9 / 16 = 180 in height.
        media.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(180, media.getMeasuredHeight());
        // In the other direction, an exact height of 90 gives 90 × 16 / 9 = 160 in width.
        media.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(90, MeasureSpec.EXACTLY));
        assertEquals(160, media.getMeasuredWidth());
    }

    @Test
    public void aNativeAdWithoutAdapterOrContainerFails() throws Exception {
        poolWith("admob");
        Map<String, ?> adapters = field(pool, "adapters");
        AdSlot slot = pool.getSlot("main_1");
        waitFor(() -> slot.getState() == AdSlot.State.READY);
        // A load with no container fails with code 1 and adds nothing to parent.
        pool.createLoader().setSlotName("main_1").load();
        // Without the admob adapter the reloaded slot fails with code 3, so show returns null.
        adapters.remove("admob");
        slot.load();
        assertEquals(null, show("main_1"));
        List<String> failures = new ArrayList<>();
        ShadowLog.getLogsForTag("AdLoader").forEach(item -> failures.add(item.msg));
        // The AdLoader log lists the failures in the order they happened, each with its code and
        // message.
        assertEquals(List.of("failed 1: Container not found.", "failed 3: Adapter not found."), failures);
    }

    @Test
    public void anAudienceNetworkNativeAdShowsItsTextsAndHidesStarsWithoutARating() throws Exception {
        poolWith("facebook", "fb-native-2", "fb-bare-native");
        View rated = show("main_4");
        assertEquals("FB ad fb-native-2", text(rated, R.id.zenletia_title));
        assertEquals("Body of fb-native-2", text(rated, R.id.zenletia_body));
        assertEquals(4.0f, ((RatingBar) rated.findViewById(R.id.zenletia_stars)).getRating(), 0.01f);
        assertEquals(View.VISIBLE, visibility(rated, R.id.zenletia_stars));
        // The slot's private taken list holds the delivered item; its native ad is registered on
        // the very view that was shown.
        List<?> taken = field(pool.getSlot("main_4"), "taken");
        assertSame(rated, ((lib.sdk.internal.facebook.NativeAdItem) taken.get(0)).getNativeAd().getRegisteredView());
        // An ad without a rating hides the stars.
        assertEquals(View.GONE, visibility(show("main_5"), R.id.zenletia_stars));
    }

    @Test
    public void moPubStartsOncePerActivityAndServesStaticAndVideoNativeAds() throws Exception {
        poolWith("mopub", "mopub-native-2", "mopub-video-native");
        View statik = show("main_4");
        // The first MoPub show starts the SDK.
        assertTrue(MoPub.isSdkInitialized());
        assertEquals("MoPub ad mopub-native-2", text(statik, R.id.zenletia_native_title));
        assertNotNull(statik.findViewById(R.id.zenletia_native_main_image));
        View video = show("main_5");
        assertNotNull(video.findViewById(R.id.zenletia_native_media_layout));

        List<String> answers = new ArrayList<>();
        MopubActivityManager.InitCallback callback = new MopubActivityManager.InitCallback() {
            @Override
            public void onReady() {
                answers.add("ready");
            }

            @Override
            public void onFailed() {
                answers.add("failed");
            }
        };
        // The first activity's start is already done, so this callback is answered at once.
        MopubActivityManager.getInstance().initSdk(activity, callback);
        Activity starting = launch().get();
        // A new activity triggers another start; both of its calls wait until the main looper runs
        // it, and 100 ms later each answers "ready".
        MopubActivityManager.getInstance().initSdk(starting, callback);
        MopubActivityManager.getInstance().initSdk(starting, callback);
        assertEquals(List.of("ready"), answers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("ready", "ready", "ready"), answers);
        answers.clear();
        java.lang.reflect.Field config = SdkCore.class.getDeclaredField("config");
        config.setAccessible(true);
        // With this config every start fails; each call answers "failed" at once, including the
        // one for a bare Activity.
        config.set(SdkCore.getInstance(), ConfigNode.parse(new StringReader("{\"as\": {\"s_7\": \"\"}}")));
        Activity other = launch().get();
        MopubActivityManager.getInstance().initSdk(other, callback);
        MopubActivityManager.getInstance().initSdk(other, callback);
        MopubActivityManager.getInstance().initSdk(new Activity(), callback);
        assertEquals(List.of("failed", "failed", "failed"), answers);
    }
}
