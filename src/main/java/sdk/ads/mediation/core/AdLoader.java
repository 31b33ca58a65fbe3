/*
 * Drives one displayed ad taken from a pool slot. load takes the slot's ready ad, points the ad
 * back at this loader, lets subclasses prepare it in onAdCreated and starts it. The ad then
 * reports back through onAdShown, onAdFailed and onAdDestroyed. Every status change goes through
 * setStatus, which notifies the owning pool, and a destroyed ad ends the loader in DONE.
 */
package sdk.ads.mediation.core;

import core.sdk.common.util.log.Logger;
import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdResult;

/**
 * Takes the ready ad of one slot of a pool and starts it. Its status goes LOADING, SHOWING and
 * DONE, and the pool hears every change. An enabled loader has the slot load the next ad at once.
 */
public abstract class AdLoader<T extends AdLoader<T>> {
    public enum Status {
        IDLE, LOADING, SHOWING, DONE
    }

    private final Logger log = new Logger("AdLoader");
    private final BaseAd ad;
    private String slotName;
    private boolean enabled = true;
    private Status status = Status.IDLE;
    private AdResult current;

    protected AdLoader(BaseAd ad) {
        this.ad = ad;
    }

    @SuppressWarnings("unchecked")
    public T setSlotName(String slotName) {
        this.slotName = slotName;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setEnabled(boolean enabled) {
        this.enabled = enabled;
        return (T) this;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Done at once when the slot has no ready ad.
     */
    public void load() {
        // An unknown slot name, or no slot name at all, finds no slot and ends in the same DONE as
        // an empty slot.
        AdSlot slot = ad.getSlot(slotName);
        AdResult result = slot == null ? null : slot.take();
        if (result == null) {
            setStatus(Status.DONE);
            return;
        }
        // The refill comes right after take has left the slot IDLE, so slot.load starts a fresh
        // load instead of being ignored.
        if (enabled) {
            slot.load();
        }
        // The loader is set on the ad and the status is LOADING before start, so anything the ad
        // reports while starting already finds its loader in place.
        current = result;
        result.setLoader(this);
        setStatus(Status.LOADING);
        onAdCreated(result);
        result.start();
    }

    public void destroy() {
        // With an ad in hand, DONE is left to onAdDestroyed; without one the loader is DONE at
        // once.
        if (current != null) {
            current.destroy();
        } else {
            setStatus(Status.DONE);
        }
    }

    protected void onAdCreated(AdResult ad) {
    }

    public void onAdShown(AdResult ad) {
        setStatus(Status.SHOWING);
    }

    public void onAdFailed(AdResult ad, AdException error, String message) {
        log.warn("failed " + error.getCode() + ": " + message);
        // A failure is not retried here; the failed ad is destroyed.
        ad.destroy();
    }

    public void onAdDestroyed(AdResult ad) {
        current = null;
        setStatus(Status.DONE);
    }

    private void setStatus(Status status) {
        this.status = status;
        ad.onLoaderStatusChanged(this, status);
    }
}
