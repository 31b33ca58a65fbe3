/*
 * Immutable description of one ad load: which unit, for what purpose, on which activity record,
 * and from which pool slot if any.
 */
package lib.sdk.core.ads;

import lib.app.lifecycle.ActivityRecord;
import sdk.ads.mediation.core.AdSlot;
import sdk.ads.mediation.core.BaseAd;

/**
 * A request to load one ad unit for an activity. The slot is null for an ad loaded outside a pool.
 */
public class AdRequest {
    private final AdUnit unit;
    private final AdPurpose purpose;
    private final ActivityRecord host;
    private final AdSlot slot;

    public AdRequest(AdUnit unit, AdPurpose purpose, ActivityRecord host, AdSlot slot) {
        this.unit = unit;
        this.purpose = purpose;
        this.host = host;
        this.slot = slot;
    }

    public AdUnit getUnit() {
        return unit;
    }

    public AdPurpose getPurpose() {
        return purpose;
    }

    public ActivityRecord getHost() {
        return host;
    }

    /**
     * The pool the request's slot belongs to; null without a slot.
     */
    public BaseAd getAd() {
        // Example: a request built with a null slot, as for an ad loaded outside a pool, returns
        // null here rather than failing.
        return slot == null ? null : slot.getPool();
    }
}
