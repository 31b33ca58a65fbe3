/*
 * Loads ads for one slot by walking its units in order. Each request gets a UnitCallback that is
 * both the result listener and a timeout posted on the main handler. A failure or timeout moves on
 * to the next unit until none are left and the slot is FAILED. A success parks the ad as ready in
 * state READY. take moves that ad to taken and returns the slot to IDLE, close destroys both, and
 * every state change is reported to the pool.
 */
package sdk.ads.mediation.core;

import com.zenletia.internal.sdk.ads.AdCallback;
import com.zenletia.internal.sdk.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import lib.sdk.internal.base.util.SdkUtils;
import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;

/**
 * One group of a pool's ad units, tried in sort order until one loads. A loaded ad waits in the
 * slot until a loader takes it. A closed slot destroys its ads and loads no more.
 */
public class AdSlot {
    public enum State {
        IDLE, LOADING, READY, FAILED, CLOSED
    }

    private final BaseAd pool;
    private final String name;
    private final List<AdUnit> ads;
    /**
     * Ads already handed to loaders, kept so that close can destroy them too.
     */
    private final List<AdResult> taken = new ArrayList<>();
    private State state = State.IDLE;
    private AdResult ready;
    /**
     * The callback of the request in flight. Replacing it or clearing it cancels the old callback,
     * because a callback counts as cancelled once it is no longer pending.
     */
    private UnitCallback pending;

    AdSlot(BaseAd pool, String name, List<AdUnit> ads) {
        this.pool = pool;
        this.name = name;
        this.ads = ads;
    }

    public BaseAd getPool() {
        return pool;
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public int getAdCount() {
        return ads.size();
    }

    public AdUnit getAd(int index) {
        return ads.get(index);
    }

    /**
     * Starts loading unless the slot is loading, ready or closed.
     */
    public void load() {
        if (state == State.LOADING || state == State.READY || state == State.CLOSED) {
            return;
        }
        setState(State.LOADING);
        loadUnit(0);
    }

    private void loadUnit(int index) {
        // Past the last unit, for example index 2 of a two-unit list, the slot gives up as FAILED.
        if (index >= ads.size()) {
            setState(State.FAILED);
            return;
        }
        AdRequest request = new AdRequest(ads.get(index), pool.getPlacement(), pool.getHost(), this);
        pending = new UnitCallback(request, index);
        // The timeout is posted before the request, so it still fires when a channel never
        // answers. With a getTimeout of 30000, a silent unit fails after 30 seconds.
        SdkUtils.getMainHandler().postDelayed(pending, pool.getTimeout());
        AdManager.getInstance().loadAd(request, pending);
    }

    /**
     * Hands the loaded ad over, or null when none is ready.
     */
    public AdResult take() {
        if (state != State.READY) {
            return null;
        }
        AdResult ad = ready;
        ready = null;
        // Taken ads are remembered for close, and IDLE lets a later load fetch the next ad.
        taken.add(ad);
        setState(State.IDLE);
        return ad;
    }

    public void close() {
        if (state == State.CLOSED) {
            return;
        }
        // Clearing pending first cancels any answer still in flight, so a late success destroys
        // its ad instead of landing in a closed slot.
        pending = null;
        setState(State.CLOSED);
        if (ready != null) {
            ready.destroy();
            ready = null;
        }
        for (AdResult ad : new ArrayList<>(taken)) {
            ad.destroy();
        }
        taken.clear();
    }

    private void setState(State state) {
        this.state = state;
        pool.onSlotStatusChanged(this, state);
    }

    /**
     * The answer for one unit; it also fires as the timeout, after which a late answer is dropped.
     */
    private final class UnitCallback implements AdCallback<AdResult>, Runnable {
        final AdRequest request;
        final int index;

        UnitCallback(AdRequest request, int index) {
            this.request = request;
            this.index = index;
        }

        @Override
        public boolean isCancelled() {
            // A callback is live only while it is the slot's pending one; a newer request or close
            // makes it cancelled.
            return pending != this;
        }

        @Override
        public void onSuccess(AdResult result) {
            if (isCancelled()) {
                // A cancelled answer's ad is destroyed, since nobody will take it.
                result.destroy();
                return;
            }
            pending = null;
            SdkUtils.getMainHandler().removeCallbacks(this);
            ready = result;
            setState(State.READY);
        }

        @Override
        public void onFailure(Throwable error, String errorMessage) {
            if (isCancelled()) {
                return;
            }
            SdkUtils.getMainHandler().removeCallbacks(this);
            if (error instanceof AdException && ((AdException) error).getCode() == 2) {
                // Busy: another load of this type runs on the channel, so the unit is tried again.
                SdkUtils.getMainHandler().postDelayed(() -> {
                    // The retry waits one second, is dropped if the slot was closed meanwhile, and
                    // tries the same index, so the unit order is kept.
                    if (!isCancelled()) {
                        loadUnit(index);
                    }
                }, 1000L);
                return;
            }
            // Every other failure, the timeout included, asks AdManager to preload the failed
            // request and moves on to the next unit, whose callback replaces this one as pending.
            AdManager.getInstance().preloadAd(request);
            loadUnit(index + 1);
        }

        @Override
        public void run() {
            // The main handler fires this after getTimeout; it takes the failure path with code 7
            // and so moves on to the next unit.
            onFailure(new AdException(7, "Load timed out."), "Load timed out.");
        }
    }
}
