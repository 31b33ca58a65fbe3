/*
 * Shows native ads inside a given parent view group. Adding an ad puts the ad's view into the
 * parent, and removing it takes that view out again.
 */
package nativead;

import android.view.ViewGroup;

import sdk.ads.mediation.core.AdContainer;

/**
 * Shows native ads inside a parent view, one at a time.
 */
public class NativeAdContainer extends AdContainer<NativeAdBase> {
    private final ViewGroup parent;

    public NativeAdContainer(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    protected void onAdd() {
        parent.addView(getView());
    }

    @Override
    protected void onRemove() {
        parent.removeView(getView());
    }
}
