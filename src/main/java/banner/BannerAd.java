/*
 * Describes a banner ad unit: its size, its screen position and the controller it reports to. The
 * builder sets width, height and position after the private constructor, with defaults of width 0,
 * height -1 and TOP. After the base class handles them, loader and slot status changes go to a
 * controller that BannerController.setAdPool registers. initSlots disables every ad in every slot
 * after the base setup. getLayoutParams turns the stored sizes into the layout params used when a
 * banner view is added.
 */
package banner;

import android.view.ViewGroup;

import com.zenletia.internal.sdk.base.SdkCore;

import sdk.ads.mediation.core.AdLoader;
import sdk.ads.mediation.core.AdSlot;
import sdk.ads.mediation.core.BaseAd;

public class BannerAd extends BaseAd {
    private int width;
    private int height;
    private BannerPosition position;
    private BannerController controller;

    private BannerAd() {
    }

    @Override
    protected String getAdId() {
        // The id joins the placement name and the TOP code with an underscore, so placement "home"
        // gives "home_1" whatever position was built.
        final String type = BannerPosition.TOP.getCode();
        return getPlacement().getName() + "_" + type;
    }

    @Override
    public long getTimeout() {
        // The setting is multiplied by 1000, so 2.5 gives 2500; a missing or non-positive value
        // (default 0) falls back to the base timeout.
        float timeout = SdkCore.getInstance().getConfig().get("banner_load_time").asFloat(0);
        if (timeout > 0) {
            return (long) (timeout * 1000);
        }
        return super.getTimeout();
    }

    @Override
    protected void onLoaderStatusChanged(AdLoader loader, AdLoader.Status status) {
        // Runs on every loader status change; the controller ignores loaders that are not its
        // current one or not DONE. The cast needs the loader to be a BannerLoader.
        super.onLoaderStatusChanged(loader, status);
        if (controller != null) {
            controller.onAdClosed((BannerLoader) loader);
        }
    }

    final void setController(BannerController controller) {
        this.controller = controller;
    }

    @Override
    protected void onSlotStatusChanged(AdSlot slot, AdSlot.State status) {
        // Every slot state change is passed on; the controller starts a loader only for its own
        // slot once it is READY and no loader is current.
        super.onSlotStatusChanged(slot, status);
        if (controller != null) {
            controller.onAdLoaded(slot);
        }
    }

    @Override
    public String getType() {
        // position comes from the builder, which refuses null and starts at TOP.
        return position.getCode();
    }

    @Override
    protected void initSlots() {
        super.initSlots();
        // Every ad of every slot is disabled once the base class has created the slots.
        for (int index = 0; index < getSlotCount(); index++) {
            final AdSlot slot = getSlot(index);
            for (int i = 0; i < slot.getAdCount(); i++) {
                slot.getAd(i).setEnabled(false);
            }
        }
    }

    // A size of -1 wraps the content, 0 fills the parent, any other value is used as given.
    public ViewGroup.LayoutParams getLayoutParams() {
        // With the builder defaults (width 0, height -1) the result is MATCH_PARENT wide and
        // WRAP_CONTENT high; a width of 320 stays 320.
        int width = getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : getWidth() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : getWidth();
        int height = getHeight() == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : getHeight() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : getHeight();
        return new ViewGroup.LayoutParams(width, height);
    }

    public int getHeight() {
        return height;
    }

    public BannerPosition getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public BannerLoader createLoader() {
        return new BannerLoader(this);
    }

    /**
     * Only position can be changed here; width and height keep 0 and -1.
     */
    public static class BannerAdBuilder extends BaseAd.Builder<BannerAdBuilder, BannerAd> {
        private int width = 0;
        private int height = -1;
        private BannerPosition position = BannerPosition.TOP;

        @Override
        protected BannerAd build() {
            final BannerAd ad = new BannerAd();
            ad.width = width;
            ad.height = height;
            ad.position = position;
            return ad;
        }

        public BannerAdBuilder setPosition(BannerPosition position) {
            if (position == null) {
                throw new IllegalArgumentException("type is null.");
            }
            this.position = position;
            return this;
        }
    }
}
