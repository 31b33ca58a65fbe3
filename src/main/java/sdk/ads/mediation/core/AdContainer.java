/*
 * Tracks which ad from an attached loader is on screen and leaves adding and removing its view to
 * subclasses through onAdd and onRemove. show answers onNotReady when no loader is attached or the
 * loader is DONE. Otherwise it releases a different shown ad first, makes the new one current,
 * adds it and answers onReady.
 */
package sdk.ads.mediation.core;

import android.view.View;

import lib.sdk.core.ads.AdResult;

/**
 * The place where a loader's ads are shown, one at a time. It is ready while a loader is attached
 * and not done; a new ad replaces the shown one.
 */
public abstract class AdContainer<T extends AdResult> {
    private AdLoader<?> loader;
    private T current;

    public void attach(AdLoader<?> loader) {
        this.loader = loader;
    }

    public void show(T ad, Callback callback) {
        if (loader == null || loader.getStatus() == AdLoader.Status.DONE) {
            callback.onNotReady();
            return;
        }
        // Showing the same ad again skips the release, so onAdd runs a second time for it.
        if (current != null && current != ad) {
            release();
        }
        current = ad;
        onAdd();
        callback.onReady();
    }

    /**
     * Takes the shown ad's view away.
     */
    public void release() {
        if (current != null) {
            onRemove();
            current = null;
        }
    }

    public T getCurrent() {
        return current;
    }

    public View getView() {
        // Read by onAdd and onRemove, which only run while current is set, so there is always an
        // ad to cast.
        return ((AdView) current).getView();
    }

    protected abstract void onAdd();

    protected abstract void onRemove();

    public interface Callback {
        void onReady();

        void onNotReady();
    }
}
