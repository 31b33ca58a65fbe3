/*
 * Base of an ad pool bound to one activity and one placement. The Builder's create builds the
 * subclass and sets its host and placement. initSlots then groups the units that AdManager finds
 * for the placement's name and the pool's type into AdSlots. Slots and loaders report their state
 * changes back through the two hooks, which do nothing here.
 */
package sdk.ads.mediation.core;

import android.app.Activity;

import com.zenletia.internal.sdk.ads.AdManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.app.lifecycle.ActivityRecord;
import lib.app.lifecycle.ActivityTracker;
import lib.core.api.ads.AdChannel;
import lib.sdk.core.ads.AdUnit;

/**
 * A pool of ads of one type for one activity. Its slots hold the configured units of its
 * placement's page and its type, one slot per group, named page_group.
 */
public abstract class BaseAd {
    /**
     * Filled once by initSlots during create, in the order each group first appears in AdManager's
     * list.
     */
    private final List<AdSlot> slots = new ArrayList<>();
    private ActivityRecord host;
    private AdChannel placement;

    public ActivityRecord getHost() {
        return host;
    }

    public AdChannel getPlacement() {
        return placement;
    }

    /**
     * Milliseconds a unit may take to load.
     */
    public long getTimeout() {
        return 30000;
    }

    /**
     * The type code of the pool's units.
     */
    public abstract String getType();

    /**
     * The name of the slot the pool shows from.
     */
    protected String getAdId() {
        // Null by default, and no slot name matches null.
        return null;
    }

    protected void initSlots() {
        List<AdUnit> units = AdManager.getInstance().findAds(placement.getName(), getType(), null);
        // No units gives a pool with no slots.
        if (units == null) {
            return;
        }
        // A LinkedHashMap keeps the groups in the order they first appear.
        Map<String, List<AdUnit>> groups = new LinkedHashMap<>();
        for (AdUnit unit : units) {
            groups.computeIfAbsent(unit.getGroup(), g -> new ArrayList<>()).add(unit);
        }
        for (Map.Entry<String, List<AdUnit>> group : groups.entrySet()) {
            // Within a group, lower sort values are tried first, so units with sort 2 and 1 load
            // as the 1, then the 2. Slot names join the placement name and the group, for example
            // main_1.
            group.getValue().sort(Comparator.comparingInt(AdUnit::getSort));
            slots.add(new AdSlot(this, placement.getName() + "_" + group.getKey(), group.getValue()));
        }
    }

    public int getSlotCount() {
        return slots.size();
    }

    public AdSlot getSlot(int index) {
        return slots.get(index);
    }

    public AdSlot getSlot(String name) {
        for (AdSlot slot : slots) {
            if (slot.getName().equals(name)) {
                return slot;
            }
        }
        return null;
    }

    protected void onLoaderStatusChanged(AdLoader loader, AdLoader.Status status) {
    }

    protected void onSlotStatusChanged(AdSlot slot, AdSlot.State status) {
    }

    public abstract static class Builder<B extends Builder<B, T>, T extends BaseAd> {
        private Activity activity;
        /**
         * A pool built without setChannel uses AdChannel.MAIN.
         */
        private AdChannel channel = AdChannel.MAIN;
        private boolean preload;

        @SuppressWarnings("unchecked")
        public B setActivity(Activity activity) {
            this.activity = activity;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setChannel(AdChannel channel) {
            this.channel = channel;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setPreload(boolean preload) {
            this.preload = preload;
            return (B) this;
        }

        protected abstract T build();

        /**
         * Builds the pool for the activity, adds its slots to the activity's ads and, with preload,
         * loads each slot that has an enabled unit.
         */
        public final T create() {
            T ad = build();
            // A BaseAd variable is needed to reach BaseAd's private fields, which are not
            // accessible through the type variable T.
            BaseAd pool = ad;
            // Host and placement must be set before initSlots, which reads the placement's name,
            // and before any slot loads, since each request carries both.
            pool.host = ActivityTracker.getInstance().getRecord(activity);
            pool.placement = channel;
            pool.initSlots();
            for (AdSlot slot : pool.slots) {
                // Every slot is registered with the activity's ads, whether it is preloaded or
                // not.
                AdManager.getInstance().getActivityAds(activity).addSlot(slot);
                // Preload starts a slot only if at least one of its units is enabled. The loop
                // stops at the first enabled unit because load always begins at unit 0 anyway.
                for (int i = 0; preload && i < slot.getAdCount(); i++) {
                    if (slot.getAd(i).isEnabled()) {
                        slot.load();
                        break;
                    }
                }
            }
            return ad;
        }
    }
}
