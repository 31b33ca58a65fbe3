/*
 * Places a banner strip in an activity and decides which banner loader is current. createContainer
 * adds a black, 50dp, full-width frame at the top or bottom and wraps it in an ad container.
 * setAdPool then binds a BannerAd from the same activity, registers this controller with it and
 * starts the first load. The BannerAd calls onAdLoaded on slot changes, which starts a loader once
 * the slot is READY, and onAdClosed on loader changes, which drops the finished loader and removes
 * the strip. createContainer has to run before any load, because BannerLoader.setContainer calls
 * attach on the container it is given.
 */
package banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import sdk.ads.mediation.core.AdContainer;
import sdk.ads.mediation.core.AdLoader;
import sdk.ads.mediation.core.AdSlot;

public class BannerController {
    private Activity activity;
    private BannerLoader currentAd;
    private BannerAd adPool;
    private String adId;
    private ViewGroup containerView;
    private AdContainer<BannerAdBase> adContainer;
    private boolean containerAdded;

    public BannerController(Activity activity) {
        this.activity = activity;
    }

    private void loadBanner() {
        // With no pool or no id, nothing is loaded.
        if (adPool == null || TextUtils.isEmpty(adId)) {
            return;
        }
        final AdSlot slot = adPool.getSlot(adId);
        if (slot == null) {
            return;
        }
        // A READY slot gets a new loader bound to the container and the slot name; any other slot
        // is asked to load, and onAdLoaded creates the loader once it turns READY.
        if (slot.getState() == AdSlot.State.READY) {
            BannerLoader loader = adPool.createLoader();
            loader.setContainer(adContainer);
            loader.setSlotName(adId);
            loader.setEnabled(false);
            loader.load();
            this.currentAd = loader;
        } else {
            slot.load();
        }
    }

    public BannerController createContainer(BannerPosition position) {
        if (containerView != null) {
            throw new IllegalStateException("Repeat set container");
        }
        // 50 dp in pixels, for example 50 at density 1 or 150 at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        switch (position) {
            case TOP:
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case BOTTOM:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            default:

        }
        containerView = new FrameLayout(activity);
        containerView.setLayoutParams(params);
        containerView.setBackgroundColor(0xFF000000);
        adContainer = new BannerContainer(containerView);
        // The frame goes into the activity's content view, which is where onAdClosed removes it
        // from.
        activity.addContentView(containerView, params);
        containerAdded = true;
        return this;
    }

    public void setAdPool(BannerAd adPool) {
        // Refuses a pool from another activity and refuses a second pool; a null pool throws on
        // getHost.
        if (activity != adPool.getHost().getActivity()) {
            throw new IllegalArgumentException("Other activity ad pool");
        }

        if (this.adPool != null) {
            throw new IllegalStateException("Already have ad pool");
        }

        this.adPool = adPool;
        this.adId = adPool.getAdId();
        this.adPool.setController(this);
        // Any leftover loader is destroyed before the first load.
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        loadBanner();
    }

    final void onAdClosed(BannerLoader loader) {
        // Only the current loader reaching DONE counts; other loaders and unfinished states are
        // ignored.
        if (adPool == null || currentAd != loader || loader.getStatus() != AdLoader.Status.DONE) {
            return;
        }
        currentAd = null;
        if (containerAdded) {
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.removeView(containerView);
        }
        // Clearing adId stops loadBanner and onAdLoaded from creating more loaders.
        adId = null;
    }

    final void onAdLoaded(AdSlot slot) {
        // All five checks must hold: a pool, no current loader, an id, a slot named by that id,
        // and the READY state.
        if (adPool != null && currentAd == null && !TextUtils.isEmpty(adId) && TextUtils.equals(slot.getName(), adId) && slot.getState() == AdSlot.State.READY) {
            BannerLoader loader = adPool.createLoader();
            loader.setContainer(adContainer);
            loader.setSlotName(adId);
            loader.setEnabled(false);
            loader.load();
            currentAd = loader;
        }
    }

    /**
     * Centres each banner view inside the strip frame.
     */
    private static final class BannerContainer extends ViewGroupContainer {

        BannerContainer(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected final ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams params) {
            // Copies the banner's width and height into FrameLayout params, which the frame parent
            // needs.
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(params);
            adParams.gravity = Gravity.CENTER;
            return adParams;
        }
    }
}
