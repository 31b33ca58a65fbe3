/*
 * Collects one activity's ad slots and closes them all in onStopped; the other hooks do nothing.
 */
package lib.sdk.core.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import sdk.ads.mediation.core.AdSlot;

/**
 * The ad slots of one activity's pools. When the activity is destroyed they are closed.
 */
public class ActivityAds {
    /**
     * Null until the first addSlot, so code reading it must check for null.
     */
    protected List<AdSlot> slots;

    /**
     * The activity is not kept.
     */
    public ActivityAds(Activity activity) {
    }

    public void addSlot(AdSlot slot) {
        if (slots == null) {
            slots = new ArrayList<>();
        }
        slots.add(slot);
    }

    protected void onResumed() {
    }

    protected void onPaused() {
    }

    protected void onStopped() {
        if (slots != null) {
            for (AdSlot slot : slots) {
                slot.close();
            }
        }
    }
}
